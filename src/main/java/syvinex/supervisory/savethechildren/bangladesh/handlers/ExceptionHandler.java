/*
 * Records each throwable passed to uncaughtException in Firebase Crashlytics. It first sets the
 * Crashlytics user id from the stored Username preference so the report carries it.
 */
package syvinex.supervisory.savethechildren.bangladesh.handlers;

import base.library.droidTool.DroidTool;
import base.library.droidTool.dtlib.DroidExceptionHandler;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ExceptionHandler implements DroidExceptionHandler {
    @Override
    public void uncaughtException(DroidTool droidTool, Thread t, Throwable e) {
        FirebaseCrashlytics.getInstance().setUserId(droidTool.pref.getString("Username"));
        FirebaseCrashlytics.getInstance().recordException(e);
    }
}
