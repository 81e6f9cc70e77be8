/*
 * Shows the locally stored SHN 2 checklist records as a paged, searchable list, opens a record on
 * tap and lets a swipe delete records that have no server id yet. onCreate wires up the date
 * search panel, the recycler, scroll paging and a broadcast listener, and each of them leads into
 * LoadList. LoadList queries the repository, then either replaces or extends visitListArray and
 * hands the result to the adapter. The searching flag and the inherited sqlStatement field hold
 * the active filter, so later pages keep using it. The download menu action only fetches from the
 * server once user, designation and component data exist.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.shn_2;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_shn_2.MCheckListSHN2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_shn_2.MCheckListSHN2Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MChecklistSHN2ListActivity extends BaseActivity<MCheckListSHN2> {
    LinkAdapter<MCheckListSHN2> recordListAdapter;

    /**
     * LoadList replaces this reference on every reload, so the adapter must be given the new list
     * through setItems each time.
     */
    ArrayList<MCheckListSHN2> visitListArray = new ArrayList<>();
    VisitDateSearchPanel searchPanel;
    /**
     * repo holds the checklist rows and repoSteps holds the step rows keyed by the same RecordId,
     * so a delete removes rows from both.
     */
    Repository<MCheckListSHN2> repo = new Repository<>(this, new MCheckListSHN2());
    Repository<MCheckListSHN2Steps> repoSteps = new Repository<>(this, new MCheckListSHN2Steps());

    /**
     * True while a search or filter query is in force; onScroll reads it to decide which WHERE
     * clause the next page uses.
     */
    boolean searching = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_register_date_search);
        super.register(this, R.string.checklist_sub_title_shn_2);

        //search panel
        searchPanel = new VisitDateSearchPanel(dt, geoManager);
        // Search and filter both store their query in sqlStatement so that scroll paging reuses
        // it; refresh clears the query and reloads everything.
        searchPanel.setPanelListener(new VisitDateSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String queryString) {
                searching = true;
                sqlStatement = queryString;
                LoadList(false, queryString, 0);
            }

            @Override
            public void onFilterSearchClick(String queryString) {
                searching = true;
                sqlStatement = queryString;
                LoadList(false, queryString, 0);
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
        searchPanel.initSearchPanel("MCheckListSHN2", "MCheckListSHN2.Status", "MCheckListSHN2.UserId");

        //inflate all registered list
        InitRecycler();
        // InitRecycler must run first, because it assigns recordListAdapter, and LoadList calls
        // setItems on that adapter.
        LoadList(false, "", 0);


        //initialize scroll event
        super.ListManager(recordListAdapter, dt.ui.listView.itemList.recyclerView).setListManagerListener(new onCustomListManagerCalled() {
            @Override
            public void onScroll() {
                if (searching) {
                    // The RecordId of the last row shown is the paging cursor, and the list is
                    // ordered by RecordId descending. For example, if the last visible row has
                    // RecordId 57, the next page is requested with 57.
                    LoadList(true, sqlStatement, visitListArray.get(visitListArray.size() - 1).getRecordId());
                } else {
                    LoadList(true, "", visitListArray.get(visitListArray.size() - 1).getRecordId());
                }
            }
        });

        //broadcast request
        super.initOnlyBroadCast(true, true
                , new OnBroadcastReceivedListener() {
                    @Override
                    public void notifyAfterReceived(String getTableName, String getOperation, String upazilaCode, boolean isSuccess, String message) {
                        // Only FetchData broadcasts are handled. Any search is dropped and the
                        // full list is reloaded, and on success the FetchHistory rows whose
                        // TableName is "MCheckListSHN2" (the repository object's simple class
                        // name) are removed.
                        if (getTableName.equals("FetchData")) {
                            searching = false;
                            LoadList(false, "", 0);
                            if (isSuccess) new Repository<>(dt.c, new FetchHistory())
                                    .removeAll(" TableName = '" + repo.object.getClass().getSimpleName() + "' ");
                        }
                    }
                });

        //set geo value
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String rcnsCode, String rncsCode, String orgCode, String regCode) {
                // Every geo change is written to preferences, so the selection can be restored the
                // next time the screen opens.
                saveGeoInPref();
            }
        });
        // The saved geo selection is only restored when a district code has been stored.
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));


        }
    }

    //region | UI | Recycler & OnClick
    public void InitRecycler() {

        //data show in recyclerview
        dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray, R.layout.adapter_recycler_style_shn_2, R.id.deleteRec, 1, R.drawable.ic_action_ad);

        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object getClickingItem, int selectedIndex) {
                MCheckListSHN2 obj = (MCheckListSHN2) getClickingItem;
                // Opens the edit screen with the record id as a string; addNewRecord passes an
                // empty string instead.
                dt.activity.call(MChecklistSHN2Activity.class, Long.toString(obj.getRecordId()));
            }
        });

        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int selectedIndex) {
                MCheckListSHN2 obj = visitListArray.get(selectedIndex);
                // Only records without a server id (0 or less) can be deleted. A synced record
                // makes this return false and nothing is removed. On a delete, the list entry, the
                // record row and its step rows go first, then the adapter and the empty-list
                // message are refreshed.
                if (obj.getServerRecordId() <= 0) {
                    visitListArray.remove(selectedIndex);
                    repo.remove("RecordId = " + obj.getRecordId(), null);
                    repoSteps.removeAll("RecordId = " + obj.getRecordId());
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
                    return true;
                } else return false;
            }
        });

        // Keeps a reference to the adapter created by the item list helper, because ListManager
        // and LoadList both use it.
        recordListAdapter = dt.ui.listView.itemList.adapter;
    }

    public void addNewRecord(View v) {
        // New records are only allowed once the MCheckListSHN2 table has been downloaded;
        // otherwise a warning asks for a fetch.
        if (alreadyDownload("MCheckListSHN2")) {
            dt.activity.call(MChecklistSHN2Activity.class, "");
        } else {
            dt.alert.showWarningWithOneButton(dt.gStr(R.string.fetch_request_text));
        }
    }
    //endregion

    //region |  DATABASE RELATED METHOD
    private void LoadList(final boolean loadMore, final String queryString,
                          final long recordId) {
        // The filter is prefixed with WHERE and passed to queryStatementAll along with the paging
        // column, the cursor id and descending RecordId order.
        String query = "  WHERE " + queryString;
        MCheckListSHN2[] listValues = repo.getAllWithColumnTableName(" * "
                , queryStatementAll(loadMore, query, "MCheckListSHN2.RecordId",
                        recordId, " ", " MCheckListSHN2.RecordId DESC ")
                , MCheckListSHN2[].class);
        // Paging appends rows to the current list. A reload swaps in a new list and is the only
        // case that updates the no-record message.
        if (loadMore) {
            visitListArray.addAll(new ArrayList<>(Arrays.asList(listValues)));
        } else {
            visitListArray.clear();
            visitListArray = new ArrayList<>(Arrays.asList(listValues));
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
        }
        // A reload always hands the adapter the new list, even when it is empty; an append with
        // zero rows leaves the adapter as it is.
        if (!loadMore || visitListArray.size() > 0) {
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }
        // Clears the inherited isLoading flag once the rows have been applied, so another page can
        // be requested.
        isLoading = false;
    }
    //endregion

    //region | EXTERNAL METHOD
    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.list_page_menu;
    }

    @Override
    protected void onOptionsItemClick(MenuItem menuItem) {
        // The prerequisites are checked in the order User, UserDesignation, Component. The first
        // one missing opens a dialog that leads to SettingsActivity, and no fetch happens.
        if (menuItem.getItemId() == R.id.action_download) {
            if (alreadyDownload("User")) {
                if (alreadyDownload("UserDesignation")) {
                    if (alreadyDownload("Component")) {
                        // The fetch receives the unsynced row count, the table name, the geo
                        // packet built from the current split geo code, and both repositories.
                        dt.api.fetch(repo.getNotSyncDataCount(), "MCheckListSHN2", 100, R.string.checklist_sub_title_shn_2, dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()),
                                new Repository[]{repo,repoSteps});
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
    //endregion

    //region | DEFAULT OVERRIDE METHODS | ON START, ON STOP REGISTER OR UNREGISTER
    @Override
    protected void onStart() {
        super.onStart();
        // The FetchData receiver is registered only while the screen is visible; onStop
        // unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("FetchData"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity instead of the default back behaviour.
        dt.activity.call(MainActivity.class, "");
    }
    //endregion
}
