package syvinex.supervisory.savethechildren.bangladesh.activities.settings;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import base.library.droidTool.DroidTool;
import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsLanguageTest {

    // Job 24 (language row, job 3 from Settings): the chosen language is stored and shown, and
    // the app restarts on the main screen.
    @Test
    public void languageRowStoresChoiceAndRestartsMain() {
        DroidTool dt = SessionSupport.logIn(1, "supervisor");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("English", ((TextView) settings.findViewById(R.id.app_language)).getText().toString());

        settings.findViewById(R.id.language).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(choice.getListView()).performItemClick(0);

        assertEquals("bn", dt.pref.getString("Language"));
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Bengali", ((TextView) again.findViewById(R.id.app_language)).getText().toString());
    }
}
