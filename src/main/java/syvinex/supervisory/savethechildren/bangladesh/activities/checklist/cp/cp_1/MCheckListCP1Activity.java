/*
 * Runs a three-page child-protection checklist form: one master record plus a list of step rows,
 * each holding an issue, an implementer, a follow-up person and a deadline. Form views are copied
 * into the models through dt.mapper. Step rows live only in visitListArray while the user works,
 * and are written to the database only when the master is saved, stamped with the master's
 * RecordId. When the screen opens with an id in its extras, loadRecord fills the form and the step
 * list from stored rows. A master save runs only on the last page, after all pages pass validation
 * and the step Issue field is blank.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.cp.cp_1;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_1.MCheckListCP1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_1.MCheckListCP1Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

public class MCheckListCP1Activity extends BaseActivity<MCheckListCP1> {

    ValidationAtLastPage validationAtLastPage;
    /**
     * repo handles master rows and repoSteps handles step rows; both tables are linked by
     * RecordId.
     */
    Repository<MCheckListCP1> repo = new Repository<>(this, new MCheckListCP1());
    Repository<MCheckListCP1Steps> repoSteps = new Repository<>(this, new MCheckListCP1Steps());

    /**
     * In-memory step list behind the recycler view; add, edit and swipe-delete change only this
     * list until addMaster or updateMaster writes it.
     */
    ArrayList<MCheckListCP1Steps> visitListArray = new ArrayList<>();

    /**
     * Empty while the record is new; loadRecord sets it to the opened id, and addMaster sets it to
     * the id returned by the insert.
     */
    String mMasterRecordId = "";
    /**
     * True while the step inputs hold a row picked from the list; it is passed to detailsAddUpdate
     * so a save replaces that row instead of adding one.
     */
    boolean isForUpdate = false;

    /**
     * detailsPos is the index of the picked step row, or -1 when none is picked; totalPages sets
     * the stepper indicator count and bounds the validation loop.
     */
    int detailsPos = -1, totalPages = 3;
    NestedScrollView scrollView;
    StepsManager stepsManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcheck_list_cp1);
        super.register(this, R.string.checklist_sub_title_cp_1);
        dt.ui.textView.set(R.id.checklist_title, dt.gStr(R.string.checklist_title_cp_1));

        dt.stepper.initIndicators(totalPages);
        validationAtLastPage = new ValidationAtLastPage(dt);
        // Keeps the MCheckListCP1Steps field out of master repository operations; step rows are
        // stored on their own through repoSteps.
        repo.addExcludeFields("MCheckListCP1Steps");
        stepsManager = new StepsManager(dt);

        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String DistrictCode, String UpazilaCode, String UnionCode, String VillageCode) {

            }
        });

        // Runs before loadRecord so the pickers and spinner lists exist before stored values are
        // mapped onto them.
        initUI();

        // A non-empty extra is the RecordId of an existing checklist to edit; otherwise the geo
        // selection is pre-filled from saved preferences, but only when a DistrictCode has been
        // stored.
        if (!dt.extra().isEmpty()) {

            loadRecord(dt.extra());

        } else if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {

            super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"),
                    dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"),
                    dt.pref.getString("RcNSchoolCode"));
        }
        super.inflateGeo(false);
    }

    private void initUI() {

        scrollView = findViewById(R.id.scrollView);

        // Visitor name and designation come from the signed-in user's preferences and are made
        // read-only, so the user cannot type over them.
        dt.ui.editText.set(R.id.VisitorName, dt.pref.getString("userFullName"));
        dt.ui.editText.set(R.id.VisitorDesignation, dt.pref.getString("userDesignation"));
        dt.activity.disableUI(new int[]{R.id.VisitorName, R.id.VisitorDesignation});

        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "",
                dt.dateTime.getCurrentDate(), R.string.hint_date);

        dt.dateTime.datePicker(R.id.Deadline, false, "", "",
                dt.dateTime.getCurrentDate(), R.string.hint_date);

        dt.dateTime.timePicker(R.id.StartTime, true, "", "", "");
        dt.dateTime.timePicker(R.id.EndTime, true, "", "", "");

        dt.ui.spinner.bind(R.id.ImplementationStatus, SpinnerData.implementation_Status);
        // ImplementationStatus gets its list but stays disabled, so the user cannot change its
        // value.
        dt.ui.spinner.enable(R.id.ImplementationStatus, false);

        dt.ui.spinner.bind(R.id.Q1, SpinnerData.mc_cp1_q1);
        dt.ui.spinner.bind(R.id.Q2, SpinnerData.mc_cp1_q2);
        dt.ui.spinner.bind(R.id.Q3, SpinnerData.mc_cp1_q3);
        dt.ui.spinner.bind(R.id.Q4, SpinnerData.mc_cp1_q4);
        dt.ui.spinner.bind(R.id.Q5, SpinnerData.mc_cp1_q5);
        dt.ui.spinner.bind(R.id.Q6, SpinnerData.mc_cp1_q6);
        dt.ui.spinner.bind(R.id.Q7, SpinnerData.mc_cp1_q7);
        dt.ui.spinner.bind(R.id.Q8, SpinnerData.yesNoNotSelectNA);
        dt.ui.spinner.bind(R.id.Q9, SpinnerData.yesNoNotSelectNA);
        dt.ui.spinner.bind(R.id.Q10, SpinnerData.mc_cp1_q10);


        // Starts the implementer and follow-up cascades with no selection, before their spinners
        // are bound.
        stepsManager.setAllCascade("", "",
                "", "");
        stepsManager.initialSpinnerBinds();
        stepsManager.searchPopUpListener();


        // Q6 is shown only when Q5 has value "2" or "3". Any other answer, for example "1", clears
        // Q6 through DoFinallyGone as well as hiding it, so an old Q6 answer is not saved.
        dt.ui.spinner.onChange(R.id.Q5, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int position, long id) {
                if (dt.ui.spinner.getValue(R.id.Q5).equals("2")||
                        dt.ui.spinner.getValue(R.id.Q5).equals("3")) {

                    findViewById(R.id.Q6_lin).setVisibility(View.VISIBLE);
                } else {
                    DoFinallyGone(R.id.Q6_lin);
                }
            }
        });

        // Q10 is shown only when Q9 has value "1"; for any other value its block is cleared and
        // hidden.
        dt.ui.spinner.onChange(R.id.Q9, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int position, long id) {
                if (dt.ui.spinner.getValue(R.id.Q9).equals("1")) {
                    findViewById(R.id.Q10_lin).setVisibility(View.VISIBLE);
                } else {
                    DoFinallyGone(R.id.Q10_lin);
                }
            }
        });
    }

    /**
     * Finds the master row by RecordId. When no row matches, the form stays as it is and the id is
     * still kept. When a row is found, its values fill the form and its step rows replace the
     * in-memory list.
     */
    public void loadRecord(String id) {

        mMasterRecordId = id;

        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);

        MCheckListCP1[] result = repo.get("RecordId = '" + id + "'", "", MCheckListCP1[].class);

        if (result.length > 0) {

            // The stored record's common values are read first, then the mapper fills the form
            // views from the same model.
            getCommonModelValues(result[0]);

            dt.mapper.UIFromModel(result[0]);

            // The VisitDate picker is set up again so it shows the stored date in display format
            // instead of today's date.
            dt.dateTime.datePicker(R.id.VisitDate, false,
                    dt.dateTime.getCurrentDate(), "",
                    dt.dateTime.fineFormatDateFromString(result[0].getVisitDate()), R.string.hint_date);
            dt.ui.editText.set(R.id.ActualImplementationDate,
                    dt.dateTime.fineFormatDateFromString(result[0].getActualImplementationDate()));


            MCheckListCP1Steps[] resultDetails = repoSteps.get("RecordId = '" + id + "'", "", MCheckListCP1Steps[].class);
            visitListArray.clear();
            visitListArray = new ArrayList<>(Arrays.asList(resultDetails));
            loadListView();

            // When mServerRecordId is non-zero, the whole form is disabled and the record can only
            // be viewed.
            if(mServerRecordId != 0) {
                dt.activity.disableUI();
            }
        }
    }

    /**
     * Binds the list to the adapter again and sets up its swipe and tap listeners; it runs after
     * loading and after each step add or update.
     */
    private void loadListView() {

        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray,
                R.layout.adapter_recycler_style_ck_steps, R.id.deleteRec, 1, R.drawable.ic_action_ben);

        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {

                // Only rows with status 0 can be swiped away. Returning false for other rows
                // leaves them in the list. A removed row disappears from the database only when
                // updateMaster deletes and re-adds the step rows.
                if (visitListArray.get(position).getStatus() == 0) {

                    visitListArray.remove(position);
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

        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object o, int position) {

                // The tapped index is kept so a later update writes back to the same position.
                detailsPos = position;
                MCheckListCP1Steps details = visitListArray.get(position);

                LoadRecordDetailsToUI(details);
                scrollView.scrollTo(0, 0);
            }
        });
    }

    /**
     * Puts a step row into the inputs and turns on update mode. Designation ids are looked up from
     * the implementer and follow-up ids, so both spinners and their dependent cascades show the
     * stored choices.
     */
    private void LoadRecordDetailsToUI(MCheckListCP1Steps details) {

        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        isForUpdate = true;

        getCommonDetailsValues(details);
        dt.mapper.UIFromModel(details);

        String DesignationIdImplementer = stepsManager.configData.getDesignationId(details.getImplementer());
        String DesignationIdFollowupBy = stepsManager.configData.getDesignationId(details.getFollowupBy());

        stepsManager.setSpinnerItem(details.getImplementer(), DesignationIdImplementer,
                details.getFollowupBy(), DesignationIdFollowupBy);

        stepsManager.setAllCascade(String.valueOf(details.getImplementer()), DesignationIdImplementer,
                String.valueOf(details.getFollowupBy()), DesignationIdFollowupBy);

        dt.dateTime.datePicker(R.id.Deadline, false, "", "",
                dt.dateTime.fineFormatDateFromString(details.getDeadline()), R.string.hint_date);
    }

    /**
     * Adds or updates a step only when warningMessage returns empty. isForUpdate is passed with
     * both callbacks to pick between them. The list is then refreshed and the view scrolls down to
     * it.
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
            scrollView.scrollTo(0, (scrollView.getBottom()));

        } else {
            dt.alert.showWarningWithOneButton(warningMessage());
        }
    }

    /**
     * Each failing check replaces msg, so only the last failing check is shown, in the order
     * Issue, Implementer, FollowupBy, Deadline. For example, a blank Issue together with no
     * deadline shows the deadline warning. A spinner value of "0" counts as no selection, and an
     * empty result means the step is valid.
     */
    private String warningMessage() {

        String msg = "";

        if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue))) {
            msg = dt.gStr(R.string.step_validation);
        }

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

    /**
     * Builds a new step from the inputs and converts its deadline from the display format to the
     * SQLite date format before it joins the list.
     */
    private void addDetailsRecord() {

        MCheckListCP1Steps details = dt.mapper.ModelFromUI(new MCheckListCP1Steps());
        setCommonDetailsValues(details, true);
        details.setDeadline(dt.dateTime.sqliteDateFromString(details.getDeadline()));
        visitListArray.add(details);
        clearUi();
    }

    /**
     * Does nothing when no row is picked. A details status of 1 is changed to 2 before the common
     * values are copied into the model, so the replaced row carries the changed status.
     */
    private void updateDetailsRecord() {

        if (detailsPos > -1) {

            MCheckListCP1Steps details = dt.mapper.ModelFromUI(new MCheckListCP1Steps());
            if (mDetailsDataStatus == 1) mDetailsDataStatus = 2;
            setCommonDetailsValues(details, false);
            details.setDeadline(dt.dateTime.sqliteDateFromString(details.getDeadline()));
            visitListArray.set(detailsPos, details);
            clearUi();
        }
    }

    // Clears the inputs inside the layout and hides it
    private void DoFinallyGone(int id) {
        LinearLayout ll = findViewById(id);
        dt.activity.clearUI(ll, null);
        dt.ui.linearLayout.getRes(id).setVisibility(View.GONE);
    }

    /**
     * Clears the selection and update mode, sets the save button back to the add icon, and clears
     * only the step inputs. Add, update, swipe-delete and the clear button all call it.
     */
    private void clearUi() {

        clearDetailsVariable(true);
        detailsPos = -1;
        isForUpdate = false;
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_add);
        dt.activity.clearUiComponent(new int[]{R.id.Implementer, R.id.ImplementerDesignationId,
                R.id.ImplementerComponentId, R.id.FollowupBy, R.id.FollowupByDesignationId,
                R.id.FollowupByComponentId, R.id.Issue, R.id.Deadline, R.id.IssueRemarks});
    }

    public void clearDetails(View v) {

        clearUi();
    }

    /**
     * Before the last page, the stepper indicator operation runs and the view scrolls to the top,
     * and nothing is saved. On the last page, every page must validate, and the Issue box must be
     * blank so that a typed but unadded step is not lost. A new master then goes to addMaster; an
     * existing one asks for confirmation before updateMaster, and cancelling returns to the list
     * without saving.
     */
    public void addOrUpdateMaster(View v) {

        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {
            if (configureMasterValidationNew(dt.stepper.getCurrentPageNo())) {
                if(TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim())) {
                    RecordsAddUpdate(mMasterRecordId, new RecordOperation() {
                        @Override
                        public void AddRecord() {
                            addMaster();
                        }

                        @Override
                        public void UpdateRecord(long recordId) {
                            // The id is stored before the confirmation dialog appears, so it is
                            // set whichever button the user chooses.
                            mMasterRecordId = String.valueOf(recordId);
                            dt.alert.showWarning(dt.gStr(R.string.update_warning_message));

                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {
                                    if (!isCancel) {
                                        updateMaster(String.valueOf(recordId));
                                    } else {
                                        call(MCheckListCP1ListActivity.class, "");
                                    }
                                }
                            });
                        }
                    });
                }else{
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

    private void configureMasterValidation(int page) {
        if (page == 1) {
            dt.validation.setEditTextIsNotEmpty(new String[]{"VisitDate", "VisitorName", "VisitorDesignation",
                            "StartTime", "BenId", "GuardianName", "FacilitatorName", "FacilitatorDesignation"},
                    new String[]{dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data)});
        } else if (page == 2) {
            dt.validation.setSpinnerIsNotEmpty(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5", "Q7", "Q8", "Q9"});
            if (findViewById(R.id.Q6_lin).getVisibility() == View.VISIBLE) {
                dt.validation.setSpinnerIsNotEmpty(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5", "Q6", "Q7", "Q8", "Q9"});
            }
            if (findViewById(R.id.Q10_lin).getVisibility() == View.VISIBLE) {
                dt.validation.setSpinnerIsNotEmpty(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5", "Q7", "Q8", "Q9", "Q10"});
            }
            if (findViewById(R.id.Q6_lin).getVisibility() == View.VISIBLE && findViewById(R.id.Q10_lin).getVisibility() == View.VISIBLE) {
                dt.validation.setSpinnerIsNotEmpty(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5", "Q6", "Q7", "Q8", "Q9", "Q10"});
            }
        }
    }

    /**
     * Returns false unless the current page is the last one. Otherwise it checks pages 1 to
     * totalPages in order and stops at the first page that fails; page 3 is checked with empty
     * field lists. For example, if page 2 fails, status[1] becomes false, the loop breaks, and the
     * second loop returns false at index 1.
     */
    private boolean configureMasterValidationNew(int page) {
        boolean[] status = new boolean[totalPages];
        for (int i = 0; i < totalPages; i++) {
            status[i] = true;
        }
        boolean flag = false;
        if (page == totalPages) {
            for (int i = 1; i <= totalPages; i++) {
                ArrayList<String> spinner = new ArrayList<>();
                ArrayList<String> edittext = new ArrayList<>();
                ArrayList<String> dateTime = new ArrayList<>();
                ArrayList<String> dateTimeMin = new ArrayList<>();

                if (i == 1) {
                    edittext.addAll(getArray(new String[]{"VisitDate", "VisitorName", "VisitorDesignation",
                            "StartTime", "BenId", "GuardianName", "FacilitatorName", "FacilitatorDesignation"}));
                } else if (i == 2) {
                    // The Q6 and Q10 spinners are checked only while their blocks are visible,
                    // because hidden blocks were cleared by DoFinallyGone.
                    spinner.addAll(getArray(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5", "Q7", "Q8", "Q9"}));
                    if (findViewById(R.id.Q6_lin).getVisibility() == View.VISIBLE) {
                        spinner.addAll(getArray(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5", "Q6", "Q7", "Q8", "Q9"}));
                    }
                    if (findViewById(R.id.Q10_lin).getVisibility() == View.VISIBLE) {
                        spinner.addAll(getArray(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5", "Q7", "Q8", "Q9", "Q10"}));
                    }
                    if (findViewById(R.id.Q6_lin).getVisibility() == View.VISIBLE && findViewById(R.id.Q10_lin).getVisibility() == View.VISIBLE) {
                        spinner.addAll(getArray(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5", "Q6", "Q7", "Q8", "Q9", "Q10"}));
                    }
                }
                if (validationAtLastPage.checkFieldValidity(edittext, spinner, dateTime, dateTimeMin, i)) {
                    status[i - 1] = true;
                } else {
                    status[i - 1] = false;
                    break;
                }
            }
            for (int i = 0; i < totalPages; i++) {
                if (status[i]) {
                    flag = true;
                } else {
                    return false;
                }
            }
            return flag;
        }
        return flag;

    }

    /**
     * repo.add returns the new master id as a string. It is parsed to a long and set on every step
     * row before the rows are inserted together. The form is then cleared and the list screen
     * opens.
     */
    public void addMaster() {

        MCheckListCP1 master = dt.mapper.ModelFromUI(new MCheckListCP1());
        setCommonModelValues(master, true);
        dt.tools.setSqlDate(master, new String[]{"VisitDate"});
        mMasterRecordId = repo.add(master);

        if (visitListArray.size() > 0) {

            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(mMasterRecordId));
            }
            repoSteps.add(visitListArray);
        }
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListCP1ListActivity.class, "");
    }

    /**
     * Overwrites the master row that matches rowId. All stored steps for that record are then
     * deleted and the current in-memory list is inserted again, so edits and swipe-deletes made on
     * screen replace the stored steps.
     */
    public void updateMaster(String rowId) {

        MCheckListCP1 master = dt.mapper.ModelFromUI(new MCheckListCP1());

        setCommonModelValues(master, false);
        dt.tools.setSqlDate(master, new String[]{"VisitDate"});
        master.setRecordId(Long.parseLong(rowId));
        repo.update(master, "RecordId = ?", new String[]{rowId});

        repoSteps.removeAll("RecordId = " + rowId);

        if (visitListArray.size() > 0) {

            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(rowId));
            }
            repoSteps.add(visitListArray);
        }
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListCP1ListActivity.class, "");
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {

        // The geo menu item opens the geo selection again.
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
     * Back always opens the checklist list screen; it does not return to whatever screen came
     * before.
     */
    @Override
    public void onBackPressed() {
        call(MCheckListCP1ListActivity.class, "");
    }
}
