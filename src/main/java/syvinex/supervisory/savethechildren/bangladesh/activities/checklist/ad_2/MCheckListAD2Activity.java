/*
 * An Android form screen for a four-page checklist visit: one master record plus any number of
 * step rows (issue, implementer, follow-up person, deadline). Step rows are added, edited and
 * swipe-removed only in the in-memory visitListArray, and nothing reaches the database until the
 * master is saved from the last page. Saving first validates all four pages. It then requires the
 * step Issue field to be empty, then either inserts the master and its steps or, after a
 * confirmation, updates the master and rewrites all of its steps. Opening with a record id in the
 * extras loads that record and its steps; otherwise geo values are prefilled from preferences.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.ad_2;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_ad_2.MCheckListAD2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_ad_2.MCheckListAD2Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

public class MCheckListAD2Activity extends BaseActivity<MCheckListAD2> {

    NestedScrollView scrollView;
    /**
     * Stores the master rows; steps go through repoSteps under the same RecordId.
     */
    Repository<MCheckListAD2> repo = new Repository<>(this, new MCheckListAD2());
    Repository<MCheckListAD2Steps> repoSteps = new Repository<>(this, new MCheckListAD2Steps());
    /**
     * The working copy of the step rows shown in the recycler list. loadRecord replaces it, and
     * addMaster/updateMaster write it out in full.
     */
    ArrayList<MCheckListAD2Steps> visitListArray = new ArrayList<>();
    StepsManager stepsManager;
    /**
     * RecordId of the loaded or just-inserted master; it stays empty for a new form until
     * addMaster stores the id returned by repo.add.
     */
    String mMasterRecordId = "";
    /**
     * True while a step picked from the list is shown in the details fields; it makes
     * detailsAddUpdate take the update path instead of appending.
     */
    boolean isForUpdate = false;
    /**
     * Index in visitListArray of the step being edited, or -1 when none is selected.
     */
    int detailsPos = -1;

    /**
     * Drives both the stepper indicators and the per-page loop in configureMasterValidationNew, so
     * a page added to the layout must be counted here.
     */
    int totalPages = 4;
    ValidationAtLastPage validationAtLastPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_mcheck_list_ad_2);

        super.register(this, R.string.checklist_sub_title_ad_2);

        dt.ui.textView.set(R.id.checklist_title, dt.gStr(R.string.checklist_title_ad_2));

        dt.stepper.initIndicators(totalPages);
        validationAtLastPage=new ValidationAtLastPage(dt);

        // Keeps the field named MCheckListAD2Steps out of the master repository, because the steps
        // are written separately through repoSteps.
        repo.addExcludeFields("MCheckListAD2Steps");
        stepsManager = new StepsManager(dt);

        // The listener body is empty, so a geo change triggers nothing extra on this screen.
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String districtValue, String upazilaValue, String unionValue, String spValue) {

            }
        });
        initUI();
        // Any non-empty extra is taken as the RecordId to edit. Stored geo codes are applied only
        // for a new form and only if a DistrictCode was saved.
        if (!dt.extra().isEmpty()) {
            loadRecord(dt.extra());
        } else if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"),
                    dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));
        }
        super.inflateGeo(false);
    }

    private void initUI() {
        scrollView = findViewById(R.id.scrollView);

        // Visitor name and designation come from the logged-in user's preferences and are made
        // read-only just below.
        dt.ui.editText.set(R.id.VisitorName, dt.pref.getString("userFullName"));
        dt.ui.editText.set(R.id.VisitorDesignation, dt.pref.getString("userDesignation"));

        dt.ui.editText.getRes(R.id.OrganizerName).setFilters(new InputFilter[]{dt.validation.getEditTextFilter()});
        dt.activity.disableUI(new int[]{R.id.VisitorName, R.id.VisitorDesignation});

        // Empty values reset the implementer/follow-up cascade before the spinners are first
        // bound.
        stepsManager.setAllCascade("", "", "", "");
        stepsManager.initialSpinnerBinds();

        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);

        dt.dateTime.timePicker(R.id.StartTime, true, "", "", "");
        dt.dateTime.timePicker(R.id.EndTime, true, "", "", "");

        dt.dateTime.datePicker(R.id.Deadline, true, "", "", dt.dateTime.getCurrentDate(), R.string.hint_date);

        int[] qIds = {R.id.Q1, R.id.Q2, R.id.Q3, R.id.Q4,
                R.id.Q5, R.id.Q6, R.id.Q7, R.id.Q8, R.id.Q9, R.id.Q10,
                R.id.Q11, R.id.Q12, R.id.Q13};

        // Q1 to Q13 share one option list; Q15 below uses a list without the NA choice.
        for (int id : qIds) dt.ui.spinner.bind(id, SpinnerData.yesNoNotSelectNA);

        dt.ui.spinner.bind(R.id.ImplementationStatus, SpinnerData.implementation_Status);
        // ImplementationStatus is shown but never user-editable here.
        dt.ui.spinner.enable(R.id.ImplementationStatus, false);

        // Q15
        dt.ui.spinner.onChange(R.id.Q15, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View selectedItemView, int position, long id) {
                // Only value "1" reveals the Q15 follow-up block. Any other value clears its
                // inputs before hiding it, so a stale Q15_1 answer is not saved or validated.
                if (dt.ui.spinner.getValue(R.id.Q15).equals("1")) {
                    findViewById(R.id.Q15_1_lin).setVisibility(View.VISIBLE);
                } else DoFinallyGone(R.id.Q15_1_lin);
            }
        });
        dt.ui.spinner.bind(R.id.Q15, SpinnerData.yesNoNotSelect);

        // Editing any of the three counts recomputes TotalMember.
        totalSetToEditText(new int[]{R.id.MaleMember, R.id.FemaleMember, R.id.Gurdian});

        // Binds the still-empty list so the no-record message shows on a new form.
        loadListView();
    }

    public void loadRecord(String rid) {
        mMasterRecordId = rid;
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);
        // When no master matches, the method stops here and the form keeps its new-record state
        // apart from the save icon and mMasterRecordId.
        MCheckListAD2[] data = repo.get("RecordId = '" + rid + "'", "", MCheckListAD2[].class);
        if (data.length > 0) {
            getCommonModelValues(data[0]);
            dt.mapper.UIFromModel(data[0]);

            // The picker is rebuilt so it opens on the stored visit date, converted from the
            // stored format for display.
            dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(data[0].getVisitDate()), R.string.hint_date);

            dt.ui.editText.set(R.id.ActualImplementationDate, dt.dateTime.fineFormatDateFromString(data[0].getActualImplementationDate()));

            // Steps are fetched with the same RecordId as the master.
            MCheckListAD2Steps[] dataDetails = repoSteps.get("RecordId = '" + rid + "'", "", MCheckListAD2Steps[].class);

            visitListArray.clear();
            visitListArray = new ArrayList<>(Arrays.asList(dataDetails));
            loadListView();

            // mServerRecordId is a base-class field; once it is non-zero the whole form is made
            // read-only.
            if(mServerRecordId!=0){
                dt.activity.disableUI();
            }

        }
    }

    private void loadListView() {
        // Called again after every add or update so the adapter reflects the current contents of
        // visitListArray.
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray, R.layout.adapter_recycler_style_ck_steps,
                R.id.deleteRec, 1, R.drawable.ic_action_ben);

        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                // Only steps with status 0 may be removed by swiping; for any other status the
                // swipe is refused by returning false.
                if (visitListArray.get(position).getStatus() == 0) {
                    visitListArray.remove(position);
                    dt.ui.listView.itemList.adapter.setItems(visitListArray);
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
                    // Removing a row shifts later positions, so any step being edited is dropped
                    // to keep detailsPos from pointing at the wrong row.
                    clearUi();
                    return true;
                }
                return false;
            }
        });
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object data, int i) {
                // Remembers the position so updateDetailsRecord can replace this exact row.
                detailsPos = i;
                MCheckListAD2Steps model = visitListArray.get(detailsPos);
                LoadRecordDetailsToUI(model);
                scrollView.scrollTo(0, 0);
            }
        });
    }

    private void LoadRecordDetailsToUI(MCheckListAD2Steps detailsModel) {
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        isForUpdate = true;
        getCommonDetailsValues(detailsModel);

        dt.mapper.UIFromModel(detailsModel);
        // Designation ids are looked up from the stored implementer and follow-up ids, because the
        // model holds only the person ids and the cascading spinners need both.
        String implementerDesignationId =  stepsManager.configData.getDesignationId(detailsModel.getImplementer());
        String followupByDesignationId = stepsManager.configData.getDesignationId(detailsModel.getFollowupBy());

        stepsManager.setSpinnerItem(detailsModel.getImplementer(), implementerDesignationId, detailsModel.getFollowupBy(),followupByDesignationId);
        stepsManager.setAllCascade(String.valueOf(detailsModel.getImplementer()), implementerDesignationId, String.valueOf(detailsModel.getFollowupBy()), followupByDesignationId);

        // Stored deadlines are in SQLite format (see addDetailsRecord) and are converted back for
        // display here.
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.fineFormatDateFromString(detailsModel.getDeadline()), R.string.hint_date);
    }

    public void addOrUpdateDetails(View view) {
        // Uses only the last failing check's message: with both Issue and Deadline empty, the
        // deadline warning is the one shown.
        if(TextUtils.isEmpty(warningMessage())){
            detailsAddUpdate(isForUpdate, new detailsOperation() {
                @Override
                public void addDetails() {
                    addDetailsRecord();
                }

                @Override
                public void updateDetails() { updateDetailsRecord();
                }
            });
            loadListView();
            // Scrolls down so the updated list is in view.
            scrollView.scrollTo(0, scrollView.getBottom());
        }else {
            dt.alert.showWarningWithOneButton(warningMessage());

        }
    }

    /**
     * Each later check overwrites the earlier message, so order sets priority: Deadline, then
     * FollowupBy, then Implementer, then Issue. Spinner value "0" means nothing selected.
     */
    private String warningMessage() {
        String warningMessage="";
        if(TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue)))
            warningMessage=dt.gStr(R.string.step_validation);
        if(dt.ui.spinner.getValue(R.id.Implementer).equals("0"))
            warningMessage=dt.gStr(R.string.warning_select_implementer);
        if(dt.ui.spinner.getValue(R.id.FollowupBy).equals("0"))
            warningMessage=dt.gStr(R.string.warning_select_who_will_followup);
        if(TextUtils.isEmpty(dt.ui.editText.get(R.id.Deadline)))
            warningMessage=dt.gStr(R.string.warning_select_deadline);
        return warningMessage;
    }

    private void addDetailsRecord() {
        MCheckListAD2Steps model = dt.mapper.ModelFromUI(new MCheckListAD2Steps());
        // The new row is marked as new via the base-class helper; it has no RecordId until the
        // master is saved.
        setCommonDetailsValues(model, true);

        // Converts the deadline to SQLite format in the list itself, so later loads and saves
        // always see that format.
        model.setDeadline(dt.dateTime.sqliteDateFromString(model.getDeadline()));

        visitListArray.add(model);
        clearUi();
    }

    private void updateDetailsRecord() {

        // Without a selected row, nothing is replaced and the fields are left as typed.
        if (detailsPos > -1) {
            MCheckListAD2Steps model = dt.mapper.ModelFromUI(new MCheckListAD2Steps());
            // a synced record edited locally becomes an update
            if (mDetailsDataStatus == 1)
                mDetailsDataStatus = 2;
            setCommonDetailsValues(model, false);
            model.setDeadline(dt.dateTime.sqliteDateFromString(model.getDeadline()));
            // Replaces the row in place, keeping its list position.
            visitListArray.set(detailsPos, model);
            clearUi();
        }
    }

    private void clearUi() {
        // Resets base-class details state; detailsPos and isForUpdate are reset next so the
        // following save appends a new step.
        clearDetailsVariable(true);
        detailsPos = -1;
        isForUpdate = false;
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_add);

        // Only the step input fields are cleared; the master fields on the pages are untouched.
        dt.activity.clearUiComponent(new int[]{R.id.Implementer, R.id.ImplementerDesignationId, R.id.ImplementerComponentId,
                R.id.FollowupBy, R.id.FollowupByDesignationId, R.id.FollowupByComponentId,
                R.id.Issue, R.id.Deadline, R.id.IssueRemarks
        });
    }

    public void clearDetails(View view) {
        clearUi();
    }

    public void addOrUpdateMaster(View view) {
        // Saving happens only on the last page; on any earlier page the button just moves the
        // stepper on.
        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {
            if (configureMasterValidationNew(dt.stepper.getCurrentPageNo())) {
                // A non-empty Issue means a step was typed but not added or cleared, so saving is
                // blocked with step_alert rather than losing it.
                if(TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim())) {
                    RecordsAddUpdate(mMasterRecordId, new RecordOperation() {
                        @Override
                        public void AddRecord() {
                            addMaster();
                        }
                        @Override
                        public void UpdateRecord(long recordId) {
                            // On cancel, the screen leaves for the list without saving anything.
                            mMasterRecordId = String.valueOf(recordId);
                            dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {
                                    if(!isCancel)
                                        updateMaster(String.valueOf(recordId));
                                    else
                                        call(MCheckListAd2ListActivity.class, "");
                                }
                            });

                        }
                    });
                }else {
                    dt.alert.showWarningWithOneButton(dt.gStr(R.string.step_alert));
                }
            } else scrollView.scrollTo(0, 0);
        } else {
            dt.stepper.IndicatorOperation(false);
            scrollView.scrollTo(0, 0);
        }
    }

    /**
     * Registers the required fields of a single page with dt.validation. Page 4 adds nothing, and
     * mCkChecklist is never filled.
     */
    private void configureMasterValidation(int pageNum) {
        ArrayList<String> mCkSpinner=new ArrayList<String>();
        ArrayList<String> mCkEdittext=new ArrayList<String>();
        ArrayList<String> mCkChecklist=new ArrayList<String>();

        if(pageNum==1){
            mCkEdittext.addAll(getArray(new String[]{"VisitDate", "VisitorName", "VisitorDesignation",
                    "StartTime","OrganizerName", "TopicId",
                    "TotalMember","MaleMember", "FemaleMember","Gurdian",
                    "HomeName", "HomeNo"
            }));
        }else if(pageNum==2){
            mCkEdittext.addAll(getArray(new String[]{"Q14_1", "Q14_2","Q14_3"}));
            mCkSpinner.addAll(getArray(new String[]{"Q1","Q2", "Q3","Q4",
                    "Q5", "Q6", "Q7", "Q8", "Q9", "Q10","Q11", "Q12","Q13", "Q15"}));
            if(dt.ui.linearLayout.getRes(R.id.Q15_1_lin).getVisibility()== View.VISIBLE)
                mCkEdittext.addAll(getArray(new String[]{"Q15_1" }));
        }else if(pageNum==3){
            dt.validation.setRadioGroupIsNotEmpty(new String[]{ "Q501", "Q502", "Q503",
                    "Q504","Q505", "Q506","Q507", "Q508"});
        }

        dt.validation.setSpinnerIsNotEmpty(mCkSpinner.toArray(new String[0]));
        dt.validation.setChecklistIsNotEmpty(mCkChecklist.toArray(new String[0]));
        dt.validation.setEditTextIsNotEmpty(mCkEdittext.toArray(new String[0]), null);
    }

    /**
     * Returns true only when called for the last page and every page passes. Pages are checked in
     * order, stopping at the first that fails.
     */
    private boolean configureMasterValidationNew(int pageNum) {
        boolean bolResult = false;

        // All pages start as valid, so pages after a failing one stay true; the second loop still
        // returns false because it stops at the first false entry.
        boolean[] pageStatus = new boolean[totalPages];

        for (int i = 0; i < totalPages; i++) {
            pageStatus[i] = true;
        }

        // For any other page number the result is false without checking anything.
        if (pageNum == totalPages) {

            for (int pageNo = 1; pageNo <= totalPages; pageNo++) {

                ArrayList<String> mCkChecklist=new ArrayList<String>();
                ArrayList<String> mCkRadiaogroup=new ArrayList<String>();
                ArrayList<String> mCkEdittext=new ArrayList<String>();
                ArrayList<String> mCkSpinner=new ArrayList<String>();

                if(pageNo==1){
                    mCkEdittext.addAll(getArray(new String[]{"VisitDate", "VisitorName", "VisitorDesignation",
                            "StartTime","OrganizerName", "TopicId",
                            "TotalMember","MaleMember", "FemaleMember","Gurdian",
                            "HomeName", "HomeNo"
                    }));
                }else if(pageNo==2){
                    mCkEdittext.addAll(getArray(new String[]{"Q14_1", "Q14_2","Q14_3"}));
                    mCkSpinner.addAll(getArray(new String[]{"Q1","Q2", "Q3","Q4",
                            "Q5", "Q6", "Q7", "Q8", "Q9", "Q10","Q11", "Q12","Q13", "Q15"}));
                    // Q15_1 is required only while its block is visible, matching the Q15
                    // listener.
                    if(dt.ui.linearLayout.getRes(R.id.Q15_1_lin).getVisibility()== View.VISIBLE)
                        mCkEdittext.addAll(getArray(new String[]{"Q15_1" }));
                }else if(pageNo==3){
                    mCkRadiaogroup.addAll(getArray(new String[]{ "Q501", "Q502", "Q503",
                            "Q504","Q505", "Q506","Q507", "Q508"}));
                }

                // Page 4 passes four empty lists. Example: if page 2 fails, pageStatus becomes
                // true,false,true,true and the method returns false.
                if (!validationAtLastPage.checkFieldValidity(mCkEdittext, mCkSpinner, mCkChecklist, mCkRadiaogroup, pageNo)) {
                    pageStatus[pageNo - 1] = false;
                    break;
                } else {
                    pageStatus[pageNo - 1] = true;
                }
            }

            for (int i = 0; i < totalPages; i++) {
                if (pageStatus[i]) {
                    bolResult = true;
                } else {
                    bolResult = false;
                    break;
                }

            }

        } else {
            bolResult = false;
        }

        return bolResult;
    }

    public void addMaster() {
        MCheckListAD2 model = dt.mapper.ModelFromUI(new MCheckListAD2());
        setCommonModelValues(model, true);

        // VisitDate is converted to SQL date format before storing, and OrganizerName is saved
        // title-cased.
        dt.tools.setSqlDate(model, new String[]{"VisitDate"});
        model.setOrganizerName(dt.validation.toTitleCase((model.getOrganizerName())));

        // repo.add returns the new id as a string, and it is parsed to a long for each step's
        // RecordId.
        mMasterRecordId = repo.add(model);

        // Steps are inserted only when the list has rows; a master with no steps is saved alone.
        if(visitListArray.size()>0){
            for (int i = 0; i < visitListArray.size(); i++)
                visitListArray.get(i).setRecordId(Long.parseLong(mMasterRecordId));
            repoSteps.add(visitListArray);
        }

        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListAd2ListActivity.class, "");
    }

    public void updateMaster(String rid) {
        MCheckListAD2 model = dt.mapper.ModelFromUI(new MCheckListAD2());
        setCommonModelValues(model, false);
        dt.tools.setSqlDate(model, new String[]{"VisitDate"});
        model.setOrganizerName(dt.validation.toTitleCase((model.getOrganizerName())));

        model.setRecordId(Long.parseLong(rid));
        // The master is matched by RecordId, which is also set on the model itself.
        repo.update(model, "RecordId = ?", new String[]{rid});

        // Every stored step of this record is deleted and the whole in-memory list is re-inserted,
        // so rows removed by swiping disappear from the database as well.
        repoSteps.removeAll("RecordId = " + rid);
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++)
                visitListArray.get(i).setRecordId(Long.parseLong(rid));
            repoSteps.add(visitListArray);
        }

        // The screen is cleared before moving to the list view.
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListAd2ListActivity.class, "");
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.main_page_menu;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        // The geo action reopens the geo panel for this form.
        if (item.getItemId() == R.id.action_geo) {
            super.inflateGeo(false);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Toolbar up uses the same path as the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back always goes to the list screen without saving the form.
        call(MCheckListAd2ListActivity.class, "");
    }

    private void totalSetToEditText(int[] editTextIds) {
        for (int id : editTextIds) {
            dt.ui.editText.onChange(id, new Ux.onEditTextChangeListener() {
                @Override
                public void onChange(Editable data) {
                    setTotalActualdAttendance();
                }
            });
        }
    }

    /**
     * Empty fields count as zero: male 3, female 4 and guardian empty give a TotalMember of 7.
     */
    private void setTotalActualdAttendance() {
        int male = !TextUtils.isEmpty(dt.ui.editText.get(R.id.MaleMember)) ? Integer.parseInt(dt.ui.editText.get(R.id.MaleMember)) : 0;
        int female = !TextUtils.isEmpty(dt.ui.editText.get(R.id.FemaleMember)) ? Integer.parseInt(dt.ui.editText.get(R.id.FemaleMember)) : 0;
        int member = !TextUtils.isEmpty(dt.ui.editText.get(R.id.Gurdian)) ? Integer.parseInt(dt.ui.editText.get(R.id.Gurdian)) : 0;

        dt.ui.editText.set(R.id.TotalMember, String.valueOf((male + female + member)));
    }

    /**
     * Clears every input inside the layout before hiding it, so hidden answers are not kept.
     */
    private void DoFinallyGone(int lin) {
        LinearLayout linearLayout = findViewById(lin);
        dt.activity.clearUI(linearLayout, null);
        dt.ui.linearLayout.getRes(lin).setVisibility(View.GONE);
    }

}
