/*
 * Shows locally stored BE6 checklist visits in a paged recycler list, newest RecordId first, and
 * lets the user open, add, swipe-delete, search and download records. onCreate wires the search
 * panel, scroll paging, the "FetchData" broadcast and geo changes. All of these feed LoadList with
 * a search clause and a RecordId cursor. The searching flag and the inherited sqlStatement field
 * decide whether a scroll page reuses the last search. Downloads go through dt.api.fetch only once
 * User, UserDesignation and Component data are present; the resulting "FetchData" broadcast
 * reloads the list.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_6;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_6.MCheckListBE6;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_6.MCheckListBE6Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MCheckListBE6ListActivity extends BaseActivity<MCheckListBE6> {

    /**
     * Backing list for the adapter; LoadList replaces this instance on a full reload, so the
     * adapter has to be handed the new list through setItems.
     */
    ArrayList<MCheckListBE6> visitListArray = new ArrayList<>();
    LinkAdapter<MCheckListBE6> recordListAdapter;
    Repository<MCheckListBE6> repo = new Repository<>(this, new MCheckListBE6());
    /**
     * Step rows share the parent's RecordId, so swipe-delete and download handle both repositories
     * together.
     */
    Repository<MCheckListBE6Steps> repoSteps = new Repository<>(this, new MCheckListBE6Steps());
    VisitDateSearchPanel searchPanel;
    /**
     * True while a search or filter value is active so that scroll paging keeps applying
     * sqlStatement; refresh and a "FetchData" reload set it back to false.
     */
    boolean searching = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcheck_list_be6_list);

        super.register(this, R.string.checklist_sub_title_be_6);
        searchPanel = new VisitDateSearchPanel(dt, geoManager);
        searchPanel.setPanelListener(new VisitDateSearchPanel.searchPanelListener() {
            public void onSearchClick(String value) {
                searching = true;
                // Keeping the clause in sqlStatement lets onScroll append later pages under the
                // same filter, while a start value of 0 asks for the first page.
                sqlStatement = value;
                LoadList(false, value, 0);
            }

            public void onFilterSearchClick(String value) {
                searching = true;
                sqlStatement = value;
                LoadList(false, value, 0);
            }

            public void onRefreshClick() {
                searching = false;
                sqlStatement = "";
                LoadList(false, "", 0);
            }

            public void onGeoClick() {
                inflateGeo(false);
            }
        });
        searchPanel.initSearchPanel("MCheckListBE6", "MCheckListBE6.Status", "MCheckListBE6.UserId");

        // InitRecycler has to run before the first LoadList, because LoadList calls setItems on
        // recordListAdapter, which is only assigned at the end of InitRecycler.
        InitRecycler();
        LoadList(false, "", 0);

        super.ListManager(recordListAdapter, dt.ui.listView.itemList.recyclerView).setListManagerListener(new onCustomListManagerCalled() {
            public void onScroll() {
                if (searching) {
                    // The last loaded row's RecordId is the cursor for the next page; since rows
                    // are ordered by RecordId descending, it is the smallest id loaded so far.
                    LoadList(true, sqlStatement, (visitListArray.get(visitListArray.size() - 1).getRecordId()));
                } else {
                    LoadList(true, "", (visitListArray.get(visitListArray.size() - 1).getRecordId()));
                }
            }
        });

        super.initOnlyBroadCast(true, true, new OnBroadcastReceivedListener() {
            public void notifyAfterReceived(String intentName, String jsonFormStr, String uniqueKey, boolean isHistory, String serverId) {
                if (intentName.equals("FetchData")) {
                    searching = false;
                    LoadList(false, "", 0);
                    if (isHistory)
                        new Repository<>(dt.c, new FetchHistory()).removeAll(" TableName = '" + repo.object.getClass().getSimpleName() + "' ");
                }
            }
        });

        super.onGeoCodeChange(new onGeoChangeListener() {
            public void onGeoCodeChange(String geoSchoolCode, String geoVillageCode, String geoUnionCode, String geoUpazilaCode) {
                saveGeoInPref();
            }
        });

        // The previously saved geo selection is restored only when a district code was stored in
        // preferences.
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));
        }

    }

    public void InitRecycler() {
        dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray, R.layout.adapter_recycler_style_be6, R.id.deleteRec, 1, R.drawable.ic_action_ad);
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            public void onItemRowClick(Object object, int position) {
                // The editor receives the record id as a string, while addNewRecord passes an
                // empty string to start a new record.
                dt.activity.call(MCheckListBE6Activity.class, Long.toString(((MCheckListBE6) object).getRecordId()));
            }
        });
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            public boolean onItemRowClick(int position) {
                MCheckListBE6 item = visitListArray.get(position);
                // Only records without a server id (zero or less) can be swiped away, and their
                // step rows are deleted along with them; returning false leaves synced records in
                // the list.
                if (item.getServerRecordId() <= 0) {
                    visitListArray.remove(position);
                    repo.remove("RecordId = " + item.getRecordId(), null);
                    repoSteps.removeAll("RecordId = " + item.getRecordId());
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
                    return true;
                } else {
                    return false;
                }
            }
        });

        // get adapter
        recordListAdapter = dt.ui.listView.itemList.adapter;
    }

    public void addNewRecord(View v) {
        dt.activity.call(MCheckListBE6Activity.class, "");
    }

    private void LoadList(boolean isAppend, String search, long startValue) {
        // The WHERE keyword is always prefixed, so callers pass either a bare condition or an
        // empty string, and queryStatementAll adds the RecordId cursor and the descending order.
        search = "  WHERE " + search;

        MCheckListBE6[] allData = repo.getAllWithColumnTableName(" * ",
                queryStatementAll(isAppend, search, "MCheckListBE6.RecordId", startValue, " ", " MCheckListBE6.RecordId DESC "),
                MCheckListBE6[].class);

        if (isAppend) {
            visitListArray.addAll(new ArrayList<>(Arrays.asList(allData)));
        } else {
            // A full reload drops the old rows and updates the "no record" message, which an
            // append does not touch.
            visitListArray.clear();
            visitListArray = new ArrayList<>(Arrays.asList(allData));
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
        }

        // A reload always hands the adapter the new list, even when it is empty; an append with
        // zero rows leaves the adapter as it is.
        if (!isAppend || visitListArray.size() > 0) {
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }
        // Clearing isLoading lets the list manager ask for the next page on a later scroll.
        isLoading = false;
    }

    protected int onOptionsMenuInflate() {
        return R.menu.list_page_menu;
    }

    protected void onOptionsItemClick(MenuItem item) {
        // The lookup data is checked in a fixed order (User, UserDesignation, Component), and the
        // first missing one opens a dialog leading to SettingsActivity. Once all three are
        // present, the fetch requests batches of 100 and passes the unsynced count and the current
        // geo packet.
        if (item.getItemId() == R.id.action_download) {
            if (alreadyDownload("User")) {
                if (alreadyDownload("UserDesignation")) {
                    if (alreadyDownload("Component")) {
                        dt.api.fetch(repo.getNotSyncDataCount(), "MCheckListBE6", 100, R.string.checklist_sub_title_be_6, dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()), new Repository[]{repo, repoSteps});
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
        // The receiver is registered here and removed in onStop, so "FetchData" reloads only reach
        // the activity while it is visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("FetchData"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }

    public void onBackPressed() {
        // Back always opens MainActivity instead of just closing this screen.
        dt.activity.call(MainActivity.class, "");
    }
}
