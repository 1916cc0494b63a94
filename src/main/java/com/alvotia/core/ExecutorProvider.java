package com.alvotia.core;

/**
 * Handlers shared by the SDK's background work.
 */
public final class ExecutorProvider {

    /**
     * Logs a failure of SDK work instead of letting it reach the app.
     */
    public static final Thread.UncaughtExceptionHandler exceptionHandler =
            new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable throwable) {
                    Logger2.error("Alvotia SDK error on " + thread.getName(), throwable);
                }
            };

    private ExecutorProvider() {
    }
}
