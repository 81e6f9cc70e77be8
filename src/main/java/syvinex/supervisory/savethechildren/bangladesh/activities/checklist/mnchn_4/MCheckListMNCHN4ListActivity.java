/*
 * Shows MCheckListMNCHN4 records from the local repository in a recycler view, ordered by RecordId
 * descending, and loads more pages as the user scrolls. The search panel, the scroll listener and
 * the FetchData broadcast all lead into LoadList, which either replaces the list or appends the
 * rows that follow the last shown RecordId. The flag searching and the inherited sqlStatement keep
 * the active filter, so later pages use it too. Swiping an unsynced row deletes it along with its
 * step rows, and tapping a row opens the detail screen.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.mnchn_4;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_4.MCheckListMNCHN4;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_4.MCheckListMNCHN4Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MCheckListMNCHN4ListActivity extends BaseActivity<MCheckListMNCHN4> {

    /**
     * Backs the adapter. LoadList replaces this reference on every reload, which is why it then
     * passes the list back to the adapter through setItems.
     */
    ArrayList<MCheckListMNCHN4> visitListArray = new ArrayList<>();

    Repository<MCheckListMNCHN4> repo = new Repository<>(this, new MCheckListMNCHN4());
    /**
     * Holds the step rows that share a RecordId with a checklist. They are deleted together with
     * their parent and handed to the fetch alongside repo.
     */
    Repository<MCheckListMNCHN4Steps> repoSteps = new Repository<>(this, new MCheckListMNCHN4Steps());
    LinkAdapter<MCheckListMNCHN4> recordListAdapter;

    VisitDateSearchPanel searchPanel;
    /**
     * True while a search or filter statement is in force. onScroll reads it to decide whether the
     * next page gets sqlStatement or an empty clause.
     */
    boolean searching = false;

    @Override
    public void onCreate(Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_mchecklist_mnchn_4_list);
        super.register(this, R.string.checklist_sub_title_mnchn_4);

        searchPanel = new VisitDateSearchPanel(dt, geoManager);

        searchPanel.setPanelListener(new VisitDateSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String statement) {
                searching = true;
                sqlStatement = statement;
                // Search and filter both store the statement before reloading from the top, so
                // scrolling later pages keeps the same filter.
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
                // Refresh drops the filter and reloads without a statement.
                LoadList(false, "", 0);
            }

            @Override
            public void onGeoClick() {
                inflateGeo(false);
            }
        });

        searchPanel.initSearchPanel("MCheckListMNCHN4", "MCheckListMNCHN4.Status", "MCheckListMNCHN4.UserId");

        // Must run before the first LoadList, because LoadList calls setItems on
        // recordListAdapter, which InitRecycler assigns.
        InitRecycler();

        LoadList(false, "", 0);


        super.ListManager(recordListAdapter, dt.ui.listView.itemList.recyclerView).setListManagerListener(new onCustomListManagerCalled() {
            @Override
            public void onScroll() {
                if (searching) {
                    // The RecordId of the last shown row is the paging cursor, so each new page
                    // continues from where the list ends.
                    LoadList(true, sqlStatement, visitListArray.get(visitListArray.size() - 1).getRecordId());
                } else {
                    LoadList(true, "", visitListArray.get(visitListArray.size() - 1).getRecordId());
                }
            }
        });
        super.initOnlyBroadCast(true, true, new OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String intentName, String operationCode, String message, boolean downloadCompleted, String remarks) {
                // A finished fetch resets any search and reloads everything. When the download
                // completed, FetchHistory rows whose TableName equals this model's simple class
                // name, MCheckListMNCHN4, are removed.
                if (intentName.equals("FetchData")) {
                    searching = false;
                    sqlStatement = "";
                    LoadList(false, "", 0);
                    if (downloadCompleted) new Repository<>(dt.c, new FetchHistory()).removeAll(" TableName = '" + repo.object.getClass().getSimpleName() + "' ");
                }
            }
        });
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String districtCode, String upazilaCode, String upazilaCodeSet, String villageCode) {
                // Every geo change is stored in preferences, so the next visit can restore it
                // below.
                saveGeoInPref();
            }
        });

        // A saved geo selection is restored only when a DistrictCode was stored.
        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode")) )
            super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));

    }

    public void InitRecycler() {
        dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray, R.layout.adapter_recycler_style_mnchn_4_new, R.id.deleteRec, 1, R.drawable.ic_action_ad);
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object anItem, int id) {
                MCheckListMNCHN4 mb = (MCheckListMNCHN4) anItem;
                // Opens the detail screen with the record's RecordId as a string. addNewRecord
                // passes an empty string instead.
                dt.activity.call(MCheckListMNCHN4Activity.class, Long.toString(mb.getRecordId()));
            }
        });

        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {

                MCheckListMNCHN4 mb = visitListArray.get(position);
                // Only records not yet synced to the server may be deleted locally
                if (mb.getServerRecordId() <= 0) {
                    visitListArray.remove(position);
                    // Deletes the parent row and all step rows with the same RecordId, then
                    // refreshes the view and the no-data message. The return value reports whether
                    // the row was removed.
                    repo.remove("RecordId = " + mb.getRecordId(), null);
                    repoSteps.removeAll("RecordId = " + mb.getRecordId());
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
                    return true;
                }


                return false;
            }
        });

        // Kept so that LoadList and the ListManager work on the adapter ItemList created.
        recordListAdapter = dt.ui.listView.itemList.adapter;
    }

    public void addNewRecord(View view) {
        // A new record can be started only once this table has been downloaded. Otherwise a
        // warning asks the user to fetch first.
        if (alreadyDownload("MCheckListMNCHN4")) {
            dt.activity.call(MCheckListMNCHN4Activity.class, "");
        } else dt.alert.showWarningWithOneButton(dt.gStr(R.string.fetch_request_text));
    }

    private void LoadList(boolean isReachedEnd, String argsClause, long lastRecordId) {
        String parseClause;
        // The clause is always prefixed with WHERE. For example, statement "A=1" becomes "  WHERE
        // A=1".
        parseClause = "  WHERE " + argsClause;

        MCheckListMNCHN4[] list = repo.getAllWithColumnTableName(" * ", queryStatementAll(isReachedEnd, parseClause, "MCheckListMNCHN4.RecordId", lastRecordId, " ", " MCheckListMNCHN4.RecordId DESC "), MCheckListMNCHN4[].class);
        // An append adds the page to the existing list. A reload clears the old list and builds a
        // new one from the query result, then updates the no-data message.
        if (isReachedEnd) visitListArray.addAll(new ArrayList<>(Arrays.asList(list)));
        else {
            visitListArray.clear();
            visitListArray = new ArrayList<>(Arrays.asList(list));
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecylerView, R.id.mNoDataMessage);
        }
        // A reload always hands the adapter the new list, even when it is empty; an append with
        // zero rows leaves the adapter as it is.
        if (!isReachedEnd || visitListArray.size() > 0) {
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }

        // Clears the inherited isLoading flag once the rows are in place, so a later scroll can
        // request another page.
        isLoading = false;
    }


    @Override
    protected void onOptionsItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_download) {
            // Prerequisites are checked in order: User, then UserDesignation, then Component. The
            // first one missing opens a dialog that leads to SettingsActivity instead of fetching.
            if (alreadyDownload("User")) {
                if (alreadyDownload("UserDesignation")) {
                    if (alreadyDownload("Component"))
                        dt.api.fetch(repo.getNotSyncDataCount(), "MCheckListMNCHN4", 100, R.string.checklist_sub_title_mnchn_4, dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()), new Repository[]{repo, repoSteps});
                    else
                        dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadComponentInfo), SettingsActivity.class);
                } else
                    dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadDesignationInfo), SettingsActivity.class);
            } else
                dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadColleagueInfo), SettingsActivity.class);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The FetchData receiver is registered only between onStart and onStop, so broadcasts that
        // arrive while the screen is stopped never reach it.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("FetchData"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back always returns to MainActivity rather than to the previous screen on the stack.
        dt.activity.call(MainActivity.class, "");
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation follows the same route as Back.
        onBackPressed();
        return true;
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.list_page_menu;
    }
}
