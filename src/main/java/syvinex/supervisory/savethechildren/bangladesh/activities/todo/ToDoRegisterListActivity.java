/*
 * Lists pushed tasks from the local PushTask table, with search, filter and refresh driven by a
 * search panel, and lets a task's status be changed in a popup. onCreate wires the panel, builds
 * the recycler, runs the first LoadList and then marks every stored task as seen. LoadList turns a
 * WHERE fragment into a query through queryStatementAll, either replacing visitListArray or
 * appending to it, then updates the task count and the adapter. Tapping a row opens
 * showInfoDialog, whose save button asks for confirmation before updateMasterRecord writes a
 * changed status and reloads the list. A FetchData broadcast also reloads the list.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.todo;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.adapters.LinkAdapter;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.ItemList;
import base.library.droidTool.dtlib.SweetAlert;

import java.util.ArrayList;
import java.util.Arrays;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;
import syvinex.supervisory.savethechildren.bangladesh.models.push.PushTask;
import syvinex.supervisory.savethechildren.bangladesh.models.push.PushTaskPacket;
import syvinex.supervisory.savethechildren.bangladesh.utils.ToDoRegisterSearchPanel;

public class ToDoRegisterListActivity extends BaseActivity<PushTask> {

    ArrayList<PushTask> visitListArray = new ArrayList<>();
    LinkAdapter<PushTask> recordListAdapter;
    Repository<PushTask> repo = new Repository<>(ToDoRegisterListActivity.this, new PushTask());
    ToDoRegisterSearchPanel searchPanel;
    /**
     * Set true while search or filter text is in effect and false after refresh; the shown code
     * only writes it.
     */
    boolean searching = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_to_do_new);
        super.register(this, R.string.task);

        // Initialize Search Panel and Parameter for Search Panel
        searchPanel = new ToDoRegisterSearchPanel(dt);
        // Search and filter both store their text in sqlStatement and reload from the first page
        // with that text as the WHERE condition; refresh clears it and reloads with an empty
        // condition.
        searchPanel.setPanelListener(new ToDoRegisterSearchPanel.searchPanelListener() {
            @Override
            public void onSearchClick(String strSearch) {
                searching = true;
                sqlStatement = strSearch;
                LoadList(false, strSearch, 0);
            }

            @Override
            public void onFilterSearchClick(String strFilter) {
                searching = true;
                sqlStatement = strFilter;
                LoadList(false, strFilter, 0);
            }

            @Override
            public void onRefreshClick() {
                searching = false;
                sqlStatement = "";
                LoadList(false, "", 0);
            }

            @Override
            public void onGeoClick() {
                inflateGeo(false);
            }
        });
        // The panel is set up with the PushTask table name and the TaskDate column.
        searchPanel.initSearchPanel("PushTask", "TaskDate");

        initUI();
        InitRecycler();
        LoadList(false, "", 0);
        // Runs after the first load on each onCreate and sets SeenStatus to 1 on every PushTask
        // row, not only the rows shown.
        updateSeenStatus();

        // A broadcast whose message is FetchData reloads the unfiltered list from the first page;
        // any other message is ignored.
        super.initOnlyBroadCast(true, true, new OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String broadcastMessage, String centreCode, String centreStr, boolean isRealMessage, String timeStamp) {
                switch (broadcastMessage) {
                    case "FetchData":
                        LoadList(false, "", 0);
                        break;
                }
            }
        });
    }

    public void InitRecycler() {
        // The adapter is read only after set, so recordListAdapter refers to the list helper's
        // current adapter.
        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray, R.layout.adapter_recycler_style_task_new, 0, 1, 1, 0);
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object Model, int position) {
                PushTask item = (PushTask) Model;
                showInfoDialog(item);
            }
        });
        recordListAdapter = dt.ui.listView.itemList.adapter;
    }

    private void initUI() {
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.list_page_menu;
    }

    /*******************************************************************************************************************************************
     *
     * This Method for ListView
     *
     ********************************************************************************************************************************************/
    private void LoadList(boolean isPaging, String strWhere, long totalRecordPage) {

        // The query selects all columns, applies the given WHERE text and orders by the day part
        // of MessageDate, newest first; par4 names RecordId and par5 is left empty for
        // queryStatementAll.
        String par1 = " * ";
        String par2 = " WHERE " + strWhere;
        String par4 = "RecordId";
        String par5 = "";
        String par6 = " DATE(MessageDate) DESC ";

        String query = queryStatementAll(isPaging, par2, par4, totalRecordPage, par5, par6);
        PushTask[] pushTask = repo.getAllWithColumnTableName(par1, query, PushTask[].class);
        // The count shows only the rows this query returned, so after a paged append of 20 rows it
        // reads 20 rather than the list total.
        dt.ui.textView.set(R.id.TaskCount,dt.gStr(R.string.total_task) + " " + pushTask.length);
        // Paging appends to the current list; any other call replaces it and also updates the
        // no-record message.
        if (isPaging) {
            visitListArray.addAll(new ArrayList<>(Arrays.asList(pushTask)));
        } else {
            visitListArray.clear();
            visitListArray = new ArrayList<>(Arrays.asList(pushTask));

            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        }
        // A reload always hands the adapter the new list, even when it is empty; an append with
        // zero rows leaves the adapter as it is.
        if (!isPaging || visitListArray.size() > 0) {
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }

        // The inherited isLoading flag is cleared after every load, paged or not.
        isLoading = false;
    }

    private void updateSeenStatus() {
        // There is no WHERE clause, so every task row is updated each time this runs.
        repo.executeSql("Update PushTask set SeenStatus = 1");
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_download) {
            // The download call gets the repository's unsynced-row count, the PushTask table name,
            // 100, the task title, a packet holding the stored UserId, and the repository.
            dt.api.fetch(repo.getNotSyncDataCount(), "PushTask", 100, R.string.task, new PushTaskPacket(dt.pref.getInt("UserId")), repo);
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens MainActivity with the argument "2" instead of finishing this screen.
        dt.activity.call(MainActivity.class, "2");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and removed in onStop, so the receiver is only active while the
        // screen is started.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, new IntentFilter("FetchData"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }

    /*********************************************************************************************************************************************
     *
     * Shows the selected task in a popup dialog and lets its status be saved
     *
     ***************************************************************************************************************************************/
    private void showInfoDialog(final PushTask masterObject) {
        // A null task opens no dialog.
        if (masterObject != null) {
            final View popupView = dt.popup.popupDialogWithoutTitle(R.layout.dialog_popup_task);

            // The popup view stays the modal view while the dialog is open; it is reset to null on
            // dismiss and again after a save.
            dt.setModalView(popupView);

            dt.ui.button.getRes(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dt.popup.mPopupDialogNoTitle.dismiss();
                }
            });

            dt.ui.button.getRes(R.id.save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The warning dialog reports its choice as isCancel, and the update runs
                    // only when that value is false.
                    dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                    dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                        @Override
                        public void onAlertClick(boolean isCancel) {
                            if (!isCancel)
                                updateMasterRecord(masterObject, popupView);
                        }
                    });
                }
            });

            dt.popup.mPopupDialogNoTitle.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    dt.setModalView(null);
                }
            });

            // The options are bound before the model is mapped into the view, so the spinner
            // already holds its choices when the task's values are applied.
            dt.ui.spinner.bind(R.id.TaskStatus, SpinnerData.pushTaskStatus);

            /**
             * Map Model To XML View
             */
            dt.mapper.UIFromModel(masterObject, popupView);

            // The status spinner is bound and filled with the status loaded from the model; it is
            // the one field the user changes before saving.
            dt.ui.spinner.enable(R.id.TaskStatus, true);

            // Both date pickers start from the task's own MessageDate and TaskDate, and both
            // fields are then disabled so only the status can change.
            dt.dateTime.datePicker(R.id.MessageDate, false, dt.dateTime.getCurrentDate(),
                    "", dt.dateTime.fineFormatDateFromString(masterObject.getMessageDate()), R.string.hint_date);

            dt.dateTime.datePicker(R.id.TaskDate, false, dt.dateTime.getCurrentDate(),
                    "", dt.dateTime.fineFormatDateFromString(masterObject.getTaskDate()), R.string.hint_date);

            dt.ui.editText.enable(R.id.MessageDate, false);

            dt.ui.editText.enable(R.id.TaskDate, false);

        }

    }

    private void updateMasterRecord(PushTask masterObject, View view) {
        // The dialog fields are read into a fresh PushTask, and only its TaskStatus is used.
        PushTask po = (PushTask) dt.mapper.ModelFromUI(new PushTask(), view);
        int taskStatus = po.getTaskStatus();

        if (po != null) {
            ContentValues cv = new ContentValues();
            // Example: a stored status of 1 with 1 selected leaves the values empty and nothing is
            // written; selecting 2 puts TaskStatus 2 and RecordId and updates the row with that
            // RecordId.
            if (masterObject.getTaskStatus() != taskStatus) {
                cv.put("TaskStatus", taskStatus);
            }
            if (cv.size() > 0) {
                cv.put("RecordId", masterObject.getRecordId());
                repo.updateContentValues("RecordId", String.valueOf(masterObject.getRecordId()), cv);
            }
        } else {
            dt.msg(dt.gStr(R.string.something_wrong));
        }

        // The dialog closes and the list reloads whether or not a change was written.
        dt.popup.mPopupDialogNoTitle.dismiss();
        // The dismiss listener runs later, so the modal view is cleared here before the reload.
        dt.setModalView(null);
        LoadList(false, "", 0);
    }


}
