/*
 * Signs a user in and routes them to the next screen. A click on the login button runs only if the
 * app-update check passes. It then checks that the username and password fields are not empty and,
 * when a GPS reading exists, sends a LoginUser through dt.api.genericFetch along with repo. The
 * result comes back as a "FetchData" local broadcast, which is handled only between onStart and
 * onStop. On success the first stored UserInfo row is copied into preferences and the user goes to
 * geo settings or MainActivity. On failure a warning dialog shows the returned message.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.onboarding;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.database.Repository;

import pl.bclogic.pulsator4droid.library.PulsatorLayout;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.activities.settings.SettingsGeoActivity;
import syvinex.supervisory.savethechildren.bangladesh.models.login.LoginResponse;
import syvinex.supervisory.savethechildren.bangladesh.models.login.LoginUser;
import syvinex.supervisory.savethechildren.bangladesh.models.login.UserInfo;

public class LoginActivity extends BaseActivity<LoginResponse> {
    /**
     * UserInfo store that is passed to the login fetch and read back in the broadcast handler once
     * the fetch reports success.
     */
    Repository<UserInfo> repo = new Repository<UserInfo>(this, new UserInfo());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        super.register(this,0);

        ((PulsatorLayout) findViewById(R.id.pro_pic_animation)).start();

        super.initOnlyBroadCast(true, false, new OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String topic, String sendFrom, String sendTo, boolean isSuccess, String message) {
                // Only the "FetchData" topic is acted on; any other topic reaching this listener
                // is ignored.
                if (topic.equals("FetchData")) {
                    if (isSuccess) {
                        // An empty where clause reads every stored row; only the first row's
                        // fields are copied into preferences.
                        UserInfo[] userInfo = repo.getAll("", UserInfo[].class);
                        dt.pref.set("UserId", userInfo[0].getUserID());
                        dt.pref.set("Username", userInfo[0].getUserName());
                        dt.pref.set("userFullName", userInfo[0].getFullName());
                        dt.pref.set("userDesignation", userInfo[0].getDesignation());
                        dt.pref.set("userGeoType", userInfo[0].getGeoType());
                        dt.pref.set("userPhoneNumber", userInfo[0].getPhoneNumber());
                        dt.pref.set("DeviceId", userInfo[0].getDeviceId());
                        // The Login flag is what SplashActivity.goToNext checks on later launches
                        // to skip this screen.
                        dt.pref.set("Login", true);

                        dt.msg(dt.gStr(R.string.login_success));


                        // Same routing as in SplashActivity: without a saved UserGeo flag the user
                        // must set a geography before reaching MainActivity.
                        if (!dt.pref.getBoolean("UserGeo")) {
                            dt.activity.call(SettingsGeoActivity.class, "");
                        } else {
                            dt.activity.call(MainActivity.class, "");
                        }

                    } else
                        dt.alert.showWarningWithOneButton(dt.gStr(R.string.sorry), dt.gStr(R.string.login_failed) + "\n" + message);
                }
            }
        });


        ((Button) findViewById(R.id.mLoginBtn)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Login starts only when checkUpdate returns true, so a pending update keeps the
                // user from signing in.
                if(dt.appUpdate.checkUpdate(false,false)) {
                    goLogin();
                }
            }
        });
    }

    public void goLogin(){
        // The rules are set again before every isValid call, so validation always runs against the
        // Username and Password fields.
        configureValidation();

        if(dt.validation.isValid()) {

            // When getGPS returns null, no request is sent and no message is shown, so the click
            // has no visible effect.
            if(dt.tools.getGPS()!=null)
                dt.api.genericFetch("", dt.gStr(R.string.logging_in), "Login", R.string.login, new LoginUser(dt.ui.editText.get(R.id.Username), dt.ui.editText.get(R.id.Password),dt.tools.getDeviceId()), new Repository[]{repo}, true);

        }
    }

    private void configureValidation() {
        // Fields are named by id string, and both get the same "validation_error" message when
        // left empty.
        String[] editTextIds = {"Username", "Password"};
        String[] editTextErrorMessages = {dt.gStr(R.string.validation_error), dt.gStr(R.string.validation_error)};
        dt.validation.setEditTextIsNotEmpty(editTextIds, editTextErrorMessages);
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


    /**
     * Broadcast Receiver Register and Unregister
     **/
    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means a login result is handled only
        // while this screen is started.
        LocalBroadcastManager.getInstance(this).registerReceiver((mBroadcastReceiver),
                new IntentFilter("FetchData")
        );
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onStop();
    }
}
