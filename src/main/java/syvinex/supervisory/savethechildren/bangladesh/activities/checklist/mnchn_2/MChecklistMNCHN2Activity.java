/*
 * Drives a five-page MNCHN-2 checklist form that saves one master record of answers together with
 * a list of follow-up step rows. onCreate builds the widgets through initUI. When an extra record
 * id arrives, loadRecord fills the form and the step list from the two repositories. Step rows are
 * added, edited and swiped away only in visitListArray until the save on the last page. There,
 * configureMasterValidationNew checks every page, and addMaster or updateMaster writes the master
 * row and then writes the steps under its RecordId. Spinner listeners toggle the Q22 and Q26
 * remark blocks, and whether those blocks are visible decides which extra fields validation
 * requires.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.mnchn_2;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_2.MCheckListMNCHN2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_2.MCheckListMNCHN2Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

/**
 * Form screen for one master checklist record; its step rows live in visitListArray and reach
 * repoSteps only when the master is saved.
 */
public class MChecklistMNCHN2Activity extends BaseActivity<MCheckListMNCHN2> {
    /**
     * Checklist widgets for the multi-select questions; checkLists groups all five so the mapper
     * reads and writes them in one call, in both loadRecord and the save methods.
     */
    CheckList Q6, Q10, Q14, Q20, Q23, checkLists[];
    Repository<MCheckListMNCHN2>repo = new Repository<>(this,new MCheckListMNCHN2());
    Repository<MCheckListMNCHN2Steps>repoSteps = new Repository<>(this,new MCheckListMNCHN2Steps());
    /**
     * In-memory step rows for the current master; swipes, adds and edits change only this list
     * until addMaster or updateMaster persists it.
     */
    ArrayList<MCheckListMNCHN2Steps>visitListArray = new ArrayList<>();
    ValidationAtLastPage validationAtLastPage;
    StepsManager stepsManager;
    NestedScrollView scrollView;
    /**
     * Empty for a new record; loadRecord sets it to the id passed in, and it is handed to
     * RecordsAddUpdate to choose between adding and updating.
     */
    String mMasterRecordId = "";
    boolean isForUpdate = false;
    /**
     * detailsPos is -1 when no step row is selected; a row click sets it and clearUi resets it, so
     * updateDetailsRecord acts only after a selection. totalPages sizes both the stepper
     * indicators and the validation flag array.
     */
    int detailsPos =- 1, totalPages=5;

    @Override
    public void onCreate(Bundle St) {
        super.onCreate(St);
        // The layout must be set before register and the UI calls below, since they look views up
        // by id.
        setContentView(R.layout.activity_mchecklist_mnchn_2);
        super.register(this, R.string.checklist_sub_title_mnchn_2);

        dt.ui.textView.set(R.id.checklist_title, dt.gStr(R.string.checklist_title_mnchn_2));
        dt.stepper.initIndicators(totalPages);

        validationAtLastPage=new ValidationAtLastPage(dt);

        // Keeps the step field out of the master repository's work; steps are stored separately
        // through repoSteps.
        repo.addExcludeFields("MCheckListMNCHN2Steps");

        stepsManager = new StepsManager(dt);

        // The listener is empty, so geo changes trigger no extra action on this screen.
        super.onGeoCodeChange(new BaseActivity.onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String districtCode, String upazilaCode, String unionCode, String villageCode) { }
        });

        // initUI must run before loadRecord, because loadRecord maps saved values into the
        // checklists that initUI creates.
        initUI();
        // A non-empty extra means an existing record is being opened; otherwise the saved geo
        // preferences, if a district was stored, preselect the location for a new record.
        if(!dt.extra().isEmpty())
            loadRecord(dt.extra());
        else if(!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))){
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
        // Visitor fields come from the logged-in user's preferences and are then disabled, so they
        // cannot be edited.
        dt.ui.editText.set(R.id.VisitorName, dt.pref.getString("userFullName"));
        dt.ui.editText.set(R.id.VisitorDesignation, dt.pref.getString("userDesignation"));
        dt.activity.disableUI(R.id.VisitorName, R.id.VisitorDesignation);

        // Starts the implementer and follow-up cascades with nothing selected;
        // LoadRecordDetailsToUI later calls the same method with a chosen row's values.
        stepsManager.setAllCascade("", "","", "");
        stepsManager.initialSpinnerBinds();

        // VisitDate and Q2 default to today, while Deadline below starts empty so warningMessage
        // can tell whether one was picked.
        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.Q2, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);

        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.getCurrentDate(), R.string.hint_date);

        dt.dateTime.timePicker(R.id.VisitTime, true, "", "","");

        dt.ui.spinner.bind(R.id.Q7, SpinnerData.mc_mnchn_q_with_times);
        dt.ui.spinner.bind(R.id.Q12, SpinnerData.mc_mnchn_q_with_times);

        dt.ui.spinner.bind(R.id.Q13, SpinnerData.mc_mnchn_q_with_times);
        dt.ui.spinner.bind(R.id.Q22, SpinnerData.mc_mnchn_q_with_times);

        dt.ui.spinner.bind(R.id.BenTypeId, SpinnerData.mc_mnchn_2_benType);
        int[] spinners = { R.id.Q5, R.id.Q8, R.id.Q11, R.id.Q15, R.id.Q16, R.id.Q17, R.id.Q21};
        for (int i : spinners) dt.ui.spinner.bind(i, SpinnerData.yesNoNotSelectNA);

        dt.ui.spinner.bind(R.id.ImplementationStatus,SpinnerData.implementation_Status);
        // ImplementationStatus is shown but not selectable here.
        dt.ui.spinner.enable(R.id.ImplementationStatus, false);

        //region #Code: Q26
        dt.ui.spinner.bind(R.id.Q26, SpinnerData.yesNoNotSelect);

        // Answer "1" shows the Q26 remark block; any other value clears and hides it, so a stale
        // remark is neither saved nor required by validation.
        dt.ui.spinner.onChange(R.id.Q26, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int pos, long id) {
                if (dt.ui.spinner.getValue(R.id.Q26).equals("1"))
                    findViewById(R.id.Q26_1_lin).setVisibility(View.VISIBLE);

                else DoFinallyGone(R.id.Q26_1_lin);
            }
        });
        //endregion

        //region #Code: Q21
        dt.ui.spinner.onChange(R.id.Q21, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int pos, long id) {
                // Same pattern for Q21: "1" reveals the Q22 block, and anything else hides it and
                // clears its inputs; validation adds Q22 only while it is visible.
                if (dt.ui.spinner.getValue(R.id.Q21).equals("1"))
                    dt.ui.linearLayout.getRes(R.id.linear_layout_q_22).setVisibility(View.VISIBLE);

                else {
                    dt.ui.linearLayout.getRes(R.id.linear_layout_q_22).setVisibility(View.GONE);
                    dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.linear_layout_q_22), null);
                }
            }
        });
        //endregion

        //region #Code: Checklist questions
        Q6 = dt.ui.listView.checkList.set("Q6", ChecklistData.getMNCHN2checklistQ6());
        // Each checklist is created under its question key with its item data, then bound to its
        // RecyclerView using the key and the value 2.
        Q6.setRecyclerView("Q6", (RecyclerView) findViewById(R.id.Q6), 2);

        Q10 = dt.ui.listView.checkList.set("Q10", ChecklistData.getMNCHN2checklistQ10());
        Q10.setRecyclerView("Q10", (RecyclerView) findViewById(R.id.Q10), 2);

        Q14 =  dt.ui.listView.checkList.set("Q14", ChecklistData.getMNCHN2checklistQ14());
        Q14.setRecyclerView("Q14", (RecyclerView) findViewById(R.id.Q14), 2);

        Q20 =  dt.ui.listView.checkList.set("Q20", ChecklistData.getMNCHN2checklistQ20());
        Q20.setRecyclerView("Q20", (RecyclerView) findViewById(R.id.Q20), 2);

        Q23 =  dt.ui.listView.checkList.set("Q23", ChecklistData.getMNCHN2checklistQ23());
        Q23.setRecyclerView("Q23", (RecyclerView) findViewById(R.id.Q23), 2);

        // The order here is the order in which the mapper receives the checklists.
        checkLists = new CheckList[]{Q6, Q10, Q14, Q20, Q23};
        //endregion

        loadListView();
    }

//All Master & Details records and details lisview show (List operation)-----------------------------------------------------------------------------

    public void loadRecord(String masterRecordId) {
        // Kept so later saves update this record; the save button icon switches to the "done all"
        // image to show that editing mode is on.
        this.mMasterRecordId = masterRecordId;
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);

        MCheckListMNCHN2[] masterData = repo.get("RecordId = '" + mMasterRecordId + "'",
                "", MCheckListMNCHN2[].class);

        // If no row matches, the form keeps its blank initial state and the step list is left
        // untouched.
        if (masterData.length > 0) {
            getCommonModelValues(masterData[0]);
            dt.mapper.UIFromModel(masterData[0], checkLists);
            // The VisitDate picker is rebuilt so that its selected value is the stored visit date
            // in display format, not today.
            dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(),"",
                    dt.dateTime.fineFormatDateFromString(masterData[0].getVisitDate()), R.string.hint_date);
            dt.ui.editText.set(R.id.ActualImplementationDate,
                    dt.dateTime.fineFormatDateFromString(masterData[0].getActualImplementationDate()));
            // Q2 was filled by the mapper in stored format and is reformatted in place for
            // display.
            dt.ui.editText.set(R.id.Q2, dt.dateTime.fineFormatDateFromString(dt.ui.editText.get(R.id.Q2)));

            MCheckListMNCHN2Steps[] detailsData = repoSteps.get("RecordId = '" + mMasterRecordId + "'",
                "",MCheckListMNCHN2Steps[].class);
            visitListArray.clear();
            // The list is replaced by a new instance, so loadListView must run next to hand the
            // new reference to the adapter.
            visitListArray= new ArrayList<>(Arrays.asList(detailsData));
            loadListView();
            // A nonzero mServerRecordId disables the whole UI, leaving the record read-only.
            if (mServerRecordId != 0)  dt.activity.disableUI();
        }
    }

    private void loadListView() {
        // Toggles between the recycler and the empty-list message based on whether visitListArray
        // has rows.
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray, R.layout.adapter_recycler_style_ck_steps, R.id.deleteRec, 1,
                R.drawable.ic_action_ben);

        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                // Returning true lets the swipe remove the row; returning false keeps rows whose
                // status is not 0. After a removal, clearUi resets the form, because detailsPos
                // could point at a row that has shifted or is gone.
                if (visitListArray.get(position).getStatus() == 0){  // only rows with status 0 can be removed
                    visitListArray.remove(position);
                    dt.ui.listView.itemList.adapter.setItems(visitListArray);
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();

                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
                    clearUi();
                    return true;
                } else return false;
            }
        });

        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object selectedItem, int pos) {
                // Remembers the clicked index for updateDetailsRecord, loads that row into the
                // step form and scrolls up to it.
                detailsPos = pos;
                MCheckListMNCHN2Steps details = visitListArray.get(pos);
                LoadRecordDetailsToUI(details);
                scrollView.scrollTo(0, 0);
            }
        });

    }
    private void LoadRecordDetailsToUI(MCheckListMNCHN2Steps details) {
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        // Makes the next addOrUpdateDetails an update of the row at detailsPos rather than an
        // append.
        isForUpdate = true;
        getCommonDetailsValues(details);
        dt.mapper.UIFromModel(details);
        // Designation ids are derived from the stored implementer and follow-up ids, then used to
        // restore both spinners and their cascades.
        String
                designationIdImplementer = stepsManager.configData.getDesignationId(details.getImplementer()),
                designationIdFollowupBy = stepsManager.configData.getDesignationId(details.getFollowupBy());

        stepsManager.setSpinnerItem(details.getImplementer(), designationIdImplementer,
                details.getFollowupBy(),designationIdFollowupBy);
        stepsManager.setAllCascade(String.valueOf(details.getImplementer()), designationIdImplementer,
                String.valueOf(details.getFollowupBy()), designationIdFollowupBy);
        // Deadline is stored in SQLite format and converted back to display format for the picker.
        dt.dateTime.datePicker(R.id.Deadline, false, "","", dt.dateTime.fineFormatDateFromString(details.getDeadline()),
                R.string.hint_date);
    }

//Insert and update section-----------------------------------------------------------------------------

    public void addOrUpdateMaster(View v) {
        // The save button only saves on the last page; on earlier pages it hands off to the
        // stepper's IndicatorOperation and scrolls to the top.
        if (this.dt.stepper.getCurrentPageNo() == this.dt.stepper.getTotalPageNo()) {
            // All pages must pass validation, and the step Issue field must be empty; a typed but
            // unadded step would otherwise be lost, so step_alert is shown instead.
            if (configureMasterValidationNew(dt.stepper.getCurrentPageNo())) {
                if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim())) {
                    RecordsAddUpdate(mMasterRecordId, new BaseActivity.RecordOperation() {
                        @Override
                        public void AddRecord() {
                            addMaster();
                        }

                        @Override
                        public void UpdateRecord(long rowId) {
                            // UpdateRecord receives the row id. Confirming the warning calls
                            // updateMaster, while cancelling returns to the list without saving.
                            mMasterRecordId = String.valueOf(rowId);
                            dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {
                                    if (!isCancel) updateMaster(String.valueOf(rowId));
                                    else call(MChecklistMNCHN2ListActivity.class, "");
                                }
                            });
                        }
                    });
                }
                else dt.alert.showWarningWithOneButton(dt.gStr(R.string.step_alert));
            }
            else scrollView.scrollTo(0, 0);
        } else {
            dt.stepper.IndicatorOperation(false);
            scrollView.scrollTo(0, 0);
        }
    }

    //**region ->> #Code: Configure Pages for Validation
    private void configureMasterValidation(int currentPage) {
        // Builds per-page lists of required field names and passes them to the validator; page 4
        // adds radio groups, and page 5 adds nothing.
        ArrayList<String>spinnerFields=new ArrayList<>();
        ArrayList<String> inputTypeFields = new ArrayList<>();
        ArrayList<String> checkListFields = new ArrayList<>();

        if(currentPage == 1) {
            inputTypeFields.addAll(getArray("HomeName", "HomeNo", "HouseID",
                    "MSSCode", "VisitDate", "VisitTime", "VisitorName",
                    "VisitorDesignation", "BenId", "COName"));

            spinnerFields.addAll(getArray("BenTypeId"));
        }

        if(currentPage == 2) {
            checkListFields.addAll(getArray("Q6", "Q10-99"));

            inputTypeFields.addAll(getArray("Q1", "Q2", "Q3",
                    "Q4", "Q9"));
            spinnerFields.addAll(getArray("Q5", "Q7", "Q8"));

            // Q11 to Q13 are required only when is() reports that Q10 has no "99" code selected.
            if (is()) spinnerFields.addAll(getArray("Q11", "Q12", "Q13"));
        }

        if(currentPage == 3) {
            checkListFields.addAll(getArray("Q14", "Q20", "Q23"));

            inputTypeFields.addAll(getArray("Q18", "Q18_Rem1", "Q19",
                    "Q19_Rem1", "Q24", "Q25"));
            spinnerFields.addAll(getArray("Q15", "Q16", "Q17", "Q21", "Q26"));

            // The optional blocks join the required fields only while they are visible, matching
            // the Q21 and Q26 listeners.
            if (dt.ui.linearLayout.getRes(R.id.linear_layout_q_22).getVisibility() == View.VISIBLE) spinnerFields.addAll(getArray("Q22"));
            if (dt.ui.linearLayout.getRes(R.id.Q26_1_lin).getVisibility()==View.VISIBLE) inputTypeFields.addAll(getArray("Q26_Rem1"));
        }

        if (currentPage == 4) dt.validation.setRadioGroupIsNotEmpty("Q501", "Q502", "Q503",
                "Q504", "Q505", "Q506", "Q507",
                "Q508");

        dt.validation.setSpinnerIsNotEmpty(spinnerFields.toArray(new String[0]));
        dt.validation.setChecklistIsNotEmpty(checkListFields.toArray(new String[0]));
        dt.validation.setEditTextIsNotEmpty(inputTypeFields.toArray(new String[0]), null);
    }
    // ^^endregion

    //**region ->> #Code: Validation at Last Page
    private boolean configureMasterValidationNew(int currentPage) {
        // One flag per page, all starting true. The method returns false at once unless called on
        // the last page.
        boolean [] validateFlags = new boolean[totalPages];
        for(int i=0;i<totalPages;i++){ validateFlags[i] = true; }
        if(currentPage == totalPages) {
            // Checks pages 1 to totalPages in order and stops at the first failure. For example,
            // if page 3 fails, flags[2] becomes false, pages 4 and 5 are not checked, and the
            // method returns false.
            for (int i = 1; i <= totalPages; i++){
                ArrayList<String>spinnerFields=new ArrayList<>();
                ArrayList<String> inputTypeFields = new ArrayList<>();
                ArrayList<String> checkListFields = new ArrayList<>();
                ArrayList<String> radioGroupFields = new ArrayList<>();

                if(i == 1) {
                    inputTypeFields.addAll(getArray("HomeName", "HomeNo", "HouseID",
                            "MSSCode", "VisitDate", "VisitTime", "VisitorName",
                            "VisitorDesignation", "BenId", "COName"));

                    spinnerFields.addAll(getArray("BenTypeId"));
                }

                if(i == 2) {
                    checkListFields.addAll(getArray("Q6", "Q10-99"));

                    inputTypeFields.addAll(getArray("Q1", "Q2", "Q3",
                            "Q4", "Q9"));
                    spinnerFields.addAll(getArray("Q5", "Q7", "Q8"));

                    if (is()) spinnerFields.addAll(getArray("Q11", "Q12", "Q13"));
                }

                if(i == 3) {
                    checkListFields.addAll(getArray("Q14", "Q20", "Q23"));

                    inputTypeFields.addAll(getArray("Q18", "Q18_Rem1", "Q19",
                            "Q19_Rem1", "Q24", "Q25"));
                    spinnerFields.addAll(getArray("Q15", "Q16", "Q17", "Q21", "Q26"));

                    if (dt.ui.linearLayout.getRes(R.id.linear_layout_q_22).getVisibility() == View.VISIBLE)
                        spinnerFields.addAll(getArray("Q22"));
                    if (dt.ui.linearLayout.getRes(R.id.Q26_1_lin).getVisibility()== View.VISIBLE)
                        inputTypeFields.addAll(getArray("Q26_Rem1"));
                }

                if (i == 4) radioGroupFields.addAll(getArray("Q501", "Q502",
                        "Q503", "Q504", "Q505",
                        "Q506", "Q507", "Q508"));

                // Page 5 reaches the validator with four empty lists, so its result depends only
                // on checkFieldValidity.
                if(!validationAtLastPage.checkFieldValidity(inputTypeFields, spinnerFields, checkListFields, radioGroupFields, i)) {
                    validateFlags[i - 1] = false;
                    break;
                }
                else validateFlags[i - 1] = true;
            }
        }
        else return false;
        boolean allValid = false;
        // Any false flag returns false; otherwise allValid becomes true on the first pass and the
        // method returns true.
        for(int i=0;i<totalPages;i++) {
            if(validateFlags[i] == false) {      //if any page is invalid.
                return false;
            }
            allValid = true;
        }
        return allValid;
    }
    // ^^endregion
    private boolean is() {
        // Returns true when the codes selected in Q10 do not contain "99"; both validation methods
        // then require Q11, Q12 and Q13.
        return !Q10.getSelectedIndexCode("Q10").contains("99");
    }

    public void addMaster() {
        // The master model is built from the form plus every checklist. The dates named VisitDate
        // and Q2 are converted for SQL storage before insert.
        MCheckListMNCHN2 mcheckMaster = (MCheckListMNCHN2) dt.mapper.ModelFromUI(new MCheckListMNCHN2(), checkLists);
        setCommonModelValues(mcheckMaster, true);
        dt.tools.setSqlDate(mcheckMaster, "VisitDate", "Q2");

        // The new master id becomes the RecordId of every step row. Long.parseLong throws
        // NumberFormatException if the returned id is not numeric.
        this.mMasterRecordId = repo.add(mcheckMaster);

        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++)
                visitListArray.get(i).setRecordId(Long.parseLong(this.mMasterRecordId));

            repoSteps.add(visitListArray);
        }
        // The child container is cleared before moving to the list screen.
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MChecklistMNCHN2ListActivity.class, "");
    }

    public void updateMaster(String masterRecordId) {
        MCheckListMNCHN2 mcheckMaster = (MCheckListMNCHN2) dt.mapper.ModelFromUI(new MCheckListMNCHN2(), checkLists);
        setCommonModelValues(mcheckMaster, false);
        dt.tools.setSqlDate(mcheckMaster, "VisitDate", "Q2");
        // The RecordId is set explicitly, because the model is newly built from the UI and does
        // not come from the loaded row.
        mcheckMaster.setRecordId(Long.parseLong(masterRecordId));
        this.repo.update(mcheckMaster, "RecordId = ?", new String[]{masterRecordId});

        // All stored steps for the record are deleted before the in-memory list is re-inserted, so
        // rows swiped away are dropped and unchanged rows are not duplicated.
        this.repoSteps.removeAll("RecordId = " + masterRecordId);
        if (visitListArray.size() > 0) {
            for(int i=0; i< visitListArray.size(); i++)
                visitListArray.get(i).setRecordId(Long.parseLong(masterRecordId));

            repoSteps.add(visitListArray);
        }
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MChecklistMNCHN2ListActivity.class, "");
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        // The geo menu item reopens the location picker.
        if(item.getItemId() == R.id.action_geo) super.inflateGeo(false);
    }

//Details Data Insert and Check option return------------------------------------------------------------------------------------

    public void clearDetails(View v) {
        clearUi();
    }

    public void addOrUpdateDetails(View v) {
        // Adds or updates a step only when warningMessage is empty; isForUpdate tells
        // detailsAddUpdate which callback to run. Afterwards the list is refreshed and scrolled to
        // the bottom.
        if (TextUtils.isEmpty(warningMessage())) {
            detailsAddUpdate(isForUpdate, new detailsOperation() {
                @Override
                public void addDetails() { addDetailsRecord(); }

                @Override
                public void updateDetails() { updateDetailsRecord(); }
            });
            loadListView();
            scrollView.scrollTo(0, scrollView.getBottom());
        } else {
            dt.alert.showWarningWithOneButton(warningMessage());
        }
    }

    private void clearUi(){
        // Returns the step form to add mode: no selected row, add icon, and the implementer,
        // follow-up, issue, deadline and remarks inputs cleared.
        clearDetailsVariable(true);
        detailsPos = -1;
        isForUpdate = false;
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_add);
        dt.activity.clearUiComponent(R.id.Implementer, R.id.ImplementerDesignationId, R.id.ImplementerComponentId,
                R.id.FollowupBy, R.id.FollowupByDesignationId, R.id.FollowupByComponentId, R.id.Issue,R.id.Deadline, R.id.IssueRemarks);
    }

    private void addDetailsRecord() {
        // The new step is kept in visitListArray only, with Deadline converted to SQLite format;
        // it is written when the master is saved.
        MCheckListMNCHN2Steps details = (MCheckListMNCHN2Steps) dt.mapper.ModelFromUI(new MCheckListMNCHN2Steps());
        setCommonDetailsValues(details, true);
        details.setDeadline(dt.dateTime.sqliteDateFromString(details.getDeadline()));
        visitListArray.add(details);
        clearUi();
    }

    private void updateDetailsRecord() {
        // With no row selected (detailsPos -1), nothing happens.
        if (detailsPos > -1) {
            MCheckListMNCHN2Steps details = (MCheckListMNCHN2Steps) dt.mapper.ModelFromUI(new MCheckListMNCHN2Steps());

            // A detail status of 1 is changed to 2 before the common detail values are applied to
            // the replacement row.
            if (mDetailsDataStatus == 1) mDetailsDataStatus = 2;
            setCommonDetailsValues(details, false);
            details.setDeadline(dt.dateTime.sqliteDateFromString(details.getDeadline()));

            // The edited model replaces the row in place, so its position in the list is kept.
            visitListArray.set(detailsPos, details);
            clearUi();
        }
    }

//Details validation------------------------------------------------------------------------------------

    private String warningMessage() {
        // The first failing check wins, in the order Deadline, follow-up, implementer, Issue. For
        // example, if both Deadline and Issue are empty, only the deadline warning appears. A
        // spinner value of "0" counts as not selected.
        String mMessage = "";
        if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Deadline)))
            mMessage = dt.gStr(R.string.warning_select_deadline);
        else if (dt.ui.spinner.getValue(R.id.FollowupBy).equals("0"))
            mMessage = dt.gStr(R.string.warning_select_who_will_followup);
        else if (dt.ui.spinner.getValue(R.id.Implementer).equals("0"))
            mMessage = dt.gStr(R.string.warning_select_implementer);
        else if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue)))
            mMessage = dt.gStr(R.string.step_validation);
        return mMessage;
    }

    private void DoFinallyGone(int id) {
        // Clears the block's inputs first and then hides it, so hidden answers are not saved.
        LinearLayout linearLayout=findViewById(id);
        this.dt.activity.clearUI(linearLayout,null);
        this.dt.ui.linearLayout.getRes(id).setVisibility(View.GONE);
    }

//Overriding Method region------------------------------------------------------------------------------------
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed() {
        // Back always opens the checklist list screen, both from the toolbar up arrow and from the
        // system back action.
        call(MChecklistMNCHN2ListActivity.class, "");
    }
    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.main_page_menu;
    }
}
