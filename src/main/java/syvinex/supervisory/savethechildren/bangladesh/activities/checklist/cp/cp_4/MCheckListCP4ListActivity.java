/*
 * Shows the locally stored CP-4 checklist records as a scrollable list, and lets the user search,
 * page through, open, add, delete and download them. onCreate wires the search panel, recycler,
 * scroll paging and a broadcast listener, and each of these ends in LoadList. LoadList queries the
 * repository newest-first and either replaces or extends visitListArray. The fields searching and
 * sqlStatement keep the active filter, so scroll paging repeats it. InitRecycler must run before
 * the first LoadList, because LoadList writes to recordListAdapter, which InitRecycler assigns.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.cp.cp_4;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_4.MCheckListCP4;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_4.MCheckListCP4Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MCheckListCP4ListActivity extends BaseActivity<MCheckListCP4> {
    ArrayList<MCheckListCP4> visitListArray = new ArrayList<>();
    /**
     * Holds the checklist header rows; repoSteps holds the step rows that share the same RecordId.
     */
    Repository<MCheckListCP4> repo = new Repository<>(this, new MCheckListCP4());
    Repository<MCheckListCP4Steps> repoSteps = new Repository<>(this, new MCheckListCP4Steps());
    VisitDateSearchPanel searchPanel;
    LinkAdapter<MCheckListCP4> recordListAdapter;
    /**
     * Tells the scroll handler whether to page with the stored sqlStatement or without any filter.
     */
    boolean searching = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcheck_list_cp1_list);

        super.register(this, R.string.checklist_sub_title_cp_4);

        searchPanel = new VisitDateSearchPanel(this.dt, this.geoManager);
        searchPanel.setPanelListener(new VisitDateSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String searchSql) {
                // Keeps the filter in sqlStatement so that later scroll pages reuse it, then
                // reloads from the first page.
                searching = true;
                sqlStatement = searchSql;
                LoadList(false, searchSql, 0);
            }

            @Override
            public void onFilterSearchClick(String searchSql) {
                searching = true;
                sqlStatement = searchSql;
                LoadList(false, searchSql, 0);
            }

            @Override
            public void onRefreshClick() {
                // A refresh drops the filter, so the next pages are unfiltered too.
                searching = false;
                sqlStatement = "";
                LoadList(false, "", 0);
            }

            @Override
            public void onGeoClick() {
                inflateGeo(false);
            }
        });


        searchPanel.initSearchPanel("MCheckListCP4", "MCheckListCP4.Status", "MCheckListCP4.UserId");

        InitRecycler();
        LoadList(false, "", 0);

        super.ListManager(recordListAdapter, dt.ui.listView.itemList.recyclerView).setListManagerListener(new onCustomListManagerCalled() {
            @Override
            public void onScroll() {
                if (searching) {
                    // Passes the RecordId of the last row shown as the paging cursor. Rows are
                    // ordered by RecordId descending, so a page that ends at 57 is where the next
                    // page carries on.
                    LoadList(true, sqlStatement, visitListArray.get(visitListArray.size() - 1).getRecordId());
                } else {
                    LoadList(true, "", visitListArray.get(visitListArray.size() - 1).getRecordId());
                }
            }
        });

        super.initOnlyBroadCast(true, true, new OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String action, String reasonmessage, String recordlocalid, boolean isManual, String subscriberid) {
                // A completed fetch resets any search and reloads the list. A manual fetch also
                // clears the FetchHistory rows whose TableName is this model's simple class name,
                // "MCheckListCP4".
                if (action.equals("FetchData")) {
                    searching = false;
                    sqlStatement = "";
                    LoadList(false, "", 0);
                    if (isManual) {
                        Repository<FetchHistory> rep = new Repository<>(dt.c, new FetchHistory());
                        rep.removeAll(" TableName = '" + repo.object.getClass().getSimpleName() + "' ");
                    }
                }
            }
        });

        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String district, String upazila, String union, String village) {
                saveGeoInPref();
            }
        });


        // Restores the saved geographic selection, but only when a district code was saved
        // earlier.
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            MCheckListCP4ListActivity.super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"),dt.pref.getString("RcNSchoolCode"));
        }
    }



    public void InitRecycler() {
        // Binds visitListArray to the recycler, with R.id.deleteRec set as the swipe/delete view.
        dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray, R.layout.adapter_recycler_style_cp4, R.id.deleteRec, 1, R.drawable.ic_action_ad);
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object obj, int selectedIndex) {
                MCheckListCP4 row_data = (MCheckListCP4) obj;
                // Opens the record's detail screen with its RecordId as text; addNewRecord passes
                // an empty string instead.
                dt.activity.call(MCheckListCP4Activity.class, Long.toString(row_data.getRecordId()));
            }
        });

        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int selectedIndex) {
                MCheckListCP4 row_data = visitListArray.get(selectedIndex);
                // Only records not yet synced to the server can be deleted locally
                if (row_data.getServerRecordId() <= 0) {
                    // Removes the row from the shown list first, then deletes the header row and
                    // all its step rows by RecordId, so no orphan steps remain.
                    visitListArray.remove(selectedIndex);
                    repo.remove("RecordId = " + row_data.getRecordId(), null);
                    repoSteps.removeAll("RecordId = " + row_data.getRecordId());
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
                    return true;
                }
                // Returning false keeps a synced record (server id above zero) in place.
                return false;
            }
        });

        // Keeps a direct reference to the adapter, which LoadList and the list manager use.
        recordListAdapter = dt.ui.listView.itemList.adapter;
    }

    public void addNewRecord(View v) {
        dt.activity.call(MCheckListCP4Activity.class, "");
    }

    private void LoadList(boolean isLoadMore, String sqlText, long lastRecordId) {
        // Prepends WHERE even when the filter is empty. queryStatementAll then combines it with
        // the RecordId paging column, the cursor and descending order.
        String sql = " " + " WHERE " + sqlText;

        MCheckListCP4[] list = repo.getAllWithColumnTableName(" * ", queryStatementAll(isLoadMore, sql, "MCheckListCP4.RecordId", lastRecordId, " ", " MCheckListCP4.RecordId DESC "), MCheckListCP4[].class);

        if (isLoadMore) {
            // Load-more appends the next page to the existing rows.
            visitListArray.addAll(new ArrayList<>(Arrays.asList(list)));
        } else {
            visitListArray.clear();
            // Replaces the field with a new list object. The adapter therefore has to receive it
            // through setItems below, and the swipe handler reads the field, so it sees the new
            // list.
            visitListArray = new ArrayList<MCheckListCP4>(Arrays.asList(list));
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
        }

        // A reload always hands the adapter the new list, even when it is empty; an append with
        // zero rows leaves the adapter as it is.
        if (!isLoadMore || visitListArray.size() > 0) {
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }

        // Clears the inherited isLoading flag so that another scroll load can start.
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
                // A download needs the User, UserDesignation and Component data to be present,
                // checked in that order. The first one missing opens a dialog that leads to
                // SettingsActivity.
                if (alreadyDownload("User")) {
                    if (alreadyDownload("UserDesignation")) {
                        if (alreadyDownload("Component")) {
                            // Fetches CP-4 data for the current geo selection and passes both
                            // repositories so that headers and steps are stored.
                            dt.api.fetch(repo.getNotSyncDataCount(), "MCheckListCP4", 100, R.string.checklist_sub_title_cp_4,dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()), repo, repoSteps);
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
            default:
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Listens for FetchData only while the screen is started; onStop unregisters it before
        // calling super.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("FetchData"));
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
}
