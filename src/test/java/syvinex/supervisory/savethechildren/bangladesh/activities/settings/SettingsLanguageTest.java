/*
 * Checks the language row of SettingsActivity. Picking an entry in its list dialog stores the
 * language code in prefs, finishes the settings screen and starts MainActivity. The test then
 * builds MainActivity from that started intent and reads its texts. pickLanguage and drawerLogOut
 * serve both directions of the switch, Bengali and then English. A freshly built SettingsActivity
 * confirms that the stored choice is shown and that its layout is inflated in that language.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.settings;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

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

    /**
     * Each call builds a new SettingsActivity, so it starts from whatever language the previous
     * pick stored. choice is the list position: here 0 stores "bn" and 1 stores "en".
     */
    private static MainActivity pickLanguage(int choice) {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.language).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(choice);
        // MainActivity is built from this same intent, so it keeps any extras the settings screen
        // put on it.
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // A pick must finish the settings screen as well as start MainActivity.
        assertTrue(settings.isFinishing());
        return Robolectric.buildActivity(MainActivity.class, restart).setup().get();
    }

    private static String drawerLogOut(MainActivity main) {
        // Reads the title of the logout item in the navigation drawer's menu.
        return ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().findItem(R.id.logout).getTitle().toString();
    }

    // Job 24 (language row, job 3 from Settings): the chosen language is stored and shown, and
    // the app restarts on the main screen in it: Bengali texts from values-bn, then English again.
    @Test
    public void languageRowStoresChoiceAndRestartsMainInIt() {
        // logIn returns the DroidTool whose prefs are checked below for the stored language code.
        DroidTool dt = SessionSupport.logIn(1, "supervisor");
        // WorkManager is set up before MainActivity is built inside pickLanguage.
        SessionSupport.initWorkManager();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Before any pick, the row shows English.
        assertEquals("English", ((TextView) settings.findViewById(R.id.app_language)).getText().toString());

        MainActivity main = pickLanguage(0);
        assertEquals("bn", dt.pref.getString("Language"));
        // After the restart, three places are checked: the title view, the first tab of the
        // TabLayout and the drawer's logout item.
        assertEquals("হোম", ((TextView) main.findViewById(R.id.title)).getText().toString());
        assertEquals("সিঙ্ক", ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(0).getText().toString());
        // A drawer item that the menu once wrote as a literal.
        assertEquals("লগআউট", drawerLogOut(main));
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Bengali", ((TextView) again.findViewById(R.id.app_language)).getText().toString());
        // A text of the screen's layout, inflated in the stored language.
        assertEquals("ভাষা নির্বাচন করুন", ((TextView) ((ViewGroup) again.findViewById(R.id.language)).getChildAt(0)).getText().toString());

        // Position 1 switches back, and the same three texts must now read in English.
        main = pickLanguage(1);
        assertEquals("en", dt.pref.getString("Language"));
        assertEquals("Home", ((TextView) main.findViewById(R.id.title)).getText().toString());
        assertEquals("Sync", ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(0).getText().toString());
        assertEquals("Log out", drawerLogOut(main));
    }
}
