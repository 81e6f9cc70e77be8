/*
 * Edits one new-architecture checklist visit across a two-page stepper. Master fields are stored
 * through repo, and per-question detail rows are stored through repoDetails with the same
 * RecordId. When opened with a RecordId extra, loadRecord fills the form and locks it if the
 * record is already on the server. The save button turns pages until the last one, then adds or
 * updates through RecordsAddUpdate. An update replaces all detail rows, and every completed save
 * returns to MainActivity.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.checklist.new_architecture;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.CheckList;
import base.library.droidTool.dtlib.SweetAlert;

import java.util.ArrayList;
import java.util.Arrays;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.new_architecture.MCheckListNewArchitecture;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.new_architecture.MCheckListNewArchitectureDetails;

public class MCheckListNewArchitectureActivity extends BaseActivity<MCheckListNewArchitecture> {

    NestedScrollView scrollView;
    Repository<MCheckListNewArchitecture> repo = new Repository<>(this, new MCheckListNewArchitecture());
    Repository<MCheckListNewArchitectureDetails> repoDetails = new Repository<>(this, new MCheckListNewArchitectureDetails());

    /**
     * Empty for a new record; it is set from the extra or after a save, and it is passed to
     * RecordsAddUpdate to pick between AddRecord and UpdateRecord.
     */
    String mMasterRecordId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_new_architecture_checklist);
        super.register(this, R.string.ad);

        // Two pages; addOrUpdateMaster saves only when the current page equals the total.
        dt.stepper.initIndicators(2);

        // Keeps the details name out of the master repository's fields, since detail rows are
        // written separately through repoDetails.
        repo.addExcludeFields("MCheckListNewArchitectureDetails");

        // A no-op listener: unlike the list screen, geo changes are not saved to preferences here.
        onGeoCodeChange(new onGeoChangeListener() {
            @Override
            public void onGeoCodeChange(String districtCode, String upazilaCode, String unionCode, String unitCode) {
            }
        });

        if (!TextUtils.isEmpty(dt.pref.getString("DistrictCode"))) {
            setGeoValue(
                    dt.pref.getString("DistrictCode"),
                    dt.pref.getString("UpazilaCode"),
                    dt.pref.getString("UnionCode"),
                    dt.pref.getString("VillageCode"),
                    dt.pref.getString("RcNSchoolCode")
            );
        }

        initUI();

        // A non-empty extra is the RecordId of an existing visit to edit.
        if (!dt.extra().isEmpty()) {
            loadRecord(dt.extra());
        }
    }

    private void initUI() {
        scrollView = findViewById(R.id.scrollView);
        // Visitor name and designation come from the logged-in user's preferences and are disabled
        // so they cannot be edited.
        dt.ui.editText.set(R.id.VisitorName, dt.pref.getString("userFullName"));
        dt.ui.editText.set(R.id.VisitorDesignation, dt.pref.getString("userDesignation"));

        dt.activity.disableUI(new int[]{R.id.VisitorName, R.id.VisitorDesignation});

        for (Integer id : new Integer[]{R.id.Q1, R.id.Q3, R.id.Q6}) {
            dt.ui.spinner.bind(id, SpinnerData.yesNoNotSelectNA);
        }

        // Defaults to today; loadRecord rebuilds this picker with the saved visit date.
        dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.getCurrentDate(), R.string.hint_date);
    }

    public void loadRecord(String extra) {
        mMasterRecordId = extra;
        // Changes the save button icon to show an existing record is being edited.
        dt.ui.fab.setImage(R.id.mSaveMaster, R.drawable.ic_action_done_all);

        MCheckListNewArchitecture[] models = repo.get("RecordId = '" + extra + "'", "", MCheckListNewArchitecture[].class);
        if (models.length > 0) {
            // Common values are loaded before the read-only check below, which uses the inherited
            // mServerRecordId.
            getCommonModelValues(models[0]);
            dt.mapper.UIFromModel(models[0]);

            dt.dateTime.datePicker(R.id.VisitDate, false, dt.dateTime.getCurrentDate(), "", dt.dateTime.fineFormatDateFromString(models[0].getVisitDate()), R.string.hint_date);

            MCheckListNewArchitectureDetails[] details = repoDetails.get("RecordId = '" + extra + "'", "", MCheckListNewArchitectureDetails[].class);
            if (details.length != 0) {
                // Detail rows are mapped back onto the question views only when the record has
                // some.
                dt.mapper.speedMap.UIFromModel2(new ArrayList<>(Arrays.asList(details)), new String[0], new CheckList[0]);
            }

            // Records already synced to the server are read-only
            if (mServerRecordId != 0) {
                dt.activity.disableUI();
            }
        }
    }

    public void addOrUpdateMaster(View view) {
        // Before the last page, the button only changes the stepper page and scrolls to the top.
        if (dt.stepper.getCurrentPageNo() == dt.stepper.getTotalPageNo()) {
            RecordsAddUpdate(mMasterRecordId, new RecordOperation() {
                @Override
                public void AddRecord() {
                    addMaster();
                }

                @Override
                public void UpdateRecord(long recordId) {
                    mMasterRecordId = String.valueOf(recordId);
                    //Completed entity doesn't support update
                    if (mServerRecordId == 0) {
                        // A record not yet on the server needs confirmation: confirming runs
                        // updateMaster, and cancelling returns to MainActivity without saving.
                        dt.alert.showWarning(dt.gStr(R.string.update_warning_message));
                        dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                            @Override
                            public void onAlertClick(boolean isCancel) {
                                if (!isCancel) {
                                    updateMaster(String.valueOf(recordId));
                                } else {
                                    call(MainActivity.class, "");
                                }
                            }
                        });
                    } else {
                        call(MainActivity.class, "");
                    }
                }
            });
        } else {
            dt.stepper.IndicatorOperation(false);
            scrollView.scrollTo(0, 0);
        }
    }

    public void addMaster() {
        MCheckListNewArchitecture model = dt.mapper.ModelFromUI(new MCheckListNewArchitecture());
        setCommonModelValues(model, true);
        // VisitDate is converted from the picker's format before storing, both here and in
        // updateMaster.
        dt.tools.setSqlDate(model, new String[]{"VisitDate"});
        // add returns the new RecordId as a string, which then keys the detail rows.
        mMasterRecordId = repo.add(model);

        ArrayList<MCheckListNewArchitectureDetails> modelObjects =
                dt.mapper.speedMap.ModelFromUI2("RecordId",
                        Integer.parseInt(mMasterRecordId), MCheckListNewArchitectureDetails.class, 6,
                        new String[0], new CheckList[0]);

        // An empty detail list is not written.
        if (modelObjects.size() > 0) {
            repoDetails.add(modelObjects);
        }

        call(MainActivity.class, "");
    }

    public void updateMaster(String recordId) {
        MCheckListNewArchitecture model = dt.mapper.ModelFromUI(new MCheckListNewArchitecture());
        setCommonModelValues(model, false);
        dt.tools.setSqlDate(model, new String[]{"VisitDate"});
        // The parsed id keeps the updated model on the same RecordId that the where clause
        // targets.
        model.setRecordId(Long.parseLong(recordId));

        repo.update(model, "RecordId = ?", new String[]{recordId});
        // Detail rows are deleted and rebuilt from the form, so no stale answers from the previous
        // save remain.
        repoDetails.removeAll("RecordId = " + recordId);

        ArrayList<MCheckListNewArchitectureDetails> modelObjects =
                dt.mapper.speedMap.ModelFromUI2(
                        "RecordId", Integer.parseInt(recordId),
                        MCheckListNewArchitectureDetails.class, 6,
                        new String[0], new CheckList[0]);
        if (modelObjects.size() > 0) {
            repoDetails.add(modelObjects);
        }
        call(MainActivity.class, "");
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        // Only the geo action is handled; it opens the geo selector.
        if (item.getItemId() == R.id.action_geo) {
            inflateGeo(false);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation shares the back behaviour of going to MainActivity.
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        call(MainActivity.class, "");
    }

    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.main_page_menu;
    }
}
