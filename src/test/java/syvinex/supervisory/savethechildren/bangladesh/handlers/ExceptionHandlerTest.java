/*
 * Runs the app's crash capture end to end under Robolectric. A thread dies with an uncaught
 * exception, and the test then reads the stored crash row through Repository. It also looks for
 * the report line logged under the FirebaseCrashlytics tag. Last, it opens the main screen so the
 * background job can send the row. setUp starts the back end, logs user 1 in as supervisor and
 * only then sets up WorkManager; tearDown stops the server after each test.
 */
package syvinex.supervisory.savethechildren.bangladesh.handlers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import base.library.droidTool.database.Repository;
import base.library.droidTool.model.crash.CrashInfo;
import standin.backend.BackEndServer;
import syvinex.supervisory.savethechildren.bangladesh.AppTestSupport;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExceptionHandlerTest {

    /**
     * Started fresh in setUp and stopped in tearDown, so no server outlives its test.
     */
    private BackEndServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackEnd();
        SessionSupport.logIn(1, "supervisor");
        SessionSupport.initWorkManager();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // Crash capture: an uncaught exception is kept as a CrashInfo row and reported with the user
    // name; the background upload job sends the row to the server.
    @Test
    public void uncaughtExceptionIsStoredReportedAndUploaded() throws Exception {
        // The thread gets a fixed name so the stored row can be matched by ThreadName below.
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        }, "worker-1");
        crashing.start();
        // join returns only after the thread has died, and Java runs the uncaught exception
        // handler on the dying thread, so the crash has been handled before the table is read.
        crashing.join();

        Repository<CrashInfo> crashes = new Repository<>(RuntimeEnvironment.getApplication(), new CrashInfo());
        CrashInfo[] stored = crashes.getAll("", CrashInfo[].class);
        // Exactly one row is expected, so the crash must be stored once and not twice.
        assertEquals(1, stored.length);
        assertEquals("worker-1", stored[0].ThreadName);
        assertTrue(stored[0].StackTrace.contains("java.lang.IllegalStateException: boom"));
        boolean reported = false;
        // The |= keeps the flag true once any item matches, so the report line may sit anywhere
        // among the tag's logs.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseCrashlytics"))
            reported |= item.msg.equals("exception recorded for user supervisor");
        assertTrue(reported);

        // Opening the main screen is expected to start the upload; waitFor then polls until no
        // crash row is left unsynced.
        Robolectric.buildActivity(MainActivity.class).setup();
        SessionSupport.waitFor(() -> crashes.getNotSyncDataCount() == 0);
        // Status 1 together with a positive ServerRecordId is taken as the sign that the server
        // accepted the row and gave it an id.
        assertEquals(1, crashes.getDataCount("Status = 1 AND ServerRecordId > 0", null));
    }
}
