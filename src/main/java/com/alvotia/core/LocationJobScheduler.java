package com.alvotia.core;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public class LocationJobScheduler implements Listener {

    private static final String TAG = ClassTags.tagFor(LocationJobScheduler.class);
    private static final int JOB_ID = 22;

    public static final long INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(1);

    private final PreferenceStore2 jobScheduler;

    public LocationJobScheduler(Context context, PreferenceStore2 jobScheduler) {
        AppContext.init(context);
        this.jobScheduler = jobScheduler;
    }

    @Override
    public void onComplete() {
        final JobRequest.Builder builder = new JobRequest.Builder()
                .setMode(IntentActions.LOCATION_SCHEDULE.getName())
                .setName(IntentActions.LOCATION_JOB.getAction())
                .setTag(DatabaseNameResolver.resolve(IntentActions.LOCATION_JOB.getAction()))
                .setDelayMs(INTERVAL_MILLIS)
                .setIntervalMs(INTERVAL_MILLIS)
                .setTimeoutMs(INTERVAL_MILLIS)
                .setWorkerClass(LocationReceiver.class);

        if (Validations.isJobServiceSupported()) {
            builder.setReceiverClass(LocationReceiverJobService.class);
        }

        final JobRequest fixedRangeRequest = builder.build();
        jobScheduler.schedule(fixedRangeRequest);
    }

    @Override
    public void onStart() {
        jobScheduler.cancelByName(IntentActions.LOCATION_SCHEDULE.getName());
    }

    @Override
    public void onFailure() {
        jobScheduler.cancelById(JOB_ID);
        jobScheduler.cancelByName(IntentActions.LOCATION_RETRY.getName());
        jobScheduler.cancelByName(IntentActions.LOCATION_RETRY.getTag());
    }
}
