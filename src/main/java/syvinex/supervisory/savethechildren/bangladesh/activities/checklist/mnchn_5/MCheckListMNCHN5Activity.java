/*
 * Edits one multi-page supervision checklist record together with its list of follow-up steps,
 * either as a new record or by loading an existing one by record id. The master fields are spread
 * over four stepper pages. Steps are kept in memory in visitListArray while the user adds, edits
 * or swipes them away, and are written to their own repository only when the master is saved.
 * Saving is allowed only from the last page, after every page's fields pass validation, and then
 * the screen returns to the checklist list.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.mnchn_5;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_5.MCheckListMNCHN5;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_5.MCheckListMNCHN5Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

public class MCheckListMNCHN5Activity extends BaseActivity<MCheckListMNCHN5> {
    /**
     * Master records and step records go through separate repositories; steps are linked to a
     * master only through their RecordId, which is set at save time.
     */
    Repository<MCheckListMNCHN5> repo = new Repository<>(this, new MCheckListMNCHN5());
    Repository<MCheckListMNCHN5Steps> repoSteps = new Repository<>(this, new MCheckListMNCHN5Steps());
    /**
     * In-memory step rows shown in the recycler view; they become the full step set stored for the
     * master when it is saved.
     */
    ArrayList<MCheckListMNCHN5Steps> visitListArray = new ArrayList<>();
    /**
     * Empty means a new record; loadRecord and addMaster set it, and it is passed to
     * RecordsAddUpdate to choose add or update.
     */
    String mMasterRecordId = "";

    boolean isForUpdate = false;
    /**
     * Index in visitListArray of the step being edited, or -1 when the details form is adding a
     * new step.
     */
    int detailsPos = -1;
    StepsManager stepsManager;

    NestedScrollView scrollView;
    /**
     * Must stay at most 4, because configureMasterValidationNew sizes its result array with four
     * literal entries and indexes it up to totalPages.
     */
    int totalPages = 4;
    ValidationAtLastPage validationAtLastPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mchecklist_mnchn_5);
        super.register(this, R.string.checklist_sub_title_mnchn_5);
        dt.ui.textView.set(R.id.checklist_title, getString(R.string.checklist_sub_title_mnchn_5_extended));

        dt.stepper.initIndicators(totalPages);
        validationAtLastPage = new ValidationAtLastPage(dt);
        // Steps are not stored with the master row but through repoSteps, so the master repository
        // is told to exclude the field with this name.
        repo.addExcludeFields("MCheckListMNCHN5Steps");

        stepsManager = new StepsManager(dt);
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String DistrictCode, String UpazilaCode, String UnionCode, String VillageCode) {
            }
        });

        initUI();
        // A non-empty extra is taken as the RecordId to edit; otherwise the geo fields are
        // prefilled from saved preferences, but only when a district code was stored.
        if (!dt.extra().isEmpty()) {
            loadRecord(dt.extra());
        } else if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"),
                    dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));
        }
        super.inflateGeo(false);
    }

    private void initUI() {
        dt.ui.textView.set(R.id.StepsTaken_Lebel, dt.gStr(R.string.setps_lebel_strong_side));
        dt.ui.textView.set(R.id.StepsRemarks_Lebel, dt.gStr(R.string.setps_lebel_developing_side));
        scrollView = findViewById(R.id.scrollView);
        // Visitor name and designation come from the logged-in user's preferences and are locked,
        // so they cannot be edited on the form.
        dt.ui.editText.set(R.id.VisitorName, dt.pref.getString("userFullName"));
        dt.ui.editText.set(R.id.VisitorDesignation, dt.pref.getString("userDesignation"));
        dt.activity.disableUI(R.id.VisitorName, R.id.VisitorDesignation);

        // VisitDate starts at today, while Deadline starts empty and must be picked before a step
        // is accepted.
        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.timePicker(R.id.StartTime, true, "", "", "");
        dt.dateTime.timePicker(R.id.EndTime, true, "", "", "");
        dt.ui.spinner.bind(R.id.ImplementationStatus, SpinnerData.implementation_Status);
        dt.ui.spinner.enable(R.id.ImplementationStatus, false);
        dt.ui.spinner.bind(R.id.ComponentId, SpinnerData.spArr_checklist_component);

        // Empty codes reset the implementer and follow-up cascades before their spinners are
        // bound.
        stepsManager.setAllCascade("", "", "", "");
        stepsManager.initialSpinnerBinds();
    }

    public void loadRecord(String recordID) {
        mMasterRecordId = recordID;
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);

        // Loads the master row; when nothing matches, the form stays empty but the save button
        // still shows the update icon.
        MCheckListMNCHN5[] modelArray = repo.get("RecordId = '" + recordID + "'", "", MCheckListMNCHN5[].class);
        if (modelArray.length > 0) {
            getCommonModelValues(modelArray[0]);
            dt.mapper.UIFromModel(modelArray[0]);

            // Stored dates are reformatted for display here; addMaster and updateMaster convert
            // VisitDate back with setSqlDate before writing.
            dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(modelArray[0].getVisitDate()), R.string.hint_date);
            dt.ui.editText.set(R.id.ActualImplementationDate, dt.dateTime.fineFormatDateFromString(modelArray[0].getActualImplementationDate()));

            // All Steps Load
            MCheckListMNCHN5Steps[] AdoloscetArray = repoSteps.get("RecordId = '" + recordID + "'", "", MCheckListMNCHN5Steps[].class);
            visitListArray.clear();
            // Replaces the in-memory step list with the stored steps, so any steps typed before
            // loading are dropped.
            visitListArray = new ArrayList<>(Arrays.asList(AdoloscetArray));
            loadListView();

            // A record that already has a server id is shown read-only, since the whole form is
            // disabled.
            if (mServerRecordId != 0) dt.activity.disableUI();
        }
    }

    /**
     * Rebinds the recycler view to the current visitListArray and reattaches both listeners, so it
     * is called again after every add or update.
     */
    private void loadListView() {
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray, R.layout.adapter_recycler_style_ck_steps, R.id.deleteRec, 1, R.drawable.ic_action_ben);
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int pos) {
                // Only steps with status 0 can be swiped away; returning false for any other
                // status keeps the row in the list.
                if (visitListArray.get(pos).getStatus() == 0) {
                    visitListArray.remove(pos);
                    dt.ui.listView.itemList.adapter.setItems(visitListArray);
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
                    // Clears the details form too, so a step that was open for editing is not
                    // saved back at a stale detailsPos after a removal.
                    clearUi();
                    return true;
                }
                return false;
            }
        });
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object obj, int pos) {
                // Remembers the row so updateDetailsRecord can replace it in place, then moves the
                // view up to the details form.
                detailsPos = pos;
                MCheckListMNCHN5Steps mpu = visitListArray.get(pos);
                LoadRecordDetailsToUI(mpu);
                scrollView.scrollTo(0, 0);
            }
        });
    }

    private void LoadRecordDetailsToUI(MCheckListMNCHN5Steps mpu) {
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        isForUpdate = true;
        getCommonDetailsValues(mpu);
        dt.mapper.UIFromModel(mpu);

        // Designation ids are looked up from the implementer and follow-up person ids, because
        // only the person ids are stored on the step.
        String ImplementerDesignationId = stepsManager.configData.getDesignationId(mpu.getImplementer());
        String FollowupByDesignationId = stepsManager.configData.getDesignationId(mpu.getFollowupBy());

        stepsManager.setSpinnerItem(mpu.getImplementer(), ImplementerDesignationId,
                mpu.getFollowupBy(), FollowupByDesignationId);
        // Sets the cascades after the spinner items so the dependent designation and component
        // spinners match the loaded people.
        stepsManager.setAllCascade(String.valueOf(mpu.getImplementer()), ImplementerDesignationId,
                String.valueOf(mpu.getFollowupBy()), FollowupByDesignationId);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.fineFormatDateFromString(mpu.getDeadline()), R.string.hint_date);
    }

    public void addOrUpdateDetails(View view) {
        // isForUpdate, set when a row is clicked, tells detailsAddUpdate whether to append a new
        // step or replace the selected one.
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
     * Later checks overwrite earlier ones, so only the last failing check is reported; for
     * example, an empty Issue and an empty Deadline show only the deadline warning.
     */
    private String warningMessage() {
        String msg = "";
        if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue))) {
            msg = dt.gStr(R.string.step_validation);
        }
        // A spinner value of "0" counts as nothing selected.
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

    private void addDetailsRecord() {
        MCheckListMNCHN5Steps mpu = (MCheckListMNCHN5Steps) dt.mapper.ModelFromUI(new MCheckListMNCHN5Steps());
        setCommonDetailsValues(mpu, true);
        // Deadline is stored in SQLite date form in the list, while LoadRecordDetailsToUI formats
        // it back for display.
        mpu.setDeadline(dt.dateTime.sqliteDateFromString(mpu.getDeadline()));
        visitListArray.add(mpu);
        clearUi();
    }

    private void updateDetailsRecord() {
        // Does nothing when no row is selected, so an update never writes to index -1.
        if (detailsPos > -1) {
            MCheckListMNCHN5Steps mpu = (MCheckListMNCHN5Steps) dt.mapper.ModelFromUI(new MCheckListMNCHN5Steps());
            // Changes the inherited detail status 1 to 2 before the common values are copied onto
            // the replaced step.
            if (mDetailsDataStatus == 1) mDetailsDataStatus = 2;
            setCommonDetailsValues(mpu, false);
            mpu.setDeadline(dt.dateTime.sqliteDateFromString(mpu.getDeadline()));
            visitListArray.set(detailsPos, mpu);
            clearUi();
        }
    }

    /**
     * Empties the inputs inside the given layout and then hides it.
     */
    private void DoFinallyGone(int LLID) {
        LinearLayout LL = findViewById(LLID);
        dt.activity.clearUI(LL, null);
        dt.ui.linearLayout.getRes(LLID).setVisibility(View.GONE);
    }

    /**
     * Returns the details form to add mode: detailsPos and isForUpdate are reset, the button icon
     * changes back to add, and the step input fields are emptied.
     */
    private void clearUi() {
        clearDetailsVariable(true);
        detailsPos = -1;
        isForUpdate = false;
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_add);
        dt.activity.clearUiComponent(R.id.Implementer, R.id.ImplementerDesignationId, R.id.ImplementerComponentId, R.id.FollowupBy, R.id.FollowupByDesignationId,
                R.id.FollowupByComponentId, R.id.Issue, R.id.Deadline, R.id.IssueRemarks);
    }

    public void clearDetails(View view) {
        clearUi();
    }

    public void addOrUpdateMaster(View view) {
        // Before the last page, the button only calls IndicatorOperation(false) on the stepper and
        // scrolls to the top, with no validation or saving.
        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {
            if (configureMasterValidationNew(dt.stepper.getCurrentPageNo())) {
                // A non-empty Issue field means a step was typed but not added to the list, so the
                // save is refused with a warning until it is added or cleared.
                if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim())) {
                    RecordsAddUpdate(mMasterRecordId, new RecordOperation() {
                        @Override
                        public void AddRecord() {
                            addMaster();
                        }

                        @Override
                        public void UpdateRecord(final long recordID) {
                            // Stores the id before asking for confirmation; a confirmed update
                            // goes to updateMaster, and cancelling leaves for the list screen
                            // without saving.
                            mMasterRecordId = String.valueOf(recordID);
                            dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {
                                    if (!isCancel) {
                                        updateMaster(String.valueOf(recordID));
                                    } else {
                                        call(MCheckListMNCHN5ListActivity.class, "");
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
     * Registers page-wise required fields with dt.validation, using the same field groups that
     * configureMasterValidationNew checks on the last page.
     */
    private void configureMasterValidation(int pageNo) {
        if (pageNo == 1) {
            dt.validation.setEditTextIsNotEmpty(new String[]{"RcName", "VisitDate", "VisitorName", "VisitorDesignation", "StartTime", "EndTime",
                            "PresentNumberOfAssistant", "FacilitatorName", "FacilitatorDesignation"},
                    new String[]{dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data)});
            dt.validation.setSpinnerIsNotEmpty(new String[]{"ComponentId"});
        } else if (pageNo == 2) {
            dt.validation.setRadioGroupIsNotEmpty(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5", "Q6", "Q7", "Q8", "Q9", "Q10",
                    "Q11", "Q12", "Q13", "Q14", "Q15", "Q16", "Q17", "Q18", "Q19", "Q20",
                    "Q21", "Q22", "Q23", "Q25", "Q26"});
            dt.validation.setEditTextIsNotEmpty(new String[]{"Q24"}, new String[]{dt.gStr(R.string.missing_data)});
        } else if (pageNo == 3) {
            dt.validation.setRadioGroupIsNotEmpty(new String[]{"Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507", "Q508"});
        }
    }

    /**
     * Returns true only when called for the last page and every page from 1 to totalPages passes
     * checkFieldValidity; the first failing page stops the loop and the result is false.
     */
    private boolean configureMasterValidationNew(int pageNo) {
        // Every entry is set to true first, so pages after a failing one never make the result
        // false by themselves; only the page that failed does.
        boolean[] isValidation = {false, false, false, false};
        for (int i = 0; i < totalPages; i++) {
            isValidation[i] = true;
        }

        if (pageNo == totalPages) {
            for (int i = 1; i <= totalPages; i++) {
                ArrayList<String> SpinnerArr = new ArrayList<>();
                ArrayList<String> EditTextArr = new ArrayList<>();
                ArrayList<String> groupLayout_EditText = new ArrayList<>();
                ArrayList<String> RadioGrpArr = new ArrayList<>();

                // Page 1 has nine text fields and the component spinner, page 2 has 25 radio
                // groups with Q24 as text, page 3 has Q501 to Q508, and page 4 is checked with
                // empty lists.
                if (i == 1) {
                    EditTextArr.addAll(getArray(new String[]{"RcName", "VisitDate", "VisitorName", "VisitorDesignation", "StartTime", "EndTime",
                            "PresentNumberOfAssistant", "FacilitatorName", "FacilitatorDesignation"}));
                    SpinnerArr.addAll(getArray(new String[]{"ComponentId"}));
                } else if (i == 2) {
                    RadioGrpArr.addAll(getArray(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5", "Q6", "Q7", "Q8", "Q9", "Q10",
                            "Q11", "Q12", "Q13", "Q14", "Q15", "Q16", "Q17", "Q18", "Q19", "Q20",
                            "Q21", "Q22", "Q23", "Q25", "Q26"}));

                    EditTextArr.addAll(getArray(new String[]{"Q24"}));
                } else if (i == 3) {
                    RadioGrpArr.addAll(getArray(new String[]{"Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507",
                            "Q508"}));
                }
                //call page wise validation here.
                if (validationAtLastPage.checkFieldValidity(EditTextArr, SpinnerArr, groupLayout_EditText, RadioGrpArr, i)) {
                    isValidation[i - 1] = true;
                } else {
                    isValidation[i - 1] = false;
                    break;
                }
            }
            // Despite its name, this is true only when every page passed, because the loop stops
            // at the first false entry.
            boolean isAnyValid = false;
            for (int i = 0; i < totalPages; i++) {
                if (isValidation[i]) {
                    isAnyValid = true;
                } else {
                    isAnyValid = false;
                    break;
                }
            }
            return isAnyValid;
        }
        return false;
    }

    public void addMaster() {
        MCheckListMNCHN5 mpu = (MCheckListMNCHN5) dt.mapper.ModelFromUI(new MCheckListMNCHN5());
        setCommonModelValues(mpu, true);
        dt.tools.setSqlDate(mpu, "VisitDate");

        // The new id returned by the repository is parsed as a long for each step, so a
        // non-numeric id throws NumberFormatException before any step is stored.
        mMasterRecordId = repo.add(mpu);
        // Steps are inserted only after the master, because each step needs the master's new
        // RecordId.
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++)
                visitListArray.get(i).setRecordId(Long.parseLong(mMasterRecordId));
            repoSteps.add(visitListArray);
        }

        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListMNCHN5ListActivity.class, "");
    }

    public void updateMaster(String recordID) {
        MCheckListMNCHN5 mpu = (MCheckListMNCHN5) dt.mapper.ModelFromUI(new MCheckListMNCHN5());
        setCommonModelValues(mpu, false);
        dt.tools.setSqlDate(mpu, "VisitDate");
        mpu.setRecordId(Long.parseLong(recordID));

        // Steps are replaced, not merged: all stored steps for the record are deleted and the
        // current list is inserted again, so rows swiped out of the list disappear from storage.
        repo.update(mpu, "RecordId = ?", new String[]{recordID});
        repoSteps.removeAll("RecordId = " + recordID);
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++)
                visitListArray.get(i).setRecordId(Long.parseLong(recordID));
            repoSteps.add(visitListArray);
        }

        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListMNCHN5ListActivity.class, "");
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

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Back always opens the checklist list screen instead of simply finishing, and unsaved changes
     * are not kept.
     */
    @Override
    public void onBackPressed() {
        call(MCheckListMNCHN5ListActivity.class, "");
    }
}
