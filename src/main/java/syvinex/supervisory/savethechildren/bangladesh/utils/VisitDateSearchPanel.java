/*
 * Wires a date search bar and a bottom-sheet filter dialog into SQL condition fragments that are
 * handed to a listener. The search button sends a single visit-date equality, while the filter's
 * search button chains a date range, an unsynced-status test, geo codes and a user scope. Every
 * fragment ends in " AND ". `initSearchPanel` must run before any button responds. Geo clauses
 * appear only when a `GeoManager` was passed to the constructor.
 */
package syvinex.supervisory.savethechildren.bangladesh.utils;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioGroup;

import base.library.droidTool.DroidTool;
import base.library.droidTool.geo.GeoManager;

import syvinex.supervisory.savethechildren.bangladesh.R;

public class VisitDateSearchPanel {

    /**
     * While this is null, buttons still clear fields and close dialogs, but no condition or event
     * is passed on.
     */
    public searchPanelListener panelListener = null;

    public interface searchPanelListener {
        void onSearchClick(String whereCondition);
        void onRefreshClick();
        void onFilterSearchClick(String whereCondition);
        void onGeoClick();
    }

    DroidTool dt;
    GeoManager geoManager;

    /**
     * Leaves the listener null, so `setPanelListener` is needed before any clicks are reported.
     */
    public VisitDateSearchPanel(DroidTool dt, GeoManager geo){
        this.dt = dt;
        geoManager = geo;
    }

    /**
     * `geoManager` stays null here, so the filter never adds district, upazila, union, village or
     * school clauses.
     */
    public VisitDateSearchPanel(DroidTool dt, searchPanelListener listener){
        this.dt = dt;
        this.panelListener = listener;
    }

    public void setPanelListener(searchPanelListener searchPanelListener) {
        this.panelListener = searchPanelListener;
    }

    public void initSearchPanel(String tableName, String statusColumn, String userIdColumn) {
        dt.dateTime.datePicker(R.id.SearchDate, true, "", "", "", R.string.date_search);

        dt.ui.imageButton.getRes(R.id.searchButton).setOnClickListener(view -> {
            String searchDate = dt.dateTime.sqliteDateFromString(dt.ui.editText.get(R.id.SearchDate));

            // With false, the helper does nothing, so the entered date stays in the field after
            // searching.
            hideKeyboard(false);

            if (!TextUtils.isEmpty(searchDate)) {

                // Filtering Data
                if (panelListener != null) {
                    // Yields a fragment such as " VisitDate = '<date>' AND " from the converted
                    // date; an empty conversion result never reaches the listener.
                    String whereCondition = " VisitDate = '" + searchDate + "' AND ";
                    panelListener.onSearchClick(whereCondition);
                }
            } else {
                dt.msg(dt.gStr(R.string.date_search));
            }
        });

        dt.ui.imageButton.getRes(R.id.filterButton).setOnClickListener(view -> {

            hideKeyboard(true);
            int layout = R.layout.dialog_date_search_filter;

            // create a modal view, set layout for it and get some handles to its elements
            inflateFilter(layout, tableName, statusColumn, userIdColumn);
        });

        dt.ui.imageButton.getRes(R.id.refreshButton).setOnClickListener(view -> {

            hideKeyboard(true);

            // Duplicates the clearing that `hideKeyboard(true)` has just done.
            dt.ui.editText.set(R.id.SearchDate, "");
            if (panelListener != null) {
                panelListener.onRefreshClick();
            }
        });

        dt.ui.imageButton.getRes(R.id.geoButton).setOnClickListener(view -> {
            // ask the listener to get new geo info
            if (panelListener != null) {
                panelListener.onGeoClick();
            }
        });
    }

    // clears the search date field and drops its focus when flag is set
    private void hideKeyboard(boolean flag) {
        if (flag){
            dt.ui.editText.set(R.id.SearchDate, "");
            dt.ui.editText.getRes(R.id.SearchDate).clearFocus();
        }
    }

    public void inflateFilter(int layout,String currentTableName, String statusField, String userIdField) {
        // inflate a modal view for the filter
        View bottomSheet = View.inflate(dt.c, layout, null);
        final Dialog mBottomSheetDialog = new Dialog(dt.c, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(bottomSheet);
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        mBottomSheetDialog.show();
        // Covers closes by back press or outside touch, which `setCancelable(true)` allows; these
        // skip the cancel and search handlers.
        mBottomSheetDialog.setOnDismissListener(dialog -> dt.setModalView(null));
        // Set after `show()`, so the dialog is registered as the current modal view while it is
        // open.
        dt.setModalView(bottomSheet);
        RadioGroup radioGroup = bottomSheet.findViewById(R.id.radioGroup);

        // initialize date and time pickers
        dt.dateTime.datePicker(bottomSheet, R.id.SessionDateFrom, true, "", "", "", R.string.hint_date);
        dt.dateTime.datePicker(bottomSheet, R.id.SessionDateTo, true, "", "", "", R.string.hint_date);

        // Initialize buttons and their click events
        Button cancelButton         = (Button)bottomSheet.findViewById(R.id.cancelButton);
        Button searchButton         = (Button)bottomSheet.findViewById(R.id.searchButton);

        cancelButton.setOnClickListener(view -> {
            // `hide()` does not fire the dismiss listener, so the modal view is cleared by hand on
            // the next line.
            mBottomSheetDialog.hide();
            dt.setModalView(null);
        });
        searchButton.setOnClickListener(view -> {
            // Each fragment below is appended with a trailing " AND ". An empty condition is
            // possible only if no clause applies, and the geo clauses need geoManager to be set.
            String condition = "";
            String fromDate = "";
            String toDate   = "";

            fromDate    = dt.dateTime.sqliteDateFromString(dt.ui.editText.get(R.id.SessionDateFrom));
            toDate      = dt.dateTime.sqliteDateFromString(dt.ui.editText.get(R.id.SessionDateTo));

            // The range clause is built only when both pickers give non-empty converted dates; if
            // one is empty, the range is silently skipped.
            if (!TextUtils.isEmpty(fromDate) && !TextUtils.isEmpty(toDate)) {

                // Arguments go in as (toDate, fromDate); when the helper rejects them, a message
                // is shown, but the remaining clauses are still built and sent.
                if (dt.dateTime.dateSmallerThanOrEqualAnotherDate(toDate, fromDate)) {
                    condition = " Date(VisitDate) BETWEEN Date('" + fromDate + "') and Date('" + toDate + "') AND ";
                } else {
                    dt.msg(dt.gStr(R.string.time_invalid));
                }
        }

            if (dt.ui.checkbox.get(R.id.isNotSynced)) {
                // With statusField "Status", this appends "Status <> 1 AND ".
                condition += statusField + " <> 1 AND ";
            }

            if (geoManager != null) {
                condition += " " + currentTableName + ".DistrictCode = '" + geoManager.getDistrictCode() +   "' AND " +
                        currentTableName + ".UpazilaCode = '" + geoManager.getUpazilaCode() + "' AND " +
                        currentTableName + ".UnionCode = '" + geoManager.getUnionCode() +  "' AND " +
                        currentTableName + ".VillageCode = '" + geoManager.getVillageCode() +  "' AND ";

                // The school code is appended with the four area codes on every filter search,
                // whatever values the `GeoManager` currently holds.
                condition += currentTableName + ".RcNSchoolCode = '" + geoManager.getRcNSchoolCode() + "' AND ";
            }

            int checkedRadioButtonId = radioGroup.getCheckedRadioButtonId();
            // When no radio button is checked, the id is -1 and no user clause is added; with
            // myData and a stored UserId of 7, the fragment is " <table>.UserId = 7 AND ".
            if (checkedRadioButtonId == R.id.allData) {
                condition += " " + currentTableName + ".UserId <> 0 AND ";
            } else if (checkedRadioButtonId == R.id.myData) {
                condition += " " + currentTableName + ".UserId = " + dt.pref.getInt("UserId") + " AND ";
            }

            // As with cancel, `hide()` leaves the dismiss listener unfired, so the modal view is
            // cleared explicitly before notifying the listener.
            mBottomSheetDialog.hide();
            dt.setModalView(null);
            if (panelListener != null)
                panelListener.onFilterSearchClick(condition);
        });
    }
}
