/*
 * Adds a SupervisoryFragment to MainActivity's content view after storing a full name and phone
 * number in prefs, then checks the profile fields and the buttons. The prefs have to be set before
 * the fragment is added, because the checks run straight after it. The checklist and sync buttons
 * move the activity's viewPager, and the endorsement button shows a toast.
 */
package syvinex.supervisory.savethechildren.bangladesh.fragments;

import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import base.library.droidTool.DroidTool;
import standin.backend.BackEndServer;
import syvinex.supervisory.savethechildren.bangladesh.AppTestSupport;
import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SupervisoryFragmentTest {

    private BackEndServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    // Job 31: on the main screen the page shows the user's profile; its buttons switch the
    // pager to the checklist and sync pages, the others say "coming soon".
    @Test
    public void showsProfileAndSwitchesPages() throws Exception {
        server = AppTestSupport.startBackEnd();
        SessionSupport.initWorkManager();
        // logIn returns the DroidTool whose prefs hold the profile values the page displays.
        DroidTool dt = SessionSupport.logIn(1, "supervisor");
        dt.pref.set("userFullName", "Sup Visor");
        dt.pref.set("userPhoneNumber", "01700000000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SupervisoryFragment page = new SupervisoryFragment();
        // commitNow adds the fragment synchronously, so its view exists by the next line. The idle
        // then runs any work the page posted.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Sup Visor", ((TextView) page.getView().findViewById(R.id.FullName)).getText().toString());
        assertEquals("01700000000", ((TextView) page.getView().findViewById(R.id.PhoneNumber)).getText().toString());
        page.getView().findViewById(R.id.checklist).performClick();
        // The checklist button moves the pager to page 2, and the sync button moves it to page 0.
        assertEquals(2, main.viewPager.getCurrentItem());
        page.getView().findViewById(R.id.sync).performClick();
        assertEquals(0, main.viewPager.getCurrentItem());
        page.getView().findViewById(R.id.endorsement).performClick();
        // Endorsement only shows the coming_soon toast.
        assertEquals(main.getString(R.string.coming_soon), ShadowToast.getTextOfLatestToast());
    }
}
