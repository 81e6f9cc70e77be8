/*
 * Drives a five-page stepper form for one CBHE checklist master record, plus a list of step rows
 * kept in memory until the master is saved. onCreate sets up the layout, stepper, last-page
 * validator and steps manager, then initUI binds every control; a non-empty extra is taken as a
 * RecordId, and loadRecord fills the form and the step list from the two repositories. Step rows
 * are added, edited or swiped away only in visitListArray. On the last page addOrUpdateMaster
 * validates all pages, then addMaster or updateMaster writes the master and stores the steps under
 * its RecordId. mMasterRecordId, visitListArray, detailsPos and isForUpdate carry state between
 * these calls.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.cbhe;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.CheckList;
import base.library.droidTool.dtlib.ItemList;
import base.library.droidTool.dtlib.SweetAlert;
import base.library.droidTool.dtlib.Ux;

import java.util.ArrayList;
import java.util.Arrays;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cbhe.MCheckListCBHE;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cbhe.MCheckListCBHESteps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

public class MCheckListCBHEActivity extends BaseActivity<MCheckListCBHE> {
    Repository<MCheckListCBHE> repo = new Repository<>(this, new MCheckListCBHE());
    /**
     * Step rows are read and written through their own repository, keyed by the master's RecordId,
     * not as part of the master model.
     */
    Repository<MCheckListCBHESteps> repoSteps = new Repository<>(this, new MCheckListCBHESteps());
    /**
     * In-memory step rows shown in mRecyclerView; loadRecord replaces the list, and it reaches the
     * database only in addMaster or updateMaster.
     */
    ArrayList<MCheckListCBHESteps> visitListArray = new ArrayList<>();

    /**
     * checkLists is built in initUI and passed to the mapper with the master model, so Q5's
     * checked items are read and written with the other fields.
     */
    CheckList Q5,
            checkLists[];
    /**
     * Empty for a new record; loadRecord, addMaster and the UpdateRecord callback set it, and
     * RecordsAddUpdate receives it to choose add or update.
     */
    String mMasterRecordId = "";
    boolean isForUpdate = false;

    /**
     * Index of the step row loaded into the details form; -1 means none is selected, and
     * updateDetailsRecord then does nothing.
     */
    int detailsPos = -1;
    NestedScrollView scrollView;

    StepsManager stepsManager;
    ValidationAtLastPage validationAtLastPage;
    /**
     * Used both for the stepper indicators and as the bound of the all-pages validation loop, so
     * the two must stay in step.
     */
    int totalPages = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_mchecklist_cbhe);
        super.register(this, R.string.checklist_sub_title_cbhe);
        dt.ui.textView.set(R.id.checklist_title, dt.gStr(R.string.checklist_title_cbhe));
        dt.stepper.initIndicators(totalPages);
        validationAtLastPage = new ValidationAtLastPage(dt);
        // The steps class name is excluded from the master repository's fields; step rows are
        // written separately through repoSteps.
        repo.addExcludeFields(MCheckListCBHESteps.class.getSimpleName());
        stepsManager = new StepsManager(dt);
        super.onGeoCodeChange(new BaseActivity.onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String godown, String districtCode, String upazilaCode, String unionCode) {

            }
        });
        initUI();
        // An extra opens an existing record; without one, saved geo codes from preferences prefill
        // the location, but only when a DistrictCode is stored.
        if (!dt.extra().isEmpty()) loadRecord(dt.extra());
        else if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode")))
            super.setGeoValue(dt.pref.getString("DistrictCode")
                    , dt.pref.getString("UpazilaCode")
                    , dt.pref.getString("UnionCode")
                    , dt.pref.getString("VillageCode")
                    , dt.pref.getString("RcNSchoolCode"));
        super.inflateGeo(false);
    }

    private void initUI() {
        scrollView = findViewById(R.id.scrollView);
        dt.ui.editText.set(R.id.VisitorName, dt.pref.getString("userFullName"));
        dt.ui.editText.set(R.id.VisitorDesignation, dt.pref.getString("userDesignation"));
        // Visitor name and designation come from the logged-in user's preferences and are disabled
        // so they can't be edited on the form.
        dt.activity.disableUI(new int[]{R.id.VisitorName, R.id.VisitorDesignation});

        // The steps manager's cascades start empty here; LoadRecordDetailsToUI calls setAllCascade
        // again with the selected row's implementer and follow-up values.
        stepsManager.setAllCascade("", "", "", "");
        stepsManager.initialSpinnerBinds();

        // VisitDate starts at today and Deadline starts empty; loadRecord and
        // LoadRecordDetailsToUI re-create these pickers with the stored dates.
        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.timePicker(R.id.VisitTime, true, "", "", "");


        dt.ui.spinner.bind(R.id.SessionTypeId, SpinnerData.mc_cbhe_SessionTypeId);
        dt.ui.spinner.bind(R.id.Q15, SpinnerData.yesNoNotSelect);
        dt.ui.spinner.bind(R.id.ImplementationStatus, SpinnerData.implementation_Status);
        // ImplementationStatus is bound to its values but left disabled, so the user can't change
        // it here.
        dt.ui.spinner.enable(R.id.ImplementationStatus, false);

        int[] spinArr = new int[]{R.id.Q1, R.id.Q3, R.id.Q4, R.id.Q6, R.id.Q7, R.id.Q8, R.id.Q10};
        // These seven questions share the yes/no/NA source; Q15 uses the list without NA.
        for (Integer spin : spinArr) dt.ui.spinner.bind(spin, SpinnerData.yesNoNotSelectNA);
        // Only value "1" shows the Q4 remarks block; any other value clears and hides it. Since
        // validation checks Q4_Rem1 only while the block is visible, a hidden block is neither
        // required nor left holding old text.
        dt.ui.spinner.onChange(R.id.Q4, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int pos, long id) {
                if(dt.ui.spinner.getValue(R.id.Q4).equals("1")) {
                    findViewById(R.id.Q4_lin).setVisibility(View.VISIBLE);
                } else {
                    DoFinallyGone(R.id.Q4_lin);
                }
            }
        });
        // Same show-or-clear rule as Q4, for the Q10 remarks block, which validation checks only
        // while visible.
        dt.ui.spinner.onChange(R.id.Q10, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int pos, long id) {
                if(dt.ui.spinner.getValue(R.id.Q10).equals("1")) {
                    findViewById(R.id.Q10_lin).setVisibility(View.VISIBLE);
                } else {
                    DoFinallyGone(R.id.Q10_lin);
                }
            }
        });
        // Same show-or-clear rule for Q15_1_lin, which decides whether Q15_Rem1 is required.
        dt.ui.spinner.onChange(R.id.Q15, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int pos, long id) {
                if(dt.ui.spinner.getValue(R.id.Q15).equals("1")) {
                    findViewById(R.id.Q15_1_lin).setVisibility(View.VISIBLE);
                } else {
                    DoFinallyGone(R.id.Q15_1_lin);
                }
            }
        });
        // Q2 is kept as the sum of its two parts, recomputed whenever either part changes.
        dt.ui.editText.onChange(R.id.Q2_Rem1, new Ux.onEditTextChangeListener() {
            @Override
            public void onChange(Editable ed) {
                setTotalBen();
            }
        });
        dt.ui.editText.onChange(R.id.Q2_Rem2, new Ux.onEditTextChangeListener() {
            @Override
            public void onChange(Editable ed) {
                setTotalBen();
            }
        });
        Q5 = dt.ui.listView.checkList.set("Q5", ChecklistData.getMcCbheExhibitionMaterials());
        Q5.setRecyclerView("Q5", findViewById(R.id.Q5), 2);
        checkLists = new CheckList[]{Q5};
        // Binds the list and its swipe and click handlers while visitListArray is still empty, so
        // the no-record message shows for a new record.
        loadListView();
    }

    /**
     * Clears the inputs inside the block before hiding it, so a hidden answer is not picked up
     * when the model is mapped from the UI.
     */
    private void DoFinallyGone(int id) {

        LinearLayout linearLayout = (LinearLayout) findViewById(id);
        dt.activity.clearUI(linearLayout, null);
        dt.ui.linearLayout.getRes(id).setVisibility(View.GONE);
    }


    /**
     * Both parts filled: Q2 gets their sum, e.g. "3" and "4" give "7". One part filled: Q2 copies
     * it. Both empty: Q2 keeps its last value.
     */
    private void setTotalBen() {
        if (!TextUtils.isEmpty(dt.ui.editText.get(R.id.Q2_Rem1)) && !TextUtils.isEmpty(dt.ui.editText.get(R.id.Q2_Rem2))) {
            int totalBen = Integer.parseInt(dt.ui.editText.get(R.id.Q2_Rem1)) + Integer.parseInt(dt.ui.editText.get(R.id.Q2_Rem2));
            dt.ui.editText.set(R.id.Q2, String.valueOf(totalBen));
        } else if (!TextUtils.isEmpty(dt.ui.editText.get(R.id.Q2_Rem1))) {
            dt.ui.editText.set(R.id.Q2, (dt.ui.editText.get(R.id.Q2_Rem1)));
        } else if (!TextUtils.isEmpty(dt.ui.editText.get(R.id.Q2_Rem2))) {
            dt.ui.editText.set(R.id.Q2, (dt.ui.editText.get(R.id.Q2_Rem2)));
        }
    }
    /**
     * Switches the save button to the update icon, then fills the master fields, Q5, dates and
     * step list for the given RecordId. Nothing is filled when no master row matches.
     */
    public void loadRecord(String recId) {
        mMasterRecordId = recId;
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);
        // Only the first match is used; RecordId is expected to pick one master row.
        MCheckListCBHE[] checkListCBHES = repo.get("RecordId = '" + recId + "'", "", MCheckListCBHE[].class);
        if (checkListCBHES.length > 0) {
            getCommonModelValues(checkListCBHES[0]);
            dt.mapper.UIFromModel(checkListCBHES[0], checkLists);
            // The stored VisitDate is reformatted for display and passed when re-creating the
            // picker, in place of today's date set in initUI.
            dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(checkListCBHES[0].getVisitDate()), R.string.hint_date);
            dt.ui.editText.set(R.id.ActualImplementationDate, dt.dateTime.fineFormatDateFromString(checkListCBHES[0].getActualImplementationDate()));
            MCheckListCBHESteps[] cbheStepsArray = repoSteps.get("RecordId = '" + recId + "'", "", MCheckListCBHESteps[].class);
            visitListArray.clear();
            // The list is replaced by every step row stored under the same RecordId and then
            // rebound.
            visitListArray = new ArrayList<>(Arrays.asList(cbheStepsArray));
            loadListView();
            // When mServerRecordId is non-zero after the master values are read, the whole form is
            // disabled for viewing only.
            if (mServerRecordId != 0) dt.activity.disableUI();
        }
    }

    /**
     * Rebinds the adapter to the current visitListArray and re-registers both handlers; it runs on
     * start, on load and after every step add or update.
     */
    private void loadListView() {
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray, R.layout.adapter_recycler_style_ck_steps, R.id.deleteRec, 1, R.drawable.ic_action_ben);
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int pos) {
                // Only a row with status 0 can be swiped away; any other status returns false and
                // the row is kept.
                if (visitListArray.get(pos).getStatus() == 0) {
                    visitListArray.remove(pos);
                    dt.ui.listView.itemList.adapter.setItems(visitListArray);
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
                    // The details form is reset after a removal because detailsPos could now point
                    // at a different row or past the end.
                    clearUi();
                    return true;
                }
                return false;
            }
        });
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object model, int pos) {
                // Remembers the row so the next save of the details form replaces it instead of
                // appending.
                detailsPos = pos;
                MCheckListCBHESteps obj = visitListArray.get(pos);
                LoadRecordDetailsToUI(obj);
                scrollView.scrollTo(0, 0);
            }
        });
    }

    /**
     * Returns the details form to add mode: no selected row, add icon, and the step input controls
     * cleared.
     */
    private void clearUi() {
        clearDetailsVariable(true);   // clear Details common variable
        detailsPos = -1;
        isForUpdate = false;

        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_add);

        dt.activity.clearUiComponent(new int[]{R.id.Implementer, R.id.ImplementerDesignationId, R.id.ImplementerComponentId,
                R.id.FollowupBy, R.id.FollowupByDesignationId, R.id.FollowupByComponentId,
                R.id.Issue, R.id.Deadline, R.id.IssueRemarks});
    }

    public void clearDetails(View view) {
        clearUi();
    }

    /**
     * Steps are validated first; detailsAddUpdate then picks add or update from isForUpdate, and
     * the list is rebound and scrolled into view.
     */
    public void addOrUpdateDetails(View view) {
        if(TextUtils.isEmpty(warningMessage()))
        {
            detailsAddUpdate(isForUpdate, new BaseActivity.detailsOperation() {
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
        }else {
            dt.alert.showWarningWithOneButton(warningMessage());
        }
    }

    /**
     * Returns an empty string when the step is complete. Later checks overwrite earlier ones, so
     * only one message shows, in priority Deadline, then follow-up, then implementer, then Issue;
     * e.g. Issue and Deadline both empty gives the deadline warning.
     */
    private String warningMessage(){
        String msg = TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue))?dt.gStr(R.string.step_validation):"";
        msg = dt.ui.spinner.getValue(R.id.Implementer).equals("0")?dt.gStr(R.string.warning_select_implementer):msg;
        msg = dt.ui.spinner.getValue(R.id.FollowupBy).equals("0")?dt.gStr(R.string.warning_select_who_will_followup):msg;
        msg = TextUtils.isEmpty((dt.ui.editText.get(R.id.Deadline)))?dt.gStr(R.string.warning_select_deadline):msg;
        return msg;
    }

    /**
     * Maps the details controls into a new step row, stores Deadline in SQLite date form and
     * appends it; LoadRecordDetailsToUI turns that date back into display form.
     */
    private void addDetailsRecord() {
        MCheckListCBHESteps obj = dt.mapper.ModelFromUI(new MCheckListCBHESteps());
        setCommonDetailsValues(obj, true);
        obj.setDeadline(dt.dateTime.sqliteDateFromString(obj.getDeadline()));
        visitListArray.add(obj);
        clearUi();
    }

    private void updateDetailsRecord() {
        if (detailsPos > -1) {
            MCheckListCBHESteps obj = dt.mapper.ModelFromUI(new MCheckListCBHESteps());
            // A loaded row's details status 1 becomes 2 before the common values are copied onto
            // the new row.
            if (mDetailsDataStatus == 1) mDetailsDataStatus = 2;
            setCommonDetailsValues(obj, false);
            obj.setDeadline(dt.dateTime.sqliteDateFromString(obj.getDeadline()));
            // The edited row replaces the one at detailsPos, keeping its place in the list.
            visitListArray.set(detailsPos, obj);
            clearUi();
        }
    }

    /**
     * Switches the details form to update mode and fills it from the chosen row.
     */
    private void LoadRecordDetailsToUI(MCheckListCBHESteps obj) {
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        isForUpdate = true;
        getCommonDetailsValues(obj);
        dt.mapper.UIFromModel(obj);

        // Designation ids are looked up from the stored implementer and follow-up values; the
        // spinners are set first, then the cascades are rebuilt from the same values.
        String ImplementerDesignationId = stepsManager.configData.getDesignationId(obj.getImplementer());
        String FollowupByDesignationId = stepsManager.configData.getDesignationId(obj.getFollowupBy());
        stepsManager.setSpinnerItem(obj.getImplementer(), ImplementerDesignationId, obj.getFollowupBy(), FollowupByDesignationId); // Set selected value to spinner
        stepsManager.setAllCascade(String.valueOf(obj.getImplementer()), ImplementerDesignationId, String.valueOf(obj.getFollowupBy()), FollowupByDesignationId);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.fineFormatDateFromString(obj.getDeadline()), R.string.hint_date);
    }

    /***********  Add Update Operation  ********************/

    public void addOrUpdateMaster(View view) {

        // Before the last page the button only moves the stepper on a page; saving happens only on
        // the last page and only after all pages pass validation.
        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {
            if(configureMasterValidationNew(dt.stepper.getCurrentPageNo())){
                // Text left in Issue means a step was typed but not added, so saving is blocked
                // with a warning until it is added or cleared.
                if (TextUtils.isEmpty((dt.ui.editText.get(R.id.Issue).trim()))) {
                    RecordsAddUpdate(mMasterRecordId, new BaseActivity.RecordOperation() {
                        @Override
                        public void AddRecord() {
                            addMaster();
                        }
                        @Override
                        public void UpdateRecord(long recId) {
                            mMasterRecordId = String.valueOf(recId);
                            // Updating asks for confirmation; cancelling returns to the list
                            // without writing anything.
                            dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {
                                    if (!isCancel) updateMaster(String.valueOf(recId));
                                    else call(MCheckListCBHEListActivity.class, "");
                                }
                            });
                        }
                    });
                } else {
                    dt.alert.showWarningWithOneButton(dt.gStr(R.string.step_alert));
                }
            }else{
                scrollView.scrollTo(0, 0);
            }
        } else {
            dt.stepper.IndicatorOperation(false);
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * Marks the required fields for one page: page 1 visit details, page 2 Q1 to Q8 with Q5's
     * checklist, page 3 Q9 to Q15, page 4 the radio groups. Remarks fields are required only while
     * their block is visible.
     */
    private void configureMasterValidation(int pageNo) {
        ArrayList<String> alSpinner = new ArrayList<>();
        ArrayList<String> alEdit = new ArrayList<>();
        ArrayList<String> alChecks = new ArrayList<>();
        if (pageNo == 1) {
            alEdit.addAll(getArray(new String[]{"VisitDate", "VisitorName", "VisitorDesignation", "VisitTime", "FacilitatorName"}));
            alSpinner.addAll(getArray(new String[]{"SessionTypeId"}));
        } else if (pageNo == 2) {
            alChecks.addAll(getArray(new String[]{"Q5"}));
            alEdit.addAll(getArray(new String[]{"Q2", "Q2_Rem1", "Q2_Rem2"}));
            if(dt.ui.linearLayout.getRes(R.id.Q4_lin).getVisibility() == View.VISIBLE){
                alEdit.addAll(getArray(new String[]{"Q4_Rem1"}));
            }
            alSpinner.addAll(getArray(new String[]{"Q1", "Q3", "Q4", "Q6", "Q7", "Q8",}));
        } else if (pageNo == 3) {
            alEdit.addAll(getArray(new String[]{"Q9", "Q11", "Q12","Q13","Q14"}));
            if(dt.ui.linearLayout.getRes(R.id.Q10_lin).getVisibility() == View.VISIBLE){
                alEdit.addAll(getArray(new String[]{"Q10_Rem1"}));
            }
            alSpinner.addAll(getArray(new String[]{"Q10", "Q15"}));
            if(dt.ui.linearLayout.getRes(R.id.Q15_1_lin).getVisibility() == View.VISIBLE){
                alEdit.addAll(getArray(new String[]{"Q15_Rem1"}));
            }
        } else if (pageNo == 4) {
            dt.validation.setRadioGroupIsNotEmpty(new String[]{"Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507", "Q508"});
        }
        dt.validation.setSpinnerIsNotEmpty(alSpinner.toArray(new String[0]));
        dt.validation.setChecklistIsNotEmpty(alChecks.toArray(new String[0]));
        dt.validation.setEditTextIsNotEmpty(alEdit.toArray(new String[0]), null);
    }

    // On the last page, validates every page in order and stops at the first invalid one
    private boolean configureMasterValidationNew(int pageNo){
        // All entries start true, so only a failing page can turn the overall result false; any
        // pageNo other than totalPages returns false.
        boolean[] validationArray = new boolean[totalPages];
        boolean isValid = false;
        for(int i=0; i<totalPages;i++){
            validationArray[i] = true;
        }
        if(pageNo == totalPages){
            for (int i=1; i<=totalPages;i++){
                ArrayList<String> alSpinner = new ArrayList<>();
                ArrayList<String> alEdit = new ArrayList<>();
                ArrayList<String> alChecks = new ArrayList<>();
                ArrayList<String> alRadioGroup = new ArrayList<>();
                // Each page gets fresh field lists; page 5 has none, so its check runs with empty
                // lists.
                if(i == 1){
                    alEdit.addAll(getArray(new String[]{"VisitDate", "VisitorName", "VisitorDesignation", "VisitTime", "FacilitatorName"}));
                    alSpinner.addAll(getArray(new String[]{"SessionTypeId"}));
                } else if(i == 2){
                    alChecks.addAll(getArray(new String[]{"Q5"}));
                    alEdit.addAll(getArray(new String[]{"Q2", "Q2_Rem1", "Q2_Rem2"}));
                    if(dt.ui.linearLayout.getRes(R.id.Q4_lin).getVisibility() == View.VISIBLE){
                        alEdit.addAll(getArray(new String[]{"Q4_Rem1"}));
                    }
                    alSpinner.addAll(getArray(new String[]{"Q1", "Q3", "Q4", "Q6", "Q7", "Q8",}));
                } else if(i == 3){
                    alEdit.addAll(getArray(new String[]{"Q9", "Q11", "Q12","Q13","Q14"}));
                    if(dt.ui.linearLayout.getRes(R.id.Q10_lin).getVisibility() == View.VISIBLE){
                        alEdit.addAll(getArray(new String[]{"Q10_Rem1"}));
                    }
                    alSpinner.addAll(getArray(new String[]{"Q10", "Q15"}));
                    if(dt.ui.linearLayout.getRes(R.id.Q15_1_lin).getVisibility() == View.VISIBLE){
                        alEdit.addAll(getArray(new String[]{"Q15_Rem1"}));
                    }
                } else if(i == 4){
                    alRadioGroup.addAll(getArray(new String[]{"Q501","Q502","Q503","Q504","Q505","Q506","Q507","Q508"}));
                }
                // The loop stops at the first failing page; e.g. page 3 failing leaves
                // validationArray[2] false and pages 4 and 5 unchecked, so the result is false.
                isValid = validationAtLastPage.checkFieldValidity(alEdit,alSpinner,alChecks,alRadioGroup,i);
                if(!isValid){
                    validationArray[i-1] = false;
                    break;
                } else {
                    validationArray[i-1] = true;
                }
            }
            // The result is true only when every entry of validationArray is still true.
            for (int k = 0; k < totalPages; k++) {
                if (!validationArray[k]) {
                    isValid = false;
                    break;
                } else {
                    isValid = true;
                }
            }
        }

        return isValid;
    }

    /**
     * Saves the master, then gives every step row the new id that repo.add returns before storing
     * them all. The id text must parse as a long.
     */
    public void addMaster() {
        MCheckListCBHE obj = dt.mapper.ModelFromUI(new MCheckListCBHE(), checkLists);
        setCommonModelValues(obj, true);
        dt.tools.setSqlDate(obj, "VisitDate");
        mMasterRecordId = repo.add(obj);

        // add sub record here...
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(mMasterRecordId));
            }
            repoSteps.add(visitListArray);
        }
        // The form is cleared and the list screen opened after both writes finish.
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListCBHEListActivity.class, "");
    }

    /**
     * Overwrites the master row with this RecordId, then deletes all of its stored steps and
     * re-inserts the current list, so rows removed on screen are also removed from the database.
     */
    public void updateMaster(String recId) {
        MCheckListCBHE obj = dt.mapper.ModelFromUI(new MCheckListCBHE(), checkLists);
        setCommonModelValues(obj, false);
        dt.tools.setSqlDate(obj, "VisitDate");
        obj.setRecordId(Long.parseLong(recId));
        repo.update(obj, "RecordId = ?", new String[]{recId});

        // add sub record here...
        repoSteps.removeAll("RecordId = " + recId);
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(recId));
            }
            repoSteps.add(visitListArray);
        }

        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListCBHEListActivity.class, "");
    }

    // Action Button Click


    @Override
    protected void onOptionsItemClick(MenuItem menuItem) {
        // The geo menu action shows the location selection again.
        if (menuItem.getItemId() == R.id.action_geo) super.inflateGeo(false);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        call(MCheckListCBHEListActivity.class, "");
    }

    @Override
    protected int onOptionsMenuInflate() {
        // Supplies the menu that holds the geo action handled above.
        return R.menu.main_page_menu;
    }
}
