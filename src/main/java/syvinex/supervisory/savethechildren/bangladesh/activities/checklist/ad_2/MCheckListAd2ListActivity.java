/*
 * Shows a paged list of locally stored MCheckListAD2 records, newest RecordId first, and lets the
 * user search, filter, open, add and delete them and fetch more from the server. onCreate sets up
 * the search panel, recycler and scroll listener, then loads the first page. Search, filter,
 * refresh, scrolling and the FetchData broadcast all end in LoadList, which queries repo and
 * either replaces or extends visitListArray. The fields searching and sqlStatement are shared
 * between the panel callbacks and the scroll listener, so later pages keep the active filter.
 * InitRecycler must run before the first LoadList, because it is what assigns recordListAdapter.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.ad_2;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_ad_2.MCheckListAD2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_ad_2.MCheckListAD2Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MCheckListAd2ListActivity extends BaseActivity<MCheckListAD2> {

    /**
     * LoadList replaces this list on every fresh load, so the adapter only sees it after setItems.
     * The swipe handler indexes into it, so it must stay in step with the adapter's rows.
     */
    ArrayList<MCheckListAD2> visitListArray = new ArrayList<>();
    Repository<MCheckListAD2> repo = new Repository<>(this, new MCheckListAD2());
    Repository<MCheckListAD2Steps> repoSteps = new Repository<>(this, new MCheckListAD2Steps());
    LinkAdapter<MCheckListAD2> recordListAdapter;
    VisitDateSearchPanel searchPanel;
    /**
     * Set true by search or filter and false by refresh or a fetch. It decides whether scroll
     * paging reuses sqlStatement or an empty statement.
     */
    boolean searching = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_register_date_search);
        super.register(this, R.string.checklist_sub_title_ad_2);

        //<editor-fold desc="SearchPanel">
        searchPanel = new VisitDateSearchPanel(dt, geoManager);
        searchPanel.setPanelListener(new VisitDateSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String searchQuery) {
                // Storing the query in sqlStatement lets onScroll load further pages of the same
                // search result.
                searching = true;
                sqlStatement = searchQuery;
                LoadList(false, searchQuery, 0);
            }

            @Override
            public void onFilterSearchClick(String FilterQuery) {
                searching = true;
                sqlStatement = FilterQuery;
                LoadList(false, FilterQuery, 0);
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
        // Gives the panel the table name and its qualified Status and UserId column names.
        searchPanel.initSearchPanel("MCheckListAD2", "MCheckListAD2.Status", "MCheckListAD2.UserId");
        //</editor-fold desc="SearchPanel">

        InitRecycler();
        // This first load runs after InitRecycler because LoadList calls
        // recordListAdapter.setItems, and InitRecycler is where that field is assigned.
        LoadList(false, "", 0);

        //<editor-fold desc="ScrollListener">
        ListManager(recordListAdapter, dt.ui.listView.itemList.recyclerView).setListManagerListener(new onCustomListManagerCalled() {
            @Override
            public void onScroll() {
                if (searching) {
                    // The RecordId of the last loaded row is passed as the paging point for the
                    // next page. get(size - 1) needs at least one row to be loaded already.
                    LoadList(true, sqlStatement, visitListArray.get(visitListArray.size() - 1).getRecordId());
                } else {
                    LoadList(true, "", visitListArray.get(visitListArray.size() - 1).getRecordId());
                }
            }
        });

        //</editor-fold desc="ScrollListener">

        //<editor-fold desc="DownloadNotification">
        super.initOnlyBroadCast(true, true, new OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String action, String msg, String recyclerViewUpdateJson, boolean isFetchHistory, String tableName) {
                // Only the FetchData action reloads. The list returns to the unfiltered view, and
                // later scroll pages also use the empty statement because searching is now false.
                if (action.equals("FetchData")) {
                    searching = false;
                    LoadList(false, "", 0);
                    // When the broadcast carries the fetch-history flag, this deletes every
                    // FetchHistory row whose TableName is the simple class name of repo's model,
                    // which is MCheckListAD2.
                    if (isFetchHistory)
                        new Repository<>(dt.c, new FetchHistory()).removeAll(" TableName = '" + repo.object.getClass().getSimpleName() + "' ");
                }
            }
        });
        //</editor-fold desc="DownloadNotification">

        //<editor-fold desc="PrefGeo">
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String gDistCode, String gUpazilaCode, String gUnionCode, String gVillageCode) {
                saveGeoInPref();
            }
        });

        // Restores the saved geo selection only when a district code is stored. The listener above
        // writes any later geo change back through saveGeoInPref.
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));
        }
        //</editor-fold desc="PrefGeo">
    }

    public void InitRecycler() {
        dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray, R.layout.adapter_recycler_style_adol2, R.id.deleteRec, 1, R.drawable.ic_action_ad);
        //<editor-fold desc="RecyclerViewItemClick">
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object recyclerObj, int position) {
                // Opens the editor with the row's RecordId as a string. addNewRecord passes an
                // empty string instead, for a new record.
                dt.activity.call(MCheckListAD2Activity.class, String.valueOf(((MCheckListAD2) recyclerObj).getRecordId()));
            }
        });
        //</editor-fold desc="RecyclerViewItemClick">

        //<editor-fold desc="RecyclerViewItemSwipe">
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int pos) {
                MCheckListAD2 record = visitListArray.get(pos);
                // Only rows whose ServerRecordId is zero or negative can be swiped away. Such a
                // row is removed from the list, from the main table and, by the same RecordId,
                // from all its step rows. The adapter is then refreshed and the empty message
                // updated. Any other row is left untouched, and the handler returns false.
                if (record.getServerRecordId() <= 0) {
                    visitListArray.remove(pos);
                    repo.remove("RecordId = " + record.getRecordId(), null);
                    repoSteps.removeAll("RecordId = " + record.getRecordId());
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
                    return true;
                } else {
                    return false;
                }
            }
        });
        //</editor-fold desc="RecyclerViewItemSwipe">
        recordListAdapter = dt.ui.listView.itemList.adapter;
    }

    public void addNewRecord(View v) {
        // New records are allowed only after the MCheckListAD2 table has been downloaded.
        // Otherwise a warning asks the user to fetch first.
        if (alreadyDownload("MCheckListAD2")) {
            dt.activity.call(MCheckListAD2Activity.class, "");
        } else {
            dt.alert.showWarningWithOneButton(dt.gStr(R.string.fetch_request_text));
        }
    }

    /**
     * Prefixes Statement with WHERE and selects all columns through queryStatementAll. The call
     * also passes isLoadMore, the RecordId column, lastRecordId and a RecordId DESC order.
     */
    private void LoadList(boolean isLoadMore, String Statement, long lastRecordId) {
        String sql = "  WHERE " + Statement;
        MCheckListAD2[] recordArray = repo.getAllWithColumnTableName(" * ", queryStatementAll(isLoadMore, sql, "MCheckListAD2.RecordId", lastRecordId, " ", " MCheckListAD2.RecordId DESC "), MCheckListAD2[].class);

        // A paged load appends the new rows. A fresh load swaps in a new list and shows or hides
        // the no-record message.
        if (isLoadMore) {
            visitListArray.addAll(new ArrayList<>(Arrays.asList(recordArray)));
        } else {
            visitListArray.clear();
            visitListArray = new ArrayList<>(Arrays.asList(recordArray));
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
        }

        /** add report to list */
        if (!isLoadMore || visitListArray.size() > 0) {
            // The adapter is updated on every fresh load, even an empty one, so stale rows
            // disappear. On a paged load it is updated only if the list holds rows.
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }

        // Clears the inherited isLoading flag after every load, whether fresh or paged.
        isLoading = false;
    }


    @Override
    protected void onOptionsItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_download) {
            // Checks that User, UserDesignation and Component have been downloaded, in that order.
            // The first one missing opens a dialog leading to SettingsActivity with the matching
            // message. Only when all three are present does the fetch run, with the unsynced
            // count, a batch value of 100, and a geo packet built from the current geo code.
            if (alreadyDownload("User")) {
                if (alreadyDownload("UserDesignation")) {
                    if (alreadyDownload("Component")) {
                        dt.api.fetch(repo.getNotSyncDataCount(),
                                "MCheckListAD2",
                                100,
                                R.string.checklist_sub_title_ad_2,
                                dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()),
                                repo, repoSteps);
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

    //<editor-fold desc="Override All Activity Cycle">

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means FetchData broadcasts reach this
        // screen only while it is started.
        LocalBroadcastManager
                .getInstance(this)
                .registerReceiver(mBroadcastReceiver, new IntentFilter("FetchData"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager
                .getInstance(this)
                .unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.list_page_menu;
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity instead of finishing normally.
        dt.activity.call(MainActivity.class, "");
    }
    //</editor-fold desc="Override All Activity Cycle">

}
