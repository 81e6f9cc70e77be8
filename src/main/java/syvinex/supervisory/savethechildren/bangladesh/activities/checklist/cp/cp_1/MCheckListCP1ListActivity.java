/*
 * Lists the locally stored CP1 checklist visits in a recycler view, newest RecordId first. It
 * supports search and filter from a date search panel, lazy paging on scroll, swipe-to-delete for
 * unsynced records and a server download action. LoadList is the single path that fills the list:
 * the panel callbacks, the scroll listener and the FetchData broadcast all call it, either
 * replacing or appending to visitListArray. The searching flag and the inherited sqlStatement
 * decide whether paging repeats the last search. The broadcast receiver is registered in onStart
 * and unregistered in onStop.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.cp.cp_1;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_1.MCheckListCP1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_1.MCheckListCP1Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MCheckListCP1ListActivity extends BaseActivity<MCheckListCP1> {

    //data
    ArrayList<MCheckListCP1> visitListArray = new ArrayList<>();
    /**
     * Holds the checklist header rows; repoSteps holds their step rows, linked by the same
     * RecordId, so a delete or a fetch touches both repositories.
     */
    Repository<MCheckListCP1> repo = new Repository(this, new MCheckListCP1());
    Repository<MCheckListCP1Steps> repoSteps = new Repository(this, new MCheckListCP1Steps());
    LinkAdapter<MCheckListCP1> recordListAdapter;
    /**
     * Set to true by a search or filter click and to false by a refresh or a FetchData broadcast;
     * onScroll reads it to decide whether the next page keeps the stored sqlStatement.
     */
    boolean searching = false;

    // users Search Panel
    VisitDateSearchPanel searchPanel;


    //*********************** Life Cycle Start ********************//

    @Override
    public void onCreate(Bundle mSIS) {

        super.onCreate(mSIS);
        setContentView(R.layout.activity_mcheck_list_cp1_list);
        register(this, R.string.checklist_sub_title_cp_1);


        // setup search panel
        searchPanel = new VisitDateSearchPanel(dt, geoManager);
        searchPanel.setPanelListener(new VisitDateSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String statement) {
                // Search and filter store the statement before loading, so later scroll pages
                // reuse the same condition instead of falling back to the full list.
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
                // Refresh drops both the flag and the stored statement, so paging afterwards is
                // unfiltered.
                searching = false;
                sqlStatement = "";
                LoadList(false, "", 0);
            }

            @Override
            public void onGeoClick() {
                inflateGeo(false);
            }
        });
        // call the search panel
        searchPanel.initSearchPanel("MCheckListCP1", "MCheckListCP1.Status", "MCheckListCP1.UserId");


        // set Adapter
        InitRecycler();

        // call LoadList
        LoadList(false, "", 0);


        // Lazy loading of further records on scroll
        ListManager(recordListAdapter, dt.ui.listView.itemList.recyclerView).setListManagerListener(new onCustomListManagerCalled() {
            @Override
            public void onScroll() {
                // The RecordId of the last loaded row is passed as visitId, which LoadList hands
                // to queryStatementAll as the anchor for the next page.
                if (searching)
                    LoadList(true, sqlStatement, (visitListArray.get(visitListArray.size() - 1).getRecordId()));
                else
                    LoadList(true, "", (visitListArray.get(visitListArray.size() - 1).getRecordId()));
            }
        });


        // init On broadcast method
        initOnlyBroadCast(true, true, new OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String DateFrom, String DateTo, String sql_filter, boolean syncNow, String requestValue) {
                // Only broadcasts whose DateFrom carries the "FetchData" marker reload the list,
                // and they always reload it unfiltered.
                if (DateFrom.equals("FetchData")) {
                    searching = false;
                    LoadList(false, "", 0);

                    // With syncNow, the FetchHistory rows whose TableName equals this model's
                    // simple class name, "MCheckListCP1", are deleted.
                    if (syncNow) {
                        // clear the fetch history of this table
                        new Repository<FetchHistory>(dt.c, new FetchHistory()).removeAll(" TableName = '" + repo.object.getClass().getSimpleName() + "' ");
                    }
                }
            }
        });
        // [onGeoChange Listener]
        onGeoCodeChange(new onGeoChangeListener() {
            // Any geo selection change is written to preferences; onCreate reads those values back
            // through setGeoValue when a DistrictCode is stored.
            @Override
            public void onGeoCodeChange(String DistCode, String UpaCode, String UnionCode, String word) {
                //save geocode in pref
                saveGeoInPref();
            }
        });
        //Set the list view with geo saved in pref
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode")))
            setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));
    }
    //*********************** Life Cycle End ********************//

    // Set up the record list
    public void InitRecycler() {
        // Binds visitListArray to the recycler with the row layout and its delete view. The
        // adapter created here is captured as recordListAdapter below.
        dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray, R.layout.adapter_recycler_style_be1, R.id.deleteRec, 1, R.drawable.ic_action_ad);

        // open the record on item click
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object fullObject, int position) {
                // Opens the detail screen with the RecordId as text; addNewRecord passes an empty
                // string instead.
                dt.activity.call(MCheckListCP1Activity.class, Long.toString(((MCheckListCP1) fullObject).getRecordId()));
            }
        });

        // swipe to delete an item
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                // The return value tells ItemList whether the swipe removed the row: true after
                // deleting, false for records that already have a server id.
                MCheckListCP1 model = visitListArray.get(position);
                // only records not yet synced can be removed
                if (model.getServerRecordId() <= 0) {
                    visitListArray.remove(position);// eliminating from list
                    // The header row is removed first, then every step row with the same RecordId,
                    // so no orphan steps remain locally.
                    repo.remove("RecordId = " + model.getRecordId(), null);
                    repoSteps.removeAll("RecordId = " + model.getRecordId());
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    // Toggles between the recycler and the no-data message when the last row is
                    // swiped away.
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
                    return true;
                } else
                    return false;
            }

        });
        // This must run before the first LoadList call in onCreate, because LoadList calls
        // setItems on this field.
        recordListAdapter = dt.ui.listView.itemList.adapter;
    }
    // click event for add button
    public void addNewRecord(View view) {
        //control , if the checklist data is not downloaded, a new record can't be added
        if (alreadyDownload("MCheckListCP1")) {
            // An empty id opens the detail screen as a new record; without a completed
            // MCheckListCP1 download, a warning is shown instead.
            dt.activity.call(MCheckListCP1Activity.class, "");
        } else {
            dt.alert.showWarningWithOneButton(dt.gStr(R.string.fetch_request_text));
        }
    }
    // load the list
    private void LoadList(boolean lazyLoading, String dropDownName, long visitId) {
        // The incoming fragment is prefixed with WHERE, and queryStatementAll receives it with the
        // RecordId column, the visitId anchor and a descending RecordId order.
        String sqlFinal = "  WHERE " + dropDownName;
        MCheckListCP1[] searchVisitData = repo.getAllWithColumnTableName(" * ", queryStatementAll(lazyLoading, sqlFinal, "MCheckListCP1.RecordId", visitId, " ", " MCheckListCP1.RecordId DESC "), MCheckListCP1[].class);

        // show list
        if (lazyLoading)
            visitListArray.addAll(new ArrayList<MCheckListCP1>(Arrays.asList(searchVisitData)));
        else {
            // A reload clears the old list, which the adapter may still hold, and then replaces
            // the field with a new list object, so the adapter must receive it through setItems
            // below.
            visitListArray.clear();
            visitListArray = new ArrayList<MCheckListCP1>(Arrays.asList(searchVisitData));
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
        }
        // A reload always hands the adapter the new list, even when it is empty; an append with
        // zero rows leaves the adapter as it is.
        if (!lazyLoading || visitListArray.size() > 0) {
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }
        // Clears the inherited loading flag after every load, whether it replaced the list or
        // appended to it.
        isLoading = false;
    }
    //Menu Item click listener
    @Override
    protected void onOptionsItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_download) {

            // Download is allowed only after User, UserDesignation and Component data are present,
            // checked in that order. The first missing one opens a dialog that leads to
            // SettingsActivity.
            if (alreadyDownload("User")) {
                if (alreadyDownload("UserDesignation")) {
                    if (alreadyDownload("Component")) {
                        // Sends the count of unsynced rows, the table name, 100, the screen title,
                        // the geo packet built from the current split geo code, and both
                        // repositories, so headers and steps are fetched together.
                        dt.api.fetch(repo.getNotSyncDataCount(), "MCheckListCP1", 100, R.string.checklist_sub_title_cp_1,
                                dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()),new Repository[]{repo, repoSteps});
                    } else {
                        dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadComponentInfo), SettingsActivity.class);
                    }
                } else
                    dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadDesignationInfo), SettingsActivity.class);
            } else {
                dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadColleagueInfo), SettingsActivity.class);
            }
        }
    }

    // Back navigates to the main screen
    @Override
    public void onBackPressed() {
        // Back always opens MainActivity rather than returning to the previous screen.
        dt.activity.call(MainActivity.class, "");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so FetchData broadcasts reach this screen only
        // while it is started.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("FetchData"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }

    @Override
    protected int onOptionsMenuInflate() {
        // Supplies the menu whose action_download item is handled in onOptionsItemClick.
        return R.menu.list_page_menu;
    }
}
