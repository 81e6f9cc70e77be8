/*
 * Checks what the application sets up at start under Robolectric. The running application must be
 * a MainApp, and MainApp.getDt() must hold a DroidTool whose field c is that same application
 * object. assertSame makes any other context instance fail. The default uncaught exception handler
 * must also have been replaced by an ExceptionHandleManager.
 */
package syvinex.supervisory.savethechildren.bangladesh;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import base.library.droidTool.dtlib.ExceptionHandleManager;
import syvinex.supervisory.savethechildren.bangladesh.activities.MainApp;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    // Job 1: the application sets its static DroidTool and installs the crash handler chain.
    @Test
    public void applicationSetsDroidToolAndCrashHandler() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApp);
        assertSame(RuntimeEnvironment.getApplication(), MainApp.getDt().c);
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof ExceptionHandleManager);
    }
}
