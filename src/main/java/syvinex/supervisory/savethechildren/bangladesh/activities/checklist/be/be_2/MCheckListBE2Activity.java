/*
 * Runs a six-page stepped checklist form, plus a list of follow-up step rows that are edited in a
 * separate detail panel and saved with it. Most question spinners fill a paired "_Rem1" marks
 * field. Moving forward checks the current page: attendance against admissions on page 1, and
 * marks range on pages 2 to 4. On the last page every page is validated before the master is
 * written through repo. Its step rows are then stamped with the master RecordId and written
 * through repoSteps. visitListArray, detailsPos, isForUpdate and mMasterRecordId are shared state
 * across the list, detail and save handlers.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.ItemList;
import base.library.droidTool.dtlib.SweetAlert;
import base.library.droidTool.dtlib.Ux;

import java.util.ArrayList;
import java.util.Arrays;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_2.MCheckListBE2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_2.MCheckListBE2Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.DynamicDataLoad;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

/**
 * Form screen for one master record and its step rows; the generic argument ties the base
 * activity's common-value helpers to the master model.
 */
public class MCheckListBE2Activity extends BaseActivity<MCheckListBE2> {

    /**
     * Master table access; step rows are excluded from it in onCreate and written separately
     * through repoSteps, keyed by the master's RecordId.
     */
    Repository<MCheckListBE2> repo = new Repository<>(this, new MCheckListBE2());
    Repository<MCheckListBE2Steps> repoSteps = new Repository<>(this, new MCheckListBE2Steps());

    /**
     * In-memory step rows for the open record: replaced on load, edited by add, update and swipe,
     * and written wholesale on save.
     */
    ArrayList<MCheckListBE2Steps> visitListArray = new ArrayList<>();
    /**
     * Empty while the record is new; set by loadRecord when editing, and by addMaster to the id
     * that repo.add returns.
     */
    String mMasterRecordId = "";
    boolean isForUpdate = false;
    /**
     * Index of the step row loaded into the detail panel, or -1 when none; updateDetailsRecord
     * does nothing while it is -1.
     */
    int detailsPos = -1;
    NestedScrollView scrollView;
    ValidationAtLastPage validationAtLastPage;
    DynamicDataLoad dynamicDataLoad;
    StepsManager stepsManager;
    /**
     * Page count used for the stepper indicators and for the validity array in
     * configureMasterValidationNew; the last page number must equal it for saving to be allowed.
     */
    int totalPages = 6;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcheck_list_be2);
        super.register(this, R.string.checklist_sub_title_be_2);
        dt.ui.textView.set(R.id.checklist_title, dt.gStr(R.string.checklist_title_be_2));


        // Initialize spinner helper object
        dynamicDataLoad = new DynamicDataLoad(dt);

        // Initialize indicators
        dt.stepper.initIndicators(totalPages);
        validationAtLastPage = new ValidationAtLastPage(dt);

        // Exclude child table
        repo.addExcludeFields("MCheckListBE2Steps");

        stepsManager = new StepsManager(dt);
        // The geo change listener is registered with an empty body, so geo changes trigger nothing
        // on this screen.
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String DistrictCode, String UpazilaCode, String UnionCode, String VillageCode) {

            }
        });
        initUI();


        // A non-empty extra is taken as a master RecordId to edit. Otherwise the geo fields are
        // prefilled from preferences, but only when a DistrictCode was saved there.
        if (!dt.extra().isEmpty()) {
            loadRecord(dt.extra());
        } else if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"),
                    dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"),
                    dt.pref.getString("RcNSchoolCode"));
        }
        // Runs after either branch, so the geo section is inflated for both new and loaded
        // records.
        super.inflateGeo(false);
    }

    private void initUI() {

        scrollView = findViewById(R.id.scrollView);

        // Visitor name and designation come from the signed-in user's preferences and are then
        // disabled, so they cannot be edited by hand.
        dt.ui.editText.set(R.id.VisitorName, dt.pref.getString("userFullName"));
        dt.ui.editText.set(R.id.VisitorDesignation, dt.pref.getString("userDesignation"));
        dt.activity.disableUI(new int[]{R.id.VisitorName, R.id.VisitorDesignation});

        // Empty codes reset the implementer and follow-up cascades before the spinners are first
        // bound.
        stepsManager.setAllCascade("", "", "", "");
        stepsManager.initialSpinnerBinds();

        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.getCurrentDate(), R.string.hint_date);

        dt.dateTime.timePicker(R.id.StartTime, true, "", "", "");
        dt.dateTime.timePicker(R.id.EndTime, true, "", "", "");


        // Twenty-five question spinners that each have a matching "_Rem1" marks field. Q20, Q24
        // and Q25 are absent because they are validated as text fields.
        int[] possibleRemark = new int[]{R.id.Q1, R.id.Q2, R.id.Q3, R.id.Q4, R.id.Q5, R.id.Q6, R.id.Q7, R.id.Q8,
                R.id.Q9, R.id.Q10, R.id.Q11, R.id.Q12, R.id.Q13, R.id.Q14, R.id.Q15, R.id.Q16,
                R.id.Q17, R.id.Q18, R.id.Q19, R.id.Q21, R.id.Q22, R.id.Q23, R.id.Q26, R.id.Q27, R.id.Q28};
        for (int id : possibleRemark) {
            // A final copy is needed because the anonymous listener below captures it.
            final int resId = Integer.valueOf(id);
            dt.ui.spinner.onChange(resId, new Ux.onSpinnerChangeListener() {
                @Override
                public void onChange(AdapterView<?> parent, View view, int position, long id) {
                    // Q19 also controls the Q20 section. Yes sets mark 4 and shows it, and no sets
                    // mark 0 and hides it. Any other value disables the mark and clears and hides
                    // the Q20 container.
                    if (resId == R.id.Q19) {
                        if (dt.ui.spinner.getValue(R.id.Q19).equals("1")){
                            setMarks(R.id.Q19_Rem1, "4", true);
                            findViewById(R.id.Q20_lin).setVisibility(View.VISIBLE);
                        } else if (dt.ui.spinner.getValue(R.id.Q19).equals("2")){
                            setMarks(R.id.Q19_Rem1, "0", true);
                            findViewById(R.id.Q20_lin).setVisibility(View.GONE);
                        } else {
                            dt.ui.editText.enable(R.id.Q19_Rem1, false);
                            DoFinallyGone(R.id.Q20_lin);
                        }
                    } else {
                        // The marks field id is found by resource name, e.g. Q7 gives Q7_Rem1, so
                        // every question in the list needs a view named that way.
                        String finalValue1 = getResources().getResourceEntryName(resId) + "_Rem1";
                        int result1 = dt.c.getResources().getIdentifier(finalValue1, "id", dt.c.getPackageName());
                        dt.ui.editText.clear(result1);
                        // "99" (NA) and unselected leave the mark empty and locked. Yes ("1")
                        // gives an editable 4 and no ("2") an editable 0; the field is cleared
                        // first in every case.
                        if (dt.ui.spinner.getValue(resId).equals("99")) {
                            setMarks(result1, "", false);
                        } else if (dt.ui.spinner.getValue(resId).equals("1")) {
                            setMarks(result1, "4", true);
                        } else if (dt.ui.spinner.getValue(resId).equals("2")) {
                            setMarks(result1, "0", true);
                        } else {
                            setMarks(result1, "", false);
                        }
                    }

                }
            });
        }


        // Bind spinner
        dt.ui.spinner.bind(R.id.GroupId, dynamicDataLoad.getGroupSpinner());
        dt.ui.spinner.bind(R.id.ImplementationStatus, SpinnerData.implementation_Status);
        // Implementation status is display-only; it is bound but never user-selectable here.
        dt.ui.spinner.enable(R.id.ImplementationStatus, false);
        for (Integer id : possibleRemark) {
            dt.ui.spinner.bind(id, SpinnerData.yesNoNotSelectNA);
        }
        dt.ui.spinner.bind(R.id.TrainingStatus, SpinnerData.yesNoNotSelectNA);

    }

    /**
     * Writes the mark and sets whether the user may adjust it.
     */
    private void setMarks(int id, String marksValue, boolean enableTrueFalse) {
        dt.ui.editText.set(id, marksValue);
        dt.ui.editText.enable(id, enableTrueFalse);
    }

    /**
     * Clears every input inside the container before hiding it, so a hidden section keeps no stale
     * values.
     */
    private void DoFinallyGone(int resId) {
        LinearLayout linearLayout = findViewById(resId);
        dt.activity.clearUI(linearLayout, null);
        dt.ui.linearLayout.getRes(resId).setVisibility(View.GONE);
    }

    /**
     * Switches the screen to edit mode for an existing master. The save button icon changes to
     * done-all to show it.
     */
    public void loadRecord(String masterRecordId) {
        mMasterRecordId = masterRecordId;
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);

        // Escape quotes so the id cannot break out of the SQL literal
        String safeRecordId = masterRecordId.replace("'", "''");
        // The id is embedded as a quoted SQL literal; the escaped form is reused for the step
        // query below.
        MCheckListBE2[] masterData = repo.get("RecordId = '" + safeRecordId + "'", "", MCheckListBE2[].class);
        // If no master matches, nothing is loaded and the form stays as initialised.
        if (masterData.length > 0) {
            getCommonModelValues(masterData[0]);
            // Common base values are read before the UI is filled from the model. The date picker
            // and implementation date are then reset with display-formatted dates, because the
            // stored form differs.
            dt.mapper.UIFromModel(masterData[0]);

            dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(masterData[0].getVisitDate()), R.string.hint_date);
            dt.ui.editText.set(R.id.ActualImplementationDate, dt.dateTime.fineFormatDateFromString(masterData[0].getActualImplementationDate()));

            MCheckListBE2Steps[] ActionAndFollowUpList = repoSteps.get("RecordId = '" + safeRecordId + "'", "", MCheckListBE2Steps[].class);
            visitListArray.clear();
            // The step list is replaced with the stored rows for this master, then the recycler
            // view is rebound to it.
            visitListArray = new ArrayList<>(Arrays.asList(ActionAndFollowUpList));
            loadListView();
            // Once mServerRecordId is non-zero after the load, the whole form is disabled and the
            // record can only be viewed.
            if (mServerRecordId != 0) dt.activity.disableUI();
        }
    }

    /**
     * Rebinds the recycler to visitListArray and reattaches both listeners; it is called again
     * after every detail add or update.
     */
    private void loadListView() {
        dt.ui.listView.itemList.showHideNoRecordMessage(MCheckListBE2Activity.this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray, R.layout.adapter_recycler_style_ck_steps, R.id.deleteRec, 1, R.drawable.ic_action_ben);
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                // Only rows whose status is 0 can be swiped away. Returning false keeps other rows
                // in the list.
                if (visitListArray.get(position).getStatus() == 0) {
                    visitListArray.remove(position);
                } else {
                    return false;
                }
                dt.ui.listView.itemList.adapter.setItems(visitListArray);
                dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
                // Positions shift after a removal, so the detail panel and detailsPos are reset
                // rather than left pointing at a moved row.
                clearUi();
                return true;
            }
        });
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object items, final int position) {
                // Stores the row index so a later update replaces this exact row.
                detailsPos = position;
                MCheckListBE2Steps recModel = visitListArray.get(position);
                LoadRecordDetailsToUI(recModel);
                // scroll to the top to see the loaded details
                scrollView.scrollTo(0, 0);
            }
        });
    }

    /**
     * Fills the detail panel from a step row and flips the panel into update mode.
     */
    private void LoadRecordDetailsToUI(MCheckListBE2Steps stepsModel) {
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        isForUpdate = true;
        getCommonDetailsValues(stepsModel);
        dt.mapper.UIFromModel(stepsModel);
        // Designation ids are looked up from the stored implementer and follow-up ids. The spinner
        // items are set before the cascades are rebuilt from those four values.
        String implementerDesignationId = stepsManager.configData.getDesignationId(stepsModel.getImplementer());
        String followUpByDesignationId = stepsManager.configData.getDesignationId(stepsModel.getFollowupBy());
        stepsManager.setSpinnerItem(stepsModel.getImplementer(), implementerDesignationId, stepsModel.getFollowupBy(), followUpByDesignationId);
        stepsManager.setAllCascade(String.valueOf(stepsModel.getImplementer()), implementerDesignationId, String.valueOf(stepsModel.getFollowupBy()), followUpByDesignationId);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.fineFormatDateFromString(stepsModel.getDeadline()), R.string.hint_date);
    }

    /**
     * Adds or updates a step row only when the detail fields pass warningMessage. The base
     * detailsAddUpdate chooses add or update from isForUpdate.
     */
    public void addOrUpdateDetails(View view) {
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
            // The list is rebound and scrolled to the bottom so the changed row is visible.
            loadListView();
            scrollView.scrollTo(0, scrollView.getBottom());
        } else {
            dt.alert.showWarningWithOneButton(warningMessage());
        }
    }

    /**
     * Each failing check overwrites the previous message, so only the last one in order is shown.
     * For example, with Issue and Deadline both empty, the deadline warning appears.
     */
    private String warningMessage() {
        String msg = "";
        if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue))) {
            msg = dt.gStr(R.string.step_validation);
        }
        if (dt.ui.spinner.getValue(R.id.Implementer).equals("0")) {
            msg = dt.gStr(R.string.warning_select_implementer);
        }
        if (dt.ui.spinner.getValue(R.id.FollowupBy).equals("0")) {
            msg = dt.gStr(R.string.warning_select_who_will_followup);
        }
        if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Deadline))) {
            msg = dt.gStr(R.string.warning_select_deadline);
        }
        return msg;
    }

    /**
     * Builds a new row from the detail fields, converts Deadline to SQLite date form and appends
     * it.
     */
    private void addDetailsRecord() {
        MCheckListBE2Steps stepsModel = dt.mapper.ModelFromUI(new MCheckListBE2Steps());
        setCommonDetailsValues(stepsModel, true);
        stepsModel.setDeadline(dt.dateTime.sqliteDateFromString(stepsModel.getDeadline()));
        visitListArray.add(stepsModel);
        clearUi();
    }

    private void updateDetailsRecord() {
        if (detailsPos > -1) {
            MCheckListBE2Steps stepsModel = dt.mapper.ModelFromUI(new MCheckListBE2Steps());
            // A row whose details status is 1 is moved to 2 when edited; other status values are
            // kept as they are.
            if (mDetailsDataStatus == 1) mDetailsDataStatus = 2;
            setCommonDetailsValues(stepsModel, false);
            stepsModel.setDeadline(dt.dateTime.sqliteDateFromString(stepsModel.getDeadline()));
            // Replaces the selected row in place, keeping its list position.
            visitListArray.set(detailsPos, stepsModel);
            clearUi();
        }
    }

    /**
     * Resets the detail panel to add mode: clears the detail variables and fields, drops the
     * selection and restores the add icon.
     */
    private void clearUi() {
        clearDetailsVariable(true);
        detailsPos = -1;
        isForUpdate = false;
        dt.ui.listView.itemList.showHideNoRecordMessage(MCheckListBE2Activity.this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_add);
        dt.activity.clearUiComponent(new int[]{
                R.id.Implementer, R.id.ImplementerDesignationId, R.id.ImplementerComponentId,
                R.id.FollowupBy, R.id.FollowupByDesignationId, R.id.FollowupByComponentId,
                R.id.Issue, R.id.Deadline, R.id.IssueRemarks});
    }

    /**
     * Click handler that discards whatever is in the detail panel.
     */
    public void clearDetails(View view) {
        clearUi();
    }

    /**
     * The save/next button. On the last page it validates all pages and saves. On page 1 it checks
     * attendance and advances, and on other pages it advances after the marks check.
     */
    public void addOrUpdateMaster(View view) {

        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {
            if (configureMasterValidationNew(dt.stepper.getCurrentPageNo())) {
                // Saving is refused while Issue still holds text, i.e. a step typed but not yet
                // added to the list.
                if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim())) {
                    // For an update, the user must confirm. Cancelling returns to the list without
                    // writing anything.
                    RecordsAddUpdate(mMasterRecordId, new RecordOperation() {
                        @Override
                        public void AddRecord() {
                            addMaster();
                        }

                        @Override
                        public void UpdateRecord(final long recordId) {
                            mMasterRecordId = String.valueOf(recordId);
                            dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {
                                    if (!isCancel) {
                                        updateMaster(String.valueOf(recordId));
                                    } else {
                                        call(MCheckListBE2ListActivity.class, "");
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
        } else if (dt.stepper.getCurrentPageNo() == 1) {
            // On page 1, attendance may not exceed admissions, checked for girls and then boys.
            // Fields that do not hold numeric text yet are left to the last-page validation.
            try {
                // Girls are compared first, then boys. For example, 12 attending girls against 10
                // admitted shows the error and stays on page 1.
                if (Integer.valueOf(dt.ui.editText.get(R.id.AttendGirls)) <= Integer.valueOf(dt.ui.editText.get(R.id.AdmittedGirls))) {
                    if (Integer.valueOf(dt.ui.editText.get(R.id.AttendBoys)) <= Integer.valueOf(dt.ui.editText.get(R.id.AdmittedBoys))) {

                        movePage();

                    } else {
                        dt.msgError("Attend child must be less than of Admitted Child");
                    }
                } else {
                    dt.msgError("Attend child must be less than of Admitted Child");
                }
            } catch (NumberFormatException e) {
                // Empty or non-numeric counts skip the comparison and still advance; the last-page
                // validation catches missing values.
                movePage();
            }
        } else
        {
            movePage();
        }


    }

    /**
     * Advances one page only when checkSpinnerAndRemarks does not return -1. Pages without
     * question lists yield 0 and always advance, and the scroll to the top happens either way.
     */
    private void movePage() {
        // Move to the next page only when the marks of the current page are valid
        if (checkSpinnerAndRemarks() != -1){
            dt.stepper.IndicatorOperation(false);
        }
        scrollView.scrollTo(0, 0);

    }

    /**
     * Registers required-field rules for a single page with the shared validation helper, page 1
     * text fields through page 5 radio groups.
     */
    private void configureMasterValidation(int startPageNo) {
        if (startPageNo == 1) {
            dt.validation.setEditTextIsNotEmpty(new String[]{"VisitDate", "VisitorName", "VisitorDesignation", "StartTime",
                            "BenId", "GuardianName", "AdmittedBoys", "AdmittedGirls",  "SpecialBoys", "SpecialGirls",
                                 "AttendBoys", "AttendGirls", "Address"},
                    new String[]{dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data),
                    dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data),
                    dt.gStr(R.string.missing_data),dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data),
                    dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data)
           });
        } else if (startPageNo == 2) {
            dt.validation.setSpinnerIsNotEmpty(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5", "Q6", "Q7"});

        } else if (startPageNo == 3) {
            dt.validation.setSpinnerIsNotEmpty(new String[]{"Q8", "Q9", "Q10", "Q11", "Q12", "Q13",
                "Q14", "Q15", "Q16", "Q17", "Q18", "Q19"});

            // Q20 is required only while it is visible
            ArrayList<String> arrFixSpinnerID = new ArrayList<>();
            ArrayList<String> arrErrorMsgSpinnerID = new ArrayList<>();

            // Q20 is required only while its section is visible, i.e. while Q19 is yes.
            if (findViewById(R.id.Q20_lin).getVisibility() == View.VISIBLE){
                arrFixSpinnerID.addAll(getSpinnerAray(new String[]{"Q20"}));
                arrErrorMsgSpinnerID.addAll(getSpinnerAray(new String[]{dt.gStr(R.string.missing_data)}));
            }
            dt.validation.setEditTextIsNotEmpty(arrFixSpinnerID.toArray(new String[0]),arrErrorMsgSpinnerID.toArray(new String[0]));

        } else if (startPageNo == 4) {
            dt.validation.setSpinnerIsNotEmpty(new String[]{"Q21", "Q22", "Q23", "Q28", "Q27", "Q26"
            });

            dt.validation.setEditTextIsNotEmpty(new String[]{"Q24", "Q25"},
                    new String[]{dt.gStr(R.string.missing_data),
                    dt.gStr(R.string.missing_data
            )});

        } else if (startPageNo == 5) {
            dt.validation.setRadioGroupIsNotEmpty(new String[]{
                    "Q501",
                    "Q502",
                    "Q503",
                    "Q504",
                    "Q505",
                    "Q506",
                    "Q507",
                    "Q508",
            });
        }
    }

    /**
     * Returns true only when called on the last page and every page from 1 to totalPages passes;
     * any other page number returns false.
     */
    private boolean configureMasterValidationNew(int startPageNo) {
        // To hold our result - set true and set false if any 1 test is false
        boolean[] pageValidity = new boolean[totalPages];
        // Every page starts valid; a page is marked invalid only when its check fails.
        for (int i = 0; i < totalPages; i++) {
            pageValidity[i] = true;
        }
        if (startPageNo == totalPages) {
            // Pages are checked in order and the loop stops at the first failing page. Page 6 has
            // no fields listed, so it is checked with empty lists.
            for (int i = 1; i <= totalPages; i++) {
                ArrayList<String> arrFixSpinnerID = new ArrayList<>();
                ArrayList<String> arrFixEditID = new ArrayList<>();
                ArrayList<String> arrErrorMsgSpinnerID = new ArrayList<>();
                ArrayList<String> arrErrorMsgEditTextID = new ArrayList<>();
                if (i == 1) {
                    arrFixEditID.addAll(getArray(new String[]{"VisitDate", "VisitorName", "VisitorDesignation",
                            "StartTime", "BenId", "GuardianName", "AdmittedBoys", "AdmittedGirls",  "SpecialBoys", "SpecialGirls",
                            "AttendBoys", "AttendGirls", "Address"}));

                } else if (i == 2) {
                    arrFixSpinnerID.addAll(getArray(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5", "Q6", "Q7"}));

                } else if (i == 3) {
                    arrFixSpinnerID.addAll(getArray(new String[]{"Q8", "Q9", "Q10", "Q11", "Q12", "Q13",
                            "Q14", "Q15", "Q16", "Q17", "Q18", "Q19"}));



                        // Check Q20 visibility and set data for if Q20 visible
                        if (findViewById(R.id.Q20_lin).getVisibility() == View.VISIBLE){
                            arrFixEditID.addAll(getArray(new String[]{"Q20"}));
                        }
                } else if (i == 4) {

                    arrFixSpinnerID.addAll(getArray(new String[]{"Q21", "Q22", "Q23", "Q28", "Q27", "Q26"}));
                    arrFixEditID.addAll(getArray(new String[]{"Q24", "Q25"}));

                } else if (i == 5) {
                    arrErrorMsgSpinnerID.addAll(getArray(new String[]{
                            "Q501",
                            "Q502",
                            "Q503",
                            "Q504",
                            "Q505",
                            "Q506",
                            "Q507",
                            "Q508",
                    }));
                }
                // Begin Page Validation
                if (validationAtLastPage.checkFieldValidity(arrFixEditID, arrFixSpinnerID, arrErrorMsgEditTextID, arrErrorMsgSpinnerID, i)) {
                    pageValidity[i - 1] = true;
                } else {
                    // One false will operate everything false, so break the for loop and operate false for all
                    pageValidity[i - 1] = false;
                    break;
                }
            }

            // Any false entry returns false at once. With all six pages passing, result ends true.
            boolean result = false;
            for (int i = 0; i < totalPages; i++) {
                if (pageValidity[i]) {
                    result = true;
                } else {
                    return false;
                }
            }
            return result;
        }
        else {
        return false;
    }
   }



    /**
     * Creates a new master, then writes the step rows under the id it was given. Afterwards the
     * child container is cleared and the list screen opens.
     */
    public void addMaster() {
        MCheckListBE2 masterModel = dt.mapper.ModelFromUI(new MCheckListBE2());
        setCommonModelValues(masterModel, true);
        // VisitDate is converted to SQL date form and the group's display text is stored next to
        // its id.
        dt.tools.setSqlDate(masterModel, new String[]{"VisitDate"});
        masterModel.setGroupName(dt.ui.spinner.getText(R.id.GroupId));
        mMasterRecordId = repo.add(masterModel);
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                // The id returned by repo.add is parsed as a long and set on every step row, so
                // the rows link to the new master.
                visitListArray.get(i).setRecordId(Long.parseLong(mMasterRecordId));
            }
            repoSteps.add(visitListArray);
        }
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);

        // Navigate to the list
        dt.activity.call(MCheckListBE2ListActivity.class, "");

    }

    /**
     * Overwrites an existing master, then deletes and reinserts all of its step rows. Rows removed
     * from visitListArray are therefore gone from the table too.
     */
    public void updateMaster(String recordId) {

        MCheckListBE2 checkListModel = dt.mapper.ModelFromUI(new MCheckListBE2());
        setCommonModelValues(checkListModel, false);
        dt.tools.setSqlDate(checkListModel, new String[]{"VisitDate"});
        checkListModel.setGroupName(dt.ui.spinner.getText(R.id.GroupId));
        checkListModel.setRecordId(Long.parseLong(recordId));
        // The master update uses a bound parameter; the step delete below embeds the numeric id
        // directly.
        repo.update(checkListModel, "RecordId = ?", new String[]{recordId});

        repoSteps.removeAll("RecordId = " + recordId);

        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(recordId));
            }
            repoSteps.add(visitListArray);
        }
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);

        // Navigate to the list
        dt.activity.call(MCheckListBE2ListActivity.class, "");
    }


    @Override
    protected void onOptionsItemClick(MenuItem item) {
        int id = item.getItemId();
        // The geo menu item re-inflates the geo section.
        if (id == R.id.action_geo) {
            super.inflateGeo(false);
        }
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.main_page_menu;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow takes the same route as back: to the list screen.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Navigate to the list
        call(MCheckListBE2ListActivity.class, "");
    }

    /**
     * Sums the marks on the current page and returns the total, or -1 after a warning. For
     * example, Q1 yes (4), Q2 no (0) and Q3 NA on page 2 contribute 4. An empty mark or one
     * outside 0 to 4 on a non-NA question stops at once.
     */
    public int checkSpinnerAndRemarks() {
        int tempTotalMark = 0;
        String[] arrSpinnerName = new String[0];
        if (dt.stepper.getCurrentPageNo() == 2) {
            arrSpinnerName = new String[]{"Q1", "Q2", "Q3", "Q4", "Q5", "Q6", "Q7"};
        } else if (dt.stepper.getCurrentPageNo() == 3) {
            arrSpinnerName = new String[]{"Q8", "Q9", "Q10", "Q11", "Q12", "Q13",
                    "Q14", "Q15", "Q16", "Q17", "Q18", "Q19"};
        } else if (dt.stepper.getCurrentPageNo() == 4) {
            arrSpinnerName = new String[]{"Q21", "Q22", "Q23", "Q28", "Q27", "Q26"};
        }
        // Pages other than 2, 3 and 4 leave the array empty, so the loop is skipped and 0 is
        // returned.
        int arrLength = arrSpinnerName.length;
        boolean IsRemarkCorrect = true;

        for (int i = 0; i < arrLength; i++) {
            String finalValue = arrSpinnerName[i];
            // Get Resource ID
            int result = dt.c.getResources().getIdentifier(finalValue, "id", dt.c.getPackageName());
            // Check if spinner value is not NA
            if (!dt.ui.spinner.getValue(result).equals("99")) {
                // Get marks field resource id
                String finalValue1 = finalValue + "_Rem1";
                int result1 = dt.c.getResources().getIdentifier(finalValue1, "id", dt.c.getPackageName());
                // Check Editext Text is empty or not
                if (!TextUtils.isEmpty(dt.ui.editText.get(result1).trim())) {
                    // Check Edit text value is 0,1,2,3,4 or not
                    int intValue = Integer.parseInt(dt.ui.editText.get(result1));
                    if (intValue > 4 || intValue < 0) {
                        dt.alert.showWarningWithOneButton(dt.gStr(R.string.select_correct_data));
                        IsRemarkCorrect = false;
                        break;
                    } else {
                        tempTotalMark = tempTotalMark + intValue;
                    }
                } else {
                    dt.alert.showWarningWithOneButton(dt.gStr(R.string.select_correct_data));
                    IsRemarkCorrect = false;
                    break;
                }
            }
        }
        // Logs the score, or -1 when a mark was rejected.
        dt.tools.printLog("score" ,  (IsRemarkCorrect ? tempTotalMark : -1) + "");

        if (IsRemarkCorrect){
            return tempTotalMark;
        }
        else
        {
            return -1;
        }


    }

    /**
     * Adds up every non-empty "_Rem1" mark for the given questions; empty marks, such as NA
     * answers, count as nothing.
     */
    private int getTotal(String[] fixedIdRemark) {
        int tempTotalMark = 0;
        for (String s : fixedIdRemark) {
            int result1 = dt.c.getResources().getIdentifier(s + "_Rem1", "id", dt.c.getPackageName());
            if (!TextUtils.isEmpty(dt.ui.editText.get(result1).trim())) {
                tempTotalMark = tempTotalMark + Integer.parseInt(dt.ui.editText.get(result1).trim());
            }
        }
        return tempTotalMark;
    }

    /**
     * Shows the sum of all 25 question marks across pages 2 to 4. For example, six yes answers at
     * 4 and the rest no gives 24; Q20, Q24 and Q25 are not counted.
     */
    public void calculateScore(View view) {
        String[] possibleRemark = new String[]{"Q1", "Q2", "Q3", "Q4", "Q5", "Q6", "Q7"
                , "Q8", "Q9", "Q10", "Q11", "Q12", "Q13", "Q14", "Q15", "Q16", "Q17", "Q18", "Q19"
                , "Q21", "Q22", "Q23", "Q28", "Q27", "Q26"
        };

        int total = getTotal(possibleRemark);
        dt.ui.textView.set(R.id.TotalScore, String.valueOf(total));
    }

    /**
     * Copies the array into a new list in the same order.
     */
    private ArrayList<String> getSpinnerAray(String[] spinnerArr) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < spinnerArr.length; i++) {
            arrayList.add(spinnerArr[i]);
        }
        return arrayList;
    }
}
