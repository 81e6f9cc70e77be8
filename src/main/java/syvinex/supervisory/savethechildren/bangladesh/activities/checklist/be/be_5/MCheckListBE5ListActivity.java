/*
 * Lists saved MCheckListBE5 records newest first, pulling in more rows as the list scrolls and
 * reloading it after a search, a refresh or a "FetchData" broadcast. The search panel supplies the
 * filter text, which is kept in sqlStatement together with the searching flag so that pages loaded
 * on scroll reuse the same filter. Tapping a row opens MCheckListBE5Activity for that record.
 * Swiping deletes the record and its steps, but only if the record has no server id. The download
 * menu item fetches records from the server once user, designation and component data are already
 * present.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_5;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_5.MCheckListBE5;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_5.MCheckListBE5Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MCheckListBE5ListActivity extends BaseActivity<MCheckListBE5> {
    /**
     * Backing list for the adapter. A reload replaces it with a new list object, a load-more
     * appends to it, and its last element's RecordId is the paging cursor.
     */
    ArrayList<MCheckListBE5> visitListArray = new ArrayList<>();
    LinkAdapter<MCheckListBE5> recordListAdapter;
    VisitDateSearchPanel searchPanel;
    Repository<MCheckListBE5> repo = new Repository<>(this, new MCheckListBE5());
    Repository<MCheckListBE5Steps> repoSteps = new Repository<>(this, new MCheckListBE5Steps());
    /**
     * Decides whether scroll paging passes the stored sqlStatement or an empty condition.
     */
    boolean searching = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcheck_list_be5_list);
        super.register(this, R.string.be_checklist_5_sub_title);

        searchPanel = new VisitDateSearchPanel(this.dt, this.geoManager);
        searchPanel.setPanelListener(new VisitDateSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String additionalWhere) {
                // The search and filter callbacks behave the same: remember the condition, then
                // reload from the start.
                searching = true;
                sqlStatement = additionalWhere;
                LoadList(false, sqlStatement, 0);
            }

            @Override
            public void onFilterSearchClick(String additionalWhere) {
                searching = true;
                sqlStatement = additionalWhere;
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
        // Gives the panel the table name plus the status and user columns it builds its conditions
        // on.
        searchPanel.initSearchPanel("MCheckListBE5", "MCheckListBE5.Status", "MCheckListBE5.UserId");

        InitRecycler();
        LoadList(false, "", 0);

        ListManager(recordListAdapter, this.dt.ui.listView.itemList.recyclerView).setListManagerListener(new onCustomListManagerCalled() {
            @Override
            public void onScroll() {
                if (searching) {
                    // Rows are ordered by RecordId descending, so the last shown row's RecordId
                    // marks where the next page continues.
                    LoadList(true, sqlStatement, visitListArray.get(visitListArray.size() - 1).getRecordId());
                } else {
                    LoadList(true, "", visitListArray.get(visitListArray.size() - 1).getRecordId());
                }
            }
        });

        initOnlyBroadCast(true, true, new BaseActivity.OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String intentName, String type, String jsonResult, boolean isSyncDataReceived, String messageOrStartInfo) {
                // Only the fetch broadcast triggers a reload, and it drops any active search so
                // every row shows again.
                if (intentName.equals("FetchData")) {
                    searching = false;
                    LoadList(false, "", 0);

                    if (isSyncDataReceived) {
                        // The table name is the model's simple class name, "MCheckListBE5", so
                        // this clears fetch history only for this checklist.
                        new Repository<FetchHistory>(dt.c, new FetchHistory()).removeAll(" TableName = '" + repo.object.getClass().getSimpleName() + "' ");
                    }
                }
            }
        });

        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String districtChoic, String upazillaChoic, String unionChoic, String villageChoic) {
                // Stores the chosen geo codes in preferences so the restore step below can reapply
                // them on a later visit.
                saveGeoInPref();
            }
        });

        // Reapplies a saved geo selection, but only if a district code was stored.
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode")))
            setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"),
                    dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"),
                    dt.pref.getString("RcNSchoolCode"));
    }

    public void InitRecycler() {
        this.dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray, R.layout.adapter_recycler_style_be5,
                R.id.deleteRec, 1, R.drawable.ic_action_ad);
        this.dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object curObj, int position) {
                // Passes the record id as a string; addNewRecord passes "" instead.
                dt.activity.call(MCheckListBE5Activity.class, Long.toString(((MCheckListBE5) curObj).getRecordId()));
            }
        });
        this.dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int row) {
                MCheckListBE5 mCheckListBE5 = visitListArray.get(row);
                // Only records that never reached the server (server id zero or less) can be
                // deleted. Returning false reports that the row was kept.
                if (mCheckListBE5.getServerRecordId() <= 0) {
                    visitListArray.remove(row);
                    repo.remove("RecordId = " + mCheckListBE5.getRecordId(), null);
                    // Step rows share the parent's RecordId, so they are removed along with the
                    // record.
                    repoSteps.removeAll("RecordId = " + mCheckListBE5.getRecordId());
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    // Shows the no-data message when this swipe emptied the list.
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Kept so LoadList can push newly loaded lists into the adapter.
        recordListAdapter = this.dt.ui.listView.itemList.adapter;
    }

    /**
     * Opens the editor with an empty id, which distinguishes a new record from a row tap that
     * carries an existing id.
     */
    public void addNewRecord(View view) {
        this.dt.activity.call(MCheckListBE5Activity.class, "");
    }

    private void LoadList(boolean isLoadMore, String geoUserSearchParam, long startRowId) {
        // Callers pass only the condition, with "" meaning none; the WHERE keyword is added here.
        geoUserSearchParam = "  WHERE " + geoUserSearchParam;
        MCheckListBE5[] returnedModels = repo.getAllWithColumnTableName(" * ", this.queryStatementAll(isLoadMore, geoUserSearchParam,
                "MCheckListBE5.RecordId", startRowId, " ",
                " MCheckListBE5.RecordId DESC "), MCheckListBE5[].class);

        if (isLoadMore) {
            visitListArray.addAll(new ArrayList<>(Arrays.asList(returnedModels)));
        } else {
            visitListArray.clear();
            // The old list is replaced by a new object, so the adapter has to receive it again
            // through setItems below.
            visitListArray = new ArrayList<>(Arrays.asList(returnedModels));
            this.dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
        }
        // A reload always hands the adapter the new list, even when it is empty; an append with
        // zero rows leaves the adapter as it is.
        if (!isLoadMore || visitListArray.size() > 0) {
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }
        // Clears the inherited loading flag so the next scroll can ask for another page.
        isLoading = false;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_download) {
            // The checks run in the order User, UserDesignation, Component. The first one not yet
            // downloaded opens a dialog pointing to SettingsActivity, and no fetch happens.
            if (alreadyDownload("User")) {
                if (alreadyDownload("UserDesignation")) {
                    if (alreadyDownload("Component")) {
                        // Passes the not-yet-synced count and both repositories, so fetched
                        // checklist records and their steps are both stored.
                        this.dt.api.fetch(repo.getNotSyncDataCount(), "MCheckListBE5", 100, R.string.be_checklist_5_sub_title, this.dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()), new Repository[]{repo, repoSteps});
                    } else {
                        this.dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadComponentInfo), SettingsActivity.class);
                    }
                } else {
                    this.dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadDesignationInfo), SettingsActivity.class);
                }
            } else {
                this.dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadColleagueInfo), SettingsActivity.class);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is registered only between onStart and onStop, so fetch broadcasts sent
        // while the activity is stopped cause no reload.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver,
                new IntentFilter("FetchData"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.list_page_menu;
    }

    @Override
    public void onBackPressed() {
        // Back always navigates to MainActivity rather than to the previous screen.
        dt.activity.call(MainActivity.class, "");
    }
}
