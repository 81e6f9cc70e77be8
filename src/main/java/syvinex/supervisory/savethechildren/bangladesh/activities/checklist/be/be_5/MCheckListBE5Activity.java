/*
 * Collects one BE checklist 5 visit through a four-page stepper form: a master record plus a list
 * of follow-up steps that are edited in memory and persisted together. Opening with a record id in
 * the extras loads that record and its steps for editing; opening without one pre-fills the
 * location from saved preferences. Steps are added, edited or swipe-removed in visitListArray, and
 * nothing is written until the master is saved on the last page. On save the master row is
 * inserted or updated, its steps are written under the master's RecordId, and the list screen is
 * opened.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_5;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_5.MCheckListBE5;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_5.MCheckListBE5Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

public class MCheckListBE5Activity extends BaseActivity<MCheckListBE5> {
    /**
     * Master repository; its steps field is excluded in onCreate so the steps are stored only
     * through repoSteps.
     */
    Repository<MCheckListBE5> repo;
    Repository<MCheckListBE5Steps> repoSteps;
    /**
     * In-memory steps of the current record; all step edits happen here and are written only by
     * addMaster or updateMaster.
     */
    ArrayList<MCheckListBE5Steps> visitListArray;
    String mMasterRecordId = "";
    boolean isForUpdate = false;
    /**
     * detailsPos is the list row being edited, or -1 when none is; totalPages sizes both the
     * stepper and the last-page validation.
     */
    int detailsPos = -1, totalPages = 4;
    NestedScrollView scrollView;
    StepsManager stepsManager;
    ValidationAtLastPage validationAtLastPage;

    public MCheckListBE5Activity() {
        // Repositories are built in the constructor with this activity as their context, before
        // onCreate runs.
        repo = new Repository<>(this, new MCheckListBE5());
        repoSteps = new Repository<>(this, new MCheckListBE5Steps());
        visitListArray = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcheck_list_be5);
        super.register(this, R.string.be_checklist_5_sub_title);
        dt.ui.textView.set(R.id.checklist_title, dt.gStr(R.string.be_checklist_5_title));
        dt.stepper.initIndicators(totalPages);
        validationAtLastPage = new ValidationAtLastPage(dt);
        // Keeps the steps list out of the master repository's field mapping.
        repo.addExcludeFields("MCheckListBE5Steps");
        stepsManager = new StepsManager(dt);
        // The listener is deliberately empty; geography is set only through setGeoValue or a
        // loaded record.
        super.onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String districtCode, String upazilaCode, String unionCode, String villageCode) {
            }
        });
        initUI();
        // Non-empty extras are a master RecordId to edit; otherwise the last saved district,
        // upazila, union, village and school codes pre-fill the location, provided a district code
        // was stored.
        if (!dt.extra().isEmpty())
            loadRecord(dt.extra());
        else if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode")))
            super.setGeoValue(dt.pref.getString("DistrictCode"),
                    dt.pref.getString("UpazilaCode"),
                    dt.pref.getString("UnionCode")
                    , dt.pref.getString("VillageCode"),
                    dt.pref.getString("RcNSchoolCode"));
        super.inflateGeo(false);
    }

    /**
     * Binds pickers and spinners; ImplementationStatus is shown but disabled.
     */
    private void initUI() {
        scrollView = findViewById(R.id.scrollView);
        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.timePicker(R.id.StartTime, true, "", "", "");
        dt.dateTime.timePicker(R.id.EndTime, true, "", "", "");
        dt.ui.spinner.bind(R.id.ImplementationStatus, SpinnerData.implementation_Status);
        dt.ui.spinner.enable(R.id.ImplementationStatus, false);
        dt.ui.spinner.bind(R.id.GroupId, SpinnerData.spArr_checklist_5_GroupId);
        // Resets the implementer and follow-up cascades with empty values before the initial
        // spinner binds, so a new form starts unselected.
        stepsManager.setAllCascade("", "", "", "");
        stepsManager.initialSpinnerBinds();
    }

    /**
     * Loads the master with RecordId equal to value, fills the form from it, then loads its steps
     * into visitListArray and the list; if no master matches, only the id and the save icon
     * change.
     */
    public void loadRecord(String value) {
        mMasterRecordId = value;
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);
        MCheckListBE5[] array = repo.get("RecordId = '" + value + "'", "", MCheckListBE5[].class);
        if (array.length > 0) {
            getCommonModelValues(array[0]);
            dt.mapper.UIFromModel(array[0]);
            // Re-binds VisitDate so the picker shows the stored date in display format rather than
            // today's date.
            dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(array[0].getVisitDate()), R.string.hint_date);
            dt.ui.editText.set(R.id.ActualImplementationDate, dt.dateTime.fineFormatDateFromString(array[0].getActualImplementationDate()));
            MCheckListBE5Steps[] detailsArray = repoSteps.get("RecordId = '" + value + "'", "", MCheckListBE5Steps[].class);
            visitListArray.clear();
            visitListArray = new ArrayList<MCheckListBE5Steps>(Arrays.asList(detailsArray));
            loadListView();
            // When mServerRecordId is non-zero after loading, the whole form is made read-only.
            if (mServerRecordId != 0)
                dt.activity.disableUI();
        }
    }

    /**
     * Binds visitListArray to the recycler view and attaches swipe-to-delete and tap-to-edit
     * handlers; called again after every add or update so the adapter sees the current list.
     */
    private void loadListView() {
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray, R.layout.adapter_recycler_style_ck_steps, R.id.deleteRec, 1, R.drawable.ic_action_ben);
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int pos) {
                // Only rows with status 0 can be swiped away; returning false tells the list
                // helper the removal was refused.
                if (visitListArray.get(pos).getStatus() == 0) {
                    visitListArray.remove(pos);
                    dt.ui.listView.itemList.adapter.setItems(visitListArray);
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
                    // Clearing after removal matters because detailsPos could otherwise point at a
                    // shifted or missing row.
                    clearUi();
                    return true;
                }
                return false;
            }
        });
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object object, int pos) {
                // Remembering the position lets updateDetailsRecord replace this exact row later.
                detailsPos = pos;
                MCheckListBE5Steps details = visitListArray.get(detailsPos);
                LoadRecordDetailsToUI(details);
                scrollView.scrollTo(0, 0);
            }
        });
    }

    /**
     * Fills the step editor from a list row and switches the editor to update mode.
     */
    private void LoadRecordDetailsToUI(MCheckListBE5Steps details) {
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        // With isForUpdate true, the next addOrUpdateDetails replaces the row instead of
        // appending.
        isForUpdate = true;
        getCommonDetailsValues(details);
        dt.mapper.UIFromModel(details);
        // Designation ids are looked up from the implementer and follow-up ids, then used to
        // select the spinners and rebuild their cascades.
        String ImpDesignationId = stepsManager.configData.getDesignationId(details.getImplementer());
        String FolDesignationId = stepsManager.configData.getDesignationId(details.getFollowupBy());
        stepsManager.setSpinnerItem(details.getImplementer(), ImpDesignationId, details.getFollowupBy(), FolDesignationId);
        stepsManager.setAllCascade(String.valueOf(details.getImplementer()), ImpDesignationId, String.valueOf(details.getFollowupBy()), FolDesignationId);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.fineFormatDateFromString(details.getDeadline()), R.string.hint_date);
    }

    /**
     * Runs only when warningMessage returns empty; the base helper is handed isForUpdate and calls
     * back addDetails or updateDetails, then the list is rebuilt and scrolled to the bottom.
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
            loadListView();
            scrollView.scrollTo(0, scrollView.getBottom());
        } else dt.alert.showWarningWithOneButton(warningMessage());
    }

    /**
     * Checks run in order and each failure overwrites the message, so only the last failing check
     * is shown; for example, an empty Issue with no deadline shows the deadline warning.
     */
    private String warningMessage() {
        String message = "";
        //Issue
        if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue)))
            message = dt.gStr(R.string.step_validation);
        //Implementer and follow-up spinners
        if (dt.ui.spinner.getValue(R.id.Implementer).equals("0"))
            message = dt.gStr(R.string.warning_select_implementer);
        if (dt.ui.spinner.getValue(R.id.FollowupBy).equals("0"))
            message = dt.gStr(R.string.warning_select_who_will_followup);
        //Deadline
        if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Deadline)))
            message = dt.gStr(R.string.warning_select_deadline);
        return message;
    }

    /**
     * Maps the editor to a new step, stamps common values as a new row, converts Deadline to
     * SQLite date form and appends it; RecordId is set only at master save.
     */
    private void addDetailsRecord() {
        MCheckListBE5Steps model = dt.mapper.ModelFromUI(new MCheckListBE5Steps());
        setCommonDetailsValues(model, true);
        model.setDeadline(dt.dateTime.sqliteDateFromString(model.getDeadline()));
        visitListArray.add(model);
        clearUi();
    }

    /**
     * Does nothing if no row is selected (detailsPos is -1).
     */
    private void updateDetailsRecord() {
        if (detailsPos > -1) {
            MCheckListBE5Steps model = dt.mapper.ModelFromUI(new MCheckListBE5Steps());
            // A details status of 1 is raised to 2 before setCommonDetailsValues runs, so that
            // call sees the changed status.
            if (mDetailsDataStatus == 1)
                mDetailsDataStatus = 2;
            setCommonDetailsValues(model, false);
            model.setDeadline(dt.dateTime.sqliteDateFromString(model.getDeadline()));
            visitListArray.set(detailsPos, model);
            clearUi();
        }
    }

    /**
     * Resets the step editor to add mode: detailsPos back to -1, isForUpdate false, the add icon
     * restored and the step fields emptied.
     */
    private void clearUi() {
        clearDetailsVariable(true);
        detailsPos = -1;
        isForUpdate = false;
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_add);
        dt.activity.clearUiComponent(new int[]{R.id.Implementer, R.id.ImplementerDesignationId, R.id.ImplementerComponentId,
                R.id.FollowupBy, R.id.FollowupByDesignationId, R.id.FollowupByComponentId, R.id.Issue, R.id.Deadline, R.id.IssueRemarks});
    }

    public void clearDetails(View view) {
        clearUi();
    }

    /**
     * Saves only on the last page and only when every page validates; on earlier pages it moves
     * the stepper and scrolls to the top.
     */
    public void addOrUpdateMaster(View view) {
        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {
            if (configureMasterValidationNew(dt.stepper.getCurrentPageNo())) {
                // A non-empty Issue field means a step is still in the editor, so saving is
                // blocked with step_alert until it is added or cleared.
                if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim()))
                {
                    RecordsAddUpdate(mMasterRecordId, new RecordOperation() {
                        @Override
                        public void AddRecord() {
                            addMaster();
                        }

                        @Override
                        public void UpdateRecord(long ServerRecordId) {
                            // The server id is taken as the record id before the user confirms the
                            // update.
                            mMasterRecordId = String.valueOf(ServerRecordId);
                            dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {
                                    // Confirming overwrites the stored record; cancelling leaves
                                    // it unchanged and returns to the list.
                                    if (!isCancel)
                                        updateMaster(String.valueOf(ServerRecordId));
                                    else
                                        call(MCheckListBE5ListActivity.class, "");
                                }
                            });
                        }
                    });
                }
                else
                    dt.alert.showWarningWithOneButton(dt.gStr(R.string.step_alert));
            } else
                scrollView.scrollTo(0, 0);
        } else {
            dt.stepper.IndicatorOperation(false);
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * Registers required fields per page: page 1 text fields and GroupId, page 2 Q1 to Q5, page 3
     * Q501 to Q508; page 4 has no rules here.
     */
    private void configureMasterValidation(int pageNo) {
        if (pageNo == 1) {
            dt.validation.setEditTextIsNotEmpty(new String[]{"VisitDate", "StartTime", "EndTime", "AreaName", "FacilitatorName", "TrainingStatus"},
                    new String[]{dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data)});
            dt.validation.setSpinnerIsNotEmpty(new String[]{"GroupId"});
        } else if (pageNo == 2) {
            dt.validation.setRadioGroupIsNotEmpty(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5"});

        } else if (pageNo == 3) {
            dt.validation.setRadioGroupIsNotEmpty(new String[]{"Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507", "Q508"});
        }
    }

    /**
     * Returns true only when called on the last page and pages 1 to totalPages all pass; page 4 is
     * checked with empty field lists.
     */
    private boolean configureMasterValidationNew(int pageNo) {
        boolean pageValidity[] = new boolean[totalPages];
        for (int index = 0; index < totalPages; index++)
            pageValidity[index] = true;
        if (pageNo == totalPages) {
            // Stops at the first invalid page; e.g. if page 2 fails, pageValidity[1] becomes false
            // and pages 3 and 4 are not checked.
            for (int currentPageNo = 1; currentPageNo <= totalPages; currentPageNo++) {
                ArrayList<String> spinnerFields = new ArrayList<>();
                ArrayList<String> editTextFields = new ArrayList<>();
                ArrayList<String> personalInformationFields = new ArrayList<>();
                ArrayList<String> radioGroupFields = new ArrayList<>();
                if (currentPageNo == 1) {
                    editTextFields.addAll(getArray(new String[]{"VisitDate", "StartTime", "EndTime", "AreaName", "FacilitatorName", "TrainingStatus"}));
                    spinnerFields.addAll(getArray(new String[]{"GroupId"}));
                } else if (currentPageNo == 2) {
                    radioGroupFields.addAll(getArray(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5"}));
                } else if (currentPageNo == 3) {
                    radioGroupFields.addAll(getArray(new String[]{"Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507", "Q508"}));
                }
                if (validationAtLastPage.checkFieldValidity(editTextFields, spinnerFields, personalInformationFields, radioGroupFields, currentPageNo))
                    pageValidity[currentPageNo - 1] = true;
                else {
                    pageValidity[currentPageNo - 1] = false;
                    break;
                }
            }
            boolean checkHousehold = false;
            // Any false entry makes the result false; entries for skipped pages keep their initial
            // true.
            for (int index = 0; index < totalPages; index++) {
                if (pageValidity[index])
                    checkHousehold = true;
                else {
                    checkHousehold = false;
                    break;
                }
            }
            return checkHousehold;
        }
        // Any page other than the last is never valid here.
        return false;
    }

    /**
     * Inserts the master, then writes every step under the new RecordId.
     */
    public void addMaster() {
        MCheckListBE5 model = dt.mapper.ModelFromUI(new MCheckListBE5());
        setCommonModelValues(model, true);
        dt.tools.setSqlDate(model, new String[]{"VisitDate"});
        // repo.add returns the new id as a string; it is parsed to long for each step, so the
        // steps can be linked only after the insert.
        mMasterRecordId = repo.add(model);
        if (visitListArray.size() > 0) {
            for (int index = 0; index < visitListArray.size(); index++)
                visitListArray.get(index).setRecordId(Long.parseLong(mMasterRecordId));
            repoSteps.add(visitListArray);
        }
        // Clears the form before leaving for the list screen.
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListBE5ListActivity.class, "");
    }

    /**
     * Updates the master by RecordId, then replaces its steps wholesale.
     */
    public void updateMaster(String serverRecord) {
        MCheckListBE5 model = dt.mapper.ModelFromUI(new MCheckListBE5());
        setCommonModelValues(model, false);
        dt.tools.setSqlDate(model, new String[]{"VisitDate"});
        model.setRecordId(Long.parseLong(serverRecord));
        repo.update(model, "RecordId = ?", new String[]{serverRecord});
        // Deleting all stored steps before re-adding visitListArray makes the database match the
        // in-memory list, including rows that were swiped away.
        repoSteps.removeAll("RecordId = " + serverRecord);
        if (visitListArray.size() > 0) {
            for (int index = 0; index < visitListArray.size(); index++)
                visitListArray.get(index).setRecordId(Long.parseLong(serverRecord));
            repoSteps.add(visitListArray);
        }
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListBE5ListActivity.class, "");
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.main_page_menu;
    }

    @Override
    protected void onOptionsItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_geo)
            super.inflateGeo(false);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Back always opens the checklist list screen instead of finishing to the previous screen.
     */
    @Override
    public void onBackPressed() {
        call(MCheckListBE5ListActivity.class, "");
    }
}
