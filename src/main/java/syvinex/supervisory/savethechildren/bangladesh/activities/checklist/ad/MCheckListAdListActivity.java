/*
 * Shows AD checklist records from the local repository, newest RecordId first, with date, status
 * and user search, paging on scroll, swipe-to-delete and a server fetch. Every path that changes
 * the list goes through LoadList: the search panel callbacks, the scroll listener and the
 * FetchData broadcast. Each passes either the stored search suffix or an empty one. The searching
 * flag and sqlStatement together decide whether later pages keep the current filter. Each page
 * request passes the RecordId of the last loaded row, so the descending RecordId order must be
 * kept.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.ad;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_ad.MCheckListAD;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_ad.MCheckListADSteps;
import syvinex.supervisory.savethechildren.bangladesh.utils.VisitDateSearchPanel;

public class MCheckListAdListActivity extends BaseActivity<MCheckListAD> {
	LinkAdapter<MCheckListAD> recordListAdapter;
	ArrayList<MCheckListAD> visitListArray = new ArrayList<>();
	Repository<MCheckListAD> repo = new Repository<>(this, new MCheckListAD());
	Repository<MCheckListADSteps> repoSteps = new Repository<>(this, new MCheckListADSteps());
	VisitDateSearchPanel searchPanel;
	/**
	 * True while a search or filter result is shown; onScroll reads it to choose between
	 * sqlStatement and no filter when it appends a page.
	 */
	boolean searching = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list_register_date_search);
		super.register( this, R.string.checklist_sub_title_ad_1);
		// set up search panel
		searchPanel = new VisitDateSearchPanel(dt, geoManager);
		searchPanel.setPanelListener(new VisitDateSearchPanel.searchPanelListener() {
			@Override
			public void onSearchClick(String suffixStatement) {
				// Storing the suffix in sqlStatement lets later scroll pages reuse the same
				// filter.
				searching = true;
				sqlStatement = suffixStatement;
				LoadList(false, suffixStatement, 0);
			}

			@Override
			public void onFilterSearchClick(String suffixStatement) {
				searching = true;
				sqlStatement = suffixStatement;
				LoadList(false, suffixStatement, 0);
			}

			@Override
			public void onRefreshClick() {
				// Refresh drops the filter, so later pages cover all records again.
				searching = false;
				sqlStatement = "";
				LoadList(false, "", 0);
			}

			@Override
			public void onGeoClick() {
				inflateGeo(false);
			}
		});
		// Passes the table name plus the status and user columns the panel filters on.
		searchPanel.initSearchPanel("MCheckListAD", "MCheckListAD.Status", "MCheckListAD.UserId");

		InitRecycler();
		// Must run after InitRecycler, because LoadList calls setItems on recordListAdapter, which
		// InitRecycler assigns.
		LoadList(false, "", 0);
		super.ListManager(recordListAdapter, dt.ui.listView.itemList.recyclerView).setListManagerListener(new onCustomListManagerCalled() {
			@Override
			public void onScroll() {
				// The last row's RecordId becomes requestNo, so each page continues after the
				// oldest record already shown.
				if(searching)
					LoadList(true, sqlStatement, visitListArray.get(visitListArray.size() -1).getRecordId());
				else
					LoadList(true, "", visitListArray.get(visitListArray.size() - 1).getRecordId());
			}
		});
		super.initOnlyBroadCast(true, true, new OnBroadcastReceivedListener() {
			@Override
			public void notifyAfterReceived(String action, String packetInfo, String colName, boolean result,
											String requestCode) {

				// After a fetch the list reloads unfiltered. On success, the FetchHistory rows
				// whose TableName equals the simple class name of repo's object are removed.
				if (action.equals("FetchData")) {
					// show in list view
					searching = false;
					LoadList(false, "", 0);
					if(result)
					new Repository<>(dt.c, new FetchHistory())
							.removeAll(" TableName = '" + repo.object.getClass().getSimpleName() + "' ");
				}
			}
		});
		onGeoCodeChange(new onGeoChangeListener() {
			@Override
			public void onGeoCodeChange(
					String districtCode,
					String upazilaCode,
					String unionCode,
					String villageCode
			) {
				//save geo in pref
				saveGeoInPref();
			}
		});
		// Restores the geo selection that saveGeoInPref stored, but only when a district code was
		// saved.
		if(!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
			super.setGeoValue(dt.pref.getString("DistrictCode"),
					dt.pref.getString("UpazilaCode"),
					dt.pref.getString("UnionCode"),
					dt.pref.getString("VillageCode"),
					dt.pref.getString("RcNSchoolCode")
			);
		}
	}

	// link adapter with recycler view
	public void InitRecycler(){
		// Binds visitListArray to the recycler together with the row layout, the delete view id
		// and the row icon.
		dt.ui.listView.itemList.set(R.id.mRecylerView, visitListArray, R.layout.adapter_recycler_style_adol, R.id.deleteRec, 1, R.drawable.ic_action_ad);
		dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
			@Override
			public void onItemRowClick(Object object, int position) {
				MCheckListAD mObject = (MCheckListAD) object;
				// Opens the editor with the record's RecordId as text; addNewRecord passes an
				// empty string instead.
				dt.activity.call(MCheckListADActivity.class, Long.toString(mObject.getRecordId()));
			}
		});
		// swipe selected record
		dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
			// Only records with no server id, that is getServerRecordId() <= 0, are deleted;
			// others return false and stay in the list and database.
			@Override
			public boolean onItemRowClick(int position) {
				//Action when delete icon is clicked.
				MCheckListAD mObject = visitListArray.get(position);
				//if record is already fetched, so can not be deleted.
				if (mObject.getServerRecordId() <= 0) {
					// remove object in list view.
					visitListArray.remove(position);
					// remove from database
					repo.remove("RecordId = " + mObject.getRecordId(), null);
					// Step rows share the RecordId, so they are removed as well to leave no steps
					// without a parent record.
					repoSteps.removeAll("RecordId = " + mObject.getRecordId());
					dt.ui.listView.itemList.adapter.notifyDataSetChanged();
					dt.ui.listView.itemList.showHideNoRecordMessage(
							mContext,
							visitListArray,
							R.id.mRecylerView,
							R.id.mNoDataMessage);
					return true;
				} else
					return false;
			}
		});
		// Keeps the adapter that ItemList built; LoadList and ListManager both drive this same
		// instance.
		recordListAdapter = dt.ui.listView.itemList.adapter;
	}

	public void addNewRecord(View view) {
		// A new record is allowed only after this table has been downloaded; otherwise a warning
		// asks for a fetch.
		if(alreadyDownload("MCheckListAD")) {
			dt.activity.call(MCheckListADActivity.class, "");
		}
		else dt.alert.showWarningWithOneButton(dt.gStr(R.string.fetch_request_text));
	}

	// load, manage and show selected data in list view
	private void LoadList(boolean isPagination, String sqlStatement, long requestNo) {
		// The search suffix is put after WHERE and handed to queryStatementAll with the paging
		// flag, the RecordId cursor and the descending order.
		final String state = "  WHERE " + sqlStatement;
		MCheckListAD[] List = repo.getAllWithColumnTableName(
				" * ",
				queryStatementAll(
						isPagination,
						state,
						"MCheckListAD.RecordId",
						requestNo,
						" ",
						" MCheckListAD.RecordId DESC "),
				MCheckListAD[].class);
		if (isPagination)
			visitListArray.addAll(new ArrayList<>(Arrays.asList(List)));
		// first load data to list view
		else {
			visitListArray.clear();
			// A reload swaps in a new list object, so the adapter keeps the old one until setItems
			// below hands it the new list.
			visitListArray = new ArrayList<>(Arrays.asList(List));
			// check whether the data list is empty or not, to show or hide no
			// data message
			dt.ui.listView.itemList.showHideNoRecordMessage(
					mContext,
					visitListArray,
					R.id.mRecylerView,
					R.id.mNoDataMessage);
		}
		// A reload always hands the adapter the new list, even when it is empty; an append with
		// zero rows leaves the adapter as it is.
		if (!isPagination || visitListArray.size() > 0) {
			// show List by adapter
			recordListAdapter.setItems(visitListArray);
			recordListAdapter.notifyDataSetChanged();
		}

		// Resets the base class's isLoading flag once the page has been applied.
		isLoading = false;
	}

	@Override
	protected void onOptionsItemClick(MenuItem item) {
		if(item.getItemId() == R.id.action_download) {
			// Download needs User, UserDesignation and Component data, checked in that order; the
			// first missing one opens a dialog leading to settings.
			if(alreadyDownload("User")) {
				if(alreadyDownload("UserDesignation")) {
					if(alreadyDownload("Component")) {
						// Sends the unsynced count, the table name, 100, the geo packet and both
						// repositories, so records and their steps are fetched together.
						dt.api.fetch(repo.getNotSyncDataCount(), "MCheckListAD", 100, R.string.checklist_sub_title_ad_1,
								dt.etc.getFetchGeoPacket(geoManager.getSplitGeoCode()), repo, repoSteps);

					} else
						dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadComponentInfo), SettingsActivity.class);
				} else
					dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadDesignationInfo), SettingsActivity.class);
			} else
				dt.etc.activityLaunchDialog(false, dt.gStr(R.string.settings_DownloadColleagueInfo), SettingsActivity.class);
		}
	}

	@Override
	protected int onOptionsMenuInflate() {
		return R.menu.list_page_menu;
	}

	@Override
	protected void onStart() {
		// Registered in onStart and removed in onStop, so FetchData broadcasts reach this list
		// only while it is visible.
		super.onStart();
		// Register to receive "FetchData" broadcasts.
		LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver,
				new IntentFilter("FetchData"));
	}

	@Override
	protected void onStop() {
		// Unregister since the activity is not visible
		LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		// Back always opens MainActivity instead of simply closing this screen.
		dt.activity.call(MainActivity.class, "");
	}
}
