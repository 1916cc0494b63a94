package com.alvotia.core;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Thread pool that rethrows the failure of a finished task, including the cause of an
 * {@link ExecutionException} from a submitted {@link Future}, on the worker thread.
 */
public class ExceptionAwareExecutor extends ThreadPoolExecutor {
    public ExceptionAwareExecutor(int corePoolSize, int maximumPoolSize,
                                  BlockingQueue<Runnable> blockingQueue,
                                  ThreadFactory threadFactory,
                                  RejectedExecutionHandler responseHandler) {
        super(corePoolSize, maximumPoolSize, 60, TimeUnit.SECONDS, blockingQueue, threadFactory,
                responseHandler);
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);

        if (t == null && r instanceof Future<?>) {
            try {
                ((Future<?>) r).get();
            } catch (ExecutionException e) {
                t = e.getCause();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (CancellationException e) {
                // The task was cancelled; there is nothing to rethrow.
            }
        }

        if (t != null) {
            // Rethrow the failure on the worker thread.
            if (t instanceof RuntimeException) {
                throw (RuntimeException) t;
            } else if (t instanceof Error) {
                throw (Error) t;
            } else {
                throw new RuntimeException(t);
            }
        }
    }
}
