package com.alvotia.core;

import java.util.concurrent.CountDownLatch;

/**
 * A value-computing task run on a clock source: its value goes to the success callback, its error to the
 * failure callback, and {@link #get()} waits for either.
 */
public class FutureTask<T> {

    private final ClockSource clock;
    private final ResultTask<T> task;
    private final CountDownLatch done = new CountDownLatch(1);
    private VoidCallback<T> successCallback;
    private FailureCallback failureCallback;
    private long delayMillis;
    private volatile boolean canceled;
    private volatile T result;
    private volatile Throwable error;
    private TaskDispatcher scheduled;

    public FutureTask(ClockSource clock, ResultTask<T> task) {
        this.clock = clock;
        this.task = task;
    }

    public FutureTask<T> onSuccess(VoidCallback<T> callback) {
        this.successCallback = callback;
        return this;
    }

    public FutureTask<T> onFailure(FailureCallback callback) {
        this.failureCallback = callback;
        return this;
    }

    public FutureTask<T> delay(long delayMillis) {
        this.delayMillis = delayMillis;
        return this;
    }

    /** Runs the task on the clock source, after the delay if one was set. */
    public FutureTask<T> execute() {
        scheduled = TaskDispatcher.getInstance()
                .withClock(clock)
                .withTask(new Runnable() {
                    @Override
                    public void run() {
                        runTask();
                    }
                })
                .withDelay(delayMillis)
                .schedule();
        return this;
    }

    public void cancel() {
        canceled = true;
        if (scheduled != null) {
            scheduled.cancel();
        }
        done.countDown();
    }

    public boolean isCanceled() {
        return canceled;
    }

    /** Waits for the task and returns its value, or throws its failure. */
    public T get() throws Failure {
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new WrappedFailure(e);
        }
        if (error != null) {
            throw error instanceof Failure ? (Failure) error : new WrappedFailure(error);
        }
        return result;
    }

    private void runTask() {
        if (canceled) {
            return;
        }
        try {
            result = task.compute();
            done.countDown();
            if (successCallback != null && !canceled) {
                successCallback.consume(result);
            }
        } catch (Throwable t) {
            error = t;
            done.countDown();
            if (failureCallback != null && !canceled) {
                failureCallback.onError(t);
            }
        }
    }
}
