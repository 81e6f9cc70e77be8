/*
 * Shows the locally stored BE-4 checklist visits as a paged list, newest first, with search,
 * swipe-to-delete for records not yet on the server, and a download action that pulls records from
 * the server. onCreate wires the search panel, the recycler, scroll paging and the broadcast
 * handler. Every path that changes the query ends in LoadList, which reads one page from the
 * repository ordered by RecordId descending and either replaces or extends visitListArray. The
 * shared fields searching and sqlStatement keep the active filter, so scroll paging continues with
 * the same query, and a "FetchData" local broadcast reloads the list after a download.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_4;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_4.MCheckListBE4;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_4.MCheckListBE4Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MCheckListBE4ListActivity extends BaseActivity<MCheckListBE4> {

    // -----------------------------------------------------------------------------------------------------
    // Declaration --> Variables
    // -----------------------------------------------------------------------------------------------------
    // 1. Use to declare often use variable for class
    ArrayList<MCheckListBE4> visitListArray = new ArrayList<>();
    LinkAdapter<MCheckListBE4> recordListAdapter;
    /**
     * Header rows live here and their step rows in repoSteps, linked by the same RecordId; a swipe
     * deletes from both, and the download fills both.
     */
    Repository<MCheckListBE4> repo = new Repository<>(this, new MCheckListBE4());
    Repository<MCheckListBE4Steps> repoSteps = new Repository<>(this, new MCheckListBE4Steps());
    VisitDateSearchPanel searchPanel;
    /**
     * True while a search or filter query is active; onScroll uses it to choose between
     * sqlStatement and an unfiltered page.
     */
    boolean searching = false;

    // -----------------------------------------------------------------------------------------------------
    // LifeCycle --> Starting of onCreate Function
    // -----------------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcheck_list_be4_list);
        super.register(this,R.string.checklist_sub_title_be_4);

        searchPanel = new VisitDateSearchPanel(dt, geoManager);
        searchPanel.setPanelListener(new VisitDateSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String searchQuery) {
                searching = true;
                // The query is stored so that later scroll pages go through the same filtered
                // result.
                sqlStatement = searchQuery;
                LoadList(false, searchQuery, 0);
            }

            @Override
            public void onFilterSearchClick(String searchQuery) {
                searching = true;
                sqlStatement = searchQuery;
                LoadList(false, searchQuery, 0);
            }

            @Override
            public void onRefreshClick() {
                searching = false;
                // Refresh clears both the flag and the stored query, then reloads the first page
                // unfiltered.
                sqlStatement = "";
                LoadList(false,"",0);
            }

            @Override
            public void onGeoClick() {
                inflateGeo(false);
            }
        });
        // The panel gets the table name and the table-qualified Status and UserId column names;
        // the query text it hands back is later placed after WHERE in LoadList.
        searchPanel.initSearchPanel("MCheckListBE4", "MCheckListBE4.Status", "MCheckListBE4.UserId");

        // InitRecycler has to run before LoadList, because LoadList calls
        // recordListAdapter.setItems and the adapter is only assigned at the end of InitRecycler.
        InitRecycler();
        LoadList(false,"",0);
        super.ListManager(recordListAdapter,dt.ui.listView.itemList.recyclerView).setListManagerListener(new onCustomListManagerCalled() {
            @Override
            public void onScroll() {
                if (searching) {
                    // The RecordId of the last shown row is the paging cursor; with RecordId DESC
                    // ordering, if the last row is 120 the next page asks for rows past 120.
                    LoadList(true, sqlStatement, visitListArray.get(visitListArray.size() - 1).getRecordId());
                } else {
                    LoadList(true, "", visitListArray.get(visitListArray.size() - 1).getRecordId());
                }
            }
        });
        super.initOnlyBroadCast(true, true, new OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String context, String type, String desc, boolean extra_b1, String extra_s1) {
                // Only "FetchData" broadcasts are handled; any search is dropped and the first
                // page is reloaded.
                if (context.equals("FetchData")) {
                    searching = false;
                    LoadList(false,"",0);
                    // When the flag is set, the FetchHistory rows whose TableName equals the
                    // simple class name "MCheckListBE4" are removed.
                    if (extra_b1) {
                        Repository<FetchHistory> fhRepo = new Repository<>(dt.c, new FetchHistory());
                        fhRepo.removeAll(" TableName = '" + repo.object.getClass().getSimpleName() + "' ");
                    }
                }
            }
        });

        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String districtCode, String upazilaCode, String unionCode, String mouzaCode) {
                // Each geo change is written to preferences so it can be restored when the screen
                // next opens.
                saveGeoInPref();
            }
        });
        // The saved geo selection is restored only if a district code was stored; the other levels
        // are read as they are.
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"),dt.pref.getString("RcNSchoolCode"));
        }
    }

    // -----------------------------------------------------------------------------------------------------
    // Initialization --> Initialization of control(or Views)
    // -----------------------------------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    public void InitRecycler() {
        dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray, R.layout.adapter_recycler_list_be_4, R.id.deleteRec, 1, R.drawable.ic_action_ad);
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object object, int index) {
                // A tap opens the detail screen with the record's RecordId passed as a string.
                dt.activity.call(MCheckListBE4Activity.class, Long.toString(((MCheckListBE4) object).getRecordId()));
            }
        });
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                MCheckListBE4 modelObj = visitListArray.get(position);
                // Only rows with ServerRecordId <= 0, never synced, can be swiped away; otherwise
                // false is returned and nothing is changed.
                if (modelObj.getServerRecordId() <= 0) {
                    // The row leaves the list, then the header row and all its step rows are
                    // deleted, then the adapter and empty-message view are refreshed.
                    visitListArray.remove(position);
                    repo.remove("RecordId = " + modelObj.getRecordId(), null);
                    repoSteps.removeAll("RecordId = " + modelObj.getRecordId());
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The adapter only exists after itemList.set has been called above.
        recordListAdapter = dt.ui.listView.itemList.adapter;
    }

    // -----------------------------------------------------------------------------------------------------
    // User Action --> User define function or triggered function by user action
    // -----------------------------------------------------------------------------------------------------

    public void addNewRecord(View v) {
        // A new record can only be added once this table has been downloaded; otherwise a warning
        // asks for a fetch.
        if (alreadyDownload("MCheckListBE4")) {
            dt.activity.call(MCheckListBE4Activity.class, "");
        } else {
            dt.alert.showWarningWithOneButton(dt.gStr(R.string.fetch_request_text));
        }
    }

    // -----------------------------------------------------------------------------------------------------
    // User Define --> Code define by user for local event generate
    // -----------------------------------------------------------------------------------------------------

    private void LoadList(boolean isNextPage, String statement, long lastPosition) {
        // The statement goes after WHERE and is passed to queryStatementAll together with the
        // RecordId cursor and the descending order.
        String where = "  WHERE " + statement;
        MCheckListBE4[] objArray = repo.getAllWithColumnTableName(" * ", queryStatementAll(isNextPage, where, "MCheckListBE4.RecordId", lastPosition, " ", " MCheckListBE4.RecordId DESC "), MCheckListBE4[].class);
        if (isNextPage) {
            // The next page is appended after the rows already shown.
            visitListArray.addAll(new ArrayList<>(Arrays.asList(objArray)));
        } else {
            visitListArray.clear();
            // The reload builds a fresh list; the adapter keeps pointing at the old one until
            // setItems below.
            visitListArray = new ArrayList<>(Arrays.asList(objArray));
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
        }
        // A reload always hands the adapter the new list, even when it is empty; an append with
        // zero rows leaves the adapter as it is.
        if (!isNextPage || visitListArray.size() > 0) {
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }
        // Reset so the list manager can ask for another page on the next scroll.
        isLoading = false;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        // A download needs User, UserDesignation and Component data first, checked in that order;
        // the first one missing opens a dialog that leads to SettingsActivity.
        if (item.getItemId() == R.id.action_download) {
            if (alreadyDownload("User")) {
                if (alreadyDownload("UserDesignation")) {
                    if (alreadyDownload("Component")) {
                        // The fetch gets the unsynced record count, the table name, a batch size
                        // of 100, the geo packet from the current split geo code, and both
                        // repositories to fill.
                        dt.api.fetch(repo.getNotSyncDataCount(), "MCheckListBE4", 100, R.string.checklist_sub_title_be_4, dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()), new Repository[]{repo, repoSteps});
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

    // -----------------------------------------------------------------------------------------------------
    // Intent Broadcast --> Intent broadcast receiver and function
    // -----------------------------------------------------------------------------------------------------

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is active only between onStart and onStop, so fetch broadcasts sent while
        // the screen is stopped are not handled here.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("FetchData"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }

    // -----------------------------------------------------------------------------------------------------
    // Exit --> Code to exit the current activity
    // -----------------------------------------------------------------------------------------------------

    @Override
    public void onBackPressed() {
        // Back always navigates to MainActivity instead of returning to the previous screen.
        dt.activity.call(MainActivity.class, "");
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.list_page_menu;
    }

}
