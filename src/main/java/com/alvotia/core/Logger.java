package com.alvotia.core;

/**
 * Receives the layer's internal errors; also builds log tags for the layer's classes.
 */
public interface Logger {

    static String tagFor(Class<?> type) {
        return Logger3.tagFor(type);
    }
}
