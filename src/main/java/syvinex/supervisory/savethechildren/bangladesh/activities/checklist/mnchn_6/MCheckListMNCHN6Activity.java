/*
 * Runs a four-page form for one MNCHN 6 checklist visit: a master record with geo codes, answer
 * fields and the Q11 checklist, plus a list of follow-up steps edited in a panel on the same
 * screen. Steps stay in visitListArray until the master is saved. addMaster and updateMaster then
 * write the master row first, stamp each step with its RecordId and insert the steps in bulk. A
 * non-empty launch extra is treated as an existing RecordId and loaded through loadRecord;
 * otherwise the geo values come from stored preferences. Saving is allowed only from the last
 * page, after every page passes validation and the Issue field holds no unsaved step.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.mnchn_6;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_6.MCheckListMNCHN6;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_6.MCheckListMNCHN6Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

public class MCheckListMNCHN6Activity extends BaseActivity<MCheckListMNCHN6> {
    ValidationAtLastPage validationAtLastPage;
    /**
     * Master table access; the steps table is reached separately through repoSteps, and steps are
     * linked to their master by the RecordId column.
     */
    Repository<MCheckListMNCHN6> repo = new Repository<>(this, new MCheckListMNCHN6());
    Repository<MCheckListMNCHN6Steps> repoSteps = new Repository<>(this, new MCheckListMNCHN6Steps());
    /**
     * In-memory step list shown in the recycler view; detailsPos indexes into it, so any change in
     * its order or size must also reset detailsPos through clearUi.
     */
    ArrayList<MCheckListMNCHN6Steps> visitListArray = new ArrayList<>();
    CheckList[] checkLists;

    //Checklist
    CheckList Q11;
    /**
     * Stays empty until loadRecord or addMaster sets it; it is the key passed to RecordsAddUpdate
     * when the master is saved.
     */
    String mMasterRecordId = "";
    /**
     * Together with detailsPos, this decides whether the step panel adds a new step or replaces
     * the one at detailsPos; clearUi sets them back to false and -1.
     */
    boolean isForUpdate = false;
    int detailsPos = -1;
    StepsManager stepsManager;
    NestedScrollView scrollView;
    /**
     * Sizes both the stepper indicators and the per-page pass array, and also serves as the number
     * of the last page, the only page from which the master can be saved.
     */
    int totalPages = 4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mchecklist_mnchn_6);
        super.register(this, R.string.checklist_sub_title_mnchn_6);
        dt.ui.textView.set(R.id.checklist_title, getString(R.string.checklist_sub_title_mnchn_6_extended));
        dt.stepper.initIndicators(totalPages);

        //Validation
        validationAtLastPage = new ValidationAtLastPage(dt);

        //Exclude not linked field with MCheckList
        repo.addExcludeFields("MCheckListMNCHN6Steps");
        stepsManager = new StepsManager(dt);

        // The listener body is empty, so a geo change does not update any other field on this
        // screen.
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String DistrictCode, String UpazilaCode, String UnionCode, String VillageCode) {

            }
        });
        // initUI must run before loadRecord, because loadRecord maps values through checkLists,
        // which initUI creates.
        initUI();

        // A non-empty extra is the RecordId of a saved checklist to edit; with no extra, the form
        // starts blank and the geo values are prefilled only when a DistrictCode was stored in
        // preferences.
        if (!dt.extra().isEmpty()) {
            loadRecord(dt.extra());
        }
        else {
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
        scrollView = findViewById(R.id.scrollView);
        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.timePicker(R.id.VisitTime, true, "", "", "");

        dt.ui.spinner.bind(R.id.ImplementationStatus, SpinnerData.implementation_Status);
        dt.ui.spinner.enable(R.id.ImplementationStatus, false);

        dt.ui.spinner.bind(R.id.Gender, SpinnerData.gender);

        // Empty ids leave the implementer and follow-up cascades unselected until a step is opened
        // for editing.
        stepsManager.setAllCascade("", "", "", "");
        stepsManager.initialSpinnerBinds();

        // Q11 is the only checklist, so checkLists holds exactly one entry; the mapper uses it in
        // loadRecord, addMaster and updateMaster.
        Q11 = dt.ui.listView.checkList.set("Q11", ChecklistData.getMNCHN6checklistQ11());
        Q11.setRecyclerView("Q11", (RecyclerView) findViewById(R.id.Q11), 2);

        //attach into master checklist
        checkLists = new CheckList[]{Q11};
    }


    public void loadRecord(String RecordId) {

        mMasterRecordId = RecordId;
        // The save button icon is switched before the query, so it changes even when no row
        // matches RecordId.
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);

        MCheckListMNCHN6[] list = repo.get("RecordId"+" = '" + RecordId + "'", "", MCheckListMNCHN6[].class);
        if (list.length > 0) {
            getCommonModelValues(list[0]);
            dt.mapper.UIFromModel(list[0],checkLists);
            // The VisitDate picker is rebuilt with the stored date in display format, because the
            // model holds the SQL-formatted value written by setSqlDate.
            dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(list[0].getVisitDate()), R.string.hint_date);

            dt.ui.editText.set(R.id.ActualImplementationDate, dt.dateTime.fineFormatDateFromString(list[0].getActualImplementationDate()));

            MCheckListMNCHN6Steps[] cascadeDetailsList = repoSteps.get("RecordId"+" = '" + RecordId + "'", "",
                    MCheckListMNCHN6Steps[].class);
            // The old list is emptied and then replaced by a fresh list of the steps loaded for
            // this RecordId, so steps from an earlier load are not carried over.
            visitListArray.clear();
            visitListArray = new ArrayList<>(Arrays.asList(cascadeDetailsList));
            loadListView();
            // When mServerRecordId is non-zero, the whole form is made read-only after loading.
            if (mServerRecordId != 0) {
                dt.activity.disableUI();
            }
        }
    }

    /**
     * Rebinds the adapter and both listeners each time it runs; addOrUpdateDetails calls it after
     * every add or update so the view shows the current visitListArray.
     */
    private void loadListView() {
        dt.ui.listView.itemList.showHideNoRecordMessage(this,visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.listView.itemList.set(R.id.mRecyclerView,visitListArray, R.layout.adapter_recycler_style_ck_steps, R.id.deleteRec, 1, R.drawable.ic_action_ben);
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int pos) {
                //only steps with status 0 can be removed
                if (visitListArray.get(pos).getStatus() == 0) {
                    visitListArray.remove(pos);
                    dt.ui.listView.itemList.adapter.setItems(visitListArray);
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext,visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
                    clearUi();
                    return true;
                } else {
                    return false;
                }
            }
        });

        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object object, int pos) {
                // The clicked index is kept so that updateDetailsRecord replaces this same entry
                // rather than appending a new one.
                detailsPos = pos;
                MCheckListMNCHN6Steps visitListArrayPOJO = visitListArray.get(pos);
                LoadRecordDetailsToUI(visitListArrayPOJO);
                scrollView.scrollTo(0,0);
            }
        });
    }

    private void LoadRecordDetailsToUI(MCheckListMNCHN6Steps obj) {
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        isForUpdate = true;
        getCommonDetailsValues(obj);
        dt.mapper.UIFromModel(obj);
        // Designation ids are looked up from the stored implementer and follow-up ids, so only
        // those two ids need to be stored on the step.
        String implementerDesignationId = stepsManager.configData.getDesignationId(obj.getImplementer());
        String followupByDesignationId = stepsManager.configData.getDesignationId(obj.getFollowupBy());
        stepsManager.setSpinnerItem(obj.getImplementer(), implementerDesignationId, obj.getFollowupBy(), followupByDesignationId);
        // setSpinnerItem runs first and setAllCascade second, with the same ids, so the dependent
        // spinners are rebuilt around the selected person.
        stepsManager.setAllCascade(String.valueOf(obj.getImplementer()), implementerDesignationId, String.valueOf(obj.getFollowupBy()), followupByDesignationId);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.fineFormatDateFromString(obj.getDeadline()), R.string.hint_date);
    }

    public void addOrUpdateDetails(View v) {
        // Validation is repeated for the alert because warningMessage returns only a single
        // message.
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
            // The list reloads after both the add path and the update path; scrolling to the
            // bottom shows where a newly appended step lands.
            loadListView();
            scrollView.scrollTo(0,scrollView.getBottom());
        }
        else {
            dt.alert.showWarningWithOneButton(warningMessage());
        }
    }

    /**
     * Each check overrides the previous one, so only one message comes back, with Deadline ranked
     * highest, then FollowupBy, Implementer and Issue. For example, with Issue empty, Implementer
     * "0" and Deadline set, the result is the implementer warning; an empty string means every
     * check passed.
     */
    private String warningMessage() {
        String msg = TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue)) ? dt.gStr(R.string.step_validation) : "";
        msg = dt.ui.spinner.getValue(R.id.Implementer).equals("0") ? dt.gStr(R.string.warning_select_implementer) : msg;
        msg = dt.ui.spinner.getValue(R.id.FollowupBy).equals("0") ? dt.gStr(R.string.warning_select_who_will_followup) : msg;
        msg = TextUtils.isEmpty(dt.ui.editText.get(R.id.Deadline)) ? dt.gStr(R.string.warning_select_deadline) : msg;
        return msg;
    }

    private void addDetailsRecord() {
        MCheckListMNCHN6Steps steps = (MCheckListMNCHN6Steps)dt.mapper.ModelFromUI(new MCheckListMNCHN6Steps());
        setCommonDetailsValues(steps, true);
        // The Deadline is read in display format from the picker and is converted to SQLite format
        // before the step joins the list; LoadRecordDetailsToUI converts it back.
        steps.setDeadline(dt.dateTime.sqliteDateFromString(steps.getDeadline()));
        // The step is only added in memory; it reaches the database when the master is saved.
        visitListArray.add(steps);
        clearUi();
    }

    private void updateDetailsRecord() {
        // Does nothing unless a row was clicked first, because detailsPos is -1 in add mode.
        if (detailsPos > -1) {
            MCheckListMNCHN6Steps steps = (MCheckListMNCHN6Steps)dt.mapper.ModelFromUI(new MCheckListMNCHN6Steps());
            // A status of 1 becomes 2 before setCommonDetailsValues(steps, false) runs; every
            // other status is left as it is.
            if (mDetailsDataStatus == 1) {
                mDetailsDataStatus = 2;
            }
            setCommonDetailsValues(steps, false);
            steps.setDeadline(dt.dateTime.sqliteDateFromString(steps.getDeadline()));
            // The rebuilt step replaces the entry at the clicked index, so list order is kept.
            visitListArray.set(detailsPos, steps);
            clearUi();
        }
    }
    /**
     * Clears every input inside the given LinearLayout and then hides it.
     */
    private void DoFinallyGone(int GParentId) {
        LinearLayout first = findViewById(GParentId);
        dt.activity.clearUI(first, null);
        dt.ui.linearLayout.getRes(GParentId).setVisibility(View.GONE);
    }

    private void clearUi() {
        clearDetailsVariable(true);
        detailsPos = -1;
        isForUpdate = false;
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_add);
        // Empties the step panel's spinners and text fields so the next entry starts blank.
        dt.activity.clearUiComponent(new int[]{R.id.Implementer, R.id.ImplementerDesignationId, R.id.ImplementerComponentId, R.id.FollowupBy, R.id.FollowupByDesignationId, R.id.FollowupByComponentId, R.id.Issue, R.id.Deadline, R.id.IssueRemarks});
    }

    public void clearDetails(View view) {
        clearUi();
    }

    public void addOrUpdateMaster(View view) {
        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {
            if(configureMasterValidationNew(dt.stepper.getCurrentPageNo())) {
                // A non-empty Issue means a step was typed but never added or cleared, so the save
                // is blocked with step_alert until the panel is empty.
                if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim())) {
                    RecordsAddUpdate(mMasterRecordId, new RecordOperation() {
                        @Override
                        public void AddRecord() {
                            addMaster();
                        }

                        @Override
                        public void UpdateRecord(long recordId) {
                            // The id passed back is kept before the confirmation dialog, so both
                            // the confirm path and the cancel path see the same record.
                            mMasterRecordId = String.valueOf(recordId);
                            dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {
                                    if (!isCancel) {
                                        updateMaster(String.valueOf(recordId));
                                    } else {
                                        // Cancel returns to the list screen without writing
                                        // anything.
                                        call(MCheckListMNCHN6ListActivity.class, "");
                                    }
                                }
                            });
                        }
                    });
                }
                else {
                    dt.alert.showWarningWithOneButton(dt.gStr(R.string.step_alert));
                }
            }
            else  {
                scrollView.scrollTo(0,0);
            }
        }
        else {
            // On any page before the last, the save button only moves the stepper and scrolls back
            // to the top.
            dt.stepper.IndicatorOperation(false);
            scrollView.scrollTo(0,0);
        }
    }

    /**
     * Registers the required fields for a single page through dt.validation, using the same field
     * groups that configureMasterValidationNew checks; page 4 and any other number register
     * nothing.
     */
    private void configureMasterValidation(int pageNo) {
        if (pageNo == 1) {
            dt.validation.setEditTextIsNotEmpty(new String[]{"VisitDate", "VisitTime", "CounselorName", "ResourceCenterName", "ResourceCenterCode", "HouseName", "HouseCode", "HouseNo", "ChildNam", "Age", "RDWName", "RDWAge", "PlaceOfDelivery"}, new String[]{dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data)});
            dt.validation.setSpinnerIsNotEmpty(new String[]{"Gender"});
        }
        else if (pageNo == 2) {
            dt.validation.setEditTextIsNotEmpty(new String[]{"Q12_2"}, new String[]{dt.gStr(R.string.missing_data)});
            dt.validation.setChecklistIsNotAnswered(new String[]{"Q11"});
            dt.validation.setRadioGroupIsNotEmpty(new String[]{"Q1","Q2","Q3","Q4","Q5","Q6","Q7","Q8","Q9","Q10","Q12_1","Q12_3","Q12_4","Q12_5","Q12_6","Q12_7","Q12_8","Q12_9","Q12_10","Q12_11","Q12_12","Q12_13","Q12_14","Q12_15","Q12_16","Q12_17","Q12_18","Q13","Q14","Q15","Q16","Q17","Q18"});
        }
        else if (pageNo == 3) {
            dt.validation.setRadioGroupIsNotEmpty(new String[]{"Q501","Q502","Q503","Q504","Q505","Q506","Q507","Q508"});
        }
    }

    /**
     * Returns false unless pageNo is the last page. It then checks pages 1 to 4 in order and stops
     * at the first page that fails. arrPass starts all true, so after a failure on page 2 it reads
     * [true, false, true, true], and the second loop returns false. Page 4 has no field lists, so
     * its result depends entirely on checkFieldValidity.
     */
    private boolean configureMasterValidationNew(int pageNo) {
        boolean[] arrPass = new boolean[totalPages];
        Arrays.fill(arrPass, true);
        if(pageNo == totalPages) {
            for (int i = 1; i <= totalPages; i++ )
            {
                // Field lists are keyed by widget type: S spinner, E edit text, C checklist, R
                // radio group.
                ArrayList<String> mSFileds = new ArrayList<>();
                ArrayList<String> mEFileds = new ArrayList<>();
                ArrayList<String> mCFileds = new ArrayList<>();
                ArrayList<String> mRFileds = new ArrayList<>();
                if(i == 1) {
                    mEFileds.addAll(getArray(new String[]{"VisitDate", "VisitTime", "CounselorName", "ResourceCenterName", "ResourceCenterCode", "HouseName", "HouseCode", "HouseNo", "ChildNam", "Age", "RDWName", "RDWAge", "PlaceOfDelivery"}));
                    mSFileds.addAll(getArray(new String[]{"Gender"}));
                }
                else if(i == 2) {
                    mRFileds.addAll(getArray(new String[]{"Q1","Q2","Q3","Q4","Q5","Q6","Q7","Q8","Q9","Q10","Q12_1","Q12_3","Q12_4","Q12_5","Q12_6","Q12_7","Q12_8","Q12_9","Q12_10","Q12_11","Q12_12","Q12_13","Q12_14","Q12_15","Q12_16","Q12_17","Q12_18","Q13","Q14","Q15","Q16","Q17","Q18"}));
                    mEFileds.addAll(getArray(new String[]{"Q12_2"}));
                    mCFileds.addAll(getArray(new String[]{"Q11"}));
                }
                else if(i == 3) {
                    mRFileds.addAll(getArray(new String[]{"Q501","Q502","Q503","Q504","Q505","Q506","Q507","Q508"}));
                }

                boolean isPassed = validationAtLastPage.checkFieldValidity(mEFileds, mSFileds, mCFileds, mRFileds, i);
                if(isPassed) {
                    arrPass[i - 1] = true;
                }
                else {
                    arrPass[i - 1] = false;
                    break;
                }
            }

            //This is for checking all previous pages are passed or not
            boolean prevCheck = false;
            for(int j= 0; j < totalPages; j++) {
                if(!arrPass[j]) {
                    prevCheck = false;
                    break;
                }
                else {
                    prevCheck = true;
                }
            }
            return prevCheck;
        }
        else {
            return  false;
        }
    }

    public void addMaster() {
        MCheckListMNCHN6 obj = (MCheckListMNCHN6) dt.mapper.ModelFromUI(new MCheckListMNCHN6(), checkLists);
        // The true flag marks this as a new record for the shared model fields, matching the true
        // passed for new steps in addDetailsRecord.
        setCommonModelValues(obj, true);
        dt.tools.setSqlDate(obj, new String[]{"VisitDate"});
        // The new master id comes back as text and must parse as a long, because Long.parseLong
        // below turns it into the foreign key for each step.
        mMasterRecordId = repo.add(obj);
        if (visitListArray.size() > 0) {
            for(int i=0;i < visitListArray.size(); i++) {
                // Each step is stamped with the new master id before the bulk insert, so every
                // saved step points at this master row.
                visitListArray.get(i).setRecordId(Long.parseLong(mMasterRecordId));
            }
            repoSteps.add(visitListArray);
        }

        // The child container is cleared before leaving, so stale values are not left in the
        // inputs.
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListMNCHN6ListActivity.class, "");
    }

    public void updateMaster(String recordId) {
        MCheckListMNCHN6 obj = (MCheckListMNCHN6) dt.mapper.ModelFromUI(new MCheckListMNCHN6(), checkLists);
        setCommonModelValues(obj, false);
        dt.tools.setSqlDate(obj, new String[]{"VisitDate"});
        // The RecordId is set on the model as well as used in the where clause, so the updated row
        // keeps its key.
        obj.setRecordId(Long.parseLong(recordId));
        repo.update(obj, "RecordId"+" = ?", new String[]{recordId});
        // All saved steps for this record are deleted before the current list is inserted again.
        // Steps removed by swiping therefore disappear from the table, and edited steps are not
        // duplicated.
        repoSteps.removeAll("RecordId"+" = " + recordId);

        if (visitListArray.size() > 0) {
            for(int i=0;i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(recordId));
            }
            repoSteps.add(visitListArray);
        }
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListMNCHN6ListActivity.class, "");
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.main_page_menu;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        // Only the geo menu item is handled; it opens the geo panel again.
        if (item.getItemId() == R.id.action_geo) {
            super.inflateGeo(false);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation goes through onBackPressed, so both routes end on the list screen.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Opens the checklist list screen instead of the default back behaviour; nothing unsaved
        // is written.
        call(MCheckListMNCHN6ListActivity.class, "");
    }
}
