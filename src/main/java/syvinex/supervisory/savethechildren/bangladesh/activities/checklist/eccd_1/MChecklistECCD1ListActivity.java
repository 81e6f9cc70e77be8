/*
 * Lists the locally stored ECCD 1 checklist records, newest RecordId first, and lets the user
 * search, page, open, create, delete and download them. A search panel builds a SQL condition that
 * LoadList turns into a query. The same condition is reused when scrolling appends the next page.
 * A swipe deletes a record and its step rows, but only if the record has no server id. The
 * download menu starts a fetch. When that fetch's broadcast arrives, the list reloads from the
 * first page.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.eccd_1;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_1.MCheckListECCD1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_1.MCheckListECCD1Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MChecklistECCD1ListActivity extends BaseActivity<MCheckListECCD1> {
    LinkAdapter<MCheckListECCD1> recordListAdapter;
    ArrayList<MCheckListECCD1> visitListArray=new ArrayList<>();
    Repository<MCheckListECCD1> repo = new Repository<>(this, new MCheckListECCD1());
    Repository<MCheckListECCD1Steps> repoSteps = new Repository<>(this, new MCheckListECCD1Steps());
    VisitDateSearchPanel searchPanel;
    /**
     * Tells onScroll whether to page with the saved search condition in sqlStatement or with no
     * condition.
     */
    boolean searching = false;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_register_date_search);
        register(this,R.string.checklist_sub_title_eccd_1);

        searchPanel = new VisitDateSearchPanel(dt, geoManager);
        searchPanel.setPanelListener(new VisitDateSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String sql) {
                // The condition is stored in sqlStatement so that later scroll pages keep the same
                // filter.
                searching = true; sqlStatement = sql;
                LoadList(false, sql, 0L);
            }
            @Override
            public void onFilterSearchClick(String statement) {
                searching = true; sqlStatement = statement;
                LoadList(false, statement, 0L);
            }
            @Override
            public void onRefreshClick() {
                // Refresh drops the filter, so both this reload and later scroll pages run with an
                // empty condition.
                searching = false;
                sqlStatement = "";
                LoadList(false, "", 0L);
            }
            @Override
            public void onGeoClick() {
                inflateGeo(false);
            }
        });
        searchPanel.initSearchPanel("MCheckListECCD1", "MCheckListECCD1.Status", "MCheckListECCD1.UserId");


        InitRecycler();
        // InitRecycler must run first, because LoadList writes into recordListAdapter, which
        // InitRecycler assigns.
        LoadList(false, "", 0L);

        // onScroll Loading Part place here
        ListManager(recordListAdapter, dt.ui.listView.itemList.recyclerView).setListManagerListener(new onCustomListManagerCalled() {
            @Override
            public void onScroll() {
                if(searching) {
                    // The RecordId of the last loaded row is passed as the paging point. Under the
                    // descending order it is the smallest id shown so far: after rows 50 down to
                    // 41 are loaded, 41 is passed.
                    LoadList(true, sqlStatement, visitListArray.get(visitListArray.size()-1).getRecordId());
                }
                else {
                    LoadList(true, "", visitListArray.get(visitListArray.size()-1).getRecordId());
                }
            }
        });

        initOnlyBroadCast(true, true, new OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String mAction, String mTablePrimaryKey, String mTableName, boolean mTableCleared, String mErrorMessage) {
                // Any FetchData broadcast resets the list to an unfiltered first page, even while
                // a search is active.
                if (mAction.equals("FetchData")) {
                    searching = false;
                    LoadList(false, "", 0L);
                    if (mTableCleared) {
                        // When the fetch cleared the table, the FetchHistory rows whose TableName
                        // is this model's simple class name are removed as well.
                        Repository<FetchHistory> repoObj = new Repository(dt.c, new FetchHistory());
                        repoObj.removeAll(" TableName = '" + repo.object.getClass().getSimpleName() + "' ");
                    }
                }
            }
        });


        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String mDistCode, String mUpzCode, String mUnionCode, String mVillageCode) {
                // Each geo selection is saved to preferences, which the block below reads on the
                // next start.
                saveGeoInPref();
            }
        });

        // The stored geo codes are applied only when a district code has been saved.
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            setGeoValue(
                    dt.pref.getString("DistrictCode"),
                    dt.pref.getString("UpazilaCode"),
                    dt.pref.getString("UnionCode"),
                    dt.pref.getString("VillageCode"),
                    dt.pref.getString("RcNSchoolCode")
            );
        }
    }


    /**
    * Check List Eccd 1 Recycler view initialization
    * */
    public void InitRecycler(){
        dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray, R.layout.adapter_recycler_style_eccd1, R.id.deleteRec, 1, R.drawable.ic_action_ad);
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object pItem, int pPosition) {
                MCheckListECCD1 item = (MCheckListECCD1) pItem;

                // Opens the edit screen with the tapped record's RecordId as a string;
                // addNewRecord passes an empty string instead.
                dt.activity.call(MChecklistECCD1Activity.class, Long.toString(item.getRecordId()));
            }
        });
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int pPosition) {
                MCheckListECCD1 item = visitListArray.get(pPosition);
                // Only records whose server id is zero or less can be deleted by swipe. Returning
                // false leaves a row that already has a server id in place.
                if (item.getServerRecordId() <= 0L) {
                    // pPosition indexes visitListArray, so the row is removed there before the
                    // database deletes run.
                    visitListArray.remove(pPosition);
                    repo.remove("RecordId = " + item.getRecordId(), null);
                    // Step rows share the parent's RecordId and are removed together with it.
                    repoSteps.removeAll("RecordId = " + item.getRecordId());

                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Keeps the adapter that ItemList created, so ListManager and LoadList can refresh it.
        recordListAdapter = dt.ui.listView.itemList.adapter;
    }

    /**
     * Opening new activity by clicking floating action button
     * @param view button view
     */
    public void addNewRecord(View view) {
        // A new checklist can be started only after MCheckListECCD1 data has been downloaded once;
        // otherwise a warning asks for a fetch.
        if(alreadyDownload("MCheckListECCD1"))
            dt.activity.call(MChecklistECCD1Activity.class,"");
        else
            dt.alert.showWarningWithOneButton(dt.gStr(R.string.fetch_request_text));
    }

    /**
     * Load the list of the Eccd 1 from the SQLite database
     * @param loadMore (bool)
     * @param condition (string)
     * @param lastRecordIndex (long)
     */
    private void LoadList(boolean loadMore, String condition, long lastRecordIndex){
        String pendingStatement = "  WHERE "+ condition;
        // Rows come back in descending RecordId order. In load-more mode, lastRecordIndex is
        // passed on as the point to continue from.
        String query = queryStatementAll(loadMore, pendingStatement, "MCheckListECCD1.RecordId", lastRecordIndex, " ", " MCheckListECCD1.RecordId DESC ");

        MCheckListECCD1[] tracker = repo.getAllWithColumnTableName(" * ", query, MCheckListECCD1[].class);
        // A scroll page is appended to the current rows; any other load replaces them.
        if (loadMore)
            visitListArray.addAll(new ArrayList<>(Arrays.asList(tracker)));
        else {
            visitListArray.clear();
            // The field now points to a new list, which is why the adapter is handed it again
            // through setItems below.
            visitListArray = new ArrayList<MCheckListECCD1>(Arrays.asList(tracker));
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
        }
        // A reload always hands the adapter the new list, even when it is empty; an append with
        // zero rows leaves the adapter as it is.
        if(!loadMore || visitListArray.size() > 0){
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }
        // Clears the inherited isLoading flag once the rows are in place.
        isLoading = false;
    }

    /**
     *  Menu item click handling
     *
     * */
    @Override protected void onOptionsItemClick(MenuItem item)
    {
        if (item.getItemId() == R.id.action_download){

            // The fetch needs three earlier downloads in order: User, then UserDesignation, then
            // Component. The first one missing opens a dialog that leads to Settings.
            if (alreadyDownload("User"))
                if (alreadyDownload("UserDesignation")) {
                    if (alreadyDownload("Component")) {
                        // The fetch receives the count of unsynced local rows, the table name,
                        // 100, the current geo packet and both repositories, so checklist rows and
                        // step rows are fetched together.
                        dt.api.fetch(repo.getNotSyncDataCount(), "MCheckListECCD1", 100, R.string.checklist_sub_title_eccd_1, dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()), new Repository[]{repo, repoSteps});
                    }else
                        dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadComponentInfo), SettingsActivity.class);
                }else
                    dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadDesignationInfo), SettingsActivity.class);
            else
                dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadColleagueInfo), SettingsActivity.class);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is registered only while the screen is started, and onStop unregisters it,
        // so each registration is matched by one removal.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("FetchData"));
    }
    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }

    /**
     * Return to the main activity on back click
     */
    @Override
    public void onBackPressed() {
        // Back opens MainActivity through dt.activity.call instead of using the default back
        // behaviour.
        dt.activity.call(MainActivity.class, "");
    }

    @Override
    protected int onOptionsMenuInflate() {
        // Supplies the list menu whose download item onOptionsItemClick handles.
        return R.menu.list_page_menu;
    }
}
