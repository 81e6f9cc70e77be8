/*
 * Edits one guardian observation checklist: a master record filled in across a three-page stepper,
 * plus an in-memory list of step rows edited in a details section. onCreate builds the form, then
 * either loads an existing master by the RecordId passed in as the extra or pre-fills the location
 * fields from saved preferences. Step rows are added, updated and swiped away only in
 * visitListArray. They reach the database only when the master is saved on the last page:
 * addMaster inserts the master and then its steps, and updateMaster rewrites both. The fields
 * detailsPos and isForUpdate track which row is being edited, and clearUi resets them.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.cp.cp_4;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.ItemList;
import base.library.droidTool.dtlib.SweetAlert;

import java.util.ArrayList;
import java.util.Arrays;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_4.MCheckListCP4;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_4.MCheckListCP4Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

public class MCheckListCP4Activity extends BaseActivity<MCheckListCP4> {
    Repository<MCheckListCP4> repo = new Repository<>(this,new MCheckListCP4());

    Repository<MCheckListCP4Steps> repoSteps = new Repository<>(this, new MCheckListCP4Steps());
    /**
     * Holds the step rows shown in the list. Edits change only this list until addMaster or
     * updateMaster writes it out under the master's RecordId.
     */
    ArrayList<MCheckListCP4Steps> visitListArray = new ArrayList<>();
    /**
     * Stays empty until loadRecord or addMaster sets it. It is handed to RecordsAddUpdate, whose
     * callbacks either add or update.
     */
    String mMasterRecordId = "";
    StepsManager stepsManager;
    /**
     * isForUpdate and detailsPos are set together when a row is clicked. A detailsPos of -1 means
     * no row is selected, and clearUi restores both to that state.
     */
    boolean isForUpdate = false;
    int detailsPos = -1;
    NestedScrollView scrollView;
    ValidationAtLastPage validationAtLastPage;

    /**
     * Sizes both the stepper indicators and the validity array. Page 3 has no field checks in
     * configureMasterValidationNew.
     */
    int totalPages = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcheck_list_cp4);
        super.register(this,R.string.checklist_sub_title_cp_4);
        dt.ui.textView.set(R.id.checklist_title,getString(R.string.safety_session_guardian_observation_checklist));
        dt.stepper.initIndicators(totalPages);
        validationAtLastPage = new ValidationAtLastPage(dt);
        // Names the steps field as excluded for the master repository. The step rows are written
        // separately through repoSteps in addMaster and updateMaster.
        repo.addExcludeFields("MCheckListCP4Steps");
        stepsManager = new StepsManager(dt);
        // The listener body is empty, so location changes trigger nothing in this screen.
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String arg0, String arg1, String arg2, String arg3) {}
        });
        initUI();
        // A non-empty extra is taken as a master RecordId to load. Otherwise the location fields
        // are pre-filled from preferences, but only when a DistrictCode is saved.
        if (!dt.extra().isEmpty())loadRecord(dt.extra());
        else if(!TextUtils.isEmpty(dt.pref.getString("DistrictCode")))
            super.setGeoValue(dt.pref.getString("DistrictCode"),dt.pref.getString("UpazilaCode"),dt.pref.getString("UnionCode"),dt.pref.getString("VillageCode"),dt.pref.getString("RcNSchoolCode"));

        // Runs on both the load path and the new-record path.
        super.inflateGeo(false);
    }

    private void initUI()
    {
        scrollView = findViewById(R.id.scrollView);

        // The visitor fields are filled from the logged-in user's preferences and then disabled,
        // so they cannot be edited by hand.
        dt.ui.editText.set(R.id.VisitorName,dt.pref.getString("userFullName"));
        dt.ui.editText.set(R.id.VisitorDesignation,dt.pref.getString("userDesignation"));
        dt.activity.disableUI(R.id.VisitorName,R.id.VisitorDesignation);

        // VisitDate defaults to today, while Deadline starts empty so warningMessage can catch an
        // unset deadline.
        dt.dateTime.datePicker(R.id.VisitDate,false,dt.dateTime.getCurrentDate(),"",dt.dateTime.getCurrentDate(),R.string.hint_date);
        dt.dateTime.datePicker(R.id.Deadline,false,"","",dt.dateTime.getCurrentDate(),R.string.hint_date);

        dt.dateTime.timePicker(R.id.StartTime,true,"","","");
        dt.dateTime.timePicker(R.id.EndTime,true,"","","");
        dt.ui.spinner.bind(R.id.ImplementationStatus,SpinnerData.implementation_Status);
        // The implementation status spinner is bound to its options but left disabled.
        dt.ui.spinner.enable(R.id.ImplementationStatus,false);
        // The cascade is reset with empty values before the first spinner binds, so nothing starts
        // preselected.
        stepsManager.setAllCascade("","","","");
        stepsManager.initialSpinnerBinds();
    }

    public void loadRecord(String masterRecordId)
    {
        mMasterRecordId = masterRecordId;
        dt.ui.fab.setImage(R.id.mSaveMaster,R.drawable.ic_action_done_all);
        // Only the first matching master is used. If nothing matches, the form keeps the values
        // initUI set, though the save button image has already changed.
        MCheckListCP4[] cps = repo.get("RecordId = '"+masterRecordId+"'","",MCheckListCP4[].class);
        if(cps.length > 0)
        {
            getCommonModelValues(cps[0]);
            dt.mapper.UIFromModel(cps[0]);
            // The VisitDate picker is rebuilt so it shows the stored date in display format
            // instead of today.
            dt.dateTime.datePicker(R.id.VisitDate,false,dt.dateTime.getCurrentDate(),"",dt.dateTime.fineFormatDateFromString(cps[0].getVisitDate()),R.string.hint_date);
            dt.ui.editText.set(R.id.ActualImplementationDate,dt.dateTime.fineFormatDateFromString(cps[0].getActualImplementationDate()));
            MCheckListCP4Steps[] stepsArray = repoSteps.get("RecordId = '" + masterRecordId + "'", "", MCheckListCP4Steps[].class);
            visitListArray.clear();
            // Replaces the in-memory list with the stored step rows for this master.
            visitListArray = new ArrayList<>(Arrays.asList(stepsArray));
            loadListView();
            // When mServerRecordId is non-zero the whole form is disabled, so such a record can
            // only be viewed.
            if(mServerRecordId != 0)dt.activity.disableUI();
        }
    }
    ////////////////*********///////////***** Details Section *****//////////*********////////////

    private void loadListView() {
        dt.ui.listView.itemList.showHideNoRecordMessage(this,visitListArray,R.id.mRecyclerView,R.id.mNoDataMessage);
        dt.ui.listView.itemList.set(R.id.mRecyclerView,visitListArray, R.layout.adapter_recycler_style_ck_steps, R.id.deleteRec, 1, R.drawable.ic_action_ben);
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int pos) {
                // A swipe removes a row only when its status is 0. For example, a loaded row with
                // status 1 returns false and stays in the list.
                if (visitListArray.get(pos).getStatus() == 0) {
                    visitListArray.remove(pos);
                    dt.ui.listView.itemList.adapter.setItems(visitListArray);
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext,visitListArray,R.id.mRecyclerView,R.id.mNoDataMessage);
                    // After a removal the row indexes shift, so clearUi also drops any selected
                    // detailsPos. Otherwise a later update could overwrite the wrong row.
                    clearUi();
                    return true;
                } else return false;
            }
        });
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object o, int pos) {
                // Remembers the clicked index for updateDetailsRecord, then loads that row into
                // the detail fields.
                detailsPos = pos;
                MCheckListCP4Steps obj = visitListArray.get(detailsPos);
                LoadRecordDetailsToUI(obj);
                scrollView.scrollTo(0, 0);
            }
        });
    }
    private void LoadRecordDetailsToUI(MCheckListCP4Steps obj) {
        dt.ui.fab.setImage(R.id.mSaveDetails,R.drawable.ic_action_done_all);
        isForUpdate = true;
        getCommonDetailsValues(obj);
        dt.mapper.UIFromModel(obj);
        // Designation ids are looked up from the stored implementer and follow-up values, so the
        // cascaded spinners can be restored to the row's choices.
        String implementerDesignationId = stepsManager.configData.getDesignationId(obj.getImplementer());
        String followupDesignationId = stepsManager.configData.getDesignationId(obj.getFollowupBy());
        stepsManager.setSpinnerItem(obj.getImplementer(),implementerDesignationId,obj.getFollowupBy(),followupDesignationId);
        stepsManager.setAllCascade(String.valueOf(obj.getImplementer()),implementerDesignationId,String.valueOf(obj.getFollowupBy()),followupDesignationId);
        // The Deadline picker is rebuilt with the row's date converted for display.
        dt.dateTime.datePicker(R.id.Deadline,false,"","",dt.dateTime.fineFormatDateFromString(obj.getDeadline()),R.string.hint_date);
    }
    public void addOrUpdateDetails(View v)
    {
        // On success the add or update runs, then the list is rebuilt and scrolled to the bottom.
        // On failure the first failing message is shown.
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
        } else dt.alert.showWarningWithOneButton(warningMessage());
    }
    private String warningMessage() {
        // Each later check overwrites the message, so the one shown is the last failing check in
        // the order Issue, Implementer, FollowupBy, Deadline. For example, with both Issue and
        // Deadline empty, the deadline warning appears. A spinner value of "0" counts as nothing
        // chosen.
        String message = TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue)) ? dt.gStr(R.string.step_validation) : "";
        message = dt.ui.spinner.getValue(R.id.Implementer).equals("0") ? dt.gStr(R.string.warning_select_implementer) : message;
        message = dt.ui.spinner.getValue(R.id.FollowupBy).equals("0") ? dt.gStr(R.string.warning_select_who_will_followup) : message;
        message = TextUtils.isEmpty(dt.ui.editText.get(R.id.Deadline)) ? dt.gStr(R.string.warning_select_deadline) : message;
        return message;
    }
    private void addDetailsRecord() {
        // The Deadline is converted from display format to the SQLite date format before the row
        // joins the list. LoadRecordDetailsToUI converts it back for display.
        MCheckListCP4Steps obj = (MCheckListCP4Steps)dt.mapper.ModelFromUI(new MCheckListCP4Steps());
        setCommonDetailsValues(obj,true);
        obj.setDeadline(dt.dateTime.sqliteDateFromString(obj.getDeadline()));
        visitListArray.add(obj);
        clearUi();
    }
    private void updateDetailsRecord() {
        // Does nothing when no row is selected, which is the state clearUi leaves.
        if (detailsPos > -1) {
            MCheckListCP4Steps obj = (MCheckListCP4Steps)dt.mapper.ModelFromUI(new MCheckListCP4Steps());
            // A details status of 1 becomes 2 before the common values are copied onto the row,
            // while other values are left as they are.
            if(mDetailsDataStatus == 1)mDetailsDataStatus = 2;
            setCommonDetailsValues(obj,false);
            obj.setDeadline(dt.dateTime.sqliteDateFromString(obj.getDeadline()));
            visitListArray.set(detailsPos, obj);
            clearUi();
        }
    }
    /**
     * Clears every input inside the given layout and then hides it.
     */
    private void DoFinallyGone(int lyt_details_id) {
        LinearLayout details_lyt = findViewById(lyt_details_id);
        dt.activity.clearUI(details_lyt, null);
        dt.ui.linearLayout.getRes(lyt_details_id).setVisibility(View.GONE);
    }
    private void clearUi() {
        // Resets the detail variables, the selection, the button image and the detail widgets, so
        // the next save adds a new row.
        clearDetailsVariable(true);
        detailsPos = -1;
        isForUpdate = false;
        dt.ui.listView.itemList.showHideNoRecordMessage(this,visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.fab.setImage(R.id.mSaveDetails,R.drawable.ic_action_add);
        dt.activity.clearUiComponent(R.id.Implementer, R.id.ImplementerDesignationId, R.id.ImplementerComponentId,
                R.id.FollowupBy, R.id.FollowupByDesignationId, R.id.FollowupByComponentId,
                R.id.Issue,R.id.Deadline, R.id.IssueRemarks);
    }
    ////** Call from Layout *///
    public void clearDetails(View v) {
        clearUi();
    }

    ////////////////*********///////////***** Master Section *****//////////*********////////////

    public void addOrUpdateMaster(View v)
    {
        // On any page before the last, the button only moves the stepper and scrolls to the top.
        // Saving happens only on the final page.
        if(dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {
            if(configureMasterValidationNew(dt.stepper.getCurrentPageNo())) {
                // A filled-in Issue means a step was entered but never added. Saving is blocked
                // until the user adds or clears it, so the step is not silently lost.
                if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim())) {
                    RecordsAddUpdate(mMasterRecordId, new RecordOperation() {
                        @Override
                        public void AddRecord() {
                            addMaster();
                        }

                        @Override
                        public void UpdateRecord(long recordId) {
                            // The confirmed id is stored first. Confirming the warning runs
                            // updateMaster, while cancelling returns to the list without saving.
                            mMasterRecordId = String.valueOf(recordId);
                            dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {
                                    if (!isCancel) updateMaster(String.valueOf(recordId));
                                    else call(MCheckListCP4ListActivity.class, "");
                                }
                            });
                        }
                    });
                }else dt.alert.showWarningWithOneButton(dt.gStr(R.string.step_alert));
            }else scrollView.scrollTo(0,0);
        }else {
            dt.stepper.IndicatorOperation(false);
            scrollView.scrollTo(0,0);
        }
    }
    /**
     * Page 1 checks the required text fields and page 2 checks that all fifteen question groups
     * are answered.
     */
    private void configureMasterValidation(int pageNo) {
        if (pageNo == 1) {
            dt.validation.setEditTextIsNotEmpty(new String[]{"VisitDate","VisitorName","VisitorDesignation","StartTime","EndTime","TotalGuardian","PresentGuardian","FacilitatorName","FacilitatorDesignation"},
                    new String[]{dt.gStr(R.string.missing_data),dt.gStr(R.string.missing_data),dt.gStr(R.string.missing_data),dt.gStr(R.string.missing_data),dt.gStr(R.string.missing_data),dt.gStr(R.string.missing_data),dt.gStr(R.string.missing_data),dt.gStr(R.string.missing_data),dt.gStr(R.string.missing_data)});
        }
        else if(pageNo==2) dt.validation.setRadioGroupIsNotEmpty(new String[]{"Q1","Q2","Q3","Q4","Q5","Q6","Q7","Q8","Q9","Q10","Q11","Q12","Q13","Q14","Q15"});
    }
    /**
     * Returns false unless called on the last page. Pages 1 to 3 are then checked in order, and
     * the loop stops at the first invalid page. For example, if page 2 fails, isPageValid[1]
     * becomes false, the loop breaks, and the method returns false.
     */
    private boolean configureMasterValidationNew(int pageNo) {
        boolean isValid=false;
        // Every entry starts true, so pages skipped after a break do not count as failures. Only
        // the failing page flips the result.
        boolean[] isPageValid = new boolean[totalPages];
        for(int i = 0; i<totalPages; i++)
        {
            isPageValid[i]=true;
        }

        if(pageNo==totalPages)
        {
            for(int i = 1; i<=totalPages; i++)
            {
                ArrayList<String> editTextIdList = new ArrayList<>();
                ArrayList<String> autoCompleteTextViewIdList = new ArrayList<>();
                ArrayList<String> spinnerIdList = new ArrayList<>();
                ArrayList<String> radioGroupIdList = new ArrayList<>();
                if(i==1)
                {
                    editTextIdList.addAll(getArray(new String[]{"VisitDate","VisitorName","VisitorDesignation","StartTime","EndTime","TotalGuardian","PresentGuardian","FacilitatorName","FacilitatorDesignation"}));
                }
                else if(i==2)
                {
                    radioGroupIdList.addAll(getArray(new String[]{"Q1","Q2","Q3","Q4","Q5","Q6","Q7","Q8","Q9","Q10","Q11","Q12","Q13","Q14","Q15"}));
                }

                if(!validationAtLastPage.checkFieldValidity(editTextIdList,autoCompleteTextViewIdList,spinnerIdList,radioGroupIdList,i))
                {
                    isPageValid[i-1] = false;
                    break;
                }
                else
                {
                    isPageValid[i-1] = true;
                }
            }


            for (int i = 0; i < totalPages; i++)
            {
                if(!isPageValid[i])
                {
                    isValid = false;
                    break;
                }
                else
                {
                    isValid = true;
                }
            }

        }
        return isValid;
    }

    public void addMaster()
    {
        // The master is inserted first because its returned id is parsed as a long and stamped on
        // every step before the steps are saved in one batch. With an empty list, only the master
        // is stored.
        MCheckListCP4 obj = (MCheckListCP4)dt.mapper.ModelFromUI(new MCheckListCP4());
        setCommonModelValues(obj,true);
        dt.tools.setSqlDate(obj,"VisitDate");
        mMasterRecordId = repo.add(obj);
        if(visitListArray.size() > 0) {
            for(int i = 0; i<visitListArray.size();i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(mMasterRecordId));
            }
            repoSteps.add(visitListArray);
        }
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListCP4ListActivity.class,"");
    }

    public void updateMaster(String id)
    {
        MCheckListCP4 obj = (MCheckListCP4)dt.mapper.ModelFromUI(new MCheckListCP4());
        setCommonModelValues(obj,false);
        dt.tools.setSqlDate(obj,"VisitDate");
        obj.setRecordId(Long.parseLong(id));
        repo.update(obj,"RecordId = ?",new String[]{id});
        // All stored steps for this master are deleted and then the current list is reinserted.
        // Rows removed in the list therefore disappear from the database too.
        repoSteps.removeAll("RecordId = "+id);
        if(visitListArray.size() > 0){
            for(int i = 0; i<visitListArray.size();i++)
            {
                visitListArray.get(i).setRecordId(Long.parseLong(id));
            }
            repoSteps.add(visitListArray);
        }
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListCP4ListActivity.class,"");
    }

    ///************* Overridden Methods Start Here ***************///////
    ///////*********** Options Menu Handling *********///////////////
    @Override
    protected void onOptionsItemClick(MenuItem item) {
        // The location menu item reopens the location panel.
        if(item.getItemId() == R.id.action_geo) {
            super.inflateGeo(false);
        }
    }
    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.main_page_menu;
    }
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed() {
        // Back always returns to the checklist list without saving the form.
        call(MCheckListCP4ListActivity.class,"");
    }
}
