/*
 * Shows MNCHN6 checklist visits from the local repository, newest RecordId first, and lets the
 * user search, page, open, add, swipe-delete and download them. Every load goes through LoadList:
 * a reset call (doRefresh false, lastRecordID 0) replaces the rows, and a scroll call appends the
 * page after the last shown RecordId. The searching flag and the inherited sqlStatement carry the
 * active filter from the search panel into later scroll loads. A "FetchData" broadcast resets the
 * list. A download only starts once User, UserDesignation and Component data are present.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.mnchn_6;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_6.MCheckListMNCHN6;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_6.MCheckListMNCHN6Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MCheckListMNCHN6ListActivity extends BaseActivity<MCheckListMNCHN6> {

    /**
     * Rows bound to the recycler; LoadList may replace this object, so the adapter only sees new
     * rows through setItems.
     */
    ArrayList<MCheckListMNCHN6> visitListArray = new ArrayList<>();
    LinkAdapter<MCheckListMNCHN6> recordListAdapter;
    VisitDateSearchPanel searchPanel;
    /**
     * Master rows; repoSteps holds step rows with the same RecordId, and both are deleted together
     * on swipe.
     */
    Repository<MCheckListMNCHN6> repo = new Repository<>(this, new MCheckListMNCHN6());
    Repository<MCheckListMNCHN6Steps> repoSteps = new Repository<>(this, new MCheckListMNCHN6Steps());

    /**
     * True while a search or filter is active, so onScroll pages with the saved sqlStatement
     * instead of loading unfiltered rows.
     */
    boolean searching = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mchecklist_mnchn_6_list);
        super.register(this, R.string.checklist_sub_title_mnchn_6);

        searchPanel = new VisitDateSearchPanel(dt, geoManager);

        searchPanel.setPanelListener(new VisitDateSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String sqlStatement) {
                // Search and filter behave alike: the statement is stored for later paging, then
                // the list reloads from the start.
                searching = true;
                MCheckListMNCHN6ListActivity.this.sqlStatement = sqlStatement;
                LoadList(false, sqlStatement, 0);
            }

            @Override
            public void onFilterSearchClick(String sqlStatement) {
                searching = true;
                MCheckListMNCHN6ListActivity.this.sqlStatement = sqlStatement;
                LoadList(false, sqlStatement, 0);
            }

            @Override
            public void onRefreshClick() {
                // Refresh drops the filter, so later scroll loads are unfiltered too.
                searching = false;
                MCheckListMNCHN6ListActivity.this.sqlStatement = "";
                LoadList(false, "", 0);
            }

            @Override
            public void onGeoClick() {
                inflateGeo(false);
            }
        });

        searchPanel.initSearchPanel("MCheckListMNCHN6", "MCheckListMNCHN6.Status", "MCheckListMNCHN6.UserId");
        // InitRecycler has to run before the first LoadList, because LoadList calls setItems on
        // recordListAdapter, which InitRecycler assigns.
        InitRecycler();
        LoadList(false, "", 0);

        // Paging passes the RecordId of the last shown row; with DESC ordering, if rows 50 down to
        // 41 are shown, the next load gets 41.
        super.ListManager(recordListAdapter, this.dt.ui.listView.itemList.recyclerView).setListManagerListener(new onCustomListManagerCalled() {
            @Override
            public void onScroll() {
                if (searching) {
                    LoadList(true, sqlStatement, visitListArray.get(visitListArray.size() - 1).getRecordId());
                } else {
                    LoadList(true, "", visitListArray.get(visitListArray.size() - 1).getRecordId());
                }
            }
        });

        super.initOnlyBroadCast(true, true, new BaseActivity.OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String message, String statusCode, String executionCount, boolean isBulkData, String otherAttr) {
                // Only "FetchData" reloads the list; for bulk data it also clears the FetchHistory
                // rows whose TableName is the simple class name of repo's model,
                // "MCheckListMNCHN6".
                if (message.equals("FetchData")) {
                    searching = false;
                    LoadList(false, "", 0);
                    if (isBulkData) {
                        (new Repository<>(dt.c, new FetchHistory()))
                                .removeAll(" TableName = '" + repo.object.getClass().getSimpleName() + "' ");
                    }
                }
            }
        });

        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String districtCode, String upazilaCode, String unionCode, String unitCode) {
                // Each geo change is written to preferences, which the block below reads back on
                // the next start.
                saveGeoInPref();
            }
        });

        // Saved geo codes are restored only when a DistrictCode was stored.
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            setGeoValue(dt.pref.getString("DistrictCode"),
                    dt.pref.getString("UpazilaCode"),
                    dt.pref.getString("UnionCode"),
                    dt.pref.getString("VillageCode"),
                    dt.pref.getString("RcNSchoolCode"));
        }
    }

    public void InitRecycler() {
        // Ties the recycler to visitListArray with the MNCHN6 row layout and the deleteRec view
        // used for swiping.
        this.dt.ui.listView.itemList.set(R.id.mRecylerView,
                this.visitListArray, R.layout.adapter_recycler_style_mnchn_6,
                R.id.deleteRec, 1, R.drawable.ic_action_ad);

        this.dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object object, int position) {
                MCheckListMNCHN6 model = (MCheckListMNCHN6) object;
                // Opens the editor with the row's RecordId as the extra; addNewRecord passes an
                // empty extra for a new record.
                dt.activity.call(MCheckListMNCHN6Activity.class, Long.toString(model.getRecordId()));
            }
        });

        // Swipe deletes only records that have not been synced to the server yet
        this.dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                MCheckListMNCHN6 model = visitListArray.get(position);
                // A ServerRecordId of zero or less marks a row not yet synced; only these are
                // removed from the list, the master table and the steps table.
                if (model.getServerRecordId() <= 0) {
                    visitListArray.remove(position);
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
        // Read after set(...) so the adapter field holds the adapter that set created for this
        // list.
        recordListAdapter = this.dt.ui.listView.itemList.adapter;
    }

    public void addNewRecord(View view) {
        dt.activity.call(MCheckListMNCHN6Activity.class, "");
    }

    private void LoadList(boolean doRefresh, String sqlStatement, long lastRecordID) {
        // The caller's statement follows " WHERE "; queryStatementAll combines it with the paging
        // column, lastRecordID and the DESC ordering.
        String query = "  WHERE " + sqlStatement;

        MCheckListMNCHN6[] eNListArray = repo.getAllWithColumnTableName(" * ",
                queryStatementAll(doRefresh, query,
                        "MCheckListMNCHN6.RecordId", lastRecordID,
                        " ", " MCheckListMNCHN6.RecordId DESC "),
                MCheckListMNCHN6[].class);

        if (doRefresh) {
            // A scroll load appends the new page after the rows already shown.
            visitListArray.addAll(new ArrayList<>(Arrays.asList(eNListArray)));
        } else {
            visitListArray.clear();
            // Replaces the list object, so the adapter only sees the new rows through setItems
            // below, which also runs when a reset returns no rows.
            visitListArray = new ArrayList<>(Arrays.asList(eNListArray));
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
        }
        // An empty scroll page leaves the adapter untouched, while a reset always pushes its
        // result, even an empty one.
        if (!doRefresh || visitListArray.size() > 0) {
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }
        // Clears the inherited loading flag so the list manager can ask for the next page.
        isLoading = false;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_download) {
            // Each prerequisite table is checked in turn, and the first missing one opens a dialog
            // that leads to SettingsActivity.
            if (alreadyDownload("User")) {
                if (alreadyDownload("UserDesignation")) {
                    if (alreadyDownload("Component")) {
                        // The fetch gets the count of unsynced rows and both repositories, so it
                        // can store master and step rows.
                        dt.api.fetch(repo.getNotSyncDataCount(), "MCheckListMNCHN6", 100, R.string.checklist_sub_title_cp_4,
                                dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()), repo, repoSteps);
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
        // The receiver is registered only between onStart and onStop, so FetchData broadcasts sent
        // while the screen is stopped are not handled here.
        LocalBroadcastManager.getInstance(this).registerReceiver((mBroadcastReceiver),
                new IntentFilter("FetchData"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity rather than returning to the previous screen.
        dt.activity.call(MainActivity.class, "");
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.list_page_menu;
    }
}
