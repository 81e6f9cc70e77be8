package base.library.droidTool.dtlib;

import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import base.library.droidTool.DroidTool;

import java.util.concurrent.TimeUnit;

/**
 * Repeating jobs through WorkManager. The worker reads the job name from the input key "JobName"
 * and hands it back to onSchedulerRun.
 */
public class Scheduler {
    DroidTool dt;

    public Scheduler(DroidTool dt) {
        this.dt = dt;
    }

    /**
     * One job per name: scheduling a name that is already scheduled keeps the existing job.
     */
    public void periodicJobHourly(Class<? extends ListenableWorker> worker, int hours, String jobName) {
        // WorkManager raises any interval below 15 minutes to 15 minutes, so hours of 0 repeats
        // every 15 minutes.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(worker, hours, TimeUnit.HOURS)
                .setInputData(new Data.Builder().putString("JobName", jobName).build())
                .addTag(jobName)
                .build();
        // With KEEP, a new interval or worker class is ignored while a job of that name exists.
        // The tag is also the name, so the job can be found or cancelled by tag.
        WorkManager.getInstance(dt.c).enqueueUniquePeriodicWork(jobName, ExistingPeriodicWorkPolicy.KEEP, request);
    }

    public void onSchedulerRun(String jobName, DroidJobScheduleHandler handler) {
        // Runs on the calling thread.
        handler.onJobSchedulerFire(dt, jobName);
    }
}
