/*
 * Wraps a broadcast receiver's PendingResult so that it is finished either at once through
 * finish() or later by a task that scheduleFinish() hands to the DelayedTask executor.
 */
package com.alvotia.core;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.concurrent.TimeUnit;

public class DelayedResultFinisher {
    private static final String TAG = ClassTags.tagFor(DelayedResultFinisher.class);

    /**
     * Seven seconds converted to milliseconds gives 7 × 1000 = 7000, which is passed to schedule
     * together with TimeUnit.MILLISECONDS.
     */
    public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(7);

    private final PendingResultHolder result;
    private final Context appContext;
    private final String name;
    /**
     * Public and not final, so callers can swap the executor before scheduleFinish uses it.
     */
    public DelayedTask executor;

    public DelayedResultFinisher(Context context, String name, BroadcastReceiver.PendingResult result) {
        // A null PendingResult leaves result null, which makes both scheduleFinish and finish do
        // nothing.
        this.result = result != null ? new PendingResultHolder(result) : null;
        // Context must not be null, or this line throws a NullPointerException.
        this.appContext = context.getApplicationContext();
        this.name = name;
        this.executor = new DelayedTask();
    }

    public void scheduleFinish() {
        if (this.result == null) return;

        this.executor.schedule(new Runnable() {
            @Override
            public void run() {
                result.finish();
            }
        }, TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
    }

    /**
     * Finishes at once, then tells the executor to cancel the delayed finish queued by
     * scheduleFinish.
     */
    public void finish() {
        if (result != null) {
            result.finish();
            // Cancels any previously scheduled `PendingResult.finish()`, if any.
            executor.cancel();
        }
    }
}
