/*
 * Shows the locally stored SHN1 checklist visits as a list, newest RecordId first, and lets the
 * user narrow it with a search panel, load more rows while scrolling, delete rows that have no
 * server id yet by swiping, and download records from the server through the menu. LoadList is the
 * single path into the list: the search panel, scrolling, refresh and each FetchData broadcast all
 * call it. They share visitListArray, the searching flag and the inherited sqlStatement field.
 * onCreate must set up the recycler before the first load, and the broadcast receiver is
 * registered only between onStart and onStop.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.shn_1;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_shn_1.MCheckListSHN1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_shn_1.MCheckListSHN1Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MChecklistSHN1ListActivity extends BaseActivity<MCheckListSHN1> {

    /**
     * Taken from the item list in InitRecycler and used by every LoadList call, so InitRecycler
     * has to run before the first load, as in onCreate.
     */
    LinkAdapter<MCheckListSHN1> recordListAdapter;
    VisitDateSearchPanel searchPanel;
    ArrayList<MCheckListSHN1> visitListArray = new ArrayList<>();
    Repository<MCheckListSHN1> repo = new Repository<>(this, new MCheckListSHN1());
    Repository<MCheckListSHN1Steps> repoSteps = new Repository<>(this, new MCheckListSHN1Steps());

    /**
     * True while a search-panel filter is active, so scroll paging keeps applying the stored
     * sqlStatement instead of the unfiltered query.
     */
    boolean searching = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_register_date_search);
        super.register(this, R.string.checklist_sub_title_shn_1);
        searchPanel = new VisitDateSearchPanel(dt, geoManager);
        searchPanel.setPanelListener(new VisitDateSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String sqlStatement) {
                searching = true;
                // The parameter hides the inherited field, so the filter is stored through the
                // outer instance; onScroll later reads that field to page with the same filter.
                MChecklistSHN1ListActivity.this.sqlStatement = sqlStatement;
                LoadList(false, sqlStatement, 0);
            }

            @Override
            public void onFilterSearchClick(String sqlStatement) {
                searching = true;
                MChecklistSHN1ListActivity.this.sqlStatement = sqlStatement;
                LoadList(false, sqlStatement, 0);
            }

            @Override
            public void onRefreshClick() {
                searching = false;
                // With no parameter here, this clears the inherited field, so paging after a
                // refresh is unfiltered again.
                sqlStatement = "";
                LoadList(false, sqlStatement, 0);
            }

            @Override
            public void onGeoClick() {
                inflateGeo(false);
            }
        });
        searchPanel.initSearchPanel("MCheckListSHN1", "MCheckListSHN1.Status", "MCheckListSHN1.UserId");
        // Must come before LoadList, because LoadList calls setItems on recordListAdapter, which
        // InitRecycler assigns.
        InitRecycler();
        LoadList(false, "", 0);

        ListManager(recordListAdapter, dt.ui.listView.itemList.recyclerView).setListManagerListener(new onCustomListManagerCalled() {
            @Override
            public void onScroll() {
                if (searching){
                    // The RecordId of the last row already loaded is the paging key for the next
                    // append, whether or not a filter is active.
                    LoadList(true, sqlStatement, visitListArray.get(visitListArray.size()-1).getRecordId());
                }else {
                    LoadList(true, "", visitListArray.get(visitListArray.size()-1).getRecordId());
                }
            }
        });

        initOnlyBroadCast(true, true, new OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String ACTION, String TableName, String rowInfo, boolean isSuccess, String responseString) {
                // Only FetchData broadcasts are handled. Any FetchData result reloads the full
                // unfiltered list and drops the search state. On success, FetchHistory rows are
                // removed where TableName equals the simple class name of repo.object.
                if (ACTION.equals("FetchData")) {
                    searching = false;
                    LoadList(false, "", 0);
                    if (isSuccess) {
                        Repository<FetchHistory> repoFetch = new Repository<>(dt.c, new FetchHistory());
                        repoFetch.removeAll(" TableName = '"+repo.object.getClass().getSimpleName()+"' ");
                    }
                }
            }
        });

        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String districtCode, String upazilaCode, String unionCode, String villageCode) {
                // Saving here is what lets the block at the end of onCreate restore the same area
                // the next time this screen opens.
                saveGeoInPref();
            }
        });

        // Saved geo codes are applied only when a district code was stored, so the lower levels
        // are restored only together with a district.
        if(!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))){
            setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));
        }
    }

    public void InitRecycler() {
        dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray, R.layout.adapter_recycler_style_shn_1, R.id.deleteRec, 1, R.drawable.ic_action_ad);
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object obj, int position) {
                MCheckListSHN1 rec = ((MCheckListSHN1) obj);
                // Opens the detail screen with the record id as a string; addNewRecord passes an
                // empty string instead.
                dt.activity.call(MChecklistSHN1Activity.class, Long.toString(rec.getRecordId()));
            }
        });

        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                // Reads the field on each swipe, so it sees the new list that a reload put in
                // place. Returning false leaves the row in place.
                MCheckListSHN1 rec = visitListArray.get(position);
                // Only records not yet synced to the server can be deleted locally
                if (rec.getServerRecordId() <= 0) {
                    // Removes the row from memory first, then its checklist row, then every step
                    // row with the same RecordId, so no orphaned steps stay behind.
                    visitListArray.remove(position);
                    repo.remove("RecordId = " + rec.getRecordId(), null);
                    repoSteps.removeAll("RecordId = " + rec.getRecordId());
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
                    return true;
                } else {
                    return false;
                }
            }
        });
        recordListAdapter = dt.ui.listView.itemList.adapter;
    }

    public void addNewRecord(View view){
        // New records can only be entered after MCheckListSHN1 data has been downloaded; otherwise
        // the user gets the fetch-request warning.
        if (alreadyDownload("MCheckListSHN1")) {
            dt.activity.call(MChecklistSHN1Activity.class, "");
        } else {
            dt.alert.showWarningWithOneButton(dt.gStr(R.string.fetch_request_text));
        }
    }

    private void LoadList(boolean isAppend, String sqlStatement, long recordId) {
        // The WHERE is always added here, so callers pass only a condition or an empty string.
        sqlStatement = "  WHERE "+sqlStatement;
        MCheckListSHN1[] allRecords = repo.getAllWithColumnTableName(" * ", queryStatementAll(isAppend, sqlStatement, "MCheckListSHN1.RecordId", recordId, " ", " MCheckListSHN1.RecordId DESC "), MCheckListSHN1[].class);
        if (isAppend) {
            visitListArray.addAll(new ArrayList<>(Arrays.asList(allRecords)));
        } else {
            visitListArray.clear();
            // The field now points to a new list rather than the old one refilled, which is why
            // setItems below hands the adapter this reference.
            visitListArray = new ArrayList<>(Arrays.asList(allRecords));
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
        }
        // A reload always hands the adapter the new list, even when it is empty; an append with
        // zero rows leaves the adapter as it is.
        if (!isAppend || visitListArray.size() > 0) {
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }
        // Clears the inherited loading flag once the rows are in place.
        isLoading = false;
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.list_page_menu;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        // Downloading needs User, UserDesignation and Component data in that order. The first one
        // missing opens a dialog that leads to SettingsActivity. Otherwise the fetch gets the
        // unsynced count, the current geo packet and both repositories, so header and step rows
        // are stored together.
        if(item.getItemId() == R.id.action_download){
            if (alreadyDownload("User")) {
                if (alreadyDownload("UserDesignation")) {
                    if (alreadyDownload("Component")) {
                        dt.api.fetch(repo.getNotSyncDataCount(),"MCheckListSHN1", 100, R.string.checklist_sub_title_shn_1, dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()), new Repository[]{repo, repoSteps});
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
        // Paired with onStop: FetchData broadcasts reach this screen only while it is visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("FetchData"));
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
