/*
 * Runs a five-page checklist form that saves one master record plus a list of follow-up step
 * records, which are held in memory in visitListArray. On create it either loads an existing
 * record, using the extra as its RecordId, or prefills geography from preferences. Spinner
 * listeners show or clear-and-hide dependent remark sections. The visibility of those sections
 * later decides which fields are required when the last page is validated. Steps are added, edited
 * or swiped away only in the in-memory list. They reach the database only when the master is
 * saved, each stamped with the master RecordId; an update first deletes the stored steps and then
 * re-inserts the whole list.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_1;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_1.MCheckListBE1;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_1.MCheckListBE1Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

/**
 * Form state lives in the fields below and is shared by the listeners, the step-editing methods
 * and the save path, so they must stay consistent across those calls.
 */
public class MCheckListBE1Activity extends BaseActivity<MCheckListBE1> {
    /**
     * Repository for the master checklist rows; the steps go through repoSteps instead.
     */
    Repository<MCheckListBE1> repo = new Repository<>(this, new MCheckListBE1());
    Repository<MCheckListBE1Steps> repoSteps = new Repository<>(this, new MCheckListBE1Steps());
    NestedScrollView scrollView;
    StepsManager stepsManager;
    /**
     * In-memory step list shown in the recycler view. Adds, edits and swipes change only this list
     * until addMaster or updateMaster writes it out.
     */
    ArrayList<MCheckListBE1Steps> visitListArray = new ArrayList<>();
    /**
     * An empty string means a new record. It is set by loadRecord, by addMaster from the
     * repository result, and by the UpdateRecord callback, and it is passed to RecordsAddUpdate to
     * choose between add and update.
     */
    String mMasterRecordId = "";
    boolean isForUpdate = false;
    /**
     * Position of the step being edited; -1 means none. It is set together with isForUpdate on row
     * click and reset by clearUi, and updateDetailsRecord does nothing while it is -1.
     */
    int detailsPos = -1;
    /**
     * Sizes both the stepper indicators and the per-page status array in
     * configureMasterValidationNew. Page 5 adds no fields to check, so its lists stay empty.
     */
    int totalPages = 5;
    ValidationAtLastPage validationAtLastPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcheck_list_be1);
        super.register(MCheckListBE1Activity.this, R.string.checklist_sub_title_be_1);

        dt.ui.textView.set(R.id.checklist_title, dt.gStr(R.string.checklist_title_be_1));
        // Indicator count must match totalPages, because addOrUpdateMaster compares the current
        // page with the stepper's total page number.
        dt.stepper.initIndicators(totalPages);
        validationAtLastPage = new ValidationAtLastPage(dt);

        // Keeps the step list field out of the master repository's handling, since the steps are
        // stored separately through repoSteps.
        repo.addExcludeFields("MCheckListBE1Steps");

        stepsManager = new StepsManager(dt);
        // The geo-change callback is registered with an empty body, so geography changes trigger
        // nothing extra here.
        super.onGeoCodeChange(new BaseActivity.onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String divisionCode, String districtCode, String upazilaCode, String unionCode) {
            }
        });

        // Initiate UI and triggers
        initUI();

        // If Receiving any kind of messages from other activity.
        if (!dt.extra().isEmpty()) {
            // A non-empty extra is treated as the RecordId of an existing master row to load for
            // editing.
            loadRecord(dt.extra());
        } else {
            // Geography is prefilled from saved preferences only when a DistrictCode has been
            // stored.
            if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
                super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));
            }
        }
        // Runs after both branches, so the geo section is inflated whether a record was loaded or
        // preferences were used.
        super.inflateGeo(false);
    }

    /**
     * onCreate calls this before loadRecord, so the spinners are bound and their listeners
     * attached before saved values are written into them.
     */
    private void initUI() {
        // scrollView
        scrollView = findViewById(R.id.scrollView);
        // disable the cascade
        stepsManager.setAllCascade("", "", "", "");
        // initial binding all the cascading spinner
        stepsManager.initialSpinnerBinds();

        // Inflate Visitor Name and Designation from app preference
        dt.ui.editText.set(R.id.VisitorName, dt.pref.getString("userFullName"));
        dt.ui.editText.set(R.id.VisitorDesignation, dt.pref.getString("userDesignation"));
        // The visitor name and designation come only from preferences and cannot be edited.
        dt.activity.disableUI(new int[]{R.id.VisitorName, R.id.VisitorDesignation});

        // Visit date [Must be current date]
        dt.dateTime.datePicker(R.id.VisitDate, false,
                dt.dateTime.getCurrentDate(), "",
                dt.dateTime.getCurrentDate(),
                R.string.hint_date);
        // Deadline date
        dt.dateTime.datePicker(R.id.Deadline, false,
                "", "",
                dt.dateTime.getCurrentDate(),
                R.string.hint_date);

        // Start Time
        dt.dateTime.timePicker(R.id.StartTime, true, "", "", "");
        // End Time
        dt.dateTime.timePicker(R.id.EndTime, true, "", "", "");

        // implementation status
        dt.ui.spinner.bind(R.id.ImplementationStatus, SpinnerData.implementation_Status);
        // Q10 uses its own dataset and has no change listener, so nothing on the form depends on
        // its value.
        dt.ui.spinner.bind(R.id.Q10, SpinnerData.be_checklist_q10);

        // ImplementationStatus is bound but disabled, so the user cannot change it on this screen.
        dt.ui.spinner.enable(R.id.ImplementationStatus, false);


        // Binding Common Spinner
        int[] BaseDatasetSpinners = {R.id.Q1, R.id.Q2, R.id.Q4, R.id.Q5, R.id.Q6_1, R.id.Q6_2, R.id.Q6_3, R.id.Q6_4, R.id.Q6_5, R.id.Q6_6, R.id.Q6_7, R.id.Q6_8, R.id.Q6_9, R.id.Q7, R.id.Q8, R.id.Q9};
        // Each question in this list shares one dataset. The listeners below treat value "1" as
        // Yes and "2" as No, as their own comments mark.
        for (Integer i : BaseDatasetSpinners) {
            dt.ui.spinner.bind(i, SpinnerData.yesNoNotSelectNA);
        }

        // Q1 : Change Listener
        dt.ui.spinner.onChange(R.id.Q1, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int spinnerPosition, long l) {
                // No
                if (dt.ui.spinner.getValue(R.id.Q1).equals("2")) {
                    // Only No ("2") reveals Q1_lin. Any other value clears and hides it, so stale
                    // remarks are not saved and validation skips the section.
                    findViewById(R.id.Q1_lin).setVisibility(View.VISIBLE);
                } else {
                    DoFinallyGone(R.id.Q1_lin);
                }
            }
        });

        // Q2 : Change Listener
        dt.ui.spinner.onChange(R.id.Q2, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int spinnerPosition, long l) {
                // No
                if (dt.ui.spinner.getValue(R.id.Q2).equals("2")) {
                    // Q2 shows exactly one of two sections: No shows Q2_lin and clears Q3_lin,
                    // while Yes does the reverse. For example, switching from No to Yes wipes the
                    // Q2 remarks.
                    findViewById(R.id.Q2_lin).setVisibility(View.VISIBLE);
                    DoFinallyGone(R.id.Q3_lin);
                    // Yes
                } else if (dt.ui.spinner.getValue(R.id.Q2).equals("1")) {
                    findViewById(R.id.Q3_lin).setVisibility(View.VISIBLE);
                    DoFinallyGone(R.id.Q2_lin);
                    // Not select/NA
                } else {
                    DoFinallyGone(R.id.Q2_lin);
                    DoFinallyGone(R.id.Q3_lin);
                }
            }
        });

        // Q4 : Change Listener
        dt.ui.spinner.onChange(R.id.Q4, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int spinnerPosition, long l) {
                // Yes
                if (dt.ui.spinner.getValue(R.id.Q4).equals("1")) {
                    // Only Yes ("1") reveals the Q4 remarks; No or not-selected clears them.
                    findViewById(R.id.Q4_lin).setVisibility(View.VISIBLE);
                } else {
                    DoFinallyGone(R.id.Q4_lin);
                }
            }
        });

        // Q5 : Change Listener
        dt.ui.spinner.onChange(R.id.Q5, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int spinnerPosition, long l) {
                // Yes on Q5 shows the Q6 card. Any other value hides it and clears all nine Q6
                // spinners with their Rem1 remarks, so page 3 validation then requires only Q5.
                if (dt.ui.spinner.getValue(R.id.Q5).equals("1")) {
                    dt.ui.cardView.getRes(R.id.Q6_Card).setVisibility(View.VISIBLE);
                } else {
                    dt.ui.cardView.getRes(R.id.Q6_Card).setVisibility(View.GONE);
                    dt.activity.clearUiComponent(new int[]{R.id.Q6_1,
                            R.id.Q6_2, R.id.Q6_3, R.id.Q6_4, R.id.Q6_5, R.id.Q6_6, R.id.Q6_7,
                            R.id.Q6_8, R.id.Q6_9,
                            R.id.Q6_1_Rem1, R.id.Q6_2_Rem1, R.id.Q6_3_Rem1, R.id.Q6_4_Rem1, R.id.Q6_5_Rem1,
                            R.id.Q6_6_Rem1, R.id.Q6_7_Rem1, R.id.Q6_8_Rem1, R.id.Q6_9_Rem1});
                }
            }
        });

        // Q7 : Change Listener
        dt.ui.spinner.onChange(R.id.Q7, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int spinnerPosition, long l) {
                // No
                if (dt.ui.spinner.getValue(R.id.Q7).equals("2")) {
                    findViewById(R.id.Q7_lin).setVisibility(View.VISIBLE);
                } else {
                    DoFinallyGone(R.id.Q7_lin);
                }
            }
        });

        // Q8 : Change Listener
        dt.ui.spinner.onChange(R.id.Q8, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int spinnerPosition, long l) {
                // Both "1" and "2" show the Q8 remarks; only other values, such as not-selected,
                // clear and hide them.
                if (dt.ui.spinner.getValue(R.id.Q8).equals("1") || dt.ui.spinner.getValue(R.id.Q8).equals("2")) {
                    findViewById(R.id.Q8_lin).setVisibility(View.VISIBLE);
                } else {
                    DoFinallyGone(R.id.Q8_lin);
                }
            }
        });

        // Q9 : Change Listener
        dt.ui.spinner.onChange(R.id.Q9, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int spinnerPosition, long l) {
                // Same rule as Q8: either "1" or "2" shows the Q9 remarks.
                if (dt.ui.spinner.getValue(R.id.Q9).equals("1") || dt.ui.spinner.getValue(R.id.Q9).equals("2")) {
                    findViewById(R.id.Q9_lin).setVisibility(View.VISIBLE);
                } else {
                    DoFinallyGone(R.id.Q9_lin);
                }
            }
        });
    }

    /**
     * Loads a saved master and its steps into the form. mMasterRecordId and the save-button icon
     * are set before the query, so they change even if no row matches.
     */
    public void loadRecord(String currentRecordId) {
        mMasterRecordId = currentRecordId;
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);
        MCheckListBE1[] modelArray = repo.get("RecordId = '" + currentRecordId + "'",
                "", MCheckListBE1[].class);

        if (modelArray.length > 0) {
            // Common values are taken from the model before the mapper fills the UI from it.
            getCommonModelValues(modelArray[0]);

            // load UI
            dt.mapper.UIFromModel(modelArray[0]);
            // visit date set
            dt.dateTime.datePicker(R.id.VisitDate, false,
                    dt.dateTime.getCurrentDate(), "",
                    dt.dateTime.fineFormatDateFromString(modelArray[0].getVisitDate()), R.string.hint_date);
            // Actual Implementation Date set
            dt.ui.editText.set(R.id.ActualImplementationDate, dt.dateTime.fineFormatDateFromString(modelArray[0].getActualImplementationDate()));

            // Load steps
            MCheckListBE1Steps[] followupModelArray = repoSteps.get("RecordId = '" + currentRecordId + "'",
                    "", MCheckListBE1Steps[].class);
            // Array List
            visitListArray.clear();
            // Replaces the list with the stored steps for this RecordId; an empty result shows the
            // no-record message.
            visitListArray = new ArrayList<>(Arrays.asList(followupModelArray));
            // Load List View
            loadListView();

            // Disable the UI Components after submitting the data
            if (mServerRecordId != 0) {
                // A non-zero mServerRecordId locks every UI component, so a record in that state
                // can be viewed but not edited.
                dt.activity.disableUI();
            }
        }
    }


    // Load List View
    private void loadListView() {
        // No data message and And show hide recyclerview
        dt.ui.listView.itemList.showHideNoRecordMessage(MCheckListBE1Activity.this,
                visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);

        // Assign Data to adopter and Assign Adapter from ItemList
        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray, R.layout.adapter_recycler_style_ck_steps, R.id.deleteRec, 1, R.drawable.ic_action_ben);
        // The swipe removes only steps whose status is 0. Returning false for any other status
        // leaves the row in the list.
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                if (visitListArray.get(position).getStatus() == 0) {
                    // Remove Item
                    visitListArray.remove(position);
                    // The adapter is given the list again and notified so the removed row
                    // disappears; the empty message is refreshed for the case where it was the
                    // last row.
                    dt.ui.listView.itemList.adapter.setItems(visitListArray);
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
                    // Clear UI
                    clearUi();
                    return true;
                }
                return false;
            }
        });

        // Item Click Event from List View
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object objectModel, int position) {
                // detailsPos is set before loading, so a later save through addOrUpdateDetails
                // replaces this row rather than appending.
                detailsPos = position;
                MCheckListBE1Steps model = visitListArray.get(position);
                LoadRecordDetailsToUI(model);

                scrollView.scrollTo(0, 0);
            }
        });
    }

    // Load details Data to UI
    private void LoadRecordDetailsToUI(MCheckListBE1Steps model) {
        // Puts the details form into update mode. clearUi later resets both the icon and
        // isForUpdate.
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        isForUpdate = true;
        getCommonDetailsValues(model);
        dt.mapper.UIFromModel(model);

        // Designation ids are looked up from the stored implementer and follow-up values so the
        // cascading spinners can be restored to match.
        String didPos = stepsManager.configData.getDesignationId(model.getImplementer());
        String didPos2 = stepsManager.configData.getDesignationId(model.getFollowupBy());

        // set the implementation Designation and whom supposed to followup
        stepsManager.setSpinnerItem(model.getImplementer(), didPos, model.getFollowupBy(), didPos2);
        // The cascade is set after the spinner items so the dependent spinners reflect the loaded
        // step and not the blank cascade from initUI.
        stepsManager.setAllCascade(String.valueOf(model.getImplementer()), didPos,
                String.valueOf(model.getFollowupBy()), didPos2);

        // Deadline
        dt.dateTime.datePicker(R.id.Deadline, false,
                "", "",
                dt.dateTime.fineFormatDateFromString(model.getDeadline()),
                R.string.hint_date);
    }

    // Add or update details data
    public void addOrUpdateDetails(View view) {
        // An empty warning means every step field passed. isForUpdate is handed to
        // detailsAddUpdate with both callbacks: addDetailsRecord appends, and updateDetailsRecord
        // replaces the row at detailsPos.
        String warning = warningMessage();
        if (TextUtils.isEmpty(warning)) {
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
            // The list is rebound after each add or update so the recycler view shows the changed
            // visitListArray.
            loadListView();
            scrollView.scrollTo(0, scrollView.getBottom());
        } else {
            dt.alert.showWarningWithOneButton(warning);
        }
    }

    /**
     * Each failing check overwrites message, so the last failing check wins. For example, an empty
     * Issue and an empty Deadline give the deadline warning, not the step warning.
     */
    private String warningMessage() {
        String message = "";
        if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue))) {
            message = dt.gStr(R.string.step_validation);
        }
        // Implementation
        if (dt.ui.spinner.getValue(R.id.Implementer).equals("0")) {
            message = dt.gStr(R.string.warning_select_implementer);
        }

        // Who will follow-up
        if (dt.ui.spinner.getValue(R.id.FollowupBy).equals("0")) {
            message = dt.gStr(R.string.warning_select_who_will_followup);
        }

        // deadline
        if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Deadline))) {
            message = dt.gStr(R.string.warning_select_deadline);
        }
        return message;
    }

    // Add details Record
    private void addDetailsRecord() {
        // A new step is built from the current details UI; setCommonDetailsValues gets true for a
        // new record.
        MCheckListBE1Steps model = (MCheckListBE1Steps) dt.mapper.ModelFromUI(new MCheckListBE1Steps());
        setCommonDetailsValues(model, true);

        // Change date Format
        model.setDeadline(dt.dateTime.sqliteDateFromString(model.getDeadline()));
        // Add to list
        visitListArray.add(model);
        clearUi();
    }

    // Update List View Record with existing
    private void updateDetailsRecord() {
        if (detailsPos > -1) {
            MCheckListBE1Steps model = (MCheckListBE1Steps) dt.mapper.ModelFromUI(new MCheckListBE1Steps());
            // A details status of 1 is moved to 2 before the common values are applied; other
            // status values are left unchanged.
            if (mDetailsDataStatus == 1) {
                mDetailsDataStatus = 2;
            }
            setCommonDetailsValues(model, false);

            // Change date Format
            model.setDeadline(dt.dateTime.sqliteDateFromString(model.getDeadline()));

            // Overwrites the selected row in place, so its position in the list is kept.
            visitListArray.set(detailsPos, model);
            clearUi();
        }
    }

    // Clear UI component
    private void clearUi() {
        // Resets all details state, the list message and the add icon together, so the next save
        // through addOrUpdateDetails appends a new step.
        clearDetailsVariable(true);
        detailsPos = -1;
        isForUpdate = false;
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_add);

        // Only the step-entry fields are cleared; the master fields stay as entered.
        dt.activity.clearUiComponent(new int[]{
                R.id.Implementer,
                R.id.ImplementerDesignationId,
                R.id.ImplementerComponentId,
                R.id.FollowupBy,
                R.id.FollowupByDesignationId,
                R.id.FollowupByComponentId,
                R.id.Issue,
                R.id.Deadline,
                R.id.IssueRemarks});
    }

    // Clear Options
    public void clearDetails(View view) {
        clearUi();
    }

    // Saving Master Data
    public void addOrUpdateMaster(View view) {
        // Before the last page this button only moves the stepper and scrolls to the top; saving
        // and validation happen only on the last page.
        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {
            // Validates every page in order and stops at the first page that fails.
            if (configureMasterValidationNew(dt.stepper.getCurrentPageNo())) {
                // A non-empty Issue means step text was typed but not added to the list, so the
                // save is blocked with an alert.
                if (!TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim())) {
                    dt.alert.showWarningWithOneButton(dt.gStr(R.string.step_alert));
                } else {
                    RecordsAddUpdate(mMasterRecordId, new BaseActivity.RecordOperation() {
                        @Override
                        public void AddRecord() {
                            addMaster();
                        }

                        @Override
                        public void UpdateRecord(long recordId) {
                            // Keeps the id from the base class so later saves treat the record as
                            // existing.
                            mMasterRecordId = String.valueOf(recordId);

                            // The update needs confirmation. Cancelling returns to the list
                            // without saving anything.
                            dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {
                                    if (!isCancel) {
                                        updateMaster(String.valueOf(recordId));
                                    } else {
                                        call(MCheckListBE1ListActivity.class, "");
                                    }
                                }
                            });
                        }
                    });
                }
            } else {
                // A failed validation scrolls to the top without changing the page.
                scrollView.scrollTo(0, 0);
            }
        } else {
            dt.stepper.IndicatorOperation(false);
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * Sets up page-specific validation rules: page 1 text fields, pages 2 and 4 their spinners
     * plus the visible remark fields, and page 3 Q5 with the Q6 spinners only while the card is
     * shown.
     */
    private void configureMasterValidation(int pageNo) {
        if (pageNo == 1) {
            dt.validation.setEditTextIsNotEmpty(new String[]{"VisitDate", "VisitorName", "VisitorDesignation", "StartTime", "GuardianName", "Address"},
                    new String[]{dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data)});
        } else if (pageNo == 2) {
            ArrayList<String> viewId = new ArrayList<>();
            ArrayList<String> errorMsg = new ArrayList<>();
            dt.validation.setSpinnerIsNotEmpty(new String[]{"Q1", "Q2", "Q4"});

            // A remark is required only while its section is visible, so sections hidden by a
            // spinner listener add no rule.
            if (findViewById(R.id.Q1_lin).getVisibility() == LinearLayout.VISIBLE) {
                viewId.addAll(getSpinnerAray(new String[]{"Q1_Rem2"}));
                errorMsg.addAll(getSpinnerAray(new String[]{dt.gStr(R.string.missing_data)}));
            }
            if (findViewById(R.id.Q2_lin).getVisibility() == LinearLayout.VISIBLE) {
                viewId.addAll(getSpinnerAray(new String[]{"Q2_Rem2"}));
                errorMsg.addAll(getSpinnerAray(new String[]{dt.gStr(R.string.missing_data)}));
            }
            if (findViewById(R.id.Q3_lin).getVisibility() == LinearLayout.VISIBLE) {
                viewId.addAll(getSpinnerAray(new String[]{"Q3"}));
                errorMsg.addAll(getSpinnerAray(new String[]{dt.gStr(R.string.missing_data)}));
            }
            if (findViewById(R.id.Q4_lin).getVisibility() == LinearLayout.VISIBLE) {
                viewId.addAll(getSpinnerAray(new String[]{"Q4_Rem2"}));
                errorMsg.addAll(getSpinnerAray(new String[]{dt.gStr(R.string.missing_data)}));
            }
            // The id and message lists grow in step, one message per id, so they stay aligned by
            // index.
            dt.validation.setEditTextIsNotEmpty(viewId.toArray(new String[0]), errorMsg.toArray(new String[0]));
        } else if (pageNo == 3) {
            if (dt.ui.cardView.getRes(R.id.Q6_Card).getVisibility() == View.VISIBLE) {
                dt.validation.setSpinnerIsNotEmpty(new String[]{"Q5", "Q6_1", "Q6_2", "Q6_3", "Q6_4", "Q6_5", "Q6_6", "Q6_7", "Q6_8", "Q6_9"});
            } else {
                dt.validation.setSpinnerIsNotEmpty(new String[]{"Q5"});
            }
        } else if (pageNo == 4) {
            ArrayList<String> viewId = new ArrayList<>();
            ArrayList<String> errorMsg = new ArrayList<>();
            dt.validation.setSpinnerIsNotEmpty(new String[]{"Q7", "Q8", "Q9", "Q10"});

            if (findViewById(R.id.Q7_lin).getVisibility() == LinearLayout.VISIBLE) {
                viewId.addAll(getSpinnerAray(new String[]{"Q7_Rem2"}));
                errorMsg.addAll(getSpinnerAray(new String[]{dt.gStr(R.string.missing_data)}));
            }
            if (findViewById(R.id.Q8_lin).getVisibility() == LinearLayout.VISIBLE) {
                viewId.addAll(getSpinnerAray(new String[]{"Q8_Rem2"}));
                errorMsg.addAll(getSpinnerAray(new String[]{dt.gStr(R.string.missing_data)}));
            }
            if (findViewById(R.id.Q9_lin).getVisibility() == LinearLayout.VISIBLE) {
                viewId.addAll(getSpinnerAray(new String[]{"Q9_Rem2"}));
                errorMsg.addAll(getSpinnerAray(new String[]{dt.gStr(R.string.missing_data)}));
            }
            dt.validation.setEditTextIsNotEmpty(viewId.toArray(new String[0]), errorMsg.toArray(new String[0]));
        }
    }

    // New Tab Validation check
    private boolean configureMasterValidationNew(int pageNo) {
        // One flag per page, all starting true; a page turns false only if its check fails.
        boolean[] status = new boolean[totalPages];
        for (int i = 0; i < totalPages; i++) {
            status[i] = true;
        }

        // The cross-page check runs only on the last page; any other page number returns false at
        // once.
        if(pageNo == totalPages){
            // Pages run 1 through totalPages. Page 5 matches no branch, so it is checked with
            // empty lists.
            for (int j = 1; j <= totalPages; j++) {
                ArrayList<String> rembr = new ArrayList<>();
                ArrayList<String> requiredFieldId = new ArrayList<>();
                ArrayList<String> spinnerErrorMsg = new ArrayList<>();
                ArrayList<String> sequentialEditTextArray = new ArrayList<>();

                if (j == 1) {
                    // All fields of the first page are main fields
                    requiredFieldId.addAll(getArray(new String[]{"VisitDate", "VisitorName", "VisitorDesignation", "StartTime", "GuardianName", "Address"}));
                } else if (j == 2) {
                    // rembr collects the spinner names and requiredFieldId the remark or text
                    // names; spinnerErrorMsg and sequentialEditTextArray are passed empty.
                    rembr.addAll(getArray(new String[]{"Q1", "Q2", "Q4"}));
                    // Visible and Array has items
                    if (findViewById(R.id.Q1_lin).getVisibility() == LinearLayout.VISIBLE) {
                        requiredFieldId.addAll(getArray(new String[]{"Q1_Rem2"}));
                    }
                    if (findViewById(R.id.Q2_lin).getVisibility() == LinearLayout.VISIBLE) {
                        requiredFieldId.addAll(getArray(new String[]{"Q2_Rem2"}));
                    }
                    if (findViewById(R.id.Q3_lin).getVisibility() == LinearLayout.VISIBLE) {
                        requiredFieldId.addAll(getArray(new String[]{"Q3"}));
                    }
                    if (findViewById(R.id.Q4_lin).getVisibility() == LinearLayout.VISIBLE) {
                        requiredFieldId.addAll(getArray(new String[]{"Q4_Rem2"}));
                    }
                } else if (j == 3) {
                    // The Q6 spinners count only while the card is visible, which the Q5 listener
                    // controls.
                    if (dt.ui.cardView.getRes(R.id.Q6_Card).getVisibility() == View.VISIBLE) {
                        rembr.addAll(getArray(new String[]{"Q5", "Q6_1", "Q6_2", "Q6_3", "Q6_4", "Q6_5", "Q6_6", "Q6_7", "Q6_8", "Q6_9"}));
                    } else {
                        rembr.addAll(getArray(new String[]{"Q5"}));
                    }
                } else if (j == 4) {
                    rembr.addAll(getArray(new String[]{"Q7", "Q8", "Q9", "Q10"}));

                    if (findViewById(R.id.Q7_lin).getVisibility() == LinearLayout.VISIBLE) {
                        requiredFieldId.addAll(getArray(new String[]{"Q7_Rem2"}));
                    }
                    if (findViewById(R.id.Q8_lin).getVisibility() == LinearLayout.VISIBLE) {
                        requiredFieldId.addAll(getArray(new String[]{"Q8_Rem2"}));
                    }
                    if (findViewById(R.id.Q9_lin).getVisibility() == LinearLayout.VISIBLE) {
                        requiredFieldId.addAll(getArray(new String[]{"Q9_Rem2"}));
                    }
                }

                // The page number j is passed along with the field lists for that page.
                boolean validationSatisfied = validationAtLastPage.checkFieldValidity(requiredFieldId, rembr, spinnerErrorMsg, sequentialEditTextArray, j);

                if (validationSatisfied) {
                    status[j - 1] = true;
                } else {
                    status[j - 1] = false;
                    // Stops at the first failing page, so later pages keep their initial true but
                    // the final loop still returns false.
                    break;
                }
            }

            // Loop through the status array
            for (int i = 0; i < totalPages; i++) {
                // If any validation status is false, return false
                if (!status[i]) {
                    return false;
                }
            }
            // All validation statuses are true, return true
            return true;
        } else {
            return false;
        }
    }

    // Return All values in a list for spinner
    private ArrayList<String> getSpinnerAray(String[] editText) {
        // Copies the array into a new list in the same order; it is also used for error-message
        // strings, not only spinner names.
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < editText.length; i++) {
            arrayList.add(editText[i]);
        }
        return arrayList;
    }

    public void addMaster() {
        // Builds the master from the UI; setCommonModelValues gets true for a new record, and
        // VisitDate is converted to the SQL date format.
        MCheckListBE1 model = (MCheckListBE1) dt.mapper.ModelFromUI(new MCheckListBE1());
        setCommonModelValues(model, true);
        dt.tools.setSqlDate(model, new String[]{"VisitDate"});

        // Adding Master Record
        mMasterRecordId = repo.add(model);

        // add child record
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                // Each step gets the new master RecordId before the batch insert, linking the
                // child rows to the master.
                visitListArray.get(i).setRecordId(Long.parseLong(mMasterRecordId));
            }
            repoSteps.add(visitListArray);
        }
        // Navigation to the list screen happens whether or not there were steps.
        dt.activity.call(MCheckListBE1ListActivity.class, "");
    }

    public void updateMaster(String currentRecordId) {
        MCheckListBE1 model = (MCheckListBE1) dt.mapper.ModelFromUI(new MCheckListBE1());
        setCommonModelValues(model, false);
        dt.tools.setSqlDate(model, new String[]{"VisitDate"});
        model.setRecordId(Long.parseLong(currentRecordId));
        // The master row is updated in place by RecordId; the id is also set on the model to keep
        // the same key.
        repo.update(model, "RecordId = ?", new String[]{currentRecordId});

        //Deleting child record
        repoSteps.removeAll("RecordId = " + currentRecordId);

        // add child record
        if (visitListArray.size() > 0) {
            // Stored steps for this RecordId were deleted above, so re-adding the whole list
            // reflects in-memory edits and removals.
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(currentRecordId));
            }
            repoSteps.add(visitListArray);
        }
        dt.activity.call(MCheckListBE1ListActivity.class, "");
    }

    // Clear and hide a layout
    private void DoFinallyGone(int view_id) {
        // Clears the layout's inputs before hiding it, so hidden answers are not saved or
        // validated.
        LinearLayout layout = findViewById(view_id);
        dt.activity.clearUI(layout, null);
        dt.ui.linearLayout.getRes(view_id).setVisibility(View.GONE);
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.main_page_menu;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        // The geo menu item reopens the geography section in the same way as onCreate.
        if (item.getItemId() == R.id.action_geo) {
            super.inflateGeo(false);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed, so both lead to the list screen.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back opens the list activity instead of the default back behaviour, discarding unsaved
        // changes.
        call(MCheckListBE1ListActivity.class, "");
    }
}
