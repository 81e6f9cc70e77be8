/*
 * Drives SettingsGeoActivity against a local back end, with the login prefs set directly rather
 * than through SessionSupport. Helpers find a Button by its text through a depth-first walk of the
 * view tree, press a button on the latest AlertDialog and idle the main looper, and open an info
 * row's list dialog to count its rows. The test checks that centres are refused before any
 * locations exist, then downloads locations and centres and compares the counts shown with the
 * rows listed. Confirming the locations alert starts no activity, while confirming the alert after
 * a repeated centre download starts MainActivity.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities.settings;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import base.library.droidTool.DroidTool;
import standin.backend.BackEndServer;
import syvinex.supervisory.savethechildren.bangladesh.AppTestSupport;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;
import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.activities.MainApp;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsGeoActivityTest {

    private BackEndServer server;
    private SettingsGeoActivity screen;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns "" when the dialog has no standard message view. That way the contains() check in
     * the wait loop keeps polling instead of throwing.
     */
    private static String message(Dialog dialog) {
        TextView text = dialog.findViewById(android.R.id.message);
        return text == null ? "" : text.getText().toString();
    }

    private static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling the main looper runs the work the click posted, such as new dialogs and view
        // updates, before the caller checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first Button whose text equals the given text exactly,
     * or null if none matches. A caller that chains performClick onto the result therefore throws
     * a NullPointerException when the label is missing.
     */
    private static View withText(View view, String text) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(text))
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * Presses a download button, confirms, and waits for the success alert with its result text.
     */
    private void download(String button, int result) {
        withText(screen.getWindow().getDecorView(), button).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        // Polls until the latest dialog's message contains the given string resource, for example
        // fetch_saved_text after the locations download.
        SessionSupport.waitFor(() -> message(ShadowDialog.getLatestDialog()).contains(screen.getString(result)));
    }

    /**
     * Opens an info row's list dialog, returns its row count and closes it.
     */
    private int listed(int countId) {
        ((View) screen.findViewById(countId).getParent()).performClick();
        // Runs the click's posted work so the list dialog is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The list dialog keeps its rows in mRecylerView2. Only the adapter count is read, so no
        // layout pass is needed.
        int rows = ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.mRecylerView2)).getAdapter().getItemCount();
        // Closes the list dialog with its negative button, so it does not stay over the screen
        // during the next step.
        press(AlertDialog.BUTTON_NEGATIVE);
        return rows;
    }

    private String count(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    // Jobs 5, 6, 7: centres are refused before the locations; locations then centres are
    // downloaded and counted, each info row lists its rows, and the second success opens
    // MainActivity.
    @Test
    public void downloadsLocationsThenCentresAndGoesOn() throws Exception {
        server = AppTestSupport.startBackEnd();
        DroidTool dt = MainApp.getDt();
        // Login, UserId and userGeoType are written straight into prefs in place of a login.
        dt.pref.set("Login", true);
        dt.pref.set("UserId", 1);
        dt.pref.set("userGeoType", "1");
        screen = Robolectric.buildActivity(SettingsGeoActivity.class).setup().get();

        withText(screen.getWindow().getDecorView(), "Download centres").performClick();
        // Before any locations are stored, Download centres only shows the download_geo_first
        // message and starts no service.
        assertEquals(screen.getString(R.string.download_geo_first), message(ShadowDialog.getLatestDialog()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());

        download("Download locations", R.string.fetch_saved_text);
        // A successful location download sets the UserGeo pref. The shown counts 2, 3, 4 and 5 are
        // the district, upazila, union and village rows the back end serves.
        assertTrue(dt.pref.getBoolean("UserGeo"));
        assertEquals("2", count(R.id.ItemDistrictCount));
        assertEquals("3", count(R.id.ItemUpazilaCount));
        assertEquals("4", count(R.id.ItemUnionsCount));
        assertEquals("5", count(R.id.ItemVillageCount));
        press(AlertDialog.BUTTON_POSITIVE);
        // Confirming the locations success alert must not move on to another screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // For each level, the info row's list must hold exactly as many rows as its count shows.
        assertEquals(2, listed(R.id.ItemDistrictCount));
        assertEquals(3, listed(R.id.ItemUpazilaCount));
        assertEquals(4, listed(R.id.ItemUnionsCount));
        assertEquals(5, listed(R.id.ItemVillageCount));

        download("Download centres", R.string.fetch_sucess_text);
        assertEquals("3", count(R.id.ItemCenterCount));
        assertEquals(3, listed(R.id.ItemCenterCount));
        // A second centre download still shows 3, so repeating the download does not add duplicate
        // centres.
        download("Download centres", R.string.fetch_sucess_text);
        assertEquals("3", count(R.id.ItemCenterCount));
        press(AlertDialog.BUTTON_POSITIVE);
        // Confirming the success alert after the centre download opens MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
