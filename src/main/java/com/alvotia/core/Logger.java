package com.alvotia.core;

/**
 * Builds log tags for the layer's classes.
 */
public final class Logger {

    private Logger() {
    }

    public static String tagFor(Class<?> type) {
        return Logger3.tagFor(type);
    }
}
