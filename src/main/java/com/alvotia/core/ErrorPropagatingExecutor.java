/*
 * A scheduled thread pool that rethrows the failure of each finished task from afterExecute. Tasks
 * passed through submit or schedule keep their exception inside the returned Future, so
 * afterExecute reads the Future to recover it. Rethrowing from afterExecute sends the failure out
 * of the worker thread, where the pool's ThreadFactory and the thread's uncaught-exception
 * handling decide what happens next.
 */
package com.alvotia.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ErrorPropagatingExecutor extends ScheduledThreadPoolExecutor {

    public ErrorPropagatingExecutor(int corePoolSize, ThreadFactory threadFactory, RejectedExecutionHandler rejectedHandler) {
        super(corePoolSize, threadFactory, rejectedHandler);
        // Affects only threads above corePoolSize, since core thread timeout is not enabled here.
        setKeepAliveTime(60, TimeUnit.SECONDS);
    }

    @Override
    public void afterExecute(Runnable runnable, Throwable throwable) {
        Throwable throwable2;
        super.afterExecute(runnable, throwable);
        // A plain Runnable that threw arrives here with throwable set; a Future arrives with null,
        // and its outcome must be read from the Future itself.
        if (throwable != null || !(runnable instanceof Future)) {
            throwable2 = throwable;
        } else {
            try {
                ((Future) runnable).get(0, TimeUnit.MILLISECONDS);
                throwable2 = throwable;
            } catch (ExecutionException e) {
                throwable2 = e.getCause();
            } catch (InterruptedException e2) {
                // Restores the interrupt flag that get cleared, so code later on this thread still
                // sees the interrupt.
                Thread.currentThread().interrupt();
                throwable2 = throwable;
            } catch (TimeoutException | CancellationException e3) {
                throwable2 = throwable;
            }
        }
        if (throwable2 != null) {
            if (throwable2 instanceof RuntimeException) {
                throw ((RuntimeException) throwable2);
            } else if (throwable2 instanceof Error) {
                throw ((Error) throwable2);
            } else {
                // Checked causes are wrapped because afterExecute cannot declare them.
                throw new RuntimeException(throwable2);
            }
        }
    }

}
