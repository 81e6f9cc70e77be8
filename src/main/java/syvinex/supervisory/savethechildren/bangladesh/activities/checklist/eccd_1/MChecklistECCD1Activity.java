/*
 * Drives a five-page supervisory checklist form: a master record is filled in over the stepper
 * pages, and a list of follow-up steps is built in memory alongside it. Steps are added, edited or
 * swiped away in visitListArray through the details form, which uses detailsPos and isForUpdate to
 * choose between appending and replacing. On the last page, configureMasterValidationNew checks
 * pages 1 to 4, and then addMaster or updateMaster writes the master through repo and the steps
 * through repoSteps. Each step is stamped with the master's RecordId. When an id arrives as the
 * extra, loadRecord fills both the form and the step list from the database.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.eccd_1;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_1.MCheckListECCD1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_1.MCheckListECCD1Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

public class MChecklistECCD1Activity extends BaseActivity<MCheckListECCD1>{
    /**
     * The master repository and the steps repository share the RecordId key. loadRecord, addMaster
     * and updateMaster all query or stamp steps by that key.
     */
    Repository<MCheckListECCD1> repo=new Repository<>(this,new MCheckListECCD1());
    Repository<MCheckListECCD1Steps> repoSteps=new Repository<>(this,new MCheckListECCD1Steps());
    /**
     * This list is the in-memory step list that backs the recycler view. It is only written to the
     * database when the master is saved, so steps added or removed here are lost if the activity
     * is left without saving.
     */
    ArrayList<MCheckListECCD1Steps> visitListArray=new ArrayList<>();
    /**
     * This stays empty for a new checklist. loadRecord sets it to the id being edited, and
     * addMaster and the update path set it to the saved id.
     */
    String mMasterRecordId="";
    boolean isForUpdate=false;
    /**
     * This is the index in visitListArray of the step being edited, or -1 when the details form is
     * in add mode. clearUi resets it.
     */
    int detailsPos=-1;
    /**
     * This must match the number of stepper pages, because configureMasterValidationNew only
     * validates when the current page equals this value.
     */
    int totalPages=5;

    StepsManager stepsManager;
    NestedScrollView scrollView;
    ValidationAtLastPage validationAtLastPage;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mchecklist_eccd_1);
        super.register(this,R.string.checklist_sub_title_eccd_1);
        dt.ui.textView.set(R.id.checklist_title, dt.gStr(R.string.checklist_title_eccd_1));
        dt.stepper.initIndicators(totalPages);

        validationAtLastPage = new ValidationAtLastPage(dt);
        // The steps are stored separately through repoSteps, so their model name is excluded from
        // the master repository's fields.
        repo.addExcludeFields("MCheckListECCD1Steps");
        stepsManager = new StepsManager(dt);
        // The listener is left empty, so geo code changes have no effect on this form.
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String districtCode, String upazilaCode, String unionCode, String villageCode) {

            }
        });

        initUI();

        // A non-empty extra is the RecordId of an existing checklist to edit. Otherwise the form
        // is new and gets its geo values from the ones saved in preferences.
        if(!dt.extra().isEmpty())
            loadRecord(dt.extra());
        else {
            // Geo is preset only when a district code was saved. The other codes are read from
            // preferences even if they are empty.
            if(!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))){
                super.setGeoValue(
                        dt.pref.getString("DistrictCode"),
                        dt.pref.getString("UpazilaCode"),
                        dt.pref.getString("UnionCode"),
                        dt.pref.getString("VillageCode"),
                        dt.pref.getString("RcNSchoolCode")
                );
            }
        }
        // This runs on both the edit path and the new-record path, after any geo values have been
        // set.
        super.inflateGeo(false);
    }
    private void initUI(){
        scrollView = findViewById(R.id.scrollView);
        // The visitor fields are filled from the logged-in user's preferences and then locked, so
        // the user cannot type over them.
        dt.ui.editText.set(R.id.VisitorName,dt.pref.getString("userFullName"));
        dt.ui.editText.set(R.id.VisitorDesignation,dt.pref.getString("userDesignation"));
        dt.activity.disableUI(new int[]{R.id.VisitorName,R.id.VisitorDesignation});
        // The steps manager's cascades start empty, so the implementer and follow-up selectors
        // open with no selection.
        stepsManager.setAllCascade("","","","");
        stepsManager.initialSpinnerBinds();
        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);

        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.timePicker(R.id.StartTime,true,"","","");
        dt.dateTime.timePicker(R.id.EndTime,true,"","","");

        // These are the question spinners that share the yes/no/not-selected/NA choices. The
        // validation lists in this class treat Q18 and Q21 as text fields instead.
        int[] spinners=new int[]{
              R.id.Q1,
              R.id.Q2,
              R.id.Q3,
              R.id.Q4,
              R.id.Q5,
              R.id.Q6,
              R.id.Q7,
              R.id.Q8,
              R.id.Q9,
              R.id.Q10,
              R.id.Q11,
              R.id.Q12,
              R.id.Q13,
              R.id.Q14,
              R.id.Q15,
              R.id.Q16,
              R.id.Q17,
              R.id.Q19,
              R.id.Q20,
        };
        for (Integer spinner:spinners){
            dt.ui.spinner.bind(spinner, SpinnerData.yesNoNotSelectNA);
        }
        dt.ui.spinner.bind(R.id.ImplementationStatus,SpinnerData.implementation_Status);
        // The implementation status spinner is bound but disabled, so the user cannot change it
        // here.
        dt.ui.spinner.enable(R.id.ImplementationStatus,false);


        // The list view is bound before any record loads so the no-data message shows for a new
        // form. loadRecord rebinds it after replacing the list.
        loadListView();
        // This replaces the shorter title set in onCreate with the full checklist title.
        dt.ui.textView.set(R.id.checklist_title, mContext.getString(R.string.mc_eccd_1_title_full));
    }

    /**
     * Loads the master and its steps for an existing RecordId. If no master row matches, nothing
     * but the save button image changes.
     */
    public void loadRecord(String id){
        mMasterRecordId=id;
        // The master save button shows the done-all image while an existing record is being
        // edited.
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);
        MCheckListECCD1[] records = repo.get("RecordId = '"+id+"'", "", MCheckListECCD1[].class);
        if(records.length>0)
        {
             getCommonModelValues(records[0]); //for common method to set geographich, server record and audit  information such as RecordID, ServerRecordID, Status, MouzaCode, VillageCode
            dt.mapper.UIFromModel(records[0]);
            // The visit date picker is created again with the stored date, reformatted for
            // display, in the slot that initUI filled with today's date. ActualImplementationDate
            // is reformatted the same way.
            dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(records[0].getVisitDate()), R.string.hint_date);
            dt.ui.editText.set(R.id.ActualImplementationDate,dt.dateTime.fineFormatDateFromString(records[0].getActualImplementationDate()));


            MCheckListECCD1Steps[] detailRecord = repoSteps.get("RecordId = '"+id+"'", "", MCheckListECCD1Steps[].class);

            visitListArray.clear();
            // The list is replaced with the stored steps, so the swipe and click handlers that
            // loadListView installs work on this new list.
            visitListArray = new ArrayList<>(Arrays.asList(detailRecord));
            loadListView();

            // A non-zero server record id makes the whole form read-only.
            if(mServerRecordId !=0)
                dt.activity.disableUI();

        }

    }

    /**
     * Binds visitListArray to the recycler view and installs the swipe-to-delete and tap-to-edit
     * handlers. It is called again every time the list changes.
     */
    private void loadListView()
    {
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray,R.id.mRecyclerView,R.id.mNoDataMessage );
        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray, R.layout.adapter_recycler_style_ck_steps,R.id.deleteRec,1,R.drawable.ic_action_ben);
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                boolean isDeleted=false;
                // Only steps with status 0 can be swiped away. For any other status the handler
                // returns false and the row stays.
                if(visitListArray.get(position).getStatus()==0){
                    visitListArray.remove(position);
                    dt.ui.listView.itemList.adapter.setItems(visitListArray);
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray,R.id.mRecyclerView,R.id.mNoDataMessage );
                    // Clearing the details form after a delete stops detailsPos from pointing at a
                    // shifted or removed index.
                    clearUi();
                    isDeleted=true;
                }
                return isDeleted;
            }
        });
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object view, int position) {
                // The tapped position is stored so that the next save replaces this step instead
                // of appending a new one.
                detailsPos= position;
                MCheckListECCD1Steps steps=visitListArray.get(detailsPos);
                LoadRecordDetailsToUI(steps);
                scrollView.scrollTo(0, 0);
            }
        });

    }
    /**
     * Fills the details form from a step and switches it to update mode.
     */
    private void LoadRecordDetailsToUI(MCheckListECCD1Steps steps) {
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        isForUpdate=true;
        getCommonDetailsValues(steps);
        dt.mapper.UIFromModel(steps);

        // The designation ids are looked up from the stored implementer and follow-up values. Both
        // spinners and both cascades need them to show the saved selection.
        String ImplementerDesignationId = stepsManager.configData.getDesignationId(steps.getImplementer());
        String FollowupByDesignationId = stepsManager.configData.getDesignationId(steps.getFollowupBy());

        stepsManager.setSpinnerItem(
                steps.getImplementer(),
                ImplementerDesignationId,
                steps.getFollowupBy(),
                FollowupByDesignationId
        );

        stepsManager.setAllCascade(
                String.valueOf(steps.getImplementer()),
                ImplementerDesignationId,
                String.valueOf(steps.getFollowupBy()),
                FollowupByDesignationId
        );
        // The deadline picker is created again with the step's stored deadline, reformatted for
        // display.
        dt.dateTime.datePicker(R.id.Deadline, false , "", "", dt.dateTime.fineFormatDateFromString(steps.getDeadline()), R.string.hint_date);

    }
    /**
     * The master button advances the stepper until the last page. Only on the last page does it
     * validate and save.
     */
    public void addOrUpdateMaster(View v){

        if(dt.stepper.getCurrentPageNo()==dt.stepper.getTotalPageNo()) {
            if(configureMasterValidationNew(dt.stepper.getCurrentPageNo())) {
                // Saving is blocked while the Issue field still holds text, which means a step was
                // typed but not yet added to the list.
                if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim()))
                {
                    RecordsAddUpdate(mMasterRecordId, new RecordOperation() {
                        @Override
                        public void AddRecord() {
                            addMaster();
                        }
                        @Override
                        public void UpdateRecord(long recordId) {
                            // When updating, the user must confirm the update warning first.
                            // Cancelling returns to the list screen without saving.
                            mMasterRecordId = String.valueOf(recordId);
                            dt.alert.showWarning(
                                dt.gStr(R.string.update_warning_message)
                            );
                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {
                                    if (isCancel) {
                                        call(MChecklistECCD1ListActivity.class, "");
                                        return;
                                    }
                                    updateMaster(String.valueOf(recordId));
                                }
                            });
                        }
                    });
                }
                else
                {
                    dt.alert.showWarningWithOneButton(dt.gStr(R.string.step_alert));
                }
            } else {
                scrollView.scrollTo(0, 0);
            }
        }
        else {
            // On pages before the last, the page change is handed to the stepper and the view
            // scrolls back to the top.
            dt.stepper.IndicatorOperation(false);
            scrollView.scrollTo(0, 0);
       }
    }
    /**
     * Registers the required fields for one page with the validation helper. Page 1 needs its text
     * fields, pages 2 and 3 need their spinners (page 3 also needs Q18 and Q21), and page 4 needs
     * radio groups Q501 to Q508.
     */
    private void configureMasterValidation(int pageNo){
        if(pageNo == 1) {  // for page 1
            dt.validation.setEditTextIsNotEmpty(
                    new String[]{
                           "TotalGuardian",
                           "AttendGuardian",
                            "MeetingNo",
                            "VisitDate",
                            "StartTime",
                            "MeetingName",
                            "FacilitatorName",
                            "VisitorName",
                            "VisitorDesignation",
                            "FacilitatorDesignation"
                    },
                    new String[]{
                            dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data)

                    }
            );
        }
        else if(pageNo == 2) {  // for page 2
            dt.validation.setSpinnerIsNotEmpty(
                    new String[]{
                            "Q1",    "Q2",    "Q3",    "Q4", "Q5", "Q6", "Q7", "Q8", "Q9", "Q10", "Q11", "Q12", "Q13",  "Q14", "Q15", "Q16"
                    }
            );
        }
        else if(pageNo == 3) {  // for page 3
            dt.validation.setSpinnerIsNotEmpty(
                    new String[]{
                            "Q17", "Q19", "Q20"
                    }
            );
            dt.validation.setEditTextIsNotEmpty(
                    new String[]{
                          "Q18",   "Q21",
                    },
                    new String[]{
                            dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data),
                    }
            );
        }
        else if(pageNo == 4) {  // for page 4
            dt.validation.setRadioGroupIsNotEmpty(
                    new String[]{
                            "Q501",
                            "Q502",
                            "Q503",
                            "Q504",
                            "Q505",
                            "Q506",
                            "Q507",
                            "Q508"
                    }
            );
        }
    }
    /**
     * Validates every page's required fields in one pass, but only when called on the last page;
     * on any other page it returns false. Page 5 is checked with empty lists. Example: if page 3
     * fails, isValid[2] becomes false and the loop stops, so pages 4 and 5 keep their starting
     * true. The final scan then hits index 2 and returns false.
     */
    private boolean configureMasterValidationNew(int currentPageIndex){
        boolean[] isValid = new boolean[totalPages];
        for (int i = 0; i <totalPages ; i++) {
            isValid[i]=true;
        }

        if(currentPageIndex == totalPages) { // check validation at last page only.
            for (int i = 1; i <= totalPages ; i++) {
                ArrayList<String> spinnerList = new ArrayList<>();
                ArrayList<String> etList = new ArrayList<>();
                ArrayList<String> gpsViewList = new ArrayList<>();
                ArrayList<String> radioList=new ArrayList<>();
                if(i == 1) {  // for page 1
                    etList.addAll(getArray(new String[]{
                            "TotalGuardian",
                            "AttendGuardian",
                            "MeetingNo",
                            "VisitDate",
                            "StartTime",
                            "MeetingName",
                            "FacilitatorName",
                            "VisitorName",
                            "VisitorDesignation",
                            "FacilitatorDesignation"
                    }));
                }
                else if(i == 2) {  // for page 2
                    spinnerList.addAll(getArray(new String[]{
                            "Q1",    "Q2",
                            "Q3",    "Q4",
                            "Q5",    "Q6",
                            "Q7",    "Q8",
                            "Q9",    "Q10",
                            "Q11",   "Q12",
                            "Q13",   "Q14",
                            "Q15",   "Q16"
                    }))   ;
                }
                else if(i == 3) {  // for page 3
                    spinnerList.addAll(getArray(new String[]{
                            "Q17",
                            "Q19",
                            "Q20"
                    }))
                    ;
                    etList.addAll(
                            getArray(new String[]{
                            "Q18",
                            "Q21"
                    })) ;
                }
                else if(i == 4) {  // for page 4
                    radioList.addAll(getArray(new String[]{
                            "Q501",
                            "Q502",
                            "Q503",
                            "Q504",
                            "Q505",
                            "Q506",
                            "Q507",
                            "Q508"
                    }))
                    ;
                }


                // The page number is passed so the helper can tie a failure to its page. The loop
                // stops at the first failing page.
                boolean isValidationPass = validationAtLastPage.checkFieldValidity(etList,spinnerList,gpsViewList,radioList,i);
                if(!isValidationPass){
                    isValid[i-1]=false;
                    break;
                }
                else{
                    isValid[i-1]=true;
                }
            }
            // This is true only when every entry of isValid is true.
            boolean hasValid = false;
            for (int i = 0; i < totalPages; i++) {
                if (!isValid[i]) {
                    hasValid = false;
                    break;
                }
                else{
                    hasValid = true;
                }
            }
            return hasValid;
        }
        return false;
    }
    /**
     * Inserts a new master from the form values and then inserts every in-memory step. Each step
     * gets the new RecordId before the insert.
     */
    public void addMaster()
    {
        MCheckListECCD1 model = dt.mapper.ModelFromUI(new MCheckListECCD1());
        setCommonModelValues(model, true);
        // VisitDate is converted to the SQL date format before the insert. The steps' deadlines
        // were already converted when each step was added.
        dt.tools.setSqlDate(model, new String[]{"VisitDate"});

        // The id returned by the insert must parse as a long, because it becomes the foreign key
        // on each step.
        mMasterRecordId = repo.add(model);
        if(visitListArray.size()>0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(mMasterRecordId));
            }
            repoSteps.add(visitListArray);
        }
        dt.activity.call(MChecklistECCD1ListActivity.class,"");
    }

    /**
     * Updates the master and replaces all of its steps. The stored steps are deleted first and the
     * current list is inserted again, so adds, edits and deletes in the list all reach the
     * database.
     */
    public void updateMaster(String recordID){
        MCheckListECCD1 model = dt.mapper.ModelFromUI(new MCheckListECCD1());
        setCommonModelValues(model,false);
        dt.tools.setSqlDate(model, new String[]{"VisitDate"});
        // The record id is set on the model as well as used in the WHERE clause.
        model.setRecordId(Long.parseLong(recordID));


        repo.update(model,"RecordId = ?", new String[]{recordID});
        // The delete must come before the insert, or the steps that were already stored would be
        // saved twice.
        repoSteps.removeAll("RecordId = "+recordID);
        if(visitListArray.size()>0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(recordID));
            }
            repoSteps.add(visitListArray);
        }
        dt.activity.call(MChecklistECCD1ListActivity.class,"");
    }


    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.main_page_menu;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        // The geo menu item shows the geo section again.
        if(item.getItemId() == R.id.action_geo){
            super.inflateGeo(false);
        }
    }

    public void clearDetails(View view) {
        clearUi();
    }
    /**
     * Adds or updates a step only when warningMessage returns empty. After a save it rebinds the
     * list and scrolls down to it.
     */
    public void addOrUpdateDetails(View view) {
        if(TextUtils.isEmpty(warningMessage())) {
            // isForUpdate, which is set when a row is tapped and cleared by clearUi, decides which
            // callback runs.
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
            scrollView.scrollTo(0,scrollView.getBottom());
        }
        else
            dt.alert.showWarningWithOneButton(warningMessage());

    }
    /**
     * Puts the details form back into add mode: it clears the step fields, resets detailsPos and
     * isForUpdate, and restores the add image on the button.
     */
    private void clearUi(){
        clearDetailsVariable(true);
        detailsPos = -1;
        isForUpdate=false;
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray,R.id.mRecyclerView,R.id.mNoDataMessage );//shows no record message if no records found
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
                R.id.IssueRemarks,
        });
    }
    private void addDetailsRecord(){
        MCheckListECCD1Steps steps = dt.mapper.ModelFromUI(new MCheckListECCD1Steps());
        setCommonDetailsValues(steps,true);
        // The deadline is stored in SQLite date format. LoadRecordDetailsToUI formats it back for
        // display.
        steps.setDeadline(dt.dateTime.sqliteDateFromString(steps.getDeadline()));
        visitListArray.add(steps);
        clearUi();
    }
    private void updateDetailsRecord(){
        // Nothing happens unless a row was tapped first, because detailsPos is -1 in add mode.
        if(detailsPos > -1) {
            MCheckListECCD1Steps steps = dt.mapper.ModelFromUI(new MCheckListECCD1Steps());
            // A status of 1 becomes 2 before setCommonDetailsValues runs, so that call sees the
            // changed value.
            if(mDetailsDataStatus==1)
                mDetailsDataStatus=2;
            setCommonDetailsValues(steps,false);
            steps.setDeadline(dt.dateTime.sqliteDateFromString(steps.getDeadline()));
            // The edited step replaces the one at detailsPos in place, so the list order stays the
            // same.
            visitListArray.set(detailsPos,steps);
            clearUi();
        }
    }
    /**
     * Returns an empty string when the step form is complete. Otherwise it returns the message for
     * the last check that failed, because each failing check overwrites the one before. Example:
     * with both Issue and Deadline empty, the deadline warning is returned.
     */
    private String warningMessage() {
        String message="";
        if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue)))
            message = dt.gStr(R.string.step_validation);


        // A spinner value of "0" means no implementer or follow-up person has been chosen.
        if (dt.ui.spinner.getValue(R.id.Implementer).equals("0"))
            message = dt.gStr(R.string.warning_select_implementer);

        if (dt.ui.spinner.getValue(R.id.FollowupBy).equals("0"))
            message = dt.gStr(R.string.warning_select_who_will_followup);

        if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Deadline)))
            message = dt.gStr(R.string.warning_select_deadline);


        return message;
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Back always opens the checklist list screen. The up button goes through the same path.
     */
    @Override
    public void onBackPressed() {
        call(MChecklistECCD1ListActivity.class,"");
    }
}
