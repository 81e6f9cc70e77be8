package syvinex.supervisory.savethechildren.bangladesh.handlers;

import base.library.droidTool.DroidTool;
import base.library.droidTool.dtlib.DroidJobScheduleHandler;
import base.library.droidTool.model.crash.CrashInfo;

import syvinex.supervisory.savethechildren.bangladesh.R;
import syvinex.supervisory.savethechildren.bangladesh.models.checklist.checklist_ad.MCheckListAD;

/**
 * Dispatches scheduled jobs by tag. The tags must match the ones used when the jobs were
 * registered; an unknown tag does nothing.
 */
public class JobScheduleHandler implements DroidJobScheduleHandler {
    @Override
    public void onJobSchedulerFire(DroidTool droidTool, String tag) {
        // Jobs to schedule goes here
        switch (tag) {
            case "BackgroundSyncData":
                // Only MCheckListAD is passed to the background sync, so no other checklist table
                // is synced by this job; the stored crash reports go up with it.
                droidTool.backgroundSync.sync(droidTool.gStr(R.string.app_name), new Class[]{
                        MCheckListAD.class, CrashInfo.class
                });
                break;
            case "Internet":
                // Trigger internet usages history identifier
                droidTool.tools.saveInternetUsagesHistory();
                break;
            case "PushTaskNotification":
                // This only writes a log line and does not show any notification.
                droidTool.tools.printLog("push", "pushNotification");
                break;

        }
    }
}
