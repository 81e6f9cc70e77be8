/*
 * Tests where the splash screen leads. startSplash starts a back end, either with default data or
 * from a given file. It then points ApiMaster at that back end through a system property and
 * builds the activity. The first test walks the first-run path through the permission request and
 * language choice to login. The second routes a logged-in user by the "UserGeo" flag. The third
 * serves a higher version code and checks that the splash goes no further. The server field lasts
 * for one test, so later startSplash calls reuse it, and tearDown stops it only if one was
 * started.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.onboarding;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import base.library.droidTool.DroidTool;
import base.library.droidTool.api.ApiMaster;
import standin.backend.BackEndServer;
import syvinex.supervisory.savethechildren.bangladesh.AppTestSupport;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;
import syvinex.supervisory.savethechildren.bangladesh.activities.MainApp;
import syvinex.supervisory.savethechildren.bangladesh.activities.settings.SettingsGeoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private BackEndServer server;

    @After
    public void tearDown() {
        if (server != null)
            server.stop();
    }

    /**
     * A null dataFile selects the default back-end data. Only the first call in a test chooses the
     * data, because later calls reuse the running server.
     */
    private SplashActivity startSplash(Path dataFile) throws Exception {
        if (server == null)
            server = dataFile == null ? AppTestSupport.startBackEnd() : BackEndServer.start(0, dataFile);
        // The property is set before the activity is built so that its API requests reach this
        // server.
        System.setProperty(ApiMaster.BASE_URL_PROPERTY, server.url());
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * A one-slot array lets the lambda keep the intent it polled. This matters because
     * getNextStartedActivity removes the intent it returns, so a second call would not see it
     * again.
     */
    private static String nextScreen(SplashActivity splash) {
        Intent[] next = new Intent[1];
        SessionSupport.waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    // Job 2 + 3: no newer version -> the user grants the permissions -> not logged in -> the
    // language chosen is stored -> LoginActivity.
    @Test
    public void firstRunAsksPermissionsAndLanguageThenOpensLogin() throws Exception {
        SplashActivity splash = startSplash(null);
        // The permission request comes only after the version check, so the test polls for it
        // instead of reading it at once.
        SessionSupport.waitFor(() -> shadowOf(splash).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertTrue(request.requestedPermissions.length > 0);
        shadowOf(splash).getNextStartedActivity(); // the system's permission screen
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
        // permission is reported as granted.
        int[] granted = new int[request.requestedPermissions.length];
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        SessionSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Once the permissions are granted the language dialog appears, and no screen has been
        // started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        AlertDialog language = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicking list item 0 picks the language stored as "bn", after which the splash goes on
        // to LoginActivity.
        language.getListView().performItemClick(null, 0, 0);
        assertEquals("bn", MainApp.getDt().pref.getString("Language"));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    // Job 2: the route of a logged-in user depends on the "UserGeo" download.
    @Test
    public void loggedInUserGoesToGeoSettingsOrMain() throws Exception {
        // The permissions are granted up front here, while the first-run test answers the request
        // itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        DroidTool dt = MainApp.getDt();
        dt.pref.set("Login", true);
        // Both startSplash calls share one server. Only the "UserGeo" flag changes between them:
        // without it the user goes to SettingsGeoActivity, and with it to MainActivity.
        assertEquals(SettingsGeoActivity.class.getName(), nextScreen(startSplash(null)));
        dt.pref.set("UserGeo", true);
        assertEquals(MainActivity.class.getName(), nextScreen(startSplash(null)));
    }

    // Job 2: a newer version on the server keeps the user on the splash with the update prompt.
    @Test
    public void newerVersionStopsAtUpdatePrompt() throws Exception {
        Path data = Files.createTempFile("backend", ".json");
        data.toFile().deleteOnExit();
        // The test copies the default data with the VersionCode raised from 1 to 2. The replace
        // only matches the exact text with one space after the colon; otherwise the copy keeps
        // version 1. The stubs path is relative to the working directory.
        Files.write(data, new String(Files.readAllBytes(Paths.get("stubs", "backend-data.json")), "UTF-8")
                .replace("\"VersionCode\": 1", "\"VersionCode\": 2").getBytes("UTF-8"));
        SplashActivity splash = startSplash(data);
        SessionSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Two seconds of looper time let any delayed step run before the test checks that neither
        // a permission request nor a next screen followed the update prompt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
