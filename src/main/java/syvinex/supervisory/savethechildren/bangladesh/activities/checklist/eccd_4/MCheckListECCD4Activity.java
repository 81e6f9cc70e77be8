/*
 * Runs a five-page checklist form that records one visit as a master record plus a list of
 * follow-up steps. Each step names an implementer and a follow-up person. The form either starts
 * blank, with location prefilled from preferences, or loads an existing record by the id passed as
 * the launch extra. Steps are built and edited in an in-memory list, and rows are picked from or
 * swiped out of a recycler view. Steps reach the database only when the master is saved from the
 * last page. On update, every stored step for the record is deleted and the whole list is written
 * again.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.eccd_4;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_4.MCheckListECCD4;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_4.MCheckListECCD4Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

public class MCheckListECCD4Activity extends BaseActivity<MCheckListECCD4>{

    /**
     * Scrolled back to the top after paging, after a failed validation and after a list row is
     * picked for editing.
     */
    NestedScrollView         scrollView;
    StepsManager             stepsManager;
    ValidationAtLastPage     validationAtLastPage;

    /**
     * Master-record store. The steps field is excluded in onCreate, so steps are saved only
     * through repoSteps.
     */
    Repository<MCheckListECCD4>  repo            = new Repository<MCheckListECCD4>(this,new MCheckListECCD4());
    Repository<MCheckListECCD4Steps>  repoSteps        = new Repository<MCheckListECCD4Steps>(this,new MCheckListECCD4Steps());

    /**
     * Working copy of the steps shown in the list. Rows are added, replaced and removed here, and
     * it is written to the database only in addMaster or updateMaster.
     */
    ArrayList<MCheckListECCD4Steps> visitListArray  = new ArrayList<>();
    /**
     * Empty while creating a new record. It holds the master id once a record is loaded or saved,
     * and RecordsAddUpdate uses it to choose between add and update.
     */
    String mMasterRecordId                  = "";
    /**
     * Set when a list row is loaded into the step fields, so the next save replaces that row
     * instead of appending a new one.
     */
    boolean isForUpdate                     = false;
    /**
     * Index of the row being edited, or -1 when no row is selected.
     */
    int detailsPos                          = -1;
    /**
     * Drives both the stepper's indicator count and the number of pages checked in
     * configureMasterValidationNew.
     */
    int totalPages                          = 5;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcheck_list_eccd_4);
        super.register(this, R.string.checklist_sub_title_eccd_4); // top label

        dt.ui.textView.set(R.id.checklist_title, dt.gStr(R.string.checklist_title_eccd_4));

        dt.stepper.initIndicators(totalPages);
        validationAtLastPage = new ValidationAtLastPage(dt);

        // exclude the steps field from the master record
        repo.addExcludeFields("MCheckListECCD4Steps");
        stepsManager = new StepsManager(dt);

        super.onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String districtCode, String upazilaCode, String unionCode, String villageCode) {
            }
        });
        // Runs before any record is loaded. A loaded record then overwrites the blank defaults and
        // the empty step list that initUI sets up.
        initUI();

        // A non-empty extra is a record id and opens the form for editing. Otherwise the location
        // from preferences is used, but only when a district code has been saved.
        if (!dt.extra().isEmpty()) {
            loadRecord(dt.extra());
        } else {
            if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
                super.setGeoValue(   dt.pref.getString("DistrictCode"),
                        dt.pref.getString("UpazilaCode"),
                        dt.pref.getString("UnionCode"),
                        dt.pref.getString("VillageCode"),
                        dt.pref.getString("RcNSchoolCode")
                );
            }
        }
        super.inflateGeo(false);
    }

    /**
     * Fills the visitor name and designation from the signed-in user's preferences and locks them.
     * Sets up the cascading implementer and follow-up spinners, the date and time pickers, and the
     * answer spinners.
     */
    private void initUI(){
        scrollView = findViewById(R.id.scrollView);

        // masterdata
        dt.ui.editText.set(R.id.VisitorName, dt.pref.getString("userFullName"));    // username
        dt.ui.editText.set(R.id.VisitorDesignation,dt.pref.getString("userDesignation"));


        dt.activity.disableUI(new int[]{R.id.VisitorName, R.id.VisitorDesignation});


        // implementer / follow-up and designation binding
        stepsManager.setAllCascade("", "", "", "");
        stepsManager.initialSpinnerBinds();


        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        // The deadline starts with no value. warningMessage rejects a step until one is picked.
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.timePicker(R.id.StartTime, true, "", "", "");
        dt.dateTime.timePicker(R.id.EndTime, true, "", "", "");


        // All twenty question spinners share the same option set. Q1–Q10 are checked on page 2 and
        // Q11–Q20 on page 3.
        Integer[] spinnerAll = {R.id.Q1, R.id.Q2, R.id.Q3, R.id.Q4, R.id.Q5, R.id.Q6, R.id.Q7, R.id.Q8, R.id.Q9, R.id.Q10,
                                R.id.Q11, R.id.Q12, R.id.Q13, R.id.Q14, R.id.Q15, R.id.Q16, R.id.Q17, R.id.Q18, R.id.Q19, R.id.Q20};

        for (Integer spinners: spinnerAll) {
            dt.ui.spinner.bind(spinners, SpinnerData.yesNoNotSelectNA);
        }
        dt.ui.spinner.bind(R.id.ImplementationStatus, SpinnerData.implementation_Status);
        // The implementation status is shown but cannot be changed.
        dt.ui.spinner.enable(R.id.ImplementationStatus,false);

        // Called here with the list still empty, so the no-record message shows and the row
        // listeners are attached before any data exists.
        loadListView();
        dt.ui.textView.set(R.id.checklist_title, mContext.getString(R.string.mc_eccd_4_title_full));
    }


    /**
     * Loads the master by id, fills the form, reformats the stored dates for display and replaces
     * the step list with the stored steps. If no master matches the id, the form is left as initUI
     * set it.
     */
    public void loadRecord(String recordId) {
        mMasterRecordId = recordId;                                     // if recordId is set, then edit record data
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all); // fab name

        MCheckListECCD4[] visitMasters = repo.get("RecordId = '" + recordId + "'", "", MCheckListECCD4[].class);

        if (visitMasters.length > 0) {
            getCommonModelValues(visitMasters[0]);
            dt.mapper.UIFromModel(visitMasters[0]);

            // The picker is re-created so that its value is the stored visit date, turned back
            // from the database format into the display format.
            dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(visitMasters[0].getVisitDate()), R.string.hint_date);
            dt.ui.editText.set(R.id.ActualImplementationDate, dt.dateTime.fineFormatDateFromString(visitMasters[0].getActualImplementationDate()));

            //load list view with data
            MCheckListECCD4Steps[] steps = repoSteps.get("RecordId = '" + mMasterRecordId + "'", "", MCheckListECCD4Steps[].class);
            visitListArray.clear();
            visitListArray = new ArrayList<>(Arrays.asList(steps));
            loadListView();

            // disable for server data
            if (mServerRecordId != 0) {
                dt.activity.disableUI();
            }
        }
    }

    /**
     * Rebinds the recycler view to visitListArray and re-attaches both row listeners. It must be
     * called again after the list object is replaced or changed by add or update.
     */
    private void loadListView() {
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray, R.layout.adapter_recycler_style_ck_steps, R.id.deleteRec, 1, R.drawable.ic_action_ben);

        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                // Only rows with status 0 can be swiped away. Other rows return false and stay in
                // the list. A removal also clears the step fields, because detailsPos may point at
                // a shifted row.
                if(visitListArray.get(position).getStatus() == 0) {
                    visitListArray.remove(position);
                    dt.ui.listView.itemList.adapter.setItems(visitListArray);
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
                    clearUi();
                    return true;
                } else {
                    return false;
                }
            }
        });


        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object o, int position) {
                // Remembers the row index so that updateDetailsRecord replaces this exact entry.
                detailsPos = position;
                MCheckListECCD4Steps visitListDetails = visitListArray.get(position);
                LoadRecordDetailsToUI(visitListDetails);
                scrollView.scrollTo(0, 0);
            }
        });
    }

    /**
     * Switches the step form into edit mode and fills it from the chosen step. Each person's
     * designation is looked up from their id, then the spinners and their cascades are set so the
     * dependent fields show matching choices.
     */
    private void LoadRecordDetailsToUI(MCheckListECCD4Steps visitListDetails) {
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        isForUpdate = true;
        getCommonDetailsValues(visitListDetails);
        dt.mapper.UIFromModel(visitListDetails);

        // set cascade item
        String implementerDesignation = stepsManager.configData.getDesignationId(visitListDetails.getImplementer());
        String foolowupbyDesignation = stepsManager.configData.getDesignationId(visitListDetails.getFollowupBy());
        stepsManager.setSpinnerItem(visitListDetails.getImplementer(), implementerDesignation, visitListDetails.getFollowupBy(), foolowupbyDesignation);

        stepsManager.setAllCascade(String.valueOf(visitListDetails.getImplementer()),   implementerDesignation,
                                String.valueOf(visitListDetails.getFollowupBy()), foolowupbyDesignation
                                );

        // The deadline is stored in the database format and converted back to the display format
        // for the picker.
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.fineFormatDateFromString(visitListDetails.getDeadline()), R.string.hint_date);
    }

    /**
     * Save button. On any page but the last it only moves the stepper on. On the last page every
     * page must pass validation, and the Issue field must be empty, so a step left typed but not
     * added to the list blocks the save with a warning.
     */
    public void addOrUpdateMaster(View view) {

        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {
                if (configureMasterValidationNew(dt.stepper.getCurrentPageNo())) {
                    if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim())){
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
                                            call(MCheckListECCD4ListActivity.class, "");
                                        }
                                    }
                                });
                            }
                        });
                    }else {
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

    private void configureMasterValidation(int pageNo){
        if (pageNo == 1) {
            dt.validation.setEditTextIsNotEmpty(new String[]{"TotalGuardian", "AttendGuardian", "VisitDate", "StartTime", "MeetingName","FacilitatorName", "VisitorName", "VisitorDesignation"},
                    new String[]{dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data)});
        } else if (pageNo == 2) {
            dt.validation.setSpinnerIsNotEmpty(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5", "Q6", "Q7", "Q8", "Q9", "Q10"});

        } else if (pageNo == 3) {
            dt.validation.setSpinnerIsNotEmpty(new String[]{"Q11", "Q12", "Q13", "Q14", "Q15", "Q16", "Q17", "Q18", "Q19", "Q20"});

        } else if (pageNo == 4) {
            dt.validation.setRadioGroupIsNotEmpty(new String[]{"Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507", "Q508"});

        }
    }

    /**
     * Returns false unless called on the last page. It then checks pages 1 to totalPages in order
     * and stops at the first page that fails. For example, an unanswered Q14 fails page 3 and sets
     * pageWiseStatus[2] to false, so the result is false. Page 5 has no fields to check.
     */
    private boolean configureMasterValidationNew(int pageNo){

        boolean[] pageWiseStatus  = new boolean[totalPages];
        for (int i = 0; i < totalPages; i++) {
            pageWiseStatus[i] = true;
        }

        if (pageNo == totalPages) {

          for (int i = 1; i <= totalPages; i++) {

              // The four lists are passed to checkFieldValidity as edit texts, spinners, a third
              // kind left empty here, and radio groups. Each page fills only the kinds it uses.
              ArrayList<String> spf = new ArrayList<>();
              ArrayList<String> etf = new ArrayList<>();
              ArrayList<String> mtf = new ArrayList<>();
              ArrayList<String> rbf = new ArrayList<>();
              if (i == 1) {
                  etf.addAll(getArray(new String[]{"TotalGuardian", "AttendGuardian", "VisitDate", "StartTime", "MeetingName","FacilitatorName", "VisitorName", "VisitorDesignation"}));
              } else if (i == 2) {
                  spf.addAll(getArray(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5", "Q6", "Q7", "Q8", "Q9", "Q10"}));
              } else if (i == 3) {
                  spf.addAll(getArray(new String[]{"Q11", "Q12", "Q13", "Q14", "Q15", "Q16", "Q17", "Q18", "Q19", "Q20"}));
              } else if (i == 4) {

                  rbf.addAll(getArray(new String[]{"Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507", "Q508"}));
              }
              if(!validationAtLastPage.checkFieldValidity(etf, spf,  mtf,   rbf, i)){
                  pageWiseStatus[i-1] = false;
                  break;
              }else{
                  pageWiseStatus[i-1] = true;
              }

            }

          // True only when every entry is still true. Pages after a failure keep their initial
          // true, but the failed entry alone makes the result false.
          boolean isValid = false;
            for (int i = 0; i <totalPages; i++) {
                if (pageWiseStatus[i]){
                    isValid = true;
                }else{
                    isValid = false;
                    break;
                }
            }

            return isValid;

        }else{
            return false;
        }
    }




    /**
     * Builds the master from the form, stores the visit date in SQL format and inserts it. The
     * returned id is parsed as a long and stamped on every step before the steps are inserted
     * together.
     */
    public void addMaster() {

        MCheckListECCD4 visitMaster = (MCheckListECCD4) dt.mapper.ModelFromUI(new MCheckListECCD4());
        setCommonModelValues(visitMaster, true);
        dt.tools.setSqlDate(visitMaster, new String[]{"VisitDate"});

        mMasterRecordId = repo.add(visitMaster);                                 // save master record

        if(visitListArray.size() > 0) {                                                     // save all steps
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(mMasterRecordId));
            }
            repoSteps.add(visitListArray);                                      // add to local database all steps
        }

        dt.activity.call(MCheckListECCD4ListActivity.class, "");
    }

    /**
     * Overwrites the master row and then replaces its steps. Every stored step for the id is
     * removed and the current list is re-inserted, so rows swiped away in the list are also
     * removed from the database.
     */
    public void updateMaster(String recordId) {

        MCheckListECCD4 visitMaster = (MCheckListECCD4)dt.mapper.ModelFromUI(new MCheckListECCD4());
        setCommonModelValues (visitMaster, false);
        dt.tools.setSqlDate(visitMaster,new String[]{"VisitDate"});

        visitMaster.setRecordId(Long.parseLong(recordId));
        repo.update(visitMaster, "RecordId = ?", new String[]{recordId});       // update master record


        repoSteps.removeAll("RecordId = " + recordId);
        if(visitListArray.size() > 0) {                                                     // update all steps
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(recordId));
            }
            repoSteps.add(visitListArray);
        }

        dt.activity.call(MCheckListECCD4ListActivity.class, "");
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.main_page_menu;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_geo:
                super.inflateGeo(false);
                break;
        }
    }


    public void clearDetails(View view) {
        clearUi();
    }


    /**
     * Adds a new step or replaces the selected one, depending on isForUpdate. It then rebuilds the
     * list and scrolls to the bottom. If any required field is missing, nothing changes and a
     * single warning is shown.
     */
    public void  addOrUpdateDetails(View view) {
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
     * Puts the step form back into add mode. It clears the selection, resets the save icon and
     * empties every step field.
     */
    private void clearUi() {
        clearDetailsVariable(true);
        detailsPos = -1;
        isForUpdate = false;
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_add);
        dt.activity.clearUiComponent(new int[]{R.id.Implementer, R.id.ImplementerDesignationId, R.id.ImplementerComponentId, R.id.FollowupBy, R.id.FollowupByDesignationId, R.id.FollowupByComponentId, R.id.Issue, R.id.Deadline, R.id.IssueRemarks});
     }

    /**
     * Reads the step fields into a new model and converts the deadline to the database date
     * format. The step is appended to the in-memory list only, and nothing is written until the
     * master is saved.
     */
    private void addDetailsRecord() {
        MCheckListECCD4Steps visitListDetails = (MCheckListECCD4Steps)dt.mapper.ModelFromUI (new MCheckListECCD4Steps());
        setCommonDetailsValues(visitListDetails, true);                             // add details common values
        visitListDetails.setDeadline(dt.dateTime.sqliteDateFromString(visitListDetails.getDeadline()));
        visitListArray.add(visitListDetails);                                               // set record into visitListArray
        clearUi();
    }

    private void updateDetailsRecord() {
        // Does nothing when no row is selected, for example after clearUi has reset detailsPos to
        // -1.
        if (detailsPos > -1) {
            MCheckListECCD4Steps visitListDetails = (MCheckListECCD4Steps)dt.mapper.ModelFromUI (new MCheckListECCD4Steps());
            if (mDetailsDataStatus==1)	mDetailsDataStatus = 2;				        // if status was old data then change to updated data to treat as updated record
            setCommonDetailsValues(visitListDetails, false);                   // update details common values
            visitListDetails.setDeadline(dt.dateTime.sqliteDateFromString(visitListDetails.getDeadline()));
            visitListArray.set(detailsPos, visitListDetails); 			                // update record into visit array
            clearUi();
        }
    }

    /**
     * Each later check overwrites the message from the one before, so only the last failing check
     * is reported. For example, an empty Issue and an empty Deadline show only the deadline
     * warning. A spinner value of "0" counts as no selection.
     */
    private String warningMessage() {
        String warningMsg = TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue)) ? dt.gStr(R.string.step_validation) : "";
        warningMsg = (dt.ui.spinner.getValue(R.id.Implementer).equals("0")) ? dt.gStr(R.string.warning_select_implementer) : warningMsg;
        warningMsg = (dt.ui.spinner.getValue(R.id.FollowupBy).equals("0")) ? dt.gStr(R.string.warning_select_who_will_followup) : warningMsg;
        warningMsg = (TextUtils.isEmpty(dt.ui.editText.get(R.id.Deadline))) ? dt.gStr(R.string.warning_select_deadline) : warningMsg;

        return warningMsg;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow goes through onBackPressed, so both exits end on the list screen.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back always opens the list screen with an empty extra, and any unsaved changes are
        // dropped without a prompt.
        call(MCheckListECCD4ListActivity.class, "");
    }

}
