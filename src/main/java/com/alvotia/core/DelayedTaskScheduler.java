package com.alvotia.core;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class DelayedTaskScheduler {
    private static final long MIN_DELAY_MS = 10000;
    private TaskDispatcher scheduledTask;
    private TaskCallback callback;
    private BackgroundWorker handlerScheduler;
    private long minInterval;
    private Runnable runnable;
    private long deadline;
    private boolean scheduled;

    public DelayedTaskScheduler(TaskCallback callback) {
        this(null, callback);
    }

    private synchronized void rescheduleIfNeeded() {
        long remainingDelay = this.remainingDelay();
        if (this.deadline != 0) {
            if (remainingDelay > 0) {
                this.postTask(remainingDelay, TimeUnit.MILLISECONDS);
            } else {
                this.deadline = 0;
                this.dispatchCallback();
                this.scheduled = false;
            }
        } else {
            this.scheduled = false;
        }
    }

    public static void onTimerFired(DelayedTaskScheduler scheduler) {
        scheduler.rescheduleIfNeeded();
    }

    private void dispatchCallback() {
        if (this.handlerScheduler != null) {
            this.handlerScheduler.post(this.callback);
        } else {
            this.scheduledTask = TaskDispatcher.getInstance().withClock(ClockSource.getInstance()).withTask(this.callback).schedule();
        }
    }

    public synchronized void cancelTask() {
        this.deadline = 0;
        if (this.callback != null) {
            this.callback.cancel();
        }
        if (this.scheduledTask != null) {
            this.scheduledTask.cancel();
        }
    }

    public DelayedTaskScheduler(BackgroundWorker handlerScheduler, TaskCallback callback) {
        this.handlerScheduler = handlerScheduler;
        this.callback = callback;
        this.runnable = new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                DelayedTaskScheduler.onTimerFired(DelayedTaskScheduler.this);
            }
        };
    }

    public synchronized void scheduleIn(long delayMs) {
        this.deadline = SystemClock.elapsedRealtime() + delayMs;
        this.minInterval = Math.max(delayMs / 10, 10000L);
        if (!this.scheduled) {
            this.scheduled = true;
            this.rescheduleIfNeeded();
        }
    }

    private void postTask(long delayMs, TimeUnit unit) {
        if (this.handlerScheduler != null) {
            this.handlerScheduler.postDelayed(this.runnable, delayMs, unit);
        } else {
            this.scheduledTask = TaskDispatcher.getInstance().withClock(ClockSource.getInstance()).withTask(this.runnable).withDelay(unit.toMillis(delayMs)).schedule();
        }
    }

    private long remainingDelay() {
        return Math.min(this.deadline - SystemClock.elapsedRealtime(), this.minInterval);
    }
}
