/*
 * Shows the locally stored MNCHN-1 checklist visits newest first, and lets the user filter them by
 * date or geo, load more on scroll, swipe away unsynced visits and start a fetch from the server.
 * onCreate wires things in a fixed order: the search panel, then InitRecycler, which assigns
 * recordListAdapter, then the first LoadList, which needs that adapter, then the scroll pager and
 * the broadcast handler. The searching flag and the inherited sqlStatement are shared by the panel
 * callbacks, the pager and the fetch handler, so later pages keep the active filter. Each full
 * reload replaces visitListArray and hands it to the adapter again.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.mnchn_1;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_1.MCheckListMNCHN1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_1.MCheckListMNCHN1Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MChecklistMNCHN1ListActivity extends BaseActivity<MCheckListMNCHN1> {
    /**
     * Rows behind the recycler, kept in RecordId DESC order; LoadList may swap in a new list
     * object, so code reads this field each time instead of keeping its own reference.
     */
    ArrayList<MCheckListMNCHN1> visitListArray = new ArrayList<>();
    LinkAdapter<MCheckListMNCHN1> recordListAdapter;
    Repository<MCheckListMNCHN1> repo=new Repository(this, new MCheckListMNCHN1());
    /**
     * Step rows carry their visit's RecordId, which is how the swipe delete finds and removes them
     * together with the visit.
     */
    Repository<MCheckListMNCHN1Steps> repoSteps=new Repository(this, new MCheckListMNCHN1Steps());
    VisitDateSearchPanel searchPanel;
    /**
     * True while a panel search is active; the pager then reuses sqlStatement, otherwise it pages
     * the unfiltered list.
     */
    boolean searching=false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_register_date_search);
        super.register(
                MChecklistMNCHN1ListActivity.this,
                R.string.checklist_sub_title_mnchn_1);

        //Search panel init
        searchPanel=new VisitDateSearchPanel(dt,geoManager);
        // initilaize search panel
        searchPanel.setPanelListener(new VisitDateSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String pSql) {
                // Keeping the condition in sqlStatement lets onScroll fetch later pages under the
                // same filter.
                searching = true; sqlStatement= pSql;
                LoadList(false,pSql,0);
            }

            @Override
            public void onFilterSearchClick(String pSql) {
                searching = true; sqlStatement= pSql;
                LoadList(false,pSql,0);
            }

            @Override
            public void onRefreshClick() {
                // Refresh clears both the flag and the stored condition, so the reload and every
                // later page run unfiltered.
                searching = false;sqlStatement="";
                LoadList(false,"",0);
            }

            @Override
            public void onGeoClick() {
                inflateGeo(false);
            }
        });
        searchPanel.initSearchPanel("MCheckListMNCHN1","MCheckListMNCHN1.Status","MCheckListMNCHN1.UserId");

        // InitRecycler has to run first because it assigns recordListAdapter, which LoadList and
        // ListManager both use.
        InitRecycler();
        LoadList(false,"",0);
        super.ListManager(recordListAdapter,dt.ui.listView.itemList.recyclerView)
                .setListManagerListener(new BaseActivity.onCustomListManagerCalled()  {
                    @Override
                    public void onScroll() {
                        // The list is sorted by RecordId DESC, so its last element holds the
                        // smallest id loaded so far; with ids 50 down to 41 shown, 41 is passed as
                        // lastid.
                        if(searching)
                            LoadList(true,sqlStatement,visitListArray.get(visitListArray.size()-1).getRecordId());
                        else
                            LoadList(true,"",visitListArray.get(visitListArray.size()-1).getRecordId());
                    }
                });

        // Handles the "FetchData" broadcast that onStart registers for; after a fetch any search
        // is dropped and the list reloads from the first page.
        super.initOnlyBroadCast(true,true, (action, json, status, clearHistory, message) -> {
            if(action.equals("FetchData"))
            {
                searching = false;sqlStatement="";
                LoadList(false,"",0);
                // When the broadcast asks for it, FetchHistory rows whose TableName equals the
                // model's simple class name, "MCheckListMNCHN1", are deleted.
                if(clearHistory)
                    new Repository<>(dt.c, new FetchHistory()).removeAll(" TableName = '"+repo.object.getClass().getSimpleName()+"' ");
            }

        });
        super.onGeoCodeChange(new BaseActivity.onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String districtCode, String upazilaCode, String unionCode, String villageCode) {
                // Stores the chosen district, upazila, union and village in prefs so the next
                // onCreate can restore them below.
                saveGeoInPref();
            }
        });

        // The saved geo is restored only when a district code was stored.
        if(!TextUtils.isEmpty(dt.pref.getString("DistrictCode")))
            super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));
    }

    public void InitRecycler(){
        dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray
                , R.layout.adapter_recycler_style_mnchn1,
                R.id.deleteRec,1,R.drawable.ic_action_ad);
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object objModel, int position) {
                // Opens the detail form, passing the tapped visit's RecordId as a string.
                dt.activity.call(MChecklistMNCHN1Activity.class, Long.toString(((MCheckListMNCHN1 )objModel).getRecordId()));
            }

        });
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                // Returned as true only when the visit was deleted; a synced visit is left as it
                // is and false is returned.
                boolean isNotCallDetail=false;
                    MCheckListMNCHN1 mnchn=visitListArray.get(position);
                    // only records not yet synced to the server can be deleted locally
                    if(mnchn.getServerRecordId()<=0)
                    {
                        visitListArray.remove(position);
                        // The visit row and all of its step rows are removed by the same RecordId
                        // before the adapter is told the list changed.
                        repo.remove("RecordId = " + mnchn.getRecordId(), null);
                        repoSteps.removeAll( "RecordId = " + mnchn.getRecordId());
                        dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                        dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray,R.id.mRecylerView,R.id.mNoDataMessage);
                        isNotCallDetail=true;
                    }

                return isNotCallDetail;
            }
        });

        recordListAdapter =  dt.ui.listView.itemList.adapter;
    }

    public void addNewRecord(View v){
        // A blank form (empty id) opens only after this table has been fetched at least once;
        // otherwise a warning asks for a fetch.
        if(alreadyDownload("MCheckListMNCHN1"))
            dt.activity.call(MChecklistMNCHN1Activity.class, "");
        else dt.alert.showWarningWithOneButton(dt.gStr(R.string.fetch_request_text));
    }
    //load data list with search function
    private void LoadList(boolean loadMore, String statement, long lastid){
        // Every query gets a WHERE prefix; statement is the panel's condition, or the empty string
        // after a refresh.
        String pendingQuery = "  WHERE "+statement;
        MCheckListMNCHN1[] visitArray = repo.getAllWithColumnTableName(" * "
                , queryStatementAll(loadMore,pendingQuery,"MCheckListMNCHN1.RecordId",lastid," "," MCheckListMNCHN1.RecordId DESC ")
                ,MCheckListMNCHN1[].class);
        // Appending adds the page to the current list; a reload clears the old object and builds a
        // new one, which is why the adapter must receive it again below.
        if(loadMore) visitListArray.addAll(new ArrayList<>(Arrays.asList(visitArray)));
        else { visitListArray.clear(); visitListArray = new ArrayList<>(Arrays.asList(visitArray));
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray,R.id.mRecylerView,R.id.mNoDataMessage);}
        // A reload always hands the adapter the new list, even when it is empty; an append with
        // zero rows leaves the adapter as it is.
        if(!loadMore || visitListArray.size()>0){ recordListAdapter.setItems(visitListArray);recordListAdapter.notifyDataSetChanged(); }
        // Resets the inherited isLoading flag once the rows are in place, on reloads and appends
        // alike.
        isLoading = false;
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.list_page_menu;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_download)
        {
            // Fetching needs User, UserDesignation and Component data downloaded, checked in that
            // order; the first one missing opens a dialog that leads to SettingsActivity.
            if(alreadyDownload("User"))
            {
                if (alreadyDownload("UserDesignation"))
                {
                    if (alreadyDownload("Component"))
                    {
                        // The request carries the number of unsynced local visits, a geo packet
                        // built from the current split geo code, and both repositories.
                        dt.api.fetch(repo.getNotSyncDataCount(),"MCheckListMNCHN1",100,R.string.checklist_sub_title_mnchn_1,
                                dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()),repo,repoSteps);
                    }
                    else dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadComponentInfo), SettingsActivity.class);

                }
                else dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadDesignationInfo), SettingsActivity.class);
            }
            else dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadColleagueInfo), SettingsActivity.class);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so the receiver listens only while the
        // activity is visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("FetchData"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back opens MainActivity instead of the default back behaviour.
        dt.activity.call(MainActivity.class, "");
    }
}
