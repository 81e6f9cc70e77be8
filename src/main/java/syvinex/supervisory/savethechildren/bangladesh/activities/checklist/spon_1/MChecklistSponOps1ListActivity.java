/*
 * Lists MCheckListSponOps1 checklist records from the local database, newest first. It loads more
 * rows as the user scrolls, searches and filters through a VisitDateSearchPanel, lets the user
 * swipe to delete a record that has no server id, and offers a download action that fetches
 * records from the server. LoadList is the single path that reads the repository and refreshes
 * visitListArray and the adapter; the search callbacks, the scroll listener and the FetchData
 * broadcast all go through it. InitRecycler must run before the first LoadList, because LoadList
 * uses recordListAdapter, which only InitRecycler assigns.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.spon_1;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_spon_1.MCheckListSponOps1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_spon_1.MCheckListSponOps1Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MChecklistSponOps1ListActivity extends BaseActivity<MCheckListSponOps1> {

    ArrayList<MCheckListSponOps1> visitListArray = new ArrayList<>();
    LinkAdapter<MCheckListSponOps1> recordListAdapter;
    Repository<MCheckListSponOps1> repo = new Repository<>(this, new MCheckListSponOps1());
    /**
     * Step rows are kept apart from their parent records and joined to them by RecordId, so
     * deletes and downloads have to handle both repositories together.
     */
    Repository<MCheckListSponOps1Steps> repoSteps = new Repository<>(this, new MCheckListSponOps1Steps());

    /**
     * Set while a search or filter condition is active, so that scroll paging keeps using
     * sqlStatement instead of loading unfiltered rows.
     */
    boolean searching = false;
    VisitDateSearchPanel searchPanel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mcheck_list_spon1_list);
        super.register(MChecklistSponOps1ListActivity.this, R.string.checklist_sub_title_spon1);
        searchPanel = new VisitDateSearchPanel(dt, this.geoManager);
        searchPanel.setPanelListener(new VisitDateSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String statement) {
                searching = true;
                sqlStatement = statement;
                LoadList(false, statement, 0);
            }

            @Override
            public void onFilterSearchClick(String statement) {
                searching = true;
                sqlStatement = statement;
                LoadList(false, statement, 0);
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
        // The panel is given the table and its qualified Status and UserId columns; the statements
        // it returns are used as the WHERE condition in LoadList.
        searchPanel.initSearchPanel("MCheckListSponOps1","MCheckListSponOps1.Status","MCheckListSponOps1.UserId");
        InitRecycler();
        LoadList(false, "", 0);
        super.ListManager(recordListAdapter, dt.ui.listView.itemList.recyclerView).setListManagerListener(new onCustomListManagerCalled() {
            @Override
            public void onScroll() {
                // Pages by the RecordId of the last row already loaded. With rows ordered by
                // RecordId descending, a list ending at RecordId 40 asks for the page that follows
                // 40.
                if (searching)
                    LoadList(true, sqlStatement, visitListArray.get(visitListArray.size() - 1).getRecordId());
                else
                    LoadList(true, "", visitListArray.get(visitListArray.size() - 1).getRecordId());
            }
        });

        super.initOnlyBroadCast(true, true, new OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String intentAction, String bundleString, String messages, boolean dataLoadFailed, String alertMsg) {
                if (intentAction.equals("FetchData")) {
                    searching = false;
                    LoadList(false, "", 0);
                    // After a failed fetch, the FetchHistory entries whose TableName is the record
                    // class's simple name ("MCheckListSponOps1") are removed.
                    if (dataLoadFailed) new Repository<>(dt.c, new FetchHistory())
                            .removeAll(" TableName = '" + repo.object.getClass().getSimpleName() + "' ");
                }
            }
        });

        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String DistrictCode, String UpazilaCode, String UnionCode, String StCode) {
                // Each geo change is saved through saveGeoInPref, and the check below reads it
                // back the next time the screen is created.
                saveGeoInPref();
            }
        });
        // A saved geo selection is restored only when a DistrictCode has been stored.
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));
        }
    }

    public void InitRecycler() {
        dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray, R.layout.adapter_recycler_style_spon1, R.id.deleteRec, 1, R.drawable.ic_action_ad);
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object adapterObject, int indexPos) {
                // Opens the edit screen with the tapped record's RecordId as a string;
                // addNewRecord passes an empty string in its place.
                dt.activity.call(MChecklistSponOps1Activity.class, Long.toString(((MCheckListSponOps1) adapterObject).getRecordId()));
            }
        });

        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int indexPos) {
                MCheckListSponOps1 MCheckListSponOps1 = visitListArray.get(indexPos);

                // Records already on the server cannot be deleted locally
                if (MCheckListSponOps1.getServerRecordId() > 0)
                {
                    return false;
                }
                else
                {
                    // A local-only record is removed from the visible list, from the record table,
                    // and with every step row that shares its RecordId, so no orphaned steps
                    // remain.
                    visitListArray.remove(indexPos);
                    repo.remove("RecordId = " + MCheckListSponOps1.getRecordId(), null);

                    repoSteps.removeAll("RecordId = " + MCheckListSponOps1.getRecordId());

                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
                    // Returning true accepts the swipe; the false branch above leaves the row
                    // where it is.
                    return true;
                }
            }
        });
        // Keeps a reference to the adapter the item list created, for LoadList and the list
        // manager to use.
        recordListAdapter = dt.ui.listView.itemList.adapter;
    }

    public void addNewRecord(View v) {
        dt.activity.call(MChecklistSponOps1Activity.class, "");
    }

    private void LoadList(boolean isFromScroll, String statement, long lastItemId) {
        // The caller's condition is always prefixed with WHERE before queryStatementAll builds the
        // full query from it.
        statement = "  WHERE " + statement;

        MCheckListSponOps1[] collection = repo.getAllWithColumnTableName(" * ", queryStatementAll(isFromScroll, statement,
                "MCheckListSponOps1.RecordId", lastItemId, " ", " MCheckListSponOps1.RecordId DESC "), MCheckListSponOps1[].class);

        // A scroll load appends the next page; any other load replaces the whole list and updates
        // the empty-list message.
        if (isFromScroll) visitListArray.addAll(new ArrayList<>(Arrays.asList(collection)));
        else {
            visitListArray.clear();
            // The field is given a new list object rather than refilled, so the adapter still
            // holds the old one until setItems below hands it over.
            visitListArray = new ArrayList<>(Arrays.asList(collection));
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
        }
        // A reload always hands the adapter the new list, even when it is empty; an append with
        // zero rows leaves the adapter as it is.
        if (!isFromScroll || visitListArray.size() > 0) {
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }

        // Clears the inherited loading flag once the rows are in place.
        isLoading = false;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_download) {

            // User, UserDesignation and Component data must all be downloaded first. They are
            // checked in that order, so only the first one missing is reported, through a dialog
            // that leads to SettingsActivity.
            if (alreadyDownload("User")) {
                if (alreadyDownload("UserDesignation")) {
                    if (alreadyDownload("Component")) {
                        // The fetch gets the count of unsynced local records, the table name, the
                        // split geo codes packed for the request, and both repositories, so
                        // records and steps arrive together.
                        dt.api.fetch(repo.getNotSyncDataCount(), "MCheckListSponOps1", 100, R.string.checklist_sub_title_spon1, dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()), repo, repoSteps);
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
        // The FetchData receiver is registered only between onStart and onStop, so results that
        // arrive while the screen is stopped do not reload the list.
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

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.list_page_menu;
    }

}
