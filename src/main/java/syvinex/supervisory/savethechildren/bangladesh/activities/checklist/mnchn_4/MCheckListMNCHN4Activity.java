/*
 * Drives a four-page supervisory checklist form whose master record carries a list of follow-up
 * steps. The master fields are entered through a stepper, and steps are collected in the in-memory
 * visitListArray through a separate details panel. That list is shown in a recycler view where a
 * row can be tapped to edit it or swiped to remove it. Nothing is written to the database until
 * the last page is reached and all pages pass validation. Then the master row is added or updated
 * and the step rows are written under its RecordId. After saving, the activity returns to
 * MCheckListMNCHN4ListActivity.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.mnchn_4;

import android.os.Bundle;
import android.text.Editable;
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
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_4.MCheckListMNCHN4;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_mnchn_4.MCheckListMNCHN4Steps;
import syvinex.supervisory.savethechildren.bangladesh.utils.StepsManager;
import syvinex.supervisory.savethechildren.bangladesh.utils.ValidationAtLastPage;

public class MCheckListMNCHN4Activity extends BaseActivity<MCheckListMNCHN4> {

    /**
     * Master table access; the steps field is excluded from its columns in onCreate so steps are
     * stored only through repoSteps.
     */
    Repository<MCheckListMNCHN4> repo = new Repository<>(this, new MCheckListMNCHN4());
    Repository<MCheckListMNCHN4Steps> repoSteps = new Repository<>(this, new MCheckListMNCHN4Steps());

    // Variable Declaration
    ArrayList<MCheckListMNCHN4Steps> visitListArray = new ArrayList<>();

    /**
     * Empty for a new checklist; set to the loaded id in loadRecord, or to the id returned by the
     * insert or update path.
     */
    String mMasterRecordId = "";
    /**
     * True after a list row is tapped, so the next details save replaces the row at detailsPos
     * instead of appending.
     */
    boolean isForUpdate = false;
    /**
     * Index of the step being edited, or -1 when no row is selected; clearUi resets it to -1.
     */
    int detailsPos = -1;

    NestedScrollView scrollView;

    StepsManager stepsManager;
    ValidationAtLastPage validationAtLastPage;
    /**
     * Page count passed to the stepper and used to size the per-page validity array in
     * configureMasterValidationNew.
     */
    int totalPages = 4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mchecklist_mnchn_4);
        super.register(this, R.string.checklist_sub_title_mnchn_4);
        dt.ui.textView.set(R.id.checklist_title, dt.gStr(R.string.checklist_title_mnchn_4));

        dt.stepper.initIndicators(totalPages);
        validationAtLastPage = new ValidationAtLastPage(dt);
        // Keeps the model's steps field from being treated as a master table column.
        repo.addExcludeFields("MCheckListMNCHN4Steps");
        stepsManager = new StepsManager(dt);

        // The geo change callback is registered with an empty body, so geo changes trigger no
        // extra work here.
        super.onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String districtCode, String upazilaCode, String unionCode, String villageCode) {
            }
        });

        // UI binding must come before loadRecord, because loading fills the spinners and pickers
        // that initUI creates.
        initUI();

        // A non-empty extra is taken as a RecordId to edit. Otherwise the geo selection is
        // restored from preferences, but only if a district code was saved.
        if (!dt.extra().isEmpty()) {
            loadRecord(dt.extra());
        } else if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            super.setGeoValue(dt.pref.getString("DistrictCode"), dt.pref.getString("UpazilaCode"), dt.pref.getString("UnionCode"), dt.pref.getString("VillageCode"), dt.pref.getString("RcNSchoolCode"));
        }

        // Runs last so the geo block is built after any stored or preference values have been
        // applied.
        super.inflateGeo(false);
    }

    ///region Record Load

    /*Initialize UI variables*/

    private void initUI() {
        // The scroll view is kept so save actions can jump back to the top or bottom of the form.
        scrollView = findViewById(R.id.scrollView);

        // Each of the four count fields recomputes its own row's total on every edit, so MaleTotal
        // and FemaleTotal always track the old plus new counts.
        dt.ui.editText.onChange(R.id.MaleNew, new Ux.onEditTextChangeListener() {
            @Override
            public void onChange(Editable s) {
                setTotalActualAttendance(R.id.MaleOld, R.id.MaleNew, R.id.MaleTotal);
            }
        });

        dt.ui.editText.onChange(R.id.MaleOld, new Ux.onEditTextChangeListener() {
            @Override
            public void onChange(Editable s) {
                setTotalActualAttendance(R.id.MaleOld, R.id.MaleNew, R.id.MaleTotal);
            }
        });

        dt.ui.editText.onChange(R.id.FemaleNew, new Ux.onEditTextChangeListener() {
            @Override
            public void onChange(Editable s) {
                setTotalActualAttendance(R.id.FemaleOld, R.id.FemaleNew, R.id.FemaleTotal);
            }
        });

        dt.ui.editText.onChange(R.id.FemaleOld, new Ux.onEditTextChangeListener() {
            @Override
            public void onChange(Editable s) {
                setTotalActualAttendance(R.id.FemaleOld, R.id.FemaleNew, R.id.FemaleTotal);
            }
        });


        // Visitor identity comes from the logged-in user's preferences and is then locked against
        // editing.
        dt.ui.editText.set(R.id.VisitorName, dt.pref.getString("userFullName"));
        dt.ui.editText.set(R.id.VisitorDesignation, dt.pref.getString("userDesignation"));

        dt.activity.disableUI(new int[]{R.id.VisitorName, R.id.VisitorDesignation});

        // Starts the implementer and follow-up cascades with no selection before their spinners
        // are bound.
        stepsManager.setAllCascade("", "", "", "");
        stepsManager.initialSpinnerBinds();

        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.getCurrentDate(), R.string.hint_date);

        dt.dateTime.timePicker(R.id.VisitTime, true, "", "", "");

        // These eleven questions share the option set that includes NA. Q8 and Q13 get their own
        // sets below.
        for (Integer spinnerId : new Integer[]{R.id.Q1, R.id.Q2, R.id.Q3, R.id.Q4, R.id.Q5, R.id.Q6, R.id.Q7, R.id.Q9, R.id.Q10, R.id.Q11, R.id.Q12}) {
            dt.ui.spinner.bind(spinnerId, SpinnerData.yesNoNotSelectNA);
        }

        dt.ui.spinner.bind(R.id.Q8, SpinnerData.yesNoNotSelect);
        dt.ui.spinner.bind(R.id.Q13, SpinnerData.yesNoNotNotOnce);

        // When Q8 is "1", the Q8_1 block is shown. Any other value clears and hides it. Validation
        // asks for Q8_1 only while the block is visible, so the two stay in step.
        dt.ui.spinner.onChange(R.id.Q8, new Ux.onSpinnerChangeListener() {
            @Override
            public void onChange(AdapterView<?> parent, View view, int position, long id) {
                if (dt.ui.spinner.getValue(R.id.Q8).equals("1")) {
                    ((View) findViewById(R.id.Q8_1_lin)).setVisibility(View.VISIBLE);
                } else {
                    DoFinallyGone(R.id.Q8_1_lin);
                }
            }
        });
        // Binds the list, at first empty, so the no-record message and the row listeners are in
        // place before any record is loaded.
        loadListView();
    }

    /*Load the existing record to UI*/
    public void loadRecord(String id) {
        // Set before the lookup, so even an id with no matching row makes the later save take the
        // update path.
        mMasterRecordId = id;
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);

        MCheckListMNCHN4[] objResult = repo.get("RecordId = '" + id + "'", "", MCheckListMNCHN4[].class);

        if (objResult.length > 0) {
            // Common fields are applied first, then the mapper fills the matching views from the
            // same model.
            getCommonModelValues(objResult[0]);
            dt.mapper.UIFromModel(objResult[0]);

            // The VisitDate picker is rebuilt so that it opens on the stored date, shown in
            // display format, instead of today.
            dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(objResult[0].getVisitDate()), R.string.hint_date);
            dt.ui.editText.set(R.id.ActualImplementationDate, dt.dateTime.fineFormatDateFromString(objResult[0].getActualImplementationDate()));

            // Loads every step saved under this master and replaces the in-memory list, then
            // rebinds the list view to show them.
            final MCheckListMNCHN4Steps[] objResultSteps = repoSteps.get("RecordId = '" + id + "'", "", MCheckListMNCHN4Steps[].class);
            visitListArray.clear();
            visitListArray = new ArrayList<>(Arrays.asList(objResultSteps));
            loadListView();

            // A non-zero inherited server id makes the whole form read-only.
            if (mServerRecordId != 0) {
                dt.activity.disableUI();
            }
        }
    }

    /*Call this function for load/reload of result to list*/
    private void loadListView() {
        // Shows the no-data message when the list is empty and the recycler view otherwise.
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.listView.itemList.set(R.id.mRecyclerView, visitListArray, R.layout.adapter_recycler_style_ck_steps, R.id.deleteRec, 1, R.drawable.ic_action_ben);

        // A swipe removes a row only when its status is 0; any other status returns false and the
        // row stays. On removal, the adapter and empty message are refreshed and the details panel
        // is cleared.
        dt.ui.listView.itemList.setRecyclerViewItemSwipeListener(new ItemList.onRecyclerViewItemSwipe() {
            @Override
            public boolean onItemRowClick(int position) {
                if (visitListArray.get(position).getStatus() == 0) {
                    visitListArray.remove(position);
                    dt.ui.listView.itemList.adapter.setItems(visitListArray);
                    dt.ui.listView.itemList.adapter.notifyDataSetChanged();
                    dt.ui.listView.itemList.showHideNoRecordMessage(mContext, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);

                    clearUi();
                    return true;
                } else {
                    return false;
                }
            }
        });

        // A tap remembers the row index and loads that step into the details panel for editing,
        // then scrolls to the top where the panel's fields are.
        dt.ui.listView.itemList.setRecyclerViewItemClickListener(new ItemList.onRecyclerViewItemClick() {
            @Override
            public void onItemRowClick(Object data, int position) {
                detailsPos = position;
                MCheckListMNCHN4Steps obj = visitListArray.get(position);
                LoadRecordDetailsToUI(obj);
                scrollView.scrollTo(0, 0);
            }
        });
    }

    private void LoadRecordDetailsToUI(MCheckListMNCHN4Steps obj) {

        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_done_all);
        // Marks the panel as editing so addOrUpdateDetails routes to updateDetailsRecord.
        isForUpdate = true;

        getCommonDetailsValues(obj);

        dt.mapper.UIFromModel(obj);

        // Designation ids are derived from the stored implementer and follow-up ids. Both are then
        // fed to the spinner selection and the cascade, so the dependent spinners match the saved
        // step.
        String implementerDesignation = stepsManager.configData.getDesignationId(obj.getImplementer());
        String followupByDesignationId = stepsManager.configData.getDesignationId(obj.getFollowupBy());

        stepsManager.setSpinnerItem(obj.getImplementer(), implementerDesignation, obj.getFollowupBy(), followupByDesignationId);
        stepsManager.setAllCascade(String.valueOf(obj.getImplementer()), implementerDesignation, String.valueOf(obj.getFollowupBy()), followupByDesignationId);
        dt.dateTime.datePicker(R.id.Deadline, false, "", "", dt.dateTime.fineFormatDateFromString(obj.getDeadline()), R.string.hint_date);
    }

    ///endregion

    ///region Master Record Save/Update

    /*Method for Save/Update Master and detail data*/
    public void addOrUpdateMaster(View view) {
        // Saving happens only on the last page. On earlier pages the button hands off to the
        // stepper's indicator operation and scrolls to the top.
        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {
            if (configureMasterValidationNew(dt.stepper.getCurrentPageNo())) {
                // The master save goes ahead only when the Issue field is blank. If text is left
                // there, the step alert is shown and nothing is saved.
                if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue).trim())) {
                    RecordsAddUpdate(mMasterRecordId, new RecordOperation() {
                        @Override
                        public void AddRecord() {
                            addMaster();
                        }

                        @Override
                        public void UpdateRecord(final long recordId) {
                            mMasterRecordId = String.valueOf(recordId);
                            dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                            dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                                @Override
                                public void onAlertClick(boolean isCancel) {
                                    if (!isCancel) {
                                        updateMaster(String.valueOf(recordId));
                                    } else {
                                        call(MCheckListMNCHN4ListActivity.class, "");
                                    }
                                }
                            });

                        }
                    });
                } else {
                    dt.alert.showWarningWithOneButton(dt.gStr(R.string.step_alert));
                }

            } else {
                // On failed validation the form scrolls to the top.
                scrollView.scrollTo(0, 0);
            }
        } else {
            dt.stepper.IndicatorOperation(false);
            scrollView.scrollTo(0, 0);
        }
    }

    /*Configuring Master Validation*/
    private void configureMasterValidation(int pageNo) {
        ArrayList<String> spinnerValidation = new ArrayList<>();
        ArrayList<String> txtValidation = new ArrayList<>();

        if (pageNo == 1) {
            txtValidation.addAll(getArray(new String[]{"ResourceCenterName", "ResourceCenterCode", "EducatorName", "VisitDate", "VisitTime", "DiscussionSubject", "MaleOld", "MaleNew", "FemaleOld", "FemaleNew"}));
            spinnerValidation.addAll(getArray(new String[]{"BenTypeId"}));
        } else if (pageNo == 2) {
            spinnerValidation.addAll(getArray(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5", "Q6", "Q7", "Q8", "Q9", "Q10", "Q11","Q12","Q13"}));

            if (dt.ui.linearLayout.getRes(R.id.Q8_1_lin).getVisibility() == View.VISIBLE) {
                txtValidation.addAll(getArray(new String[]{"Q8_1"}));
            }
        } else if (pageNo == 3) {
            dt.validation.setRadioGroupIsNotEmpty(new String[]{"Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507", "Q508"});
        }
        dt.validation.setSpinnerIsNotEmpty(spinnerValidation.toArray(new String[0]));
        dt.validation.setEditTextIsNotEmpty(txtValidation.toArray(new String[0]), null);
    }

    /**
     * Checks every page in order, from 1 to totalPages, but only when finalPage equals totalPages;
     * any other page number returns false. Page 4 has no fields listed, so its check runs with
     * empty lists.
     */
    private boolean configureMasterValidationNew(int finalPage) {
        boolean[] validPageList = new boolean[totalPages];
        for (int m = 0; m < totalPages; m++) {
            validPageList[m] = true;
        }

        if (finalPage == totalPages) {

            for (int i = 1; i <= totalPages; i++) {

                ArrayList<String> mSpinnerArray = new ArrayList<>();
                ArrayList<String> mTxtArr = new ArrayList<>();
                ArrayList<String> mRadioArr = new ArrayList<>();
                ArrayList<String> mCbxArr = new ArrayList<>();

                if (i == 1) {
                    mTxtArr.addAll(getArray(new String[]{"ResourceCenterName", "ResourceCenterCode", "EducatorName", "VisitDate", "VisitTime", "DiscussionSubject", "MaleOld", "MaleNew", "FemaleOld", "FemaleNew"}));
                    mSpinnerArray.addAll(getArray(new String[]{"BenTypeId"}));
                } else if (i == 2) {
                    mSpinnerArray.addAll(getArray(new String[]{"Q1", "Q2", "Q3", "Q4", "Q5", "Q6", "Q7", "Q8", "Q9", "Q10", "Q11","Q12","Q13"}));

                    if (dt.ui.linearLayout.getRes(R.id.Q8_1_lin).getVisibility() == View.VISIBLE) {
                        mTxtArr.addAll(getArray(new String[]{"Q8_1"}));
                    }
                } else if (i == 3) {
                    // Page 3 requires all eight radio groups, Q501 to Q508, to have a selection.
                    mRadioArr.addAll(getArray(new String[]{"Q501", "Q502", "Q503", "Q504", "Q505", "Q506", "Q507", "Q508"}));
                }

                if (!validationAtLastPage.checkFieldValidity(mTxtArr, mSpinnerArray, mCbxArr, mRadioArr, i)) {
                    validPageList[i - 1] = false;
                    // Checking stops at the first invalid page. Later pages keep their initial
                    // true, but the loop below still returns false on the failed entry.
                    break;
                } else {
                    validPageList[i - 1] = true;
                }

            }

            // Valid only when every page passed
            boolean allValid = false;
            // The result is true only if all totalPages entries are true. For example, if page 2
            // failed, the entry at index 1 is false and false is returned.
            for (int j = 0; j < totalPages; j++) {
                if (!validPageList[j]) {
                    return false;
                }
                allValid = true;
            }
            return allValid;

        } else {
            return false;
        }

    }


    /*Add into master table*/
    public void addMaster() {

        // Builds the master model from the current views. Common values are then added, and
        // VisitDate is converted to SQL date format before the insert.
        MCheckListMNCHN4 objUI = dt.mapper.ModelFromUI(new MCheckListMNCHN4());

        setCommonModelValues(objUI, true);

        dt.tools.setSqlDate(objUI, new String[]{"VisitDate"});
        // The insert returns the new id as a string. It is parsed to a long and stamped on every
        // step so the steps reference this master.
        mMasterRecordId = repo.add(objUI);

        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(mMasterRecordId));
            }
            // The steps are written in one batch call, and only when the list has at least one
            // row.
            repoSteps.add(visitListArray);
        }

        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListMNCHN4ListActivity.class, "");

    }

    /*Update master table*/
    public void updateMaster(String id) {

        MCheckListMNCHN4 objUI = dt.mapper.ModelFromUI(new MCheckListMNCHN4());

        setCommonModelValues(objUI, false);

        dt.tools.setSqlDate(objUI, new String[]{"VisitDate"});

        objUI.setRecordId(Long.parseLong(id));
        // Updates the master row with the given id, then replaces its steps. All existing steps
        // for the id are deleted before the current list is inserted, so the same row is not
        // stored twice.
        repo.update(objUI, "RecordId = ?", new String[]{id});

        repoSteps.removeAll("RecordId = " + id);

        if (visitListArray.size() > 0) {
            for (int i = 0; i < visitListArray.size(); i++) {
                visitListArray.get(i).setRecordId(Long.parseLong(id));
            }
            repoSteps.add(visitListArray);
        }

        dt.activity.clearUI(dt.ui.linearLayout.getRes(R.id.child_container), null);
        dt.activity.call(MCheckListMNCHN4ListActivity.class, "");
    }

    ///endregion

    ///region Details Table Save/Update

    /*Clear UI and array*/
    private void clearUi() {
        // Resets the details panel to "add" mode: selection index cleared, update flag off, add
        // icon restored, and the nine step input fields emptied.
        clearDetailsVariable(true);
        detailsPos = -1;
        isForUpdate = false;
        dt.ui.listView.itemList.showHideNoRecordMessage(this, visitListArray, R.id.mRecyclerView, R.id.mNoDataMessage);
        dt.ui.fab.setImage(R.id.mSaveDetails, R.drawable.ic_action_add);
        dt.activity.clearUiComponent(new int[]{R.id.Implementer, R.id.ImplementerDesignationId, R.id.ImplementerComponentId, R.id.FollowupBy, R.id.FollowupByDesignationId, R.id.FollowupByComponentId, R.id.Issue, R.id.Deadline, R.id.IssueRemarks});
    }

    /*Method for clear button of details data*/
    public void clearDetails(View view) {
        clearUi();
    }

    /*Method for Save/Update Details data*/
    public void addOrUpdateDetails(View view) {
        // The step is saved only when warningMessage returns an empty string. The list is then
        // rebound and the view scrolled to the bottom to show it.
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
            scrollView.scrollTo(0, scrollView.getBottom());

        } else {
            dt.alert.showWarningWithOneButton(warningMessage());
        }
    }

    /*Add into details list to details table*/
    private void addDetailsRecord() {
        // The new step takes its fields from the panel. Deadline is converted to SQLite date
        // format before it is appended to the in-memory list.
        MCheckListMNCHN4Steps detailsTable = dt.mapper.ModelFromUI(new MCheckListMNCHN4Steps());

        setCommonDetailsValues(detailsTable, true);
        detailsTable.setDeadline(dt.dateTime.sqliteDateFromString(detailsTable.getDeadline()));

        visitListArray.add(detailsTable);

        clearUi();
    }

    /*Update details list to details table*/
    private void updateDetailsRecord() {
        // With no row selected (detailsPos -1), nothing is replaced.
        if (detailsPos > -1) {
            MCheckListMNCHN4Steps detailsTable = dt.mapper.ModelFromUI(new MCheckListMNCHN4Steps());

            // An inherited data status of 1 becomes 2 before the common details values are set;
            // other values are left as they are.
            if (mDetailsDataStatus == 1) {
                mDetailsDataStatus = 2;
            }

            setCommonDetailsValues(detailsTable, false);

            detailsTable.setDeadline(dt.dateTime.sqliteDateFromString(detailsTable.getDeadline()));

            // Replaces the selected row in place, so its position in the list does not change.
            visitListArray.set(detailsPos, detailsTable);
            clearUi();
        }
    }

    /**
     * Each failing check overwrites the message, so only the last failure is reported. For
     * example, with both Issue and Deadline empty, the deadline warning is shown. An empty result
     * means all four checks passed.
     */
    private String warningMessage() {
        String message = "";

        if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Issue)))
            message = dt.gStr(R.string.step_validation);

        // "0" is treated as no selection for the implementer and follow-up spinners.
        if (dt.ui.spinner.getValue(R.id.Implementer).equals("0"))
            message = dt.gStr(R.string.warning_select_implementer);

        if (dt.ui.spinner.getValue(R.id.FollowupBy).equals("0"))
            message = dt.gStr(R.string.warning_select_who_will_followup);

        if (TextUtils.isEmpty(dt.ui.editText.get(R.id.Deadline)))
            message = dt.gStr(R.string.warning_select_deadline);

        return message;
    }

    ///endregion

    ///region Common Methods

    /*Options menu*/
    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.main_page_menu;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_geo) {
            super.inflateGeo(false);
        }
    }

    /**
     * A blank field counts as zero. For example, old "12" and new blank give "12"; old "12" and
     * new "5" give "17". A non-numeric value would make Integer.parseInt throw.
     */
    private void setTotalActualAttendance(int oldStudent, int newStudent, int totalStudent) {
        int actualTotal = 0;

        if (!TextUtils.isEmpty(dt.ui.editText.get(oldStudent))) {
            actualTotal += Integer.parseInt(dt.ui.editText.get(oldStudent));
        }
        if (!TextUtils.isEmpty(dt.ui.editText.get(newStudent))) {
            actualTotal += Integer.parseInt(dt.ui.editText.get(newStudent));
        }

        dt.ui.editText.set(totalStudent, String.valueOf(actualTotal));
    }

    //region Back button

    /*Back button handling*/
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back always opens the checklist list screen, instead of simply closing this one.
        call(MCheckListMNCHN4ListActivity.class, "");
    }


    /**
     * Clears every input inside the layout, then hides it, so a hidden block keeps no answers.
     */
    private void DoFinallyGone(int id) {
        LinearLayout linearLayout = ((LinearLayout) findViewById(id));

        dt.activity.clearUI(linearLayout, null);
        ((View) dt.ui.linearLayout.getRes(id)).setVisibility(View.GONE);
    }
    ///endregion
}
