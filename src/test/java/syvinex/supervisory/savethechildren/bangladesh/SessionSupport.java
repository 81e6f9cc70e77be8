package syvinex.supervisory.savethechildren.bangladesh;

import android.content.Context;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import base.library.droidTool.DroidTool;

import static org.robolectric.Shadows.shadowOf;

/**
 * The state the screens behind the login start from, and WorkManager as the host sets it up.
 */
public final class SessionSupport {

    private SessionSupport() {
    }

    /**
     * The prefs LoginActivity leaves after a successful login of the stand-in server's user.
     */
    public static DroidTool logIn(int userId, String userName) {
        DroidTool dt = new DroidTool(RuntimeEnvironment.getApplication());
        // Value types matter as well as key names: UserId is an int, Login and UserGeo are
        // booleans.
        dt.pref.set("UserId", userId);
        dt.pref.set("Username", userName);
        dt.pref.set("userGeoType", "1");
        dt.pref.set("Login", true);
        dt.pref.set("UserGeo", true);
        return dt;
    }

    /**
     * On a device the manifest's androidx.startup provider initialises WorkManager; here each test
     * gets a fresh one that runs its work at once on the calling thread.
     */
    public static void initWorkManager() {
        Context context = RuntimeEnvironment.getApplication();
        Configuration configuration = new Configuration.Builder()
                .setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        // setDelegate replaces the WorkManager singleton, so nothing carries over from an earlier
        // test.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
    }

    /**
     * AppTestSupport.idleUntil with the clock moving on 100 ms a round, so the app's delayed steps
     * (services that stop a moment after their work) run too.
     */
    public static void waitFor(BooleanSupplier condition) {
        AppTestSupport.idleUntil(() -> {
            // The clock moves on before each check, so a step delayed by one second has run after
            // ten rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }
}
