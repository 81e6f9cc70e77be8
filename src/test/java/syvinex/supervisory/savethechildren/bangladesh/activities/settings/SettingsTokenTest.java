package syvinex.supervisory.savethechildren.bangladesh.activities.settings;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTokenTest {

    // Job 23 (Settings token row): FirebaseApp comes up from the app's configuration; without Google
    // Play services the token request fails and the row reports it instead of crashing.
    @Test
    public void tokenRowWithoutPlayServicesReportsRefreshError() {
        SessionSupport.logIn(1, "supervisor");
        // On a device FirebaseInitProvider does this from the manifest.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        settings.findViewById(R.id.token).performClick();

        SessionSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Token Refresh Error!"));
    }
}
