/*
 * Turns activity and session scheduling requests into ScheduledTask objects aimed at
 * CommonReceiverJobService and hands them to the PreferenceStore2 passed in. Scheduling happens
 * only when isSupported returns true; otherwise both scheduling methods return false without
 * touching the store. State changes and cancellations are forwarded to the store unconditionally.
 */
package com.alvotia.core;

import android.content.Context;

public class JobSchedulerAdapter implements ActivityListener {

    private final PreferenceStore2 jobScheduler;

    private static final String TAG = ClassTags.tagFor(JobSchedulerAdapter.class);

    /**
     * Initialises the shared AppContext with the given context before keeping the store.
     */
    public JobSchedulerAdapter(Context context, PreferenceStore2 jobScheduler) {
        AppContext.init(context);
        this.jobScheduler = jobScheduler;
    }

    @Override
    public boolean scheduleActivity(ActivityEvent activityEvent) {
        boolean result = false;

        if (isSupported()) {
            // Periodic path: the interval and priority come from the event, flags are 1, and exact
            // timing is requested.
            ScheduledTask task = new ScheduledTask.TaskBuilder()
                    .setMode(activityEvent.getMode())
                    .setName(activityEvent.getName())
                    .setTag(activityEvent.getTag())
                    .setIntervalMs(activityEvent.getIntervalMs())
                    .setFlags(1)
                    .setMode("job")
                    .setReceiverClass(CommonReceiverJobService.class)
                    .setExact(true)
                    .setPriority(activityEvent.getPriority())
                    .build();
            result = jobScheduler.schedule(task);
        }

        return result;
    }

    @Override
    public void onStateChanged(int newState) {
        jobScheduler.onStateChanged(newState);
    }

    @Override
    public boolean scheduleSession(SessionInfo sessionInfo) {
        boolean result = false;

        if (isSupported()) {
            // Session path: the start and end times become the delay and the deadline, flags are
            // 2, and a network is required.
            ScheduledTask task = new ScheduledTask.TaskBuilder()
                    .setMode(sessionInfo.getType())
                    .setName(sessionInfo.getId())
                    .setTag(sessionInfo.getLabel())
                    .setFlags(2)
                    .setRequiresNetwork(true)
                    .setDelayMs(sessionInfo.getStartTime())
                    .setDeadline(sessionInfo.getEndTime())
                    .setMode("job")
                    .setReceiverClass(CommonReceiverJobService.class)
                    .setExact(true)
                    .setMode(sessionInfo.getName())
                    .build();
            result = jobScheduler.schedule(task);
        }

        return result;
    }

    @Override
    public boolean onActivityInt(int id) {
        // Not guarded by isSupported, unlike the scheduling methods.
        return jobScheduler.cancel(id);
    }

    public boolean isSupported() {
        return Validations.isLollipopOrLater();
    }
}
