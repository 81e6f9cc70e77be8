/*
 * Records a three-page supervisory checklist visit: one master record plus a list of follow-up
 * step rows kept in memory until the master is saved. On start the form is either filled from a
 * stored record whose RecordId comes in the intent extra, or prefilled with geography codes from
 * preferences. Step rows are typed into a details form and added to, or replaced in,
 * visitListArray. Tapping a row loads it back into that form and sets detailsPos and isForUpdate
 * until clearUi resets them. On the last page every page is validated, then the master is inserted
 * or updated, the steps are written under its RecordId, and the screen returns to the checklist
 * list.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.cp.cp_3;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_3.MCheckListCP3;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_3.MCheckListCP3Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

public class MCheckListCP3Activity extends BaseActivity<MCheckListCP3> {

    /**
     * repo stores the master row and repoSteps the step rows. The two are linked by the steps'
     * RecordId column.
     */
    Repository<MCheckListCP3> repo = new Repository<>(this, new MCheckListCP3());
    Repository<MCheckListCP3Steps> repoSteps = new Repository<>(this, new MCheckListCP3Steps());
    /**
     * In-memory step rows. Adding, editing and swiping change only this list; the database sees it
     * only when addMaster or updateMaster runs.
     */
    ArrayList<MCheckListCP3Steps> visitListArray = new ArrayList<>();
    StepsManager stepsManager;
    ValidationAtLastPage validationAtLastPage;
    NestedScrollView scrollView;
    /**
     * Empty while entering a new checklist. loadRecord sets it to the stored RecordId, and it is
     * handed to RecordsAddUpdate when saving.
     */
    String mMasterRecordId = "";
    boolean isForUpdate = false;
    /**
     * detailsPos of -1 means no step row is selected for editing. totalPages sizes both the
     * stepper indicators and the validation arrays.
     */
    int detailsPos = -1, totalPages = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcheck_list_cp_3);
        super.register(this,R.string.checklist_sub_title_cp_3);
        dt.ui.textView.set(R.id.checklist_title, dt.gStr(R.string.checklist_title_cp_3));
        dt.stepper.initIndicators(totalPages);
        validationAtLastPage = new ValidationAtLastPage(dt);
        // Keeps the field named MCheckListCP3Steps out of the master repository's handling. Step
        // rows are saved separately through repoSteps.
        repo.addExcludeFields("MCheckListCP3Steps");
        stepsManager = new StepsManager(dt);
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(final String DistrictCode, final String UpazilaCode, final String UnionCode, final String VillageCode) {

            }
        });
        initUI();

        // A non-empty extra is the RecordId of an existing checklist. Without one, stored
        // geography codes are applied only when a district code exists in preferences.
        if (!dt.extra().isEmpty()) {
            loadRecord(dt.extra());
        } else {
            if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode")))
                super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"),
                        dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"),dt.pref.getString("RcNSchoolCode"));
        }
        super.inflateGeo(false);
    }

    private void initUI() {

        scrollView = findViewById(R.id.scrollView);
        // The visitor name and designation come from the logged-in user's preferences. They are
        // disabled so the saved record always carries those values.
        dt.ui.editText.set(R.id.VisitorName, dt.pref.getString("userFullName"));
        dt.ui.editText.set(R.id.VisitorDesignation, dt.pref.getString("userDesignation"));
        dt.activity.disableUI(new int[]{R.id.VisitorName, R.id.VisitorDesignation});
        // Empty codes reset the implementer and follow-up cascades before their spinners are
        // bound.
        stepsManager.setAllCascade("", "", "", "");
        stepsManager.initialSpinnerBinds();
        // loadRecord later replaces the fifth argument with the stored visit date, which shows it
        // is the date the picker displays. A new form therefore opens at today's date.
        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.timePicker(R.id.StartTime, true, "", "", "");
        dt.dateTime.timePicker(R.id.EndTime, true, "", "", "");
        // Q1 to Q12 share the same yes/no/not-applicable choices. configureMasterValidationNew
        // requires every one of them on page 2.
        int[] arr = { R.id.Q1, R.id.Q2, R.id.Q3, R.id.Q4, R.id.Q5, R.id.Q6, R.id.Q7, R.id.Q8, R.id.Q9, R.id.Q10, R.id.Q11, R.id.Q12 };
        for (int item : arr) {
            dt.ui.spinner.bind(item, SpinnerData.yesNoNotSelectNA);
        }
        dt.ui.spinner.bind(R.id.ImplementationStatus, SpinnerData.implementation_Status);
        dt.ui.spinner.enable(R.id.ImplementationStatus,false);
    }

    public void loadRecord(final String recordId) {
        mMasterRecordId = recordId;
        // Switches the save button to the done-all icon, marking that an existing record is being
        // edited.
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);
        MCheckListCP3[] gCheckistBFMS = repo.get("RecordId = '" + recordId + "'", "", MCheckListCP3[].class);
        if (gCheckistBFMS.length > 0) {

            // Common values are read before the generic mapper fills the fields. The two dates are
            // then set again, converted from the stored format into display format, overriding
            // what the mapper wrote.
            getCommonModelValues(gCheckistBFMS[0]);
            dt.mapper.UIFromModel(gCheckistBFMS[0]);

            dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(gCheckistBFMS[0].getVisitDate()), R.string.hint_date);
            dt.ui.editText.set(R.id.ActualImplementationDate, dt.dateTime.fineFormatDateFromString(gCheckistBFMS[0].getActualImplementationDate()));

            //load steps Array
            MCheckListCP3Steps[] modelsArray = repoSteps.get("RecordId = '" + recordId + "'", "", MCheckListCP3Steps[].class);
            visitListArray.clear();
            visitListArray = new ArrayList<>(Arrays.asList(modelsArray));
            loadListView();
            // A non-zero server id means the record has already been synced. The whole form is
            // then disabled and shown read-only.
            if (mServerRecordId != 0) {
                dt.activity.disableUI();
            }
        }
    }

    private void loadListView() {
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray, R.layout.adapter_recycler_style_ck_steps, R.id.deleteRec, 1, R.drawable.ic_action_ben);

        // Swiping removes a row only when its status is 0; any other status returns false and the
        // row stays. After a removal the form is cleared, so detailsPos cannot point at a shifted
        // index.
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int pos) {
                if (visitListArray.get(pos).getStatus() == 0) {
                    visitListArray.remove(pos);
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

        // Clicking a row remembers its index for updateDetailsRecord, loads it into the form and
        // scrolls to the top where the form is.
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object item, int position) {
                detailsPos = position;
                MCheckListCP3Steps model = visitListArray.get(position);
                LoadRecordDetailsToUI(model);
                scrollView.scrollTo(0, 0);
            }
        });
    }

    /**
     * Marks the form as editing an existing row, so the next save replaces that row instead of
     * appending.
     */
    private void LoadRecordDetailsToUI(MCheckListCP3Steps model) {

        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        isForUpdate = true;
        getCommonDetailsValues(model);
        dt.mapper.UIFromModel(model);

        // Designation ids are looked up from the stored implementer and follow-up ids. The spinner
        // selections are set before the cascade so the dependent spinners match the chosen person.
        String implementer = stepsManager.configData.getDesignationId(model.getImplementer());
        String followUpBy = stepsManager.configData.getDesignationId(model.getFollowupBy());
        stepsManager.setSpinnerItem(model.getImplementer(), implementer, model.getFollowupBy(), followUpBy);
        stepsManager.setAllCascade(String.valueOf(model.getImplementer()), implementer, String.valueOf(model.getFollowupBy()), followUpBy);

        // The stored deadline is in SQLite format, as addDetailsRecord writes it, so it is
        // converted back for display.
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.fineFormatDateFromString(model.getDeadline()), R.string.hint_date);
    }

    /**
     * Nothing is saved unless warningMessage returns an empty string. detailsAddUpdate chooses add
     * or update from isForUpdate, then the list is rebound and scrolled to the bottom.
     */
    public void addOrUpdateDetails(View v) {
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
     * Checks run in a fixed order and only the first failure is reported: deadline, then follow-up
     * person, then implementer, then issue text. A spinner value of "0" counts as nothing
     * selected.
     */
    private String warningMessage() {
        String warning = "";
        if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Deadline))) {
            warning = dt.gStr(R.string.warning_select_deadline);
        } else if (dt.ui.spinner.getValue(R.id.FollowupBy).equals("0")) {
            warning = dt.gStr(R.string.warning_select_who_will_followup);
        } else if (dt.ui.spinner.getValue(R.id.Implementer).equals("0")) {
            warning = dt.gStr(R.string.warning_select_implementer);
        } else if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue))) {
            warning = dt.gStr(R.string.step_validation);
        }
        return warning;
    }

    /**
     * Builds a new step from the form. The deadline is stored in SQLite date format, then the form
     * is cleared for the next entry.
     */
    private void addDetailsRecord() {
        MCheckListCP3Steps model = dt.mapper.ModelFromUI(new MCheckListCP3Steps());
        setCommonDetailsValues(model, true);
        model.setDeadline(dt.dateTime.sqliteDateFromString(model.getDeadline()));
        visitListArray.add(model);
        clearUi();
    }

    private void updateDetailsRecord() {
        // Runs only while a row is selected. With detailsPos at -1 the call does nothing.
        if (detailsPos > -1) {
            MCheckListCP3Steps model = dt.mapper.ModelFromUI(new MCheckListCP3Steps());

            // A row loaded with status 1 is raised to 2 before the common details values are set.
            // Status 0 rows keep their status, which is what lets them still be swiped away.
            if (mDetailsDataStatus == 1) mDetailsDataStatus = 2;
            setCommonDetailsValues(model, false);
            model.setDeadline(dt.dateTime.sqliteDateFromString(model.getDeadline()));

            // Replaces the row at the selected index, so its position in the list is kept.
            visitListArray.set(detailsPos, model);
            clearUi();
        }
    }

    /**
     * Resets the selection to -1 and isForUpdate to false, so the next details save appends a new
     * row. It also restores the add icon and empties every step field, including Issue, which
     * addOrUpdateMaster checks.
     */
    private void clearUi() {
        clearDetailsVariable(true);
        detailsPos = -1;
        isForUpdate = false;
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_add);
        dt.activity.clearUiComponent(new int[]{
                R.id.Implementer, R.id.ImplementerDesignationId, R.id.ImplementerComponentId,
                R.id.FollowupBy, R.id.FollowupByDesignationId, R.id.FollowupByComponentId,
                R.id.Issue,R.id.Deadline,R.id.IssueRemarks
        });
    }

    public void clearDetails(View view) {
        clearUi();
    }

    /**
     * Before the last page this only moves the stepper forward. Saving happens only from the final
     * page.
     */
    public void addOrUpdateMaster(View view) {
        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {

            if (configureMasterValidationNew(dt.stepper.getCurrentPageNo())) {
                // A non-empty Issue field means a step was typed but never added to the list.
                // Saving is blocked with step_alert until it is added or cleared.
                if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim())) {
                    RecordsAddUpdate(mMasterRecordId, new RecordOperation() {
                        @Override
                        public void AddRecord() {
                            addMaster();
                        }

                        @Override
                        public void UpdateRecord(final long recordId) {
                            // On the update path a confirmation is shown first. Confirming runs
                            // updateMaster; cancelling returns to the list without saving.
                            mMasterRecordId = String.valueOf(recordId);
                            dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {
                                    if (!isCancel) updateMaster(String.valueOf(recordId));
                                    else call(MCheckListCP3ListActivity.class, "");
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

    private void configureMasterValidation(int step) {
        if (step == 1) {
            dt.validation.setEditTextIsNotEmpty(
                    new String[]{"VisitDate", "VisitorName", "VisitorDesignation", "StartTime",
                            "SessionTitle", "HouseName", "HouseCode", "HouseID"},
                    new String[]{dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data)});
        } else if (step == 2) {
            dt.validation.setEditTextIsNotEmpty(
                    new String[]{"Q13_1","Q13_2","Q13_3"},
                    new String[]{dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data)});
            dt.validation.setSpinnerIsNotEmpty(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5", "Q6", "Q7", "Q8", "Q9", "Q10", "Q11", "Q12"});
        }

    }

    /**
     * Returns false unless called for the last page. It then checks pages 1 to totalPages in turn;
     * page 3 has no listed fields. The first invalid page stops the loop. For example, if page 2
     * fails, valid[1] becomes false, the loop breaks, and the second loop reaches index 1 and
     * returns false. The result is true only when all entries stay true.
     */
    private boolean configureMasterValidationNew(int step) {
        boolean isAddNotUpdate = false;
        boolean[] valid = new boolean[totalPages];
        for (int i = 0; i < totalPages; i++) {
            valid[i] = true;
        }
        if (step == totalPages) {
            for (int i = 1; i <= totalPages; i++) {
                ArrayList<String> spinnerIds = new ArrayList<>();
                ArrayList<String> editTextIds = new ArrayList<>();
                ArrayList<String> relevant = new ArrayList<>();
                ArrayList<String> unique = new ArrayList<>();
                if (i == 1) {
                    editTextIds.addAll(getArray(new String[]{"VisitDate", "VisitorName", "VisitorDesignation", "StartTime", "SessionTitle", "HomeName", "HomeNo", "HouseID"}));

                } else if (i == 2) {
                    editTextIds.addAll(getArray(new String[]{"Q13_1","Q13_2","Q13_3"}));
                    spinnerIds.addAll(getArray(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5", "Q6", "Q7", "Q8", "Q9", "Q10", "Q11", "Q12"}));
                }

                // relevant and unique are passed empty for every page. The page number i is passed
                // along with the field lists.
                if (!validationAtLastPage.checkFieldValidity(editTextIds, spinnerIds, relevant,  unique, i)) {
                    valid[i - 1] = false;
                    break;
                } else {
                    valid[i - 1] = true;
                }
            }
            for (int i = 0; i < totalPages; i++) {
                if (!valid[i]) {
                    isAddNotUpdate = false;
                    break;
                } else {
                    isAddNotUpdate = true;
                }
            }
        }
        return isAddNotUpdate;
    }

    /**
     * repo.add returns the new master id as a string. It is parsed to a long and written into each
     * step before the batch insert, so the steps join to this master.
     */
    public void addMaster() {
        MCheckListCP3 model = dt.mapper.ModelFromUI(new MCheckListCP3());
        setCommonModelValues(model, true);
        // VisitDate is converted to SQL date format before storing, matching the conversion
        // loadRecord reverses.
        dt.tools.setSqlDate(model, new String[]{"VisitDate"});
        mMasterRecordId = repo.add(model);
        //add child
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(mMasterRecordId));
            }
            repoSteps.add(visitListArray);
        }
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListCP3ListActivity.class, "");
    }

    public void updateMaster(final String recordId) {
        MCheckListCP3 model = dt.mapper.ModelFromUI(new MCheckListCP3());
        setCommonModelValues(model, false);
        dt.tools.setSqlDate(model, new String[]{"VisitDate"});
        model.setRecordId(Long.parseLong(recordId));
        repo.update(model, "RecordId = ?", new String[]{recordId});
        //update child
        repoSteps.removeAll("RecordId = " + recordId);
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(recordId));
            }
            repoSteps.add(visitListArray);
        }
        // The form is cleared, then the checklist list activity is opened.
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListCP3ListActivity.class, "");
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.main_page_menu;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        // The geography panel can be reopened from the menu at any time.
        if (item.getItemId() == R.id.action_geo) {
            super.inflateGeo(false);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Back always returns to the checklist list without saving, so unsaved master fields and
     * in-memory steps are dropped.
     */
    @Override
    public void onBackPressed() {
        call(MCheckListCP3ListActivity.class, "");
    }
}
