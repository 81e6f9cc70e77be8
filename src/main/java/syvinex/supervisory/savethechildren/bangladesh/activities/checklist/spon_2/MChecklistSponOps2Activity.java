/*
 * Drives a seven-page Android form for one checklist visit: a master record, plus a list of
 * follow-up step rows stored in a second table keyed by RecordId. onCreate builds the widgets and
 * then either loads the record whose id arrives as the extra, or pre-fills geography from
 * preferences. Step rows live only in visitListArray while the screen is open; the details form
 * adds, edits and swipe-removes them, and the list view is rebound after each change. Nothing
 * reaches the database until the master is saved on the last page: addMaster inserts the master
 * first and then the steps under the new id, while updateMaster rewrites the master and replaces
 * all of its steps.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.spon_2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.CheckList;
import base.library.droidTool.dtlib.ItemList;
import base.library.droidTool.dtlib.SweetAlert;

import java.util.ArrayList;
import java.util.Arrays;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_spon_2.MCheckListSponOps2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_spon_2.MCheckListSponOps2Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

public class MChecklistSponOps2Activity extends BaseActivity<MCheckListSponOps2> {
    NestedScrollView scrollView;
    /**
     * The master repository is told to exclude the MCheckListSponOps2Steps field in onCreate; step
     * rows are written separately through repoSteps in addMaster and updateMaster.
     */
    Repository<MCheckListSponOps2> repo = new Repository<>(this, new MCheckListSponOps2());
    Repository<MCheckListSponOps2Steps> repoSteps = new Repository<>(this, new MCheckListSponOps2Steps());
    StepsManager stepsManager;
    CheckList Q26_3;
    /**
     * Shared by the adapter, the swipe and click listeners, the details form and both save
     * methods. loadRecord replaces this field with a new list, so the listeners read the field on
     * each event instead of holding the old list.
     */
    ArrayList<MCheckListSponOps2Steps> visitListArray = new ArrayList<>();

    /**
     * Passed to the mapper both when filling the UI and when building the master model, so the
     * Q26_3 answers are loaded and saved along with the master.
     */
    CheckList[] checkLists;
    /**
     * Empty for a new visit. It is set from the extra in loadRecord and from the id returned by
     * repo.add in addMaster, and it is handed to RecordsAddUpdate.
     */
    String mMasterRecordId = "";
    /**
     * isForUpdate is true while a step row sits in the details form. detailsPos is that row's
     * index, or -1 when there is none. totalPages sizes the indicators and the validation array,
     * and it is also the page number on which saving is allowed.
     */
    boolean isForUpdate = false;
    int detailsPos = -1, totalPages = 7;
    ValidationAtLastPage validationAtLastPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mchecklist_spon_2);
        super.register(this, R.string.checklist_sub_title_spon2);
        dt.ui.textView.set(R.id.checklist_title, dt.gStr(R.string.checklist_title_spon2));

        // The indicator count must equal totalPages, because addOrUpdateMaster compares the
        // current page with the total page count, and configureMasterValidationNew only validates
        // when that page equals totalPages.
        dt.stepper.initIndicators(totalPages);

        validationAtLastPage = new ValidationAtLastPage(dt);
        repo.addExcludeFields("MCheckListSponOps2Steps");
        stepsManager = new StepsManager(dt);
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String mDistrictCode, String mUpazillaCode, String mUnionCode, String mWardCode) {

            }
        });
        initUI();

        // A non-empty extra means an existing record is being edited. Otherwise, geography is
        // pre-filled only when a DistrictCode is stored in preferences; with none stored, the geo
        // fields are left as they are.
        if (!dt.extra().isEmpty()) {
            loadRecord(dt.extra());
        } else if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"),
                    dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"),
                    dt.pref.getString("RcNSchoolCode"));
        }
        // Runs after either branch, so the geo values set above are in place before inflateGeo is
        // called.
        super.inflateGeo(false);
    }

    private void initUI() {
        scrollView = findViewById(R.id.scrollView);

        // The visitor name comes from the logged-in user's preference and is then locked against
        // editing.
        dt.ui.editText.set(R.id.VisitorName, dt.pref.getString("userFullName"));
        dt.activity.disableUI(new int[]{R.id.VisitorName});

        // Empty ids reset the implementer and follow-up cascades before the spinners are bound.
        stepsManager.setAllCascade("", "", "", "");
        stepsManager.initialSpinnerBinds();

        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.getCurrentDate(), R.string.hint_date);

        dt.ui.spinner.bind(R.id.GradeInSchool, SpinnerData.spArr_sponsorship_school_grade);
        dt.ui.spinner.bind(R.id.SponsoredEnrolled, SpinnerData.sponsoredEnrolledNA);
        dt.ui.spinner.bind(R.id.Q26_1, SpinnerData.spArr_mc_spon2_Q26_1);
        dt.ui.spinner.bind(R.id.Q26_4, SpinnerData.spArr_mc_spon2_Q26_4);
        dt.ui.spinner.bind(R.id.Q26_5, SpinnerData.yesNoNotSelect);
        dt.ui.spinner.bind(R.id.ImplementationStatus, SpinnerData.implementation_Status);
        // ImplementationStatus is bound but disabled, so the user cannot change it here.
        dt.ui.spinner.enable(R.id.ImplementationStatus, false);


        // Q26_3 is the only multi-answer checklist on this form, so checkLists holds just this one
        // entry.
        Q26_3 = dt.ui.listView.checkList.set("Q26_3", ChecklistData.getSponsor1ChecklistQ26_3());
        Q26_3.setRecyclerView("Q26_3", (RecyclerView) findViewById(R.id.Q26_3), 2);

        checkLists = new CheckList[]{Q26_3};
        // Binds the still-empty list, so the no-record message and the row listeners exist before
        // any record is loaded.
        loadListView();
    }

    public void loadRecord(String masterRecordId) {
        mMasterRecordId = masterRecordId;
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);

        // The id is placed straight into the where clause. If no row matches, only the id and the
        // save button's icon change.
        MCheckListSponOps2[] model = repo.get("RecordId = '" + masterRecordId + "'", "", MCheckListSponOps2[].class);

        if (model.length > 0) {
            getCommonModelValues(model[0]);
            dt.mapper.UIFromModel(model[0], checkLists);
            // Re-creates the visit date picker with the stored date, turned into display form by
            // fineFormatDateFromString.
            dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(model[0].getVisitDate()), R.string.hint_date);
            dt.ui.editText.set(R.id.ActualImplementationDate, dt.dateTime.fineFormatDateFromString(model[0].getActualImplementationDate()));
            MCheckListSponOps2Steps[] items = repoSteps.get("RecordId = '" + masterRecordId + "'", "", MCheckListSponOps2Steps[].class);
            visitListArray.clear();
            // The old list is cleared and then replaced by a new list built from the stored step
            // rows; loadListView then binds the new list.
            visitListArray = new ArrayList<MCheckListSponOps2Steps>(Arrays.asList(items));
            loadListView();

            // A non-zero mServerRecordId makes the call to disableUI() with no arguments, applied
            // after all values are loaded.
            if (mServerRecordId != 0) {
                dt.activity.disableUI();
            }
        }
    }

    /**
     * Rebinds the adapter to the current visitListArray and re-attaches both listeners; it is
     * called after every change to the list.
     */
    private void loadListView() {
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);

        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray, R.layout.adapter_recycler_style_ck_steps,
                R.id.deleteRec, 1, R.drawable.ic_action_ben);
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int index) {
                // Only rows whose status is 0 can be swiped away; for any other status the handler
                // returns false and the row stays.
                if (visitListArray.get(index).getStatus() == 0) {
                    visitListArray.remove(index);
                    dt.ui.listView.itemList.adapter.setItems(visitListArray);
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
                    // Resetting detailsPos here matters. If row 3 is open for editing and row 1 is
                    // removed, the open row moves to index 2, so keeping detailsPos at 3 would
                    // make updateDetailsRecord overwrite the wrong row.
                    clearUi();
                    return true;
                }
                return false;
            }
        });


        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object selectedItem, int clickedPosition) {
                // Remembered so that updateDetailsRecord writes the edited values back to the same
                // index.
                detailsPos = clickedPosition;
                MCheckListSponOps2Steps stepsModel = visitListArray.get(clickedPosition);
                LoadRecordDetailsToUI(stepsModel);
                scrollView.scrollTo(0, 0);
            }
        });
    }

    /**
     * Puts one step row into the details form in update mode. The designation ids of the
     * implementer and the follow-up person are looked up from configData, and they feed both
     * setSpinnerItem and setAllCascade.
     */
    private void LoadRecordDetailsToUI(MCheckListSponOps2Steps stepsModel) {
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        isForUpdate = true;

        getCommonDetailsValues(stepsModel);
        dt.mapper.UIFromModel(stepsModel);
        String implementerDesignationId = stepsManager.configData.getDesignationId(stepsModel.getImplementer());
        String followupByDesignationId = stepsManager.configData.getDesignationId(stepsModel.getFollowupBy());

        stepsManager.setSpinnerItem(stepsModel.getImplementer(), implementerDesignationId, stepsModel.getFollowupBy(), followupByDesignationId);

        stepsManager.setAllCascade(String.valueOf(stepsModel.getImplementer()), implementerDesignationId, String.valueOf(stepsModel.getFollowupBy()), followupByDesignationId);
        // The deadline is stored in SQLite form, so it is converted back to display form for the
        // picker.
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.fineFormatDateFromString(stepsModel.getDeadline()), R.string.hint_date);
    }

    /**
     * On any page before the last, the button only calls IndicatorOperation(false) and scrolls to
     * the top. Saving happens only on the last page, and only after every page passes validation.
     */
    public void addOrUpdateMaster(View view) {

        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {
            boolean isVerified = configureMasterValidationNew(dt.stepper.getCurrentPageNo());
            if (isVerified) {
                // A non-empty Issue means a step was typed into the details form but never added,
                // so the save is blocked with step_alert until the step is added or cleared.
                if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim())) {
                    RecordsAddUpdate(mMasterRecordId, new RecordOperation() {

                        @Override
                        public void AddRecord() {
                            addMaster();
                        }

                        @Override
                        public void UpdateRecord(final long recordId) {
                            // On confirm the master and its steps are rewritten; on cancel the
                            // screen goes to the list without saving.
                            mMasterRecordId = String.valueOf(recordId);
                            dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {
                                    if (!isCancel) {
                                        updateMaster(String.valueOf(recordId));
                                    } else {
                                        call(MChecklistSponOps2ListActivity.class, "");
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
     * Registers the required fields of the given page only. Pages 2 to 4 and page 7 add no fields,
     * so for those pages all four validation calls receive empty arrays.
     */
    private void configureMasterValidation(int pageNo) {
        ArrayList<String> editTextList = new ArrayList<>();
        ArrayList<String> radioButtonList = new ArrayList<>();
        ArrayList<String> checklistList = new ArrayList<>();
        ArrayList<String> spinnerList = new ArrayList<>();

        switch (pageNo) {
            case 1:
                editTextList.addAll(getArray(new String[]{
                        "VisitDate", "VisitorName", "BenName", "ChildId", "FatherName", "MotherName", "SlumManagerName", "HomeNo", "HouseID", "SchoolName",
                        "SponsorshipOrganizerName", "ProjectCode"
                }));
                spinnerList.addAll(getArray(new String[]{
                        "GradeInSchool", "SponsoredEnrolled"
                }));
                break;
            case 2:
            case 3:
            case 4:
                break;
            case 5:
                radioButtonList.addAll(getArray(new String[]{
                        "Q27", "Q28", "Q29"
                }));
                break;
            case 6:
                radioButtonList.addAll(getArray(new String[]{
                        "Q501", "Q502", "Q503", "Q504", "Q505", "Q506",
                        "Q507", "Q508"
                }));
                break;
        }

        dt.validation.setRadioGroupIsNotEmpty(radioButtonList.toArray(new String[0]));
        dt.validation.setEditTextIsNotEmpty(editTextList.toArray(new String[0]), null);
        dt.validation.setChecklistIsNotAnswered(checklistList.toArray(new String[0]));
        dt.validation.setSpinnerIsNotEmpty(spinnerList.toArray(new String[0]));
    }

    /**
     * Returns false on every page except the last. On the last page it checks pages 1 to 7 in
     * order and stops at the first one that fails. For example, if Q28 is unanswered, page 5
     * fails: index 4 becomes false, the loop breaks, and the method returns false.
     */
    private boolean configureMasterValidationNew(int pageNo) {
        // Every entry starts as true, so pages skipped after the break do not count as failures;
        // only the page that failed sets an entry to false.
        boolean[] validatedPages = new boolean[totalPages];
        for (int i = 0; i < totalPages; i++) {
            validatedPages[i] = true;
        }

        if (pageNo == totalPages) {
            for (int p = 1; p <= totalPages; p++) {
                ArrayList<String> editTextList = new ArrayList<>();
                ArrayList<String> spinnerList = new ArrayList<>();
                ArrayList<String> checkboxList = new ArrayList<>();
                ArrayList<String> radioButtonList = new ArrayList<>();


                switch (p) {
                    case 1:
                        editTextList.addAll(getArray(new String[]{
                                "VisitDate", "VisitorName", "BenName", "ChildId", "FatherName", "MotherName", "SlumManagerName", "HomeNo", "HouseID", "SchoolName",
                                "SponsorshipOrganizerName", "ProjectCode"
                        }));
                        spinnerList.addAll(getArray(new String[]{
                                "GradeInSchool", "SponsoredEnrolled"
                        }));
                        break;
                    case 2:
                    case 3:
                    case 4:
                        break;
                    case 5:
                        radioButtonList.addAll(getArray(new String[]{
                                "Q27", "Q28", "Q29"
                        }));
                        break;
                    case 6:
                        radioButtonList.addAll(getArray(new String[]{
                                "Q501", "Q502", "Q503", "Q504", "Q505", "Q506",
                                "Q507", "Q508"
                        }));
                        break;
                }

                boolean isValid = validationAtLastPage.checkFieldValidity(editTextList, spinnerList, checkboxList, radioButtonList, p);
                if (isValid) {
                    validatedPages[p - 1] = true;
                } else {
                    validatedPages[p - 1] = false;
                    break;
                }
            }
            boolean isValidPage = false;

            // The result is true only when every entry is true; it is an all-pages-valid check.
            for (int v = 0; v < totalPages; v++) {
                if (validatedPages[v]) {
                    isValidPage = true;
                } else {
                    isValidPage = false;
                    break;
                }
            }
            return isValidPage;
        } else {
            return false;
        }
    }

    public void clearDetails(View view) {
        clearUi();
    }

    /**
     * Uses warningMessage() as the gate. detailsAddUpdate chooses add or update from isForUpdate,
     * and the list is rebound afterwards so the change shows.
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
            // Scrolls down after the rebind so the updated step list is in view.
            scrollView.scrollTo(0, scrollView.getBottom());
        } else {
            dt.alert.showWarningWithOneButton(warningMessage());
        }
    }

    /**
     * Leaves update mode, sets the details button icon back to "add", and empties the nine
     * implementer, follow-up and issue fields.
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
                R.id.Issue, R.id.Deadline, R.id.IssueRemarks
        });
    }

    private void addDetailsRecord() {
        MCheckListSponOps2Steps item = (MCheckListSponOps2Steps) dt.mapper.ModelFromUI(new MCheckListSponOps2Steps());
        setCommonDetailsValues(item, true);
        // The deadline is converted to SQLite form before the row is stored in memory;
        // LoadRecordDetailsToUI turns it back into display form.
        item.setDeadline(dt.dateTime.sqliteDateFromString(item.getDeadline()));
        visitListArray.add(item);
        clearUi();
    }

    private void updateDetailsRecord() {
        // Does nothing when no row was picked from the list.
        if (detailsPos > -1) {
            MCheckListSponOps2Steps item = (MCheckListSponOps2Steps) dt.mapper.ModelFromUI(new MCheckListSponOps2Steps());
            // A status of 1 is changed to 2 before setCommonDetailsValues(item, false) is called.
            if (mDetailsDataStatus == 1) {
                mDetailsDataStatus = 2;
            }
            setCommonDetailsValues(item, false);
            item.setDeadline(dt.dateTime.sqliteDateFromString(item.getDeadline()));
            visitListArray.set(detailsPos, item);
            clearUi();
        }
    }

    public void addMaster() {
        MCheckListSponOps2 item = (MCheckListSponOps2) dt.mapper.ModelFromUI(new MCheckListSponOps2(), checkLists);
        setCommonModelValues(item, true);
        dt.tools.setSqlDate(item, "VisitDate");

        // The returned id is parsed with Long.parseLong for every step, so a non-numeric id would
        // throw NumberFormatException. The steps are inserted only after this id exists.
        mMasterRecordId = repo.add(item);
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(mMasterRecordId));
            }
            repoSteps.add(visitListArray);
        }
        // Clears the child container and opens the list screen.
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MChecklistSponOps2ListActivity.class, "");
    }

    public void updateMaster(String masterRecordId) {
        MCheckListSponOps2 item = (MCheckListSponOps2) dt.mapper.ModelFromUI(new MCheckListSponOps2(), checkLists);
        setCommonModelValues(item, false);
        dt.tools.setSqlDate(item, "VisitDate");

        item.setRecordId(Long.parseLong(masterRecordId));
        // The master update uses a bound parameter, while removeAll below puts the id directly
        // into the clause.
        repo.update(item, "RecordId = ?", new String[]{masterRecordId});

        // All stored steps for this master are deleted and the in-memory list is inserted again.
        // Rows removed on screen therefore disappear from the table, and rows that are kept are
        // written again.
        repoSteps.removeAll("RecordId = " + masterRecordId);
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(masterRecordId));
            }
            repoSteps.add(visitListArray);
        }

        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MChecklistSponOps2ListActivity.class, "");
    }

    /**
     * Each check overwrites the message, so the last failing check in the order Issue,
     * Implementer, FollowupBy, Deadline wins. If both Issue and Deadline are empty, the deadline
     * warning is shown. A spinner value of "0" counts as nothing chosen.
     */
    private String warningMessage() {
        String message = "";
        message = (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue))) ? dt.gStr(R.string.step_validation) : message;
        message = (dt.ui.spinner.getValue(R.id.Implementer).equals("0")) ? dt.gStr(R.string.warning_select_implementer) : message;
        message = dt.ui.spinner.getValue(R.id.FollowupBy).equals("0") ? dt.gStr(R.string.warning_select_who_will_followup) : message;
        message = (TextUtils.isEmpty(dt.ui.editText.get(R.id.Deadline))) ? dt.gStr(R.string.warning_select_deadline) : message;

        return message;
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; back always goes to the list screen without saving.
        call(MChecklistSponOps2ListActivity.class, "");
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.main_page_menu;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        // The geo menu item calls inflateGeo(false) again, the same call made at the end of
        // onCreate.
        if (item.getItemId() == R.id.action_geo) {
            super.inflateGeo(false);
        }
    }


}
