package base.library.droidTool.dtlib;

import base.library.droidTool.DroidTool;

/**
 * The app's own crash hook, called by ExceptionHandleManager for every uncaught exception.
 */
public interface DroidExceptionHandler {
    /**
     * t is the thread that failed and e its uncaught exception.
     */
    void uncaughtException(DroidTool droidTool, Thread t, Throwable e);
}
