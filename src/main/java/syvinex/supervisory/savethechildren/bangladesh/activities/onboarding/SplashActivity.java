/*
 * Launch screen that decides where the app starts. It shows a styled title and a pulsing
 * animation. When a network connection exists it asks for update information first; when there is
 * no update, or there is no connection, it requests the location, storage and camera permissions.
 * After they are granted it waits one second and opens geo settings or MainActivity for a
 * logged-in user; anyone else first sets a language and then goes to LoginActivity.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.onboarding;

import android.Manifest;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.dtlib.AppUpdate;
import base.library.droidTool.dtlib.CheckPermission;
import base.library.droidTool.dtlib.LanguageSettings;
import base.library.droidTool.dtlib.Threading;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.activities.settings.SettingsGeoActivity;
import syvinex.supervisory.savethechildren.bangladesh.models.login.UserInfo;

public class SplashActivity extends BaseActivity<UserInfo> {
    /**
     * All four permissions are requested together, and the app moves on only when the listener
     * reports them all granted.
     */
    String[] allPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        super.register(this, 0);
        dt.ui.textView.setFont(R.id.splash_title, Typeface.createFromAsset(getAssets(), "android2.ttf"));
        ((PulsatorLayout) findViewById(R.id.splash_animation)).start();

        // Without a connection the update lookup is skipped and the app goes straight to the
        // permission request.
        if (dt.droidNet.hasConnection()) {
            dt.appUpdate.getUpdate(new AppUpdate.onGetUpdate() {
                @Override
                public void onResult(boolean hasUpdate) {
                    // A newer version stops here with the update prompt; otherwise the app goes
                    // on to the permission request and the next screen.
                    if (hasUpdate)
                        dt.appUpdate.checkUpdate(false, false);
                    else {
                        dt.permission.initPermissionListener(allPermissions, new CheckPermission.permissionCheckListener() {
                            @Override
                            public void onChecked(boolean checked) {
                                // If the permissions are not granted, goToNext is never called and
                                // the app stays on the splash screen.
                                if (checked)
                                    goToNext(1000);
                            }
                        });
                    }
                }
            });
        } else {
            dt.permission.initPermissionListener(allPermissions, new CheckPermission.permissionCheckListener() {
                @Override
                public void onChecked(boolean checked) {
                    if (checked)
                        goToNext(1000);
                }
            });
        }
    }


    /**
     * Waits the given number of milliseconds (1000 from both callers) before routing, so the
     * splash animation is visible for at least that long.
     */
    public void goToNext(int millisecond) {
        dt.threading.delay(millisecond, new Threading.onDelayListener() {
            @Override
            public void onResume() {
                // Login is the flag LoginActivity sets after a successful sign-in; UserGeo then
                // chooses between geo settings and MainActivity, as LoginActivity does.
                if (dt.pref.getBoolean("Login")) {
                    if (!dt.pref.getBoolean("UserGeo")) {
                        dt.activity.call(SettingsGeoActivity.class, "");
                    } else {
                        dt.activity.call(MainActivity.class, "");
                    }

                } else {
                    // Only users who are not logged in pass through language selection, and
                    // LoginActivity opens only after the language is set.
                    dt.languageSettings.setLanguage(new LanguageSettings.onSetLanguageListener() {
                        @Override
                        public void onSet() {
                            dt.activity.call(LoginActivity.class, "");
                        }
                    });
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Menu Override Stuff
     **/

    @Override
    protected int onOptionsMenuInflate() {
        return 0;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {

    }

}
