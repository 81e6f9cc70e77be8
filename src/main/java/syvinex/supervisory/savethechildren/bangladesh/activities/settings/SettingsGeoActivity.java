/*
 * Shows how many District, Upazila, Unions, Village and RcNSchool rows are stored, and lets the
 * user list each set in a dialog. It downloads the geo hierarchy first and the centres after it.
 * Results arrive through the base activity's broadcast listener, which turns the status message
 * into an alert and refreshes the counts with setAllInfo. Centres can be fetched only once the
 * UserGeo flag is set. On a first run the screen moves on to MainActivity once both downloads are
 * recorded.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.settings;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.SweetAlert;
import base.library.droidTool.geo.models.District;
import base.library.droidTool.geo.models.RcNSchool;
import base.library.droidTool.geo.models.Unions;
import base.library.droidTool.geo.models.Upazila;
import base.library.droidTool.geo.models.Village;

import java.util.ArrayList;
import java.util.Arrays;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;
import syvinex.supervisory.savethechildren.bangladesh.models.settings.GeoSettings;
import syvinex.supervisory.savethechildren.bangladesh.models.settings.RcNSchoolDownload;

public class SettingsGeoActivity extends BaseActivity<GeoSettings> {

    public LinearLayout mScreenParent;
    Repository<District> repoDistrict = new Repository<District>(this, new District());
    Repository<Upazila> repoUpazila = new Repository<Upazila>(this, new Upazila());
    Repository<Unions> repoUnions = new Repository<Unions>(this, new Unions());
    Repository<Village> repoVillage = new Repository<Village>(this, new Village());

    Repository<RcNSchool> repoCenter = new Repository<RcNSchool>(this, new RcNSchool());


    /**
     * Marks that UserGeo was missing when the screen opened; it gates the forward to MainActivity
     * in the success alert.
     */
    public boolean isFirstTime = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_settings);
        super.register(this, R.string.location_settings);
        // Runs before setAllInfo; the height itself is stored only later, when the first layout
        // pass completes.
        getParentViewSize();

        setAllInfo();

        // Checked once here; a download that finishes later in this instance does not clear the
        // flag.
        if(!super.alreadyDownload("UserGeo")){
            isFirstTime = true;
        }

        super.initOnlyBroadCast(true, false, new BaseActivity.OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String action, String className, String downloadedData, boolean isSuccess, String message) {

                // Only FetchData actions are handled; action and message must be non-null because
                // equals is called on them.
                if(action.equals("FetchData")) {
                    String msg = "";
                    // Picks the text from isSuccess and message: success with Success, Saved or
                    // Empty, failure with Failure, NotSaved or Partial. Any other message gives
                    // the finished text. For example, isSuccess false, message Partial and
                    // downloadedData D give D plus the partial text, shown as a one-button
                    // warning.
                    if(isSuccess){
                        if(message.equals("Success")){
                            msg = downloadedData+" "+getString(R.string.fetch_sucess_text);
                        }else {
                            if(message.equals("Saved")){
                                msg = downloadedData+" "+getString(R.string.fetch_saved_text);
                            }else {
                                if (message.equals("Empty")) {
                                    msg = downloadedData + " " + getString(R.string.fetch_empty_text);
                                } else {
                                    msg = downloadedData + " " + getString(R.string.fetch_finished_text);
                                }
                            }
                        }
                    }else{
                        if(message.equals("Failure")){
                            msg = downloadedData+" "+getString(R.string.fetch_failed_text);
                        } else {
                            if (message.equals("NotSaved")) {
                                msg = downloadedData + " " + getString(R.string.fetch_not_saved_text);
                            } else {
                                if (message.equals("Partial")) {
                                    msg = downloadedData + " " + getString(R.string.fetch_partial_text);
                                } else {
                                    msg = downloadedData + " " + getString(R.string.fetch_finished_text);
                                }
                            }
                        }
                    }

                    if(isSuccess) {
                        dt.alert.showSuccess(dt.gStr(R.string.great), msg, dt.gStr(R.string.thanks));
                        dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                            @Override
                            public void onAlertClick(boolean isCancel) {
                                // Forwards only on a first run and only when both UserGeo and
                                // RcNSchool are recorded, so after the geo download alone the user
                                // stays here to fetch centres.
                                if(isFirstTime) {
                                    if(alreadyDownload("UserGeo") && alreadyDownload("RcNSchool"))
                                        dt.activity.call(MainActivity.class, "");
                                }
                            }
                        });
                    }else{
                        dt.alert.showWarningWithOneButton(dt.gStr(R.string.sorry),msg);
                    }

                    // Refreshes labels and counts after every FetchData broadcast, success or
                    // failure.
                    setAllInfo();
                }

            }
        });

    }

    /**
     * The height is known only after layout, so a global layout listener reads it, saves it as
     * screenHeight and then removes itself so it runs once.
     */
    public void getParentViewSize() {
        mScreenParent = (LinearLayout) findViewById(R.id.parent_layout);
        mScreenParent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                int screenHeight = mScreenParent.getHeight();
                dt.pref.set("screenHeight", screenHeight);
                // removeOnGlobalLayoutListener exists from API 16; older versions only have
                // removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    mScreenParent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    mScreenParent.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });
    }


    /**
     * Loads every District row and shows it in the shared list dialog with a district row layout;
     * the View parameter is unused and only fits the layout onClick signature. The other Info
     * methods follow the same steps with their own repository, title and row layout.
     */
    public void DistrictInfo(View v) {
        District geo[] = repoDistrict.getAll("", District[].class);
        ArrayList dataModels = new ArrayList<>();
        dataModels = new ArrayList<>(Arrays.asList(geo));
        dt.ui.listDialog(dt.gStr(R.string.settings_district), R.layout.settings_geo_list_dialog, R.id.mRecylerView2, dataModels, R.layout.adapter_settings_geo_district);
    }


    public void UpazilaInfo(View v) {
        Upazila upazila[] = repoUpazila.getAll("", Upazila[].class);
        ArrayList dataModels = new ArrayList<>();
        dataModels = new ArrayList<>(Arrays.asList(upazila));
        dt.ui.listDialog(dt.gStr(R.string.settings_upazila), R.layout.settings_geo_list_dialog, R.id.mRecylerView2, dataModels, R.layout.adapter_settings_geo_upazila);
    }

    public void UnionsInfo(View v) {
        Unions union[] = repoUnions.getAll("", Unions[].class);
        ArrayList dataModels = new ArrayList<>();
        dataModels = new ArrayList<>(Arrays.asList(union));
        dt.ui.listDialog(dt.gStr(R.string.settings_union), R.layout.settings_geo_list_dialog, R.id.mRecylerView2, dataModels, R.layout.adapter_settings_geo_union);
    }

    public void VillageInfo(View v) {
        Village village[] = repoVillage.getAll("", Village[].class);
        ArrayList dataModels = new ArrayList<>();
        dataModels = new ArrayList<>(Arrays.asList(village));
        dt.ui.listDialog(dt.gStr(R.string.settings_village), R.layout.settings_geo_list_dialog, R.id.mRecylerView2, dataModels, R.layout.adapter_settings_geo_village);
    }

    public void CenterInfo(View v) {
        RcNSchool center[] = repoCenter.getAll("", RcNSchool[].class);
        ArrayList dataModels = new ArrayList<>();
        dataModels = new ArrayList<>(Arrays.asList(center));
        dt.ui.listDialog(dt.gStr(R.string.center_name), R.layout.settings_geo_list_dialog, R.id.mRecylerView2, dataModels, R.layout.adapter_settings_geo_center);
    }


    /**
     * The label set depends on the saved userGeoType: 3 gives city, ward and para; 2 gives
     * pourosava, ward and para; anything else gives upazila, union and village. equals is called
     * on the stored value, so it must be non-null.
     */
    private void setAllInfo() {
        if(dt.pref.getString("userGeoType").equals("3")){
            dt.ui.textView.set(R.id.UpazilaLabel,getString(R.string.settings_city));
            dt.ui.textView.set(R.id.UnionLabel,getString(R.string.settings_city_ward));
            dt.ui.textView.set(R.id.VillageLabel,getString(R.string.settings_city_para));
        }else {
            if(dt.pref.getString("userGeoType").equals("2")){
                dt.ui.textView.set(R.id.UpazilaLabel,getString(R.string.settings_pourosava));
                dt.ui.textView.set(R.id.UnionLabel,getString(R.string.settings_city_ward));
                dt.ui.textView.set(R.id.VillageLabel,getString(R.string.settings_city_para));
            }else {
                dt.ui.textView.set(R.id.UpazilaLabel,getString(R.string.settings_upazila));
                dt.ui.textView.set(R.id.UnionLabel, getString(R.string.settings_union));
                dt.ui.textView.set(R.id.VillageLabel, getString(R.string.settings_village));
            }
        }
        // Counts are re-read from the repositories on each call, so they reflect whatever the last
        // fetch stored.
        dt.ui.textView.set(R.id.ItemDistrictCount, String.valueOf(repoDistrict.getAllDataCount()));
        dt.ui.textView.set(R.id.ItemUpazilaCount, String.valueOf(repoUpazila.getAllDataCount()));
        dt.ui.textView.set(R.id.ItemUnionsCount, String.valueOf(repoUnions.getAllDataCount()));
        dt.ui.textView.set(R.id.ItemVillageCount, String.valueOf(repoVillage.getAllDataCount()));
        dt.ui.textView.set(R.id.ItemCenterCount, String.valueOf(repoCenter.getAllDataCount()));
    }

    public void geoDownload(View v) {
        // Hands all four geo repositories to one UserGeo fetch; no request object is sent, unlike
        // centerDownload.
        dt.api.genericFetch(dt.gStr(R.string.geo_fetch_warning_text), dt.gStr(R.string.fetch_fetching_text),
                "UserGeo", R.string.location, null, new Repository[]{repoDistrict, repoUpazila, repoUnions, repoVillage}, true);
    }

    public void centerDownload(View v) {
        // Centres require the UserGeo flag; without it only a warning asking for the geo download
        // first is shown.
        if(dt.pref.getBoolean("UserGeo")) {
            dt.api.genericFetch(dt.gStr(R.string.center_fetch_warning_text), dt.gStr(R.string.fetch_fetching_text),
                    "RcNSchool", R.string.center, getObject(), new Repository[]{repoCenter}, true);
        }else{
            dt.alert.showWarningWithOneButton(dt.gStr(R.string.download_geo_first));
        }
    }

    /**
     * Builds the centre request from a fixed first value, three empty strings and the saved
     * userGeoType.
     */
    private RcNSchoolDownload getObject() {
        String UserGeoType = dt.pref.getString("userGeoType");
        RcNSchoolDownload rcNSchoolDonwload = new RcNSchoolDownload(
                "26","","","",UserGeoType);
        return rcNSchoolDonwload;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Registered in onStart and removed in onStop, a wider window than onResume and onPause,
        // so broadcasts still arrive while the activity is paused but visible.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver,
                new IntentFilter("FetchData"));
    }

    @Override
    protected void onStop() {

        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }

    @Override
    protected int onOptionsMenuInflate() {
        return 0;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // With both download flags set, Back opens MainActivity; otherwise the default behaviour
        // runs and finishes this screen.
        if(dt.pref.getBoolean("UserGeo") && dt.pref.getBoolean("RcNSchool")) {
            dt.activity.call(MainActivity.class, "");
        }else{
            super.onBackPressed();
        }
    }

}
