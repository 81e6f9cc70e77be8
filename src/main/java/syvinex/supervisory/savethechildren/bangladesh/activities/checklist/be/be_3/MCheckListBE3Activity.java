/*
 * Captures one BE-3 supervisory checklist visit: a four-page stepper form for the master record,
 * plus an in-memory list of follow-up steps that the user adds, edits or swipes away before
 * saving. The master is saved or loaded through repo. The steps live in visitListArray until the
 * master is saved, when they are written through repoSteps under the master's RecordId. Step
 * editing shares state across methods: detailsPos, isForUpdate and the base class's details status
 * decide whether the detail form adds a new row or replaces the selected one. The master can only
 * be saved from the last page, after every page passes validation.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_3;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_3.MCheckListBE3;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_3.MCheckListBE3Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

public class MCheckListBE3Activity extends BaseActivity<MCheckListBE3> {
    /**
     * Holds the master rows; steps are handled through repoSteps, keyed by the same RecordId.
     */
    Repository<MCheckListBE3> repo = new Repository<>(this, new MCheckListBE3());
    Repository<MCheckListBE3Steps> repoSteps = new Repository<>(this, new MCheckListBE3Steps());

    /**
     * Source of truth for the steps shown in the list and for what is written on save; loadRecord
     * refills it from the database.
     */
    ArrayList<MCheckListBE3Steps> visitListArray = new ArrayList<>();
    NestedScrollView scrollView;
    StepsManager stepsManager;
    ValidationAtLastPage validationAtLastPage;

    /**
     * Empty for a new visit; set from the activity extra when editing and from the repository id
     * after adding, and handed to RecordsAddUpdate to pick add or update.
     */
    String mMasterRecordId = "";
    boolean isForUpdate = false;
    /**
     * Index of the step row being edited, or -1 when none is selected; updateDetailsRecord does
     * nothing while it is -1.
     */
    int detailsPos = -1;
    /**
     * Used both for the stepper's indicator count and for the per-page validation array, so it
     * must match the number of pages in the layout.
     */
    int totalPages = 4;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcheck_list_be_3);
        super.register(this, R.string.checklist_sub_title_be_3);

        dt.ui.textView.set(R.id.checklist_title, dt.gStr(R.string.checklist_title_be_3));
        dt.stepper.initIndicators(totalPages);
        validationAtLastPage = new ValidationAtLastPage(dt);
        // Leaves the field named MCheckListBE3Steps out of the master repository's mapping, since
        // steps are stored separately through repoSteps.
        repo.addExcludeFields("MCheckListBE3Steps");

        stepsManager = new StepsManager(dt);
        // Geo changes need no extra handling here, so the listener is left empty.
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String districtCode, String upazilaCode, String unionCode, String villageCode) {
            }
        });

        initUI();

        // A non-empty extra is the RecordId of an existing visit to edit. Otherwise the location
        // is prefilled from the stored preference codes, but only when a district code is present.
        if (!dt.extra().isEmpty()) {
            loadRecord(dt.extra());
        } else if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            super.setGeoValue(dt.pref.getString("DistrictCode"),
                    dt.pref.getString("UpazilaCode"),
                    dt.pref.getString("UnionCode"),
                    dt.pref.getString("VillageCode"),
                    dt.pref.getString("RcNSchoolCode"));
        }

        super.inflateGeo(false);

    }

    /**
     * Wires the attendance total, fixes the visitor identity from preferences, resets the step
     * spinners and binds every date, time and question picker.
     */
    private void initUI() {
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        // Both attendance fields recompute TotalAttendee on every edit, so the total always
        // follows the two counts.
        dt.ui.editText.onChange(R.id.AttendBoys, new Ux.onEditTextChangeListener() {
            @Override
            public void onChange(Editable s) {
                setTotalActualdAttendance();
            }
        });

        dt.ui.editText.onChange(R.id.AttendGirls, new Ux.onEditTextChangeListener() {
            @Override
            public void onChange(Editable s) {
                setTotalActualdAttendance();
            }
        });
        dt.ui.editText.set(R.id.VisitorName,dt.pref.getString("userFullName"));
        dt.ui.editText.set(R.id.VisitorDesignation,dt.pref.getString("userDesignation"));
        // Visitor name and designation come from the logged-in user's preferences and are locked
        // so they cannot be edited.
        dt.activity.disableUI(new int[]{R.id.VisitorName,R.id.VisitorDesignation});

        // Empty codes reset the implementer and follow-up cascades before the spinners are first
        // bound.
        stepsManager.setAllCascade("", "", "", "");
        stepsManager.initialSpinnerBinds();

        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.Deadline, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.DeadLine, false, "", dt.dateTime.getCurrentDate(), dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.timePicker(R.id.StartTime, true, "", "", "");
        dt.dateTime.timePicker(R.id.EndTime, true, "", "", "");

        dt.ui.spinner.bind(R.id.ImplementationStatus, SpinnerData.implementation_Status);
        // The implementation status spinner is bound but disabled, so the user sees it without
        // choosing a value.
        dt.ui.spinner.enable(R.id.ImplementationStatus,false);

        int[] spinnerArray = {
                R.id.Q1, R.id.Q2, R.id.Q3, R.id.Q4, R.id.Q5,
                R.id.Q6, R.id.Q7, R.id.Q8, R.id.Q9, R.id.Q10,
                R.id.Q11, R.id.Q12, R.id.Q13, R.id.Q14, R.id.Q15,
                R.id.Q16, R.id.Q17, R.id.Q18, R.id.Q19, R.id.Q20,
                R.id.Q21, R.id.Q22, R.id.Q23, R.id.Q24, R.id.Q25
        };
        // All 25 question spinners share the same answer set, which page-2 validation later
        // checks.
        for (int array : spinnerArray) {
            dt.ui.spinner.bind(array, SpinnerData.yesNoNotSelectNA);
        }

    }

    /**
     * Clears every input inside the given LinearLayout and then hides it, so hidden questions
     * carry no stale answers.
     */
    private void DoFinallyGone(int layout_id) {
        LinearLayout container = (LinearLayout) findViewById(layout_id);
        dt.activity.clearUI(container, null);
        LinearLayout ly = (LinearLayout) dt.ui.linearLayout.getRes(layout_id);
        ly.setVisibility(View.GONE);
    }


    //<editor-fold desc=" Load Master View ">
    public void loadRecord(String activityExtra) {
        // Remembered so the save path updates this record instead of adding a new one.
        mMasterRecordId = activityExtra;
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);
        // The RecordId is placed straight into the where clause, so the extra is expected to be a
        // plain numeric id.
        MCheckListBE3[] recordArray = this.repo.get("RecordId = '" + activityExtra + "'", "", MCheckListBE3[].class);

        if (recordArray.length > 0) {

            getCommonModelValues(recordArray[0]);


            dt.mapper.UIFromModel(recordArray[0]);
            // The date pickers are rebuilt with the stored dates reformatted for display, because
            // UIFromModel leaves them in storage format.
            dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(recordArray[0].getVisitDate()), R.string.hint_date);
            dt.ui.editText.set(R.id.ActualImplementationDate, dt.dateTime.fineFormatDateFromString(recordArray[0].getActualImplementationDate()));

            MCheckListBE3Steps[] stepsArray = repoSteps.get("RecordId = '" + activityExtra + "'", "", MCheckListBE3Steps[].class);

            visitListArray.clear();
            // Replaces the list with the steps saved under this RecordId before the adapter is
            // rebuilt.
            visitListArray = new ArrayList<>(Arrays.asList(stepsArray));


            this.loadListView();
            // A record that has a nonzero server id is shown read-only.
            if (mServerRecordId != 0) {
                dt.activity.disableUI();
            }
        }

    }

    /**
     * Rebuilds the adapter over visitListArray and reattaches both listeners; call it again
     * whenever the list object is replaced or changed outside the swipe handler.
     */
    private void loadListView() {
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray, R.layout.adapter_recycler_style_ck_steps, R.id.deleteRec, 1, R.drawable.ic_action_ben);
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                // Only steps whose status is 0 can be swiped away; any other row returns false, so
                // the removal is refused. After a removal the form is cleared, because detailsPos
                // may point at a shifted row.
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
            public void onItemRowClick(Object model, int position) {
                // Records which row is being edited so updateDetailsRecord can replace it at the
                // same index.
                detailsPos = position;
                MCheckListBE3Steps mCheckListBE3Steps = visitListArray.get(position);
                LoadRecordDetailsToUI(mCheckListBE3Steps);
                scrollView.scrollTo(0, 0);
            }
        });

    }

    /**
     * Fills the detail form from a step and switches the save button to update mode.
     */
    private void LoadRecordDetailsToUI(MCheckListBE3Steps mCheckListBE3Steps) {
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        isForUpdate = true;
        getCommonDetailsValues(mCheckListBE3Steps);
        dt.mapper.UIFromModel(mCheckListBE3Steps);
        // The designation ids are looked up from the person ids so the spinners and cascades can
        // be set in one pass. setSpinnerItem runs before setAllCascade, so the dependent spinners
        // get their saved values.
        String ImplementerDesignationId = stepsManager.configData.getDesignationId(mCheckListBE3Steps.getImplementer());
        String FollowupByDesignationId = stepsManager.configData.getDesignationId(mCheckListBE3Steps.getFollowupBy());
        stepsManager.setSpinnerItem(mCheckListBE3Steps.getImplementer(), ImplementerDesignationId, mCheckListBE3Steps.getFollowupBy(), FollowupByDesignationId);
        stepsManager.setAllCascade(String.valueOf(mCheckListBE3Steps.getImplementer()), ImplementerDesignationId, String.valueOf(mCheckListBE3Steps.getFollowupBy()), FollowupByDesignationId);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.fineFormatDateFromString(mCheckListBE3Steps.getDeadline()), R.string.hint_date);
    }

    /**
     * Adds or updates a step only when warningMessage returns empty, then rebuilds the list and
     * scrolls to the bottom so the new row is visible.
     */
    public void addOrUpdateDetails(View view) {
        if (TextUtils.isEmpty(warningMessage())) {
            detailsAddUpdate(isForUpdate, new BaseActivity.detailsOperation() {
                @Override
                public void addDetails() {
                    addDetailsRecord();
                }

                @Override
                public void updateDetails() {
                    updateDetailsRecord();
                }
            });
            this.loadListView();
            scrollView.scrollTo(0, scrollView.getBottom());
        } else {
            dt.alert.showWarningWithOneButton(warningMessage());
        }
    }

    /**
     * Each check overwrites the message, so when several fail, the last one wins. For example, an
     * empty Issue and an empty Deadline show only the deadline warning. A spinner value of "0"
     * means nothing was chosen.
     */
    private String warningMessage() {
        String message = "";
        if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue))) {
            message = dt.gStr(R.string.step_validation);
        }
        if (dt.ui.spinner.getValue(R.id.Implementer).equals("0")) {
            message = dt.gStr(R.string.warning_select_implementer);
        }
        if (dt.ui.spinner.getValue(R.id.FollowupBy).equals("0")) {
            message = dt.gStr(R.string.warning_select_who_will_followup);
        }
        if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Deadline))) {
            message = dt.gStr(R.string.warning_select_deadline);
        }
        return message;
    }

    /**
     * The deadline is converted from display format to SQLite format before the step joins the
     * list; loading reverses this with fineFormatDateFromString.
     */
    private void addDetailsRecord() {
        MCheckListBE3Steps model = dt.mapper.ModelFromUI(new MCheckListBE3Steps());
        setCommonDetailsValues(model, true);
        model.setDeadline(dt.dateTime.sqliteDateFromString(model.getDeadline()));
        visitListArray.add(model);
        clearUi();
    }

    private void updateDetailsRecord() {
        // The update applies only while a row is selected; otherwise it silently does nothing.
        if (detailsPos > -1) {

            MCheckListBE3Steps model = dt.mapper.ModelFromUI(new MCheckListBE3Steps());

            // an unchanged detail becomes an updated one
            if (mDetailsDataStatus == 1) {
                mDetailsDataStatus = 2;
            }
            setCommonDetailsValues(model, false);
            model.setDeadline(dt.dateTime.sqliteDateFromString(model.getDeadline()));
            // Overwrites the selected row in place, so list order is kept.
            visitListArray.set(detailsPos, model);
            clearUi();
        }
    }

    /**
     * Returns the detail form to add mode: it clears the details status, deselects any row, resets
     * the button icon and empties every step field.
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
                R.id.Issue, R.id.Deadline, R.id.IssueRemarks});

    }

    public void clearDetails(View view) {
        clearUi();
    }


    /**
     * Before the last page, the tap is handed to the stepper for paging. On the last page, the
     * save runs only when every page validates and the Issue field is empty, so a step typed but
     * not yet added blocks saving with a prompt.
     */
    public void addOrUpdateMaster(View view) {
        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {
            if (configureMasterValidationNew(dt.stepper.getCurrentPageNo())) {
                if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim())) {
                    RecordsAddUpdate(mMasterRecordId, new BaseActivity.RecordOperation() {
                        @Override
                        public void AddRecord() {
                            addMaster();
                        }

                        @Override
                        public void UpdateRecord(final long Id) {
                            // For an existing record, saving waits for the user's confirmation;
                            // cancelling returns to the list without writing anything.
                            mMasterRecordId = String.valueOf(Id);
                            dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {
                                    if (!isCancel) {
                                        updateMaster(String.valueOf(Id));
                                    } else {
                                        call(MCheckListBE3ListActivity.class, "");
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
     * Sets up validation rules for one page in the validator, covering page-1 fields, the 25
     * page-2 spinners plus two texts, and the eight page-3 radio groups.
     */
    private void configureMasterValidation(int currentPage) {
        if (currentPage == 1) {
            dt.validation.setEditTextIsNotEmpty(new String[]{
                            "VisitDate", "VisitorName", "VisitorDesignation",
                            "StartTime", "DeadLine", "AttendBoys", "AttendGirls", "TotalAttendee", "PreviousDecissionApplied", "TotalDecissionTaken"},
                    new String[]{
                            dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data)
                    });

        } else if (currentPage == 2) {

            dt.validation.setSpinnerIsNotEmpty(new String[]{
                    "Q1", "Q2", "Q3", "Q4", "Q5",
                    "Q6", "Q7", "Q8", "Q9", "Q10",
                    "Q11", "Q12", "Q13", "Q14", "Q15",
                    "Q16", "Q17", "Q18", "Q19", "Q20",
                    "Q21", "Q22", "Q23", "Q24", "Q25"
            });

            dt.validation.setEditTextIsNotEmpty(new String[]{"DecisionsTaken", "ResponsiblePersonnel"},
                    new String[]{dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data)});

        } else if (currentPage == 3) {

            dt.validation.setRadioGroupIsNotEmpty(new String[]{
                    "Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507", "Q508"
            });
        }
    }

    /**
     * Returns false unless called on the last page. It then checks pages 1 to 4 in order and stops
     * at the first page that fails, so later pages stay marked valid. Page 4 has no fields, so it
     * always passes.
     */
    private boolean configureMasterValidationNew(int currentPage) {
        boolean isValidated = true;
        // Every page starts as valid; only a failing page is set to false.
        boolean[] pageValidationArray = new boolean[totalPages];
        for (int i = 0; i < totalPages; i++) {
            pageValidationArray[i] = true;
        }
        if (currentPage == totalPages) {
            ArrayList<String> compulsoryField = new ArrayList<>();
            ArrayList<String> otherEditText = new ArrayList<>();
            ArrayList<String> defaultNotSelected = new ArrayList<>();
            ArrayList<String> radioGroup = new ArrayList<>();

            for (int i = 1; i <= totalPages; i++) {

                // The four lists are reused for each page, so they must be emptied before that
                // page's fields are added.
                compulsoryField.clear();
                otherEditText.clear();
                defaultNotSelected.clear();
                radioGroup.clear();

                if (i == 1) {
                    otherEditText.addAll(getArray(new String[]{
                            "VisitDate", "VisitorName", "VisitorDesignation",
                            "StartTime", "DeadLine", "AttendBoys", "AttendGirls", "TotalAttendee", "PreviousDecissionApplied", "TotalDecissionTaken"
                    }));
                } else if (i == 2) {
                    compulsoryField.addAll(getArray(new String[]{
                            "Q1", "Q2", "Q3", "Q4", "Q5",
                            "Q6", "Q7", "Q8", "Q9", "Q10",
                            "Q11", "Q12", "Q13", "Q14", "Q15",
                            "Q16", "Q17", "Q18", "Q19", "Q20",
                            "Q21", "Q22", "Q23", "Q24", "Q25"
                    }));
                } else if (i == 3) {
                    radioGroup.addAll(getArray(new String[]{
                            "Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507", "Q508"
                    }));
                    otherEditText.addAll(getArray(new String[]{
                            "DecisionsTaken", "ResponsiblePersonnel"
                    }));
                }


                if (!validationAtLastPage.checkFieldValidity(otherEditText, compulsoryField, defaultNotSelected, radioGroup, i)) {
                    pageValidationArray[i - 1] = false;
                    break;
                }
                pageValidationArray[i - 1] = true;
            }

            // The result is false if any page entry is false, and true otherwise.
            for (boolean bl : pageValidationArray) {
                if (!bl) {
                    isValidated = false;
                    break;
                } else {
                    isValidated = true;
                }
            }
        } else {
            isValidated = false;
        }
        return isValidated;
    }

    /**
     * Saves the master, then gives every in-memory step the new id and writes them in one batch.
     * For example, if add returns "7", each step's RecordId becomes 7. The form is then cleared
     * and the list screen opened.
     */
    public void addMaster() {
        MCheckListBE3 master = dt.mapper.ModelFromUI(new MCheckListBE3());
        setCommonModelValues(master, true);
        dt.tools.setSqlDate(master, new String[]{"VisitDate"});
        this.mMasterRecordId = repo.add(master);

        if (visitListArray.size() > 0) {
            for (int x = 0; x < visitListArray.size(); x++) {
                visitListArray.get(x).setRecordId(Long.parseLong(mMasterRecordId));
            }
            repoSteps.add(visitListArray);
        }

        LinearLayout layout = (LinearLayout) dt.ui.linearLayout.getRes(R.id.child_container);
        dt.activity.clearUI(layout, null);
        dt.activity.call(MCheckListBE3ListActivity.class, "");
    }

    public void updateMaster(String rowId) {
        MCheckListBE3 master = dt.mapper.ModelFromUI(new MCheckListBE3());
        setCommonModelValues(master, false);
        dt.tools.setSqlDate(master, new String[]{"VisitDate"});
        master.setRecordId(Long.parseLong(rowId));
        // The master row is replaced where RecordId matches.
        repo.update(master, "RecordId = ?", new String[]{rowId});
        // All saved steps for this record are deleted before the in-memory list is re-added. This
        // stops duplicates and makes rows swiped away from the list disappear from the database.
        repoSteps.removeAll("RecordId = " + rowId);


        if (visitListArray.size() > 0) {
            for (int x = 0; x < visitListArray.size(); x++) {
                visitListArray.get(x).setRecordId(Long.parseLong(rowId));
            }
            repoSteps.add(visitListArray);
        }

        LinearLayout layout = (LinearLayout) dt.ui.linearLayout.getRes(R.id.child_container);
        dt.activity.clearUI(layout, null);
        dt.activity.call(MCheckListBE3ListActivity.class, "");
    }

//</editor-fold>


    @Override
    protected int onOptionsMenuInflate(){
        // Supplies the menu resource whose geo action reopens the location panel.
        return R.menu.main_page_menu;
    }

    //<editor-fold desc="Override Methods">
    @Override
    protected void onOptionsItemClick(MenuItem item) {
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
     * Back and Up both go to the checklist list screen instead of just finishing this activity.
     */
    @Override
    public void onBackPressed() {
        call(MCheckListBE3ListActivity.class, "");
    }
//</editor-fold>

    private void setTotalActualdAttendance() {
        // An empty count is treated as 0, so with 12 boys and an empty girls field the total shows
        // 12, and with 12 and 15 it shows 27.
        int attendBoys = (!TextUtils.isEmpty(dt.ui.editText.get(R.id.AttendBoys))) ? Integer.parseInt(dt.ui.editText.get(R.id.AttendBoys)) : 0;
        int attendGirls = (!TextUtils.isEmpty(dt.ui.editText.get(R.id.AttendGirls))) ? Integer.parseInt(dt.ui.editText.get(R.id.AttendGirls)) : 0;

        dt.ui.editText.set(R.id.TotalAttendee, String.valueOf(attendBoys + attendGirls));
    }

}
