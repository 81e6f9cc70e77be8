/*
 * Shows the locally stored CP3 checklist visits in a recycler list, newest RecordId first, and
 * loads further pages from the repository as the user scrolls. The search panel sets or clears the
 * inherited sqlStatement, and the searching flag decides whether scroll paging reuses that
 * condition. Tapping a row opens the detail activity with its RecordId, and swiping deletes a row
 * and its step rows only if it has no server id. A FetchData broadcast, listened for between
 * onStart and onStop, reloads the first page. The download menu item fetches from the server only
 * after user, designation and component data are present.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.cp.cp_3;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_3.MCheckListCP3;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_3.MCheckListCP3Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MCheckListCP3ListActivity extends BaseActivity<MCheckListCP3> {
    /**
     * Backing list for the adapter; a reload in LoadList swaps in a new list object, so handlers
     * read this field each time rather than keeping a reference.
     */
    ArrayList<MCheckListCP3> visitListArray = new ArrayList<>();
    Repository<MCheckListCP3> repo = new Repository<>(this, new MCheckListCP3());
    /**
     * Step rows share the header's RecordId, so swipe deletion removes them with the header and
     * the fetch call receives both repositories.
     */
    Repository<MCheckListCP3Steps> repoSteps = new Repository<>(this, new MCheckListCP3Steps());
    LinkAdapter<MCheckListCP3> recordListAdapter;
    /**
     * True after a search or filter click; refresh and the FetchData reload clear it, making
     * scroll paging run unfiltered again.
     */
    boolean searching = false;
    VisitDateSearchPanel searchPanel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_mcheck_list_cp2_list);
        super.register(this, R.string.checklist_sub_title_cp_3);

        searchPanel = new VisitDateSearchPanel(dt, geoManager);
        searchPanel.setPanelListener(new VisitDateSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String sql) {
                searching = true;
                // The panel's condition is kept in the inherited field so that later scroll pages
                // can reuse it.
                sqlStatement = sql;
                LoadList(false, sqlStatement, 0);
            }

            @Override
            public void onFilterSearchClick(String sql) {
                searching = true;
                sqlStatement = sql;
                LoadList(false, sqlStatement, 0);
            }

            @Override
            public void onRefreshClick() {
                searching = false;
                // Clearing both the condition and the flag makes the first page and every later
                // page load without a filter.
                sqlStatement = "";
                LoadList(false, sqlStatement, 0);
            }

            @Override
            public void onGeoClick() {
                inflateGeo(false);
            }
        });

        searchPanel.initSearchPanel("MCheckListCP3", "MCheckListCP3.Status", "MCheckListCP3.UserId");

        // Must run before LoadList, because LoadList calls setItems on recordListAdapter, which
        // InitRecycler assigns.
        InitRecycler();
        LoadList(false, "", 0);
        super.ListManager(recordListAdapter, dt.ui.listView.itemList.recyclerView).setListManagerListener(new onCustomListManagerCalled() {

            @Override
            public void onScroll() {
                if (searching) {
                    // The last loaded row's RecordId is the paging cursor; with rows sorted by
                    // RecordId descending, a last id of 57 asks for the page that follows id 57.
                    LoadList(true, sqlStatement, visitListArray.get(visitListArray.size() - 1).getRecordId());
                } else {
                    LoadList(true, "", visitListArray.get(visitListArray.size() - 1).getRecordId());
                }

            }
        });
        super.initOnlyBroadCast(true, true, new OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String methodAction, String UserId, String UserName, boolean more_fetch, String fetchImage) {
                // Only the FetchData action reloads; the list restarts from the first page with no
                // filter, and searching is reset so later paging also runs without it.
                if (methodAction.equals("FetchData")) {
                    searching = false;
                    LoadList(false, "", 0);

                    if (more_fetch) {
                        // When more_fetch is set, removes the FetchHistory rows whose TableName is
                        // this model's simple class name, MCheckListCP3.
                        new Repository<>(dt.c, new FetchHistory()).removeAll(" TableName = '" + repo.object.getClass().getSimpleName() + "' ");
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

        // Restores the saved geo selection only when a district code was stored in preferences.
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode")))
            super.setGeoValue(dt.pref.getString("DistrictCode"),
                    dt.pref.getString("UpazilaCode"),
                    dt.pref.getString("UnionCode"),
                    dt.pref.getString("VillageCode"),
                    dt.pref.getString("RcNSchoolCode"));
    }

    public void InitRecycler() {
        dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray, R.layout.adapter_recycler_style_cp3, R.id.deleteRec, 1, R.drawable.ic_action_ad);
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object Object, int Position) {
                MCheckListCP3 record = (MCheckListCP3) Object;
                // The RecordId is passed as a string, while addNewRecord passes an empty string
                // for a new record.
                dt.activity.call(MCheckListCP3Activity.class, Long.toString(record.getRecordId()));
            }
        });

        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                MCheckListCP3 record = visitListArray.get(position);
                // Only rows with a server id of zero or less, meaning never uploaded, are deleted;
                // returning false leaves synced rows in place.
                if (record.getServerRecordId() <= 0) {
                    /* remove from local list for refresh */
                    visitListArray.remove(position);
                    repo.remove("RecordId = " + record.getRecordId(), null);

                    /* remove detail */
                    repoSteps.removeAll("RecordId = " + record.getRecordId());

                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
                    return true;
                }
                return false;
            }
        });
        // Captures the adapter that set created, so LoadList and ListManager work on the same
        // instance.
        recordListAdapter = dt.ui.listView.itemList.adapter;
    }

    public void addNewRecord(View view) {
        // A new record can be added only once MCheckListCP3 data has been downloaded; otherwise a
        // warning asks for a fetch first.
        if (alreadyDownload("MCheckListCP3"))
            dt.activity.call(MCheckListCP3Activity.class, "");
        else
            dt.alert.showWarningWithOneButton(dt.gStr(R.string.fetch_request_text));
    }

    private void LoadList(boolean isNext, String sqlCondition, long lastRecordId) {
        // The condition always gets a WHERE prefix, including the empty condition used for
        // unfiltered loads.
        sqlCondition = "  WHERE " + sqlCondition;
        String customField = " * ";
        String orderBy = "MCheckListCP3.RecordId";
        String sortDirection = " MCheckListCP3.RecordId DESC ";
        String groupBy = " ";

        // queryStatementAll builds the paged query from isNext and lastRecordId, so an append
        // returns only rows after the cursor.
        MCheckListCP3[] tempArrayRecord = repo.getAllWithColumnTableName(customField, queryStatementAll(isNext, sqlCondition, orderBy, lastRecordId, groupBy, sortDirection), MCheckListCP3[].class);
        if (isNext)
            visitListArray.addAll(new ArrayList<>(Arrays.asList(tempArrayRecord)));
        else {
            visitListArray.clear();
            // A reload replaces the list object instead of refilling it, and the no-record message
            // is then checked against the new list.
            visitListArray = new ArrayList<>(Arrays.asList(tempArrayRecord));
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
        }

        // A reload always hands the adapter the new list, even when it is empty; an append with
        // zero rows leaves the adapter as it is.
        if (!isNext || visitListArray.size() > 0) {
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }
        // Clears the inherited loading flag so that the next scroll can request another page.
        isLoading = false;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_download) {
            // Checks run in the order User, UserDesignation, Component; the first missing one
            // opens a dialog with its own message that leads to SettingsActivity. The fetch gets
            // the unsynced row count, a batch size of 100 and the current geo packet.
            if (alreadyDownload("User"))
                if (alreadyDownload("UserDesignation"))
                    if (alreadyDownload("Component"))
                        dt.api.fetch(repo.getNotSyncDataCount(), "MCheckListCP3", 100, R.string.checklist_sub_title_cp_3,
                                dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()), new Repository[]{repo, repoSteps});
                    else
                        dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadComponentInfo), SettingsActivity.class);
                else
                    dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadDesignationInfo), SettingsActivity.class);
            else
                dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadColleagueInfo), SettingsActivity.class);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registered in onStart and unregistered in onStop, so FetchData broadcasts are handled
        // only while the activity is visible.
        LocalBroadcastManager.getInstance(MCheckListCP3ListActivity.this).registerReceiver(mBroadcastReceiver,
                new IntentFilter("FetchData"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(MCheckListCP3ListActivity.this).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back opens MainActivity through dt.activity.call instead of relying on the default back
        // handling.
        dt.activity.call(MainActivity.class, "");
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.list_page_menu;
    }
}
