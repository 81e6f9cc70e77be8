/*
 * Shows the locally stored BE-2 checklist records as a paginated list, newest RecordId first, and
 * lets the user search it, open a record, delete unsynced records and fetch records from the
 * server. onCreate wires the search panel, the recycler, scroll paging and the broadcast handler,
 * and all of them reload rows through LoadList. The flag searching and the inherited sqlStatement
 * are shared between the search callbacks and the scroll callback, so later pages keep the active
 * filter. Fetch results arrive as local "FetchData" broadcasts, which are received only between
 * onStart and onStop, and each one resets the search and reloads the list from the top.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_2;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_2.MCheckListBE2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_2.MCheckListBE2Steps;
import syvinex.supervisory.savethechildren.bangladesh.models.settings.GroupNameE;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MCheckListBE2ListActivity extends BaseActivity<MCheckListBE2> {

    /**
     * Backing rows for the adapter; a full reload replaces this object, so the adapter must be
     * handed the new list each time.
     */
    ArrayList<MCheckListBE2> visitListArray = new ArrayList<>();
    LinkAdapter<MCheckListBE2> recordListAdapter;
    Repository<MCheckListBE2> repo = new Repository<>(this, new MCheckListBE2());
    Repository<MCheckListBE2Steps> repoSteps = new Repository<>(this, new MCheckListBE2Steps());
    Repository<GroupNameE> repoGroup = new Repository<>(this, new GroupNameE());

    VisitDateSearchPanel searchPanel;
    /**
     * True while a panel search is active, so scrolling appends pages with the stored WHERE text
     * instead of the unfiltered query.
     */
    boolean searching = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcheck_list_be2_list);

        super.register(this, R.string.checklist_sub_title_be_2);

        searchPanel = new VisitDateSearchPanel(dt, geoManager);
        searchPanel.setPanelListener(new VisitDateSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String sql) {
                // The clause is kept in sqlStatement so onScroll can reuse it, and the last-id
                // argument 0 starts the list from the top.
                searching = true;
                sqlStatement = sql;
                LoadList(false, sqlStatement, 0);
            }

            @Override
            public void onFilterSearchClick(String sql) {
                searching = true;
                sqlStatement = sql;
                LoadList(false, sqlStatement, 0);
            }

            @Override
            public void onRefreshClick() {
                // Refresh drops the filter entirely, so both the flag and the stored clause are
                // cleared before the unfiltered reload.
                searching = false;
                sqlStatement = "";
                LoadList(false, "", 0);
            }

            @Override
            public void onGeoClick() {
                inflateGeo(false);
            }
        });
        searchPanel.initSearchPanel("MCheckListBE2", "MCheckListBE2.Status", "MCheckListBE2.UserId");

        // InitRecycler must run before the first LoadList, because LoadList calls setItems on
        // recordListAdapter, which is assigned only at the end of InitRecycler.
        InitRecycler();
        LoadList(false, "", 0);

        super.ListManager(recordListAdapter, dt.ui.listView.itemList.recyclerView).setListManagerListener(new onCustomListManagerCalled() {
            @Override
            public void onScroll() {
                if (searching){
                    // The RecordId of the last row shown is passed as the cursor for the next
                    // page.
                    LoadList(true,sqlStatement, visitListArray.get(visitListArray.size() - 1).getRecordId());
                }else {
                    LoadList(true,"", visitListArray.get(visitListArray.size() - 1).getRecordId());
                }
            }
        });

        super.initOnlyBroadCast(true, true, new  OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String mAction, String mClassName, String mMessage, boolean mIsSuccessful, String status) {
                // Only fetch broadcasts are handled, and the status text picks the message, e.g. a
                // successful broadcast with status "Empty" gives mMessage plus the
                // fetch_empty_text string.
                if (mAction.equals("FetchData")) {
                    String successMsg = "";
                    if (mIsSuccessful) {
                        if (status.equals("Success")) {
                            successMsg = mMessage + " " + getString(R.string.fetch_sucess_text);
                        } else if (status.equals("Saved")) {
                            successMsg = mMessage + " " + getString(R.string.fetch_saved_text);
                        } else if (status.equals("Empty")){
                            successMsg = mMessage + " " + getString(R.string.fetch_empty_text);
                        }
                        else {
                            successMsg = mMessage + " " + getString(R.string.fetch_finished_text);
                        }
                    } else {
                        if (status.equals("Failure")) {
                            successMsg = mMessage + " " + getString(R.string.fetch_failed_text);
                        } else if (status.equals("NotSaved")) {
                            successMsg = mMessage + " " + getString(R.string.fetch_not_saved_text);
                        } else if (status.equals("Partial")) {
                            successMsg = mMessage + " " + getString(R.string.fetch_partial_text);
                        }  else {
                            successMsg = mMessage + " " + getString(R.string.fetch_finished_text);
                        }

                    }

                    // For this checklist's own fetch, success shows no dialog but clears this
                    // table's FetchHistory rows and chains a GroupNameE download, while failure
                    // shows the warning; broadcasts for any other class name show the success or
                    // warning dialog directly.
                    if (mClassName.equals("MCheckListBE2")) {
                        if (mIsSuccessful) {
                            FetchHistory fh = new FetchHistory();
                            Repository<FetchHistory> fhRepo = new Repository<>(dt.c, fh);
                            // The filter matches TableName against the model's simple class name,
                            // "MCheckListBE2".
                            fhRepo.removeAll(" TableName = '" + repo.object.getClass().getSimpleName() + "' ");

                            dt.api.genericFetch(dt.gStr(R.string.download_group_name_warning), dt.gStr(R.string.fetch_fetching_text), "GroupNameE", R.string.group_name, null, new Repository[]{repoGroup}, true);
                        } else {
                            dt.alert.showWarningWithOneButton(dt.gStr(R.string.sorry), successMsg);
                        }
                    } else {
                        if (mIsSuccessful) {
                            dt.alert.showSuccess(dt.gStr(R.string.great), successMsg, dt.gStr(R.string.thanks));
                        } else {
                            dt.alert.showWarningWithOneButton(dt.gStr(R.string.sorry), successMsg);
                        }
                    }

                    // Whatever the outcome, the search is reset and the list is reloaded, so newly
                    // fetched rows appear unfiltered.
                    searching = false;
                    sqlStatement = "";
                    LoadList(false, "", 0);
                }

            }
        });


        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String districtCode, String upazilaCode, String unionCode, String villageCode) {
                // Any geo change is persisted, so that the restore below can reapply it on the
                // next visit.
                saveGeoInPref();
            }
        });
        // Saved geo codes are reapplied only when a district code has been stored.
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode")))
            super.setGeoValue(dt.pref.getString("DistrictCode"),dt.pref.getString("UpazilaCode"),dt.pref.getString("UnionCode"),dt.pref.getString("VillageCode"),dt.pref.getString("RcNSchoolCode"));

    }


    //  ==============================
    //      Initialize RecyclerView
    //  ==============================
    public void InitRecycler() {
        dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray, R.layout.adapter_recycler_style_be2, R.id.deleteRec, 1, R.drawable.ic_action_ad);
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object item, int position) {
                MCheckListBE2 visitModel = (MCheckListBE2) item;
                // The record's id is passed as text so the form opens that record; addNewRecord
                // passes an empty string instead.
                dt.activity.call(MCheckListBE2Activity.class, Long.toString(visitModel.getRecordId()));
            }
        });

        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                MCheckListBE2 visitModel = visitListArray.get(position);
                // Only records without a server id (zero or negative) are deleted: the header row
                // and all its step rows are removed by RecordId and true is returned, while
                // records known to the server are left untouched and false is returned.
                if (visitModel.getServerRecordId() <= 0) {
                    visitListArray.remove(position);
                    repo.remove("RecordId = " + visitModel.getRecordId(),null);
                    repoSteps.removeAll("RecordId = " + visitModel.getRecordId());
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext,visitListArray,R.id.mRecylerView,R.id.mNoDataMessage);
                    return true;
                }
                return false;
            }
        });
        // Captures the adapter built by set(), which LoadList and ListManager then use.
        recordListAdapter = dt.ui.listView.itemList.adapter;
    }

    /**
     * A new form opens only after group names and then checklist data have been downloaded, and
     * the first missing one produces its own warning.
     */
    public void addNewRecord(View mView) {
        if (alreadyDownload("GroupNameE")) {
            if (alreadyDownload("MCheckListBE2")) {
                dt.activity.call(MCheckListBE2Activity.class, "");
            } else {
                dt.alert.showWarningWithOneButton(dt.gStr(R.string.fetch_request_text));
            }
        } else {
            dt.alert.showWarningWithOneButton(dt.gStr(R.string.download_group_name));
        }
    }


    //  =======================================
    //      -LOAD LIST DATA FROM DATABASE
    //  =======================================
    private void LoadList(boolean isScroll, String sql, long lastRecordId) {
        // The caller's condition is always prefixed with WHERE, even when it is empty.
        sql = "  WHERE " + sql;
        // Reads all columns, newest RecordId first, while isScroll and lastRecordId decide which
        // page queryStatementAll builds.
        MCheckListBE2[] paginateDataModel = repo.getAllWithColumnTableName(" * ", queryStatementAll(isScroll, sql, "MCheckListBE2.RecordId", lastRecordId, " ", " MCheckListBE2.RecordId DESC "), MCheckListBE2[].class);
        if (isScroll) {
            // Scroll pages are appended to the same list object the adapter already holds.
            visitListArray.addAll(new ArrayList<>(Arrays.asList(paginateDataModel)));
        } else {
            visitListArray.clear();
            // A reload builds a fresh list, and the no-record message is toggled only here, not on
            // scroll appends.
            visitListArray = new ArrayList<>(Arrays.asList(paginateDataModel));
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext,visitListArray,R.id.mRecylerView,R.id.mNoDataMessage);
        }
        // A reload always hands the adapter the new list, even when it is empty; an append with
        // zero rows leaves the adapter as it is.
        if (!isScroll || visitListArray.size() > 0) {
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }

        // Clears the inherited loading flag once the page is in place, so the list manager can
        // request another page.
        isLoading = false;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        // Download requires users, designations and components to be present, checked in that
        // order, and the first one missing opens a dialog leading to SettingsActivity.
        if (item.getItemId() == R.id.action_download) {
            if (alreadyDownload("User")) {
                if (alreadyDownload("UserDesignation")) {
                    if (alreadyDownload("Component")) {
                        // The count of unsynced local records and the split geo code go with the
                        // request, and fetched rows are stored through both the record and step
                        // repositories.
                        dt.api.fetch(repo.getNotSyncDataCount(), "MCheckListBE2", 100, R.string.checklist_sub_title_be_2, dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()), new Repository[]{repo, repoSteps});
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
        // Registering here and unregistering in onStop means fetch results are handled only while
        // the screen is visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("FetchData"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }

    //  ================
    //  MASTER BACK PRESS
    //  ================
    @Override
    public void onBackPressed() {
        // Back always opens MainActivity instead of simply finishing this screen.
        dt.activity.call(MainActivity.class, "");
    }
}
