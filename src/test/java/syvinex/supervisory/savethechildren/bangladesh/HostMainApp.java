package syvinex.supervisory.savethechildren.bangladesh;

import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;

import org.robolectric.Robolectric;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

import syvinex.supervisory.savethechildren.bangladesh.activities.MainApp;

/**
 * MainApp as a device runs it (robolectric.properties names it): the system installs the
 * manifest's content providers when the process starts, Robolectric does not. Chuck's provider is
 * where ApiMaster's requests are recorded for the HTTP inspector.
 */
public class HostMainApp extends MainApp implements TestLifecycleApplication {

    @Override
    public void beforeTest(Method method) {
        // Runs before each test, so every test's application has the provider under the package
        // name plus ".chuck.provider".
        Robolectric.setupContentProvider(ChuckContentProvider.class, getPackageName() + ".chuck.provider");
    }

    /**
     * Nothing to prepare or clean up per test.
     */
    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
    }
}
