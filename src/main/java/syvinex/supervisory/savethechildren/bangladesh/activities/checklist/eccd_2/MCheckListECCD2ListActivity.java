/*
 * Shows ECCD-2 checklist records from the local repository in a recycler list, newest RecordId
 * first, and lets the user open a record, add one, swipe away records that have no server id, or
 * fetch records from the server. The search panel hands back a where clause that is kept in
 * sqlStatement, with the searching flag, so later scroll pages reuse the same filter. For each
 * scroll page, LoadList gets the RecordId of the last loaded row. A "FetchData" local broadcast,
 * registered only between onStart and onStop, reloads the list from the top. The chosen geo codes
 * are saved to preferences on change and restored on the next create.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.eccd_2;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.adapters.LinkAdapter;
import base.library.droidTool.api.FetchHistory;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.ItemList;

import java.util.ArrayList;
import java.util.Arrays;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.settings.SettingsActivity;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_2.MCheckListECCD2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_2.MCheckListECCD2Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MCheckListECCD2ListActivity extends BaseActivity<MCheckListECCD2> {
    VisitDateSearchPanel searchPanel;
    ArrayList<MCheckListECCD2> visitListArray = new ArrayList<>();
    LinkAdapter<MCheckListECCD2> recordListAdapter;
    /**
     * Header rows of the checklist, keyed by RecordId; repoSteps holds step rows under the same
     * RecordId, and both are cleared together on swipe delete.
     */
    Repository<MCheckListECCD2> repo = new Repository<>(this, new MCheckListECCD2());
    Repository<MCheckListECCD2Steps> repoSteps = new Repository<>(this, new MCheckListECCD2Steps());
    /**
     * Decides whether onScroll pages reuse sqlStatement or load unfiltered rows. Search and filter
     * set it, while refresh and a fetch broadcast clear it.
     */
    boolean searching = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_register_date_search);
        super.register(this, R.string.checklist_sub_title_eccd_2);
        // Search Panel Start
        searchPanel = new VisitDateSearchPanel(dt, geoManager);
        // Search and filter clicks behave the same. Each remembers the clause and reloads from
        // cursor 0, so the earlier rows are replaced, not appended to.
        searchPanel.setPanelListener(new VisitDateSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String whereClause) {
                searching = true;
                sqlStatement = whereClause;
                LoadList(false, whereClause, 0);
            }

            @Override
            public void onFilterSearchClick(String whereClause) {
                searching = true;
                sqlStatement = whereClause;
                LoadList(false, whereClause, 0);
            }

            @Override
            public void onRefreshClick() {
                searching = false;
                sqlStatement = "";
                LoadList(false, "", 0);
            }

            @Override
            public void onGeoClick() {
                inflateGeo(false);
            }
        });
        // Search Panel End

        searchPanel.initSearchPanel("MCheckListECCD2", "MCheckListECCD2.Status", "MCheckListECCD2.UserId");
        // Must run before LoadList, because LoadList calls recordListAdapter, which is only
        // assigned at the end of InitRecycler.
        InitRecycler();
        LoadList(false, "", 0);
        super.ListManager(recordListAdapter, dt.ui.listView.itemList.recyclerView).setListManagerListener(new onCustomListManagerCalled() {
            @Override
            public void onScroll() {
                if (searching) {
                    // Continues the current search by passing the last loaded row's RecordId, so
                    // the next page follows on from it.
                    LoadList(true, sqlStatement, visitListArray.get(visitListArray.size() - 1).getRecordId());
                } else {
                    LoadList(true, "", visitListArray.get(visitListArray.size() - 1).getRecordId());
                }

            }
        });
        super.initOnlyBroadCast(true, true, new OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String intentName, String tableName, String responseJSON, boolean isAuto, String DownloadStatusKey) {
                // Only the "FetchData" intent reloads the list. On an automatic fetch, the
                // FetchHistory rows whose TableName equals the simple class name "MCheckListECCD2"
                // are also removed.
                if (intentName.equals("FetchData")) {
                    searching = false;
                    LoadList(false, "", 0);
                    if (isAuto) {
                        new Repository<>(dt.c, new FetchHistory()).removeAll(" TableName = '" + repo.object.getClass().getSimpleName() + "' ");
                    }


                }


            }
        });
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String disCode, String uniCode, String upaCode, String palCode) {
                // Persisting every change keeps the preferences that are read just below in step
                // with the panel's current selection.
                saveGeoInPref();
            }
        });
        // restore the previously selected geo from preferences
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));
        }
    }
    /*
     * initRecyclerView
     *
     * */
    public void InitRecycler() {
        dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray, R.layout.adapter_recycler_style_eccd2, R.id.deleteRec, 1, R.drawable.ic_action_ad);
        // for view/update after click
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object modelClass, int rowPos) {
                // Opens the edit form, passing the tapped record's RecordId as a string;
                // addNewRecord passes an empty id instead.
                dt.activity.call(MCheckListECCD2Activity.class, String.valueOf(((MCheckListECCD2) modelClass).getRecordId()));
            }
        });
        // delete single record after swipe
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int RowPos) {
                MCheckListECCD2 delObj = visitListArray.get(RowPos);
                // Only records without a positive server id are deleted. For any other record the
                // method returns false, and neither the list nor the database is touched.
                if (delObj.getServerRecordId()<=0){
                    // The row leaves the in-memory list before the database. Both the header table
                    // and the steps table are cleared by RecordId, so no orphan steps remain.
                    visitListArray.remove(RowPos);
                    repo.remove("RecordId = " + delObj.getRecordId(), null);
                    repoSteps.removeAll("RecordId = " + delObj.getRecordId());
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    // display message if there have no record
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
                    return true;
                }else {
                    return false;
                }
            }
        });
        recordListAdapter = dt.ui.listView.itemList.adapter;
    }
    public void addNewRecord(View v) {
        // check if user has downloaded MCheckListECCD2 records
        if (alreadyDownload("MCheckListECCD2")) {
            dt.activity.call(MCheckListECCD2Activity.class, "");
        } else {
            // direct user to the fetch page
            dt.alert.showWarningWithOneButton(dt.gStr(R.string.fetch_request_text));
        }
    }
    private void LoadList(boolean isScroll, String whereClause, long modelClass) {
        // The modelClass argument is used as a RecordId cursor, with 0 for a fresh load. Rows are
        // ordered by RecordId descending, so the newest records come first.
        MCheckListECCD2[] recordList = repo.getAllWithColumnTableName(" * ", queryStatementAll(isScroll, "  WHERE " + whereClause, "MCheckListECCD2.RecordId", modelClass, " ", " MCheckListECCD2.RecordId DESC "), MCheckListECCD2[].class);
        if (isScroll) {
            // A scroll appends the page to the existing rows; a fresh load replaces them, as
            // below.
            visitListArray.addAll(new ArrayList<>(Arrays.asList(recordList)));
        } else {
            visitListArray.clear();
            // A new list object is assigned here, so the adapter only sees it through the setItems
            // call below.
            visitListArray = new ArrayList<>(Arrays.asList(recordList));
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
        }
        // A reload always hands the adapter the new list, even when it is empty; an append with
        // zero rows leaves the adapter as it is.
        if (!isScroll || visitListArray.size() > 0) {
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }
        // Clears the loading flag, so the list manager may request the next page.
        isLoading = false;

    }
    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.list_page_menu;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_download:
                // Fetching needs the User, UserDesignation and Component downloads, checked in
                // that order. The first one missing opens a dialog that leads to SettingsActivity,
                // and nothing is fetched.
                if (alreadyDownload("User")) {
                    if (alreadyDownload("UserDesignation")) {
                        if (alreadyDownload("Component")) {
                            // Sends the count of unsynced rows and the split geo packet. Both
                            // repositories are passed so that header and step rows are handled by
                            // the same fetch.
                            dt.api.fetch(repo.getNotSyncDataCount(), "MCheckListECCD2", 100, R.string.checklist_sub_title_eccd_2, dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()), new Repository[]{repo, repoSteps});
                        } else {
                            dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadComponentInfo), SettingsActivity.class);
                        }
                    } else {
                        dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadDesignationInfo), SettingsActivity.class);
                    }
                } else {
                    dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadColleagueInfo), SettingsActivity.class);
                }
                break;
        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop, so fetch results only reach the activity while it
        // is visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("FetchData"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }
    @Override
    public void onBackPressed() {
        // for redirect page
        dt.activity.call(MainActivity.class,"");
    }
}
