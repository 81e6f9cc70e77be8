/*
 * Runs a six-page form that records one BE-4 checklist visit as a master record plus a list of
 * step records held in memory until saved. onCreate builds the widgets through initUI; when an
 * extra is passed, loadRecord fills them and the step list from the two repositories. Steps are
 * added, edited and swiped away in visitListArray through the detail inputs, with detailsPos and
 * isForUpdate tracking the selected row. The master save runs only on the last page after every
 * page validates. It writes the master first, then stamps the returned id on each step before
 * storing the steps.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.be.be_4;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.CheckList;
import base.library.droidTool.dtlib.ItemList;
import base.library.droidTool.dtlib.SweetAlert;

import java.util.ArrayList;
import java.util.Arrays;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_4.MCheckListBE4;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_be_4.MCheckListBE4Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

/**
 * Uses members it does not declare, such as dt, mContext, mServerRecordId, mDetailsDataStatus and
 * the common get/set value helpers, which come from the BaseActivity hierarchy.
 */
public class MCheckListBE4Activity extends BaseActivity<MCheckListBE4> {

    Repository<MCheckListBE4> repo = new Repository<>(this, new MCheckListBE4());
    Repository<MCheckListBE4Steps> repoSteps = new Repository<>(this, new MCheckListBE4Steps());

    /**
     * Steps of the open record and the only source that addMaster and updateMaster persist; adds,
     * edits and removals touch this list alone until the master is saved.
     */
    ArrayList<MCheckListBE4Steps> visitListArray = new ArrayList<>();
    /**
     * Empty for a new record; loadRecord sets it from the intent extra, and a save replaces it
     * with the id the repository returns.
     */
    String mMasterRecordId = "";
    boolean isForUpdate = false;
    /**
     * -1 means no step row is selected; updateDetailsRecord does nothing while it holds -1.
     */
    int detailsPos = -1;
    /**
     * Sizes both the stepper indicators and the page-check array in configureMasterValidationNew,
     * so a page added to the layout must be counted here.
     */
    int totalPages = 6;

    NestedScrollView scrollView;

    StepsManager stepsManager;
    ValidationAtLastPage vValidator;

    //Checklist variable
    CheckList Q3;
    CheckList Q16;
    CheckList Q17;
    CheckList Q18;
    CheckList Q19;
    CheckList Q20;
    CheckList Q23;
    CheckList Q24;
    /**
     * Handed to the mapper on load and on save so the eight multi-answer lists are read and
     * written together with the plain fields.
     */
    CheckList[] mCheckList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mcheck_list_be4);
        super.register(this, R.string.checklist_sub_title_be_4);
        dt.ui.textView.set(R.id.checklist_title, dt.gStr(R.string.checklist_title_be_4));
        dt.stepper.initIndicators(totalPages);
        vValidator = new ValidationAtLastPage(dt);
        // Keeps the steps field out of the master repository's field handling; steps are stored
        // separately through repoSteps.
        repo.addExcludeFields("MCheckListBE4Steps");

        stepsManager = new StepsManager(dt);

        // The listener body is empty, so a geo change does not alter any other field of this form.
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String zillaIdCode, String upazillaIdCode, String municipalityIdCode, String dCode) {

            }
        });
        initUI();

        // A non-empty extra is taken as the RecordId of an existing master to edit; otherwise the
        // geo selection is prefilled from saved preferences when a district code exists.
        if (!dt.extra().isEmpty()) {
            loadRecord(dt.extra());
        } else if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));
        }
        super.inflateGeo(false);
    }

    private void initUI() {
        scrollView = findViewById(R.id.scrollView);
        dt.ui.editText.set(R.id.VisitorName, dt.pref.getString("userFullName"));
        dt.ui.editText.set(R.id.VisitorDesignation, dt.pref.getString("userDesignation"));
        // Visitor name and designation come from the logged-in user's preferences and are locked
        // against editing.
        dt.activity.disableUI(new int[]{R.id.VisitorName, R.id.VisitorDesignation});

        // The implementer and follow-up cascades start blank; LoadRecordDetailsToUI reseeds them
        // from a selected step.
        stepsManager.setAllCascade("", "", "", "");
        stepsManager.initialSpinnerBinds();
        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.timePicker(R.id.StartTime, true, "", "", "");
        dt.dateTime.timePicker(R.id.EndTime, true, "", "", "");
        dt.ui.spinner.bind(R.id.SchoolName, SpinnerData.be4_checklist_school);
        dt.ui.spinner.bind(R.id.ImplementationStatus, SpinnerData.implementation_Status);
        // Implementation status is shown but cannot be changed here.
        dt.ui.spinner.enable(R.id.ImplementationStatus, false);

        // The thirteen single-answer questions share one yes/no/not-selected/NA spinner data set.
        for (Integer id : new Integer[]{R.id.Q1, R.id.Q2, R.id.Q7, R.id.Q8, R.id.Q9, R.id.Q10, R.id.Q11, R.id.Q12, R.id.Q13, R.id.Q14, R.id.Q15, R.id.Q21, R.id.Q22}) {
            dt.ui.spinner.bind(id, SpinnerData.yesNoNotSelectNA);
        }

        /**Checklist*/
        Q3 = dt.ui.listView.checkList.set("Q3", ChecklistData.getSchoolChecklistQ3());
        // Each list is registered under its question key and attached to the RecyclerView with the
        // matching id; the key is the name later used for validation.
        Q3.setRecyclerView("Q3", findViewById(R.id.Q3), 2);

        Q16 = dt.ui.listView.checkList.set("Q16", ChecklistData.getSchoolChecklistQ16());
        Q16.setRecyclerView("Q16", findViewById(R.id.Q16), 2);

        Q17 = dt.ui.listView.checkList.set("Q17", ChecklistData.getSchoolChecklistQ17());
        Q17.setRecyclerView("Q17", findViewById(R.id.Q17), 2);

        Q18 = dt.ui.listView.checkList.set("Q18", ChecklistData.getSchoolChecklistQ18());
        Q18.setRecyclerView("Q18", findViewById(R.id.Q18), 2);

        Q19 = dt.ui.listView.checkList.set("Q19", ChecklistData.getSchoolChecklistQ18());
        Q19.setRecyclerView("Q19", findViewById(R.id.Q19), 2);

        Q20 = dt.ui.listView.checkList.set("Q20", ChecklistData.getSchoolChecklistQ20());
        Q20.setRecyclerView("Q20", findViewById(R.id.Q20), 2);

        Q23 = dt.ui.listView.checkList.set("Q23", ChecklistData.getSchoolChecklistQ23());
        Q23.setRecyclerView("Q23", findViewById(R.id.Q23), 2);

        Q24 = dt.ui.listView.checkList.set("Q24", ChecklistData.getSchoolChecklistQ24());
        Q24.setRecyclerView("Q24", findViewById(R.id.Q24), 2);

        mCheckList = new CheckList[]{Q3, Q16, Q17, Q18, Q19, Q20, Q23, Q24};
    }


    public void loadRecord(String recordId) {
        mMasterRecordId = recordId;
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);
        // Matches the master by RecordId; when no row is found, only the id and the save icon
        // change.
        MCheckListBE4[] arr = repo.get("RecordId = '" + recordId + "'", "", MCheckListBE4[].class);
        if (arr.length > 0) {
            getCommonModelValues(arr[0]);
            dt.mapper.UIFromModel(arr[0], mCheckList);
            // Rebinds the visit date picker with the stored date converted back to display format.
            dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(arr[0].getVisitDate()), R.string.hint_date);
            dt.ui.editText.set(R.id.ActualImplementationDate, dt.dateTime.fineFormatDateFromString(arr[0].getActualImplementationDate()));
            MCheckListBE4Steps[] arrSteps = repoSteps.get("RecordId = '" + recordId + "'", "", MCheckListBE4Steps[].class);
            visitListArray.clear();
            // Replaces the list with the stored steps, so edits made before loading are not kept.
            visitListArray = new ArrayList<>(Arrays.asList(arrSteps));
            loadListView();
            // mServerRecordId is read after getCommonModelValues has run; a nonzero value disables
            // the form's inputs.
            if (mServerRecordId != 0) {
                dt.activity.disableUI();
            }
        }
    }

    private void loadListView() {
        // Toggles between the list and the no-data message depending on whether visitListArray is
        // empty.
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);

        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray, R.layout.adapter_recycler_style_ck_steps, R.id.deleteRec, 1, R.drawable.ic_action_ben);
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                // Only rows whose status is 0 can be swiped away; any other row stays and the
                // callback returns false.
                if (visitListArray.get(position).getStatus() == 0) {
                    visitListArray.remove(position);
                    dt.ui.listView.itemList.adapter.setItems(visitListArray);
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
                    // Removing a row also drops any selection, because detailsPos could now point
                    // at a different row.
                    clearUi();
                    return true;
                } else {
                    return false;
                }
            }
        });

        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object data, int pos) {
                // Remembers the tapped index so a later update replaces that exact row in
                // visitListArray.
                detailsPos = pos;
                final MCheckListBE4Steps d = visitListArray.get(detailsPos);
                LoadRecordDetailsToUI(d);
                scrollView.scrollTo(0, 0);
            }
        });
    }

    private void LoadRecordDetailsToUI(MCheckListBE4Steps rec) {
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        // Switches the next details submit from add to update.
        isForUpdate = true;
        getCommonDetailsValues(rec);
        dt.mapper.UIFromModel(rec);
        // Designation ids are looked up from the stored implementer and follow-up ids before the
        // spinners and cascades are set, so the dependent spinners show the saved choices.
        String implementerCom = stepsManager.configData.getDesignationId(rec.getImplementer());
        String followupdCom = stepsManager.configData.getDesignationId(rec.getFollowupBy());
        stepsManager.setSpinnerItem(rec.getImplementer(), implementerCom, rec.getFollowupBy(), followupdCom);
        stepsManager.setAllCascade(String.valueOf(rec.getImplementer()), implementerCom, String.valueOf(rec.getFollowupBy()), followupdCom);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.fineFormatDateFromString(rec.getDeadline()), R.string.hint_date);
    }

    public void addOrUpdateDetails(View view) {

        // warningMessage is evaluated twice, once as the gate and once for the text shown.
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
            // The list is rebuilt after every add or update, which also re-registers both row
            // listeners.
            loadListView();
            scrollView.scrollTo(0, scrollView.getBottom());
        } else {
            dt.alert.showWarningWithOneButton(warningMessage());
        }
    }

    private String warningMessage() {
        // Each later check overwrites the earlier result, so the last failing check wins. For
        // example, with Issue and Deadline both empty, the deadline warning is returned, not the
        // step warning.
        String warning = TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue)) ? dt.gStr(R.string.step_validation) : "";
        warning = dt.ui.spinner.getValue(R.id.Implementer).equals("0") ? dt.gStr(R.string.warning_select_implementer) : warning;
        warning = dt.ui.spinner.getValue(R.id.FollowupBy).equals("0") ? dt.gStr(R.string.warning_select_who_will_followup) : warning;
        warning = TextUtils.isEmpty(dt.ui.editText.get(R.id.Deadline)) ? dt.gStr(R.string.warning_select_deadline) : warning;
        return warning;
    }

    private void addDetailsRecord() {
        MCheckListBE4Steps rec = dt.mapper.ModelFromUI(new MCheckListBE4Steps());
        setCommonDetailsValues(rec, true);
        // The deadline is stored in SQLite date form; LoadRecordDetailsToUI converts it back with
        // fineFormatDateFromString.
        rec.setDeadline(dt.dateTime.sqliteDateFromString(rec.getDeadline()));
        visitListArray.add(rec);
        clearUi();
    }

    private void updateDetailsRecord() {
        if (detailsPos > -1) {
            MCheckListBE4Steps rec = dt.mapper.ModelFromUI(new MCheckListBE4Steps());
            // An inherited status of 1 is changed to 2 before setCommonDetailsValues runs with
            // false, so that call sees the new value.
            if (mDetailsDataStatus == 1) {
                mDetailsDataStatus = 2;
            }
            setCommonDetailsValues(rec, false);
            rec.setDeadline(dt.dateTime.sqliteDateFromString(rec.getDeadline()));
            // The rebuilt record replaces the selected row in place; list order is kept.
            visitListArray.set(detailsPos, rec);
            clearUi();
        }
    }

    private void clearUi() {
        // Resets selection state, restores the add icon and empties every detail input, so the
        // next submit creates a new step.
        clearDetailsVariable(true);
        detailsPos = -1;
        isForUpdate = false;
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_add);

        dt.activity.clearUiComponent(new int[]{R.id.Implementer, R.id.ImplementerDesignationId,
                R.id.ImplementerComponentId, R.id.FollowupBy, R.id.FollowupByDesignationId, R.id.FollowupByComponentId,
                R.id.Issue, R.id.Deadline, R.id.IssueRemarks});
    }

    public void clearDetails(View view) {
        clearUi();
    }

    /**
     * Start Add or Update Master Record
     */

    public void addOrUpdateMaster(View view) {
        // On any earlier page the button hands control to dt.stepper.IndicatorOperation(false)
        // instead of saving.
        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {
            // Validation covers all pages, not just the current one; on failure the view scrolls
            // to the top.
            if (configureMasterValidationNew(dt.stepper.getCurrentPageNo())) {
                // A non-empty Issue field blocks the save with the step_alert warning, so the
                // detail inputs must be added as a step or cleared first.
                if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim())) {
                    RecordsAddUpdate(mMasterRecordId, new RecordOperation() {
                        @Override
                        public void AddRecord() {
                            addMaster();
                        }

                        @Override
                        public void UpdateRecord(final long recordId) {
                            // The id handed back is kept before the confirm dialog opens;
                            // confirming calls updateMaster with it, and cancelling returns to the
                            // list without saving.
                            mMasterRecordId = String.valueOf(recordId);
                            dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {
                                    if (!isCancel) {
                                        updateMaster(String.valueOf(recordId));
                                    } else {
                                        call(MCheckListBE4ListActivity.class, "");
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
     * Registers one page's required fields with dt.validation; its page lists match those in
     * configureMasterValidationNew, so a field moved between pages must be changed in both places.
     */
    private void configureMasterValidation(int pageNo) {

        if (pageNo == 1) {
            dt.validation.setEditTextIsNotEmpty(new String[]{"VisitDate", "VisitorName", "VisitorDesignation", "StartTime"}, new String[]{dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data), dt.gStr(R.string.missing_data)});
            dt.validation.setSpinnerIsNotEmpty(new String[]{"SchoolName", "Q1", "Q2"});
            dt.validation.setChecklistIsNotAnswered(new String[]{"Q3"});
        } else if (pageNo == 2) {
            dt.validation.setSpinnerIsNotEmpty(new String[]{"Q7", "Q8", "Q9", "Q10", "Q11", "Q12", "Q13", "Q14", "Q15"});
            dt.validation.setChecklistIsNotAnswered(new String[]{"Q16", "Q17"});
        } else if (pageNo == 3) {
            dt.validation.setSpinnerIsNotEmpty(new String[]{"Q21", "Q22"});
            dt.validation.setChecklistIsNotAnswered(new String[]{"Q18", "Q19", "Q20"});
        } else if (pageNo == 4) {
            dt.validation.setChecklistIsNotAnswered(new String[]{"Q23-4", "Q24-4"});
        } else if (pageNo == 5) {
            dt.validation.setRadioGroupIsNotEmpty(new String[]{"Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507", "Q508"});
        }
    }

    /**
     * Returns true only when called with the last page number and every page from 1 up passes
     * vValidator. The first failing page stops the loop. For example, a failure on page 3 sets
     * pageCheck[2] false, and the second loop turns that into a false result.
     */
    private boolean configureMasterValidationNew(int pgNo) {
        boolean pageValidity = false;
        boolean[] pageCheck = new boolean[totalPages];
        for (int i = 0; i < totalPages; i++) {
            pageCheck[i] = true;
        }
        // Any other page number yields false without checking fields.
        if (pgNo == totalPages) {
            for (int pgCount = 1; pgCount <= totalPages; pgCount++) {
                ArrayList<String> spinnerArray = new ArrayList<>();
                ArrayList<String> editTextArray = new ArrayList<>();
                ArrayList<String> ChecklistArray = new ArrayList<>();
                ArrayList<String> radioArray = new ArrayList<>();
                if (pgCount == 1) {
                    editTextArray.addAll(getArray(new String[]{"VisitDate", "VisitorName", "VisitorDesignation", "StartTime"}));
                    spinnerArray.addAll(getArray(new String[]{"SchoolName", "Q1", "Q2"}));
                    ChecklistArray.addAll(getArray(new String[]{"Q3"}));
                } else if (pgCount == 2) {
                    spinnerArray.addAll(getArray(new String[]{"Q7", "Q8", "Q9", "Q10", "Q11", "Q12", "Q13", "Q14", "Q15"}));
                    ChecklistArray.addAll(getArray(new String[]{"Q16", "Q17"}));
                } else if (pgCount == 3) {
                    spinnerArray.addAll(getArray(new String[]{"Q21", "Q22"}));
                    ChecklistArray.addAll(getArray(new String[]{"Q18", "Q19", "Q20"}));
                } else if (pgCount == 4) {
                    ChecklistArray.addAll(getArray(new String[]{"Q23-4", "Q24-4"}));
                } else if (pgCount == 5) {
                    radioArray.addAll(getArray(new String[]{"Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507", "Q508"}));
                }
                // Page 6 has no field lists, so its result rests entirely on how vValidator treats
                // empty lists.
                if (vValidator.checkFieldValidity(editTextArray, spinnerArray, ChecklistArray, radioArray, pgCount)) {
                    pageCheck[pgCount - 1] = true;
                } else {
                    pageCheck[pgCount - 1] = false;
                    break;
                }
            }
            // pageCheck starts all true and only the failing page is set false, so this loop
            // returns false exactly when some page failed.
            for (int i = 0; i < totalPages; i++) {
                if (pageCheck[i]) {
                    pageValidity = true;
                } else {
                    pageValidity = false;
                    break;
                }
            }
        } else {
            pageValidity = false;
        }
        return pageValidity;
    }

    public void addMaster() {
        MCheckListBE4 rec = dt.mapper.ModelFromUI(new MCheckListBE4(), mCheckList);
        setCommonModelValues(rec, true);
        dt.tools.setSqlDate(rec, new String[]{"VisitDate"});
        // The master is written first because its returned id becomes the foreign key of every
        // step; Long.parseLong throws if that id is not numeric.
        mMasterRecordId = repo.add(rec);
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                // An empty step list is skipped and only the master is stored.
                visitListArray.get(i).setRecordId(Long.parseLong(mMasterRecordId));
            }
            repoSteps.add(visitListArray);
        }
        // After saving, the form is cleared and the list screen opens.
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListBE4ListActivity.class, "");
    }

    public void updateMaster(String recordId) {
        MCheckListBE4 rec = dt.mapper.ModelFromUI(new MCheckListBE4(), mCheckList);
        setCommonModelValues(rec, false);
        dt.tools.setSqlDate(rec, new String[]{"VisitDate"});
        rec.setRecordId(Long.parseLong(recordId));
        // The master row is updated in place under the same RecordId.
        repo.update(rec, "RecordId = ?", new String[]{recordId});
        // All stored steps are deleted and the whole in-memory list is re-inserted, so rows swiped
        // away are gone and edited rows are replaced.
        repoSteps.removeAll("RecordId = " + recordId);
        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(recordId));
            }
            repoSteps.add(visitListArray);
        }
        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListBE4ListActivity.class, "");
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.main_page_menu;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        // The geo menu item reopens the geo selector.
        if (item.getItemId() == R.id.action_geo) {
            super.inflateGeo(false);
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back and the up arrow both go straight to the list screen without saving the open form.
        call(MCheckListBE4ListActivity.class, "");
    }
}
