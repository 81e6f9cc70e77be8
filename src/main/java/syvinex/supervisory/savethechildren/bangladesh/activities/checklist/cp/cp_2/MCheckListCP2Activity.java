/*
 * Drives a three-page checklist form: a master record with visit details and eighteen question
 * spinners, plus a list of step entries, each with an issue, implementer, follow-up person and
 * deadline. Steps are added, edited and swiped away only in the in-memory visitListArray. Nothing
 * reaches storage until the master is saved, when addMaster or updateMaster writes the master
 * through repo and then stamps every step with the master's RecordId and writes them through
 * repoSteps. Opening with an extra routes through loadRecord, which fills both the form and the
 * step list. Otherwise any saved geo codes are restored.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.cp.cp_2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.ItemList;
import base.library.droidTool.dtlib.SweetAlert;

import java.util.ArrayList;
import java.util.Arrays;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_2.MCheckListCP2;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_cp_2.MCheckListCP2Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

public class MCheckListCP2Activity extends BaseActivity<MCheckListCP2> {
    /**
     * The master table and the step table are reached through separate repositories, and both are
     * tied to the same RecordId value.
     */
    Repository<MCheckListCP2> repo = new Repository<>(this, new MCheckListCP2());
    Repository<MCheckListCP2Steps> repoSteps = new Repository<>(this, new MCheckListCP2Steps());
    /**
     * The working copy of the step rows. The adapter, swipe delete, click-to-edit and both save
     * paths all read or replace this list.
     */
    ArrayList<MCheckListCP2Steps> visitListArray = new ArrayList<>();
    String mMasterRecordId = "";
    boolean isForUpdate = false;
    /**
     * The index of the step currently open for editing. It is -1 when the step form is adding a
     * new row rather than replacing one.
     */
    int detailsPos = -1;
    NestedScrollView scrollView;
    ValidationAtLastPage validationAtLastPage;
    StepsManager stepsManager;
    /**
     * Used both to size the stepper indicators and as the page count that validation walks
     * through.
     */
    int totalPages = 3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcheck_list_cp2);
        super.register(this, R.string.checklist_sub_title_cp_2);
        dt.ui.textView.set(R.id.checklist_title, dt.gStr(R.string.checklist_title_cp_2));
        dt.stepper.initIndicators(totalPages);
        //validation & stepper
        validationAtLastPage = new ValidationAtLastPage(dt);
        // The steps are kept out of repo here, because they are stored on their own through
        // repoSteps after the master is written.
        repo.addExcludeFields("MCheckListCP2Steps");
        stepsManager = new StepsManager(dt);
        //geo change listener
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String district_code, String upazila_code, String union_code, String rcn_code) {

            }
        });
        initUI();
        //record operation
        if (!dt.extra().isEmpty()) {
            loadRecord(dt.extra());
        } else {
            //load saved geo values
            if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
                super.setGeoValue(dt.pref.getString("DistrictCode"),
                        dt.pref.getString("UpazilaCode"),
                        dt.pref.getString("UnionCode"),
                        dt.pref.getString("VillageCode"),
                        dt.pref.getString("RcNSchoolCode"));
            }
        }
        //initially inflate geolocation dialog
        super.inflateGeo(false);
    }

    private void initUI() {
        scrollView = findViewById(R.id.scrollView);
        //User info
        dt.ui.editText.set(R.id.VisitorName, dt.pref.getString("userFullName"));
        dt.ui.editText.set(R.id.VisitorDesignation, dt.pref.getString("userDesignation"));
        // Visitor name and designation come from the logged-in user's preferences and are locked
        // against editing.
        dt.activity.disableUI(new int[]{R.id.VisitorName, R.id.VisitorDesignation});
        //step set
        stepsManager.setAllCascade("", "", "", "");
        stepsManager.initialSpinnerBinds();
        //date time picker
        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.timePicker(R.id.StartTime, true, "", "", "");
        dt.dateTime.timePicker(R.id.EndTime, true, "", "", "");
        //bind Component
        dt.ui.spinner.bind(R.id.ImplementationStatus, SpinnerData.implementation_Status);
        // ImplementationStatus is bound to its options but left disabled, so the user cannot
        // change it from this screen.
        dt.ui.spinner.enable(R.id.ImplementationStatus, false);
        //question bind
        int[] Qlist = {R.id.Q1, R.id.Q2, R.id.Q3, R.id.Q4, R.id.Q5, R.id.Q6, R.id.Q7, R.id.Q8, R.id.Q9, R.id.Q10, R.id.Q11, R.id.Q12,
                R.id.Q13, R.id.Q14, R.id.Q15, R.id.Q16, R.id.Q17, R.id.Q18};
        // Binds all eighteen question spinners, Q1 through Q18, to the same answer set. Page-2
        // validation later checks each of these by its field name.
        for (int reasonList : Qlist) dt.ui.spinner.bind(reasonList, SpinnerData.yesNoNotSelectNA);
    }

    public void loadRecord(String masterRecordId) {
        mMasterRecordId = masterRecordId;
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);
        // The query matches on RecordId and only the first returned row is used. If nothing
        // matches, the form stays blank.
        MCheckListCP2[] checkListCP2s = repo.get("RecordId" + " = '" + masterRecordId + "'", "", MCheckListCP2[].class);
        if (checkListCP2s.length > 0) {
            getCommonModelValues(checkListCP2s[0]);
            dt.mapper.UIFromModel(checkListCP2s[0]);
            // VisitDate is stored in SQLite form, so it is reformatted for display here. Deadline
            // gets the same handling per step in LoadRecordDetailsToUI.
            dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(checkListCP2s[0].getVisitDate()), R.string.hint_date);
            dt.ui.editText.set(R.id.ActualImplementationDate, dt.dateTime.fineFormatDateFromString(checkListCP2s[0].getActualImplementationDate()));
            //load sub details
            MCheckListCP2Steps[] visitSteps = repoSteps.get("RecordId = '" + masterRecordId + "'", "", MCheckListCP2Steps[].class);
            visitListArray.clear();
            // The step list is swapped for the rows loaded under this RecordId. loadListView then
            // rebinds the adapter to the new list.
            visitListArray = new ArrayList<>(Arrays.asList(visitSteps));
            loadListView();
            // When mServerRecordId is nonzero, the whole form is made read-only after loading.
            if (mServerRecordId != 0) dt.activity.disableUI();
        }
    }

    private void loadListView() {
        dt.ui.listView.itemList.showHideNoRecordMessage(MCheckListCP2Activity.this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray, R.layout.adapter_recycler_style_ck_steps, R.id.deleteRec, 1, R.drawable.ic_action_ben);
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int pos) {
                // Only steps whose status is 0 can be removed by swiping. Returning false for any
                // other status leaves the row in place.
                if (visitListArray.get(pos).getStatus() == 0) {
                    visitListArray.remove(pos);
                    dt.ui.listView.itemList.adapter.setItems(visitListArray);
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
                    // Resetting the step form after a removal keeps detailsPos from pointing at an
                    // index that may have shifted.
                    clearUi();
                    return true;
                } else {
                    return false;
                }
            }
        });
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object obj, int pos) {
                // Remembers which row to overwrite when updateDetailsRecord runs. The view then
                // scrolls to the top, where the step fields are.
                detailsPos = pos;
                MCheckListCP2Steps detailsObj = visitListArray.get(pos);
                LoadRecordDetailsToUI(detailsObj);
                scrollView.scrollTo(0, 0);
            }
        });
    }




    private void LoadRecordDetailsToUI(MCheckListCP2Steps detailsObj) {
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        isForUpdate = true;
        getCommonDetailsValues(detailsObj);
        dt.mapper.UIFromModel(detailsObj);
        // The designation ids are looked up from the stored implementer and follow-up values. The
        // spinners and cascades need both the person and the id to show the saved selection.
        String implementerCID = stepsManager.configData.getDesignationId(detailsObj.getImplementer());
        String followupCID = stepsManager.configData.getDesignationId(detailsObj.getFollowupBy());
        stepsManager.setSpinnerItem(detailsObj.getImplementer(), implementerCID, detailsObj.getFollowupBy(), followupCID);
        stepsManager.setAllCascade(String.valueOf(detailsObj.getImplementer()), implementerCID, String.valueOf(detailsObj.getFollowupBy()), followupCID);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.fineFormatDateFromString(detailsObj.getDeadline()), R.string.hint_date);
    }

    public void addOrUpdateDetails(View view) {
        // An empty warning means every step field passed. On failure, warningMessage is run again
        // just to fetch the text it shows.
        if (TextUtils.isEmpty(warningMessage())) {
            // isForUpdate, set by clicking a row, makes detailsAddUpdate choose updateDetails over
            // addDetails.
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
            scrollView.scrollTo(0, scrollView.getBottom());
        } else {
            dt.alert.showWarningWithOneButton(warningMessage());
        }
    }

    private String warningMessage() {
        String msg = "";
        // Only the first problem found is reported, in this order: Deadline, FollowupBy,
        // Implementer, Issue. For example, with a Deadline set and both spinners still at "0", the
        // follow-up warning is the one shown.
        if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Deadline)))
            msg = dt.gStr(R.string.warning_select_deadline);
        else if (dt.ui.spinner.getValue(R.id.FollowupBy).equals("0"))
            msg = dt.gStr(R.string.warning_select_who_will_followup);
        else if (dt.ui.spinner.getValue(R.id.Implementer).equals("0"))
            msg = dt.gStr(R.string.warning_select_implementer);
        else if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue)))
            msg = dt.gStr(R.string.step_validation);
        return msg;
    }

    private void addDetailsRecord() {
        MCheckListCP2Steps detailsModel = (MCheckListCP2Steps) dt.mapper.ModelFromUI(new MCheckListCP2Steps());
        setCommonDetailsValues(detailsModel, true);
        // The deadline is converted from its display form to SQLite form before the step goes into
        // the list. Stored rows and list rows therefore share one date format.
        detailsModel.setDeadline(dt.dateTime.sqliteDateFromString(detailsModel.getDeadline()));
        visitListArray.add(detailsModel);
        clearUi();
    }

    private void updateDetailsRecord() {
        if (detailsPos > -1) {
            MCheckListCP2Steps detailsModel = (MCheckListCP2Steps) dt.mapper.ModelFromUI(new MCheckListCP2Steps());
            // mDetailsDataStatus moves from 1 to 2 before setCommonDetailsValues reads it for the
            // edited row.
            if (mDetailsDataStatus == 1) {
                mDetailsDataStatus = 2;
            }
            setCommonDetailsValues(detailsModel, false);
            detailsModel.setDeadline(dt.dateTime.sqliteDateFromString(detailsModel.getDeadline()));
            // The edited step replaces the row in place, so the list order is kept.
            visitListArray.set(detailsPos, detailsModel);
            clearUi();
        }
    }

    private void clearUi() {
        clearDetailsVariable(true);
        detailsPos = -1;
        isForUpdate = false;
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_add);
        // Only the step-entry fields are cleared here. Master fields and the step list are left
        // untouched.
        dt.activity.clearUiComponent(new int[]{R.id.Implementer,
                R.id.ImplementerDesignationId,
                R.id.ImplementerComponentId,
                R.id.FollowupBy,
                R.id.FollowupByDesignationId,
                R.id.FollowupByComponentId,
                R.id.Issue,
                R.id.Deadline,
                R.id.IssueRemarks
        });
    }

    public void clearDetails(View view) {
        clearUi();
    }

    public void addOrUpdateMaster(View view) {
        // Below the last page, this button only advances the stepper. Validation and saving happen
        // only once the current page equals the total page count.
        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {
            if (configureMasterValidationNew(dt.stepper.getCurrentPageNo())) {
                // The master is saved only when the step Issue field is blank, meaning no
                // half-typed step is left unadded. Otherwise the user gets the step alert.
                if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim())) {
                    // The base class chooses AddRecord or UpdateRecord based on mMasterRecordId.
                    RecordsAddUpdate(mMasterRecordId, new RecordOperation() {
                        @Override
                        public void AddRecord() {
                            addMaster();
                        }

                        @Override
                        public void UpdateRecord(long id) {
                            mMasterRecordId = String.valueOf(id);
                            dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {
                                    // Confirming the warning performs the update. Cancelling
                                    // returns to the list screen without saving.
                                    if (!isCancel) updateMaster(String.valueOf(id));
                                    else call(MCheckListCP2ListActivity.class, "");
                                }
                            });
                        }
                    });
                } else {
                    dt.alert.showWarningWithOneButton(dt.gStr(R.string.step_alert));
                }
            } else {
                // On a failed validation the view scrolls to the top, where the first fields of
                // the page are.
                scrollView.scrollTo(0, 0);
            }
        } else {
            dt.stepper.IndicatorOperation(false);
            scrollView.scrollTo(0, 0);
        }
    }

    private void configureMasterValidation(int page_n) {
        if (page_n == 1) {
            dt.validation.setEditTextIsNotEmpty(new String[]{"VisitDate", "VisitorName", "VisitorDesignation", "StartTime", "AttendChild", "TotalChild"},
                    new String[]{dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data),
                            dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data)});
        } else if (page_n == 2) {
            String[] Qlist = new String[]{"Q1", "Q2", "Q3", "Q4", "Q5", "Q6", "Q7", "Q8", "Q9", "Q10", "Q11", "Q12",
                    "Q13", "Q14", "Q15", "Q16", "Q17", "Q18"};
            dt.validation.setSpinnerIsNotEmpty(Qlist);
        }
    }

    /**
     * Returns true only when called for the last page and every page passes. Each page is checked
     * in order, and the first failing page stops the loop. For example, if page 2 fails, entry 1
     * of the array becomes false, the loop breaks, and the final scan returns false. Page 3 is
     * passed to checkFieldValidity with all lists empty.
     */
    private boolean configureMasterValidationNew(int pagesInt) {
        boolean[] totalPageValidity = new boolean[totalPages];
        for (int i = 0; i < totalPages; i++) {
            totalPageValidity[i] = true;
        }
        if (pagesInt == totalPages) {
            for (int i = 1; i <= totalPages; ++i) {
                ArrayList<String> twelveCheckFields = new ArrayList<>();
                ArrayList<String> threeCheckFields = new ArrayList<>();
                ArrayList<String> eightCheckFields = new ArrayList<>();
                ArrayList<String> nineCheckFields = new ArrayList<>();
                if (i == 1) {
                    // The page-1 fields go into the list in the first argument position and the
                    // questions into the second. checkFieldValidity treats each position by its
                    // own rule.
                    threeCheckFields.addAll(getArray(new String[]{"VisitDate", "VisitorName", "VisitorDesignation", "StartTime", "AttendChild", "TotalChild"}));
                } else if (i == 2) {
                    twelveCheckFields.addAll(getArray(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5", "Q6", "Q7", "Q8", "Q9", "Q10", "Q11", "Q12","Q13", "Q14", "Q15", "Q16", "Q17", "Q18"}));
                }
                if (!validationAtLastPage.checkFieldValidity(threeCheckFields, twelveCheckFields, eightCheckFields, nineCheckFields, i)) {
                    totalPageValidity[i - 1] = false;
                    break;
                } else {
                    totalPageValidity[i - 1] = true;
                }
            }
            boolean finalPageValid = false;
            for (int i = 0; i < totalPages; i++) {
                if (!totalPageValidity[i]) {
                    finalPageValid = false;
                    break;
                } else {
                    finalPageValid = true;
                }

            }
            return finalPageValid;
        } else {
            return false;
        }

    }

    public void addMaster() {
        MCheckListCP2 masterModel = (MCheckListCP2) dt.mapper.ModelFromUI(new MCheckListCP2());
        setCommonModelValues(masterModel, true);
        dt.tools.setSqlDate(masterModel, new String[]{"VisitDate"});

        // repo.add returns the new master id as a string. That value is parsed into every step's
        // RecordId before the steps are written.
        mMasterRecordId = repo.add(masterModel);
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(mMasterRecordId));
            }
            repoSteps.add(visitListArray);
        }
        // The form is cleared before moving to the list screen, so no values remain if this
        // activity is shown again.
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListCP2ListActivity.class, "");
    }

    public void updateMaster(String id) {
        MCheckListCP2 masterModel = (MCheckListCP2) dt.mapper.ModelFromUI(new MCheckListCP2());
        //set common model value
        setCommonModelValues(masterModel, false);
        dt.tools.setSqlDate(masterModel, new String[]{"VisitDate"});

        masterModel.setRecordId(Long.parseLong(id));
        repo.update(masterModel, "RecordId = ?", new String[]{id});
        //replace details records for this master record
        repoSteps.removeAll("RecordId = " + id);
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(id));
            }
            repoSteps.add(visitListArray);
        }
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListCP2ListActivity.class, "");
    }

    //Toolbar options override
    @Override
    protected void onOptionsItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_geo) {
            super.inflateGeo(false);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow follows the same path as the back button.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back always opens the checklist list screen rather than simply closing this activity,
        // including when there are unsaved edits.
        call(MCheckListCP2ListActivity.class, "");
    }

    @Override
    protected int onOptionsMenuInflate() {
        // This menu supplies action_geo, which onOptionsItemClick uses to reopen the geo dialog.
        return R.menu.main_page_menu;
    }

}
