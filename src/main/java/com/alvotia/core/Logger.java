package com.alvotia.core;

/**
 * Receives the layer's internal errors; also builds log tags for the layer's classes.
 */
public interface Logger {

    static String tagFor(Class<?> type) {
        return Logger3.tagFor(type);
    }

    /** Reports an error of one module; sendEvent also sends it on as an event. */
    void reportError(String tag, Throwable error, Module module, boolean sendEvent);

    void reportError(String tag, Throwable error, Module module);

    default void start() {
    }

    default void stop() {
    }
}
