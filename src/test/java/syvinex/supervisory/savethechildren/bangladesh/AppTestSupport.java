package syvinex.supervisory.savethechildren.bangladesh;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.function.BooleanSupplier;

import base.library.droidTool.api.ApiMaster;
import standin.backend.BackEndServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the host does for the tests: the back end on loopback, the services the app starts, and
 * the main looper while the app's background calls answer.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Starts the stand-in back end on a free loopback port and points the app at it.
     */
    public static BackEndServer startBackEnd() throws Exception {
        // Port 0 lets the system pick a free port; url() carries the port actually chosen.
        BackEndServer server = BackEndServer.start(0);
        // Must be set before the app makes its first call, since ApiMaster takes its base URL from
        // this property.
        System.setProperty(ApiMaster.BASE_URL_PROPERTY, server.url());
        return server;
    }

    /**
     * Runs the main looper until the condition holds (or fails after ten seconds), starting each
     * service the app asked for on the way, as the system would.
     */
    public static void idleUntil(BooleanSupplier condition) {
        // Ten-second wall-clock deadline, checked before every round.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("condition not reached in time");
            // Services start first, so what they post runs in the same round's idle.
            runStartedServices();
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A short wall-clock pause gives background threads time to answer between rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One last idle runs whatever the step that met the condition posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Creates and starts every service the app has asked to start since the last call.
     */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent intent;
        // Drains the queue, so a service started by a service started here runs in the same call.
        while ((intent = app.getNextStartedService()) != null) {
            ComponentName component = intent.getComponent();
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(component.getClassName());
                // startCommand with no flags and start id 1.
                Robolectric.buildService(type, intent).create().startCommand(0, 1);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }
}
