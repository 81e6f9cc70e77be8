/*
 * Collects a five-page supervisory checklist as one master record plus an editable list of
 * follow-up steps, and saves both to the local database. The pages are driven by dt.stepper. The
 * steps live in visitListArray while the user adds, edits or swipes them away in the lower form.
 * Only when the last page is reached and every page passes validation is the master written
 * through repo. All steps are then written through repoSteps under the master's RecordId. When the
 * activity is opened with an id, that record and its steps are loaded back into the same UI for
 * editing.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.eccd_3;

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

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_3.MCheckListECCD3;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_3.MCheckListECCD3Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

public class MCheckListECCD3Activity extends BaseActivity<MCheckListECCD3> {
    /**
     * Master rows are read and written here; the steps list is kept out of it and goes through
     * repoSteps instead.
     */
    Repository<MCheckListECCD3> repo = new Repository<>(this, new MCheckListECCD3());
    Repository<MCheckListECCD3Steps> repoSteps = new Repository<>(this, new MCheckListECCD3Steps());
    /**
     * In-memory steps for the current master; nothing here reaches the database until addMaster or
     * updateMaster runs.
     */
    ArrayList<MCheckListECCD3Steps> visitListArray = new ArrayList<>();
    StepsManager stepsManager;
    NestedScrollView scrollView;
    String mMasterRecordId = "";
    boolean isForUpdate = false; // when update record loadListView()-> loadRecordDetailsToUI() set true
    int detailsPos = -1;   //For list details click position
    /**
     * Sets both the number of stepper indicators and the length of the page loop in
     * configureMasterValidationNew, so both must match the layout's page count.
     */
    int totalPages=5;
    ValidationAtLastPage validationAtLastPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcheck_list_eccd3);

        super.register(this, R.string.checklist_sub_title_eccd_3);
        dt.ui.textView.set(R.id.checklist_title, dt.gStr(R.string.checklist_title_eccd_3));

        dt.stepper.initIndicators(totalPages);
        validationAtLastPage = new ValidationAtLastPage(dt);

        // The steps field name is passed to addExcludeFields, because steps are stored separately
        // in their own table through repoSteps.
        repo.addExcludeFields("MCheckListECCD3Steps");
        stepsManager = new StepsManager(dt);
        // The listener body is empty, so geo code changes trigger nothing in this screen.
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String DistrictCode, String UpazilaCode, String UnionCode, String VillageCode) {
            }
        });
        initUI();

       /* If mMasterId is not empty then load record from here id forwarded using home dashboard
          Otherwise set district, upazila,Union,village,school
          Warning !! inflateGeo() must set last otherwise if mMaster is not empty, then geo view crash */
        if (!dt.extra().isEmpty()) loadRecord(dt.extra());
        else if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            // For a new record, the geo values last saved in preferences are preset, so the
            // visitor need not pick them again.
            super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));
        }
        super.inflateGeo(false);
    }

    private void initUI() {
        scrollView = findViewById(R.id.scrollView);
        dt.ui.editText.set(R.id.VisitorName, dt.pref.getString("userFullName"));
        dt.ui.editText.set(R.id.VisitorDesignation, dt.pref.getString("userDesignation"));
        dt.activity.disableUI(R.id.VisitorName, R.id.VisitorDesignation);     //only visitor name & designation is disabled for edit

        // Empty values reset the implementer and follow-up cascades before the spinners are bound.
        stepsManager.setAllCascade("", "", "", "");
        stepsManager.initialSpinnerBinds();

        // VisitDate defaults to today, and today is also passed as its limit value; Deadline
        // starts empty.
        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.timePicker(R.id.StartTime, true, "", "", "");      //24 hours time format
        dt.dateTime.timePicker(R.id.EndTime, true, "", "", "");

        //bind yes/no spinners for all questions
        for (int Lesson : new int[]{R.id.Q1, R.id.Q2, R.id.Q3, R.id.Q4, R.id.Q5, R.id.Q6, R.id.Q7, R.id.Q8, R.id.Q9, R.id.Q10, R.id.Q11, R.id.Q12, R.id.Q13, R.id.Q14, R.id.Q15, R.id.Q16, R.id.Q17, R.id.Q18, R.id.Q19, R.id.Q20, R.id.Q21, R.id.Q22, R.id.Q23, R.id.Q24, R.id.Q25, R.id.Q26})
            dt.ui.spinner.bind(Lesson, SpinnerData.yesNoNotSelectNA);
        // ImplementationStatus is shown but disabled, so the user cannot pick it here; it only
        // displays what the mapper loads.
        dt.ui.spinner.bind(R.id.ImplementationStatus, SpinnerData.implementation_Status);
        dt.ui.spinner.enable(R.id.ImplementationStatus, false);
    }

    /**
     * Opens an existing master by id: it maps the master into the UI, then loads its steps. If no
     * row matches, the id and the done icon are still set, but the form stays empty.
     */
    public void loadRecord(String id) {
        this.mMasterRecordId = id;
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);       // Change fab icon
        // The id is concatenated into the where clause, so it must be a plain RecordId value taken
        // from the intent extra.
        MCheckListECCD3[] recordArray = repo.get("RecordId = '" + id + "'", "", MCheckListECCD3[].class);
        if (recordArray.length > 0) {
            getCommonModelValues(recordArray[0]);
            dt.mapper.UIFromModel(recordArray[0]);
            // Dates are stored in SQLite format and must be turned back into the display format,
            // or the pickers would show the raw stored string.
            dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(recordArray[0].getVisitDate()), R.string.hint_date);    //Date format sqlite to Normal
            dt.ui.editText.set(R.id.ActualImplementationDate, dt.dateTime.fineFormatDateFromString(recordArray[0].getActualImplementationDate()));

            MCheckListECCD3Steps[] recordDetailsArray = repoSteps.get("RecordId = '" + id + "'", "", MCheckListECCD3Steps[].class);
            visitListArray.clear();
            // The loaded steps replace the current list wholesale, so any unsaved steps added
            // before loading are dropped.
            visitListArray = new ArrayList<>(Arrays.asList(recordDetailsArray));
            loadListView();
            if (mServerRecordId != 0) dt.activity.disableUI();      //records already on the server are read only
        }
    }

    /**
     * Rebinds the recycler to visitListArray and reattaches the swipe and click listeners; it is
     * called again after each add or update, so the adapter always shows the current list.
     */
    private void loadListView() {
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray, R.layout.adapter_recycler_style_ck_steps, R.id.deleteRec, 1, R.drawable.ic_action_ben);
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            //only unsaved steps (status 0) can be removed
            @Override
            public boolean onItemRowClick(int position) {
                if (visitListArray.get(position).getStatus() == 0) {
                    // The swipe removes the row by position from the same list the adapter shows,
                    // then refreshes it. clearUi then drops any edit in progress, because
                    // detailsPos could now point at a different row.
                    visitListArray.remove(position);
                    dt.ui.listView.itemList.adapter.setItems(visitListArray);
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
                    clearUi();
                    return true;
                }
                // Returning false for steps with a non-zero status keeps the row in place.
                return false;
            }
        });
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object selectedItem, int position) {
                // The row position is kept so updateDetailsRecord can replace the same entry
                // later.
                detailsPos = position;
                MCheckListECCD3Steps DetailsModel = visitListArray.get(position);
                LoadRecordDetailsToUI(DetailsModel);
                scrollView.scrollTo(0, 0);
            }
        });
    }

    /**
     * Fills the step form from a list row and switches the form to update mode. The next
     * addOrUpdateDetails call will replace the row instead of appending one.
     */
    private void LoadRecordDetailsToUI(MCheckListECCD3Steps model) {
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        isForUpdate = true;
        getCommonDetailsValues(model);
        dt.mapper.UIFromModel(model);

        // Designation ids are looked up from the stored implementer and follow-up ids so the
        // dependent spinners can be restored. setSpinnerItem runs before setAllCascade with the
        // same values.
        String implementerDesignationId = stepsManager.configData.getDesignationId(model.getImplementer());
        String followupByDesignationId = stepsManager.configData.getDesignationId(model.getFollowupBy());
        stepsManager.setSpinnerItem(model.getImplementer(), implementerDesignationId, model.getFollowupBy(), followupByDesignationId);
        stepsManager.setAllCascade(String.valueOf(model.getImplementer()), implementerDesignationId, String.valueOf(model.getFollowupBy()), followupByDesignationId);

        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.fineFormatDateFromString(model.getDeadline()), R.string.hint_date); //Date format sqlite to Normal
    }

    /**
     * Adds or updates one step. It proceeds only when warningMessage returns an empty string;
     * otherwise it shows that message and the list is left untouched.
     */
    public void addOrUpdateDetails(View view) {
        if (TextUtils.isEmpty(warningMessage())) {
            // detailsAddUpdate receives the current isForUpdate flag along with both callbacks,
            // and calls back into addDetailsRecord or updateDetailsRecord.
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
            scrollView.scrollTo(0, scrollView.getBottom());      //list details view scroll down after addOrUpdateDetails btn click
        } else dt.alert.showWarningWithOneButton(warningMessage());
    }

    /**
     * Each check overwrites the previous result, so when several fields fail, the last failing one
     * in the order Issue, Implementer, FollowupBy, Deadline wins. For example, an empty Issue and
     * an empty Deadline yield only the deadline warning. An empty string means all checks passed.
     */
    private String warningMessage() {
        String warning;
        warning = TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue)) ? dt.gStr(R.string.step_validation) : "";
        // A spinner value of "0" is treated as no selection.
        warning = dt.ui.spinner.getValue(R.id.Implementer).equals("0") ? dt.gStr(R.string.warning_select_implementer) : warning;
        warning = dt.ui.spinner.getValue(R.id.FollowupBy).equals("0") ? dt.gStr(R.string.warning_select_who_will_followup) : warning;
        warning = TextUtils.isEmpty(dt.ui.editText.get(R.id.Deadline)) ? dt.gStr(R.string.warning_select_deadline) : warning;
        return warning;
    }

    /**
     * Appends a new step built from the form. The deadline is converted to SQLite format before
     * storing, and the form is cleared so the next entry starts empty.
     */
    private void addDetailsRecord() {
        MCheckListECCD3Steps ListModel = (MCheckListECCD3Steps) dt.mapper.ModelFromUI(new MCheckListECCD3Steps());
        setCommonDetailsValues(ListModel, true);
        ListModel.setDeadline(dt.dateTime.sqliteDateFromString(ListModel.getDeadline()));    //String sqlFormat to date sqlite
        visitListArray.add(ListModel);
        clearUi();
    }

    private void updateDetailsRecord() {
        // detailsPos stays -1 unless a row was clicked, so without a selection nothing is replaced
        // and the form is not cleared.
        if (detailsPos > -1) {
            MCheckListECCD3Steps ListModel = (MCheckListECCD3Steps) dt.mapper.ModelFromUI(new MCheckListECCD3Steps());
            // A status of 1 becomes 2 before the common detail values are set, which marks the
            // edited step differently from an untouched one.
            if (mDetailsDataStatus == 1) mDetailsDataStatus = 2;
            setCommonDetailsValues(ListModel, false);
            ListModel.setDeadline(dt.dateTime.sqliteDateFromString(ListModel.getDeadline()));    //String sqlFormat to date sqlite
            visitListArray.set(detailsPos, ListModel);
            clearUi();
        }
    }

    /**
     * Resets the step form to add mode: it clears the selection and the update flag, restores the
     * add icon and empties every step field, including the cascading spinners.
     */
    private void clearUi() {
        clearDetailsVariable(true);
        this.detailsPos = -1;
        this.isForUpdate = false;
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_add);
        dt.activity.clearUiComponent(R.id.Implementer, R.id.ImplementerDesignationId, R.id.ImplementerComponentId, R.id.FollowupBy, R.id.FollowupByDesignationId, R.id.FollowupByComponentId, R.id.Issue, R.id.Deadline, R.id.IssueRemarks);
    }

    public void clearDetails(View view) {
        clearUi();
    }

    /**
     * The save button does two jobs. Before the last page it only moves the stepper and scrolls to
     * the top. On the last page it validates all pages and then adds or updates the master.
     */
    public void addOrUpdateMaster(View view) {
        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {
            if (configureMasterValidationNew(dt.stepper.getCurrentPageNo()))
            {
                // A non-blank Issue means a step is still typed but not added to the list, so
                // saving is blocked with step_alert until the user adds or clears it.
                if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim()))        //remove space from string then check is empty string or not
                    RecordsAddUpdate(mMasterRecordId, new RecordOperation() {
                        @Override
                        public void AddRecord() {
                            addMaster();
                        }

                        @Override
                        public void UpdateRecord(long id) {
                            mMasterRecordId = String.valueOf(id);
                            dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {
                                    // Confirming the alert overwrites the stored record;
                                    // cancelling leaves it unchanged and returns to the list.
                                    if (!isCancel) updateMaster(String.valueOf(id));
                                    else call(MCheckListECCD3ListActivity.class, "");
                                }
                            });
                        }
                    });
                else dt.alert.showWarningWithOneButton(dt.gStr(R.string.step_alert));
            } else scrollView.scrollTo(0, 0);         //if has no validated then scroll up
        } else {
            // The stepper call receives false; when validation fails on the last page, the screen
            // only scrolls to the top.
            dt.stepper.IndicatorOperation(false);
            scrollView.scrollTo(0, 0);
        }
    }

    //checks that attending children do not exceed the total on the first page
    private Boolean ExtendedValidation(int stepNo) {
        // Any stepNo other than 1 returns true without a check. On page 1, both counts must be
        // present and TotalChild must be at least AttendChild: 20 and 25 fail, while 25 and 20
        // pass. Non-numeric text would make parseInt throw.
        Boolean isEntryValid = true;
        if (stepNo == 1) {
            if (!dt.ui.editText.get(R.id.TotalChild).isEmpty() && !dt.ui.editText.get(R.id.AttendChild).isEmpty()) {
                if (Integer.parseInt(dt.ui.editText.get(R.id.TotalChild)) >= Integer.parseInt(dt.ui.editText.get(R.id.AttendChild))) {
                    isEntryValid = true;
                } else {
                    dt.alert.showWarning(dt.gStr(R.string.admitAndpresentChild));
                    isEntryValid = false;
                }
            } else {
                dt.alert.showWarning(dt.gStr(R.string.admitAndpresentChildEmpty));
                isEntryValid = false;
            }
        }

        return isEntryValid;
    }

    //sets the required fields of a single master page
    private void configureMasterValidation(int stepNo) {
        // Registers the required fields for one page through dt.validation. Page 2 requires Q1, Q2
        // and Q4 to Q10, page 4 uses radio groups, and page 5 registers nothing.
        if (stepNo == 1) {
            dt.validation.setEditTextIsNotEmpty(new String[]{"VisitDate", "VisitorName", "VisitorDesignation", "StartTime", "TotalAdmitChild", "AttendChild", "FacilitatorName", "FacilitatorDesignation"},
                    new String[]{dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data)});
        } else if (stepNo == 2) {
            dt.validation.setSpinnerIsNotEmpty(new String[]{"Q1", "Q2", "Q4", "Q5", "Q6", "Q7", "Q8", "Q9", "Q10"});
        } else if (stepNo == 3) {
            dt.validation.setSpinnerIsNotEmpty(new String[]{"Q11", "Q12", "Q13", "Q14", "Q15", "Q16", "Q17", "Q18", "Q19", "Q20", "Q21", "Q22", "Q23", "Q24", "Q25", "Q26"});
        } else if (stepNo == 4) {
            dt.validation.setRadioGroupIsNotEmpty(new String[]{"Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507", "Q508"});
        }
    }

    //validates every page when the last page is reached; stops at the first invalid page
    private boolean configureMasterValidationNew(int stepNo) {
        // Returns false unless stepNo equals totalPages. Every page starts as valid, and pages are
        // then checked in order from 1.
        boolean[] pageStatus = new boolean[totalPages];
        boolean validated=false;
        for (int i = 0; i < totalPages; i++) {
            pageStatus[i] = true;
        }
        if (stepNo == totalPages) {
            for (int a = 1; a <= totalPages; a++) {
                ArrayList<String> spinnerMissingDataContainer = new ArrayList<String>();
                ArrayList<String> editTextMissingDataContainer = new ArrayList<String>();
                ArrayList<String> radioGroupMissingDataContainer = new ArrayList<String>();
                ArrayList<String> checkBoxMissingDataContainer = new ArrayList<String>();
                if (a == 1) {
                    editTextMissingDataContainer.addAll(getArray(new String[]{"VisitDate", "VisitorName", "VisitorDesignation", "StartTime", "TotalAdmitChild", "AttendChild", "FacilitatorName", "FacilitatorDesignation"}));
                } else if (a == 2) {
                    spinnerMissingDataContainer.addAll(getArray(new String[]{"Q1", "Q2", "Q4", "Q5", "Q6", "Q7", "Q8", "Q9", "Q10"}));
                } else if (a == 3) {
                    spinnerMissingDataContainer.addAll(getArray(new String[]{"Q11", "Q12", "Q13", "Q14", "Q15", "Q16", "Q17", "Q18", "Q19", "Q20", "Q21", "Q22", "Q23", "Q24", "Q25", "Q26"}));
                } else if (a == 4) {
                    radioGroupMissingDataContainer.addAll(getArray(new String[]{"Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507", "Q508"}));
                }
                // Each page gets its own field lists. Page 5 passes only empty lists, so it is
                // checked with nothing required.
                if (!validationAtLastPage.checkFieldValidity(editTextMissingDataContainer, spinnerMissingDataContainer, checkBoxMissingDataContainer, radioGroupMissingDataContainer, a)) {
                    pageStatus[a - 1] = false;
                    // Stops at the first invalid page, so later pages are not checked.
                    break;
                } else {
                    pageStatus[a - 1] = true;
                }
            }
            // The result is true only if no page failed. For example, if page 3 fails, index 2 is
            // false, pages 4 and 5 keep their initial true, and this loop stops at index 2 with
            // false.
            for (int i = 0; i < totalPages; i++) {
                if (pageStatus[i]) {
                    validated= true;
                } else {
                    validated= false;
                    break;
                }
            }
        }
        return validated;
    }
    /**
     * Saves a new master, then its steps. The steps need the id that repo.add returns, so they can
     * only be written after the master.
     */
    public void addMaster() {
        MCheckListECCD3 model = (MCheckListECCD3) dt.mapper.ModelFromUI(new MCheckListECCD3());
        setCommonModelValues(model, true);
        // VisitDate is converted to SQLite format on the model; the UI is left unchanged.
        dt.tools.setSqlDate(model, "VisitDate");   //Set date sqlite
        mMasterRecordId = repo.add(model);
        if (visitListArray.size() > 0) {
            // Every step is linked to the new master by setting its RecordId before the batch
            // insert.
            for (int i = 0; i < visitListArray.size(); i++) visitListArray.get(i).setRecordId(Long.parseLong(mMasterRecordId));
            repoSteps.add(visitListArray);
        }

        call(MCheckListECCD3ListActivity.class, "");
    }

    /**
     * Overwrites the master row selected by RecordId, then replaces all of its steps with the
     * current list.
     */
    public void updateMaster(String mMasterId) {
        MCheckListECCD3 model = (MCheckListECCD3) dt.mapper.ModelFromUI(new MCheckListECCD3());
        setCommonModelValues(model, false);
        dt.tools.setSqlDate(model, "VisitDate");
        model.setRecordId(Long.parseLong(mMasterId));
        repo.update(model, "RecordId = ?", new String[]{mMasterId});

        // Deleting all stored steps and re-adding the list makes the database match visitListArray
        // exactly, so steps swiped away in the UI are removed from the table too.
        repoSteps.removeAll("RecordId = " + mMasterId);
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++)
                visitListArray.get(i).setRecordId(Long.parseLong(mMasterId));
            repoSteps.add(visitListArray);
        }
        call(MCheckListECCD3ListActivity.class, "");
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        // Only the geo menu action is handled; it re-opens the geo selector.
        if (item.getItemId() == R.id.action_geo) super.inflateGeo(false);
    }

    @Override
    public boolean onSupportNavigateUp() {                      //Back button on toolbar
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back always returns to the checklist list screen, and no pending input is saved.
        call(MCheckListECCD3ListActivity.class, "");
    }


    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.main_page_menu;
    }
}
