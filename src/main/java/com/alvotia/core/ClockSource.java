package com.alvotia.core;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The SDK's background thread, on which dispatched tasks run one after another.
 */
public final class ClockSource {

    private static final ClockSource INSTANCE = new ClockSource();

    private final ThreadPoolExecutor executor = new ExceptionAwareExecutor(1, 1,
            new LinkedBlockingQueue<Runnable>(),
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread thread = new Thread(r, "alvotia-worker");
                    thread.setDaemon(true);
                    return thread;
                }
            },
            new ThreadPoolExecutor.AbortPolicy());

    private ClockSource() {
    }

    public static ClockSource getInstance() {
        return INSTANCE;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
