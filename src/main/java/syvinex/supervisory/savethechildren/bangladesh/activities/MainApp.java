/*
 * Application subclass that, on process start, stores itself and one DroidTool built from it in
 * static fields for app-wide access, and installs a default handler for uncaught exceptions. Both
 * static getters return null until onCreate has run.
 */
package syvinex.supervisory.savethechildren.bangladesh.activities;

import android.app.Application;

import base.library.droidTool.DroidTool;
import base.library.droidTool.dtlib.ExceptionHandleManager;

import syvinex.supervisory.savethechildren.bangladesh.handlers.ExceptionHandler;

public class MainApp extends Application {

    private static MainApp mContext;
    private static DroidTool dt;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        dt = new DroidTool(this);
        // Every thread without its own handler now sends uncaught exceptions to
        // ExceptionHandleManager, which is built from the shared DroidTool and the app's
        // ExceptionHandler.
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandleManager(dt, new ExceptionHandler()));

    }

    public static MainApp getContext() {
        return mContext;
    }

    public static DroidTool getDt() {
        return dt;
    }
}
