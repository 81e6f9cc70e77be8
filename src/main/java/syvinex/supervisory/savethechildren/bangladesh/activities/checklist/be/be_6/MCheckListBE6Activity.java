/*
 * Edits one BE6 supervisory checklist visit over a four-page stepper, together with an in-memory
 * list of follow-up steps (issue, implementer, follow-up person, deadline). A list id passed in
 * the intent extra loads an existing master and its steps. Otherwise the geography is prefilled
 * from saved preferences. Steps are added, edited and swipe-removed only in visitListArray until
 * the master is saved on the last page. Saving first checks every page, then writes the master and
 * rewrites all of its steps under the master's RecordId before returning to the list screen.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_6;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_6.MCheckListBE6;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_6.MCheckListBE6Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

public class MCheckListBE6Activity extends BaseActivity<MCheckListBE6> {
    Repository<MCheckListBE6> repo = new Repository<>(this, new MCheckListBE6());
    Repository<MCheckListBE6Steps> repoSteps = new Repository<>(this, new MCheckListBE6Steps());
    /**
     * Working copy of the master's steps; the list view, the add/update handlers and the master
     * save all share this one list, and nothing in it reaches the database until addMaster or
     * updateMaster runs.
     */
    ArrayList<MCheckListBE6Steps> visitListArray = new ArrayList<MCheckListBE6Steps>();
    /**
     * Empty while creating a new visit; loadRecord and the save callbacks fill it with the
     * master's RecordId as text.
     */
    String mMasterRecordId = "";
    boolean isForUpdate = false;
    /**
     * Index into visitListArray of the step opened for editing, or -1 when the details form holds
     * a new step; clearUi resets it.
     */
    int detailsPos = -1;
    ValidationAtLastPage validationAtLastPage;
    NestedScrollView scrollView;
    StepsManager stepsManager;
    /**
     * Drives the stepper indicator count, the size of the per-page validation array and the
     * last-page test in addOrUpdateMaster and configureMasterValidationNew, so all of these must
     * change together if a page is added.
     */
    int totalPages = 4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcheck_list_be6);
        super.register(MCheckListBE6Activity.this, R.string.checklist_sub_title_be_6);
        dt.ui.textView.set(R.id.checklist_title, getString(R.string.checklist_sub_title_be_6_extended));

        dt.stepper.initIndicators(totalPages);

        validationAtLastPage = new ValidationAtLastPage(dt);
        // Registers the steps class's simple name as an excluded field on the master repository,
        // keeping the steps out of the master row; they are stored separately through repoSteps.
        repo.addExcludeFields(MCheckListBE6Steps.class.getSimpleName());
        stepsManager = new StepsManager(dt);

        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String districtCode, String upazilaCode, String unionCode, String villageCode) {

            }
        });
        // initUI runs before loadRecord so the pickers and spinners exist before a stored record
        // is mapped onto them.
        initUI();

        if (!dt.extra().isEmpty()) {
            loadRecord(dt.extra());
        } else if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            // A new visit reuses the district, upazila, union, village and school codes last
            // stored in preferences, so consecutive visits in one area need no re-entry.
            super.setGeoValue(dt.pref.getString("DistrictCode"),
                    dt.pref.getString("UpazilaCode"),
                    dt.pref.getString("UnionCode"),
                    dt.pref.getString("VillageCode"),
                    dt.pref.getString("RcNSchoolCode"));
        }
        super.inflateGeo(false);
    }

    private void initUI() {
        // Kept as a field because the list click, the details save and the stepper navigation all
        // scroll this view.
        scrollView = findViewById(R.id.scrollView);

        // Prefill visitor name and designation from the logged-in user

        dt.ui.editText.set(R.id.VisitorName, dt.pref.getString("userFullName"));
        dt.ui.editText.set(R.id.VisitorDesignation, dt.pref.getString("userDesignation"));

        // Visitor name and designation come from the logged-in user's preferences and are locked
        // so they cannot be edited.
        dt.activity.disableUI(new int[]{R.id.VisitorName, R.id.VisitorDesignation});

        // Visit date opens on today; Deadline starts empty because warningMessage treats an empty
        // deadline as a missing entry.
        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.timePicker(R.id.StartTime, true, "", "", "");
        dt.dateTime.timePicker(R.id.EndTime, true, "", "", "");

        dt.ui.spinner.bind(R.id.ImplementationStatus, SpinnerData.implementation_Status);
        dt.ui.spinner.enable(R.id.ImplementationStatus, false);
        dt.ui.spinner.bind(R.id.GroupTypeId, SpinnerData.spArr_checklist_be6_GroupTypeId);
        dt.ui.spinner.bind(R.id.GroupNumberId, SpinnerData.spArr_checklist_be6_GroupId);
        // Empty codes leave the implementer and follow-up cascades unselected for a new step;
        // LoadRecordDetailsToUI later calls this with real ids.
        stepsManager.setAllCascade("", "", "", ""); // implementer, implementerDesignation, followup, followupDesignation
        stepsManager.initialSpinnerBinds();
    }

    public void loadRecord(final String recordId) {
        mMasterRecordId = recordId;
        // The done-all icon on the master save button marks that an existing record is being
        // edited.
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);
        MCheckListBE6[] mcArray = repo.get("RecordId = '" + recordId + "'", "", MCheckListBE6[].class);

        // An id that matches no row leaves the form as a blank new visit, but mMasterRecordId
        // still holds the id.
        if (mcArray.length > 0) {
            getCommonModelValues(mcArray[0]);
            dt.mapper.UIFromModel(mcArray[0]);

            // Date Set Up
            dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(mcArray[0].getVisitDate()), R.string.hint_date);
            // Stored dates are in SQL form and are reformatted for display; the visit date picker
            // is rebuilt so it opens on the loaded date instead of today.
            dt.ui.editText.set(R.id.ActualImplementationDate,
                    dt.dateTime.fineFormatDateFromString(mcArray[0].getActualImplementationDate()));

            // Steps are linked to the master only through RecordId; updateMaster deletes and
            // re-inserts them under that same key.
            MCheckListBE6Steps[] visitListArr = repoSteps.get("RecordId = '" + recordId + "'",
                    "", MCheckListBE6Steps[].class);
            visitListArray.clear();
            visitListArray = new ArrayList<>(Arrays.asList(visitListArr));

            // The whole form is disabled once mServerRecordId is nonzero, which the comment below
            // treats as already uploaded.
            loadListView();
            // uploaded lock
            if (mServerRecordId != 0)
                dt.activity.disableUI();
        }
    }

    private void loadListView() {
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray, R.layout.adapter_recycler_style_ck_steps, R.id.deleteRec, 1, R.drawable.ic_action_ben);
        // The listener decides whether a swipe actually deletes. Only steps whose status is 0 are
        // removed from the list, and true is returned; any other status returns false and the row
        // stays. Removal only touches the in-memory list, so it reaches the database when
        // updateMaster rewrites the steps.
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                if (visitListArray.get(position).getStatus() == 0) {
                    visitListArray.remove(position);
                    dt.ui.listView.itemList.adapter.setItems(visitListArray);
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
                    // clearUi after a swipe drops any edit in progress, because detailsPos could
                    // now point at the wrong row.
                    clearUi();
                    return true;
                }
                return false;
            }
        });

        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object object, int position) {
                // Remembering the row lets updateDetailsRecord replace that same element when the
                // details form is saved.
                detailsPos = position;
                MCheckListBE6Steps e = visitListArray.get(position);
                LoadRecordDetailsToUI(e);
                scrollView.scrollTo(0, 0);
            }
        });
    }

    private void LoadRecordDetailsToUI(MCheckListBE6Steps e) {
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        isForUpdate = true;

        getCommonDetailsValues(e);
        dt.mapper.UIFromModel(e);

        // The list row stores only the implementer and follow-up person ids, so their designation
        // ids are looked up from the config data to restore the dependent spinners.
        String implDesignationId = stepsManager.configData.getDesignationId(e.getImplementer());
        String followupDesignationId = stepsManager.configData.getDesignationId(e.getFollowupBy());

        stepsManager.setSpinnerItem(e.getImplementer(), implDesignationId, e.getFollowupBy(), followupDesignationId);

        stepsManager.setAllCascade(
                String.valueOf(e.getImplementer()),
                implDesignationId,
                String.valueOf(e.getFollowupBy()),
                followupDesignationId
        );

        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.fineFormatDateFromString(e.getDeadline()), R.string.hint_date);
    }

    public void addOrUpdateDetails(View view) {
        if (TextUtils.isEmpty(warningMessage())) {
            // isForUpdate, set by LoadRecordDetailsToUI and cleared by clearUi, selects which
            // callback detailsAddUpdate runs.
            super.detailsAddUpdate(isForUpdate, new BaseActivity.detailsOperation() {
                @Override
                public void addDetails() {
                    addDetailsRecord();
                }

                @Override
                public void updateDetails() {
                    updateDetailsRecord();
                }
            });
            // The list is rebound after every add or update, and the view scrolls to the bottom so
            // the changed list is visible.
            loadListView();
            scrollView.scrollTo(0, scrollView.getBottom());
        } else {
            dt.alert.showWarningWithOneButton(warningMessage());
        }
    }

    private String warningMessage() {
        // Each later check overwrites msg, so only one warning is shown, with priority Deadline,
        // then follow-up person, then implementer, then issue. For example, an empty Issue and an
        // empty Deadline together report only the deadline warning. A spinner value of "0" means
        // nothing is selected.
        String msg = TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue)) ? dt.gStr(R.string.step_validation) : "";
        msg = dt.ui.spinner.getValue(R.id.Implementer).equals("0") ? dt.gStr(R.string.warning_select_implementer) : msg;
        msg = dt.ui.spinner.getValue(R.id.FollowupBy).equals("0") ? dt.gStr(R.string.warning_select_who_will_followup) : msg;
        msg = TextUtils.isEmpty(dt.ui.editText.get(R.id.Deadline)) ? dt.gStr(R.string.warning_select_deadline) : msg;
        return msg;
    }

    private void addDetailsRecord() {
        MCheckListBE6Steps ff = (MCheckListBE6Steps) dt.mapper.ModelFromUI(new MCheckListBE6Steps());
        setCommonDetailsValues(ff, true);
        // The form holds the display date format, so the deadline is converted to SQLite form
        // before the step enters the list.
        ff.setDeadline(dt.dateTime.sqliteDateFromString(ff.getDeadline()));
        visitListArray.add(ff);
        clearUi();
    }

    private void updateDetailsRecord() {
        if (detailsPos > -1) {
            MCheckListBE6Steps ff = (MCheckListBE6Steps) dt.mapper.ModelFromUI(new MCheckListBE6Steps());
            // A step with details status 1 is moved to status 2 when edited, before the common
            // detail values are applied to the model.
            if (mDetailsDataStatus == 1) mDetailsDataStatus = 2;

            setCommonDetailsValues(ff, false);
            ff.setDeadline(dt.dateTime.sqliteDateFromString(ff.getDeadline()));
            // Replaces the element in place, keeping the step's position in the list.
            visitListArray.set(detailsPos, ff);
            clearUi();
        }
    }

    private void DoFinallyGone(int containerId) {
        LinearLayout linear = findViewById(containerId);
        // Clears every input inside the container and then hides the container.
        dt.activity.clearUI(linear, null);
        dt.ui.linearLayout.getRes(containerId).setVisibility(View.GONE);
    }

    private void clearUi() {
        // Resets the shared detail variables, the selected row and the add/update mode, and turns
        // the details button back to the add icon.
        clearDetailsVariable(true);
        detailsPos = -1;
        isForUpdate = false;
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_add);

        // Only these step-form fields are handed to clearUiComponent; the master fields on the
        // other pages are in neither list.
        int[] exclude = new int[]{
                R.id.Implementer, R.id.ImplementerDesignationId, R.id.ImplementerComponentId,
                R.id.FollowupBy, R.id.FollowupByDesignationId, R.id.FollowupByComponentId,
                R.id.Issue, R.id.Deadline, R.id.IssueRemarks
        };
        dt.activity.clearUiComponent(exclude);
    }

    public void clearDetails(View view) {
        clearUi();
    }

    public void addOrUpdateMaster(View view) {
        // On any page but the last, the button only drives the stepper indicator and returns to
        // the top; nothing is validated or saved until the final page.
        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {
            if (configureMasterValidationNew(dt.stepper.getCurrentPageNo())) {
                // A non-empty Issue means a step was typed but never added, so saving is blocked
                // with a prompt rather than silently losing it.
                if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim())) {
                    // Given the master id, the base class calls AddRecord for a new visit or
                    // UpdateRecord with the record's id for an existing one.
                    RecordsAddUpdate(mMasterRecordId, new BaseActivity.RecordOperation() {
                        @Override
                        public void AddRecord() {
                            addMaster();
                        }

                        @Override
                        public void UpdateRecord(long insertedItemId) {
                            mMasterRecordId = String.valueOf(insertedItemId);
                            dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                            // The update runs only after the user confirms; cancelling returns to
                            // the list screen without saving changes.
                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {
                                    if (!isCancel)
                                        updateMaster(String.valueOf(insertedItemId));
                                    else
                                        call(MCheckListBE6ListActivity.class, "");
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
     * Registers the required fields of one page with dt.validation: text fields and the two group
     * spinners on page 1, radio groups on pages 2 and 3, and nothing for page 4.
     */
    private void configureMasterValidation(int pageNo) {
        if (pageNo == 1) {
            dt.validation.setEditTextIsNotEmpty(
                    new String[]{
                            "VisitDate", "VisitorName", "VisitorDesignation", "StartTime", "EndTime",
                            "TotalGuardian", "PresentGuardian", "FacilitatorName", "AreaName", "TotalGuardian"},

                    new String[]{
                            dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data),
                    }
            );
            dt.validation.setSpinnerIsNotEmpty(new String[]{"GroupTypeId", "GroupNumberId"});
        } else if (pageNo == 2) {
            dt.validation.setRadioGroupIsNotEmpty(
                    new String[]{
                            "Q1", "Q2", "Q3", "Q4", "Q5", "Q6", "Q7", "Q8", "Q9", "Q10",
                            "Q11", "Q12", "Q13", "Q14", "Q15", "Q16_1", "Q16_2", "Q17_1", "Q17_2",
                            "Q17_1"
                    }
            );
        } else if (pageNo == 3) {
            dt.validation.setRadioGroupIsNotEmpty(
                    new String[]{
                            "Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507", "Q508"
                    }
            );
        }
    }

    /**
     * Returns true only when called on the last page and every page passes checkFieldValidity; any
     * other page number returns false. Pages are checked in order and the loop stops at the first
     * failure. For example, an unanswered Q5 on page 2 sets fieldValidations[1] to false and
     * breaks, and the second loop then returns false at index 1. Page 4 is checked with four empty
     * lists.
     */
    private boolean configureMasterValidationNew(int pageNo) {
        boolean[] fieldValidations = new boolean[totalPages];

        for (int i = 0; i < totalPages; i++) {
            fieldValidations[i] = true;
        }

        boolean areAllFieldsValid = false;

        if (pageNo == totalPages) {
            for (int i = 1; i <= totalPages; i++) {

                ArrayList<String> editTextFieldArray = new ArrayList<>();
                ArrayList<String> spinnerFieldArray = new ArrayList<>();
                ArrayList<String> multiSelectFieldArray = new ArrayList<>();
                ArrayList<String> mRadioGroupArray = new ArrayList<>();

                if (i == 1) {
                    editTextFieldArray.addAll(getArray(new String[]{
                            "VisitDate", "VisitorName", "VisitorDesignation", "StartTime",
                            "EndTime", "TotalGuardian", "PresentGuardian", "FacilitatorName",
                            "AreaName", "TotalGuardian"
                    }));

                    spinnerFieldArray.addAll(getArray(new String[]{
                            "GroupTypeId", "GroupNumberId"
                    }));
                } else if (i == 2) {
                    mRadioGroupArray.addAll(getArray(new String[]{
                            "Q1", "Q2", "Q3", "Q4", "Q5", "Q6", "Q7", "Q8", "Q9",
                            "Q10", "Q11", "Q12", "Q13", "Q14", "Q15", "Q16_1", "Q16_2", "Q17_1", "Q17_2",
                            "Q17_1"
                    }));
                } else if (i == 3) {
                    mRadioGroupArray.addAll(getArray(new String[]{
                            "Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507", "Q508"
                    }));
                }

                boolean isValid = validationAtLastPage.checkFieldValidity(editTextFieldArray, spinnerFieldArray, multiSelectFieldArray, mRadioGroupArray, i);
                if (!isValid) {
                    fieldValidations[i - 1] = false;
                    break;
                } else {
                    fieldValidations[i - 1] = true;
                }
            }

            // The array starts all true, so pages skipped after a break cannot make this pass;
            // only the recorded failure decides the result.
            boolean isEmpty = false;
            for (int index = 0; index < totalPages; index++) {
                if (!fieldValidations[index]) {
                    isEmpty = false;
                    return isEmpty;
                } else isEmpty = true;
            }
            return isEmpty;
        } else {
            return areAllFieldsValid;
        }
    }

    public void addMaster() {
        MCheckListBE6 mcBe6 = (MCheckListBE6) dt.mapper.ModelFromUI(new MCheckListBE6());
        setCommonModelValues(mcBe6, true);
        // VisitDate is converted to SQL form, matching the reformatting done when a record is
        // loaded.
        dt.tools.setSqlDate(mcBe6, new String[]{"VisitDate"});

        // The repository returns the new row id as text; it is parsed to a long and stamped on
        // each step so that loadRecord finds them by RecordId. An empty step list inserts no
        // steps.
        mMasterRecordId = repo.add(mcBe6);
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(mMasterRecordId));
            }
            repoSteps.add(visitListArray);
        }

        // The child container is cleared before switching to the list screen.
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListBE6ListActivity.class, "");
    }

    public void updateMaster(String id) {
        MCheckListBE6 mcBe6 = (MCheckListBE6) dt.mapper.ModelFromUI(new MCheckListBE6());
        setCommonModelValues(mcBe6, false);
        dt.tools.setSqlDate(mcBe6, new String[]{"VisitDate"});

        mcBe6.setRecordId(Long.parseLong(id));
        // RecordId is forced to the id from the update callback so the update targets the row the
        // user confirmed.
        repo.update(mcBe6, "RecordId = ?", new String[]{id});

        // Steps are replaced rather than merged: all stored steps of this master are deleted, then
        // the current list is inserted. Edits and swipe deletions are persisted this way, and an
        // empty list leaves the master with no steps.
        repoSteps.removeAll("RecordId = " + id);
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(id));
            }
            repoSteps.add(visitListArray);
        }

        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListBE6ListActivity.class, "");
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_geo) {
            // The geo menu item reopens the geography panel in the same mode onCreate uses.
            super.inflateGeo(false);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation follows the same path as the back key.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back always opens the BE6 list screen, so it leaves without saving any unsaved master or
        // step edits.
        call(MCheckListBE6ListActivity.class, "");
    }

    @Override
    protected int onOptionsMenuInflate() {
        // Supplies the menu resource that holds the geo action handled in onOptionsItemClick.
        return R.menu.main_page_menu;
    }
}
