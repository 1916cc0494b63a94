package com.alvotia.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Runs a task on a clock source's thread; a failure of the task goes to the given handler.
 */
public class TaskDispatcher {

    /** Waits out the delays of scheduled tasks, then hands them to their clock source. */
    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "alvotia-timer");
                    thread.setDaemon(true);
                    return thread;
                }
            });

    private ClockSource clock;
    private long delayMillis;
    private volatile boolean canceled;
    private ScheduledFuture<?> pending;
    private Runnable task;
    private Thread.UncaughtExceptionHandler handler;

    private TaskDispatcher() {
    }

    public static TaskDispatcher getInstance() {
        return new TaskDispatcher();
    }

    public TaskDispatcher withClock(ClockSource clock) {
        this.clock = clock;
        return this;
    }

    public TaskDispatcher withTask(Runnable task) {
        this.task = task;
        return this;
    }

    public TaskDispatcher withHandler(Thread.UncaughtExceptionHandler handler) {
        this.handler = handler;
        return this;
    }

    /** A task that computes a value, run on this dispatcher's clock source. */
    public <T> FutureTask<T> submit(ResultTask<T> task) {
        return new FutureTask<>(clock, task);
    }

    public TaskDispatcher withDelay(long delayMillis) {
        this.delayMillis = delayMillis;
        return this;
    }

    /** Runs the task on the clock source after the delay; {@link #cancel()} stops it until it runs. */
    public synchronized TaskDispatcher schedule() {
        canceled = false;
        pending = TIMER.schedule(new Runnable() {
            @Override
            public void run() {
                if (!canceled) {
                    execute();
                }
            }
        }, Math.max(0L, delayMillis), TimeUnit.MILLISECONDS);
        return this;
    }

    public synchronized void cancel() {
        canceled = true;
        if (pending != null) {
            pending.cancel(false);
        }
    }

    public void execute() {
        final Runnable work = this.task;
        final Thread.UncaughtExceptionHandler onError = this.handler;
        clock.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    work.run();
                } catch (Throwable t) {
                    if (onError == null) {
                        throw t;
                    }
                    onError.uncaughtException(Thread.currentThread(), t);
                }
            }
        });
    }
}
