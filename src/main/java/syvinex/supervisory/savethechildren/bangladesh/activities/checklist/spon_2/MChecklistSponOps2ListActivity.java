/*
 * Lists locally stored checklist records newest first and pages in older ones as the user scrolls.
 * The search panel sets a SQL condition in sqlStatement and turns on the searching flag, so later
 * scroll pages keep the same filter until refresh clears it. Swiping a row deletes the record and
 * its step rows, but only when the record has not yet reached the server. The download menu checks
 * three kinds of reference data in a fixed order before fetching. A "FetchData" broadcast reloads
 * the list while the activity is started.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.spon_2;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_spon_2.MCheckListSponOps2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_spon_2.MCheckListSponOps2Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MChecklistSponOps2ListActivity extends BaseActivity<MCheckListSponOps2> {
    /**
     * Reloads replace this list with a new object instead of refilling it, so the adapter must get
     * the new reference through setItems.
     */
    ArrayList<MCheckListSponOps2> visitListArray = new ArrayList<>();
    LinkAdapter<MCheckListSponOps2> recordListAdapter;

    Repository<MCheckListSponOps2> repo = new Repository<>(this, new MCheckListSponOps2());
    /**
     * Each checklist record's steps live here under the same RecordId, so deleting a record must
     * clear both repositories.
     */
    Repository<MCheckListSponOps2Steps> repoSteps = new Repository<>(this, new MCheckListSponOps2Steps());

    VisitDateSearchPanel searchPanel;

    /**
     * Chooses what scroll paging uses: sqlStatement while true, an empty condition while false.
     */
    boolean searching = false;

    // ---------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mcheck_list_spon2_list);
        super.register(this, R.string.checklist_sub_title_spon2);

        // --- search panel ---
        searchPanel = new VisitDateSearchPanel(dt, geoManager);

        // Both search callbacks store the condition and reload from scratch with last_record_id 0,
        // dropping any pages already appended.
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

                LoadList(false, sqlStatement, 0);
            }

            @Override
            public void onRefreshClick() {
                // Refresh clears both the flag and the stored condition, so the next scroll page
                // is unfiltered again.
                searching = false;
                sqlStatement = "";

                LoadList(false, "", 0);
            }

            @Override
            public void onGeoClick() {
                inflateGeo(false);
            }
        });

        // Passes the table and its Status and UserId columns, qualified with the table name to
        // match the qualified RecordId used in LoadList.
        searchPanel.initSearchPanel("MCheckListSponOps2", "MCheckListSponOps2.Status", "MCheckListSponOps2.UserId");

        // InitRecycler must run before the first LoadList, because LoadList calls setItems on
        // recordListAdapter, which InitRecycler assigns.
        InitRecycler();
        LoadList(false, "", 0);

        // list manager: load the next page on scroll
        ListManager(recordListAdapter, dt.ui.listView.itemList.recyclerView).setListManagerListener(new onCustomListManagerCalled() {
            @Override
            public void onScroll() {
                if (searching) {
                    // The list is sorted by RecordId descending, so its last element holds the
                    // smallest id loaded so far, which becomes the paging key for the next page.
                    LoadList(true, sqlStatement, visitListArray.get(visitListArray.size() - 1).getRecordId());
                } else {
                    LoadList(true, "", visitListArray.get(visitListArray.size() - 1).getRecordId());
                }
            }
        });

        // --- broadcast and receiver ----
        initOnlyBroadCast(true, true, new OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String msgTitle, String msgData, String messageId, boolean fileTransportComplete, String whatTransferred) {
                // Any other message title is ignored; a fetch reload also leaves search mode but
                // does not clear sqlStatement.
                if (msgTitle.equals("FetchData")) {
                    // refresh list
                    searching = false;
                    LoadList(false, "", 0);

                    // clear repo history
                    if (fileTransportComplete) {
                        Repository<FetchHistory> histRepo = new Repository<>(dt.c, new FetchHistory());
                        // Deletes FetchHistory rows whose TableName is "MCheckListSponOps2", the
                        // model's simple class name.
                        histRepo.removeAll(" TableName = '" + repo.object.getClass().getSimpleName() + "' ");
                    }
                }
            }
        });

        // --- geo selection (district, upazila, union) ---
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String selectedDistrictCode, String selectedUpazilaCode, String selectedUnionCode, String selectedVillageCode) {
                // directly save geo here
                saveGeoInPref();
            }
        });

        // update UI
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));
        }
    }

    // --------------------------------------------------------------------------
    public void InitRecycler() {
        dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray, R.layout.adapter_recycler_style_spon2, R.id.deleteRec, 1, R.drawable.ic_action_ad);

        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object model, int position) {
                MCheckListSponOps2 mModel = (MCheckListSponOps2) model;
                // Opens the form with the record id as a string, while addNewRecord passes an
                // empty string.
                dt.activity.call(MChecklistSponOps2Activity.class, Long.toString(mModel.getRecordId()));
            }
        });

        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                MCheckListSponOps2 mModel = visitListArray.get(position);

                // check if this data is already uploaded to server. then don't remove
                if (mModel.getServerRecordId() <= 0) {
                    visitListArray.remove(position);

                    // remove from repo
                    repo.remove("RecordId = " + mModel.getRecordId(), null);
                    repoSteps.removeAll("RecordId = " + mModel.getRecordId());

                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
                    return true;
                } else {
                    return false;
                }
            }
        });

        // Captured after set so LoadList and ListManager work on the adapter that set created.
        recordListAdapter = dt.ui.listView.itemList.adapter;
    }

    // this will open a new checklist form
    public void addNewRecord(View v) {
        dt.activity.call(MChecklistSponOps2Activity.class, "");
    }

    // list load
    private void LoadList(boolean append, String sqlCondition, long last_record_id) {
        // An empty condition still becomes "  WHERE "; a panel condition such as "Status = 1"
        // becomes "  WHERE Status = 1".
        sqlCondition = "  WHERE " + sqlCondition;

        // Rows come back ordered by RecordId descending, and last_record_id is the key that
        // queryStatementAll gets for paging when append is true.
        MCheckListSponOps2[] rb = repo.getAllWithColumnTableName(" * ", queryStatementAll(append, sqlCondition, "MCheckListSponOps2.RecordId", last_record_id, " ", " MCheckListSponOps2.RecordId DESC "), MCheckListSponOps2[].class);

        if (append) {
            visitListArray.addAll(new ArrayList<>(Arrays.asList((rb))));
        } else {
            visitListArray.clear();
            // The no-record message is checked only on a full reload, since an appended page
            // cannot empty the list.
            visitListArray = new ArrayList<>(Arrays.asList((rb)));

            // show hide no message and list
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
        }

        // A reload always hands the adapter the new list, even when it is empty; an append with
        // zero rows leaves the adapter as it is.
        if (!append || visitListArray.size() > 0) {
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }

        // Clears the inherited isLoading flag once rows are in place, whether or not any arrived.
        isLoading = false;
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.list_page_menu;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_download) {
            // Checks User, then UserDesignation, then Component. The first one missing opens a
            // dialog to SettingsActivity with its own message, and no fetch happens.
            boolean d_status = alreadyDownload("User");

            if (d_status) {
                d_status = alreadyDownload("UserDesignation");

                if (d_status) {
                    d_status = alreadyDownload("Component");

                    if (d_status) {
                        // The fetch gets the count of unsynced rows, the table name, 100, the geo
                        // packet built from the current geo selection, and both repositories.
                        dt.api.fetch(repo.getNotSyncDataCount(), "MCheckListSponOps2", 100, R.string.checklist_sub_title_spon2,
                                dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()),
                                new Repository[]{repo, repoSteps});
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
        // Registering here and unregistering in onStop limits "FetchData" handling to the time the
        // activity is started.
        LocalBroadcastManager.getInstance(this).registerReceiver((mBroadcastReceiver), new IntentFilter("FetchData"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity instead of returning to the previous screen.
        dt.activity.call(MainActivity.class, "");
    }
}
