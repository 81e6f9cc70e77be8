package base.library.droidTool.dtlib;

import base.library.droidTool.DroidTool;

/**
 * The app's job dispatcher; tag is the job name the job was scheduled with.
 */
public interface DroidJobScheduleHandler {
    /**
     * Called when a scheduled job fires, with its job name.
     */
    void onJobSchedulerFire(DroidTool droidTool, String tag);
}
