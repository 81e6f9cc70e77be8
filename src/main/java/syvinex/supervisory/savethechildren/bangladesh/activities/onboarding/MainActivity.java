/*
 * Home screen after login. It sets up a toolbar with a notification icon and badge, tabs over a
 * three-page view pager, and a navigation drawer that shows the user's name, designation and app
 * version. It registers the device for push messages and schedules three hourly background jobs,
 * but only on the first run that finds the PushTaskNotification flag unset. The badge shows the
 * number of unseen Notice, PushTask and PushVerification rows. It is recounted when the menu is
 * inflated and on each "pushNotification" local broadcast received while the activity is resumed.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.onboarding;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import base.library.droidTool.activities.BaseOnBoardingActivity;
import base.library.droidTool.database.Repository;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.activities.notice.NoticeBoardActivity;
import syvinex.supervisory.savethechildren.bangladesh.models.push.Notice;
import syvinex.supervisory.savethechildren.bangladesh.models.push.PushTask;
import syvinex.supervisory.savethechildren.bangladesh.models.push.PushVerification;
import syvinex.supervisory.savethechildren.bangladesh.services.JobScheduleService;

public class MainActivity extends BaseOnBoardingActivity {
    /**
     * These three repositories are read only by updateBadge to count unseen items.
     */
    private Repository<Notice> repoNotice = new Repository<Notice>(this, new Notice());
    private Repository<PushTask> repoTask = new Repository<PushTask>(this, new PushTask());
    private Repository<PushVerification> repoVerification = new Repository<PushVerification>(this, new PushVerification());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        super.register(this,
                R.id.toolbar,
                R.string.registers_home_toolbar,
                R.string.default_bangla_font,
                new optionMenuInflate() {
                    @Override
                    public void onInflate(Menu menu) {
                        // The view returned for the notification item is also used to style the
                        // toolbar title, and the badge is counted right away so it is correct as
                        // soon as the menu appears.
                        View menuView = setMenuItemClick(menu, R.id.action_notification, R.id.badge);
                        updateBadge();

                        dt.tools.setToolbarTitle(menuView, R.id.title, dt.gStr(R.string.registers_home_toolbar), dt.gStr(R.string.default_bangla_font));

                    }
                });

        super.initTabs(R.id.tabs );
        super.initViewPager(
                R.id.viewpager,
                3,
                !dt.extra().isEmpty()?Integer.parseInt(dt.extra()):1
        );



        super.initNavigationDrawer(
                R.id.navigation_view,
                R.id.drawer,
                R.id.mNavTitle,
                R.id.mNavSubTitle,
                R.id.mNavFooter
        );
        // The header uses the name and designation that LoginActivity saved to preferences. The
        // footer adds versionName and versionCode, for example "1.2(5)" after the app_version
        // label.
        super.setHeaderFooterContent(
                dt.pref.getString("userFullName"),
                dt.pref.getString("userDesignation"),
                dt.gStr(R.string.app_version) + " : " + dt.tools.getAppVersionName() + "(" + dt.tools.getAppVersionCode() + ")"
        );

        // AppId is written to preferences first so that the register call below can read it back
        // together with the UserId that was saved at login.
        dt.pref.set("AppId","YOUR_FIREBASE_APP_ID");
        dt.messaging.push.register(dt.pref.getInt("UserId"),dt.pref.getString("AppId"),dt.messaging.push.getToken());


        super.initOnlyBroadCast(new OnBroadcastReceivedListener() {
            @Override
            public void notifyAfterReceived(Context context, Intent intent) {
                // Only the "pushNotification" action triggers a badge recount; other intents
                // delivered to this listener are ignored.
                if(intent.getAction().equals("pushNotification")){
                   updateBadge();
                }
            }
        });

        // The flag makes sure the hourly jobs are scheduled once per install, not on every launch.
        if(!dt.pref.getBoolean("PushTaskNotification")) {
            // All three jobs run JobScheduleService and differ only in their tag string.
            dt.scheduler.periodicJobHourly(JobScheduleService.class, 1, "PushTaskNotification");
            dt.scheduler.periodicJobHourly(JobScheduleService.class, 1, "BackgroundSyncData");
            dt.scheduler.periodicJobHourly(JobScheduleService.class, 1, "Internet");
            dt.pref.set("PushTaskNotification",true);
        }
    }

    private void updateBadge() {
        try {
            // Each query counts rows whose SeenStatus is not 1, that is, items the user has not
            // yet opened.
            Notice[] notice = repoNotice.getAll(" where SeenStatus != 1 ", Notice[].class);
            PushTask[] pushTask = repoTask.getAll(" where SeenStatus != 1 ", PushTask[].class);
            PushVerification[] pushVerification = repoVerification.getAll(" where SeenStatus != 1 ", PushVerification[].class);

            // Example: 2 notices, 0 tasks and 3 verifications give a badge of 5; a total of 0
            // clears the badge.
            int total = notice.length + pushTask.length + pushVerification.length;
            if(total>0)
                badge.setNumber(total);
            else
                badge.clear();
        }catch (Exception e){
            // If any query fails, the error is printed and the badge keeps its previous value.
            e.printStackTrace();
        }
    }


    @Override
    protected int onOptionsMenuInflate() {
        return R.menu.notification_menu;
    }

    @Override
    protected void onOptionsItemClick(MenuItem item) {
        // The notice board opens only when the update check passes, the same gate used for login.
        if (item.getItemId() == R.id.action_notification) {
            if(dt.appUpdate.checkUpdate(false, false))
                dt.activity.call(NoticeBoardActivity.class,"");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The receiver is added in onResume and removed in onPause, so badge updates happen only
        // while this screen is in the foreground.
        LocalBroadcastManager.getInstance(this).registerReceiver((mBroadcastReceiver),
                new IntentFilter("pushNotification")
        );

        super.registerReceivers("android.net.wifi.STATE_CHANGE", "android.net.conn.CONNECTIVITY_CHANGE");
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
        this.unregisterReceiver(mBroadcastReceiver);
        super.onPause();
    }
}
