/*
 * Checks logout from the main screen's drawer. A visit waiting for upload makes logout refuse;
 * otherwise it clears the data and goes back to the splash screen. setUp logs user 1 in without a
 * back end, keeps a visits repository and stores one Notice, so the wipe test can see a second
 * table emptied. logOutFromDrawer opens the main screen, taps the logout item and confirms the
 * dialog. The tests then read prefs, table counts, toasts and the next started activity.
 */
package syvinex.supervisory.savethechildren.bangladesh.utils;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import base.library.droidTool.DroidTool;
import base.library.droidTool.database.Repository;
import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.SplashActivity;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_ad.MCheckListAD;
import syvinex.supervisory.savethechildren.bangladesh.models.push.Notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogoutManagerTest {

    private DroidTool dt;
    /**
     * Visits repository with MCheckListADSteps excluded, shared by storeVisit and the count
     * checks.
     */
    private Repository<MCheckListAD> visits;

    @Before
    public void setUp() {
        dt = SessionSupport.logIn(1, "supervisor");
        SessionSupport.initWorkManager();
        visits = new Repository<>(dt.c, new MCheckListAD());
        visits.addExcludeFields("MCheckListADSteps");
        Notice notice = new Notice();
        notice.Title = "kept until logout";
        // The stored notice puts a row in a second table, so the wipe can be checked beyond
        // visits.
        new Repository<>(dt.c, notice).add(notice);
    }

    private MainActivity logOutFromDrawer() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.logout, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return main;
    }

    /**
     * Adds a visit with the given Status and builds its UUID from that status, so storeVisit(0)
     * stores "visit-0". Two calls with the same status would repeat a UUID.
     */
    private void storeVisit(int status) {
        MCheckListAD visit = new MCheckListAD();
        visit.UUID = "visit-" + status;
        visit.Status = status;
        visits.add(visit);
    }

    // Job 26: logging out is refused while a visit waits for upload; nothing is wiped.
    @Test
    public void refusedWhileVisitsAreNotUploaded() {
        storeVisit(1);
        // Status 0 marks the visit still waiting for upload; this one row is enough for logout to
        // refuse.
        storeVisit(0);
        MainActivity main = logOutFromDrawer();
        String refused = main.getString(R.string.sync_alert_before_logout);
        // The refusal is seen as the sync_alert_before_logout toast; waitFor polls until it is the
        // latest toast.
        SessionSupport.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dt.pref.getBoolean("Login"));
        // Both visits are still there, so nothing was wiped.
        assertEquals(2, visits.getAllDataCount());
    }

    // Job 26: with everything uploaded, logging out wipes the tables and prefs and returns to the
    // splash screen.
    @Test
    public void wipesTablesAndPrefsAndReturnsToSplash() {
        storeVisit(1);
        MainActivity main = logOutFromDrawer();
        // Login turning false marks the wipe as done, so the checks below run after it.
        SessionSupport.waitFor(() -> !dt.pref.getBoolean("Login"));
        // UserId reads back as 0 once the prefs are cleared.
        assertEquals(0, dt.pref.getInt("UserId"));
        assertEquals(0, visits.getAllDataCount());
        assertEquals(0, new Repository<>(dt.c, new Notice()).getAllDataCount());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        // The main screen must be finishing and the confirm dialog closed after the switch to
        // splash.
        assertTrue(main.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
