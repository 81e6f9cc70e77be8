/*
 * Drives a six-page stepper form for the MNCHN-3 supervisory checklist: one master record, plus a
 * list of step rows (issue, implementer, follow-up person, deadline) that live only in
 * visitListArray until the master is saved. onCreate builds the form and either loads an existing
 * record, when the launching extra holds a RecordId, or pre-fills geography from saved
 * preferences. The step form adds or edits rows in the in-memory list, and tapping a row copies it
 * back into the form while remembering its index in detailsPos. On the last page,
 * addOrUpdateMaster checks every page, then inserts or updates the master and rewrites all of its
 * step rows with the master's RecordId before returning to the list screen.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.mnchn_3;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_3.MCheckListMNCHN3;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_3.MCheckListMNCHN3Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

public class MCheckListMNCHN3Activity extends BaseActivity<MCheckListMNCHN3> {
    NestedScrollView scrollView;
    /**
     * Repository for the master checklist rows; step rows go through repoSteps, keyed by the same
     * RecordId.
     */
    Repository<MCheckListMNCHN3> repo = new Repository<>(this, new MCheckListMNCHN3());
    Repository<MCheckListMNCHN3Steps> repoSteps = new Repository<>(this, new MCheckListMNCHN3Steps());
    /**
     * Unsaved working copy of the step rows; detailsPos indexes into it and is only meaningful
     * until the list is next changed.
     */
    ArrayList<MCheckListMNCHN3Steps> visitListArray = new ArrayList<>();
    /**
     * Empty for a new checklist; set from the launching extra in loadRecord and replaced by the
     * inserted id in addMaster.
     */
    String mMasterRecordId = "";
    StepsManager stepsManager;
    boolean isForUpdate = false;
    /**
     * -1 means no step row is selected; clearUi restores -1 and isForUpdate false, so the next
     * step save adds a row.
     */
    int detailsPos = -1;
    ValidationAtLastPage validationAtLastPage;
    /**
     * Sets the indicator count, the size of the validation array and the page number on which the
     * master may be saved.
     */
    int totalPages = 6;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mchecklist_mnchn_3);
        super.register(this, R.string.checklist_sub_title_mnchn_3);
        dt.ui.textView.set(R.id.checklist_title, dt.gStr(R.string.checklist_title_mnchn_3));
        dt.stepper.initIndicators(totalPages);
        validationAtLastPage = new ValidationAtLastPage(dt);
        // The step list is saved separately through repoSteps, so this field name is excluded from
        // the master repository.
        repo.addExcludeFields("MCheckListMNCHN3Steps");
        stepsManager = new StepsManager(dt);
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String DistrictCode, String UpazilaCode, String UnionCode, String RCnSchoolCode) {
            }
        });
        initUI();
        // A non-empty extra is treated as a RecordId to edit; otherwise the geography saved in
        // preferences is pre-filled, but only if a DistrictCode was saved.
        if (!dt.extra().isEmpty()) {
            loadRecord(dt.extra());
        } else if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"),
                    dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));
        }
        // Runs after any geo values are set, whichever branch was taken above.
        super.inflateGeo(false);
    }

    private void initUI() {
        scrollView = findViewById(R.id.scrollView);
        dt.ui.editText.set(R.id.VisitorName, dt.pref.getString("userFullName"));
        dt.ui.editText.set(R.id.VisitorDesignation, dt.pref.getString("userDesignation"));
        // Visitor name and designation come from the logged-in user's preferences and are locked
        // so they cannot be edited.
        dt.activity.disableUI(new int[]{R.id.VisitorName, R.id.VisitorDesignation});
        // Cascades are reset to empty values before the spinners are bound, so a new step starts
        // with no implementer or follow-up person chosen.
        stepsManager.setAllCascade("", "", "", "");
        stepsManager.initialSpinnerBinds();
        // VisitDate starts at today's date, while Deadline below starts empty and must be picked
        // before a step can be added.
        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.timePicker(R.id.VisitTime, true, "", "", "");
        dt.ui.spinner.bind(R.id.Gender, SpinnerData.gender_mnchn);
        dt.ui.spinner.bind(R.id.Relation, SpinnerData.mc_mnchn_3_q_relation);
        dt.ui.spinner.bind(R.id.Q11, SpinnerData.mc_mnchn_3_q_11);

        // These 22 questions share the yes/no/not-selected/NA options; Q11 and Q19 use their own
        // lists.
        int[] yes_no_not_select_spinner = new int[]{R.id.Q1, R.id.Q2, R.id.Q3,
                R.id.Q4, R.id.Q5, R.id.Q6, R.id.Q7, R.id.Q8, R.id.Q9, R.id.Q10,
                R.id.Q12_1, R.id.Q12_2, R.id.Q12_3, R.id.Q12_4, R.id.Q12_5, R.id.Q12_6,
                R.id.Q13, R.id.Q14, R.id.Q15, R.id.Q16, R.id.Q17, R.id.Q18};

        for (int spItems : yes_no_not_select_spinner) {
            dt.ui.spinner.bind(spItems, SpinnerData.yesNoNotSelectNA);
        }
        dt.ui.spinner.bind(R.id.ImplementationStatus, SpinnerData.implementation_Status);
        // The status spinner is bound so it shows a value but is disabled, so the user cannot
        // change it.
        dt.ui.spinner.enable(R.id.ImplementationStatus, false);

        dt.ui.spinner.bind(R.id.Q19, SpinnerData.yesNoNotSelect);
        // A Q19 value of "1" shows the Q19_1 block; any other value clears and hides it, so no
        // stale answer is saved and validation skips Q19_1, because it checks visibility.
        dt.ui.spinner.onChange(R.id.Q19, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> adapterView, View view, int i, long l) {
                if (dt.ui.spinner.getValue(R.id.Q19).equals("1")) {
                    findViewById(R.id.Q19_1_lin).setVisibility(View.VISIBLE);
                } else {
                    DoFinallyGone(R.id.Q19_1_lin);
                }
            }
        });
        loadListView();
    }

    /**
     * The FAB icon switches to done-all to mark edit mode. If no master row matches, only
     * mMasterRecordId changes and the form stays empty.
     */
    public void loadRecord(String RecordId) {
        mMasterRecordId = RecordId;
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);
        MCheckListMNCHN3[] data = repo.get("RecordId = '" + RecordId + "'", "", MCheckListMNCHN3[].class);
        if (data.length > 0) {
            getCommonModelValues(data[0]);
            dt.mapper.UIFromModel(data[0]);
            // VisitDate is set again so the picker shows the stored date in display format rather
            // than the raw stored string.
            dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(data[0].getVisitDate()), R.string.hint_date);
            dt.ui.editText.set(R.id.ActualImplementationDate, dt.dateTime.fineFormatDateFromString(data[0].getActualImplementationDate()));
            MCheckListMNCHN3Steps[] steps = repoSteps.get("RecordId = '" + RecordId + "'", "", MCheckListMNCHN3Steps[].class);
            visitListArray.clear();
            // The loaded step rows replace whatever was in the working list.
            visitListArray = new ArrayList<>(Arrays.asList(steps));
            loadListView();
            // A non-zero mServerRecordId disables the whole form, so the loaded record can only be
            // viewed.
            if (mServerRecordId != 0) dt.activity.disableUI();
        }
    }

    /**
     * Rebinds the adapter and both listeners to the current visitListArray; it is called again
     * after every step add or update so the list shows the new contents.
     */
    private void loadListView() {
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray, R.layout.adapter_recycler_style_ck_steps, R.id.deleteRec, 1, R.drawable.ic_action_ben);
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int pos) {
                // Only rows whose status is 0 can be swiped away; returning false keeps any other
                // row.
                if (visitListArray.get(pos).getStatus() == 0) {
                    visitListArray.remove(pos);
                    dt.ui.listView.itemList.adapter.setItems(visitListArray);
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
                    // The form is cleared after a removal because detailsPos may now point at a
                    // different row or past the end.
                    clearUi();
                    return true;
                }
                return false;
            }
        });
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object itemObject, int clickedPosition) {
                // Storing the index lets updateDetailsRecord write the edited row back into the
                // same slot.
                detailsPos = clickedPosition;
                MCheckListMNCHN3Steps model = visitListArray.get(clickedPosition);
                LoadRecordDetailsToUI(model);
                scrollView.scrollTo(0, 0);
            }
        });
    }

    /**
     * Puts a step row into the edit form and sets isForUpdate, so the next step save replaces that
     * row instead of adding one.
     */
    private void LoadRecordDetailsToUI(MCheckListMNCHN3Steps model) {
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        isForUpdate = true;
        getCommonDetailsValues(model);
        dt.mapper.UIFromModel(model);
        // The designation ids are looked up from the config data so that setSpinnerItem and
        // setAllCascade can fill the dependent spinners for both people.
        String implementerDesignation = stepsManager.configData.getDesignationId(model.getImplementer());
        String implemented_byDesignation = stepsManager.configData.getDesignationId(model.getFollowupBy());
        stepsManager.setSpinnerItem(
                model.getImplementer(), implementerDesignation,
                model.getFollowupBy(), implemented_byDesignation);
        stepsManager.setAllCascade(
                String.valueOf(model.getImplementer()), implementerDesignation,
                String.valueOf(model.getFollowupBy()), implemented_byDesignation);
        // Deadline is set again so the stored date appears in display format.
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.fineFormatDateFromString(model.getDeadline()), R.string.hint_date);
    }

    /**
     * Before the last page, the button only hands control to the stepper and scrolls to the top.
     * On the last page every page must validate, and the Issue field must be empty, which means
     * any typed step has been added to the list. The save then goes through RecordsAddUpdate with
     * mMasterRecordId.
     */
    public void addOrUpdateMaster(View view) {
        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {
            if (configureMasterValidationNew(dt.stepper.getCurrentPageNo())) {
                if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim())) {
                    RecordsAddUpdate(mMasterRecordId, new RecordOperation() {
                        @Override
                        public void AddRecord() {
                            addMaster();
                        }

                        @Override
                        public void UpdateRecord(long recordId) {
                            mMasterRecordId = String.valueOf(recordId);
                            // An update needs confirmation: confirming calls updateMaster, and
                            // cancelling goes back to the list without saving.
                            dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {
                                    if (!isCancel) updateMaster(String.valueOf(recordId));
                                    else call(MCheckListMNCHN3ListActivity.class, "");
                                }
                            });
                        }
                    });
                } else dt.alert.showWarningWithOneButton(dt.gStr(R.string.step_alert));
            } else scrollView.scrollTo(0, 0);
        } else {
            dt.stepper.IndicatorOperation(false);
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * Registers the required fields of a single page with dt.validation: text and spinner fields
     * for pages 1 to 4 (Q19_1 only while visible), and radio groups for page 5.
     */
    private void configureMasterValidation(int pageNo) {
        ArrayList<String> spinnerField = new ArrayList<>();
        ArrayList<String> editTextField = new ArrayList<>();

        if (pageNo == 1) {
            editTextField.addAll(getArray(new String[]{"HomeName", "HomeNo", "HouseID", "MSSCode", "VisitDate", "VisitTime", "VisitorName", "VisitorDesignation", "BenId", "COName"}));
            spinnerField.addAll(getArray(new String[]{"BenTypeId"}));
        } else if (pageNo == 2) {
            spinnerField.addAll(getArray(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5",
                    "Q6", "Q7", "Q8", "Q9", "Q10", "Q11"}));
        } else if (pageNo == 3) {
            spinnerField.addAll(getArray(new String[]{"Q12_1", "Q12_2", "Q12_3", "Q12_4", "Q12_5", "Q12_6"}));
        } else if (pageNo == 4) {
            spinnerField.addAll(getArray(new String[]{"Q13", "Q14", "Q15", "Q16", "Q17", "Q18", "Q19"}));
            if (dt.ui.linearLayout.getRes(R.id.Q19_1_lin).getVisibility() == View.VISIBLE) {
                editTextField.addAll(getArray(new String[]{"Q19_1"}));
            }
        } else if (pageNo == 5) {
            dt.validation.setRadioGroupIsNotEmpty(new String[]{"Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507", "Q508"});
        }
        dt.validation.setSpinnerIsNotEmpty(spinnerField.toArray(new String[0]));
        dt.validation.setEditTextIsNotEmpty(editTextField.toArray(new String[0]), null);
    }

    /**
     * Returns true only when called on the last page and pages 1 to 6 all pass checkFieldValidity
     * in order; any other page number returns false without checking. For example, if page 3
     * fails, slot 2 becomes false, the loop stops, and the scan below hits that false and returns
     * false. Later slots keep their initial true, but the scan never reaches them.
     */
    private boolean configureMasterValidationNew(int pageNo) {
        boolean[] validationForMoveToPage = new boolean[totalPages];
        boolean isMasterFormValid = false;
        for (int i = 0; i < totalPages; i++) {
            validationForMoveToPage[i] = true;
        }
        if (pageNo == totalPages) {
            for (int Page_No = 1; Page_No <= totalPages; Page_No++) {
                ArrayList<String> spinnerField = new ArrayList<>();
                ArrayList<String> editTextField = new ArrayList<>();
                // Always empty here, so no page registers any fields of this kind.
                ArrayList<String> spinnerFieldD = new ArrayList<>();
                ArrayList<String> radioButtonField = new ArrayList<>();

                if (Page_No == 1) {
                    editTextField.addAll(getArray(new String[]{"HomeName", "HomeNo", "HouseID", "MSSCode", "VisitDate", "VisitTime", "VisitorName", "VisitorDesignation", "BenId", "COName"}));
                    spinnerField.addAll(getArray(new String[]{"BenTypeId"}));
                } else if (Page_No == 2) {
                    spinnerField.addAll(getArray(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5",
                            "Q6", "Q7", "Q8", "Q9", "Q10", "Q11"}));
                } else if (Page_No == 3) {
                    spinnerField.addAll(getArray(new String[]{"Q12_1", "Q12_2", "Q12_3", "Q12_4", "Q12_5", "Q12_6"}));
                } else if (Page_No == 4) {
                    spinnerField.addAll(getArray(new String[]{"Q13", "Q14", "Q15", "Q16", "Q17", "Q18", "Q19"}));
                    // Q19_1 is required only while its block is visible, which is when Q19 is "1".
                    if (dt.ui.linearLayout.getRes(R.id.Q19_1_lin).getVisibility() == View.VISIBLE) {
                        editTextField.addAll(getArray(new String[]{"Q19_1"}));
                    }
                } else if (Page_No == 5) {
                    radioButtonField.addAll(getArray(new String[]{"Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507", "Q508"}));
                }
                if (validationAtLastPage.checkFieldValidity(editTextField, spinnerField, spinnerFieldD, radioButtonField, Page_No))
                    validationForMoveToPage[Page_No - 1] = true;
                else {
                    validationForMoveToPage[Page_No - 1] = false;
                    break;
                }
            }
            for (int j = 0; j < totalPages; j++) {
                if (validationForMoveToPage[j]) {
                    isMasterFormValid = true;
                } else {
                    isMasterFormValid = false;
                    break;
                }
            }

        } else isMasterFormValid = false;
        return isMasterFormValid;
    }


    /**
     * Inserts the master, then stamps each in-memory step with the returned RecordId before
     * inserting the steps, so every step row points to the new master.
     */
    public void addMaster() {
        MCheckListMNCHN3 model = dt.mapper.ModelFromUI(new MCheckListMNCHN3());
        setCommonModelValues(model, true);
        // Converts VisitDate to the SQL date format before storing.
        dt.tools.setSqlDate(model, "VisitDate");
        mMasterRecordId = repo.add(model);
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(mMasterRecordId));
            }
            repoSteps.add(visitListArray);
        }
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListMNCHN3ListActivity.class, "");
    }

    /**
     * Overwrites the master row with that RecordId. It then deletes every stored step row for the
     * id and inserts the current list, so edits and swipe removals made in the list are all saved.
     * An empty list leaves the record with no step rows.
     */
    public void updateMaster(String recordId) {
        MCheckListMNCHN3 model = dt.mapper.ModelFromUI(new MCheckListMNCHN3());
        setCommonModelValues(model, false);
        dt.tools.setSqlDate(model, "VisitDate");
        model.setRecordId(Long.parseLong(recordId));
        repo.update(model, "RecordId = ?", new String[]{recordId});

        repoSteps.removeAll("RecordId = " + recordId);
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(recordId));
            }
            repoSteps.add(visitListArray);
        }
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListMNCHN3ListActivity.class, "");
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        // The geo menu item reopens the geography picker.
        if (item.getItemId() == R.id.action_geo) super.inflateGeo(false);

    }

    //Details Area Start--------------------------------------------------------------------------

    public void clearDetails(View view) {
        clearUi();
    }

    /**
     * Runs only when warningMessage finds nothing missing. detailsAddUpdate receives isForUpdate
     * and calls back addDetails or updateDetails; the list is then rebuilt and scrolled to the
     * bottom so the changed row is visible.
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

    private void clearUi() {
        clearDetailsVariable(true);
        detailsPos = -1;
        isForUpdate = false;
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        // The FAB returns to the add icon, matching the reset isForUpdate flag.
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_add);
        dt.activity.clearUiComponent(new int[]{
                R.id.Implementer, R.id.ImplementerDesignationId, R.id.ImplementerComponentId,
                R.id.FollowupBy, R.id.FollowupByDesignationId, R.id.FollowupByComponentId,
                R.id.Issue, R.id.Deadline, R.id.IssueRemarks});
    }

    /**
     * Reads the step fields from the form and converts Deadline to SQLite date format before
     * appending the row to the working list.
     */
    private void addDetailsRecord() {
        MCheckListMNCHN3Steps model = dt.mapper.ModelFromUI(new MCheckListMNCHN3Steps());
        setCommonDetailsValues(model, true);
        model.setDeadline(dt.dateTime.sqliteDateFromString(model.getDeadline()));
        visitListArray.add(model);
        clearUi();
    }

    /**
     * Does nothing unless a row is selected. An mDetailsDataStatus of 1 is raised to 2 before
     * setCommonDetailsValues; any other status is left as it is.
     */
    private void updateDetailsRecord() {
        if (detailsPos > -1) {
            MCheckListMNCHN3Steps model = dt.mapper.ModelFromUI(new MCheckListMNCHN3Steps());
            if (mDetailsDataStatus == 1) mDetailsDataStatus = 2;
            setCommonDetailsValues(model, false);
            model.setDeadline(dt.dateTime.sqliteDateFromString(model.getDeadline()));
            visitListArray.set(detailsPos, model);
            clearUi();
        }
    }

    /**
     * Each check overwrites the message, so the last failing check wins, in the order Issue,
     * Implementer, FollowupBy, Deadline. For example, with Issue and Deadline both empty, only the
     * deadline warning is returned. A spinner value of "0" counts as nothing selected.
     */
    private String warningMessage() {
        String message = "";
        message = TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue)) ? dt.gStr(R.string.step_validation) : message;
        message = dt.ui.spinner.getValue(R.id.Implementer).equals("0") ? dt.gStr(R.string.warning_select_implementer) : message;
        message = dt.ui.spinner.getValue(R.id.FollowupBy).equals("0") ? dt.gStr(R.string.warning_select_who_will_followup) : message;
        message = TextUtils.isEmpty(dt.ui.editText.get(R.id.Deadline)) ? dt.gStr(R.string.warning_select_deadline) : message;
        return message;
    }

    /**
     * Clears every input inside the layout before hiding it, so hidden answers are neither saved
     * nor validated.
     */
    private void DoFinallyGone(int linId) {
        LinearLayout lq = findViewById(linId);
        dt.activity.clearUI(lq, null);
        dt.ui.linearLayout.getRes(linId).setVisibility(View.GONE);
    }
    //Details Area End------------------------------------------------------------------------------------

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow follows the same route as the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back always opens the checklist list screen instead of the default back behaviour, even
        // with unsaved changes.
        call(MCheckListMNCHN3ListActivity.class, "");
    }

    @Override
    protected int onOptionsMenuInflate() {
        // This menu is where the action_geo item handled in onOptionsItemClick comes from.
        return R.menu.main_page_menu;
    }
}
