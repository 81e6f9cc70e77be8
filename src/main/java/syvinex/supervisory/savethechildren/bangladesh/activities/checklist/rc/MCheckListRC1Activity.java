/*
 * Collects or edits one RC-1 checklist visit as a seven-page stepper form of visit fields and
 * yes/no spinner questions, along with an in-memory list of follow-up steps (issue, implementer,
 * follow-up person, deadline). onCreate binds all widgets in initUI before loadRecord maps a
 * stored record into them, so spinners already have their items when values arrive. Steps are
 * added, edited or swiped away in visitListArray, with detailsPos and isForUpdate tracking which
 * row the step form is editing. On the last page, once every page validates, the master row is
 * written through repo and the whole step list is written through repoSteps under the master's
 * RecordId, then control returns to MCheckListRC1ListActivity.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.rc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.core.widget.NestedScrollView;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.ItemList;
import base.library.droidTool.dtlib.SweetAlert;
import base.library.droidTool.dtlib.Ux;

import java.util.ArrayList;
import java.util.Arrays;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_rc_1.MCheckListRC1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_rc_1.MCheckListRC1Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

public class MCheckListRC1Activity extends BaseActivity<MCheckListRC1> {
    /**
     * Master table access; the step child rows go through repoSteps and are linked by RecordId.
     */
    Repository<MCheckListRC1> repo = new Repository<>(this, new MCheckListRC1());
    Repository<MCheckListRC1Steps> repoSteps = new Repository<>(this, new MCheckListRC1Steps());
    /**
     * Working copy of the step rows; it is only written to the database when the master is added
     * or updated.
     */
    ArrayList<MCheckListRC1Steps> visitListArray = new ArrayList<>();
    StepsManager stepsManager;
    /**
     * Empty while creating a new checklist; loadRecord sets it to the opened record's id, and
     * RecordsAddUpdate uses it to choose between adding and updating.
     */
    String mMasterRecordId = "";
    boolean isForUpdate = false;
    /**
     * Index in visitListArray of the step being edited, or -1 when the step form is for a new row.
     */
    int detailsPos = -1;
    NestedScrollView scrollView;
    /**
     * Drives the stepper indicators and the validation arrays; the last page is page 7.
     */
    int totalPages = 7;
    ValidationAtLastPage validationAtLastPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcheck_list_rc1);
        super.register(this, R.string.checklist_sub_title_rc_1);

        // A non-empty extra is taken as the RecordId of an existing checklist to edit; otherwise
        // the geo selectors are prefilled from the last saved
        // DistrictCode/UpazilaCode/UnionCode/VillageCode/RcNSchoolCode preferences, if a district
        // was saved.
        dt.ui.textView.set(R.id.checklist_title, dt.gStr(R.string.checklist_title_rc_1));
        dt.stepper.initIndicators(totalPages);
        validationAtLastPage = new ValidationAtLastPage(dt);
        // The step list is persisted separately through repoSteps, so that field is excluded from
        // the master row's columns.
        repo.addExcludeFields("MCheckListRC1Steps");
        stepsManager = new StepsManager(dt);
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String DistrictCode, String UpazilaCode, String UnionCode, String VillageCode) {

            }
        });
        initUI();
        if (!dt.extra().isEmpty())
            loadRecord(dt.extra());
        else {
            if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode")))
                super.setGeoValue(
                        dt.pref.getString("DistrictCode"),
                        dt.pref.getString("UpazilaCode"),
                        dt.pref.getString("UnionCode"),
                        dt.pref.getString("VillageCode"),
                        dt.pref.getString("RcNSchoolCode"));
        }
        super.inflateGeo(false);
    }

    private void initUI() {
        scrollView = findViewById(R.id.scrollView);
        // Resets the implementer/follow-up cascades to empty before the step form is first used.
        stepsManager.setAllCascade("", "", "", "");
        stepsManager.initialSpinnerBinds();
        // Visitor name and designation come from the logged-in user's preferences and are made
        // read-only.
        dt.ui.editText.set(R.id.VisitorName, dt.pref.getString("userFullName"));
        dt.ui.editText.set(R.id.VisitorDesignation, dt.pref.getString("userDesignation"));
        dt.activity.disableUI(new int[]{R.id.VisitorName, R.id.VisitorDesignation});
        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.timePicker(R.id.StartTime, true, "", "", "");
        dt.dateTime.timePicker(R.id.EndTime, true, "", "", "");
        // ImplementationStatus is bound but disabled, so the user cannot change it on this screen.
        dt.ui.spinner.bind(R.id.ImplementationStatus, SpinnerData.implementation_Status);
        dt.ui.spinner.enable(R.id.ImplementationStatus, false);


        // Binds the yes/no spinners Q1..Q31, except that question 10 expands into Q10_1..Q10_11,
        // giving 9 + 11 + 21 = 41 spinners; each ID is resolved by name at runtime, so a missing
        // layout ID resolves to 0.
        for (int i = 1; i <= 31; i++) {
            if (i == 10) {
                for (int j = 1; j <= 11; j++) {
                    String spinnerId = "Q" + i + "_" + j;
                    int spinnerResourceId = dt.c.getResources().getIdentifier(spinnerId, "id", getPackageName());
                    // The change listener is attached before the items are bound, so the
                    // remark-field rule also applies to the initial selection if bind fires a
                    // change event.
                    onChangeOfSpinner(spinnerId);
                    dt.ui.spinner.bind(spinnerResourceId, SpinnerData.yesNoNotSelect);

                }
            } else {
                String spinnerId = "Q" + i;
                int spinnerResourceId = dt.c.getResources().getIdentifier(spinnerId, "id", getPackageName());
                onChangeOfSpinner(spinnerId);
                dt.ui.spinner.bind(spinnerResourceId, SpinnerData.yesNoNotSelect);

            }

        }
    }

    //Set Data for Modify
    public void loadRecord(String mRecordId) {
        this.mMasterRecordId = mRecordId;
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);
        // Loads the master row by RecordId; when nothing matches, the form stays empty and no
        // steps are loaded.
        MCheckListRC1[] records = repo.get("RecordId = '" + mRecordId + "'", "", MCheckListRC1[].class);

        if (records.length > 0) {
            // Base-class common values (status and server ID) are read before the model is mapped
            // into the widgets.
            getCommonModelValues(records[0]);
            dt.mapper.UIFromModel(records[0]);

            // Re-creates the VisitDate picker so it shows the stored date in display format rather
            // than today's date.
            dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(records[0].getVisitDate()), R.string.hint_date);
            dt.ui.editText.set(R.id.ActualImplementationDate, dt.dateTime.fineFormatDateFromString(records[0].getActualImplementationDate()));
            // Step rows share the master's RecordId; the list array is replaced with them and the
            // list view is rebuilt.
            MCheckListRC1Steps[] recordsDetails = repoSteps.get("RecordId = '" + mRecordId + "'", "", MCheckListRC1Steps[].class);
            visitListArray.clear();
            visitListArray = new ArrayList<>(Arrays.asList(recordsDetails));
            loadListView();
            // A record that already has a server ID is shown read-only by disabling the whole UI.
            if (mServerRecordId != 0) {
                dt.activity.disableUI();
            }
        }
    }

    private void loadListView() {
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray, R.layout.adapter_recycler_style_ck_steps, R.id.deleteRec, 1, R.drawable.ic_action_ben);
        // A swipe deletes a step only while its status is 0; returning false for other rows leaves
        // them in place. Deleting also resets the step form, because detailsPos may have pointed
        // at the removed row.
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                MCheckListRC1Steps obj = visitListArray.get(position);
                if (obj.getStatus() == 0) {
                    visitListArray.remove(position);
                    dt.ui.listView.itemList.adapter.setItems(visitListArray);
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
                    clearUi();
                    return true;
                } else
                    return false;
            }
        });
        // A tap loads that step into the form for editing and scrolls up to it; the next save then
        // replaces the row at detailsPos.
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object obj, int position) {
                detailsPos = position;
                MCheckListRC1Steps record = visitListArray.get(position);
                LoadRecordDetailsToUI(record);
                scrollView.scrollTo(0, 0);
            }
        });
    }

    //Set Data for Modify
    private void LoadRecordDetailsToUI(MCheckListRC1Steps record) {
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        // Marks the next addOrUpdateDetails as an update of the row at detailsPos instead of an
        // append.
        isForUpdate = true;
        getCommonDetailsValues(record);
        dt.mapper.UIFromModel(record);

        // The designation IDs are looked up from the saved implementer and follow-up person so
        // that both cascades can be restored to the person, designation and component that were
        // saved.
        String Idd = stepsManager.configData.getDesignationId(record.getImplementer());
        String Idq = stepsManager.configData.getDesignationId(record.getFollowupBy());

        stepsManager.setSpinnerItem(record.getImplementer(), Idd, record.getFollowupBy(), Idq);
        stepsManager.setAllCascade(String.valueOf(record.getImplementer()), Idd, String.valueOf(record.getFollowupBy()), Idq);

        // Re-creates the Deadline picker with the row's stored deadline converted to display
        // format.
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.fineFormatDateFromString(record.getDeadline()), R.string.hint_date);


    }

    public void addOrUpdateDetails(View v) {
        // Steps are only added or updated when warningMessage returns an empty string; otherwise
        // its single message is shown.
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

            // The list is rebuilt after either operation, and the view scrolls to the bottom,
            // where the list is.
            loadListView();
            scrollView.scrollTo(0, scrollView.getBottom());
        } else
            dt.alert.showWarningWithOneButton(warningMessage());
    }

    // Later checks take precedence over earlier ones
    private String warningMessage() {
        String msg = "";
        // Each failing check overwrites msg, so only the last failure is reported; for example, an
        // empty Issue and an empty Deadline together give only the deadline warning.
        if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue)))
            msg = dt.gStr(R.string.step_validation);
        // The value "0" is the unselected placeholder of these spinners.
        if (dt.ui.spinner.getValue(R.id.Implementer).equals("0"))
            msg = dt.gStr(R.string.warning_select_implementer);
        if (dt.ui.spinner.getValue(R.id.FollowupBy).equals("0"))
            msg = dt.gStr(R.string.warning_select_who_will_followup);
        if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Deadline)))
            msg = dt.gStr(R.string.warning_select_deadline);
        return msg;
    }


    private void addDetailsRecord() {
        MCheckListRC1Steps record = dt.mapper.ModelFromUI(new MCheckListRC1Steps());
        setCommonDetailsValues(record, true);
        // Deadline is kept in the list in SQLite date format, matching what repoSteps stores;
        // LoadRecordDetailsToUI converts it back for display.
        record.setDeadline(dt.dateTime.sqliteDateFromString(record.getDeadline()));
        visitListArray.add(record);
        clearUi();
    }


    private void updateDetailsRecord() {
        if (detailsPos > -1) {
            MCheckListRC1Steps record = dt.mapper.ModelFromUI(new MCheckListRC1Steps());
            // Status 1 is moved to 2 before the common details values are applied to the rebuilt
            // row; other statuses are left unchanged.
            if (mDetailsDataStatus == 1) {
                mDetailsDataStatus = 2;
            }
            setCommonDetailsValues(record, false);
            record.setDeadline(dt.dateTime.sqliteDateFromString(record.getDeadline()));
            // The row is rebuilt from the form rather than edited in place, so any field not in
            // the form is taken from the common details values only.
            visitListArray.set(detailsPos, record);
            clearUi();
        }
    }

    //Clear views
    private void clearUi() {
        // Returns the step form to "add" mode: no selected row, add icon, and all step fields
        // cleared.
        clearDetailsVariable(true);
        detailsPos = -1;
        isForUpdate = false;
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_add);
        dt.activity.clearUiComponent(new int[]{R.id.Implementer, R.id.ImplementerDesignationId, R.id.ImplementerComponentId, R.id.FollowupBy, R.id.FollowupByDesignationId, R.id.FollowupByComponentId, R.id.Issue, R.id.Deadline, R.id.IssueRemarks});
    }

    public void clearDetails(View v) {
        clearUi();
    }


    public void addOrUpdateMaster(View v) {

        // Save only works on the last page; on earlier pages the button hands off to
        // dt.stepper.IndicatorOperation(false) and scrolls back to the top.
        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {
            if (configureMasterValidationNew(dt.stepper.getCurrentPageNo())) {
                // A non-empty Issue means a step was typed but not added to the list, so saving is
                // blocked with step_alert until it is added or cleared.
                if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim()))
                    RecordsAddUpdate(mMasterRecordId, new RecordOperation() {
                        @Override
                        public void AddRecord() {
                            addMaster();
                        }

                        // Updating an existing record first asks for confirmation; cancelling
                        // leaves without saving and returns to the list screen.
                        @Override
                        public void UpdateRecord(long recordId) {
                            mMasterRecordId = String.valueOf(recordId);
                            dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {

                                    if (!isCancel) {
                                        updateMaster(String.valueOf(recordId));
                                    } else
                                        call(MCheckListRC1ListActivity.class, "");

                                }
                            });
                        }
                    });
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
     * Registers the required fields of one page with dt.validation for step_no 1 to 6; other
     * values register nothing.
     */
    private void configureMasterValidation(int step_no) {
        if (step_no == 1)
            dt.validation.setEditTextIsNotEmpty(new String[]{"VisitDate", "VisitorName", "VisitorDesignation", "StartTime"}, new String[]{dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data)});
        else if (step_no == 2)
            dt.validation.setSpinnerIsNotEmpty(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5", "Q6", "Q7", "Q8", "Q9"});
        else if (step_no == 3)
            dt.validation.setSpinnerIsNotEmpty(new String[]{"Q10_1", "Q10_2", "Q10_3", "Q10_4", "Q10_5", "Q10_6", "Q10_7", "Q10_8", "Q10_9", "Q10_10", "Q10_11"});
        else if (step_no == 4)
            dt.validation.setSpinnerIsNotEmpty(new String[]{"Q11", "Q12", "Q13", "Q14", "Q15", "Q16", "Q17", "Q18", "Q19", "20", "21"});
        else if (step_no == 5)
            dt.validation.setSpinnerIsNotEmpty(new String[]{"Q22", "Q23", "Q24", "Q25", "Q26", "Q27", "Q28", "Q29", "31"});
        else if (step_no == 6)
            dt.validation.setRadioGroupIsNotEmpty(new String[]{"Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507", "Q508"});

    }

    /**
     * Returns true only when called on the last page and every page from 1 to 7 passes
     * checkFieldValidity; page 7 is checked with empty ID lists.
     */
    private boolean configureMasterValidationNew(int currentPageNo) {
        boolean passTheCriteria = false;
        boolean[] passAllValidation = new boolean[totalPages];
        for (int index = 0; index < totalPages; index++) {
            passAllValidation[index] = true;
        }
        if (currentPageNo == totalPages) {
            // Stops at the first page that fails; for example, if page 3 fails, index 2 is set to
            // false and the loop below returns false at that index.
            for (int selectedPageNo = 1; selectedPageNo <= totalPages; selectedPageNo++) {
                ArrayList<String> spinnerId = new ArrayList<>();
                ArrayList<String> editTextId = new ArrayList<>();
                ArrayList<String> radioGroupId = new ArrayList<>();
                ArrayList<String> autoCompleteId = new ArrayList<>();
                if (selectedPageNo == 1) {
                    editTextId.addAll(getArray(new String[]{"VisitDate", "VisitorName", "VisitorDesignation", "StartTime"}));
                } else if (selectedPageNo == 2) {
                    spinnerId.addAll(getArray(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5", "Q6", "Q7", "Q8", "Q9"}));
                } else if (selectedPageNo == 3) {
                    spinnerId.addAll(getArray(new String[]{"Q10_1", "Q10_2", "Q10_3", "Q10_4", "Q10_5", "Q10_6", "Q10_7", "Q10_8", "Q10_9", "Q10_10", "Q10_11"}));
                } else if (selectedPageNo == 4) {
                    spinnerId.addAll(getArray(new String[]{"Q11", "Q12", "Q13", "Q14", "Q15", "Q16", "Q17", "Q18", "Q19", "Q20", "Q21"}));
                } else if (selectedPageNo == 5) {
                    spinnerId.addAll(getArray(new String[]{"Q22", "Q23", "Q24", "Q25", "Q26", "Q27", "Q28", "Q29", "Q31"}));
                } else if (selectedPageNo == 6) {
                    radioGroupId.addAll(getArray(new String[]{ "Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507", "Q508"}));
                }
                if (!validationAtLastPage.checkFieldValidity(editTextId, spinnerId, autoCompleteId, radioGroupId, selectedPageNo)) {
                    passAllValidation[selectedPageNo - 1] = false;
                    break;
                } else {
                    passAllValidation[selectedPageNo - 1] = true;
                }
            }
            // Every index starts as true, so pages after the break do not cause failure; the
            // result depends on the page that broke the loop.
            for (int index = 0; index < totalPages; index++) {
                if (passAllValidation[index]) {
                    passTheCriteria = true;
                } else {
                    return false;
                }
            }

        } else
            return false;
        return passTheCriteria;
    }

    public void addMaster() {
        MCheckListRC1 record = dt.mapper.ModelFromUI(new MCheckListRC1());
        setCommonModelValues(record, true);
        dt.tools.setSqlDate(record, "VisitDate");
        // repo.add returns the new master RecordId as a string; it is parsed into every step row
        // so the children link to this master, and parsing throws NumberFormatException if it is
        // not numeric.
        mMasterRecordId = repo.add(record);
        if (visitListArray.size() > 0) {
            for (int index = 0; index < visitListArray.size(); index++) {
                visitListArray.get(index).setRecordId(Long.parseLong(mMasterRecordId));
            }
            repoSteps.add(visitListArray);
        }
        dt.activity.call(MCheckListRC1ListActivity.class, "");
    }

    /**
     * Called after the user confirms; mRecordId is the existing master RecordId.
     */
    public void updateMaster(String mRecordId) {
        MCheckListRC1 record = dt.mapper.ModelFromUI(new MCheckListRC1());
        setCommonModelValues(record, false);
        dt.tools.setSqlDate(record, "VisitDate");
        record.setRecordId(Long.parseLong(mRecordId));
        repo.update(record, "RecordId = ?", new String[]{mRecordId});
        // Steps are replaced rather than merged: all stored rows for this master are deleted, then
        // the current list is inserted, so swiped-away rows disappear from the database and edited
        // rows are rewritten.
        repoSteps.removeAll("RecordId = " + mRecordId);

        if (visitListArray.size() > 0) {
            for (int index = 0; index < visitListArray.size(); index++) {
                visitListArray.get(index).setRecordId(Long.parseLong(mRecordId));
            }
            repoSteps.add(visitListArray);
        }
        dt.activity.call(MCheckListRC1ListActivity.class, "");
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
     * Back always opens the list activity instead of only finishing this screen, and any unsaved
     * input is dropped.
     */
    @Override
    public void onBackPressed() {
        call(MCheckListRC1ListActivity.class, "");
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.main_page_menu;
    }

    // Enables the question's "_Rem1" remark field on "1" and clears and disables it on "2"
    private void onChangeOfSpinner(String resourceName) {
        final int spinnerId;
        spinnerId = dt.c.getResources().getIdentifier(resourceName, "id", getPackageName());

        final int edittextId;
        edittextId = dt.c.getResources().getIdentifier(resourceName + "_Rem1", "id", getPackageName());

        dt.ui.spinner.onChange(spinnerId, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int position, long id) {
                // Only spinners whose names contain Q10_, Q16 or Q17 control a remark field; other
                // values, such as the unselected placeholder, leave the remark field as it is.
                if (dt.ui.spinner.getValue(spinnerId).equals("1")) {
                    if (resourceName.contains("Q10_") || resourceName.contains("Q16") || resourceName.contains("Q17")) {
                        dt.ui.editText.enable(edittextId, true);
                    }
                } else if (dt.ui.spinner.getValue(spinnerId).equals("2")) {
                    if (resourceName.contains("Q10_") || resourceName.contains("Q16") || resourceName.contains("Q17")) {
                        dt.ui.editText.clear(edittextId);
                        dt.ui.editText.enable(edittextId, false);
                    }
                }
            }
        });
    }

}
