/*
 * An Android screen for filling in a five-page MNCHN-1 supervisory checklist with a list of
 * follow-up step records, and saving both to a local database. onCreate sets up the stepper, the
 * last-page validator and the steps manager, then initUI binds spinners, date pickers and the
 * Q6/Q12 checklists. If an extra record id is passed, loadRecord fills the form and the step list
 * from the repositories; otherwise geo values come from preferences. Steps live only in
 * visitListArray while they are added, edited or swiped away through the details form. They are
 * written to the database when the master is saved on the last page, after the master row, using
 * the master's RecordId.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.mnchn_1;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.CheckList;
import base.library.droidTool.dtlib.ItemList;
import base.library.droidTool.dtlib.SweetAlert;
import base.library.droidTool.dtlib.Ux;

import java.util.ArrayList;
import java.util.Arrays;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_1.MCheckListMNCHN1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_1.MCheckListMNCHN1Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

public class MChecklistMNCHN1Activity extends BaseActivity<MCheckListMNCHN1> {

    NestedScrollView scrollView;
    /**
     * Master-row repository; onCreate tells it to exclude the field named MCheckListMNCHN1Steps,
     * and the steps are stored separately through repoSteps.
     */
    Repository<MCheckListMNCHN1> repo = new Repository<>(this, new MCheckListMNCHN1());
    Repository<MCheckListMNCHN1Steps> repoSteps = new Repository<>(this, new MCheckListMNCHN1Steps());
    /**
     * In-memory step records shown in mRecyclerView; list positions here are the same positions
     * stored in detailsPos, and nothing in it is persisted until addMaster or updateMaster runs.
     */
    ArrayList<MCheckListMNCHN1Steps> visitListArray = new ArrayList<>();
    /**
     * Empty for a new checklist; loadRecord sets it to the passed id and addMaster to the id
     * returned by the insert; it is handed to RecordsAddUpdate when saving.
     */
    String mMasterRecordId = "";
    /**
     * Details-form mode: isForUpdate and detailsPos are set together when a row is clicked and
     * reset together by clearUi, where -1 means no row is selected.
     */
    boolean isForUpdate = false;
    int detailsPos = -1;
    /**
     * Passed to the mapper in both directions so the Q6 and Q12 checklist answers are read into
     * and written from the master model.
     */
    CheckList[] checkLists;
    CheckList Q6, Q12;
    StepsManager stepsManager;
    ValidationAtLastPage validationAtLastPage;
    /**
     * Used for the stepper indicators and for the page loop in configureMasterValidationNew; page
     * 5 adds no field lists there.
     */
    int totalPages = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mchecklist_mnchn_1);
        super.register(this, R.string.checklist_sub_title_mnchn_1);
        dt.ui.textView.set(R.id.checklist_title, dt.gStr(R.string.checklist_title_mnchn_1));
        dt.stepper.initIndicators(totalPages);
        validationAtLastPage = new ValidationAtLastPage(dt);

        repo.addExcludeFields("MCheckListMNCHN1Steps");
        stepsManager = new StepsManager(dt);
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String district_code, String upz_code, String union_or_ward_code, String villageCode) {
            }
        });

        initUI();

        // A non-empty extra is a RecordId to edit; otherwise the geo fields are prefilled from
        // saved preferences, but only when a district code is stored.
        if (!dt.extra().isEmpty()) {
            loadRecord(dt.extra());
        } else {
            if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
                super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));
            }
        }
        // Runs after either branch so the geo section reflects the loaded record or the preferred
        // values.
        super.inflateGeo(false);
    }

    private void initUI() {
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        // Visitor name and designation come from the signed-in user's preferences and are then
        // disabled so they cannot be edited on the form.
        dt.ui.editText.set(R.id.VisitorName, dt.pref.getString("userFullName"));
        dt.ui.editText.set(R.id.VisitorDesignation, dt.pref.getString("userDesignation"));
        dt.activity.disableUI(new int[]{R.id.VisitorName, R.id.VisitorDesignation});

        // Clears the implementer/follow-up cascade with empty ids before its spinners are bound.
        stepsManager.setAllCascade("", "", "", "");
        stepsManager.initialSpinnerBinds();

        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.LMPDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.timePicker(R.id.VisitTime, true, "", "", "");

        dt.ui.spinner.bind(R.id.Q14, SpinnerData.mc_mnchn_q_14);

        // Yes/No/NA questions; Q6 and Q12 are checklists, Q14 has its own options and Q21 uses a
        // list without NA.
        for (int id : new Integer[]{R.id.Q1, R.id.Q2, R.id.Q3, R.id.Q4, R.id.Q5, R.id.Q7, R.id.Q8, R.id.Q9, R.id.Q10, R.id.Q11, R.id.Q13, R.id.Q15, R.id.Q16, R.id.Q17, R.id.Q18}) {
            dt.ui.spinner.bind(id, SpinnerData.yesNoNotSelectNA);
        }

        dt.ui.spinner.bind(R.id.ImplementationStatus, SpinnerData.implementation_Status);
        dt.ui.spinner.enable(R.id.ImplementationStatus, false);

        dt.ui.spinner.bind(R.id.Q21, SpinnerData.yesNoNotSelect);
        // A Q21 value of "1" shows the remark block; any other value goes through DoFinallyGone,
        // which also empties the remark so a hidden answer is not saved. Page 3 validation asks
        // for Q21_Rem1 only while this block is visible.
        dt.ui.spinner.onChange(R.id.Q21, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> adapterView, View view, int position, long id) {
                if (dt.ui.spinner.getValue(R.id.Q21).equals("1")) {
                    findViewById(R.id.Q21_1_lin).setVisibility(View.VISIBLE);
                } else {
                    DoFinallyGone(R.id.Q21_1_lin);
                }
            }
        });

        Q6 = dt.ui.listView.checkList.set("Q6", ChecklistData.getMNCHN1checklistQ6());
        Q6.setRecyclerView("Q6", (RecyclerView) findViewById(R.id.Q6), 2);
        Q12 = dt.ui.listView.checkList.set("Q12", ChecklistData.getMNCHN1checklistQ12());
        Q12.setRecyclerView("Q12", (RecyclerView) findViewById(R.id.Q12), 2);

        // Must exist before loadRecord maps a saved record onto the form, which is why onCreate
        // calls initUI first.
        checkLists = new CheckList[]{Q6, Q12};
        // Attaches the list and its listeners with the still-empty step list so the no-data
        // message shows.
        loadListView();
    }

    public void loadRecord(String mobileId) {
        this.mMasterRecordId = mobileId;
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);

        // Only the first match is used; if none is found the form stays blank, although
        // mMasterRecordId already holds the id.
        MCheckListMNCHN1[] checkListArray = repo.get("RecordId = '" + mobileId + "'", "", MCheckListMNCHN1[].class);
        if (checkListArray.length > 0) {
            getCommonModelValues(checkListArray[0]);
            dt.mapper.UIFromModel(checkListArray[0], checkLists);
            // The VisitDate picker is rebuilt with the stored date, formatted for display.
            dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(checkListArray[0].getVisitDate()), R.string.hint_date);
            dt.ui.editText.set(R.id.ActualImplementationDate, dt.dateTime.fineFormatDateFromString(checkListArray[0].getActualImplementationDate()));

            MCheckListMNCHN1Steps[] visitArrays = repoSteps.get("RecordId = '" + mobileId + "'", "", MCheckListMNCHN1Steps[].class);
            // The list is replaced by the saved steps of this master, then rebound.
            visitListArray.clear();
            visitListArray = new ArrayList<>(Arrays.asList(visitArrays));
            loadListView();
            // A record with a non-zero server id is shown read-only.
            if (mServerRecordId != 0) {
                dt.activity.disableUI();
            }
        }
    }

    private void loadListView() {
        // Rebinds the adapter each time; addOrUpdateDetails calls this after every details save.
        dt.ui.listView.itemList.showHideNoRecordMessage(MChecklistMNCHN1Activity.this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray, R.layout.adapter_recycler_style_ck_steps, R.id.deleteRec, 1, R.drawable.ic_action_ben);
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                // Only rows with status 0 can be swiped away, and only from memory; the form is
                // cleared because positions shift and detailsPos could otherwise point at a
                // different row. Returning false leaves other rows in place.
                if (visitListArray.get(position).getStatus() == 0) {
                    visitListArray.remove(position);
                    dt.ui.listView.itemList.adapter.setItems(visitListArray);
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
                    clearUi();
                    return true;
                }
                return false;
            }
        });
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object o, int position) {
                // Remembers the clicked position for updateDetailsRecord, loads the row into the
                // details form and scrolls up to it.
                detailsPos = position;
                MCheckListMNCHN1Steps model = visitListArray.get(position);
                LoadRecordDetailsToUI(model);
                scrollView.scrollTo(0, 0);
            }
        });
    }

    private void LoadRecordDetailsToUI(MCheckListMNCHN1Steps model) {
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        isForUpdate = true;
        getCommonDetailsValues(model);
        dt.mapper.UIFromModel(model);
        // Designation ids are looked up from the saved implementer and follow-up ids, then the
        // spinners and the cascade are set so the dependent spinners show the saved choice.
        String ImplementerDesignationId = stepsManager.configData.getDesignationId(model.getImplementer());
        String FollowupByDesignationId = stepsManager.configData.getDesignationId(model.getFollowupBy());
        stepsManager.setSpinnerItem(model.getImplementer(), ImplementerDesignationId, model.getFollowupBy(), FollowupByDesignationId);
        stepsManager.setAllCascade(String.valueOf(model.getImplementer()), ImplementerDesignationId, String.valueOf(model.getFollowupBy()), FollowupByDesignationId);
        // Rebuilds the Deadline picker with the stored deadline.
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.fineFormatDateFromString(model.getDeadline()), R.string.hint_date);
    }

    //Check list steps
    public void addOrUpdateMaster(View view) {
        // Before the last page a tap goes to the stepper with false and scrolls up; on the last
        // page every page is validated first.
        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {

            if (configureMasterValidationNew(dt.stepper.getCurrentPageNo())) {
                // A step typed into the Issue field but not yet added to the list blocks the save
                // with step_alert.
                if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim())) {

                    // The base-class helper receives the current master id and calls back
                    // AddRecord or UpdateRecord; the update branch asks for confirmation, and
                    // cancelling returns to the list activity without saving.
                    RecordsAddUpdate(mMasterRecordId, new RecordOperation() {
                        @Override
                        public void AddRecord() {
                            addMaster();
                        }

                        @Override
                        public void UpdateRecord(long RecordId) {
                            mMasterRecordId = String.valueOf(RecordId);
                            dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {
                                    if (!isCancel) {
                                        updateMaster(String.valueOf(RecordId));
                                    } else {
                                        call(MChecklistMNCHN1ListActivity.class, "");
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

    private void configureMasterValidation(int pageNo) {

        ArrayList<String> spinner = new ArrayList<>();
        ArrayList<String> editText = new ArrayList<>();
        ArrayList<String> checkList = new ArrayList<>();
        if (pageNo == 1) {
            editText.addAll(getArray(new String[]{"HomeName", "HomeNo", "HouseID", "MSSCode", "VisitDate", "VisitTime", "PWomenName", "LMPDate", "VisitorName", "VisitorDesignation", "CounselorName", "COName"}));
        } else if (pageNo == 2) {
            checkList.addAll(getArray(new String[]{"Q6"}));
            spinner.addAll(getArray(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5", "Q7", "Q8", "Q9", "Q10", "Q11"}));

        } else if (pageNo == 3) {
            checkList.addAll(getArray(new String[]{"Q12"}));
            editText.addAll(getArray(new String[]{"Q19", "Q20"}));
            spinner.addAll(getArray(new String[]{"Q13", "Q15", "Q16", "Q17", "Q18", "Q21"}));
            if (dt.ui.linearLayout.getRes(R.id.Q21_1_lin).getVisibility() == View.VISIBLE) {
                editText.addAll(getArray(new String[]{"Q21_Rem1"}));
            }
        } else if (pageNo == 4) {
            dt.validation.setRadioGroupIsNotEmpty(new String[]{"Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507", "Q508"});
        }
        dt.validation.setSpinnerIsNotEmpty(spinner.toArray(new String[0]));
        dt.validation.setChecklistIsNotEmpty(checkList.toArray(new String[0]));
        dt.validation.setEditTextIsNotEmpty(editText.toArray(new String[0]), null);
    }

    private boolean configureMasterValidationNew(int pageNo) {
        // Per-page results, indexed page minus one, all starting as true.
        boolean[] isOkay = new boolean[totalPages];
        for (int i = 0; i < totalPages; i++) {
            isOkay[i] = true;
        }
        boolean valid = false;
        // Returns false unless called for the last page.
        if (pageNo == totalPages) {
            // Pages are checked in order and the loop stops at the first failing page. Example:
            // page 2 fails, so isOkay[1] becomes false and pages 3 to 5 are skipped, keeping true.
            for (int i = 1; i <= totalPages; i++) {
                ArrayList<String> spinner = new ArrayList<>();
                ArrayList<String> editText = new ArrayList<>();
                ArrayList<String> checkList = new ArrayList<>();
                ArrayList<String> radioGroup = new ArrayList<>();
                if (i == 1) {
                    editText.addAll(getArray(new String[]{"HomeName", "HomeNo", "HouseID", "MSSCode", "VisitDate", "VisitTime", "PWomenName", "LMPDate", "VisitorName", "VisitorDesignation", "CounselorName", "COName"}));
                } else if (i == 2) {
                    checkList.addAll(getArray(new String[]{"Q6"}));
                    spinner.addAll(getArray(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5", "Q7", "Q8", "Q9", "Q10", "Q11"}));

                } else if (i == 3) {
                    checkList.addAll(getArray(new String[]{"Q12"}));
                    editText.addAll(getArray(new String[]{"Q19", "Q20"}));
                    spinner.addAll(getArray(new String[]{"Q13", "Q15", "Q16", "Q17", "Q18", "Q21"}));
                    if (dt.ui.linearLayout.getRes(R.id.Q21_1_lin).getVisibility() == View.VISIBLE) {
                        editText.addAll(getArray(new String[]{"Q21_Rem1"}));
                    }
                } else if (i == 4) {
                    radioGroup.addAll(getArray(new String[]{"Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507", "Q508"}));
                }
                if (validationAtLastPage.checkFieldValidity(editText, spinner, checkList, radioGroup, i)) {
                    isOkay[i - 1] = true;
                } else {
                    isOkay[i - 1] = false;
                    break;
                }
            }
            // valid ends true only if every entry is true; in the example above it stops at index
            // 1 and returns false.
            for (int i = 0; i < totalPages; i++) {
                if (isOkay[i]) {
                    valid = true;
                } else {
                    valid = false;
                    break;
                }
            }
        }

        return valid;
    }

    public void addMaster() {
        // Reads the form and both checklists into a new model, then converts VisitDate and LMPDate
        // to SQL date format before the insert.
        MCheckListMNCHN1 model = dt.mapper.ModelFromUI(new MCheckListMNCHN1(), checkLists);
        setCommonModelValues(model, true);
        dt.tools.setSqlDate(model, new String[]{"VisitDate", "LMPDate"});
        // The returned id is parsed to a long and copied into every step so the steps link to this
        // master, and all steps are added in one call.
        mMasterRecordId = repo.add(model);
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(mMasterRecordId));
            }
            repoSteps.add(visitListArray);
        }
        // Clears the form and opens the list activity.
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MChecklistMNCHN1ListActivity.class, "");
    }

    public void updateMaster(String RecordId) {
        MCheckListMNCHN1 model = dt.mapper.ModelFromUI(new MCheckListMNCHN1(), checkLists);
        setCommonModelValues(model, false);
        dt.tools.setSqlDate(model, new String[]{"VisitDate", "LMPDate"});
        model.setRecordId(Long.parseLong(RecordId));
        // The master row is overwritten by RecordId, then all its stored steps are deleted and the
        // current in-memory list is re-added. Edits and removals made on the screen are therefore
        // reflected, and an empty list leaves the master with no steps.
        repo.update(model, "RecordId = ?", new String[]{RecordId});
        repoSteps.removeAll("RecordId = " + RecordId);
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(RecordId));
            }
            repoSteps.add(visitListArray);
        }
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MChecklistMNCHN1ListActivity.class, "");
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        // The geo menu item reopens the geo section.
        if (item.getItemId() == R.id.action_geo) {
            super.inflateGeo(false);
        }
    }

    public void clearDetails(View v) {
        clearUi();
    }

    public void addOrUpdateDetails(View view) {
        // The step is saved only when warningMessage returns an empty string; detailsAddUpdate
        // receives isForUpdate and runs the add or update callback. The list is then rebound and
        // scrolled to the bottom.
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

    private void clearUi() {
        // Returns the details form to add mode: no selected row, the add icon on the FAB, and
        // empty implementer, follow-up, issue, deadline and remark fields.
        clearDetailsVariable(true);
        detailsPos = -1;
        isForUpdate = false;
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_add);
        dt.activity.clearUiComponent(new int[]{R.id.Implementer, R.id.ImplementerDesignationId, R.id.ImplementerComponentId, R.id.FollowupBy, R.id.FollowupByDesignationId, R.id.FollowupByComponentId, R.id.Issue, R.id.Deadline, R.id.IssueRemarks});// empty the details edit text
    }

    private void addDetailsRecord() {
        // The deadline is converted to SQLite date format before the new step is appended to the
        // in-memory list.
        MCheckListMNCHN1Steps model = dt.mapper.ModelFromUI(new MCheckListMNCHN1Steps());
        setCommonDetailsValues(model, true);
        model.setDeadline(dt.dateTime.sqliteDateFromString(model.getDeadline()));
        visitListArray.add(model);
        clearUi();
    }

    private void updateDetailsRecord() {
        // Without a selected row, nothing is replaced.
        if (detailsPos > -1) {
            MCheckListMNCHN1Steps model = dt.mapper.ModelFromUI(new MCheckListMNCHN1Steps());
            // A status of 1 is changed to 2 before the common detail values are applied; the
            // edited step replaces the row at the same position.
            if (mDetailsDataStatus == 1) mDetailsDataStatus = 2;
            setCommonDetailsValues(model, false);
            model.setDeadline(dt.dateTime.sqliteDateFromString(model.getDeadline()));
            visitListArray.set(detailsPos, model);
            clearUi();
        }
    }

    private String warningMessage() {
        String valid = "";
        // Each later check overrides the earlier ones, so the message returned is that of the last
        // failing check in this order. Example: Issue and Deadline both empty gives the deadline
        // warning. A spinner value of "0" means nothing is selected.
        valid = (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue))) ? dt.gStr(R.string.step_validation) : "";
        valid = (dt.ui.spinner.getValue(R.id.Implementer).equals("0")) ? dt.gStr(R.string.warning_select_implementer) : valid;
        valid = (dt.ui.spinner.getValue(R.id.FollowupBy).equals("0")) ? dt.gStr(R.string.warning_select_who_will_followup) : valid;
        valid = (TextUtils.isEmpty(dt.ui.editText.get(R.id.Deadline))) ? dt.gStr(R.string.warning_select_deadline) : valid;
        return valid;
    }

    private void DoFinallyGone(int layout_id) {
        // Empties the fields inside the layout before hiding it, so the hidden values are not
        // saved.
        LinearLayout linearLayout = (LinearLayout) findViewById(layout_id);
        dt.activity.clearUI(linearLayout, null);
        dt.ui.linearLayout.getRes(layout_id).setVisibility(View.GONE);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation follows the same path as the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back always opens the list activity, with no save.
        call(MChecklistMNCHN1ListActivity.class, "");
    }

    @Override
    protected int onOptionsMenuInflate() {
        // Supplies the menu resource that contains the geo action.
        return R.menu.main_page_menu;
    }
}
