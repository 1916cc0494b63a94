package com.alvotia.core;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class DelayedTask implements Runnable {
    private TaskDispatcher dispatcher;
    private Runnable task;
    private long startTime;
    private long delayMillis;
    private boolean hasRun;
    private boolean scheduled;

    public synchronized boolean pause() {
        if (!scheduled) return false;

        scheduled = false;

        dispatcher.cancel();
        long elapsed = SystemClock.elapsedRealtime() - startTime;
        delayMillis = Math.max(0, delayMillis - elapsed);
        return true;
    }

    public synchronized boolean isScheduled() {
        return scheduled;
    }

    public synchronized boolean schedule(Runnable task, long delay, TimeUnit timeUnit) {
        if (scheduled || delay <= 0) return false;
        this.task = task;
        scheduled = true;
        hasRun = false;
        startTime = SystemClock.elapsedRealtime();
        delayMillis = (timeUnit != TimeUnit.MILLISECONDS) ? timeUnit.toMillis(delay) : delay;

        dispatcher = TaskDispatcher.getInstance()
                .withClock(ClockSource.getInstance())
                .withTask(this)
                .withDelay(delayMillis)
                .schedule();

        return true;
    }

    public synchronized boolean reschedule() {
        return schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    public synchronized boolean cancel() {
        if (!scheduled) return false;

        if (dispatcher != null) dispatcher.cancel();

        scheduled = false;
        delayMillis = 0;
        return true;
    }

    public synchronized boolean tryCancel() {
        boolean result = !hasRun;
        if (!hasRun) cancel();
        return result;
    }

    @Override
    public void run() {
        synchronized (this) {
            if (!scheduled) return;
            scheduled = false;
            hasRun = true;
        }
        if (task != null) {
            task.run();
        }
    }

    public synchronized boolean reset() {
        if (scheduled) return false;
        delayMillis = 0;
        hasRun = false;
        startTime = 0;
        return true;
    }

    public synchronized boolean hasRunTask() {
        return hasRun;
    }
}
