/*
 * Shows the locally stored CBHE checklist records as a scrolling list, newest first, and lets the
 * user search, page, open, add, delete and download them. Every reload goes through LoadList,
 * which builds a query from the current filter and a paging cursor and passes the rows to the
 * shared adapter. The searching flag and sqlStatement hold the active filter so that paging on
 * scroll keeps applying it. A download finishing, signalled by the FetchData broadcast, clears the
 * filter and reloads from the first page.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.cbhe;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cbhe.MCheckListCBHE;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cbhe.MCheckListCBHESteps;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MCheckListCBHEListActivity extends BaseActivity<MCheckListCBHE> {

    /**
     * Set from the item list once InitRecycler has configured it, so InitRecycler must run before
     * the first LoadList.
     */
    LinkAdapter<MCheckListCBHE> recordListAdapter;
    /**
     * Rows currently shown; a full reload swaps in a new list object, while paging appends to the
     * existing one.
     */
    ArrayList<MCheckListCBHE> visitListArray = new ArrayList<>();

    Repository<MCheckListCBHE> repo = new Repository<>(this, new MCheckListCBHE());
    /**
     * Step rows share RecordId with their parent checklist and are deleted along with it.
     */
    Repository<MCheckListCBHESteps> repoSteps = new Repository<>(this, new MCheckListCBHESteps());
    /**
     * True while a search or filter statement is active; onScroll uses it to decide whether paging
     * reuses sqlStatement.
     */
    boolean searching = false;

    VisitDateSearchPanel searchPanel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_register_date_search);
        super.register(this, R.string.checklist_sub_title_cbhe);
        searchPanel = new VisitDateSearchPanel(dt, geoManager);
        searchPanel.setPanelListener(new VisitDateSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String statement) {
                // Keeping the statement in sqlStatement lets later scroll pages load with the same
                // filter.
                searching = true;
                sqlStatement = statement;
                LoadList(false, sqlStatement, 0);
            }

            @Override
            public void onFilterSearchClick(String statement) {
                searching = true;
                sqlStatement = statement;
                LoadList(false, sqlStatement, 0);
            }

            @Override
            public void onRefreshClick() {
                // Refresh drops the filter, so later pages load unfiltered.
                searching = false;
                sqlStatement = "";
                LoadList(false, sqlStatement, 0);
            }

            @Override
            public void onGeoClick() {
                inflateGeo(false);
            }
        });
        // Tells the panel which table, status column and user column its generated statements
        // refer to.
        searchPanel.initSearchPanel("MCheckListCBHE", "MCheckListCBHE.Status", "MCheckListCBHE.UserId");

        InitRecycler();
        LoadList(false, "", 0);

        super.ListManager(recordListAdapter, dt.ui.listView.itemList.recyclerView).setListManagerListener(new onCustomListManagerCalled() {
            @Override
            public void onScroll() {
                if (searching) {
                    // The list is sorted by RecordId descending, so the last row's RecordId is the
                    // paging cursor; for example, if the last row shown has RecordId 40, the next
                    // page is requested relative to 40.
                    LoadList(true, sqlStatement, visitListArray.get(visitListArray.size() - 1).getRecordId());
                } else {
                    LoadList(true, "", visitListArray.get(visitListArray.size() - 1).getRecordId());
                }
            }
        });
        super.initOnlyBroadCast(true, true, new OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String eventName, String strPacket, String screenName, boolean b, String status) {
                // Only FetchData events count; any other eventName is ignored.
                if (eventName.equals("FetchData")) {
                    searching = false;
                    LoadList(false, "", 0);
                    if (b) {
                        Repository<FetchHistory> fetchHistoryRepo = new Repository<>(dt.c, new FetchHistory());
                        // When the fetch reports true, the FetchHistory rows for this table,
                        // matched by the simple class name MCheckListCBHE, are removed.
                        fetchHistoryRepo.removeAll(" TableName = '" + repo.object.getClass().getSimpleName() + "' ");

                    }
                }
            }
        });
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String district, String upozila, String union, String village) {
                saveGeoInPref();
            }
        });
        // Restores the saved geo selection only when a district code has been stored.
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));
        }
    }

    public void InitRecycler() {
        dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray, R.layout.adapter_recycler_style_cbhe, R.id.deleteRec, 1, R.drawable.ic_action_ad);
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object stObject, int position) {
                MCheckListCBHE visitHome = (MCheckListCBHE) stObject;
                // The editor receives the RecordId as a string; addNewRecord passes an empty
                // string to start a new record.
                dt.activity.call(MCheckListCBHEActivity.class, Long.toString(visitHome.getRecordId()));

            }
        });
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {

            @Override
            public boolean onItemRowClick(int position) {
                MCheckListCBHE visitHome = visitListArray.get(position);
                // Only rows with ServerRecordId zero or below are deleted locally, for example 0
                // is removed while 57 returns false and the row stays.
                if (visitHome.getServerRecordId() <= 0) {

                    visitListArray.remove(position);
                    // The checklist row and all of its step rows are deleted by the same RecordId.
                    repo.remove("RecordId = " + visitHome.getRecordId(), null);
                    repoSteps.removeAll("RecordId = " + visitHome.getRecordId());

                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    // After the last row is removed, this shows the no-data message.
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
                    return true;
                } else {
                    return false;
                }
            }
        });
        recordListAdapter = dt.ui.listView.itemList.adapter;
    }

    public void addNewRecord(View addNew) {
        // New records are allowed only after this table has been downloaded once; otherwise a
        // warning asks for a fetch.
        if (alreadyDownload("MCheckListCBHE")) {
            dt.activity.call(MCheckListCBHEActivity.class, "");
        } else {
            dt.alert.showWarningWithOneButton(dt.gStr(R.string.fetch_request_text));
        }
    }

    private void LoadList(boolean isScrolling, String spQuery, long visitId) {
        // Any filter is appended after WHERE, and the paging values go to queryStatementAll
        // together with the RecordId key and descending sort.
        String statement = "  WHERE " + spQuery;
        String sqlStatementReport = " * ";
        String tableName = "MCheckListCBHE";
        String sort = " MCheckListCBHE.RecordId DESC ";
        String conString = " ";
        String primaryKey = tableName + ".RecordId";
        String querStatement = queryStatementAll(isScrolling, statement, primaryKey, visitId, conString, sort);
        MCheckListCBHE[] pojoArray = repo.getAllWithColumnTableName(sqlStatementReport, querStatement, MCheckListCBHE[].class);

        if (isScrolling) {
            // Scrolling appends the next page to the same list object.
            visitListArray.addAll(new ArrayList<>(Arrays.asList(pojoArray)));
        } else {
            visitListArray.clear();
            // A new list object replaces the old one here, so the adapter must be handed it again
            // below, also when the reload is empty.
            visitListArray = new ArrayList<>(Arrays.asList(pojoArray));
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
        }
        // A scroll that returns no rows leaves the adapter untouched; a full reload always updates
        // it, even when empty.
        if (!isScrolling || visitListArray.size() > 0) {
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }
        // Clears the inherited loading flag once rows are in place.
        isLoading = false;
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.list_page_menu;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_download) {
            // Fetching needs User, UserDesignation and Component to be downloaded, checked in that
            // order; the first one missing opens a dialog pointing to SettingsActivity.
            if (alreadyDownload("User")) {
                if (alreadyDownload("UserDesignation")) {
                    if (alreadyDownload("Component")) {
                        // The count of rows not yet synced, the geo packet from the current
                        // selection and both repositories are handed to the fetch.
                        dt.api.fetch(repo.getNotSyncDataCount(), "MCheckListCBHE", 100, R.string.checklist_sub_title_cbhe, dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()), new Repository[]{repo, repoSteps});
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
        // The receiver is registered in onStart and unregistered in onStop, so FetchData events
        // are only handled while the screen is visible.
        LocalBroadcastManager.getInstance(this).
                registerReceiver(mBroadcastReceiver, new IntentFilter("FetchData"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back always goes to MainActivity rather than to whatever screen came before.
        dt.activity.call(MainActivity.class, "");
    }
}
