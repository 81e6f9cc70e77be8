/*
 * Answers the onboarding screen's callbacks for a three-tab page and a navigation drawer, all
 * through the DroidTool held in dt. Tab positions 0, 1 and 2 map the same way in onTabTitle and
 * onTabSwitched, and onTabReady reuses onTabTitle for the toolbar text. Drawer ids lead to
 * screens, a logout, a backup prompt or an error message. logOut clears stored login flags and
 * cached tables, then after a delay swaps its progress dialog for a success alert whose confirm
 * button opens the login screen.
 */
package syvinex.supervisory.savethechildren.bangladesh.handlers;

import android.app.Activity;
import android.os.Handler;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import base.library.droidTool.DroidTool;
import base.library.droidTool.activities.BaseOnBoardingActivity;
import base.library.droidTool.dtlib.SweetAlert;
import base.library.droidTool.fragments.BaseFragment;
import base.library.droidTool.geo.models.District;
import base.library.droidTool.geo.models.RcNSchool;
import base.library.droidTool.geo.models.Unions;
import base.library.droidTool.geo.models.Upazila;
import base.library.droidTool.geo.models.Village;

import com.readystatesoftware.chuck.Chuck;

import java.io.IOException;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.LoginActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.settings.AccountActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.settings.SettingsActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.settings.SettingsGeoActivity;
import syvinex.supervisory.savethechildren.bangladesh.fragments.DashboardFragment;
import syvinex.supervisory.savethechildren.bangladesh.fragments.HomeFragment;
import syvinex.supervisory.savethechildren.bangladesh.fragments.SyncFragment;
import syvinex.supervisory.savethechildren.bangladesh.models.login.UserInfo;
import syvinex.supervisory.savethechildren.bangladesh.utils.LogoutManager;

public class OnBoardHandler implements BaseOnBoardingActivity.onBoardListener {
    /**
     * Every method dereferences this, so a handler built with a null DroidTool fails with a
     * NullPointerException on its first callback.
     */
    DroidTool dt = null;

    public OnBoardHandler(DroidTool dt) {
        this.dt = dt;
    }

    @Override
    public void onTabReady(ActionBar actionBar, int position) {
        // An out-of-range position gives null here, and the toolbar is then left unchanged; for
        // example position 3 fails the 3 < 3 bound in onTabTitle.
        CharSequence title = onTabTitle(position);
        if (title != null) {
            dt.tools.setToolbarTitle(null, R.id.title, title.toString(),
                    dt.gStr(R.string.default_bangla_font));
        }
    }

    // A tab's label, also its page's toolbar title: 0 is sync, 1 is home, 2 is dashboard.
    @Override
    public CharSequence onTabTitle(int position) {
        int[] titles = {R.string.server_sync_toolbar, R.string.registers_home_toolbar, R.string.data_summery_toolbar};
        // The bounds check keeps a negative or too-large position from throwing
        // ArrayIndexOutOfBoundsException.
        return position >= 0 && position < titles.length ? dt.gStr(titles[position]) : null;
    }

    @Override
    public Fragment onTabSwitched(int position) {
        // Each call builds a new fragment wrapped by BaseFragment.newInstance; positions outside 0
        // to 2 fall through to null.
        if (position == 0) {
            return BaseFragment.newInstance(new SyncFragment());

        } else if (position == 1) {
            return BaseFragment.newInstance(new HomeFragment());
        } else if (position == 2) {
            return BaseFragment.newInstance(new DashboardFragment());
        }

        return null;

    }

    @Override
    public void onDrawerMenuSelect(int id) {
        switch (id) {
            case R.id.logout:
                LogoutManager lm = new LogoutManager(dt);
                lm.logout(true, true);
                break;

            case R.id.location:
                // The location, settings and account screens open only when checkUpdate(false,
                // false) returns true; otherwise the item does nothing here.
                if (dt.appUpdate.checkUpdate(false, false)) {

                    dt.activity.call(SettingsGeoActivity.class, "");
                }
                break;
            case R.id.settings:
                if (dt.appUpdate.checkUpdate(false, false)) {

                    dt.activity.call(false, SettingsActivity.class, "");
                }
                break;
            case R.id.my_account:
                if (dt.appUpdate.checkUpdate(false, false)) {
                    dt.activity.call(AccountActivity.class, "");
                }
                break;

            case R.id.change_password:
                // Starts the Chuck library's own activity from its launch intent, with dt.c as the
                // context.
                dt.c.startActivity(Chuck.getLaunchIntent(dt.c));
                break;

            case R.id.data_backup:
                dt.alert.showWarning(dt.gStr(R.string.data_backup_message));
                // The listener is attached after the warning is shown; on confirm the backup runs,
                // on cancel nothing happens, and an IOException is only printed, so the user sees
                // no error.
                dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                    @Override
                    public void onAlertClick(boolean isCancel) {
                        if (!isCancel) {
                            try {
                                dt.dbBackup.setBackUp();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                break;

            default:
                // Any id not matched above shows the generic something-wrong message.
                dt.msg(dt.gStr(R.string.something_wrong));
        }
    }


    public void logOut() {

        dt.alert.showProgress(dt.gStr(R.string.logging_out));

        // Resets four stored preference keys, three to false and the user geo type to an empty
        // string.
        dt.pref.set("Login", false);
        dt.pref.set("UserGeo", false);
        dt.pref.set("userGeoType", "");
        dt.pref.set("TokenInServer", false);

        // Rows of the user model and the five geographic model classes are removed in one call.
        Class[] delTable = new Class[]{UserInfo.class, RcNSchool.class, District.class, Upazila.class, Unions.class, Village.class};
        dt.tools.removeMultiRepo(delTable);

        // new Handler() binds to the calling thread's Looper, so logOut must run on a thread that
        // has one, such as the main thread; the 2000 ms delay keeps the progress dialog up before
        // the success alert.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dt.alert.hideDialog(dt.alert.progress);
                dt.alert.showSuccess(dt.gStr(R.string.great), dt.gStr(R.string.logout_success), dt.gStr(R.string.thanks));
                dt.alert.setAlertListener(new SweetAlert.AlertListener() {
                    @Override
                    public void onAlertClick(boolean isCancel) {
                        if (!isCancel) {
                            // Finishing requires dt.c to be an Activity, otherwise the cast throws
                            // ClassCastException.
                            dt.activity.call(LoginActivity.class, "");
                            ((Activity) dt.c).finish();
                        }
                    }
                });
            }
        }, 2000);
    }


}
