/*
 * Opens the CP1 checklist form with the back end running and user 1 logged in. It presses the
 * form's search control to open the task popup, then presses search inside the popup. It waits for
 * the popup's list to get an adapter holding the tasks from the server. The server is started
 * before each test and stopped after it.
 */
package syvinex.supervisory.savethechildren.bangladesh.utils;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.backend.BackEndServer;
import syvinex.supervisory.savethechildren.bangladesh.AppTestSupport;
import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;
import syvinex.supervisory.savethechildren.bangladesh.activities.checklist.cp.cp_1.MCheckListCP1Activity;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PushTaskManagerTest {

    private BackEndServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackEnd();
        SessionSupport.logIn(1, "supervisor");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // Job 17 (from the CP1 form): the task search popup asks the server for the user's tasks of
    // the chosen status and lists them in the popup.
    @Test
    public void cp1FormSearchesTasksOnServer() {
        MCheckListCP1Activity form = Robolectric.buildActivity(MCheckListCP1Activity.class).setup().get();

        form.findViewById(R.id.mSearch).performClick();
        // The task popup is taken to be the latest dialog shown.
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.search).performClick();

        RecyclerView found = popup.findViewById(R.id.mGuardianRecyclerView);
        // The adapter may not be set right after the click, so waitFor polls until the reply has
        // filled it.
        SessionSupport.waitFor(() -> found.getAdapter() != null);
        // One item means the server returned one task for this user and the chosen status.
        assertEquals(1, found.getAdapter().getItemCount());
    }
}
