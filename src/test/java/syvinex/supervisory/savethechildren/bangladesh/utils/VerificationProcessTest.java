/*
 * Exercises the dashboard's update button, which applies verification orders. Each test gets a
 * fresh back end, a logged-in session for user 1 and an initialised WorkManager. Tests seed
 * server-side records through ApiMaster sync calls and local rows through Repository. They then
 * launch MainActivity with the extra "key" set to "2", click update and poll for the finishing
 * toast. Finally they check the local tables and confirm that fetching DataVerification for user 2
 * from the server returns nothing. The second test points the ApiMaster base URL property at a
 * stopped server for the first click, then back at the live one for the second click.
 */
package syvinex.supervisory.savethechildren.bangladesh.utils;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import base.library.droidTool.api.ApiMaster;
import base.library.droidTool.database.Repository;
import standin.backend.BackEndServer;
import syvinex.supervisory.savethechildren.bangladesh.AppTestSupport;
import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_ad.MCheckListAD;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_ad.MCheckListADSteps;
import syvinex.supervisory.savethechildren.bangladesh.models.push.PushVerification;
import syvinex.supervisory.savethechildren.bangladesh.models.verification.DataVerification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class VerificationProcessTest {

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
     * Every repository is tied to the application context, so it works with or without an
     * activity.
     */
    private static <T> Repository<T> repo(T model) {
        return new Repository<>(RuntimeEnvironment.getApplication(), model);
    }

    /**
     * Each visit built here belongs to user 1 with Status 1. The UUID is the value the orders name
     * in their UUID field.
     */
    private static MCheckListAD visit(String uuid, String visitor) {
        MCheckListAD visit = new MCheckListAD();
        visit.UUID = uuid;
        visit.VisitorName = visitor;
        visit.UserId = 1;
        visit.Status = 1;
        return visit;
    }

    // Job 18: the dashboard's update button fetches the orders of the pending verification push,
    // applies the update order (server copy replaces the local row) and the delete order (row and
    // its steps removed), then reports both orders done.
    @Test
    public void updateButtonAppliesVerificationOrders() {
        // the server holds the verified copy of one visit and a delete order for another
        assertTrue(ApiMaster.call("sync/", "MCheckListAD", visit("verify-0001", "Verified Name"), 2, 0, 0).isSuccess());
        // This map is the order for verify-0002. ChildTables names MCheckListADSteps, matching the
        // test's expectation that the visit's steps are removed with it. OperationStatus 0 is sent
        // here, and the local copies are expected with status 1 afterwards.
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("OperationId", 2);
        order.put("OperationType", 2);
        order.put("TableName", "MCheckListAD");
        order.put("PrimaryKey", "RecordId");
        order.put("UUID", "verify-0002");
        order.put("ChildTables", "MCheckListADSteps");
        order.put("OperationStatus", 0);
        order.put("UserId", 2);
        assertTrue(ApiMaster.call("sync/", "DataVerification", order, 2, 0, 0).isSuccess());

        Repository<MCheckListAD> visits = repo(new MCheckListAD());
        // The steps field is excluded so that adding a visit writes only its own columns. The step
        // row is stored separately below.
        visits.addExcludeFields("MCheckListADSteps");
        visits.add(visit("verify-0001", "Old Name"));
        visits.add(visit("verify-0002", "To Delete"));
        MCheckListADSteps step = new MCheckListADSteps();
        // The step is linked through the RecordId the database gave verify-0002, read back after
        // the insert.
        step.RecordId = ((MCheckListAD[]) visits.get("UUID = ?", new String[]{"verify-0002"}, MCheckListAD[].class))[0].RecordId;
        step.UUID = "step-of-0002";
        repo(step).add(step);
        // A pending push is stored, and after the update no push with Status 0 may remain.
        PushVerification push = new PushVerification();
        push.Message = "Please verify your AD visits";
        push.NotifiedBy = 2;
        repo(push).add(push);

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("key", "2")).setup().get();
        main.findViewById(R.id.update).performClick();
        SessionSupport.waitFor(() -> main.getString(R.string.update_finish).equals(ShadowToast.getTextOfLatestToast()));

        // Only verify-0001 should be left, now carrying the server's visitor name instead of "Old
        // Name".
        MCheckListAD[] left = (MCheckListAD[]) visits.get("UserId = ?", new String[]{"1"}, MCheckListAD[].class);
        assertEquals(1, left.length);
        assertEquals("Verified Name", left[0].VisitorName);
        // Zero step rows confirm that the child of the removed visit went with it.
        assertEquals(0, repo(new MCheckListADSteps()).getDataCount(null, null));
        // Two rows with status 1 mean both fetched orders were recorded locally and marked done.
        assertEquals(2, repo(new DataVerification()).getDataCount("OperationStatus = 1", null));
        assertEquals(0, repo(new PushVerification()).getDataCount("Status = 0", null));
        // An empty fetch for user 2 shows that the server no longer holds an order for that user.
        assertEquals(0, ApiMaster.call("fetch/", "DataVerification", Collections.singletonMap("UserId", 2), 2, 0, 0)
                .getApiPacket().getPacketList().size());
    }

    // Job 18: orders applied while their report could not reach the server are reported on the
    // next update.
    @Test
    public void failedReportIsSentOnTheNextUpdate() throws Exception {
        // This order is already stored locally before any update runs, so the update has to report
        // it without fetching it.
        DataVerification order = new DataVerification();
        order.OperationId = 1;
        order.OperationType = 2;
        order.TableName = "MCheckListAD";
        order.PrimaryKey = "RecordId";
        order.UUID = "verify-0001";
        repo(order).add(order);
        // Port 0 lets the server take a free port. Stopping it at once leaves a URL that nothing
        // answers.
        BackEndServer down = BackEndServer.start(0);
        System.setProperty(ApiMaster.BASE_URL_PROPERTY, down.url());
        down.stop();

        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("key", "2")).setup().get();
        main.findViewById(R.id.update).performClick();
        // The first click must end in the server_error toast while the base URL points at the
        // stopped server.
        SessionSupport.waitFor(() -> main.getString(R.string.server_error).equals(ShadowToast.getTextOfLatestToast()));
        // The base URL is restored so that the second click reaches the live back end.
        System.setProperty(ApiMaster.BASE_URL_PROPERTY, server.url());
        main.findViewById(R.id.update).performClick();
        SessionSupport.waitFor(() -> main.getString(R.string.update_finish).equals(ShadowToast.getTextOfLatestToast()));

        // After the second update, the server holds no order for user 2.
        assertEquals(0, ApiMaster.call("fetch/", "DataVerification", Collections.singletonMap("UserId", 2), 2, 0, 0)
                .getApiPacket().getPacketList().size());
    }
}
