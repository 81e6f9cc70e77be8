/*
 * Every uncaught exception takes one path through uncaughtException: saveCrashInfo writes the
 * crash record first, then the app's handler runs if one was given, and last the handler captured
 * by the constructor gets the exception. The finally block means that last step still happens when
 * saving or the app's handler throws.
 */
package base.library.droidTool.dtlib;

import android.os.Build;
import android.util.Log;

import base.library.droidTool.DroidTool;
import base.library.droidTool.database.Repository;
import base.library.droidTool.model.crash.CrashInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Default handler for uncaught exceptions: stores a CrashInfo row for upload (Status 0 until
 * synced), calls the app's handler, then hands the exception to the handler that was installed
 * before, so the process still ends the usual way.
 */
public class ExceptionHandleManager implements Thread.UncaughtExceptionHandler {
    DroidTool dt;
    DroidExceptionHandler droidExceptionHandler;
    /**
     * Read from Thread.getDefaultUncaughtExceptionHandler when the constructor runs; when it is
     * null the exception is passed on to no one.
     */
    private final Thread.UncaughtExceptionHandler previousHandler;

    public ExceptionHandleManager(DroidTool dt, DroidExceptionHandler droidExceptionHandler) {
        this.dt = dt;
        this.droidExceptionHandler = droidExceptionHandler;
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            saveCrashInfo(t, e);
            if (droidExceptionHandler != null)
                droidExceptionHandler.uncaughtException(dt, t, e);
        } finally {
            if (previousHandler != null)
                previousHandler.uncaughtException(t, e);
        }
    }

    private void saveCrashInfo(Thread t, Throwable e) {
        CrashInfo crashInfo = new CrashInfo();
        crashInfo.UUID = UUID.randomUUID().toString();
        crashInfo.UserId = dt.pref.getInt("UserId");
        crashInfo.DeviceId = dt.pref.getString("DeviceId");
        // A version name of 1.2 with code 5 is stored as "1.2(5)".
        crashInfo.AppVersion = dt.tools.getAppVersionName() + "(" + dt.tools.getAppVersionCode() + ")";
        crashInfo.DeviceModel = Build.MANUFACTURER + " " + Build.MODEL;
        crashInfo.OsVersion = Build.VERSION.RELEASE;
        // Locale.US keeps the digits and format the same on every device locale.
        crashInfo.CrashDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
        crashInfo.ThreadName = t.getName();
        crashInfo.ErrorMessage = e.toString();
        crashInfo.StackTrace = Log.getStackTraceString(e);
        crashInfo.Status = 0;
        new Repository<>(dt.c, crashInfo).add(crashInfo);
    }
}
