/*
 * Drives FCMService directly, with built RemoteMessage objects and with a new token. It then
 * checks the results through repositories, notification shadows and the back end. setUp starts the
 * server and logs user 1 in, keeping the returned DroidTool so the tests can set and read prefs;
 * tearDown stops the server. The token test reads the server's private tokens map by reflection to
 * see which token the server holds for this user and app.
 */
package syvinex.supervisory.savethechildren.bangladesh.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Map;

import base.library.droidTool.DroidTool;
import base.library.droidTool.database.Repository;
import standin.backend.BackEndServer;
import syvinex.supervisory.savethechildren.bangladesh.AppTestSupport;
import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.SessionSupport;
import syvinex.supervisory.savethechildren.bangladesh.activities.onboarding.MainActivity;
import syvinex.supervisory.savethechildren.bangladesh.models.push.Notice;
import syvinex.supervisory.savethechildren.bangladesh.models.push.PushTask;
import syvinex.supervisory.savethechildren.bangladesh.models.push.PushVerification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FCMServiceTest {

    private BackEndServer server;
    /**
     * DroidTool of the logged-in session; its pref store is what the tests set before a call and
     * read after it.
     */
    private DroidTool dt;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startBackEnd();
        dt = SessionSupport.logIn(1, "supervisor");
        SessionSupport.initWorkManager();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Builds a push whose data always holds ModelName, Title and Message, where Message is the
     * title plus " text". The fields are extra key and value pairs, read two at a time. For
     * example, push("Notice", "Meeting", "MessageDate", "2024-01-10") adds MessageDate=2024-01-10.
     * An odd number of fields makes fields[i + 1] throw ArrayIndexOutOfBoundsException.
     */
    private static RemoteMessage push(String model, String title, String... fields) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("ModelName", model).addData("Title", title).addData("Message", title + " text");
        for (int i = 0; i < fields.length; i += 2)
            message.addData(fields[i], fields[i + 1]);
        return message.build();
    }

    // Job 22: each kind of push is stored in its table, notified, and counted on the open main
    // screen's badge; the notification opens the main screen on the dashboard.
    @Test
    public void pushesAreStoredNotifiedAndOpenTheDashboard() {
        // The main screen is opened first so that it is already showing when the pushes arrive and
        // can update its badge.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // create() runs the service's onCreate; the messages below are handed straight to
        // onMessageReceived, without Firebase delivering them.
        FCMService service = Robolectric.buildService(FCMService.class).create().get();

        service.onMessageReceived(push("Notice", "Meeting", "MessageDate", "2024-01-10"));
        service.onMessageReceived(push("PushTask", "New Task has been Assigned", "TaskId", "step-1", "MessageTo", "1"));
        service.onMessageReceived(push("PushVerification", "Verify visits", "NotifiedBy", "2"));
        // Runs every task posted to the main looper, such as badge updates, before the checks read
        // the screen.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, new Repository<>(main, new Notice()).getDataCount("Title = 'Meeting'", null));
        assertEquals(1, new Repository<>(main, new PushTask()).getDataCount("TaskId = 'step-1'", null));
        assertEquals(1, new Repository<>(main, new PushVerification()).getDataCount("NotifiedBy = 2", null));
        // Three pushes of three different kinds give a badge count of 3.
        assertEquals("3", ((TextView) main.findViewById(R.id.badge)).getText().toString());

        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Index 0 must hold the verification push, titled "Verify visits", which was the last one
        // sent.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Verify visits", shadowOf(shown).getContentTitle().toString());
        // The intent saved in the notification's PendingIntent is replayed into a new MainActivity
        // to see which page it opens.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        MainActivity opened = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        // Page index 2 of the view pager is taken to be the dashboard.
        assertEquals(2, ((ViewPager) opened.findViewById(R.id.viewpager)).getCurrentItem());
    }

    // Job 23: a new token replaces the one registered before and is sent to the server
    // ("UserFCMToken") when the main screen opens.
    @Test
    public void newTokenIsSentToServer() throws Exception {
        // An old token already marked as sent sets up the case where a new token must replace it.
        dt.pref.set("FcmToken", "old-token");
        dt.pref.set("TokenInServer", true);

        Robolectric.buildService(FCMService.class).create().get().onNewToken("new-token");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Polls the server's map until it holds the new token for this user.
        SessionSupport.waitFor(() -> "new-token".equals(serverToken()));
        // TokenInServer must read true once the upload has finished.
        assertEquals(true, dt.pref.getBoolean("TokenInServer"));
    }

    /**
     * Reads BackEndServer's private tokens field by reflection. A reflection failure becomes an
     * AssertionError, so the test fails and shows the cause.
     */
    @SuppressWarnings("unchecked")
    private String serverToken() {
        try {
            Field tokens = BackEndServer.class.getDeclaredField("tokens");
            tokens.setAccessible(true);
            // The key is the user id and the AppId pref joined by a slash, for example "1/"
            // followed by the AppId.
            return ((Map<String, String>) tokens.get(server)).get("1/" + dt.pref.getString("AppId"));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
