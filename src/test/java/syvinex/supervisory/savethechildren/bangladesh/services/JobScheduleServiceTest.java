/*
 * Checks the periodic WorkManager jobs that opening MainActivity enqueues: the push task job, the
 * background sync job and the data usage job. Each test starts the back end, logs user 1 in and
 * sets up WorkManager. It then looks up the jobs by unique name through works, and reads their
 * effects back from the log and the local tables. The server is stopped after each test.
 */
package syvinex.supervisory.savethechildren.bangladesh.services;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import base.library.droidTool.database.Repository;
import base.library.droidTool.model.InternetDataUsages;
import standin.backend.BackEndServer;
import syvinex.supervisory.savethechildren.bangladesh.AppTestSupport;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_ad.MCheckListAD;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JobScheduleServiceTest {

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

    /**
     * Returns the WorkInfo list for one unique work name. get() blocks on the future, so the list
     * is complete when it is read, and a size of 1 means one job is registered under that name.
     */
    private List<WorkInfo> works(String name) throws Exception {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(name).get();
    }

    // Job 29: MainActivity schedules the hourly "PushTaskNotification" job once, however often it
    // opens, and the worker hands it to JobScheduleHandler.
    @Test
    public void mainScreenSchedulesHourlyPushTaskJobOnce() throws Exception {
        // The log is cleared first, so a matching line can only come from the activities opened
        // below.
        ShadowLog.clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        // A second open checks that scheduling again does not add a second job under the same
        // unique name.
        Robolectric.buildActivity(MainActivity.class).setup();

        assertEquals(1, works("PushTaskNotification").size());
        boolean ran = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("push"))
            ran |= item.msg.equals("pushNotification");
        assertTrue(ran);
    }

    // Job 15 (and the data usage rows of job 20): the hourly "BackgroundSyncData" job uploads the
    // unsynced visits through BackgroundSyncService; the "Internet" job stores a usage reading.
    @Test
    public void backgroundJobsUploadUnsyncedVisitsAndRecordDataUsage() throws Exception {
        Repository<MCheckListAD> repo = new Repository<>(RuntimeEnvironment.getApplication(), new MCheckListAD());
        // MCheckListADSteps is named as an excluded field before anything is added, so it is left
        // out when the visit is written.
        repo.addExcludeFields("MCheckListADSteps");
        MCheckListAD visit = new MCheckListAD();
        visit.UUID = "bg-sync-1";
        visit.UserId = 1;
        visit.VisitDate = "2024-01-15";
        repo.add(visit);
        // A newly added row counts as not synced, which is the case the background job must
        // upload.
        assertEquals(1, repo.getNotSyncDataCount());

        Robolectric.buildActivity(MainActivity.class).setup();
        // Polls until the upload has cleared every unsynced visit.
        SessionSupport.waitFor(() -> repo.getNotSyncDataCount() == 0);
        // A synced visit has Status 1 and a server id above zero.
        assertEquals(1, repo.getDataCount("Status = 1 AND ServerRecordId > 0", null));

        assertEquals(1, works("BackgroundSyncData").size());
        InternetDataUsages[] usages = new Repository<>(RuntimeEnvironment.getApplication(), new InternetDataUsages())
                .getAll("", InternetDataUsages[].class);
        // The Internet job must have stored exactly one usage reading by this point.
        assertEquals(1, usages.length);
    }
}
