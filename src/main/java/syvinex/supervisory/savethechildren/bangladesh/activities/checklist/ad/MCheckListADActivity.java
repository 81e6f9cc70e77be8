/*
 * Collects one checklist visit as a master record plus a list of follow-up step entries, spread
 * over a six-page stepper form. onCreate binds the controls through initUI and then either loads a
 * stored record by the id passed as extra or pre-fills the geo fields from preferences. Step
 * entries are typed into a details form and kept only in visitListArray until the master is saved.
 * Adding or updating them moves through warningMessage, detailsAddUpdate and clearUi, with
 * detailsPos and isForUpdate marking which entry is being edited. On the last page
 * addOrUpdateMaster validates every page, writes the master through repo and rewrites all steps
 * through repoSteps under the same RecordId, then opens the list activity.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.ad;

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
import base.library.droidTool.dtlib.ItemList;
import base.library.droidTool.dtlib.SweetAlert;
import base.library.droidTool.dtlib.Ux;

import java.util.ArrayList;
import java.util.Arrays;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_ad.MCheckListAD;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_ad.MCheckListADSteps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

/**
 * The generic argument ties BaseActivity to the master model, and the fields below are the state
 * shared by the list callbacks, the details form and the save methods.
 */
public class MCheckListADActivity extends BaseActivity<MCheckListAD> {
    /**
     * Master rows are read, updated and linked to their steps by RecordId.
     */
    Repository<MCheckListAD> repo = new Repository<>(this, new MCheckListAD());
    /**
     * Step rows carry their master's RecordId, and updateMaster deletes and reinserts all of them
     * for that id.
     */
    Repository<MCheckListADSteps> repoSteps = new Repository<>(this, new MCheckListADSteps());
    /**
     * In-memory step entries shown in the recycler view; adds, edits and swipes change only this
     * list until addMaster or updateMaster writes it.
     */
    ArrayList<MCheckListADSteps> visitListArray = new ArrayList<>();
    StepsManager stepsManager;
    ValidationAtLastPage validationAtLastPage;
    NestedScrollView scrollView;
    /**
     * Empty for a new record; loadRecord sets it from the extra, addMaster from repo.add, and
     * UpdateRecord from the id it receives.
     */
    String mMasterRecordId = "";
    /**
     * True while a list entry is loaded in the details form, so detailsAddUpdate calls
     * updateDetails instead of addDetails; clearUi resets it.
     */
    boolean isForUpdate = false;
    /**
     * Index of the step being edited, or -1 when none; updateDetailsRecord does nothing at -1.
     */
    int detailsPos = -1;
    /**
     * Sizes the stepper, the valueStatus array and the page loop in configureMasterValidationNew;
     * page 6 adds no required fields there.
     */
    int totalPages = 6;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_mchecklist_ad);
        // Registers the activity with its subtitle string.
        super.register(this, R.string.checklist_sub_title_ad_1);

        // set page title
        dt.ui.textView.set(R.id.checklist_title,dt.gStr(R.string.checklist_title_ad_1));

        // addOrUpdateMaster compares the stepper's current page with its total, while
        // configureMasterValidationNew compares it with totalPages, so both counts must stay equal
        // or saving can never pass validation.
        dt.stepper.initIndicators(totalPages);
        validationAtLastPage = new ValidationAtLastPage(dt);

        // Steps are not a field of the master repo
        repo.addExcludeFields("MCheckListADSteps");

        // Created before initUI, which calls setAllCascade and initialSpinnerBinds on it.
        stepsManager = new StepsManager(dt);

        // The listener body is empty, so a geo change triggers no extra work in this activity.
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String DistrictCode, String UpazilaCode, String UnionCode, String VillageCode) {

            }
        });
        // Controls are bound here before loadRecord maps stored values onto them.
        initUI();

        // Load an existing record, otherwise start with the saved geo code
        if (!dt.extra().isEmpty())
            loadRecord(dt.extra());
        else if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode")))
            super.setGeoValue(dt.pref.getString("DistrictCode"),dt.pref.getString("UpazilaCode"),dt.pref.getString("UnionCode"),dt.pref.getString("VillageCode"),dt.pref.getString("RcNSchoolCode"));
        // Runs in both branches, after any geo value has been set.
        super.inflateGeo(false);
    }

    private void initUI() {

        // Used to jump to the top after page moves and row clicks, and to the bottom after a step
        // is added.
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);

        // Visitor name and designation come from the stored login preferences and are disabled on
        // the next line so they cannot be edited.
        dt.ui.editText.set(R.id.VisitorName,dt.pref.getString("userFullName"));
        dt.ui.editText.set(R.id.VisitorDesignation,dt.pref.getString("userDesignation"));

        dt.activity.disableUI(new int[]{R.id.VisitorName, R.id.VisitorDesignation});

        // The four arguments follow the order used in LoadRecordDetailsToUI: implementer,
        // implementer designation, follow-up person, follow-up designation; empty strings reset
        // all four.
        stepsManager.setAllCascade("","","","");
        stepsManager.initialSpinnerBinds();

        // Assigning date time value
        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        // Start and end times open with empty initial values.
        dt.dateTime.timePicker(R.id.StartTime, true,"","","");
        dt.dateTime.timePicker(R.id.EndTime, true,"","","");

        // Deadline belongs to the step form, not the master, and is cleared by clearUi.
        dt.dateTime.datePicker(R.id.Deadline, true, "", "", dt.dateTime.getCurrentDate(), R.string.hint_date);

        // Binding Spinner value
        dt.ui.spinner.bind(R.id.MemberTypeId, SpinnerData.mc_adol_member_type);
        dt.ui.spinner.bind(R.id.ImplementationStatus, SpinnerData.implementation_Status);
        // Bound with options but disabled, so the user cannot change it here.
        dt.ui.spinner.enable(R.id.ImplementationStatus,false);
        // Q1 to Q18 share the yes/no/not-applicable options; Q19 to Q21 are text fields checked on
        // page 4.
        int[] questionSpinnerArray = {R.id.Q1, R.id.Q2, R.id.Q3, R.id.Q4, R.id.Q5, R.id.Q6, R.id.Q7, R.id.Q8, R.id.Q9, R.id.Q10
                , R.id.Q11, R.id.Q12, R.id.Q13, R.id.Q14, R.id.Q15, R.id.Q16
                , R.id.Q17, R.id.Q18};

        for (int id : questionSpinnerArray) {
            dt.ui.spinner.bind(id, SpinnerData.yesNoNotSelectNA);
        }

        // Q22 has no not-applicable option.
        dt.ui.spinner.bind(R.id.Q22, SpinnerData.yesNoNotSelect);
        dt.ui.spinner.onChange(R.id.Q22, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int position, long id) {
                // Value "1" reveals Q22_1_lin; any other value clears and hides it through
                // DoFinallyGone, so no stale Q22_1 answer stays, and page 3 requires Q22_1 only
                // while it is visible.
                if( dt.ui.spinner.getValue(R.id.Q22).equals("1"))
                    findViewById(R.id.Q22_1_lin).setVisibility(View.VISIBLE);
                else
                    DoFinallyGone(R.id.Q22_1_lin);
            }
        });
        // Each count change recomputes TotalAttendee.
        dt.ui.editText.onChange(R.id.MaleMember, new Ux.onEditTextChangeListener() {
            @Override
            public void onChange(Editable s) {
                setTotalBen();
            }
        });
        dt.ui.editText.onChange(R.id.FemaleMember, new Ux.onEditTextChangeListener() {
            @Override
            public void onChange(Editable s) {
                setTotalBen();
            }
        });

        // At start visitListArray is empty, so the no-record message is shown.
        loadListView();
    }

    /**
     * Male 3 and female 4 give "7"; only male 3 copies "3"; with both empty TotalAttendee keeps
     * its old text. Text that is not a whole number makes Integer.parseInt throw
     * NumberFormatException.
     */
    private void setTotalBen()
    {
        // ADDIND MALE AND FEMALE MEMBER
        if(!TextUtils.isEmpty(dt.ui.editText.get(R.id.MaleMember))&&!TextUtils.isEmpty(dt.ui.editText.get(R.id.FemaleMember)))
        {
            int TotalBen =
                    Integer.parseInt(dt.ui.editText.get(R.id.MaleMember))+
                            Integer.parseInt(dt.ui.editText.get(R.id.FemaleMember));
            dt.ui.editText.set(R.id.TotalAttendee,String.valueOf(TotalBen));
        }
        else if(!TextUtils.isEmpty(dt.ui.editText.get(R.id.MaleMember)))
            dt.ui.editText.set(R.id.TotalAttendee,dt.ui.editText.get(R.id.MaleMember));
        else if(!TextUtils.isEmpty(dt.ui.editText.get(R.id.FemaleMember)))
            dt.ui.editText.set(R.id.TotalAttendee,dt.ui.editText.get(R.id.FemaleMember));
    }

    /**
     * Called with the record id from the extra; the id is quoted into the where clause of both
     * queries.
     */
    public void loadRecord(String mMasterRecordId) {
        this.mMasterRecordId = mMasterRecordId;

        // set master button
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);

        // Initialize master model
        MCheckListAD[] ad = repo.get("RecordId = '" + mMasterRecordId + "'",
                "", MCheckListAD[].class);
        // With no matching row nothing is loaded and the form stays as initUI left it.
        if (ad.length > 0) {
            //for common property
            getCommonModelValues(ad[0]);

            // first bind data structure checkListAd Model data to UI control.

            dt.mapper.UIFromModel(ad[0]);

            // For visit date

            dt.dateTime.datePicker(R.id.VisitDate,false,dt.dateTime.getCurrentDate(),"",dt.dateTime.fineFormatDateFromString(ad[0].getVisitDate()),R.string.hint_date);

            // For Actual implementation date
            dt.ui.editText.set(R.id.ActualImplementationDate,dt.dateTime.fineFormatDateFromString(ad[0].getActualImplementationDate()));


            // Load step entries
            MCheckListADSteps[] stepsArrays =
                    repoSteps.get("RecordId = '" + mMasterRecordId + "'",
                            "", MCheckListADSteps[].class);

            // The field gets a new list here, and loadListView hands that new list to the adapter.
            visitListArray.clear();
            visitListArray = new ArrayList<MCheckListADSteps>(Arrays.asList(stepsArrays));

            // Refresh the list with the entries from the local database

            loadListView();

            // already uploaded data can not be modified
            if (mServerRecordId != 0L) {
                // Called with no ids, unlike the call in initUI that lists two.
                dt.activity.disableUI();
            }
        }
    }

    /**
     * Called from initUI, loadRecord and addOrUpdateDetails; each call sets the adapter again and
     * registers the swipe and click listeners again.
     */
    private void loadListView() {

        // Main component for show Entries in Recycler view
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray,
                R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.listView.itemList.set(R.id.mRecyclerView,
                visitListArray, R.layout.adapter_recycler_style_ck_steps,
                R.id.deleteRec,
                1,
                R.drawable.ic_action_ben);


        // Swipe deletes an entry only while its status is 0
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                // Only entries with status 0 can be swiped away; others stay and false is
                // returned.
                if(visitListArray.get(position).getStatus()==0)
                {
                    // Removal touches only the list; on save, updateMaster deletes all stored
                    // steps of the record, so a swiped entry is gone from the database only then.
                    visitListArray.remove(position);
                    dt.ui.listView.itemList.adapter.setItems(visitListArray);
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext,visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
                    // Resets detailsPos, so a form still pointing at an index shifted by the
                    // removal cannot write back there.
                    clearUi();
                    return true;
                }
                return false;
            }
        });

        // Clicking an entry loads it into the details form

        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object item, int position) {

                // Kept so updateDetailsRecord replaces the same element of visitListArray.
                detailsPos = position;
                MCheckListADSteps clickItem = visitListArray.get(position);
                LoadRecordDetailsToUI(clickItem);
                scrollView.scrollTo(0, 0);
            }
        });


    }

    /**
     * Loads one step into the details form and switches the save button to update mode.
     */
    private void LoadRecordDetailsToUI(MCheckListADSteps steps) {

        // set details button
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        isForUpdate = true;
        //for common property
        getCommonDetailsValues(steps);

        // bind the step model data to UI controls
        dt.mapper.UIFromModel(steps);
        // Both designations are looked up in configData from the implementer and follow-up values
        // rather than read from the step.
        String implementerJointDesignation = stepsManager.configData.getDesignationId(steps.getImplementer());
        String followUpByDesignation = stepsManager.configData.getDesignationId(steps.getFollowupBy());

        // Spinner items and cascades get the same four values, in the same order as in initUI.
        stepsManager.setSpinnerItem(steps.getImplementer(),implementerJointDesignation,steps.getFollowupBy(),followUpByDesignation);
        stepsManager.setAllCascade(String.valueOf(steps.getImplementer()),implementerJointDesignation,String.valueOf(steps.getFollowupBy()),followUpByDesignation);
        // Stored deadlines are in the SQLite form written by sqliteDateFromString and are
        // converted back for display here.
        dt.dateTime.datePicker(R.id.Deadline,false,"","",dt.dateTime.fineFormatDateFromString(steps.getDeadline()),R.string.hint_date);
    }

    /**
     * Click handler of the details button; the step is only saved when warningMessage returns an
     * empty string.
     */
    public void addOrUpdateDetails(final View view) {
        if(TextUtils.isEmpty(warningMessage()))
        {
            detailsAddUpdate(isForUpdate,new detailsOperation(){
                @Override
                public void addDetails() {
                    addDetailsRecord();
                }

                @Override
                public void updateDetails() {
                    updateDetailsRecord();
                }
            });
            // Refreshes the recycler with the changed list before scrolling down to it.
            loadListView();
            scrollView.scrollTo(0, scrollView.getBottom());
        }
        else
        {
            // warningMessage is evaluated a second time to get the text.
            dt.alert.showWarningWithOneButton(warningMessage());
        }


    }

    /**
     * Checks run in order and each failure overwrites the message, so the last failing check wins:
     * an empty Issue together with an empty Deadline returns the deadline warning. A spinner value
     * of "0" counts as nothing selected.
     */
    private String warningMessage() {
        String errorMessage = "";
        if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue)))
            errorMessage = dt.gStr(R.string.step_validation);
        if (dt.ui.spinner.getValue(R.id.Implementer).equals("0"))
            errorMessage = dt.gStr(R.string.warning_select_implementer);
        if (dt.ui.spinner.getValue(R.id.FollowupBy).equals("0"))
            errorMessage = dt.gStr(R.string.warning_select_who_will_followup);
        if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Deadline)))
            errorMessage = dt.gStr(R.string.warning_select_deadline);
        return errorMessage;
    }

    /**
     * Builds a new step from the form; the true flag passed to setCommonDetailsValues is used for
     * new entries.
     */
    private void addDetailsRecord() {

        MCheckListADSteps steps =
                (MCheckListADSteps) dt.mapper.ModelFromUI(new MCheckListADSteps());

        setCommonDetailsValues(steps,true);

        // The form holds a display date, and it is converted to SQLite format before storing.
        steps.setDeadline(dt.dateTime.sqliteDateFromString(steps.getDeadline()));
        visitListArray.add(steps);
        clearUi();

    }

    private void updateDetailsRecord() {
        // Without a selected row there is nothing to replace, so the call is ignored.
        if (detailsPos > -1) {
            MCheckListADSteps steps =
                    (MCheckListADSteps) dt.mapper.ModelFromUI(new MCheckListADSteps());
            // A details status of 1 becomes 2 before the common values are set; any other status
            // is left as it is.
            if (mDetailsDataStatus == 1)
                mDetailsDataStatus = 2;

            setCommonDetailsValues(steps,false);
            steps.setDeadline(dt.dateTime.sqliteDateFromString(steps.getDeadline()));
            // Replaces the element at detailsPos instead of appending a new one.
            visitListArray.set(detailsPos, steps);
            clearUi();
        }
    }

    /**
     * Returns the details form to add mode: flags reset, list message refreshed and the button
     * icon set back to add.
     */
    private void clearUi() {
        clearDetailsVariable(true);
        detailsPos = -1;
        isForUpdate = false;
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray,
                R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_add);
        // Only the step form fields are cleared; master fields keep their values.
        dt.activity.clearUiComponent(new int[]{R.id.Implementer, R.id.ImplementerDesignationId,
                R.id.ImplementerComponentId,R.id.FollowupBy, R.id.FollowupByDesignationId, R.id.FollowupByComponentId, R.id.Issue, R.id.Deadline, R.id.IssueRemarks});
    }

    /**
     * Click handler that discards the current step input.
     */
    public void clearDetails(View view) {
        clearUi();
    }

    /**
     * Before the last page this only moves the stepper and scrolls up; on the last page all pages
     * must pass validation and Issue must be empty, so step text typed but never added blocks the
     * save with the step alert.
     */
    public void addOrUpdateMaster(View view) {
        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {
            if (configureMasterValidationNew(dt.stepper.getCurrentPageNo())) {
                if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim())) {
                    // RecordsAddUpdate is given mMasterRecordId and calls back AddRecord for a new
                    // save or UpdateRecord with the id for an existing one.
                    RecordsAddUpdate(mMasterRecordId,new RecordOperation(){
                        @Override
                        public void AddRecord() {
                            addMaster();
                        }

                        @Override
                        public void UpdateRecord(final long recordId) {
                            mMasterRecordId = String.valueOf(recordId);
                            // An update needs confirmation: confirming runs updateMaster,
                            // cancelling opens the list activity without saving.
                            dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {
                                    if (!isCancel)
                                        updateMaster(String.valueOf(recordId));
                                    else
                                        call(MCheckListAdListActivity.class, "");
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
     * Registers required-field rules for one page; page 5 sets its radio groups directly, the
     * other pages go through the lists, and checkListField stays empty.
     */
    private void configureMasterValidation(int mCurrentPageNo) {
        ArrayList<String> spinnerField = new ArrayList<>();
        ArrayList<String> edtField = new ArrayList<>();
        ArrayList<String> checkListField = new ArrayList<>();
        if (mCurrentPageNo == 1) {
            edtField.addAll(getArray( new String[]{"VisitDate", "HomeNo", "HouseID", "VisitorName", "VisitorDesignation", "StartTime",
                    "TopicId", "TotalMember", "MaleMember", "FemaleMember", "TotalAttendee"}));
            spinnerField.addAll(getArray( new String[]{"MemberTypeId"}));
        } else if (mCurrentPageNo == 2) {
            spinnerField.addAll(getArray( new String[]{"Q1", "Q2", "Q3"}));
        } else if (mCurrentPageNo == 3) {
            spinnerField.addAll(getArray( new String[]{"Q4", "Q5", "Q6", "Q7", "Q8", "Q9", "Q10", "Q11", "Q12", "Q13", "Q14", "Q15", "Q16", "Q17", "Q18","Q22"}));
            if(dt.ui.linearLayout.getRes(R.id.Q22_1_lin).getVisibility()==View.VISIBLE)
                edtField.addAll(getArray( new String[]{"Q22_1"}));

        } else if (mCurrentPageNo == 4) {
            edtField.addAll(getArray( new String[]{"Q19", "Q20", "Q21"}));

        } else if (mCurrentPageNo == 5) {

            dt.validation.setRadioGroupIsNotEmpty(new String[]{"Q501","Q502","Q503","Q504","Q505","Q506","Q507"
            ,"Q508"});

        }

        dt.validation.setSpinnerIsNotEmpty(spinnerField.toArray(new String[0]));
        dt.validation.setChecklistIsNotEmpty(checkListField.toArray(new String[0]));
        dt.validation.setEditTextIsNotEmpty(edtField.toArray(new String[0]),null);
    }


    /**
     * Returns true only on the last page when every page passes, checking pages 1 to 6 in order
     * and stopping at the first failure. If page 3 fails, valueStatus[2] becomes false and the
     * loop breaks; later entries keep their initial true, and the second loop finds index 2 and
     * returns false.
     */
    private boolean configureMasterValidationNew(int mCurrentPageNo) {
        boolean stepStatus = false;

        boolean[] valueStatus = new boolean[totalPages];
        for (int i = 0; i < totalPages; i++) {
            valueStatus[i] = true;
        }


        if (mCurrentPageNo == totalPages) {
            for (int i = 1; i <= totalPages; i++) {
                ArrayList<String> spinnerField = new ArrayList<>();
                ArrayList<String> edtField = new ArrayList<>();
                ArrayList<String> checkListField = new ArrayList<>();
                ArrayList<String> radioField = new ArrayList<>();
                if (i == 1) {
                    edtField.addAll(getArray( new String[]{"VisitDate", "HomeNo", "HouseID", "VisitorName", "VisitorDesignation", "StartTime",
                            "TopicId", "TotalMember", "MaleMember", "FemaleMember", "TotalAttendee"}));
                    spinnerField.addAll(getArray( new String[]{"MemberTypeId"}));
                } else if (i == 2) {
                    spinnerField.addAll(getArray( new String[]{"Q1", "Q2", "Q3"}));
                } else if (i == 3) {
                    spinnerField.addAll(getArray( new String[]{"Q4", "Q5", "Q6", "Q7", "Q8", "Q9", "Q10", "Q11", "Q12", "Q13", "Q14", "Q15", "Q16", "Q17", "Q18","Q22"}));
                    if(dt.ui.linearLayout.getRes(R.id.Q22_1_lin).getVisibility()==View.VISIBLE)
                        edtField.addAll(getArray( new String[]{"Q22_1"}));

                } else if (i == 4) {
                    edtField.addAll(getArray( new String[]{"Q19", "Q20", "Q21"}));

                } else if (i == 5) {

                    radioField.addAll(getArray(new String[]{"Q501","Q502","Q503","Q504","Q505","Q506","Q507"
                            ,"Q508"}));

                }

                // The page number is passed with the field lists so the check knows which page is
                // being tested.
                if (!validationAtLastPage.checkFieldValidity(edtField, spinnerField, checkListField, radioField, i)) {
                    valueStatus[i - 1] = false;
                    break;
                } else {
                    valueStatus[i - 1] = true;

                }

            }

            // Any false entry makes the result false; with all entries true, stepStatus ends true.
            for(int i = 0;i<totalPages;i++) {
                if (!valueStatus[i]) {
                    stepStatus = false;
                    break;
                }
                else
                    stepStatus = true;



            }

        } else {
            stepStatus = false;
        }


        return stepStatus;
    }


    /**
     * repo.add returns the new id as a string, and it is parsed to a long for every step's
     * RecordId before the steps are inserted in bulk.
     */
    public void addMaster() {

        // build the checkListAd model from UI controls
        MCheckListAD checkListAD = (MCheckListAD) dt.mapper.ModelFromUI(new MCheckListAD());

        //for common property
        setCommonModelValues(checkListAD,true);

        // Bind visit date with sql date
        dt.tools.setSqlDate(checkListAD, new String[]{"VisitDate"});
        mMasterRecordId = repo.add(checkListAD);
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(mMasterRecordId));
            }
            repoSteps.add(visitListArray);
        }
        // The form is cleared before moving to the list activity.
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListAdListActivity.class,"");
    }

    /**
     * Overwrites the master row and replaces all its steps: stored rows for the id are deleted and
     * the current list is reinserted, so swiped entries disappear and edited ones are rewritten.
     */
    public void updateMaster(String recordId) {

        // build the checkListAd model from UI controls
        MCheckListAD checkListAD = (MCheckListAD) dt.mapper.ModelFromUI(new MCheckListAD());

        //for common property
        setCommonModelValues(checkListAD,false);

        // Bind visit date with sql date
        dt.tools.setSqlDate(checkListAD, new String[]{"VisitDate"});
        // Sets the key on the model before the update; Long.parseLong throws NumberFormatException
        // if recordId is not numeric.
        checkListAD.setRecordId(Long.parseLong(recordId));
        // update master table
        repo.update(checkListAD, "RecordId = ?", new String[]{recordId});

        // remove old entries of listArray
        repoSteps.removeAll("RecordId = " + recordId);

        // update new entries of details
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(recordId));
            }
            // bulk data insertion method
            repoSteps.add(visitListArray);
        }

        // clear all ui component
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);

        // call another activity
        dt.activity.call(MCheckListAdListActivity.class,"");
    }

    /**
     * Clears the layout's child inputs before hiding it, so hidden answers are not kept.
     */
    private void DoFinallyGone(int id) {
        // Clear and hide the layout
        LinearLayout linearLayout = (LinearLayout) findViewById(id);

        dt.activity.clearUI(linearLayout,null);
        dt.ui.linearLayout.getRes(id).setVisibility(View.GONE);

    }

    // Manage menu item option
    @Override
    protected void onOptionsItemClick(MenuItem item) {
        // The geo menu item reopens the geo input.
        if (item.getItemId() == R.id.action_geo) {
            super.inflateGeo(false);
        }
    }

    // Home button acts like back
    @Override
    public boolean onSupportNavigateUp() {
        // Returns true after delegating to the back handling below.
        onBackPressed();
        return true;
    }

    // back press returns to the checklist list
    @Override
    public void onBackPressed() {
        // Back always opens the checklist list activity, and the default back behaviour is not
        // called.
        call(MCheckListAdListActivity.class,"");
    }

    @Override
    protected int onOptionsMenuInflate() {
        // Supplies the menu that holds the geo item handled above.
        return R.menu.main_page_menu;
    }

}
