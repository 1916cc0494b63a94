/*
 * Looks up and cancels scheduled platform jobs by id. cancelJob checks the pending list through
 * hasPendingJob first and logs and cancels only when the id is found.
 */
package com.nortavo.neighborfavor.runner.utils;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;

import java.util.List;

public class JobUtils {

    public static void cancelJob(Context context, int jobId) {
        JobScheduler mJobScheduler = context.getSystemService(JobScheduler.class);
        if (hasPendingJob(context, jobId)) {
            LogHelper.logMessage("Clearing existing Job service..");
            mJobScheduler.cancel(jobId);
        }
    }

    public static boolean hasPendingJob(Context context, int jobId) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        List<JobInfo> allPendingJobs = jobScheduler.getAllPendingJobs();
        // A linear scan over this app's pending jobs that returns on the first id match, and false
        // when the list is empty.
        for (JobInfo jobInfo : allPendingJobs) {
            if (jobInfo.getId() == jobId) {
                return true;
            }
        }
        return false;
    }
}
