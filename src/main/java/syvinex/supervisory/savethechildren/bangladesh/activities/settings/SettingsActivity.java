/*
 * Shows how many User, UserDesignation and Component rows are stored, and lets each set be
 * downloaded again. It also offers language, push token and app-update actions. UpdateUI reads the
 * counts off the UI thread and writes them back as a comma-joined string. This runs at start and
 * again whenever the base activity's broadcast listener fires. setupLanguage must run before
 * initUI, since initUI looks up the saved code in languageMap.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.settings;

import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import base.library.droidTool.activities.BaseActivity;
import base.library.droidTool.database.Repository;
import base.library.droidTool.dtlib.AppUpdate;
import base.library.droidTool.dtlib.LanguageSettings;
import base.library.droidTool.dtlib.Messaging;

import java.util.HashMap;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;
import syvinex.supervisory.savethechildren.bangladesh.models.login.Component;
import syvinex.supervisory.savethechildren.bangladesh.models.login.User;
import syvinex.supervisory.savethechildren.bangladesh.models.login.UserDesignation;

public class SettingsActivity extends BaseActivity<User> {

    Repository<User> repoUser = new Repository<User>(this, new User());
    Repository<Component> repoComponent = new Repository<Component>(this, new Component());
    Repository<UserDesignation> repoDesignation = new Repository<UserDesignation>(this, new UserDesignation());

    /**
     * Maps a saved language code to the name shown; only bn and en are known, so any other saved
     * code yields null from the lookup.
     */
    public HashMap<String, String> languageMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        super.register(this, R.string.settings);
        setupLanguage();
        initUI();
        initListener();
        new UpdateUI().execute();

        super.initOnlyBroadCast(true, true, new BaseActivity.OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(String action, String className, String downloadedData, boolean isFailed, String message) {
                new UpdateUI().execute();
            }
        });
    }

    private void setupLanguage() {
        languageMap.clear();
        languageMap.put("bn", "Bengali");
        languageMap.put("en", "English");
    }

    /**
     * Shows a progress dialog, counts rows in the background, then fills the three labels and
     * hides the dialog. An AsyncTask instance can execute only once, so each refresh builds a new
     * one.
     */
    public class UpdateUI extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            dt.alert.showProgress(dt.gStr(R.string.getting_ready));
        }

        @Override
        protected String doInBackground(String... params) {

            return updateCountInUI();
        }

        @Override
        protected void onPostExecute(String value) {

            // Splits in the order updateCountInUI joins: index 0 users, 1 designations, 2
            // components. For counts 5, 2 and 7 the value is "5,2,7", and the user label becomes "
            // (5 " followed by the Downloaded text.
            String string[] = value.split(",");
            dt.ui.textView.set(R.id.user_downloaded, " (" + string[0] + " " + dt.gStr(R.string.settings_Downloaded));
            dt.ui.textView.set(R.id.designation_downloaded, " (" + string[1] + " " + dt.gStr(R.string.settings_Downloaded));
            dt.ui.textView.set(R.id.component_downloaded, " (" + string[2] + " " + dt.gStr(R.string.settings_Downloaded));
            dt.alert.hideDialog(dt.alert.progress);
        }
    }

    private String updateCountInUI() {

        // Order here must match the split indices in onPostExecute; reordering swaps the labels.
        return repoUser.getAllDataCount() + "," + repoDesignation.getAllDataCount() + "," + repoComponent.getAllDataCount();

    }

    private void initUI() {

        String lang = dt.pref.getString("Language");

        // A null and an empty saved value both fall back to English, so nothing saved shows
        // English.
        if (lang != null) {

            if (!TextUtils.isEmpty(lang)) {
                dt.ui.textView.set(R.id.app_language, languageMap.get(lang));
            } else {
                dt.ui.textView.set(R.id.app_language, "English");
            }
        } else {
            dt.ui.textView.set(R.id.app_language, "English");
        }

    }

    private void initListener() {

        dt.ui.linearLayout.getRes(R.id.user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the three rows calls genericFetch the same way and differs only in its
                // texts, the name string and the one repository handed over.
                dt.api.genericFetch(dt.gStr(R.string.user_info_download_warning),
                        dt.gStr(R.string.fetch_fetching_text), "User",
                        R.string.user_info, null, new Repository[]{repoUser}, true);
            }
        });

        dt.ui.linearLayout.getRes(R.id.designation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dt.api.genericFetch(dt.gStr(R.string.userDesignation_info_download_warning),
                        dt.gStr(R.string.fetch_fetching_text), "UserDesignation",
                        R.string.userDesination_info, null, new Repository[]{repoDesignation}, true);
            }
        });

        dt.ui.linearLayout.getRes(R.id.component).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dt.api.genericFetch(dt.gStr(R.string.component_info_download_warning),
                        dt.gStr(R.string.fetch_fetching_text), "Component",
                        R.string.component_info, null, new Repository[]{repoComponent}, true);
            }
        });


        dt.ui.linearLayout.getRes(R.id.language).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dt.languageSettings.setLanguage(new LanguageSettings.onSetLanguageListener() {
                    @Override
                    public void onSet() {
                        // Runs only after the language is set, then opens MainActivity.
                        dt.activity.call(true, MainActivity.class, "");
                    }
                });

            }
        });

        dt.ui.linearLayout.getRes(R.id.token).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dt.messaging.push.getOnDemandToken(new Messaging.tokenListener() {
                    @Override
                    public void onGetToken(String token) {
                        // Registers with the saved UserId and AppId preferences and the token read
                        // from dt.messaging.push.getToken(), not the callback's token argument.
                        dt.messaging.push.register(
                                dt.pref.getInt("UserId"),
                                dt.pref.getString("AppId"),
                                dt.messaging.push.getToken());
                    }
                });
            }
        });


        dt.ui.linearLayout.getRes(R.id.getAppUpdate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks connectivity first; offline, only the internet error dialog is shown and
                // no progress dialog opens.
                if (dt.droidNet.hasConnection()) {
                    dt.alert.showProgress(dt.gStr(R.string.getting_ready));
                    dt.appUpdate.getUpdate(new AppUpdate.onGetUpdate() {
                        @Override
                        public void onResult(boolean isAvailable) {
                            // Hides the progress dialog and calls checkUpdate whatever isAvailable
                            // says.
                            dt.alert.hideDialog(dt.alert.progress);
                            dt.appUpdate.checkUpdate(true, true);
                        }
                    });
                } else {
                    dt.droidNet.internetErrorDialog();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered in onResume and removed in onPause, so the receiver is added once per visible
        // period and is not left attached after the screen leaves the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver,
                new IntentFilter("FetchData"));
    }

    @Override
    protected void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        super.onPause();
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
        // Passes null as the target to dt.activity.call instead of calling super, so the default
        // finish is skipped.
        dt.activity.call(null, "");
    }

}
