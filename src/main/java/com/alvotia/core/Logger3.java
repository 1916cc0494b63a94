package com.alvotia.core;

import android.util.Log;

/**
 * Tagged internal log output.
 */
public final class Logger3 {

    private static final int MAX_TAG_LENGTH = 23;

    private Logger3() {
    }

    public static String tagFor(Class<?> type) {
        String name = type.getSimpleName();
        return name.length() > MAX_TAG_LENGTH ? name.substring(0, MAX_TAG_LENGTH) : name;
    }

    public static String tagFor(String name) {
        return name.length() > MAX_TAG_LENGTH ? name.substring(0, MAX_TAG_LENGTH) : name;
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void errorWithCause(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }
}
