/*
 * Builds the date search bar over a register list and its bottom-sheet filter dialog, turning
 * clicks into SQL WHERE fragments for the caller. Each fragment ends in " AND ", so the
 * searchPanelListener receiving it must append a further condition before running the query.
 * initSearchPanel wires the search, filter, refresh and geo buttons once the panel views exist.
 * setPanelListener should be called before users click, since with a null listener those clicks
 * make no callback. While the filter dialog is open, its view is registered as dt's modal view,
 * and it is cleared again when the dialog closes.
 */
package syvinex.supervisory.savethechildren.bangladesh.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioGroup;

import base.library.droidTool.DroidTool;

import syvinex.supervisory.savethechildren.bangladesh.R;

public class ToDoRegisterSearchPanel {

    DroidTool dt;

    /**
     * Callbacks for the panel; both query-bearing methods receive a fragment ending in " AND "
     * rather than a full clause.
     */
    public interface searchPanelListener {
        void onSearchClick(String searchQuery);

        void onGeoClick();

        void onRefreshClick();

        void onFilterSearchClick(String searchQuery);
    }

    public ToDoRegisterSearchPanel(DroidTool dt) {
        this.dt = dt;
    }


    public void setPanelListener(searchPanelListener panelListener) {
        this.panelListener = panelListener;
    }

    /**
     * Stays null until setPanelListener is called; each click handler checks it before calling
     * back.
     */
    public searchPanelListener panelListener = null;

    /**
     * columnName is the column compared with the chosen date; tableName is only forwarded to
     * inflateFilter.
     */
    public void initSearchPanel(final String tableName, final String columnName) {
        dt.dateTime.datePicker(R.id.SearchDate, true, "", "", "", R.string.date_search);

        dt.ui.imageButton.getRes(R.id.searchButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String date = dt.dateTime.sqliteDateFromString(dt.ui.editText.get(R.id.SearchDate));
                hideKeyboard(false);
                // A blank conversion result shows the date hint instead of calling back, so the
                // listener never gets a fragment without a date.
                if (!TextUtils.isEmpty(date)) {
                    if (panelListener != null) {
                        // For columnName TaskDate and converted date d, this yields " TaskDate =
                        // 'd' AND ".
                        String query = " " + columnName + " = '" + date + "' AND ";
                        panelListener.onSearchClick(query);
                    }
                } else {
                    dt.msg(dt.gStr(R.string.date_search));
                }
            }
        });

        dt.ui.imageButton.getRes(R.id.filterButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing true also empties the date field, so an opened filter starts without the
                // bar's date.
                hideKeyboard(true);
                inflateFilter(tableName, columnName, R.layout.dialog_task_search);
            }
        });

        dt.ui.imageButton.getRes(R.id.refreshButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(true);
                // Refresh clears the date and leaves it to the listener to decide what to reload.
                dt.ui.editText.set(R.id.SearchDate, "");
                if (panelListener != null) {
                    panelListener.onRefreshClick();
                }
            }
        });

        dt.ui.imageButton.getRes(R.id.geoButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (panelListener != null) {
                    panelListener.onGeoClick();
                }
            }
        });
    }

    /**
     * With isClearKeyboard true, the date field is also emptied and unfocused before the soft
     * keyboard is hidden. With false, only the keyboard is hidden, so the search click keeps the
     * date it just read.
     */
    private void hideKeyboard(boolean isClearKeyboard) {
        if (isClearKeyboard) {
            dt.ui.editText.set(R.id.SearchDate, "");
            dt.ui.editText.getRes(R.id.SearchDate).clearFocus();
        }
        dt.tools.hideSoftKeyboard();
    }


    /**
     * Builds a new dialog on every call, full width and pinned to the bottom of the screen. The
     * layout must contain cancelButton and searchButton, because their findViewById results get
     * listeners without null checks.
     */
    public void inflateFilter(final String tableName, final String columnName, int layout) {
        final View view = View.inflate(dt.c, layout, null);
        final Dialog mBottomSheetDialog = new Dialog(dt.c, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(view);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();

        // Clears the modal view when the dialog is dismissed, for example by the back key, which
        // setCancelable(true) allows.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                dt.setModalView(null);
            }
        });

        dt.setModalView(view);
        mBottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        dt.dateTime.datePicker(view, R.id.TaskDateFrom, true, "", "", "", R.string.hint_date);
        dt.dateTime.datePicker(view, R.id.TaskDateTo, true, "", "", "", R.string.hint_date);

        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        Button cancelButton = (Button) view.findViewById(R.id.cancelButton);
        Button searchButton = (Button) view.findViewById(R.id.searchButton);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide() does not dismiss the dialog, so the dismiss listener will not run and the
                // modal view has to be cleared here.
                mBottomSheetDialog.hide();
                dt.setModalView(null);
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String message = dt.ui.editText.get(R.id.MessageSearch);
                String dateFrom = dt.dateTime.sqliteDateFromString(dt.ui.editText.get(R.id.TaskDateFrom));
                String dateTo = dt.dateTime.sqliteDateFromString(dt.ui.editText.get(R.id.TaskDateTo));

                // Each condition appends its own trailing " AND ". For the message it's with the
                // not-synced box ticked, the result is "Message LIKE '%it''s%' AND Status <> 1 AND
                // ".
                String whereQuery = "";

                if (!TextUtils.isEmpty(message)) {
                    // escape quotes so the typed text stays inside the SQL string literal
                    whereQuery += "Message LIKE '%" + message.replace("'", "''") + "%' AND ";
                }

                if (dt.ui.checkbox.get(R.id.isNotSynced)) {
                    whereQuery += "Status <> 1 AND ";
                }

                // The range is used only when both ends convert to a date; one end alone is
                // ignored.
                if (!TextUtils.isEmpty(dateFrom) && !TextUtils.isEmpty(dateTo)) {
                    if (dt.dateTime.dateSmallerThanOrEqualAnotherDate(dateTo, dateFrom)) {
                        whereQuery += " Date(TaskDate) BETWEEN Date('" + dateFrom + "') and Date('" + dateTo + "') AND ";
                    } else {
                        // An invalid range only shows a message; other conditions already built
                        // are still sent.
                        dt.msg(dt.gStr(R.string.time_invalid));
                    }
                }

                // An empty fragment, meaning nothing usable was chosen, keeps the dialog open and
                // shows an error instead of calling back.
                if (!TextUtils.isEmpty(whereQuery)) {
                    mBottomSheetDialog.hide();
                    dt.setModalView(null);

                    if (panelListener != null) {
                        panelListener.onFilterSearchClick(whereQuery);
                    }

                } else {
                    dt.msg(dt.gStr(R.string.something_wrong));
                }
            }
        });
    }

}
