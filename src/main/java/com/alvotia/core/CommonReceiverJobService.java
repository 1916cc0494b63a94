/*
 * Runs a scheduled job by passing its parameters, converted by JobParameterMapper, to the shared
 * ReceiverHandler, but only while AdminMessageCommand.isEnabled() returns true; the work is done
 * inside onStartJob.
 */
package com.alvotia.core;

import android.app.job.JobParameters;
import android.app.job.JobService;

import androidx.annotation.Keep;

@Keep
public class CommonReceiverJobService extends JobService {

    private static final String TAG = ClassTags.tagFor(CommonReceiverJobService.class);
    private ReceiverHandler receiverHandler;

    @Override
    public boolean onStartJob(JobParameters params) {
        // When disabled, returning false tells the system no work is pending, so the job ends at
        // once.
        if (!AdminMessageCommand.isEnabled()) {
            return false;
        }

        // The handler is fetched once per service instance and reused for later jobs on that
        // instance.
        if (receiverHandler == null) {
            receiverHandler = ReceiverHandler.getInstance();
        }
        receiverHandler.handle(this, JobParameterMapper.map(params), null);
        return false; // no need to work any asynchronous job here
    }

    /**
     * Returning false means a stopped job is not rescheduled.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

}
