/*
 * Shows the saved MNCHN-3 checklist visits in a paged list, ordered by RecordId descending, with
 * date and filter search, swipe-to-delete for unsynced rows, and a menu action that fetches
 * records from the server. LoadList is the single loader: a reload replaces visitListArray, and a
 * scroll appends the page that follows the last RecordId shown. The searching flag and the
 * inherited sqlStatement decide whether later pages reuse the search condition. A "FetchData"
 * broadcast resets the search and reloads, and the receiver is registered in onStart and removed
 * in onStop.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.mnchn_3;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_3.MCheckListMNCHN3;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_3.MCheckListMNCHN3Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MCheckListMNCHN3ListActivity extends BaseActivity<MCheckListMNCHN3> {
    /**
     * Rows bound to the adapter. A reload swaps in a new list object and a scroll appends to it,
     * and onScroll reads its last element as the paging key.
     */
    ArrayList<MCheckListMNCHN3> visitListArray = new ArrayList<>();
    LinkAdapter<MCheckListMNCHN3> recordListAdapter;
    Repository<MCheckListMNCHN3> repo = new Repository<>(this, new MCheckListMNCHN3());
    /**
     * Step rows share the checklist's RecordId and are deleted together with it.
     */
    Repository<MCheckListMNCHN3Steps> repoSteps = new Repository<>(this, new MCheckListMNCHN3Steps());
    VisitDateSearchPanel searchPanel;
    /**
     * True while a search or filter is active, so that scroll pages reuse sqlStatement. Refresh
     * and a completed fetch set it back to false.
     */
    boolean searching = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_register_date_search);
        super.register(this, R.string.checklist_sub_title_mnchn_3);
        searchPanel = new VisitDateSearchPanel(dt, geoManager);
        searchPanel.setPanelListener(new VisitDateSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String SearchSQL) {
                // The flag and the stored condition are set before loading so that later scroll
                // pages keep the same filter.
                searching = true;
                sqlStatement = SearchSQL;
                // A non-scrolling load with recid 0 replaces the whole list.
                LoadList(false, SearchSQL, 0);
            }

            @Override
            public void onFilterSearchClick(String SearchSQL) {
                searching = true;
                sqlStatement = SearchSQL;
                LoadList(false, SearchSQL, 0);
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
        // The column names are table-qualified, like the RecordId column used in LoadList.
        searchPanel.initSearchPanel("MCheckListMNCHN3", "MCheckListMNCHN3.Status","MCheckListMNCHN3.UserId");

        // Must run before the first LoadList, because recordListAdapter is only assigned inside
        // InitRecycler and LoadList calls setItems on it.
        InitRecycler();
        LoadList(false, "", 0);
        super.ListManager(recordListAdapter, dt.ui.listView.itemList.recyclerView)
                .setListManagerListener(new onCustomListManagerCalled() {
                    @Override
                    public void onScroll() {
                        if (searching) {
                            // The RecordId of the last row shown is passed to queryStatementAll as
                            // the paging key for the next page.
                            LoadList(true, sqlStatement, visitListArray.get(visitListArray.size() - 1).getRecordId());
                        } else {
                            LoadList(true, "", visitListArray.get(visitListArray.size() - 1).getRecordId());
                        }
                    }
                });
        super.initOnlyBroadCast(true, true, new OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String action, String receivedData, String message, boolean isSuccess, String serverPrimaryKey) {
                // Only "FetchData" reloads. The search is dropped so that newly fetched rows show
                // unfiltered.
                if (action.equals("FetchData")) {
                    searching = false;
                    LoadList(false, "", 0);

                    if (isSuccess) {
                        Repository<FetchHistory> Histrepo = new Repository<FetchHistory>(dt.c, new FetchHistory());
                        // After a successful fetch, the FetchHistory rows whose TableName equals
                        // this model's simple class name "MCheckListMNCHN3" are removed.
                        Histrepo.removeAll(" TableName = '" + repo.object.getClass().getSimpleName() + "' ");
                    }
                }
            }
        });
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String District, String Upazilla, String union, String village) {
                saveGeoInPref();
            }
        });
        // Stored geo codes are restored only when a district code has been saved.
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"),
                    dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));
        }
    }

    public void InitRecycler() {
        dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray, R.layout.adapter_recycler_style_mnchn2, R.id.deleteRec, 1, R.drawable.ic_action_ad);
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object object, int position) {
                // The detail screen receives the RecordId as a string. addNewRecord passes an
                // empty string instead.
                dt.activity.call(MCheckListMNCHN3Activity.class, Long.toString(((MCheckListMNCHN3) object).getRecordId()));
            }
        });
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                MCheckListMNCHN3 obj = visitListArray.get(position);
                // Only records not yet synced to the server can be deleted
                if (obj.getServerRecordId() <= 0) {
                    visitListArray.remove(position);
                    // Both the checklist row and its steps go by RecordId, and then the adapter
                    // and the no-data message are refreshed. The method returns true only when the
                    // row was removed.
                    repo.remove("RecordId = " + obj.getRecordId(), null);
                    repoSteps.removeAll("RecordId = " + obj.getRecordId());
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
                    return true;
                }
                return false;
            }
        });
        // Keeps the adapter that itemList.set created, so that LoadList can hand it new items.
        recordListAdapter = dt.ui.listView.itemList.adapter;
    }


    public void addNewRecord(View v) {
        // A new record can be started only after this table has been downloaded. Otherwise a
        // warning asks for a fetch first.
        if (alreadyDownload("MCheckListMNCHN3")) {
            dt.activity.call(MCheckListMNCHN3Activity.class, "");
        } else {
            dt.alert.showWarningWithOneButton(dt.gStr(R.string.fetch_request_text));
        }
    }

    private void LoadList(boolean scrolling, String WhereQuery, long recid) {
        // WhereQuery is prefixed with " WHERE " and passed with the RecordId paging column, the
        // current recid and a descending RecordId order.
        String scrollingWhereQuery = queryStatementAll(scrolling, "  WHERE " + WhereQuery,
                "MCheckListMNCHN3.RecordId", recid, " ", " MCheckListMNCHN3.RecordId DESC ");
        MCheckListMNCHN3[] obList = repo.getAllWithColumnTableName(" * ", scrollingWhereQuery, MCheckListMNCHN3[].class);
        if (scrolling) {
            visitListArray.addAll(new ArrayList<>(Arrays.asList(obList)));
        } else {
            visitListArray.clear();
            // After the old list is cleared, a new list object is assigned, so the adapter only
            // sees it through the setItems call below.
            visitListArray = (new ArrayList<>(Arrays.asList(obList)));
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
        }
        // A reload always hands the adapter the new list, even when it is empty; an append with
        // zero rows leaves the adapter as it is.
        if (!scrolling || visitListArray.size() > 0) {
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }
        // Clears isLoading once the rows are bound.
        isLoading = false;
    }


    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.list_page_menu;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        // A fetch needs User, UserDesignation and Component data, checked in that order. The first
        // one missing opens a dialog leading to SettingsActivity and stops the fetch.
        if (item.getItemId() == R.id.action_download) {
            if (!alreadyDownload("User")) {
                dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadColleagueInfo), SettingsActivity.class);
                return;
            } else if (!alreadyDownload("UserDesignation")) {
                dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadDesignationInfo), SettingsActivity.class);
                return;
            } else if (!alreadyDownload("Component")) {
                dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadComponentInfo), SettingsActivity.class);
                return;
            }

            // Both repositories are passed, so that checklists and their steps go through the same
            // fetch. The count of unsynced rows and the current split geo code are sent along.
            dt.api.fetch(repo.getNotSyncDataCount(), "MCheckListMNCHN3", 100, R.string.checklist_sub_title_mnchn_3,
                    dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()),
                    new Repository[]{repo, repoSteps});
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so that broadcasts reach the screen only between
        // onStart and onStop.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("FetchData"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity through dt.activity.call, and super.onBackPressed is not
        // called.
        this.dt.activity.call(MainActivity.class, "");
    }
}
