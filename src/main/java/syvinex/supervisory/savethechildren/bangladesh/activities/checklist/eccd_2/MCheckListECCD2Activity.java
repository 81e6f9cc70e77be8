/*
 * An Android form screen for one ECCD-2 checklist visit, made of a master record and a list of
 * step (issue) detail records. onCreate builds the four-page stepper and the widgets, then either
 * loads an existing record whose RecordId arrives in the extras or prefills the geo fields from
 * saved preferences. Steps are entered in a detail form and held only in memory in visitListArray
 * until the master is saved. addOrUpdateMaster moves page by page and, on the last page, validates
 * every page before adding the master with its steps or, after a confirmation, updating it and
 * replacing its steps. detailsPos and isForUpdate record which list item the detail form is
 * editing.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.eccd_2;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_2.MCheckListECCD2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_eccd_2.MCheckListECCD2Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

/**
 * All widget, date, mapper, alert and storage work goes through the dt helper and the hooks
 * inherited from BaseActivity.
 */
public class MCheckListECCD2Activity extends BaseActivity<MCheckListECCD2> {

    /**
     * Stores the master row; onCreate excludes the nested steps field so the master is saved
     * without its details.
     */
    Repository<MCheckListECCD2> repo = new Repository(this, new MCheckListECCD2());
    /**
     * Stores step rows, linked to the master by RecordId.
     */
    Repository<MCheckListECCD2Steps> repoSteps = new Repository(this, new MCheckListECCD2Steps());
    /**
     * In-memory steps list, filled by loadRecord, changed by add, update and swipe, and written to
     * storage only by addMaster or updateMaster.
     */
    ArrayList<MCheckListECCD2Steps> visitListArray = new ArrayList<>();

    /**
     * Empty until loadRecord or addMaster sets it; it is the id passed to RecordsAddUpdate when
     * the master is saved.
     */
    String mMasterRecordId = "";
    /**
     * True only while an existing list item is loaded into the detail form; clearUi resets it.
     */
    boolean isForUpdate = false;
    /**
     * Index in visitListArray of the step being edited, or -1 when the form holds a new step.
     */
    int detailsPos = -1;
    /**
     * Page count for the stepper indicators and for the per-page validity array in
     * configureMasterValidationNew.
     */
    int totalPages = 4;

    StepsManager stepsManager;
    NestedScrollView scrollView;
    ValidationAtLastPage validationAtLastPage;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Layout and base registration must come before any dt.ui call, because those calls look
        // up views in this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcheck_list_eccd2);
        super.register(this, R.string.checklist_sub_title_eccd_2);
        dt.ui.textView.set(R.id.checklist_title, dt.gStr(R.string.checklist_title_eccd_2));

        // The indicator count must match the pages checked in configureMasterValidationNew.
        dt.stepper.initIndicators(totalPages);
        validationAtLastPage = new ValidationAtLastPage(dt);

        //master -detail
        repo.addExcludeFields("MCheckListECCD2Steps");

        // StepsManager handles the implementer and follow-up spinners and their designation
        // cascade.
        stepsManager = new StepsManager(dt);

        //GeoCodeChange
        super.onGeoCodeChange(new BaseActivity.onGeoChangeListener() {
            // Geo code changes need no extra handling on this screen.
            @Override
            public void onGeoCodeChange(String distCode, String upzCode, String uniCode, String villageCode) {
            }
        });

        // initUI runs before loadRecord so the spinners and pickers are bound before the mapper
        // fills them from a stored model.
        initUI();

        //update/load
        if (!dt.extra().isEmpty()) {
            // A non-empty extra is treated as the RecordId of a saved checklist to edit.
            loadRecord(dt.extra());
        } else {
            // Geo values come from preferences only when a district code has been stored;
            // otherwise the geo fields start empty.
            if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
                super.setGeoValue(dt.pref.getString("DistrictCode"),
                        dt.pref.getString("UpazilaCode"),
                        dt.pref.getString("UnionCode"),
                        dt.pref.getString("VillageCode"),
                        dt.pref.getString("RcNSchoolCode"));
            }
        }
        super.inflateGeo(false);
    }

    private void initUI() {

        scrollView = (NestedScrollView) findViewById(R.id.scrollView);

        // The visitor is the logged-in user, so name and designation come from preferences and are
        // then made read-only.
        dt.ui.editText.set(R.id.VisitorName, dt.pref.getString("userFullName"));
        dt.ui.editText.set(R.id.VisitorDesignation, dt.pref.getString("userDesignation"));
        dt.activity.disableUI(new int[]{R.id.VisitorName, R.id.VisitorDesignation});

        // The cascade starts with empty implementer and follow-up values so that no designation is
        // preselected for a new step.
        stepsManager.setAllCascade("", "", "", "");
        stepsManager.initialSpinnerBinds();

        //binding dates
        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        // Deadline gets no default value, unlike VisitDate, which starts at the current date.
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.getCurrentDate(), R.string.hint_date);

        dt.dateTime.timePicker(R.id.StartTime, true, "", "", "");
        dt.dateTime.timePicker(R.id.EndTime, true, "", "", "");

        //binding spinners
        //binding(SpinnerViewID,ListOfSpinnerValues)
        dt.ui.spinner.bind(R.id.Q4, SpinnerData.mc_eccd2_q4);
        dt.ui.spinner.bind(R.id.Q9, SpinnerData.mc_eccd2_q9);
        dt.ui.spinner.bind(R.id.Q10_3, SpinnerData.mc_eccd2_q10_2);
        dt.ui.spinner.bind(R.id.Q12, SpinnerData.mc_eccd2_q12);


        // These eleven questions share one yes/no/not-selected/NA list; Q4, Q9, Q10_3 and Q12 have
        // their own lists above.
        for (Integer i : new int[]{R.id.Q1, R.id.Q2, R.id.Q3, R.id.Q5_1, R.id.Q6, R.id.Q7_1, R.id.Q8
                , R.id.Q10_1, R.id.Q11, R.id.Q13, R.id.Q14}) {
            dt.ui.spinner.bind(i, SpinnerData.yesNoNotSelectNA);
        }

        // Implementation status is shown but disabled, so the user cannot set it from this screen.
        dt.ui.spinner.bind(R.id.ImplementationStatus, SpinnerData.implementation_Status);
        dt.ui.spinner.enable(R.id.ImplementationStatus, false);

        //spinnerChangeListeners
        dt.ui.spinner.onChange(R.id.Q5_1, new Ux.onSpinnerChangeListener() {
            // Answer "1" reveals the Q5 follow-up block; any other answer clears and hides it, so
            // stale follow-up text is not saved and the visibility check in validation skips it.
            @Override
            public void onChange(AdapterView<?> adapterView, View view, int i, long l) {
                String training_completed = dt.ui.spinner.getValue(R.id.Q5_1);
                if (training_completed.equals("1")) {
                    findViewById(R.id.Q5_lin).setVisibility(View.VISIBLE);
                } else {
                    DoFinallyGone(R.id.Q5_lin);
                }
            }
        });

        // Same show-or-clear rule for the Q7 follow-up block.
        dt.ui.spinner.onChange(R.id.Q7_1, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> adapterView, View view, int i, long l) {
                String training_completed = dt.ui.spinner.getValue(R.id.Q7_1);
                if (training_completed.equals("1")) {
                    findViewById(R.id.Q7_lin).setVisibility(View.VISIBLE);
                } else {
                    DoFinallyGone(R.id.Q7_lin);
                }
            }
        });

        // Q10 controls two blocks, which are shown or cleared together.
        dt.ui.spinner.onChange(R.id.Q10_1, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> adapterView, View view, int i, long l) {
                String training_completed = dt.ui.spinner.getValue(R.id.Q10_1);
                if (training_completed.equals("1")) {
                    findViewById(R.id.Q10_lin).setVisibility(View.VISIBLE);
                    findViewById(R.id.Q10_lin2).setVisibility(View.VISIBLE);
                } else {
                    DoFinallyGone(R.id.Q10_lin);
                    DoFinallyGone(R.id.Q10_lin2);
                }
            }
        });
    }

    /**
     * Loads the master and its steps into the form; the RecordId is joined straight into the where
     * text.
     */
    public void loadRecord(String RecordId) {
        mMasterRecordId = RecordId;
        // The save button icon changes to mark that saving will update an existing record.
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);
        MCheckListECCD2[] modelArray = repo.get("RecordId = '" + RecordId + "'", "", MCheckListECCD2[].class);

        // If no row matches, the form stays empty but mMasterRecordId keeps the passed id.
        if (modelArray.length > 0) {
            //load master
            MCheckListECCD2 model = modelArray[0];
            getCommonModelValues(model);
            // The mapper fills every view whose id matches a model field.
            dt.mapper.UIFromModel(model);
            // VisitDate is set again with the stored date reformatted for display, replacing the
            // raw value the mapper wrote.
            dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(model.getVisitDate()), R.string.hint_date);
            // ActualImplementationDate gets the same display reformatting.
            dt.ui.editText.set(R.id.ActualImplementationDate,
                    dt.dateTime.fineFormatDateFromString(model.getActualImplementationDate()));

            //load details
            MCheckListECCD2Steps[] modelStepsArray = repoSteps.get("RecordId = '" + RecordId + "'", "", MCheckListECCD2Steps[].class);
            // The old list is emptied and then replaced by a new list built from the stored steps.
            visitListArray.clear();
            visitListArray = new ArrayList<>(Arrays.asList(modelStepsArray));
            loadListView();

            // mServerRecordId comes from the base class; when it is not zero the whole form is
            // disabled, making such a record read-only.
            if (mServerRecordId != 0) dt.activity.disableUI();
        }
    }

    /**
     * Rebuilds the adapter and registers both listeners again each time it is called.
     */
    private void loadListView() {
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        // view, listData, itemLayout, deleteID,orientation,noDataIcon
        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray, R.layout.adapter_recycler_style_ck_steps, R.id.deleteRec, 1, R.drawable.ic_action_ben);
        //for swipe and delete
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                //safe delete true /false
                if (visitListArray.get(position).getStatus() == 0) {
                    visitListArray.remove(position);
                    dt.ui.listView.itemList.adapter.setItems(visitListArray);
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
                    // clearUi also resets detailsPos, which matters because removal shifts the
                    // indexes; a form left editing the old index could overwrite the wrong step.
                    clearUi();
                    return true;
                }
                return false;
            }
        });

        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object model, int position) {
                // Remembered so updateDetailsRecord writes back to the same index.
                detailsPos = position;
                MCheckListECCD2Steps model2 = (MCheckListECCD2Steps) visitListArray.get(position);
                LoadRecordDetailsToUI(model2);
                scrollView.scrollTo(0,0);
            }
        });
    }

    /**
     * Puts a step into the detail form and switches the form to update mode.
     */
    private void LoadRecordDetailsToUI(MCheckListECCD2Steps model) {
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        isForUpdate = true;

        getCommonDetailsValues(model);
        dt.mapper.UIFromModel(model);

        // Designation ids are looked up from the stored implementer and follow-up values, because
        // the cascade needs them to select the dependent spinners.
        String ImplementerDesignationID = stepsManager.configData.getDesignationId(model.getImplementer());
        String followupDesignationID = stepsManager.configData.getDesignationId(model.getFollowupBy());

        stepsManager.setSpinnerItem(model.getImplementer(), ImplementerDesignationID, model.getFollowupBy(), followupDesignationID);
        stepsManager.setAllCascade("" + model.getImplementer(), ImplementerDesignationID, "" + model.getFollowupBy(), followupDesignationID);
        // Deadline is stored in SQLite format and is reformatted here for the picker.
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.fineFormatDateFromString(model.getDeadline()), R.string.hint_date);
    }


    //RecyclerViewDetailsOperation
    public void addOrUpdateDetails(View view) {
        // An empty message means every required detail field is filled.
        if (TextUtils.isEmpty(warningMessage())) {
            // isForUpdate tells the base class whether the add or the update callback is wanted.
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
            // The list is rebuilt so the added or changed step shows up.
            loadListView();
            // Scrolls down to the steps list.
            scrollView.scrollTo(0, scrollView.getBottom());

        } else
            dt.alert.showWarningWithOneButton(warningMessage());
    }

    /**
     * Each check overwrites the one before, so only the last failing check's message is returned;
     * for example, with Issue and Deadline both empty the deadline warning is shown.
     */
    private String warningMessage() {

        String message = TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue)) ? dt.gStr(R.string.step_validation) : "";
        // A spinner value of "0" means nothing has been chosen.
        message = dt.ui.spinner.getValue(R.id.Implementer).equals("0") ? dt.gStr(R.string.warning_select_implementer) : message;
        message = dt.ui.spinner.getValue(R.id.FollowupBy).equals("0") ? dt.gStr(R.string.warning_select_who_will_followup) : message;
        message = TextUtils.isEmpty(dt.ui.editText.get(R.id.Deadline)) ? dt.gStr(R.string.warning_select_deadline) : message;
        return message;
    }

    private void addDetailsRecord() {
        // The mapper builds the step from the current detail views.
        MCheckListECCD2Steps mDetails = dt.mapper.ModelFromUI(new MCheckListECCD2Steps());
        // The second argument is true for a new step and false for an update.
        setCommonDetailsValues(mDetails, true);
        //sqlite Date format
        mDetails.setDeadline(dt.dateTime.sqliteDateFromString(mDetails.getDeadline()));
        visitListArray.add(mDetails);
        clearUi();
    }

    /**
     * Does nothing unless a list item was chosen first.
     */
    private void updateDetailsRecord() {
        if (detailsPos > -1) {
            MCheckListECCD2Steps mDetails = dt.mapper.ModelFromUI(new MCheckListECCD2Steps());
            // mDetailsDataStatus from the base class moves from 1 to 2 on edit; any other value is
            // left unchanged.
            if (mDetailsDataStatus == 1) {
                mDetailsDataStatus = 2;
            }

            setCommonDetailsValues(mDetails, false);
            //sqlite Date format
            mDetails.setDeadline(dt.dateTime.sqliteDateFromString(mDetails.getDeadline()));
            // Replaces the step in place, so its position in the list is kept.
            visitListArray.set(detailsPos, mDetails);
            clearUi();
        }
    }

    /**
     * Returns the detail form to add mode and empties only the detail fields listed below; the
     * master fields are left alone.
     */
    private void clearUi() {
        clearDetailsVariable(true);
        detailsPos = -1;
        isForUpdate = false;
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_add);
        //by id array only those whose data will be cleared
        int[] ids = new int[]{R.id.Implementer, R.id.ImplementerDesignationId, R.id.ImplementerComponentId,
                R.id.FollowupBy, R.id.FollowupByDesignationId, R.id.FollowupByComponentId,
                R.id.Issue, R.id.Deadline,
                R.id.IssueRemarks};
        dt.activity.clearUiComponent(ids);
    }

    /**
     * Empties every input inside the block before hiding it, so hidden answers are neither saved
     * nor validated.
     */
    private void DoFinallyGone(int id) {
        LinearLayout linearLayout = (LinearLayout) findViewById(id);
        dt.activity.clearUI(linearLayout, null);
        dt.ui.linearLayout.getRes(id).setVisibility(View.GONE);
    }


    /**
     * Click handler that drops whatever the detail form holds without saving it.
     */
    public void clearDetails(View view) {
        clearUi();
    }

    //MasterOperation
    public void addOrUpdateMaster(View view) {
        // Before the last page this only advances the stepper; saving happens on the last page
        // alone.
        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {
            // All pages are checked at once here; a failure leaves the user on the current page,
            // scrolled to the top.
            if (configureMasterValidationNew(dt.stepper.getCurrentPageNo()))
                if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim())) {
                    RecordsAddUpdate(mMasterRecordId, new BaseActivity.RecordOperation() {
                        @Override
                        public void AddRecord() {
                            addMaster();
                        }

                        @Override
                        public void UpdateRecord(final long id) {
                            // The id given by the base class replaces mMasterRecordId before the
                            // confirmation is shown.
                            mMasterRecordId = String.valueOf(id);
                            dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {
                                    // Confirming updates the record; cancelling goes back to the
                                    // list without saving.
                                    if (!isCancel)
                                        updateMaster(String.valueOf(id));
                                    else
                                        call(MCheckListECCD2ListActivity.class, "");
                                }
                            });
                        }
                    });
                } else {
                    dt.alert.showWarningWithOneButton(dt.gStr(R.string.step_alert));
                }
            else
                scrollView.scrollTo(0, 0);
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
                            dt.gStr(R.string.missing_data),dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data),dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data),dt.gStr(R.string.missing_data)});

        } else if (page == 2) {
            ArrayList<String> codes1 = new ArrayList<>();
            ArrayList<String> codes2 = new ArrayList<>();

            dt.validation.setSpinnerIsNotEmpty(new String[]{"Q1","Q2","Q3","Q4","Q5_1","Q6","Q7_1","Q8","Q9","Q10_1","Q11",
                            "Q12","Q13","Q14"});

            if (findViewById(R.id.Q5_lin).getVisibility() == View.VISIBLE) {
                codes1.addAll(getSpinnerAray(new String[]{"Q5_2"}));
                codes2.addAll(getSpinnerAray(new String[]{dt.gStr(R.string.missing_data)}));
            }

            if (findViewById(R.id.Q7_lin).getVisibility() == View.VISIBLE) {
                codes1.addAll(getSpinnerAray(new String[]{"Q7_2"}));
                codes2.addAll(getSpinnerAray(new String[]{dt.gStr(R.string.missing_data)}));
            }

            if (findViewById(R.id.Q10_lin).getVisibility() == View.VISIBLE) {
                codes1.addAll(getSpinnerAray(new String[]{"Q10_2"}));
                codes2.addAll(getSpinnerAray(new String[]{dt.gStr(R.string.missing_data)}));
                dt.validation.setSpinnerIsNotEmpty(new String[]{"Q1","Q2","Q3","Q4","Q5_1","Q6","Q7_1","Q8","Q9",
                        "Q10_1","Q10_3","Q11", "Q12","Q13","Q14"});
            }

            dt.validation.setEditTextIsNotEmpty(codes1.toArray(new String[0]), codes2.toArray(new String[0]));
        } else if (page == 3) {
            dt.validation.setRadioGroupIsNotEmpty(new String[]{"Q501","Q502","Q503","Q504","Q505","Q506","Q507","Q508"});
        }
    }

    /**
     * Returns false unless called on the last page; then it checks pages 1 to 4 in order, and page
     * 4 passes empty field lists.
     */
    private boolean configureMasterValidationNew(int page) {
        boolean[] arr = new boolean[totalPages];
        boolean isValid = false;

        // Every page starts as valid, so pages after a break stay true and only the failing page
        // is false.
        for (int i = 0; i < totalPages; i++) {
            arr[i] = true;
        }

        if (page == totalPages) {
            // validate every page; stop at the first invalid one
            for (int q = 1; q <= totalPages; q++) {
                ArrayList<String> fillUpEditTexts = new ArrayList<>();
                ArrayList<String> fillUpSpinners = new ArrayList<>();
                ArrayList<String> fillUpCBoxes = new ArrayList<>();
                ArrayList<String> fillUpRadios = new ArrayList<>();

                if (q == 1) {
                    fillUpEditTexts.addAll(getArray(new String[]{"VisitDate", "VisitorName", "VisitorDesignation",
                            "StartTime", "BenId", "GuardianName", "FacilitatorName", "FacilitatorDesignation"}));
                } else if (q == 2) {
                    fillUpSpinners.addAll(getArray(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5_1", "Q6", "Q7_1",
                            "Q8", "Q9", "Q10_1", "Q11", "Q12", "Q13", "Q14"}));

                    if (findViewById(R.id.Q5_lin).getVisibility() == View.VISIBLE)
                        fillUpEditTexts.addAll(getArray(new String[]{"Q5_2"}));

                    if (findViewById(R.id.Q7_lin).getVisibility() == View.VISIBLE)
                        fillUpEditTexts.addAll(getArray(new String[]{"Q7_2"}));

                    // With the Q10 block shown, the Q10_2 text and the Q10_3 spinner are required
                    // as well.
                    if (findViewById(R.id.Q10_lin).getVisibility() == View.VISIBLE) {
                        fillUpEditTexts.addAll(getArray(new String[]{"Q10_2"}));
                        fillUpSpinners.addAll(getArray(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5_1", "Q6",
                                "Q7_1", "Q8", "Q9", "Q10_1", "Q10_3", "Q11", "Q12", "Q13", "Q14"}));
                    }

                } else if (q == 3) {
                    fillUpRadios.addAll(getArray(new String[]{"Q501", "Q502", "Q503", "Q504", "Q505", "Q506",
                            "Q507", "Q508"}));
                }

                // The page number is passed with the field lists, so checkFieldValidity can report
                // which page failed.
                if (!validationAtLastPage.checkFieldValidity(fillUpEditTexts, fillUpSpinners, fillUpCBoxes, fillUpRadios, q)) {
                    arr[q - 1] = false;
                    break;
                } else {
                    arr[q - 1] = true;
                }
            }

            // Final validity check
            for (int i = 0; i < totalPages; i++) {
                if (!arr[i]) {
                    isValid = false;
                    break;
                } else {
                    isValid = true;
                }
            }
        }

        return isValid;
    }


    //MasterOperation
    public void addMaster() {
        // The master is built from the views, and VisitDate is converted to SQL format before
        // storing.
        MCheckListECCD2 model = dt.mapper.ModelFromUI(new MCheckListECCD2());
        setCommonModelValues(model, true);
        dt.tools.setSqlDate(model, new String[]{"VisitDate"});
        // repo.add returns the new id as a string; each step is linked to it through
        // Long.parseLong, which throws if the id is not numeric.
        mMasterRecordId = repo.add(model);
        //save details
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(mMasterRecordId));
            }
            // All steps are added in one call, and only when the list has any.
            repoSteps.add(visitListArray);
        }
        // Goes back to the checklist list after saving.
        dt.activity.call(MCheckListECCD2ListActivity.class, "");
    }

    public void updateMaster(String id) {
        MCheckListECCD2 model = dt.mapper.ModelFromUI(new MCheckListECCD2());
        setCommonModelValues(model, false);
        dt.tools.setSqlDate(model, new String[]{"VisitDate"});
        // The id is set on the model so the updated row keeps the same RecordId.
        model.setRecordId(Long.parseLong(id));
        //update
        repo.update(model, "RecordId = ?", new String[]{id});
        //clear data
        repoSteps.removeAll("RecordId = " + id);
        //save details
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(id));
            }
            repoSteps.add(visitListArray);
        }
        dt.activity.call(MCheckListECCD2ListActivity.class, "");
    }

    private ArrayList<String> getSpinnerAray(String[] codes) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i = 0; i < codes.length; i++) {
            arrayList.add(codes[i]);
        }
        return arrayList;
    }

    //GeoOperation
    @Override
    protected void onOptionsItemClick(MenuItem item) {
        // The geo menu item opens the geo section again.
        if (item.getItemId() == R.id.action_geo) {
            super.inflateGeo(false);
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow follows the same path as the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back always opens the checklist list screen instead of just closing this one.
        call(MCheckListECCD2ListActivity.class, "");
    }

    @Override
    protected int onOptionsMenuInflate() {
        // Menu resource that supplies the action_geo item handled above.
        return R.menu.main_page_menu;
    }

}
