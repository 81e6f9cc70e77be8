package syvinex.supervisory.savethechildren.bangladesh.activities.todo;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import base.library.droidTool.database.Repository;
import standin.backend.BackEndServer;
import syvinex.supervisory.savethechildren.bangladesh.AppTestSupport;
import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;
import syvinex.supervisory.savethechildren.bangladesh.models.push.PushTask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToDoRegisterListActivityTest {

    private BackEndServer server;
    /**
     * Reads and writes the same table the activity uses, so the test can seed rows and read back
     * the saved status.
     */
    private Repository<PushTask> repo;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackEnd();
        SessionSupport.logIn(1, "supervisor");
        repo = new Repository<>(RuntimeEnvironment.getApplication(), new PushTask());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // Job 17: opening the register marks the stored tasks seen; a download reloads the list; the
    // filter narrows it; a task opens in its popup and its new status is saved.
    @Test
    public void downloadFilterOpenAndSaveTaskStatus() {
        // The seeded task. The later download brings a second task, task-0001, from the back end.
        PushTask pushed = new PushTask();
        pushed.TaskId = "pushed-1";
        pushed.Message = "Visit the youth club";
        pushed.MessageDate = "2024-01-05";
        pushed.TaskDate = "2024-01-25";
        pushed.Status = 1;
        repo.add(pushed);

        ToDoRegisterListActivity activity = Robolectric.buildActivity(ToDoRegisterListActivity.class).setup().get();
        // Opening the register sets SeenStatus to 1 on every stored task, so no row is left
        // unseen.
        assertEquals(0, repo.getDataCount("SeenStatus != 1", null));
        RecyclerView list = activity.findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());

        shadowOf(activity).clickMenuItem(R.id.action_download);
        // The download runs in the background. This polls until the adapter holds the seeded task
        // plus the downloaded one.
        SessionSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // TaskCount shows the total_task string, a space and the number of tasks.
        assertEquals(activity.getString(R.string.total_task) + " 2", ((TextView) activity.findViewById(R.id.TaskCount)).getText().toString());

        activity.findViewById(R.id.filterButton).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.MessageSearch)).setText("attendance");
        // Searching "attendance" keeps only the downloaded task, "Check the attendance register",
        // and drops the seeded "Visit the youth club".
        filter.findViewById(R.id.searchButton).performClick();
        // Idling lets the filtered list reach the adapter before its count is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());

        // RecyclerView creates no view holders until it is measured and laid out. Without these
        // two calls, findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        assertEquals("Check the attendance register", ((TextView) popup.findViewById(R.id.Message)).getText().toString());
        Spinner status = popup.findViewById(R.id.TaskStatus);
        // The status spinner must be enabled for this task, so a new status can be chosen.
        assertTrue(status.isEnabled());
        // Selects spinner position 1. The test expects the saved TaskStatus to be 1.
        status.setSelection(1);
        popup.findViewById(R.id.save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the save and the list reload that the confirm posted.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // Reads the downloaded task back by its id to check the status that was written.
        PushTask[] saved = (PushTask[]) repo.get("TaskId = ?", new String[]{"task-0001"}, PushTask[].class);
        assertEquals(1, saved[0].TaskStatus);
        // After the save, the list holds both tasks again, so it is reloaded without the filter.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
