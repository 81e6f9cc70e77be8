/*
 * WorkManager worker that reads the "JobName" string from its input data, logs it and passes it
 * with a new JobScheduleHandler to DroidTool's scheduler. It returns success once onSchedulerRun
 * returns, so WorkManager is never asked to retry the job.
 */
package syvinex.supervisory.savethechildren.bangladesh.services;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import base.library.droidTool.DroidTool;

import syvinex.supervisory.savethechildren.bangladesh.handlers.JobScheduleHandler;

public class JobScheduleService extends Worker {

    public JobScheduleService(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {

        DroidTool dt = new DroidTool(getApplicationContext());

        Log.i("duti", "Executed Job SYVINEX (R) " + getInputData().getString("JobName"));

        // If no "JobName" was put in the input data, WorkManager's getString returns null and that
        // null is passed on to the scheduler.
        dt.scheduler.onSchedulerRun(getInputData().getString("JobName"), new JobScheduleHandler());

        return ListenableWorker.Result.success();
    }
}
