/*
 * Activity for entering one checklist record over a six-page stepper, plus a list of follow-up
 * step rows (issue, implementer, follow-up person, deadline). It either loads an existing record
 * whose id arrives as the extra, or starts blank and prefills the location fields from
 * preferences. Step rows live only in visitListArray while the screen is open. The details form
 * adds rows to that list or edits them in place, and the recycler's click and swipe listeners load
 * or remove them. Nothing reaches the database until the master is saved on the last page. Then
 * addMaster inserts the master and its steps, or updateMaster rewrites both.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.spon_1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.ItemList;
import base.library.droidTool.dtlib.SweetAlert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_spon_1.MCheckListSponOps1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_spon_1.MCheckListSponOps1Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

public class MChecklistSponOps1Activity extends BaseActivity<MCheckListSponOps1> {

    NestedScrollView scrollView;
    StepsManager stepsManager;
    ValidationAtLastPage validationAtLastPage;

    /**
     * onCreate excludes the field named MCheckListSponOps1Steps from this repository; step rows
     * are saved separately through repoSteps, keyed by the master's RecordId.
     */
    Repository<MCheckListSponOps1> repo = new Repository<>(this, new MCheckListSponOps1());
    Repository<MCheckListSponOps1Steps> repoSteps = new Repository<>(this, new MCheckListSponOps1Steps());
    /**
     * In-memory step rows backing the recycler; additions, edits and swipe removals only reach the
     * database when addMaster or updateMaster runs.
     */
    ArrayList<MCheckListSponOps1Steps> visitListArray = new ArrayList<>();
    /**
     * Empty for a new record; loadRecord sets it to the extra's id, and it is handed to
     * RecordsAddUpdate, which calls back AddRecord or UpdateRecord.
     */
    String mMasterRecordId = "";
    /**
     * True while a row picked from the list is shown in the details form, so addOrUpdateDetails
     * edits that row instead of appending; clearUi resets it to false.
     */
    boolean isForUpdate = false;
    /**
     * Index in visitListArray of the row being edited, or -1 when none; updateDetailsRecord does
     * nothing at -1.
     */
    int detailsPos = -1;
    /**
     * Sets the stepper's page count and the size of the page-status array in
     * configureMasterValidationNew; page 6 has no field lists there, so it always passes.
     */
    int totalPages = 6;

    /**
     * Order matters: stepsManager is created before initUI because initUI calls its cascade and
     * spinner setup, and validationAtLastPage must exist before any save is attempted.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mchecklist_spon_1);
        super.register(this, R.string.checklist_sub_title_spon1);
        dt.ui.textView.set(R.id.checklist_title, dt.gStr(R.string.checklist_title_spon1));

        dt.stepper.initIndicators(totalPages);
        validationAtLastPage = new ValidationAtLastPage(dt);
        repo.addExcludeFields("MCheckListSponOps1Steps");
        stepsManager = new StepsManager(dt);
        // The listener is left empty, so location changes trigger nothing extra on this screen.
        onGeoCodeChange(new BaseActivity.onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String districtCode, String upazilaCode, String unionCode, String villageCode) {

            }
        });
        initUI();

        // A non-empty extra is the RecordId to edit; otherwise the location fields are prefilled
        // from preferences, but only when a district code has been stored.
        if (!dt.extra().isEmpty()) {
            loadRecord(dt.extra());
        } else {
            if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
                super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));
            }
        }
        // Inflated after the location values are set, on both the load and the prefill path.
        super.inflateGeo(false);
    }

    /**
     * Sets up the form for a new entry. It shows the logged-in user's full name as a read-only
     * visitor name, resets the implementer and follow-up cascades to empty, and binds the date
     * pickers and spinners. ImplementationStatus is disabled so it cannot be chosen here. It ends
     * by binding the empty step list, which shows the no-record message.
     */
    private void initUI() {

        scrollView = (NestedScrollView) findViewById(R.id.scrollView);

        dt.ui.editText.set(R.id.VisitorName, dt.pref.getString("userFullName"));
        dt.activity.disableUI(new int[]{R.id.VisitorName});

        stepsManager.setAllCascade("", "", "", "");
        stepsManager.initialSpinnerBinds();

        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.DateOfBirth, false, "", "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.getCurrentDate(), R.string.hint_date);

        dt.ui.spinner.bind(R.id.GradeInSchool, SpinnerData.spArr_sponsorship_school_grade);
        dt.ui.spinner.bind(R.id.SponsoredEnrolled, SpinnerData.sponsoredEnrolledNA);
        dt.ui.spinner.bind(R.id.ImplementationStatus, SpinnerData.implementation_Status);
        dt.ui.spinner.enable(R.id.ImplementationStatus, false);

        loadListView();
    }

    /**
     * Loads a saved master and its steps for editing. If no row matches, only the save button icon
     * and mMasterRecordId change. On a match, the model fills the form, and the date pickers are
     * rebuilt with the stored dates reformatted for display. Step rows with the same RecordId
     * replace the in-memory list.
     */
    public void loadRecord(String recordId) {
        mMasterRecordId = recordId;
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);
        MCheckListSponOps1[] data = repo.get("RecordId = '" + recordId + "'", "", MCheckListSponOps1[].class);
        if (data.length > 0) {
            getCommonModelValues(data[0]);
            dt.mapper.UIFromModel(data[0]);

            dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(data[0].getVisitDate()), R.string.hint_date);
            dt.dateTime.datePicker(R.id.DateOfBirth, false, "", "", dt.dateTime.fineFormatDateFromString(data[0].getDateOfBirth()), R.string.hint_date);
            dt.ui.editText.set(R.id.ActualImplementationDate, dt.dateTime.fineFormatDateFromString(data[0].getActualImplementationDate()));

            MCheckListSponOps1Steps[] visitDetailsArray = repoSteps.get("RecordId = '" + recordId + "'", "", MCheckListSponOps1Steps[].class);

            visitListArray.clear();
            // A fresh ArrayList is needed because Arrays.asList returns a fixed-size list, and
            // rows are later appended, replaced and removed.
            visitListArray = new ArrayList<>(Arrays.asList(visitDetailsArray));
            loadListView();

            // A non-zero inherited mServerRecordId disables the whole screen, so such a record is
            // shown read-only.
            if (mServerRecordId != 0) {
                dt.activity.disableUI();
            }
        }
    }

    /**
     * Rebinds the recycler to visitListArray and re-registers both listeners, so it is called
     * again after every change that replaces the list or its contents.
     */
    private void loadListView() {
        dt.ui.listView.itemList.showHideNoRecordMessage(MChecklistSponOps1Activity.this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray, R.layout.adapter_recycler_style_ck_steps, R.id.deleteRec, 1, R.drawable.ic_action_ben);
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                // Only rows whose status is 0 can be swiped away; returning false rejects the
                // swipe for any other row. The form is cleared afterwards because detailsPos could
                // otherwise point at a shifted index.
                if (visitListArray.get(position).getStatus() == 0) {
                    visitListArray.remove(position);
                    dt.ui.listView.itemList.adapter.setItems(visitListArray);
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
                    clearUi();
                    return true;
                }
                return false;
            }
        });
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object item, int position) {
                // Remembering the position lets updateDetailsRecord write the edited row back to
                // the same slot. The scroll to the top brings the details form into view.
                detailsPos = position;
                MCheckListSponOps1Steps rowItem = visitListArray.get(position);
                LoadRecordDetailsToUI(rowItem);
                scrollView.scrollTo(0, 0);
            }
        });
    }

    /**
     * Puts a step row into the details form for editing and switches the save icon to done.
     * Designation ids are looked up from the stored implementer and follow-up ids, so both
     * spinners and their cascades show the saved choices. The deadline, stored in SQL form, is
     * reformatted for the picker.
     */
    private void LoadRecordDetailsToUI(MCheckListSponOps1Steps data) {
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        isForUpdate = true;
        getCommonDetailsValues(data);
        dt.mapper.UIFromModel(data);

        String implementerDesignationId = stepsManager.configData.getDesignationId(data.getImplementer());
        String followUpByDesignationId = stepsManager.configData.getDesignationId(data.getFollowupBy());
        stepsManager.setSpinnerItem(data.getImplementer(), implementerDesignationId, data.getFollowupBy(), followUpByDesignationId);
        stepsManager.setAllCascade(String.valueOf(data.getImplementer()), implementerDesignationId, String.valueOf(data.getFollowupBy()), followUpByDesignationId);

        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.fineFormatDateFromString(data.getDeadline()), R.string.hint_date);
    }

    /**
     * Bound to the master save button. On any page before the last it hands off to the stepper
     * with IndicatorOperation(false) and scrolls to the top without saving. On the last page it
     * validates every page and then saves.
     */
    public void addOrUpdateMaster(View v) {
        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {
            if (configureMasterValidationNew(dt.stepper.getCurrentPageNo())) {
                // Saving is refused while the Issue field holds text. For example, if a user typed
                // an issue but never pressed add on the details form, they get the step alert
                // instead of losing that row.
                if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim())) {
                    RecordsAddUpdate(mMasterRecordId, new RecordOperation() {
                        @Override
                        public void AddRecord() {
                            addMaster();
                        }

                        @Override
                        public void UpdateRecord(long recordId) {
                            mMasterRecordId = String.valueOf(recordId);
                            dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {
                                    if (!isCancel) {
                                        updateMaster(String.valueOf(recordId));
                                    } else {
                                        call(MChecklistSponOps1ListActivity.class, "");
                                    }
                                }
                            });

                        }
                    });
                } else {
                    dt.alert.showWarningWithOneButton(dt.gStr(R.string.step_alert));
                }

            } else {
                scrollView.scrollTo(0, 0);
            }
        } else {
            dt.stepper.IndicatorOperation(false);
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * Registers required-field rules for a single page with dt.validation. Page 1 checks text
     * fields and spinners, and pages 2 to 5 check radio groups. Any other page number registers
     * three empty arrays.
     */
    private void configureMasterValidation(int currentPageNo) {// Configure the validation strategy for the current page elements
        List<String> editTextArray = new ArrayList<>();
        List<String> spinnerArray = new ArrayList<>();
        List<String> radioGroupArray = new ArrayList<>();

        if (currentPageNo == 1) {
            editTextArray.addAll(getArray(new String[]{
                            "VisitDate",
                            "VisitorName",
                            "BenName",
                            "ChildId",
                            "FatherName",
                            "MotherName",
                            "DateOfBirth",
                            "HomeNo",
                            "HouseID",
                            "SchoolName",
                            "SponsorshipOrganizerName",
                            "ProjectCode"
                    }
            ));

            spinnerArray.addAll(getArray(new String[]{
                            "GradeInSchool",
                            "SponsoredEnrolled"
                    }
            ));
        } else if (currentPageNo == 2) {
            radioGroupArray.addAll(getArray(new String[]{
                            "Q1",
                            "Q2",
                            "Q3",
                            "Q4",
                            "Q5",
                            "Q6",
                            "Q7",
                            "Q8"
                    }
            ));
        } else if (currentPageNo == 3) {
            radioGroupArray.addAll(getArray(new String[]{
                            "Q9",
                            "Q10",
                            "Q11"
                    }
            ));
        } else if (currentPageNo == 4) {
            radioGroupArray.addAll(getArray(new String[]{
                            "Q12",
                            "Q13",
                            "Q14"
                    }
            ));
        } else if (currentPageNo == 5) {
            radioGroupArray.addAll(getArray(new String[]{
                            "Q501",
                            "Q502",
                            "Q503",
                            "Q504",
                            "Q505",
                            "Q506",
                            "Q507",
                            "Q508"
                    }
            ));
        }

        String[] radioGroupArr = radioGroupArray.toArray(new String[0]);
        String[] editTextArr = editTextArray.toArray(new String[0]);
        String[] spinnerArr = spinnerArray.toArray(new String[0]);
        dt.validation.setRadioGroupIsNotEmpty(radioGroupArr);
        dt.validation.setEditTextIsNotEmpty(editTextArr, null);
        dt.validation.setSpinnerIsNotEmpty(spinnerArr);
    }

    /**
     * Returns false unless called on the last page. There it checks pages 1 to totalPages in order
     * with validationAtLastPage and stops at the first failing page. For example, if page 3 fails,
     * allPageStatus[2] becomes false, the loop breaks, and the scan below returns false at
     * position 2. When every page passes, status ends true.
     */
    private boolean configureMasterValidationNew(int currentPageNo) {// Configure the validation strategy for the current page elements
        boolean status = false;
        boolean[] allPageStatus = new boolean[totalPages];

        // Java booleans default to false, so presetting all entries to true keeps the pages
        // skipped after a break from failing the result; only the page that failed is false.
        for (int pos = 0; pos < totalPages; pos++) {
            allPageStatus[pos] = true;
        }
        if (currentPageNo == totalPages) {
            for (int pageNo = 1; pageNo <= totalPages; pageNo++) {
                ArrayList<String> editTextArray = new ArrayList<>();
                ArrayList<String> spinnerArray = new ArrayList<>();
                ArrayList<String> radioGroupArray = new ArrayList<>();
                ArrayList<String> textViewArray = new ArrayList<>();

                if (pageNo == 1) {
                    editTextArray.addAll(getArray(new String[]{
                                    "VisitDate",
                                    "VisitorName",
                                    "BenName",
                                    "ChildId",
                                    "FatherName",
                                    "MotherName",
                                    "DateOfBirth",
                                    "HomeNo",
                                    "HouseID",
                                    "SchoolName",
                                    "SponsorshipOrganizerName",
                                    "ProjectCode"
                            }
                    ));
                    spinnerArray.addAll(getArray(new String[]{
                                    "GradeInSchool",
                                    "SponsoredEnrolled"
                            }
                    ));
                } else if (pageNo == 2) {
                    radioGroupArray.addAll(getArray(new String[]{
                                    "Q1",
                                    "Q2",
                                    "Q3",
                                    "Q4",
                                    "Q5",
                                    "Q6",
                                    "Q7",
                                    "Q8"
                            }
                    ));
                } else if (pageNo == 3) {
                    radioGroupArray.addAll(getArray(new String[]{
                                    "Q9",
                                    "Q10",
                                    "Q11"
                            }
                    ));
                } else if (pageNo == 4) {
                    radioGroupArray.addAll(getArray(new String[]{
                                    "Q12",
                                    "Q13",
                                    "Q14"
                            }
                    ));
                } else if (pageNo == 5) {
                    radioGroupArray.addAll(getArray(new String[]{
                                    "Q501",
                                    "Q502",
                                    "Q503",
                                    "Q504",
                                    "Q505",
                                    "Q506",
                                    "Q507",
                                    "Q508"
                            }
                    ));
                }

                // pageNo is passed along with the lists, and the text-view list is always empty on
                // this screen; page 6 reaches here with all lists empty.
                if (!validationAtLastPage.checkFieldValidity(editTextArray, spinnerArray, textViewArray, radioGroupArray, pageNo)) {
                    allPageStatus[pageNo - 1] = false;
                    break;
                } else {
                    allPageStatus[pageNo - 1] = true;
                }
            }
            for (int pos = 0; pos < totalPages; pos++) {
                if (!allPageStatus[pos]) {
                    return false;
                }
                status = true;
            }
        }
        return status;
    }

    /**
     * Inserts the form's master record with the new-record common values, converting VisitDate and
     * DateOfBirth to SQL date form first. repo.add returns the new id as a string. That id is
     * parsed to a long and stamped on every in-memory step row before they are inserted together.
     * It then clears the form and opens the list screen.
     */
    public void addMaster() {
        MCheckListSponOps1 record = dt.mapper.ModelFromUI(new MCheckListSponOps1());
        setCommonModelValues(record, true);
        dt.tools.setSqlDate(record, new String[]{
                "VisitDate",
                "DateOfBirth"
        });

        mMasterRecordId = repo.add(record);
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(mMasterRecordId));
            }
            repoSteps.add(visitListArray);
        }
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MChecklistSponOps1ListActivity.class, "");
    }

    /**
     * Rewrites an existing record. The master is updated by RecordId, then all its step rows are
     * deleted and the current in-memory list is re-inserted. Rows removed on screen therefore
     * disappear from the database, and edited rows are stored fresh. It finishes like addMaster,
     * clearing the form and opening the list.
     */
    public void updateMaster(String recordId) {
        MCheckListSponOps1 record = dt.mapper.ModelFromUI(new MCheckListSponOps1());
        setCommonModelValues(record, false);
        dt.tools.setSqlDate(record, new String[]{
                "VisitDate",
                "DateOfBirth"
        });

        record.setRecordId(Long.parseLong(recordId));
        repo.update(record, "RecordId = ?", new String[]{recordId});
        repoSteps.removeAll("RecordId = " + recordId);
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(recordId));
            }
            repoSteps.add(visitListArray);
        }
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MChecklistSponOps1ListActivity.class, "");
    }

    /**
     * Supplies the menu resource that the base class inflates.
     */
    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.main_page_menu;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        // The geo action re-inflates the location panel.
        if (item.getItemId() == R.id.action_geo) {
            super.inflateGeo(false);
        }
    }

    public void clearDetails(View v) {
        clearUi();
    }

    /**
     * Bound to the details save button. When warningMessage returns empty, detailsAddUpdate picks
     * the add or update callback from isForUpdate. The recycler is then rebound and scrolled to
     * its bottom, where a new row appears. Otherwise the first applicable warning is shown.
     */
    public void addOrUpdateDetails(View v) {
        if (TextUtils.isEmpty(warningMessage())) {
            detailsAddUpdate(isForUpdate, new detailsOperation() {
                @Override
                public void addDetails() {
                    addDetailsRecord();
                }

                @Override
                public void updateDetails() {
                    updateDetailsRecord();
                }
            });
            loadListView();
            scrollView.scrollTo(0, scrollView.getBottom());
        } else {
            dt.alert.showWarningWithOneButton(warningMessage());
        }
    }

    /**
     * Ends any row edit. It clears the inherited detail variables, resets detailsPos and
     * isForUpdate, restores the add icon, and empties the implementer, follow-up, issue, deadline
     * and remarks inputs.
     */
    private void clearUi() {
        clearDetailsVariable(true);
        detailsPos = -1;
        isForUpdate = false;
        dt.ui.listView.itemList.showHideNoRecordMessage(MChecklistSponOps1Activity.this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_add);
        dt.activity.clearUiComponent(new int[]{
                        R.id.Implementer,
                        R.id.ImplementerDesignationId,
                        R.id.ImplementerComponentId,
                        R.id.FollowupBy,
                        R.id.FollowupByDesignationId,
                        R.id.FollowupByComponentId,
                        R.id.Issue,
                        R.id.Deadline,
                        R.id.IssueRemarks
                }
        );
    }

    /**
     * Appends a new row built from the form using the new-record common values. The deadline is
     * stored in SQLite date form, which LoadRecordDetailsToUI later reformats for display.
     */
    private void addDetailsRecord() {
        MCheckListSponOps1Steps details = dt.mapper.ModelFromUI(new MCheckListSponOps1Steps());
        setCommonDetailsValues(details, true);
        details.setDeadline(dt.dateTime.sqliteDateFromString(details.getDeadline()));
        visitListArray.add(details);
        clearUi();
    }

    /**
     * Replaces the row at detailsPos with the form's current values, keeping its place in the
     * list.
     */
    private void updateDetailsRecord() {
        if (detailsPos > -1) {
            MCheckListSponOps1Steps details = dt.mapper.ModelFromUI(new MCheckListSponOps1Steps());
            // An inherited detail status of 1 is changed to 2 before setCommonDetailsValues runs,
            // so the replaced row is built with the updated status.
            if (mDetailsDataStatus == 1) {
                mDetailsDataStatus = 2;
            }
            setCommonDetailsValues(details, false);
            details.setDeadline(dt.dateTime.sqliteDateFromString(details.getDeadline()));
            visitListArray.set(detailsPos, details);
            clearUi();
        }
    }

    /**
     * Each later check overrides the earlier message, so only the highest-priority problem is
     * reported: Deadline, then FollowupBy, then Implementer, then Issue. For example, with Issue
     * and Deadline both empty, the deadline warning is returned. A spinner value of "0" counts as
     * nothing selected.
     */
    private String warningMessage() {
        String message = TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue)) ? dt.gStr(R.string.step_validation) : "";
        message = dt.ui.spinner.getValue(R.id.Implementer).equals("0") ? dt.gStr(R.string.warning_select_implementer) : message;
        message = dt.ui.spinner.getValue(R.id.FollowupBy).equals("0") ? dt.gStr(R.string.warning_select_who_will_followup) : message;
        message = TextUtils.isEmpty(dt.ui.editText.get(R.id.Deadline)) ? dt.gStr(R.string.warning_select_deadline) : message;
        return message;
    }

    /**
     * The toolbar's up arrow takes the same path as the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Back always opens the list screen without saving, dropping any unsaved master fields or step
     * rows.
     */
    @Override
    public void onBackPressed() {
        call(MChecklistSponOps1ListActivity.class, "");
    }
}
