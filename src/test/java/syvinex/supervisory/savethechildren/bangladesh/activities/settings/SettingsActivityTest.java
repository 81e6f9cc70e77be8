/*
 * Robolectric tests for SettingsActivity against a local BackEndServer that setUp starts and
 * tearDown stops for each test. setUp logs in, builds the activity and polls until the background
 * count read has finished, so every test begins with zero user downloads and no progress dialog.
 * The download helper taps a row, confirms its AlertDialog and polls that row's count text until
 * it shows the expected number. One test downloads users, designations and components in turn; the
 * other checks the toast from the app-update row.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.settings;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import standin.backend.BackEndServer;
import syvinex.supervisory.savethechildren.bangladesh.AppTestSupport;
import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Assigned in setUp and stopped in tearDown, so each test talks to a back end of its own.
     */
    private BackEndServer server;
    private SettingsActivity settings;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackEnd();
        SessionSupport.logIn(1, "supervisor");
        settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The counts are read in the background behind a progress dialog.
        String none = " (0 " + settings.getString(R.string.settings_Downloaded);
        // Waits for both conditions: the user count reads zero and the latest dialog is no longer
        // showing. Without this, a test could tap rows while the progress dialog is still up.
        SessionSupport.waitFor(() -> none.equals(shown(R.id.user_downloaded)) && !ShadowDialog.getLatestDialog().isShowing());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String shown(int id) {
        return ((TextView) settings.findViewById(id)).getText().toString();
    }

    /**
     * Taps a download row, confirms, and waits until its count shows the expected number.
     */
    private void download(int row, int countView, int expected) {
        settings.findViewById(row).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The expected text is a space, "(", the count, a space and the settings_Downloaded
        // string. For three users that is " (3 " followed by the string. Because equals is used,
        // the whole view text must match.
        String text = " (" + expected + " " + settings.getString(R.string.settings_Downloaded);
        SessionSupport.waitFor(() -> text.equals(shown(countView)));
    }

    // Job 24: users, designations and components are downloaded and their counts shown.
    @Test
    public void downloadsUsersDesignationsAndComponents() {
        // The counts 3, 3 and 2 are what the started back end serves. Each download waits for its
        // own count before the next row is tapped.
        download(R.id.user, R.id.user_downloaded, 3);
        download(R.id.designation, R.id.designation_downloaded, 3);
        download(R.id.component, R.id.component_downloaded, 2);
        // Re-reads the user count after the later downloads to show that they left it at 3.
        assertEquals(" (3 " + settings.getString(R.string.settings_Downloaded), shown(R.id.user_downloaded));
    }

    // Job 24: the app-update row asks the server and tells that the app is up to date.
    @Test
    public void appUpdateRowReportsUpToDate() {
        // This row needs no confirmation. The test waits for any toast to appear, then checks its
        // exact text.
        settings.findViewById(R.id.getAppUpdate).performClick();
        SessionSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The app is up to date. (1 / 1)", ShadowToast.getTextOfLatestToast());
        // Waits for the dialog to close, so the test does not end while the update check is still
        // on screen.
        SessionSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
