/*
 * Shows saved notices newest first in a list and marks every stored notice as seen when the screen
 * opens. Tapping a row opens a dialog filled from that notice, with its message date shown but not
 * editable. The date range fields are set up, but the search icon only shows a warning.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.notice;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.adapters.LinkAdapter;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.ItemList;

import java.util.ArrayList;
import java.util.Arrays;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;
import syvinex.supervisory.savethechildren.bangladesh.models.push.Notice;

public class NoticeBoardActivity extends BaseActivity<Notice> {
    ArrayList<Notice> visitListArray = new ArrayList<>();
    LinkAdapter<Notice> recordListAdapter;

    Repository<Notice> repo = new Repository<>(this, new Notice());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setContentView(R.layout.activity_notice_board);
        super.register(this, R.string.message);

        // ui
        initUI();

        // list
        InitRecycler();
        // Loads every notice from scratch with no condition and no paging key.
        LoadList(false, "", 0);

        // update seen status
        updateSeenStatus();
    }

    private void initUI() {
        // The from-date starts at the value of getCurrentMonth and the to-date at today.
        dt.dateTime.datePicker(R.id.dateFrom, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentMonth(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.dateTo, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);

        dt.ui.imageView.getRes(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dt.msgWarning("Coming Soon...");
            }
        });
    }

    // mark all saved data as seen status
    private void updateSeenStatus() {
        // The update has no WHERE clause, so it changes every Notice row, including ones not
        // shown.
        repo.executeSql("Update Notice set SeenStatus = 1");
    }

    // ---------------------------------------------------------------------------------------
    public void InitRecycler() {
        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray, R.layout.adapter_recycler_style_notice, 0, 1, 1, 0);

        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object model, int position) {
                Notice mModel = (Notice) model;

                showInfoDialog(mModel);
            }
        });

        // Captured after set, because LoadList calls setItems on this adapter.
        recordListAdapter = dt.ui.listView.itemList.adapter;
    }

    private void LoadList(boolean append, String sqlCondition, long last_record_id) {
        // With the empty condition passed from onCreate this becomes " WHERE ".
        sqlCondition = " WHERE " + sqlCondition;

        // Ordered by RecordId descending, so the newest notices come first.
        Notice[] rb = repo.getAllWithColumnTableName(" * ", queryStatementAll(append, sqlCondition, "RecordId", last_record_id, "", " RecordId DESC "), Notice[].class);

        if (append) {
            visitListArray.addAll(new ArrayList<>(Arrays.asList((rb))));
        } else {
            visitListArray.clear();
            // The adapter gets the new list through setItems below, also when no rows come back.
            visitListArray = new ArrayList<>(Arrays.asList((rb)));

            // show hide no message and list
            dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        }

        if (!append || visitListArray.size() > 0) {
            recordListAdapter.setItems(visitListArray);
            recordListAdapter.notifyDataSetChanged();
        }

        isLoading = false;
    }

    // model info dialog window ===========================================================================
    private void showInfoDialog(Notice model) {
        // A null model opens no dialog.
        if (model != null) {
            View mView = dt.popup.popupDialogWithoutTitle(R.layout.dialog_popup_notice);
            // The modal view is set before the cancel button and MessageDate are looked up, and
            // the dismiss listener resets it to null.
            dt.setModalView(mView);

            // event button
            dt.ui.button.getRes(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dt.popup.mPopupDialogNoTitle.dismiss();
                }
            });

            dt.popup.mPopupDialogNoTitle.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // clear the modal view
                    dt.setModalView(null);
                }
            });

            // Copies the notice's values into the matching views of the dialog layout.
            dt.mapper.UIFromModel(model, mView);

            // The picker is seeded with the notice's formatted message date and then disabled, so
            // the dialog only displays it.
            dt.dateTime.datePicker(R.id.MessageDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(model.getMessageDate()), R.string.hint_date);
            dt.ui.editText.enable(R.id.MessageDate, false);
        }
    }

    // ---------------------------------------------------------------------------------------
    @Override
    protected void onOptionsItemClick(MenuItem item) {
    }

    @Override
    protected int onOptionsMenuInflate() {
        return 0;
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity instead of returning to the previous screen.
        dt.activity.call(MainActivity.class, "");
    }
}
