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

    /** The queue and error level of the layer's background work. */
    public static final LogLevel2 BACKGROUND = LogLevel2.DEFAULT;

    /** The queue that event handlers run on. */
    public static final LogLevel2 eventExecutor = LogLevel2.DEFAULT;

    /** The level of the layer's default work, which tells whether that work is enabled. */
    public static final LogLevel2 instance = LogLevel2.DEFAULT;

    /** The level that failures of background work are reported with. */
    public static final LogLevel2 ERROR = LogLevel2.ERROR;

    private ExecutorProvider() {
    }
}
