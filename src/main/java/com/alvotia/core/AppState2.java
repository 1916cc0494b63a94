package com.alvotia.core;

/**
 * Foreground/background state of the app.
 */
public interface AppState2 {

    String getState();

    String getScreenState();

    void start(Thread.UncaughtExceptionHandler exceptionHandler);
}
