/*
 * Shows a paged, searchable list of ECCD-3 checklist records from the local repository, where the
 * user can open, add, swipe-delete or fetch them. The search panel callbacks set the shared
 * `searching` flag and `sqlStatement`, which `LoadList` and the scroll handler both read, so later
 * pages keep the same filter. `LoadList` either replaces `visitListArray` or appends to it after
 * the last shown RecordId, then hands the list to `recordListAdapter`. `InitRecycler` must assign
 * that adapter before the first `LoadList` in `onCreate`. A FetchData local broadcast, received
 * only between `onStart` and `onStop`, drops any search and reloads the list.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.eccd_3;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_3.MCheckListECCD3;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_3.MCheckListECCD3Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MCheckListECCD3ListActivity extends BaseActivity<MCheckListECCD3>{

    /**
     * LoadList puts a new list instance here on each reload, so the list is passed to the adapter
     * again through setItems rather than relying on the reference bound in InitRecycler.
     */
    ArrayList<MCheckListECCD3> visitListArray = new ArrayList<>();
    Repository<MCheckListECCD3> repo = new Repository<MCheckListECCD3>(this, new MCheckListECCD3());
    /**
     * Step rows are tied to their header by RecordId; this repository is cleared along with repo
     * on swipe and is passed to the fetch call too.
     */
    Repository<MCheckListECCD3Steps> repoSteps = new Repository<MCheckListECCD3Steps>(this, new MCheckListECCD3Steps());
    LinkAdapter<MCheckListECCD3> recordListAdapter;

    //search condition
    VisitDateSearchPanel searchPanel;
    /**
     * True while a search or filter condition is active; the scroll handler uses it to decide
     * whether the next page reuses sqlStatement.
     */
    boolean searching = false;


    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.list_page_menu;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_register_date_search);

        super.register(this, R.string.checklist_sub_title_eccd_3);


        //search panel initialize
        searchPanel = new VisitDateSearchPanel(dt, geoManager);

        //To get search result
        searchPanel.setPanelListener(new VisitDateSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String state) {

                // Search and filter both store the condition in sqlStatement so scrolling pages
                // through the same result; isNext false with lastItem 0 builds a fresh list.
                searching = true;
                sqlStatement = state;
                LoadList(false, state, 0);
            }

            @Override
            public void onFilterSearchClick(String state) {

                searching = true;
                sqlStatement = state;
                LoadList(false, state, 0);
            }

            @Override
            public void onRefreshClick() {
                // Refresh clears the condition; LoadList still prefixes WHERE and passes the empty
                // condition along as it is.
                searching = false;
                sqlStatement = "";
                LoadList(false, "", 0);
            }

            @Override
            public void onGeoClick() {

                inflateGeo(false);
            }
        });

        //search panel init
        searchPanel.initSearchPanel("MCheckListECCD3", "MCheckListECCD3.Status", "MCheckListECCD3.UserId");

        // initialize adapter
        InitRecycler();

        //Load first time records
        LoadList(false, "", 0);


        // load the next page of records when the list is scrolled
        super.ListManager(recordListAdapter, dt.ui.listView.itemList.recyclerView).setListManagerListener(new onCustomListManagerCalled() {
            @Override
            public void onScroll() {
                if (searching) {
                    // Rows are sorted by RecordId descending, so the last shown row holds the
                    // smallest id shown and is passed as the page boundary.
                    LoadList(true, sqlStatement, visitListArray.get(visitListArray.size() - 1).getRecordId());
                } else {
                    LoadList(true, "", visitListArray.get(visitListArray.size() - 1).getRecordId());
                }
            }
        });


        // reload the list when a data fetch broadcast arrives
        super.initOnlyBroadCast(true, true, new OnBroadcastReceivedListener() {

            @Override
            public void notifyAfterReceived(String extra, String extra1, String serverisNewServer, boolean extra3,
                                            String extra4) {
                // Only FetchData broadcasts act here; searching is cleared so the reloaded list is
                // unfiltered.
                if (extra.equals("FetchData")) {

                    searching = false;
                    LoadList(false, "", 0);

                    // When extra3 is true, FetchHistory rows whose TableName equals the model's
                    // simple class name, MCheckListECCD3, are deleted.
                    if (extra3) {
                        //removing cached history
                        new Repository<FetchHistory>(dt.c, new FetchHistory())
                                .removeAll(" TableName = '" + repo.object.getClass().getSimpleName() + "' ");
                    }
                }
            }
        });

        // on district/upazilla/union/village select from geo call this event
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String DistrictCode, String UpazilaCode,
                                        String UnionCode, String VillageCode) {

                // Saving the chosen geo codes lets the check at the end of onCreate restore them
                // the next time the screen opens.
                saveGeoInPref();
            }
        });


        // Saved geo codes are restored only when a district code was stored; the other codes are
        // passed as read, even if empty.
        if ( !TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {

            setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"),
                    dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));
        }
    }


    public void InitRecycler()
    {
        // Binds visitListArray to the RecyclerView with the row layout, the delete view id and its
        // icon.
        dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray, R.layout.adapter_recycler_list_eccd3,
                R.id.deleteRec, 1, R.drawable.ic_action_ad);

        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object objects, int selectedPosition) {

                // open the record in the detail activity by its record id
                dt.activity.call(MCheckListECCD3Activity.class, Long.toString(((MCheckListECCD3) objects).getRecordId()));

            }
        });

        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {

                MCheckListECCD3 childBirth = visitListArray.get(position);

                // Only records without a server id (zero or less) can be swiped away: the row goes
                // from the list, the header table and the step table by RecordId, then the view
                // and the no-record message refresh. Synced records return false and stay in
                // place.
                if (childBirth.getServerRecordId() <= 0) {

                    visitListArray.remove(position);
                    repo.remove("RecordId = " + childBirth.getRecordId(), null);
                    repoSteps.removeAll("RecordId = " + childBirth.getRecordId());
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);

                    return true;
                }
                return false;
            }
        });

        //Have to initialize 'recordListAdapter' variable
        recordListAdapter = (LinkAdapter<MCheckListECCD3>) dt.ui.listView.itemList.adapter;
    }


    //call from xml
    public void addNewRecord(View v) {
        // Adding is allowed only after MCheckListECCD3 data has been downloaded; an empty id is
        // passed instead of a RecordId.
        if (alreadyDownload("MCheckListECCD3")) {
            dt.activity.call(MCheckListECCD3Activity.class, "");
        } else {
            dt.alert.showWarningWithOneButton(dt.gStr(R.string.fetch_request_text));
        }
    }




    private void LoadList(boolean isNext, String condition, long lastItem){

        String where = "  WHERE " + condition;

        // Selects all columns, ordered by RecordId descending, with lastItem marking where the
        // next page starts when isNext is true.
        MCheckListECCD3[] datas = repo.getAllWithColumnTableName(" * ",
                queryStatementAll(isNext, where, "MCheckListECCD3.RecordId", lastItem," ",
                        " MCheckListECCD3.RecordId DESC "), MCheckListECCD3[].class);

        // Paging appends rows; a reset replaces the list, and only a reset updates the no-record
        // message.
        if (isNext)
            visitListArray.addAll(new ArrayList<>(Arrays.asList(datas)));
        else {
            visitListArray.clear();
            // Clearing before reassigning also empties the old instance, which the adapter may
            // still hold until setItems below.
            visitListArray = new ArrayList<>(Arrays.asList(datas));

            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
        }

        // A reload always hands the adapter the new list, even when it is empty; an append with
        // zero rows leaves the adapter as it is.
        if (!isNext || visitListArray.size() > 0) {
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }

        // Clears the inherited isLoading flag once the page is in place.
        isLoading = false;
    }




    @Override
    protected void onOptionsItemClick(MenuItem item) {

        // Fetching needs User, UserDesignation and Component to be downloaded, checked in that
        // order; the first one missing opens a dialog leading to SettingsActivity with its own
        // message.
        if (item.getItemId() == R.id.action_download) {

            if (alreadyDownload("User")) {

                if (alreadyDownload("UserDesignation")) {

                    if (alreadyDownload("Component")) {

                        // Passes the unsynced record count, the table name, a value of 100, the
                        // subtitle, a geo packet built from the split geo code, and both
                        // repositories.
                        dt.api.fetch(repo.getNotSyncDataCount(), "MCheckListECCD3",
                                100, R.string.checklist_sub_title_eccd_3,
                                (dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode())), repo, repoSteps);

                    } else{
                        dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadComponentInfo),
                                SettingsActivity.class);
                    }

                } else{
                    dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadDesignationInfo),
                            SettingsActivity.class);
                }


            } else {
                dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadColleagueInfo),
                        SettingsActivity.class);
            }
        }
    }



    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is registered only while the activity is started and is paired with the
        // unregister in onStop.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver,new IntentFilter("FetchData"));
    }


    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity through dt.activity.call instead of the default back
        // behaviour.
        dt.activity.call(MainActivity.class, "");
    }



}
