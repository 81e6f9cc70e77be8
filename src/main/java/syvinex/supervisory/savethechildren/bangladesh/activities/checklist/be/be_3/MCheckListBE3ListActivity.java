/*
 * Shows the locally stored BE-3 checklist records, newest RecordId first, in a recycler list that
 * loads more rows as the user scrolls and opens a record for editing when tapped. A fresh load, a
 * search and each scroll page all go through LoadList, which queries the repository with the
 * current SQL condition and either replaces or extends visitListArray. The searching flag and the
 * inherited sqlStatement together decide whether paging keeps the active filter. A "FetchData"
 * local broadcast, received only between onStart and onStop, reloads the list after a server
 * fetch. The download menu starts that fetch only once the prerequisite tables are present.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_3;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_3.MCheckListBE3;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_3.MCheckListBE3Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MCheckListBE3ListActivity extends BaseActivity<MCheckListBE3> {

    /**
     * Backing list for the adapter; a full reload replaces this reference, so LoadList must hand
     * the new list to the adapter through setItems each time.
     */
    ArrayList<MCheckListBE3> visitListArray = new ArrayList<>();
    /**
     * Record rows and their step rows share RecordId; swipe-delete removes from both repositories,
     * and the fetch call is given both.
     */
    Repository<MCheckListBE3> repo = new Repository<>(this, new MCheckListBE3());
    Repository<MCheckListBE3Steps> repoSteps = new Repository<>(this, new MCheckListBE3Steps());
    LinkAdapter<MCheckListBE3> recordListAdapter;

    /**
     * Set by search and filter clicks, cleared by refresh and by a FetchData reload; onScroll
     * reads it to decide whether later pages reuse sqlStatement.
     */
    boolean searching = false;
    VisitDateSearchPanel searchPanel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcheck_list_be2_list);
        super.register(this, R.string.checklist_sub_title_be_3);

        this.searchPanel = new VisitDateSearchPanel(dt, geoManager);
        this.searchPanel.setPanelListener(new VisitDateSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String sqlStatement) {
                searching = true;
                // Stored in the inherited field so later scroll pages can apply the same
                // condition.
                MCheckListBE3ListActivity.super.sqlStatement = sqlStatement;
                LoadList(false, sqlStatement, 0);
            }

            @Override
            public void onFilterSearchClick(String sqlStatement) {
                searching = true;
                MCheckListBE3ListActivity.super.sqlStatement = sqlStatement;
                LoadList(false, sqlStatement, 0);
            }

            @Override
            public void onRefreshClick() {
                searching = false;
                // Refresh drops the stored condition, so later pages load unfiltered as well.
                MCheckListBE3ListActivity.super.sqlStatement = "";

                LoadList(false, "", 0);
            }

            @Override
            public void onGeoClick() {
                inflateGeo(false);
            }
        });

        this.searchPanel.initSearchPanel("MCheckListBE3", "MCheckListBE3.Status", "MCheckListBE3.UserId");
        // Must run before LoadList, because recordListAdapter is only assigned at the end of
        // InitRecycler and LoadList calls methods on it.
        InitRecycler();
        LoadList(false, "", 0);

        super.ListManager(recordListAdapter, dt.ui.listView.itemList.recyclerView)
                .setListManagerListener(new onCustomListManagerCalled() {
                    @Override
                    public void onScroll() {
                        if (searching) {
                            // The RecordId of the last row already shown is passed as the cursor
                            // for the next page.
                            LoadList(true, sqlStatement, visitListArray.get(visitListArray.size() - 1).getRecordId());
                        } else {
                            LoadList(true, "", visitListArray.get(visitListArray.size() - 1).getRecordId());
                        }
                    }
                });

        super.initOnlyBroadCast(true, true, new OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String data, String posId, String posTableName, boolean callInUI, String posAdapterName) {
                // Only the "FetchData" message triggers a reload, and that reload also discards
                // any active search.
                if (data.equals("FetchData")) {
                    searching = false;
                    LoadList(false, "", 0);

                    // Deletes the FetchHistory rows whose TableName equals the simple name of the
                    // repository's model class, "MCheckListBE3".
                    if (callInUI) {
                        new Repository<>(dt.c, new FetchHistory())
                                .removeAll(" TableName = '" + repo.object.getClass().getSimpleName() + "' ");
                    }
                }
            }
        });

        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String districtCode, String upazilaCode, String unionCode, String villageCode) {
                saveGeoInPref();
            }
        });

        // The saved geo selection is restored only when a district code has been stored in
        // preferences.
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            setGeoValue(dt.pref.getString("DistrictCode"),
                    dt.pref.getString("UpazilaCode"),
                    dt.pref.getString("UnionCode"),
                    dt.pref.getString("VillageCode"),
                    dt.pref.getString("RcNSchoolCode"));
        }
    }

    public void InitRecycler() {
        dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray, R.layout.adapter_recycler_style_be_3, R.id.deleteRec, 1, R.drawable.ic_action_ad);
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object model, int itemCount) {
                MCheckListBE3 oModel = (MCheckListBE3) model;
                // Opens the editor with the record id as a string; addNewRecord opens the same
                // screen with an empty string for a new record.
                dt.activity.call(MCheckListBE3Activity.class, Long.toString(oModel.getRecordId()));
            }
        });

        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int itemPosition) {
                MCheckListBE3 record = visitListArray.get(itemPosition);
                // Only records without a positive server id can be swiped away; any other record
                // is kept and the listener returns false.
                if (record.getServerRecordId() <= 0) {
                    visitListArray.remove(itemPosition);
                    // The record and all its step rows are removed by the same RecordId, and the
                    // list and empty-state message are refreshed afterwards.
                    repo.remove("RecordId = " + record.getRecordId(), null);
                    repoSteps.removeAll("RecordId = " + record.getRecordId());
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
                    return true;
                }
                return false;
            }
        });
        // Keeps a reference to the adapter created by set() above, which LoadList and ListManager
        // use.
        recordListAdapter = dt.ui.listView.itemList.adapter;
    }

    public void addNewRecord(View view) {
        // Creating a record is allowed only after MCheckListBE3 data has been downloaded;
        // otherwise a warning asks for a fetch first.
        if (alreadyDownload("MCheckListBE3")) {
            dt.activity.call(MCheckListBE3Activity.class, "");
        } else {
            dt.alert.showWarningWithOneButton(dt.gStr(R.string.fetch_request_text));
        }
    }

    private void LoadList(boolean isGetMore, String sqlStatement, long recordId) {
        // WHERE is prefixed here, so callers pass only the condition, or an empty string when
        // unfiltered.
        sqlStatement = "  WHERE " + sqlStatement;

        String orderBy = " MCheckListBE3.RecordId DESC ";
        String groupByColumn = " ";

        MCheckListBE3[] models = repo.getAllWithColumnTableName(" * ",
                queryStatementAll(isGetMore,
                        sqlStatement,
                        "MCheckListBE3.RecordId",
                        recordId,
                        groupByColumn,
                        orderBy),
                MCheckListBE3[].class);

        // A page load appends to the existing rows; any other load rebuilds the list and updates
        // the no-record message.
        if (isGetMore) {
            visitListArray.addAll(new ArrayList<>(Arrays.asList(models)));
        } else {
            visitListArray.clear();
            visitListArray = new ArrayList<>(Arrays.asList(models));
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
        }

        // A reload always hands the adapter the new list, even when it is empty; an append with
        // zero rows leaves the adapter as it is.
        if (!isGetMore || visitListArray.size() > 0) {
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }
        // Clears the inherited loading flag once the rows are in place.
        isLoading = false;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        // Prerequisites are checked in order User, UserDesignation, Component; the first one
        // missing opens a dialog leading to SettingsActivity with the matching message.
        if (item.getItemId() == R.id.action_download) {
            if (alreadyDownload("User")) {
                if (alreadyDownload("UserDesignation")) {
                    if (alreadyDownload("Component")) {
                        // Both repositories are passed so the fetched records and their steps are
                        // handled together, with the current split geo code as the fetch filter.
                        dt.api.fetch(repo.getNotSyncDataCount(),
                                "MCheckListBE3",
                                100,
                                R.string.checklist_sub_title_be_3,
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
        // The receiver is registered only while the activity is started; a FetchData broadcast
        // sent while it is stopped is not received here.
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

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.list_page_menu;
    }
}
