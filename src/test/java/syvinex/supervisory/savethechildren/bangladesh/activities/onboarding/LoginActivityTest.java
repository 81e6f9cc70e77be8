/*
 * Drives the login screen under Robolectric against a back end started fresh for each test and
 * stopped in tearDown. It checks that a correct sign-in stores the user row and session
 * preferences and then opens geo settings, while an empty field or a wrong password stores
 * nothing. setUp seeds a device id and a simulated GPS fix before the activity is built, so both
 * are already present when its lifecycle starts. The logIn helper fills the two fields and clicks
 * the button. Tests then poll with SessionSupport.waitFor because the outcome is not there right
 * after the click.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.onboarding;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import base.library.droidTool.DroidTool;
import base.library.droidTool.database.Repository;
import standin.backend.BackEndServer;
import syvinex.supervisory.savethechildren.bangladesh.AppTestSupport;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;
import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.activities.MainApp;
import syvinex.supervisory.savethechildren.bangladesh.activities.settings.SettingsGeoActivity;
import syvinex.supervisory.savethechildren.bangladesh.models.login.UserInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private BackEndServer server;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackEnd();
        // The device's own id and a position fix, as on a phone after the splash's permissions.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c01d2e4b678");
        // The fix is pushed through the shadow LocationManager so that the activity can obtain a
        // position without a real provider.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.8);
        fix.setLongitude(90.4);
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).simulateLocation(fix);
        // setup() runs the activity through create, start and resume, so its views exist for
        // findViewById in the tests.
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * An empty string leaves a field blank, which is how the refusal test triggers client-side
     * validation.
     */
    private void logIn(String username, String password) {
        ((EditText) login.findViewById(R.id.Username)).setText(username);
        ((EditText) login.findViewById(R.id.Password)).setText(password);
        login.findViewById(R.id.mLoginBtn).performClick();
    }

    // Job 4: the right password stores the user and its prefs, marks the session logged in and
    // opens the geo settings.
    @Test
    public void rightPasswordStoresUserAndOpensGeoSettings() {
        logIn("supervisor", "pass123");
        // A one-element array lets the lambda store the intent, since a lambda can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        SessionSupport.waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(SettingsGeoActivity.class.getName(), next[0].getComponent().getClassName());

        // Rows are read straight from the local table, and exactly one stored user is expected
        // after a single login.
        UserInfo[] rows = new Repository<>(login, new UserInfo()).getAll("", UserInfo[].class);
        assertEquals(1, rows.length);
        assertEquals("Sample Supervisor", rows[0].FullName);
        DroidTool dt = MainApp.getDt();
        assertEquals(1, dt.pref.getInt("UserId"));
        assertEquals("supervisor", dt.pref.getString("Username"));
        assertEquals("Sample Supervisor", dt.pref.getString("userFullName"));
        assertEquals(rows[0].Designation, dt.pref.getString("userDesignation"));
        // Checking for a non-empty designation stops the equality above from passing on two empty
        // values.
        assertTrue(dt.pref.getString("userDesignation").length() > 0);
        assertEquals("1", dt.pref.getString("userGeoType"));
        assertEquals("01700000001", dt.pref.getString("userPhoneNumber"));
        // The stored DeviceId must equal the ANDROID_ID written in setUp.
        assertEquals("5f3a9c01d2e4b678", dt.pref.getString("DeviceId"));
        assertTrue(dt.pref.getBoolean("Login"));
    }

    // Job 4: an empty field is refused before any request; a wrong password ends in the
    // login-failed alert with nothing stored.
    @Test
    public void emptyFieldAndWrongPasswordAreRefused() {
        logIn("supervisor", "");
        assertTrue(ShadowToast.getTextOfLatestToast().contains(login.getString(R.string.validation_error)));
        // No started service shows that the blank password never got as far as a request.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());

        // The same activity is reused, so this second attempt follows the refused one.
        logIn("supervisor", "wrong");
        // The test waits until the latest dialog's message view contains the login-failed text.
        SessionSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()
                .contains(login.getString(R.string.login_failed)));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(0, new Repository<>(login, new UserInfo()).getAllDataCount());
        assertTrue(!MainApp.getDt().pref.getBoolean("Login"));
    }
}
