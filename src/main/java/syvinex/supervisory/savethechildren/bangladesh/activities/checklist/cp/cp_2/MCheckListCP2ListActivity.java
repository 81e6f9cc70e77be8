/*
 * Shows the locally stored CP2 checklist records as a newest-first, paged list. Users can search,
 * refresh, open or add records, swipe away unsynced ones and start a server fetch. Search-panel
 * callbacks set `searching` and the shared `sqlStatement`, then call `LoadList`, which queries
 * `repo` and refills `visitListArray` and the adapter. Scrolling pages on from the last loaded
 * RecordId, and a "FetchData" broadcast reloads the unfiltered list. `InitRecycler` must run
 * before the first `LoadList`, because `LoadList` uses `recordListAdapter`.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.cp.cp_2;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_2.MCheckListCP2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_2.MCheckListCP2Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MCheckListCP2ListActivity extends BaseActivity<MCheckListCP2> {

    /**
     * Kept in RecordId descending order, so the last element is the oldest loaded record and
     * serves as the paging cursor. A full reload replaces this object, so the adapter is handed
     * the new list each time.
     */
    ArrayList<MCheckListCP2> visitListArray = new ArrayList<>();
    LinkAdapter<MCheckListCP2> recordListAdapter;
    Repository<MCheckListCP2> repo = new Repository<>(this, new MCheckListCP2());
    /**
     * Step rows share the header's RecordId, so deletes and fetches always work on both
     * repositories together.
     */
    Repository<MCheckListCP2Steps> repoSteps = new Repository<>(this, new MCheckListCP2Steps());
    VisitDateSearchPanel searchPanel;

    /**
     * Tells scroll paging whether to reuse the current `sqlStatement` filter or load unfiltered
     * pages.
     */
    boolean searching = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcheck_list_cp2_list);
        super.register(this, R.string.checklist_sub_title_cp_2);

        searchPanel = new VisitDateSearchPanel(dt, geoManager);

        searchPanel.setPanelListener(new VisitDateSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String sqlStatement) {
                // Both search callbacks store the clause so that later pages keep the same filter.
                searching = true;
                MCheckListCP2ListActivity.this.sqlStatement = sqlStatement;
                LoadList(false, sqlStatement, 0);
            }

            @Override
            public void onFilterSearchClick(String sqlStatement) {
                searching = true;
                MCheckListCP2ListActivity.this.sqlStatement = sqlStatement;
                LoadList(false, sqlStatement, 0);
            }

            @Override
            public void onRefreshClick() {
                searching = false;
                MCheckListCP2ListActivity.this.sqlStatement = "";
                LoadList(false, "", 0);
            }

            @Override
            public void onGeoClick() {
                inflateGeo(false);
            }
        });

        searchPanel.initSearchPanel("MCheckListCP2", "MCheckListCP2.Status", "MCheckListCP2.UserId");

        // Builds the adapter that `LoadList` and `ListManager` below depend on.
        InitRecycler();

        LoadList(false, "", 0);

        super.ListManager(recordListAdapter, dt.ui.listView.itemList.recyclerView)
                .setListManagerListener(new onCustomListManagerCalled() {
                    @Override
                    public void onScroll() {

                        if (searching) {
                            // Asks for rows after the last loaded RecordId. For example, if the
                            // list ends at RecordId 40, the next page starts below 40 in
                            // descending order.
                            LoadList(true, sqlStatement, visitListArray.get(visitListArray.size() - 1).getRecordId());
                        } else {
                            LoadList(true, "", visitListArray.get(visitListArray.size() - 1).getRecordId());
                        }
                    }
                });


        super.initOnlyBroadCast(true, true, new OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String keyWord, String geoCode, String serverDate, boolean isEmptyRecord, String checkSumGeoCode) {
                // A fetch resets any search and reloads from the top. If the fetch reported no
                // records, the FetchHistory entries for table "MCheckListCP2" (the simple name of
                // the repo's model class) are removed. The local `repo` here shadows the field,
                // which is why the field is qualified with the class name.
                if (keyWord.equals("FetchData")) {
                    searching = false;
                    LoadList(false, "", 0);
                    if (isEmptyRecord) {
                        Repository<FetchHistory> repo = new Repository(dt.c, new FetchHistory());
                        repo.removeAll(" TableName = '" + MCheckListCP2ListActivity.this.repo.object.getClass().getSimpleName() + "' ");
                    }
                }

            }
        });

        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String DistrictCode, String UpazilaCode, String UnionCode, String VillageCode) {
                saveGeoInPref();
            }
        });
        // Saved geo codes are restored only when a district code was stored, and `onGeoCodeChange`
        // saves them again on each change.
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));
        }
    }

    public void InitRecycler() {

        dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray, R.layout.adapter_recycler_style_adolescent_session_cp2, R.id.deleteRec,
                1, R.drawable.ic_action_ad);

        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object object, int position) {
                // The record id is passed as a string so the editor opens that record.
                dt.activity.call(MCheckListCP2Activity.class, Long.toString(((MCheckListCP2) object).getRecordId()));
            }
        });

        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                MCheckListCP2 record = visitListArray.get(position);
                // Only records with no server id (ServerRecordId zero or less) can be swiped away.
                // The header and its step rows are deleted, and the no-data message is updated.
                // Records that already have a server id return false.
                if (record.getServerRecordId() <= 0L) {
                    visitListArray.remove(position);
                    repo.remove(" RecordId = " + record.getRecordId(), null);
                    repoSteps.removeAll(" RecordId = " + record.getRecordId());
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
                    return true;
                } else {
                    return false;
                }

            }
        });

        // Keeps the adapter that `itemList.set` created, so later `setItems` calls reach the list
        // on screen.
        recordListAdapter = dt.ui.listView.itemList.adapter;
    }

    public void addNewRecord(View view) {

        // An empty id opens the editor for a new record. This is allowed only after MCheckListCP2
        // data has been downloaded.
        if (alreadyDownload("MCheckListCP2")) {
            dt.activity.call(MCheckListCP2Activity.class, "");
        } else {
            dt.alert.showWarningWithOneButton(dt.gStr(R.string.fetch_request_text));
        }
    }

    private void LoadList(boolean isLoadMore, String WhereClause, long lastRecordId) {

        // The clause is always prefixed, so "Status = 1" becomes "  WHERE Status = 1" and an empty
        // clause becomes "  WHERE ".
        WhereClause = "  WHERE " + WhereClause;
        // The query pages on MCheckListCP2.RecordId from `lastRecordId` and orders by RecordId
        // DESC, matching the cursor used on scroll.
        MCheckListCP2[] fetchRecord = repo.getAllWithColumnTableName(" * ", queryStatementAll(isLoadMore, WhereClause, "MCheckListCP2.RecordId", lastRecordId, " ", " MCheckListCP2.RecordId DESC "), MCheckListCP2[].class);

        // Load-more appends the new page. A reload replaces the whole list and updates the no-data
        // message.
        if (isLoadMore) {
            visitListArray.addAll(new ArrayList<>(Arrays.asList(fetchRecord)));
        } else {
            visitListArray.clear();
            visitListArray = new ArrayList<>(Arrays.asList(fetchRecord));
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
        }

        // A reload always hands the adapter the new list, even when it is empty; an append with
        // zero rows leaves the adapter as it is.
        if (!isLoadMore || visitListArray.size() > 0) {
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }
        // Clears the inherited loading flag so that further scroll paging can run.
        isLoading = false;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_download) {
            // The prerequisites are checked in order: User, then UserDesignation, then Component.
            // The first one not yet downloaded opens a dialog pointing to Settings.
            if (alreadyDownload("User")) {
                if (alreadyDownload("UserDesignation")) {
                    if (alreadyDownload("Component")) {
                        // The fetch receives the unsynced row count, the table name, 100, the
                        // current geo packet, and both repositories to fill.
                        dt.api.fetch(repo.getNotSyncDataCount(), "MCheckListCP2", 100, R.string.checklist_sub_title_cp_2, dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()), new Repository[]{repo, repoSteps});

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
        // Registered in onStart and removed in onStop, so "FetchData" broadcasts are handled only
        // while the activity is started.
        LocalBroadcastManager.getInstance(MCheckListCP2ListActivity.this).registerReceiver(mBroadcastReceiver, new IntentFilter("FetchData"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(MCheckListCP2ListActivity.this).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity rather than the default back behaviour.
        dt.activity.call(MainActivity.class, "");
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.list_page_menu;
    }
}
