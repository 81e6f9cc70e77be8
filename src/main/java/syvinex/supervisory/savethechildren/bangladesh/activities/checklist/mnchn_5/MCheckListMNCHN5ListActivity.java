/*
 * Lists the MNCHN-5 checklist visits stored locally, newest RecordId first, and lets the user
 * open, add, filter, download or swipe-delete them. LoadList is the single path that fills
 * visitListArray and hands it to the adapter. Search-panel clicks, scrolling to the end, FetchData
 * broadcasts and the options menu all call LoadList. The searching flag and the inherited
 * sqlStatement decide whether later pages reuse the last filter. A swipe deletes only rows without
 * a server id, removing each one from the list, the checklist table and its steps table.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.mnchn_5;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_5.MCheckListMNCHN5;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_5.MCheckListMNCHN5Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MCheckListMNCHN5ListActivity extends BaseActivity<MCheckListMNCHN5> {


    /**
     * Holds the rows shown in the list. A full reload replaces this instance, so LoadList must
     * pass the new list to the adapter each time.
     */
    ArrayList<MCheckListMNCHN5> visitListArray = new ArrayList<>();
    Repository<MCheckListMNCHN5> repo = new Repository<>(this, new MCheckListMNCHN5());
    Repository<MCheckListMNCHN5Steps> repoSteps = new Repository<>(this, new MCheckListMNCHN5Steps());
    LinkAdapter<MCheckListMNCHN5> recordListAdapter;

    VisitDateSearchPanel searchPanel;
    /**
     * When true, scroll paging reuses sqlStatement. Refresh and FetchData set it back to false so
     * paging runs without a filter.
     */
    boolean searching = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mchecklist_mnchn_5_list);

        super.register(this, R.string.checklist_sub_title_mnchn_5);

        searchPanel = new VisitDateSearchPanel(dt, geoManager);
        searchPanel.setPanelListener(new VisitDateSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String sqlStatement) {
                searching = true;
                // The parameter shadows the inherited field, so the qualified name is needed to
                // store the filter for later scroll pages.
                MCheckListMNCHN5ListActivity.this.sqlStatement = sqlStatement;
                LoadList(false, sqlStatement, 0);
            }

            @Override
            public void onFilterSearchClick(String sqlStatement) {
                searching = true;
                MCheckListMNCHN5ListActivity.this.sqlStatement = sqlStatement;
                LoadList(false, sqlStatement, 0);
            }

            @Override
            public void onRefreshClick() {
                searching = false;
                sqlStatement = "";
                LoadList(false, sqlStatement, 0);
            }

            @Override
            public void onGeoClick() {
                inflateGeo(false);
            }
        });

        // Passes the table name and its Status and UserId columns, from which the panel builds the
        // filter SQL it returns in these callbacks.
        searchPanel.initSearchPanel("MCheckListMNCHN5", "MCheckListMNCHN5.Status", "MCheckListMNCHN5.UserId");
        InitRecycler();

        LoadList(false, "", 0);

        // Load the next page when the list is scrolled to the end
        super.ListManager(recordListAdapter, dt.ui.listView.itemList.recyclerView).setListManagerListener(new onCustomListManagerCalled() {
            @Override
            public void onScroll() {
                if (searching) {
                    // The cursor is the RecordId of the last loaded row. Because rows are sorted
                    // by RecordId descending, the next page continues below that id.
                    LoadList(true, sqlStatement, visitListArray.get(visitListArray.size() - 1).getRecordId());
                } else {
                    LoadList(true, "", visitListArray.get(visitListArray.size() - 1).getRecordId());
                }
            }
        });

        super.initOnlyBroadCast(true, true, new OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String intentFilter, String eventType, String columnName, boolean isHistory, String uniqueIdentity) {
                // Any other filter name is ignored.
                if (intentFilter.equals("FetchData")) {
                    searching = false;
                    LoadList(false, "", 0);
                    // After a history fetch, the FetchHistory rows whose TableName is this
                    // repository's class simple name ("MCheckListMNCHN5") are deleted.
                    if (isHistory)
                        new Repository<FetchHistory>(dt.c, new FetchHistory()).removeAll(" TableName = '" + repo.object.getClass().getSimpleName() + "' ");
                }
            }
        });

        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String DistrictCode, String UpazilaCode, String UnionCode, String VillageCode) {
                saveGeoInPref();
            }
        });

        // Restores the last saved geo selection only when a district code was stored. Otherwise
        // the geo fields keep their defaults.
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            setGeoValue(dt.pref.getString("DistrictCode"),
                    dt.pref.getString("UpazilaCode"),
                    dt.pref.getString("UnionCode"),
                    dt.pref.getString("VillageCode"),
                    dt.pref.getString("RcNSchoolCode")
            );
        }
    }

    public void InitRecycler() {
        dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray, R.layout.adapter_recycler_style_mnchn_5, R.id.deleteRec, 1, R.drawable.ic_action_ad);
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object objects, int position) {
                MCheckListMNCHN5 visit = (MCheckListMNCHN5) objects;
                // Opens the detail screen with the row's RecordId as text. addNewRecord passes an
                // empty string instead.
                dt.activity.call(MCheckListMNCHN5Activity.class, Long.toString(visit.getRecordId()));
            }
        });
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                MCheckListMNCHN5 visit = visitListArray.get(position);
                // A row that already has a server id is kept, and returning false reports that
                // nothing was removed. Only local rows are deleted.
                if (visit.getServerRecordId() > 0) {
                    return false;
                } else {
                    // The row leaves the list before the adapter is notified, so the position and
                    // the data stay in step. The steps rows are deleted by the same RecordId so
                    // that no orphans are left.
                    visitListArray.remove(position);
                    repo.remove("RecordId = " + visit.getRecordId(), null);
                    repoSteps.removeAll("RecordId = " + visit.getRecordId());
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
                    return true;
                }
            }
        });
        // Kept so that LoadList and the scroll manager use the same adapter that the item list
        // created.
        recordListAdapter = dt.ui.listView.itemList.adapter;
    }

    //addVisit or new visit
    public void addNewRecord(View vi) {
        dt.activity.call(MCheckListMNCHN5Activity.class, "");
    }

    private void LoadList(boolean isScrolling, String mSQL, long recordId) {
        // mSQL is the bare condition, so "WHERE" is always prefixed, even when mSQL is empty as on
        // a refresh.
        String whereSql = "  WHERE " + mSQL;
        MCheckListMNCHN5[] objArray = repo.getAllWithColumnTableName(" * ", queryStatementAll(isScrolling, whereSql, "MCheckListMNCHN5.RecordId", recordId, " ", " MCheckListMNCHN5.RecordId DESC "), MCheckListMNCHN5[].class);

        if (isScrolling) {
            visitListArray.addAll(new ArrayList<MCheckListMNCHN5>(Arrays.asList(objArray)));
        } else {
            visitListArray.clear();
            // clear() empties the old instance, which the adapter may still hold, before the field
            // points to the fresh list.
            visitListArray = new ArrayList<MCheckListMNCHN5>(Arrays.asList(objArray));
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
        }

        // A reload always hands the adapter the new list, even when it is empty; an append with
        // zero rows leaves the adapter as it is.
        if (!isScrolling || visitListArray.size() > 0) {
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }
        // Clears the inherited flag so that the next scroll can request another page.
        isLoading = false;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_download) {
            // The three downloads are checked in order: users, designations, then components. The
            // first one missing shows a dialog that leads to SettingsActivity, and the fetch runs
            // only when all three are present.
            if (alreadyDownload("User")) {
                if (alreadyDownload("UserDesignation")) {
                    if (alreadyDownload("Component")) {
                        // Sends the count of unsynced rows, the table name, 100, the geo packet
                        // built from the split geo code, and both repositories so that checklist
                        // and steps rows are fetched together.
                        dt.api.fetch(repo.getNotSyncDataCount(), "MCheckListMNCHN5", 100, R.string.checklist_sub_title_cp_4, dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()), new Repository[]{repo, repoSteps});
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
    protected int onOptionsMenuInflate() {
        return R.menu.list_page_menu;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so FetchData broadcasts reach the list only
        // while the activity is visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("FetchData"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity, and super.onBackPressed is not called.
        dt.activity.call(MainActivity.class, "");
    }
}
