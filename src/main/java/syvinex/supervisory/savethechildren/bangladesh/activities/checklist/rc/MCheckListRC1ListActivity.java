/*
 * Shows the saved RC1 checklist records in a recycler list with the highest record id first. From
 * the list the user can open a record, add one, swipe away records that were never synced, and
 * fetch records from the server. onCreate connects a search panel that stores its SQL in
 * sqlStatement and sets the searching flag, so that loading more rows on scroll keeps the same
 * filter. LoadList either appends the next page or replaces the whole list. While the screen is
 * started, a local "FetchData" broadcast reloads the list.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.rc;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_rc_1.MCheckListRC1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_rc_1.MCheckListRC1Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MCheckListRC1ListActivity extends BaseActivity<MCheckListRC1> {

    /**
     * Backing list for the adapter. A fresh load replaces this reference, which is why LoadList
     * calls setItems on every load.
     */
    ArrayList<MCheckListRC1> visitListArray = new ArrayList<>();
    /**
     * Record rows and their step rows are kept in separate repositories, so a delete has to clear
     * both.
     */
    Repository<MCheckListRC1> repo = new Repository<>(this, new MCheckListRC1());
    Repository<MCheckListRC1Steps> repoSteps = new Repository<>(this, new MCheckListRC1Steps());
    VisitDateSearchPanel searchPanel;
    LinkAdapter<MCheckListRC1> recordListAdapter;
    /**
     * True while a search or filter SQL is active. The scroll handler uses it to choose between
     * sqlStatement and no filter.
     */
    boolean searching = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcheck_list_rc1_list);
        super.register(this, R.string.checklist_sub_title_rc_1);
        searchPanel = new VisitDateSearchPanel(dt, geoManager);
        searchPanel.setPanelListener(new VisitDateSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String sql) {
                searching = true;
                sqlStatement = sql;
                LoadList(false, sql, 0);

            }

            @Override
            public void onFilterSearchClick(String sql) {
                searching = true;
                sqlStatement = sql;
                LoadList(false, sql, 0);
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
        searchPanel.initSearchPanel("MCheckListRC1", "MCheckListRC1.Status", "MCheckListRC1.UserId");
        // InitRecycler has to run before LoadList, because LoadList calls
        // recordListAdapter.setItems and recordListAdapter is null until InitRecycler assigns it.
        InitRecycler();
        LoadList(false, "", 0);
        super.ListManager(recordListAdapter, dt.ui.listView.itemList.recyclerView).setListManagerListener(new onCustomListManagerCalled() {
            @Override
            public void onScroll() {

                // The list is in descending record id order, so the last item holds the lowest id
                // loaded so far and serves as the paging anchor. For example, with ids 50 down to
                // 41 shown, the next page is requested after 41.
                if (searching)
                    LoadList(true, sqlStatement, visitListArray.get(visitListArray.size() - 1).getRecordId());
                else
                    LoadList(true, "", visitListArray.get(visitListArray.size() - 1).getRecordId());
            }
        });

        super.initOnlyBroadCast(true, true, new OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String action, String geoId, String componentName, boolean fullyCompleted, String statusMsg) {
                // Only the "FetchData" action triggers a reload. Any search is dropped so the
                // newly fetched rows show unfiltered.
                if (action.equals("FetchData")) {
                    searching = false;
                    LoadList(false, "", 0);

                    /* Clear Fetch History after the fetch has fully completed */
                    if (fullyCompleted)
                        new Repository<>(dt.c, new FetchHistory()).removeAll(" TableName = '" + repo.object.getClass().getSimpleName() + "' ");
                }
            }
        });
        // Saves the chosen geo codes to preferences, which lets the check below restore them on
        // the next launch.
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String districtCode, String upazilaCode, String unionCode, String villageCode) {
                saveGeoInPref();

            }
        });

        // Geo values are restored only when a district code was saved. The other four codes are
        // read even if they are empty.
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            super.setGeoValue(dt.pref.getString("DistrictCode"),
                    dt.pref.getString("UpazilaCode"),
                    dt.pref.getString("UnionCode"),
                    dt.pref.getString("VillageCode"),
                    dt.pref.getString("RcNSchoolCode"));
        }

    }

    public void InitRecycler() {
        dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray, R.layout.adapter_layout_recycler_rc, R.id.deleteRec, 1, R.drawable.ic_action_ad);
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object model, int selectedIndex) {
                // Opens the record's detail screen with its record id as a string. addNewRecord
                // passes an empty id instead.
                String id = Long.toString(((MCheckListRC1) model).getRecordId());
                dt.activity.call(MCheckListRC1Activity.class, id);
            }
        });
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                MCheckListRC1 hhRC = visitListArray.get(position);
                // Only records with no server id (zero or less) can be swiped away. Returning
                // false leaves synced records in place. The step rows are deleted with the record
                // row, and then the view and the no-data message are refreshed.
                if (hhRC.getServerRecordId() <= 0) {

                    visitListArray.remove(position);
                    repo.remove("RecordId = " + hhRC.getRecordId(), null);
                    repoSteps.removeAll("RecordId = " + hhRC.getRecordId());
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
                    return true;
                } else
                    return false;
            }
        });
        // Keeps the adapter that itemList.set created, for use by LoadList and the list manager.
        recordListAdapter = dt.ui.listView.itemList.adapter;
    }

    public void addNewRecord(View v) {
        // A new record can be started only after this table has been downloaded. Otherwise a
        // warning asks the user to fetch first.
        if (alreadyDownload("MCheckListRC1")) {
            dt.activity.call(MCheckListRC1Activity.class, "");
        } else {
            dt.alert.showWarningWithOneButton(dt.gStr(R.string.fetch_request_text));
        }
    }

    private void LoadList(boolean isScrolled, String stringBuffer, long lastRecordId) {

        String where = "  WHERE " + stringBuffer;

        // Builds the query from the paging flag, the filter, the key column, the last loaded
        // record id and a descending record id order.
        String query = queryStatementAll(isScrolled, where, "MCheckListRC1.RecordId", lastRecordId, " ", " MCheckListRC1.RecordId DESC ");
        MCheckListRC1[] arrColleagueList = repo.getAllWithColumnTableName(" * ", query, MCheckListRC1[].class);

        // On scroll the new page is appended to the existing rows. Otherwise the list is replaced,
        // and the no-record message is updated only on that path.
        if (isScrolled) {
            visitListArray.addAll(new ArrayList<>(Arrays.asList(arrColleagueList)));
        } else {
            visitListArray.clear();
            visitListArray = new ArrayList<>(Arrays.asList(arrColleagueList));
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);

        }

        // The adapter is always handed the current list, so an empty result clears its items too.
        recordListAdapter.setItems(visitListArray);
        recordListAdapter.notifyDataSetChanged();

        // Clears the inherited isLoading flag once the loaded rows have been handed to the
        // adapter.
        isLoading = false;
    }


    @Override
    protected void onOptionsItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_download) {

            // The three downloads are checked in order: user, designation, then component. The
            // first one missing opens a dialog that leads to SettingsActivity.
            if (alreadyDownload("User")) {
                if (alreadyDownload("UserDesignation")) {
                    if (alreadyDownload("Component")) {
                        // Passes both the record and step repositories to the fetch, together with
                        // the geo packet built from the current geo selection.
                        dt.api.fetch(repo.getNotSyncDataCount(), "MCheckListRC1", 100, R.string.checklist_sub_title_rc_1, dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()), repo, repoSteps);
                    } else
                        dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadComponentInfo), SettingsActivity.class);
                } else
                    dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadDesignationInfo), SettingsActivity.class);
            } else
                dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadColleagueInfo), SettingsActivity.class);
        }
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.list_page_menu;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is registered here and unregistered in onStop. Fetch broadcasts therefore
        // reach this screen only while it is started, and the two calls must stay paired.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("FetchData"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back always goes to MainActivity rather than to the previous screen.
        dt.activity.call(MainActivity.class, "");
    }
}
