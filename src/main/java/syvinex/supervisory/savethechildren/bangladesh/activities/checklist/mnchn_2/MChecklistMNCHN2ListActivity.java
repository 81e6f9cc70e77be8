/*
 * Lists the locally saved MNCHN-2 checklist visits in descending RecordId order, with date and geo
 * search, paging on scroll, swipe deletion of visits not yet on the server, and a server download
 * from the menu. onCreate must set up the recycler before the first LoadList and the pager, since
 * InitRecycler is where recordListAdapter gets its value. The searching flag and the inherited
 * sqlStatement decide whether later pages and reloads carry the panel's condition, and the fetch
 * broadcast resets both. After a fetch the list is rebuilt from the first page and, on request,
 * the fetch history for this table is cleared.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.mnchn_2;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_2.MCheckListMNCHN2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_2.MCheckListMNCHN2Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MChecklistMNCHN2ListActivity extends BaseActivity<MCheckListMNCHN2> {
    /**
     * Backing list for the recycler in RecordId DESC order; a full reload replaces this object
     * rather than refilling it, so always read it through the field.
     */
    ArrayList<MCheckListMNCHN2> visitListArray = new ArrayList<>();
    LinkAdapter<MCheckListMNCHN2> recordListAdapter;
    Repository<MCheckListMNCHN2> repo=new Repository(this, new MCheckListMNCHN2());
    /**
     * Holds the step rows of each visit, linked by RecordId, so a visit can be deleted together
     * with its steps.
     */
    Repository<MCheckListMNCHN2Steps> repoSteps=new Repository(this, new MCheckListMNCHN2Steps());
    VisitDateSearchPanel searchPanel;
    /**
     * Set by a panel search and cleared by refresh or a fetch; the pager checks it to decide
     * whether to apply sqlStatement.
     */
    boolean searching=false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_register_date_search);
        super.register(
                MChecklistMNCHN2ListActivity.this,
                R.string.checklist_sub_title_mnchn_2);

        searchPanel = new VisitDateSearchPanel(dt, geoManager);

        searchPanel.setPanelListener(new VisitDateSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String pSql) {
                // The condition is kept in sqlStatement as well, so scrolling loads further pages
                // with the same filter.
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
                // Dropping the flag and the stored condition makes this reload, and the pages
                // after it, unfiltered.
                searching = false;sqlStatement="";
                LoadList(false,"",0);
            }

            @Override
            public void onGeoClick() {
                inflateGeo(false);
            }
        });
        searchPanel.initSearchPanel("MCheckListMNCHN2","MCheckListMNCHN2.Status","MCheckListMNCHN2.UserId");

        // Order matters: InitRecycler assigns recordListAdapter, and both LoadList and ListManager
        // use it.
        InitRecycler();
        LoadList(false,"",0);
        super.ListManager(recordListAdapter,dt.ui.listView.itemList.recyclerView)
                .setListManagerListener(new BaseActivity.onCustomListManagerCalled()  {
                    @Override
                    public void onScroll() {
                        // Rows are ordered by RecordId DESC, so the last one has the lowest id on
                        // screen; if ids 120 to 101 are loaded, 101 becomes lastid.
                        if(searching)
                            LoadList(true,sqlStatement,visitListArray.get(visitListArray.size()-1).getRecordId());
                        else
                            LoadList(true,"",visitListArray.get(visitListArray.size()-1).getRecordId());
                    }
                });

        // Reacts to the "FetchData" broadcast registered in onStart; fetched data replaces any
        // search result with a fresh first page.
        super.initOnlyBroadCast(true,true, (action, json, status, clearHistory, message) -> {
            if(action.equals("FetchData"))
            {
                searching = false;sqlStatement="";
                LoadList(false,"",0);
                // If clearHistory is set, FetchHistory rows for this table, named by the model's
                // simple class name "MCheckListMNCHN2", are removed.
                if(clearHistory)
                    new Repository<>(dt.c, new FetchHistory()).removeAll(" TableName = '"+repo.object.getClass().getSimpleName()+"' ");
            }
        });
        super.onGeoCodeChange(new BaseActivity.onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String districtCode, String upazilaCode, String unionCode, String villageCode) {
                // Persists the selected geo levels so the check below can reapply them on the next
                // onCreate.
                saveGeoInPref();
            }
        });

        // Geo values are reapplied only if a district code was saved earlier.
        if(!TextUtils.isEmpty(dt.pref.getString("DistrictCode")))
            super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));
    }

    public void InitRecycler(){
        dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray
                , R.layout.adapter_recycler_style_mnchn2,
                R.id.deleteRec,1,R.drawable.ic_action_ad);
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object objModel, int position) {
                // The tapped visit's RecordId is passed as a string to open it in the form.
                dt.activity.call(MChecklistMNCHN2Activity.class, Long.toString(((MCheckListMNCHN2 )objModel).getRecordId()));
            }

        });
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                // Becomes true only when the swiped visit is deleted; for a synced visit nothing
                // is removed and false is returned.
                boolean isNotCallDetail=false;
                    MCheckListMNCHN2 mnchn=visitListArray.get(position);
                    // only records not yet synced to the server can be deleted locally
                    if(mnchn.getServerRecordId()<=0)
                    {
                        visitListArray.remove(position);
                        // Removes the visit and every step row sharing its RecordId, then
                        // refreshes the adapter and the empty-list message.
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
        // The form opens empty (no id) only once this table has been fetched; otherwise the user
        // is warned to fetch first.
        if(alreadyDownload("MCheckListMNCHN2"))
            dt.activity.call(MChecklistMNCHN2Activity.class, "");
        else dt.alert.showWarningWithOneButton(dt.gStr(R.string.fetch_request_text));
    }

    private void LoadList(boolean loadMore, String statement, long lastid){
        // statement is the panel's condition or the empty string after a refresh; it is always
        // placed after a WHERE prefix.
        String pendingQuery = "  WHERE "+statement;
        MCheckListMNCHN2[] visitArray = repo.getAllWithColumnTableName(" * "
                , queryStatementAll(loadMore,pendingQuery,"MCheckListMNCHN2.RecordId",lastid," "," MCheckListMNCHN2.RecordId DESC ")
                ,MCheckListMNCHN2[].class);
        // An append extends the current list in place; a reload clears the old list and creates a
        // new one, so the adapter has to receive it again below.
        if(loadMore) visitListArray.addAll(new ArrayList<>(Arrays.asList(visitArray)));
        else { visitListArray.clear(); visitListArray = new ArrayList<>(Arrays.asList(visitArray));
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray,R.id.mRecylerView,R.id.mNoDataMessage);}
        // A reload always hands the adapter the new list, even when it is empty; an append with
        // zero rows leaves the adapter as it is.
        if(!loadMore || visitListArray.size()>0){ recordListAdapter.setItems(visitListArray);recordListAdapter.notifyDataSetChanged(); }
        // Clears the inherited isLoading flag after every load, whether it was a reload or an
        // append.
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
            // The download needs User, UserDesignation and Component data in that order; the first
            // one not yet fetched opens a dialog leading to SettingsActivity.
            if(alreadyDownload("User"))
            {
                if (alreadyDownload("UserDesignation"))
                {
                    if (alreadyDownload("Component"))
                    {
                        // Sends the count of unsynced local visits, the geo packet for the current
                        // split geo code, and both repositories with the request.
                        dt.api.fetch(repo.getNotSyncDataCount(),"MCheckListMNCHN2",100,R.string.checklist_sub_title_mnchn_2,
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
        // Paired with the unregister in onStop, so fetch results are received only while the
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
        // Back always goes to MainActivity instead of the default back behaviour.
        dt.activity.call(MainActivity.class, "");
    }
}
