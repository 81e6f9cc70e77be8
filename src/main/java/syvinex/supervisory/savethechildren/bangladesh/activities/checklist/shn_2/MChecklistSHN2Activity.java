/*
 * Drives a five-page checklist form that saves one master record and a list of follow-up steps,
 * which are held in memory until the master is saved. When the launch extras carry a record id,
 * that record and its steps are loaded for editing; otherwise stored geo preferences prefill the
 * location fields. Steps are added, edited and swiped away in visitListArray, while detailsPos and
 * isForUpdate track whether the step form is adding a row or editing one. Saving works only on the
 * last page, after every page passes validation and no issue text is left unadded. The master row
 * is written first, then its steps are stamped with its RecordId and stored, and the list screen
 * is opened.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.shn_2;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_shn_2.MCheckListSHN2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_shn_2.MCheckListSHN2Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

public class MChecklistSHN2Activity extends BaseActivity<MCheckListSHN2> {
    NestedScrollView scrollView;
    Repository<MCheckListSHN2> repo = new Repository<>(this, new MCheckListSHN2());
    Repository<MCheckListSHN2Steps> repoSteps = new Repository<>(this, new MCheckListSHN2Steps());
    /**
     * Steps for the current master, edited only in memory; they reach the database only through
     * addMaster or updateMaster.
     */
    ArrayList<MCheckListSHN2Steps> visitListArray = new ArrayList<>();
    /**
     * Empty until a record is loaded; addMaster replaces it with the id returned by the insert.
     */
    String mMasterRecordId = "";
    /**
     * True while a row from the list is shown in the step form, so saving replaces that row
     * instead of appending a new one.
     */
    boolean isForUpdate = false;
    /**
     * Index in visitListArray of the step being edited; -1 means no row is selected, and then
     * updateDetailsRecord does nothing.
     */
    int detailsPos = -1;
    StepsManager stepsManager;
    ValidationAtLastPage validationAtLastPage;
    /**
     * Sets the page count for the stepper and for configureMasterValidationNew; only pages 1 to 4
     * list fields there, so raising this adds pages with no checks.
     */
    int totalPages = 5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mchecklist_shn_2);
        super.register(this, R.string.checklist_sub_title_shn_2);
        dt.ui.textView.set(R.id.checklist_title, dt.gStr(R.string.checklist_title_shn_2));
        dt.stepper.initIndicators(totalPages);
        validationAtLastPage = new ValidationAtLastPage(dt);

        //Steps are saved in their own table, not as a field of the master record.
        repo.addExcludeFields("MCheckListSHN2Steps");

        //Initializing our Step manager with necessary UI components
        stepsManager = new StepsManager(dt);
        super.onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String districtCode, String upazilaCode, String pouroCode, String unionCode) {

            }
        });
        // initUI resets the cascade spinners through stepsManager, so it must run after the
        // StepsManager is created; calling it earlier would throw a NullPointerException.
        initUI();
        //To load details for update
        if (!dt.extra().isEmpty()) {
            // A non-empty extra is taken as the master RecordId to edit.
            loadRecord(dt.extra());
        } else if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            // New records prefill their location from saved preferences, but only when a district
            // code was stored.
            super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));
        }
        // Runs for both new and edited records, after any geo values have been set.
        super.inflateGeo(false);

    }

    private void initUI() {
        //steps ui inits
        scrollView = findViewById(R.id.scrollView);
        // Visitor fields come from the userFullName and userDesignation preferences and are then
        // disabled so they cannot be edited.
        dt.ui.editText.set(R.id.VisitorName, dt.pref.getString("userFullName"));
        dt.ui.editText.set(R.id.VisitorDesignation, dt.pref.getString("userDesignation"));
        dt.activity.disableUI(new int[]{R.id.VisitorName, R.id.VisitorDesignation});

        //resetting the cascade spinners
        stepsManager.setAllCascade("", "", "", "");
        stepsManager.initialSpinnerBinds();
        // VisitDate starts at today's date and Deadline starts blank; loadRecord and
        // LoadRecordDetailsToUI call datePicker again to show stored dates.
        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.getCurrentDate(), R.string.hint_date);

        //binding list box to related spinner
        for (int QId : new int[]{R.id.Q1, R.id.Q2, R.id.Q3, R.id.Q4, R.id.Q5}) {
            dt.ui.spinner.bind(QId, SpinnerData.yesNoNotSelectNA);
        }
        dt.ui.spinner.bind(R.id.ImplementationStatus, SpinnerData.implementation_Status);
        // Bound but disabled, so the user cannot change this value on this screen.
        dt.ui.spinner.enable(R.id.ImplementationStatus, false);
        dt.ui.spinner.bind(R.id.Q8, SpinnerData.yesNoNotSelect);
        dt.ui.spinner.onChange(R.id.Q8, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int position, long id) {
                // Only the value "1" reveals the Q8 remark block. Any other choice runs
                // DoFinallyGone, which also wipes what was typed there, and
                // configureMasterValidationNew requires Q8_Rem only while the block is visible.
                if (dt.ui.spinner.getValue(R.id.Q8).equals("1")) {
                    findViewById(R.id.Q8_1_lin).setVisibility(View.VISIBLE);
                } else {
                    DoFinallyGone(R.id.Q8_1_lin);
                }
            }
        });
        // Binds the list even when it is empty, so the no-record message shows.
        loadListView();
    }

    public void loadRecord(String RId) {
        mMasterRecordId = RId;//master table id
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);
        // RecordId is the key for both the master row and its step rows.
        MCheckListSHN2[] stockData = repo.get("RecordId = '" + RId + "'", "", MCheckListSHN2[].class);

        // When no row matches, the form stays blank, but mMasterRecordId still holds the id.
        if (stockData.length > 0) {
            getCommonModelValues(stockData[0]);
            dt.mapper.UIFromModel(stockData[0]);
            dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(stockData[0].getVisitDate()), R.string.hint_date);
            // Stored dates are converted back into display format with fineFormatDateFromString.
            dt.ui.editText.set(R.id.ActualImplementationDate, dt.dateTime.fineFormatDateFromString(stockData[0].getActualImplementationDate()));

            MCheckListSHN2Steps[] detailsData = repoSteps.get("RecordId = '" + RId + "'", "", MCheckListSHN2Steps[].class);
            visitListArray.clear();
            // The copy into a new ArrayList is needed because Arrays.asList returns a fixed-size
            // list, and steps are later added to and removed from this list.
            visitListArray = new ArrayList<>(Arrays.asList(detailsData));
            loadListView();
            // Checked only after the record's common values are applied; a nonzero value disables
            // the whole form.
            if (mServerRecordId != 0L) {
                dt.activity.disableUI();
            }
        }
    }

    private void loadListView() {
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        //...Initialized list adapter and set adapter method below
        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray, R.layout.adapter_recycler_style_ck_steps, R.id.deleteRec, 1, R.drawable.ic_action_ben);
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int pos) {
                // Only steps with status 0 can be swiped away; for any other status the method
                // returns false and the row stays. A removal lives only in memory until the master
                // is saved.
                if (visitListArray.get(pos).getStatus() == 0) {
                    visitListArray.remove(pos);
                    dt.ui.listView.itemList.adapter.setItems(visitListArray);
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
                    // Clearing the step form also resets detailsPos, so a pending edit cannot
                    // point at an index that has shifted after the removal.
                    clearUi();
                    return true;
                }
                return false;
            }
        });
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object model, int pos) {
                // Remembered so that updateDetailsRecord replaces this same row.
                detailsPos = pos;
                MCheckListSHN2Steps recordModel = visitListArray.get(pos);
                LoadRecordDetailsToUI(recordModel);
                scrollView.scrollTo(0, 0);
            }
        });
    }

    /*
    To bind details data to UI for update purpose
    */
    private void LoadRecordDetailsToUI(MCheckListSHN2Steps model) {
        // The save icon and isForUpdate put the step form into edit mode until clearUi resets
        // them.
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        isForUpdate = true;

        getCommonDetailsValues(model);
        dt.mapper.UIFromModel(model);
        //For each cascade we must get the designation id before setting any item in the cascade
        String Implementer_Id = stepsManager.configData.getDesignationId(model.getImplementer());
        String FollowUpBy_Id = stepsManager.configData.getDesignationId(model.getFollowupBy());

        //We set the spinner items in cascading order
        stepsManager.setSpinnerItem(model.getImplementer(), Implementer_Id, model.getFollowupBy(), FollowUpBy_Id);

        //Show cascade drop down depending upon passed data
        stepsManager.setAllCascade(String.valueOf(model.getImplementer()), Implementer_Id, String.valueOf(model.getFollowupBy()), FollowUpBy_Id);
        // Deadline is stored in SQLite date format and shown here in display format.
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.fineFormatDateFromString(model.getDeadline()), R.string.hint_date);
    }

    public void addOrUpdateMaster(View view) {

        // Before the last page, nothing is validated or saved; the stepper receives
        // IndicatorOperation(false) and the view scrolls back to the top.
        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {
            if (configureMasterValidationNew(dt.stepper.getCurrentPageNo())) {
                //an issue typed but not added as a step blocks saving
                if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim())) {
                    // RecordsAddUpdate chooses AddRecord or UpdateRecord based on mMasterRecordId.
                    // An update asks for confirmation first, and cancelling opens the list screen
                    // without writing anything.
                    RecordsAddUpdate(mMasterRecordId, new RecordOperation() {
                        @Override
                        public void AddRecord() {
                            addMaster();
                        }

                        @Override
                        public void UpdateRecord(long recordId) {
                            mMasterRecordId = String.valueOf(recordId);
                            dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {
                                    if (!isCancel) {
                                        updateMaster(String.valueOf(recordId));
                                    } else {
                                        call(MChecklistSHN2ListActivity.class, "");
                                    }
                                }
                            });
                        }
                    });
                } else {
                    dt.alert.showWarningWithOneButton(dt.gStr(R.string.step_alert));
                }
            } else {
                // Some page failed validation, so the save is dropped and the view returns to the
                // top.
                scrollView.scrollTo(0, 0);
            }
        } else {
            dt.stepper.IndicatorOperation(false);
            scrollView.scrollTo(0, 0);
        }


    }
    /**
     * Registers one page's required fields with the validation helper; it uses the same field
     * names as configureMasterValidationNew.
     */
    private void configureMasterValidation(int page_number) {
        ArrayList<String> spinnerArr = new ArrayList<>();
        ArrayList<String> editTextArr = new ArrayList<>();

        if (page_number == 1) {
            editTextArr.addAll(getArray(new String[]{"HomeNo", "VisitDate", "VisitorName", "VisitorDesignation"}));
            spinnerArr.addAll(getArray(new String[]{"BenTypeId"}));
        } else if (page_number == 2) {
            spinnerArr.addAll(getArray(new String[]{"Q1", "Q2", "Q3", "Q4"}));
        } else if (page_number == 3) {
            editTextArr.addAll(getArray(new String[]{"Q6", "Q7"}));
            spinnerArr.addAll(getArray(new String[]{"Q5", "Q8"}));
            if (dt.ui.linearLayout.getRes(R.id.Q8_1_lin).getVisibility() == View.VISIBLE) {
                editTextArr.addAll(getArray(new String[]{"Q8_Rem"}));
            }
        } else if (page_number == 4) {
            dt.validation.setRadioGroupIsNotEmpty(new String[]{"Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507", "Q508"});
        }
        dt.validation.setSpinnerIsNotEmpty(spinnerArr.toArray(new String[0]));
        dt.validation.setEditTextIsNotEmpty(editTextArr.toArray(new String[0]), null);
    }


    /**
     * Checks pages 1 to totalPages in order and stops at the first that fails. For example, a
     * blank Q6 fails page 3, so pages 4 and 5 are never checked and the method returns false. Any
     * page_number other than totalPages returns false at once.
     */
    private boolean configureMasterValidationNew(int page_number) {
        // Every entry starts as true, so only a failing page turns one to false.
        boolean[] pageValidationStatus = new boolean[totalPages];
        for (int i = 0; i < totalPages; i++) {
            pageValidationStatus[i] = true;
        }
        if (page_number == totalPages) {
            for (int pageNo = 1; pageNo <= totalPages; pageNo++) {
                ArrayList<String> spinnerArr = new ArrayList<>();
                ArrayList<String> editTextArr = new ArrayList<>();
                ArrayList<String> extraArr = new ArrayList<>();
                ArrayList<String> radioArr = new ArrayList<>();
                if (pageNo == 1) {
                    editTextArr.addAll(getArray(new String[]{"HomeNo", "VisitDate", "VisitorName", "VisitorDesignation"}));
                    spinnerArr.addAll(getArray(new String[]{"BenTypeId"}));
                } else if (pageNo == 2) {
                    spinnerArr.addAll(getArray(new String[]{"Q1", "Q2", "Q3", "Q4"}));
                } else if (pageNo == 3) {
                    editTextArr.addAll(getArray(new String[]{"Q6", "Q7"}));
                    spinnerArr.addAll(getArray(new String[]{"Q5", "Q8"}));
                    if (dt.ui.linearLayout.getRes(R.id.Q8_1_lin).getVisibility() == View.VISIBLE) {
                        editTextArr.addAll(getArray(new String[]{"Q8_Rem"}));
                    }
                } else if (pageNo == 4) {
                    radioArr.addAll(getArray(new String[]{"Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507", "Q508"}));
                }
                if(!validationAtLastPage.checkFieldValidity(editTextArr, spinnerArr, extraArr, radioArr, pageNo)) {
                    pageValidationStatus[pageNo-1] = false;
                    break;
                } else {
                    pageValidationStatus[pageNo-1] = true;
                }
            }

            boolean allPageValidated = false;
            // With totalPages at least 1, this returns true only when no entry is false.
            for(int p = 0; p < totalPages; p++) {
                if(!pageValidationStatus[p]) {
                    return false;
                }
                allPageValidated = true;
            }
            return allPageValidated;

        } else {
            return false;
        }
    }

    public void addMaster() {
        // Form values are mapped onto a fresh model, and VisitDate is converted to SQL date format
        // before the insert.
        MCheckListSHN2 MChkList = (MCheckListSHN2) dt.mapper.ModelFromUI(new MCheckListSHN2());
        setCommonModelValues(MChkList, true);
        dt.tools.setSqlDate(MChkList, new String[]{"VisitDate"});
        // The master must be inserted first so that its new id exists for the steps;
        // Long.parseLong throws if the returned id is not numeric.
        mMasterRecordId = repo.add(MChkList);

        if (visitListArray.size() > 0) {
            for (int v = 0; v < visitListArray.size(); v++) {
                visitListArray.get(v).setRecordId(Long.parseLong(mMasterRecordId));
            }
            repoSteps.add(visitListArray);
        }
        dt.activity.call(MChecklistSHN2ListActivity.class, "");
    }

    public void updateMaster(String RecordId) {
        MCheckListSHN2 MChkList = (MCheckListSHN2) dt.mapper.ModelFromUI(new MCheckListSHN2());
        setCommonModelValues(MChkList, false);
        dt.tools.setSqlDate(MChkList, new String[]{"VisitDate"});
        // The RecordId from the confirmation is set on the model so the updated row keeps its key.
        MChkList.setRecordId(Long.parseLong(RecordId));
        repo.update(MChkList, "RecordId = ?", new String[]{RecordId});
        // Steps are replaced, not merged. Every stored row for this RecordId is deleted and the
        // in-memory list is written again, so removals and edits made in the list take effect
        // here.
        repoSteps.removeAll("RecordId = " + RecordId);

        if (visitListArray.size() > 0) {
            for (int v = 0; v < visitListArray.size(); v++) {
                visitListArray.get(v).setRecordId(Long.parseLong(RecordId));
            }
            repoSteps.add(visitListArray);
        }
        dt.activity.call(MChecklistSHN2ListActivity.class, "");
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_geo) {
            // The geo menu item calls inflateGeo(false) again, as onCreate does.
            super.inflateGeo(false);
        }
    }

    /*
    Start of steps detail entry area
     */
    public void clearDetails(View view) {
        clearUi();
    }

    //call when details entry Save button clicks
    public void addOrUpdateDetails(View view) {
        // warningMessage returns an empty string only when all four step fields pass;
        // detailsAddUpdate then chooses add or update based on isForUpdate.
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
            // Rebinding refreshes the list after the add or update, and the view then scrolls to
            // the bottom.
            loadListView();
            scrollView.scrollTo(0, scrollView.getBottom());
        } else {
            dt.alert.showWarningWithOneButton(warningMessage());
        }
    }


    private void clearUi() {
        // Setting detailsPos back to -1 and isForUpdate to false returns the step form to add
        // mode.
        clearDetailsVariable(true);
        detailsPos = -1;
        isForUpdate = false;
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_add);
        //calling of custom clear method for mention UI components
        dt.activity.clearUiComponent(new int[]{R.id.Implementer, R.id.ImplementerDesignationId, R.id.ImplementerComponentId,
                R.id.FollowupBy, R.id.FollowupByDesignationId, R.id.FollowupByComponentId,
                R.id.Issue, R.id.Deadline, R.id.IssueRemarks});
    }

    private void addDetailsRecord() {
        MCheckListSHN2Steps model = (MCheckListSHN2Steps) dt.mapper.ModelFromUI(new MCheckListSHN2Steps());
        setCommonDetailsValues(model, true);
        // The list holds Deadline in SQLite date format, ready for repoSteps.add.
        model.setDeadline(dt.dateTime.sqliteDateFromString(model.getDeadline()));
        visitListArray.add(model);
        clearUi();
    }

    private void updateDetailsRecord() {
        if (detailsPos > -1) {
            MCheckListSHN2Steps model = (MCheckListSHN2Steps) dt.mapper.ModelFromUI(new MCheckListSHN2Steps());
            // A status of 1 becomes 2 before setCommonDetailsValues runs; other statuses are left
            // as they are.
            if (mDetailsDataStatus == 1) {
                mDetailsDataStatus = 2;
            }
            setCommonDetailsValues(model, false);
            model.setDeadline(dt.dateTime.sqliteDateFromString(model.getDeadline()));
            // Replaces the selected row in place, so the list keeps its order.
            visitListArray.set(detailsPos, model);
            clearUi();
        }
    }

    private String warningMessage() {
        String errMsg = "";
        // Each failing check overwrites the message, so only the last failing one is shown: with
        // Issue and Deadline both blank, the deadline warning appears. A spinner value of "0"
        // counts as nothing selected.
        if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue))) {
            errMsg = dt.gStr(R.string.step_validation);
        }
        if (dt.ui.spinner.getValue(R.id.Implementer).equals("0")) {
            errMsg = dt.gStr(R.string.warning_select_implementer);
        }
        if (dt.ui.spinner.getValue(R.id.FollowupBy).equals("0")) {
            errMsg = dt.gStr(R.string.warning_select_who_will_followup);
        }
        if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Deadline))) {
            errMsg = dt.gStr(R.string.warning_select_deadline);
        }
        return errMsg;
    }

    private void DoFinallyGone(int id) {
        // Clears the inputs inside the layout before hiding it, so no earlier answer stays in the
        // hidden block.
        LinearLayout lin = findViewById(id);
        dt.activity.clearUI(lin, null);
        dt.ui.linearLayout.getRes(id).setVisibility(View.GONE);
    }


    //Handling upon back navigation button
    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed, so both lead to the list screen.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back opens the list screen instead of using the default back behaviour.
        call(MChecklistSHN2ListActivity.class, "");
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.main_page_menu;
    }


}
