/*
 * Runs a five-page stepped checklist form for one master record, together with an in-memory list
 * of step rows edited through a secondary details form. On create it either loads an existing
 * record, when an extra id is passed, or pre-fills the geo fields from stored preferences. Step
 * rows are added, edited or swiped away only in visitListArray. They reach the database only when
 * the master is saved from the last page, after every page passes validation. Saving writes the
 * master, stamps each step row with the master's RecordId, stores the rows, then opens the list
 * activity.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.shn_1;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_shn_1.MCheckListSHN1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_shn_1.MCheckListSHN1Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

public class MChecklistSHN1Activity extends BaseActivity<MCheckListSHN1> {
    /**
     * Repository for the master checklist row; the step rows use the separate repoSteps below.
     */
    Repository<MCheckListSHN1> repo = new Repository<>(this, new MCheckListSHN1());
    Repository<MCheckListSHN1Steps> repoSteps = new Repository<>(this, new MCheckListSHN1Steps());
    /**
     * Step rows shown in the recycler; edits here stay in memory until addMaster or updateMaster
     * writes them with the master's id.
     */
    ArrayList<MCheckListSHN1Steps> visitListArray = new ArrayList<>();
    /**
     * Stays empty for a new checklist; loadRecord sets it to the passed id, and addMaster replaces
     * it with the id returned by repo.add.
     */
    String mMasterRecordId = "";
    /**
     * isForUpdate and detailsPos are set together when a row is clicked, and clearUi resets them
     * to false and -1 for add mode.
     */
    boolean isForUpdate = false;
    int detailsPos = -1;
    StepsManager stepsManager;
    NestedScrollView scrollView;
    ValidationAtLastPage validationAtLastPage;
    /**
     * Page count shared by the stepper indicators and by configureMasterValidationNew, which
     * treats pages as numbered 1 to totalPages.
     */
    int totalPages=5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_mchecklist_shn_1);
        super.register(this, R.string.checklist_sub_title_shn_1);
        dt.ui.textView.set(R.id.checklist_title, dt.gStr(R.string.checklist_title_shn_1));
        dt.stepper.initIndicators(totalPages);
        validationAtLastPage=new ValidationAtLastPage(dt);
        // The master repository is told to leave out the step field, because step rows are saved
        // separately through repoSteps.
        repo.addExcludeFields("MCheckListSHN1Steps");
        stepsManager = new StepsManager(dt);
        // Geo changes need no extra handling on this screen, so the listener body is empty.
        super.onGeoCodeChange(new BaseActivity.onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String district, String upazila, String union, String schoolId) {

            }
        });
        initUI();
        // A non-empty extra means an existing record is being edited. Otherwise the geo spinners
        // are pre-set only if a district code was stored in preferences.
        if (!dt.extra().isEmpty()) {
            loadRecord(dt.extra());
        } else if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"),
                    dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));
        }
        super.inflateGeo(false);
    }

    private void initUI() {
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        // The visitor's name and designation come from the logged-in user's preferences and are
        // then disabled so they cannot be edited.
        dt.ui.editText.set(R.id.VisitorName, dt.pref.getString("userFullName"));
        dt.ui.editText.set(R.id.VisitorDesignation, dt.pref.getString("userDesignation"));
        dt.activity.disableUI(new int[]{R.id.VisitorName, R.id.VisitorDesignation});
        // The implementer and follow-up cascades start with empty selections before their spinners
        // are bound.
        stepsManager.setAllCascade("", "", "", "");
        stepsManager.initialSpinnerBinds();

        // VisitDate defaults to today, while Deadline starts blank; each picker is given the
        // current date as an argument.
        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.getCurrentDate(), R.string.hint_date);

        // Q1 to Q9 all share the same yes/no/NA option list.
        Integer[] yesNoArray = {R.id.Q1, R.id.Q2, R.id.Q3, R.id.Q4, R.id.Q5, R.id.Q6, R.id.Q7, R.id.Q8, R.id.Q9};

        for (int yesNo : yesNoArray) {
            dt.ui.spinner.bind(yesNo, SpinnerData.yesNoNotSelectNA);
        }

        dt.ui.spinner.bind(R.id.ImplementationStatus, SpinnerData.implementation_Status);
        dt.ui.spinner.enable(R.id.ImplementationStatus,false);

        dt.ui.spinner.bind(R.id.Q12, SpinnerData.yesNoNotSelect);
        // Choosing value "1" on Q12 reveals the Q12_1_lin block. Any other value clears and hides
        // it, so the Q12_Rem check in validation is skipped, because validation only adds it while
        // the block is visible.
        dt.ui.spinner.onChange(R.id.Q12, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int position, long id) {
                String str = dt.ui.spinner.getValue(R.id.Q12);
                if (str.equals("1")) {
                    findViewById(R.id.Q12_1_lin).setVisibility(View.VISIBLE);
                } else {
                    DoFinallyGone(R.id.Q12_1_lin);
                }
            }
        });
        // Binds the recycler at start-up; for a new record the list is empty, so the no-data
        // message is shown.
        loadListView();
    }

    /**
     * Loads the master by RecordId and fills the form from the first match only. If nothing
     * matches, only mMasterRecordId and the save button icon change. The saved step rows then
     * replace visitListArray, and the form becomes read-only when the base class's mServerRecordId
     * is non-zero.
     */
    public void loadRecord(String recordId) {
        mMasterRecordId = recordId;
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);
        MCheckListSHN1[] checkListSHN1s = repo.get("RecordId = '" + recordId + "'", "", MCheckListSHN1[].class);
        if (checkListSHN1s.length > 0) {
            getCommonModelValues(checkListSHN1s[0]);
            dt.mapper.UIFromModel(checkListSHN1s[0]);
            // Re-creates the visit date picker so that it shows the stored date rather than today.
            dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(checkListSHN1s[0].getVisitDate()), R.string.hint_date);
            dt.ui.editText.set(R.id.ActualImplementationDate, dt.dateTime.fineFormatDateFromString(checkListSHN1s[0].getActualImplementationDate()));
            MCheckListSHN1Steps[] shn1Steps = repoSteps.get("RecordId = '" + recordId + "'", "", MCheckListSHN1Steps[].class);
            visitListArray.clear();
            // A new list object replaces the cleared one, so the adapter must be rebound through
            // loadListView afterwards.
            visitListArray = new ArrayList<>(Arrays.asList(shn1Steps));
            loadListView();
            if (mServerRecordId != 0) {
                dt.activity.disableUI();
            }
        }
    }

    /**
     * Rebinds the recycler to the current visitListArray and attaches the swipe and click
     * handlers. This must run again after the list object is replaced or changed.
     */
    private void loadListView() {
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray, R.layout.adapter_recycler_style_ck_steps, R.id.deleteRec, 1, R.drawable.ic_action_ben);
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                // Only rows whose status is 0 can be swiped away. Returning false refuses the
                // swipe for any other status.
                if (visitListArray.get(position).getStatus()==0) {
                    visitListArray.remove(position);
                    dt.ui.listView.itemList.adapter.setItems(visitListArray);
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
                    // The details form is reset after a removal, because indices shift and
                    // detailsPos could otherwise point to a different row.
                    clearUi();
                    return true;
                }else {
                    return false;
                }

            }
        });

        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object obj, int position) {
                // Remembers the clicked index so that updateDetailsRecord replaces that exact row.
                detailsPos = position;
                MCheckListSHN1Steps shn1Steps = visitListArray.get(position);
                LoadRecordDetailsToUI(shn1Steps);
                scrollView.scrollTo(0, 0);
            }
        });
    }

    /**
     * Puts a step row into the details form in update mode. The implementer and follow-up
     * designation ids are looked up from their person ids. Then the spinners and cascades are set
     * from those pairs, and the deadline picker is re-created with the stored date.
     */
    private void LoadRecordDetailsToUI(MCheckListSHN1Steps shn1Steps) {
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        isForUpdate = true;
        getCommonDetailsValues(shn1Steps);
        dt.mapper.UIFromModel(shn1Steps);
        String designationId1 = stepsManager.configData.getDesignationId(shn1Steps.getImplementer());
        String designationId2 = stepsManager.configData.getDesignationId(shn1Steps.getFollowupBy());
        stepsManager.setSpinnerItem(shn1Steps.getImplementer(), designationId1, shn1Steps.getFollowupBy(), designationId2);
        stepsManager.setAllCascade(String.valueOf(shn1Steps.getImplementer()), designationId1, String.valueOf(shn1Steps.getFollowupBy()), designationId2);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.fineFormatDateFromString(shn1Steps.getDeadline()), R.string.hint_date);
    }

    /**
     * Before the last page, the button only moves the stepper on and scrolls up. On the last page
     * every page is validated first. Saving then also requires the Issue field to be empty, so a
     * step that was typed but never added blocks the save with a warning.
     */
    public void addOrUpdateMaster(View view) {
        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {
            if(configureMasterValidationNew(dt.stepper.getCurrentPageNo())) {
                if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim())) {
                    RecordsAddUpdate(mMasterRecordId, new RecordOperation() {
                        @Override
                        public void AddRecord() {
                            addMaster();
                        }

                        @Override
                        public void UpdateRecord(long recordId) {
                            // Takes the record id from the callback before asking for
                            // confirmation. Confirming overwrites the saved record, while
                            // cancelling returns to the list without saving.
                            mMasterRecordId = String.valueOf(recordId);
                            dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {
                                    if (!isCancel) {
                                        updateMaster(String.valueOf(recordId));
                                    } else {
                                        call(MChecklistSHN1ListActivity.class, "");
                                    }
                                }
                            });
                        }
                    });
                } else {
                    dt.alert.showWarningWithOneButton(dt.gStr(R.string.step_alert));
                }
            }else {
                scrollView.scrollTo(0,0);
            }
        } else {
            dt.stepper.IndicatorOperation(false);
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * Registers the required spinner, edit-text or radio-group fields of a single page with
     * dt.validation. The page numbering matches the validation done on the last page.
     */
    private void configureMasterValidation(int pageno) {
        ArrayList<String> spinnerField = new ArrayList<>();
        ArrayList<String> editTextField = new ArrayList<>();
        if (pageno == 1) {
            editTextField.addAll(getArray(new String[]{"HomeNo", "HouseID", "VisitDate", "VisitorName", "VisitorDesignation"}));
        } else if (pageno == 2) {
            spinnerField.addAll(getArray(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5"}));
        } else if (pageno == 3) {
            editTextField.addAll(getArray(new String[]{"Q10", "Q11"}));
            spinnerField.addAll(getArray(new String[]{"Q6", "Q7", "Q8", "Q9", "Q12"}));
            if (dt.ui.linearLayout.getRes(R.id.Q12_1_lin).getVisibility() == View.VISIBLE) {
                editTextField.addAll(getArray(new String[]{"Q12_Rem"}));
            }
        } else if (pageno == 4) {
            dt.validation.setRadioGroupIsNotEmpty(new String[]{"Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507", "Q508"});
        }
        dt.validation.setSpinnerIsNotEmpty(spinnerField.toArray(new String[0]));
        dt.validation.setEditTextIsNotEmpty(editTextField.toArray(new String[0]), null);
    }

    // Validates every page once the last page is reached; stops at the first invalid page.
    private boolean configureMasterValidationNew(int pageno) {
        // Every entry starts true because the loop below stops at the first failing page, leaving
        // later entries untouched. For example, if page 3 fails the array becomes [T,T,F,T,T], and
        // the second loop returns false when it reaches index 2.
        boolean[] finalBoolean = new boolean[totalPages];
        for (int i = 0; i < totalPages; i++) {
            finalBoolean[i] = true;
        }
        // Called from any page other than the last, the method returns false without checking
        // anything. Page 5 has no fields, so it is checked with four empty lists.
        if (pageno == totalPages) {
            for (int i=1;i<=totalPages;i++) {
                ArrayList<String> spinnerField = new ArrayList<>();
                ArrayList<String> editTextField = new ArrayList<>();
                ArrayList<String> radioField = new ArrayList<>();
                ArrayList<String> radioGroupField = new ArrayList<>();
                if (i == 1) {
                    editTextField.addAll(getArray(new String[]{"HomeNo", "HouseID", "VisitDate", "VisitorName", "VisitorDesignation"}));
                } else if (i == 2) {
                    spinnerField.addAll(getArray(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5"}));
                } else if (i == 3) {
                    editTextField.addAll(getArray(new String[]{"Q10", "Q11"}));
                    spinnerField.addAll(getArray(new String[]{"Q6", "Q7", "Q8", "Q9", "Q12"}));
                    if (dt.ui.linearLayout.getRes(R.id.Q12_1_lin).getVisibility() == View.VISIBLE) {
                        editTextField.addAll(getArray(new String[]{"Q12_Rem"}));
                    }
                } else if (i == 4) {
                    // Page 4 is checked through radio groups only; radioField stays empty on every
                    // page.
                    radioGroupField.addAll(getArray(new String[]{"Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507", "Q508"}));
                }
                if(!validationAtLastPage.checkFieldValidity(editTextField,spinnerField,radioField,radioGroupField,i)) {
                    finalBoolean[i-1]=false;
                    break;
                }else {
                    finalBoolean[i-1]=true;
                }
            }

            boolean toPass=false;

            for (int i=0;i<totalPages;i++) {
                if (finalBoolean[i]) {
                    toPass=true;
                }else {
                    toPass = false;
                    break;
                }
            }

            return toPass;
        } else {
            return false;
        }
    }

    /**
     * Builds the master from the form, converts VisitDate to SQL format and inserts it. Each step
     * row then gets the new id before the rows are bulk-added. Long.parseLong requires the id
     * string returned by repo.add to be numeric.
     */
    public void addMaster() {
        MCheckListSHN1 checkListSHN1 = dt.mapper.ModelFromUI(new MCheckListSHN1());
        setCommonModelValues(checkListSHN1, true);
        dt.tools.setSqlDate(checkListSHN1, new String[]{"VisitDate"});
        mMasterRecordId = repo.add(checkListSHN1);
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(mMasterRecordId));
            }
            repoSteps.add(visitListArray);
        }
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MChecklistSHN1ListActivity.class, "");
    }

    /**
     * Updates the master row by RecordId, then deletes all of its stored step rows and re-adds the
     * current list. Deleting first keeps edited or swiped-away rows from remaining as stale or
     * duplicate rows.
     */
    public void updateMaster(String recordId) {
        MCheckListSHN1 checkListSHN1 = dt.mapper.ModelFromUI(new MCheckListSHN1());
        setCommonModelValues(checkListSHN1, false);
        dt.tools.setSqlDate(checkListSHN1, new String[]{"VisitDate"});
        checkListSHN1.setRecordId(Long.parseLong(recordId));
        repo.update(checkListSHN1, "RecordId = ?", new String[]{recordId});
        repoSteps.removeAll("RecordId = " + recordId);
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(recordId));
            }
            repoSteps.add(visitListArray);
        }
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MChecklistSHN1ListActivity.class, "");
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_geo) {
            super.inflateGeo(false);
        }
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.main_page_menu;
    }

    public void clearDetails(View view) {
        clearUi();
    }

    public void addOrUpdateDetails(View view) {
        // An empty message means all four step fields are filled. The step is added or updated,
        // and the list is then rebound and scrolled to the bottom.
        if (TextUtils.isEmpty(warningMessage())){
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
        }else {
            dt.alert.showWarningWithOneButton(warningMessage());
        }
    }

    private void clearUi() {
        // Resets the details form to add mode: it clears the details variables, un-tracks the row,
        // refreshes the no-data message, switches the icon back to "add" and clears the nine step
        // fields.
        clearDetailsVariable(true);
        detailsPos = -1;
        isForUpdate = false;
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_add);
        dt.activity.clearUiComponent(new int[]{R.id.Implementer, R.id.ImplementerDesignationId, R.id.ImplementerComponentId,
                R.id.FollowupBy, R.id.FollowupByDesignationId, R.id.FollowupByComponentId,
                R.id.Issue,
                R.id.Deadline,
                R.id.IssueRemarks
        });
    }

    /**
     * The deadline is converted to SQLite date format before the new row is appended in memory.
     */
    private void addDetailsRecord() {
        MCheckListSHN1Steps shn1Steps = dt.mapper.ModelFromUI(new MCheckListSHN1Steps());
        setCommonDetailsValues(shn1Steps, true);
        shn1Steps.setDeadline(dt.dateTime.sqliteDateFromString(shn1Steps.getDeadline()));
        visitListArray.add(shn1Steps);
        clearUi();
    }

    private void updateDetailsRecord() {
        // Does nothing unless a row was clicked first, so a stale update cannot write to index -1.
        if (detailsPos > -1) {
            MCheckListSHN1Steps shn1Steps = dt.mapper.ModelFromUI(new MCheckListSHN1Steps());
            // A details status of 1 is changed to 2 before the common values are applied; other
            // status values are left as they are.
            if (mDetailsDataStatus == 1) {
                mDetailsDataStatus = 2;
            }
            setCommonDetailsValues(shn1Steps, false);
            shn1Steps.setDeadline(dt.dateTime.sqliteDateFromString(shn1Steps.getDeadline()));
            visitListArray.set(detailsPos, shn1Steps);
            clearUi();
        }
    }

    private String warningMessage(){
        // Each later check overwrites the earlier ones, so only the last failing message is shown.
        // For example, if both Issue and Deadline are empty, the deadline warning wins.
        String warningMsg="";
        if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue))){
            warningMsg= dt.gStr(R.string.step_validation);
        }
        if (dt.ui.spinner.getValue(R.id.Implementer).equals("0")) {
            warningMsg= dt.gStr(R.string.warning_select_implementer);
        }
        if (dt.ui.spinner.getValue(R.id.FollowupBy).equals("0")) {
            warningMsg= dt.gStr(R.string.warning_select_who_will_followup);
        }
        if(TextUtils.isEmpty(dt.ui.editText.get(R.id.Deadline))) {
            warningMsg= dt.gStr(R.string.warning_select_deadline);
        }
        return warningMsg;
    }

    /**
     * Clears the inputs inside the block before hiding it, so values left in hidden fields do not
     * go into the saved model.
     */
    private void DoFinallyGone(int id) {
        LinearLayout linlay = (LinearLayout) findViewById(id);
        dt.activity.clearUI(linlay, null);
        dt.ui.linearLayout.getRes(id).setVisibility(View.GONE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow follows the same route as the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back always opens the list activity, and nothing entered on this screen is saved.
        call(MChecklistSHN1ListActivity.class, "");
    }
}
