/*
 * Shows the locally stored checklist records as a list, loaded in pages ordered by RecordId from
 * newest to oldest, with a search panel that narrows the query. The search panel callbacks, the
 * scroll listener and the FetchData broadcast all go through LoadList and share the searching flag
 * and sqlStatement, so pages loaded by scrolling keep the active filter. Tapping a row opens the
 * record editor, and swiping deletes a record and its steps only if it has no server id. The
 * download menu item fetches records from the server, but only once user, designation and
 * component data have been downloaded.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.eccd_4;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_4.MCheckListECCD4;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_4.MCheckListECCD4Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MCheckListECCD4ListActivity extends BaseActivity<MCheckListECCD4> {

    /**
     * This list backs the adapter. A reload replaces it and a scroll appends to it. Its last
     * element's RecordId is the cursor for the next page.
     */
    ArrayList<MCheckListECCD4> visitListArray = new ArrayList<>();
    LinkAdapter<MCheckListECCD4> recordListAdapter;
    Repository<MCheckListECCD4> repo = new Repository<>(this, new MCheckListECCD4());
    /**
     * Step rows are linked to a checklist by the same RecordId, so they are deleted with their
     * record and passed along with it to the fetch.
     */
    Repository<MCheckListECCD4Steps> repoSteps = new Repository<>(this, new MCheckListECCD4Steps());

    /**
     * This is true while a search filter is active, so that onScroll asks for the next page with
     * the stored sqlStatement instead of an empty condition.
     */
    boolean searching = false;
    VisitDateSearchPanel searchPanel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_register_date_search);
        super.register(this, R.string.checklist_sub_title_eccd_4);

        searchPanel = new VisitDateSearchPanel(dt, geoManager);
        searchPanel.setPanelListener(new VisitDateSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String SQLStatement) {
                searching = true;
                // The condition is stored in the inherited field so that later scroll pages can
                // reuse it.
                sqlStatement = SQLStatement;
                LoadList(false, SQLStatement, 0);
            }

            @Override
            public void onFilterSearchClick(String SQLStatement) {
                searching = true;
                sqlStatement = SQLStatement;

                LoadList(false, SQLStatement, 0);
            }

            @Override
            public void onRefreshClick() {
                // Refresh drops the filter, and later pages load unfiltered as well.
                searching = false;
                sqlStatement = "";
                LoadList(false, sqlStatement, 0);
            }

            @Override
            public void onGeoClick() {
                inflateGeo(false);
            }
        });
        // The panel gets the table name and the qualified Status and UserId columns to use when it
        // builds its conditions.
        searchPanel.initSearchPanel("MCheckListECCD4", "MCheckListECCD4.Status", "MCheckListECCD4.UserId");


        // The adapter must exist before LoadList runs, because LoadList calls
        // recordListAdapter.setItems.
        InitRecycler();

        LoadList(false, "", 0);
        super.ListManager(recordListAdapter, dt.ui.listView.itemList.recyclerView).setListManagerListener(new onCustomListManagerCalled() {
            @Override
            public void onScroll() {

                if (searching) {
                    // Rows are sorted by RecordId descending, so the last loaded id is the paging
                    // cursor. For example, if the last row has id 40, the next page holds records
                    // below 40.
                    LoadList(true, sqlStatement, visitListArray.get(visitListArray.size() - 1).getRecordId());
                } else {
                    LoadList(true, "", visitListArray.get(visitListArray.size() - 1).getRecordId());
                }
            }
        });

        super.initOnlyBroadCast(true, true, new OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String actionFrom, String geoJson, String distanceLine, boolean need2fetchRegister, String userPhone) {
                if (actionFrom.equals("FetchData")) {
                    // After a fetch the list reloads from the first page without the search
                    // filter. The searching flag and sqlStatement are reset too, so later scroll
                    // pages are unfiltered as well.
                    searching = false;
                    sqlStatement = "";
                    LoadList(false, "", 0);

                    if (need2fetchRegister) {
                        // The FetchHistory rows for this table, found by the model's simple class
                        // name, are removed when the broadcast asks for the register to be fetched
                        // again.
                        new Repository<>(dt.c, new FetchHistory()).removeAll(" TableName = '" + repo.object.getClass().getSimpleName() + "' ");
                    }
                }

            }
        });

        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String DistrictCode, String UpzillaCode, String UnionCode, String VillageCode) {
                // Each geo selection change is saved to preferences so that it can be restored the
                // next time the screen opens.
                saveGeoInPref();
            }
        });

        // A saved geo selection is restored only when a district code has been stored.
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));
        }

    }

    public void InitRecycler() {
        dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray, R.layout.adapter_recycler_ck_main_list, R.id.deleteRec, 1, R.drawable.ic_action_ad);
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object object, int index) {
                // The editor receives the RecordId as a string. addNewRecord passes an empty
                // string instead to start a new record.
                dt.activity.call(MCheckListECCD4Activity.class, Long.toString(((MCheckListECCD4) object).getRecordId()));
            }
        });

        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int index) {
                MCheckListECCD4 model = visitListArray.get(index);

                // Only records without a server id (0 or below) can be deleted. For example, a
                // record with server id 0 is removed from the list, the record table and the steps
                // table, while one with id 57 returns false and stays.
                if (model.getServerRecordId() <= 0) {
                    visitListArray.remove(index);
                    repo.remove("RecordId = " + model.getRecordId(), null);
                    repoSteps.removeAll("RecordId = " + model.getRecordId());
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The field keeps a reference to the adapter that ItemList.set created, for LoadList and
        // the list manager to use.
        recordListAdapter = dt.ui.listView.itemList.adapter;
    }

    public void addNewRecord(View view) {
        // A new record can be created only after this table's data has been downloaded. Otherwise
        // a warning asks the user to fetch first.
        if (alreadyDownload("MCheckListECCD4")) {
            dt.activity.call(MCheckListECCD4Activity.class, "");
        } else {
            dt.alert.showWarningWithOneButton(dt.gStr(R.string.fetch_request_text));
        }
    }

    private void LoadList(final boolean newRequest, String searchString, long lastRecordID) {
        // The search condition is appended after WHERE as it is, with no escaping.
        String sqlStatement = "  WHERE " + searchString;
        // queryStatementAll gets the append flag, the condition, the cursor column and
        // lastRecordID, and the descending order on RecordId.
        MCheckListECCD4[] visitArray = repo.getAllWithColumnTableName(" * ", queryStatementAll(newRequest, sqlStatement, "MCheckListECCD4.RecordId", lastRecordID, " ", " MCheckListECCD4.RecordId DESC "), MCheckListECCD4[].class);

        if (newRequest) {
            // When scrolling, the new page is added after the rows already shown.
            visitListArray.addAll(new ArrayList<MCheckListECCD4>(Arrays.asList(visitArray)));
        } else {
            visitListArray.clear();
            // This creates a new list object rather than refilling the old one. The adapter only
            // receives the new list through setItems below.
            visitListArray = new ArrayList<MCheckListECCD4>(Arrays.asList(visitArray));
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
        }
        // A reload always hands the adapter the new list, even when it is empty; an append with
        // zero rows leaves the adapter as it is.
        if (!newRequest || visitListArray.size() > 0) {
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }

        // Clearing the inherited loading flag lets the list manager ask for the next page.
        isLoading = false;
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.list_page_menu;
    }

    @Override
    protected void onOptionsItemClick(MenuItem mitem) {

        if (mitem.getItemId() == R.id.action_download) {
            // The checks run in order: users, then designations, then components. The first one
            // missing opens a dialog that leads to SettingsActivity, and the fetch does not run.
            if (alreadyDownload("User")) {
                if (alreadyDownload("UserDesignation")) {
                    if (alreadyDownload("Component")) {
                        // The fetch gets the count of unsynced records, the table name, a value of
                        // 100, the geo packet and both repositories, so records and their steps
                        // are fetched together.
                        dt.api.fetch(repo.getNotSyncDataCount(), "MCheckListECCD4", 100, R.string.checklist_sub_title_eccd_4, dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()), new Repository[]{repo, repoSteps});
                    } else {
                        dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadComponentInfo), SettingsActivity.class);
                    }
                } else {
                    dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadDesignationInfo), SettingsActivity.class);
                }
            } else {
                dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadColleagueInfo), SettingsActivity.class);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver listens for the FetchData action only between onStart and onStop.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("FetchData"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity instead of just closing this screen.
        dt.activity.call(MainActivity.class, "");
    }
}
