/*
 * Triggers the drawer's data backup on MainActivity, confirms its dialog and checks the result on
 * disk. The copy is found in the external files folder by its name prefix and ".db" suffix. It
 * must be the only match, be byte-for-byte equal to the live database file, and have its absolute
 * path at the end of the toast.
 */
package syvinex.supervisory.savethechildren.bangladesh.handlers;

import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import base.library.droidTool.database.Db;
import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DataBackupDrawerTest {

    // Job 27: the drawer's data backup, once confirmed, copies the database file into the app's
    // external files folder and tells where.
    @Test
    public void drawerBackupCopiesDatabaseFile() throws Exception {
        SessionSupport.logIn(1, "supervisor");
        SessionSupport.initWorkManager();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        ((NavigationView) main.findViewById(R.id.navigation_view)).getMenu().performIdentifierAction(R.id.data_backup, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the backup work that the confirm posted, before the folder is listed.
        shadowOf(Looper.getMainLooper()).idle();

        // The database name comes from Db itself, so the expected file names follow whatever name
        // it uses.
        String dbName = new Db(main).getDatabaseName();
        // Matches names of the form dbName, "_", any text, ".db". Exactly one such copy must
        // exist.
        File[] copies = main.getExternalFilesDir(null).listFiles((dir, name) -> name.startsWith(dbName + "_") && name.endsWith(".db"));
        assertEquals(1, copies.length);
        // Both files are read in full and compared byte for byte.
        assertArrayEquals(Files.readAllBytes(main.getDatabasePath(dbName).toPath()), Files.readAllBytes(copies[0].toPath()));
        // The toast must end with the copy's absolute path.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(copies[0].getAbsolutePath()));
    }
}
