/*
 * Checks the main screen after login. The test starts the back end and WorkManager, signs in with
 * a name and designation, and seeds unseen pushes across three tables. It then opens MainActivity
 * and checks the tabs, the visible home fragment, the drawer header, and the badge count. It also
 * checks that the badge is recounted on the "pushNotification" broadcast and that tapping it opens
 * the notice board. The server field is shared with tearDown, which stops it after the test.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.onboarding;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import base.library.droidTool.DroidTool;
import base.library.droidTool.database.Repository;
import standin.backend.BackEndServer;
import syvinex.supervisory.savethechildren.bangladesh.AppTestSupport;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;
import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.activities.notice.NoticeBoardActivity;
import syvinex.supervisory.savethechildren.bangladesh.fragments.HomeFragment;
import syvinex.supervisory.savethechildren.bangladesh.models.push.Notice;
import syvinex.supervisory.savethechildren.bangladesh.models.push.PushTask;
import syvinex.supervisory.savethechildren.bangladesh.models.push.PushVerification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Assigned at the start of the test; tearDown calls stop on it without a null check.
     */
    private BackEndServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Seeds a notice with the given SeenStatus; 0 counts toward the badge and 1 does not, as the
     * expected totals below show.
     */
    private static Notice notice(int seen) {
        Notice notice = new Notice();
        notice.Title = "Notice";
        notice.SeenStatus = seen;
        return notice;
    }

    // Job 8: Home is the start tab of three, each tab labelled, the drawer header shows the user and the version,
    // the badge counts the unseen pushes and follows the "pushNotification" broadcast, and the
    // bell opens the notice board.
    @Test
    public void showsTabsDrawerHeaderAndBadgeAndOpensNoticeBoard() throws Exception {
        server = AppTestSupport.startBackEnd();
        // WorkManager is set up before the activity is built, since the activity is created in the
        // same test.
        SessionSupport.initWorkManager();
        DroidTool dt = SessionSupport.logIn(1, "supervisor");
        dt.pref.set("userFullName", "Sample Supervisor");
        dt.pref.set("userDesignation", "Supervisor");
        // Pushes received before: two unseen notices (one seen), one unseen task and verification.
        Repository<Notice> notices = new Repository<>(dt.c, new Notice());
        notices.add(notice(0));
        notices.add(notice(0));
        notices.add(notice(1));
        PushTask task = new PushTask();
        task.TaskId = "T1";
        new Repository<>(dt.c, new PushTask()).add(task);
        new Repository<>(dt.c, new PushVerification()).add(new PushVerification());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted during startup, such as filling the badge, before any view is read.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = main.findViewById(R.id.viewpager);
        // Index 1 is the middle of the three tabs, which the assertions below label "Home".
        assertEquals(1, pager.getCurrentItem());
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Sync", tabs.getTabAt(0).getText().toString());
        assertEquals("Home", tabs.getTabAt(1).getText().toString());
        assertEquals("Dashboard", tabs.getTabAt(2).getText().toString());
        // Looks for the HomeFragment among the attached fragments; if none is attached the result
        // is null and the next assertion fails.
        Fragment home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeFragment).findFirst().orElse(null);
        assertTrue(home != null && home.isVisible());

        assertEquals("Sample Supervisor", ((TextView) main.findViewById(R.id.mNavTitle)).getText().toString());
        assertEquals("Supervisor", ((TextView) main.findViewById(R.id.mNavSubTitle)).getText().toString());
        // The footer joins the app_version label with the build's version name and, in
        // parentheses, its version code.
        assertEquals(main.getString(R.string.app_version) + " : 1.0(1)", ((TextView) main.findViewById(R.id.mNavFooter)).getText().toString());

        TextView badge = main.findViewById(R.id.badge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // 4 = two unseen notices + one task + one verification; the notice with SeenStatus 1 is
        // left out.
        assertEquals("4", badge.getText().toString());
        // The new unseen notice only shows up after the broadcast; the badge then reads 4 + 1 = 5.
        notices.add(notice(0));
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("pushNotification"));
        // LocalBroadcastManager delivers through the main looper, so the looper must be idled
        // before the badge is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5", badge.getText().toString());

        ((View) badge.getParent()).performClick();
        assertEquals(NoticeBoardActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
