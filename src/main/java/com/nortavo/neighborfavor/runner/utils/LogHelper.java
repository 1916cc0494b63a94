/*
 * Routes debug and error logging to a shared logger instance, substituting a default tag when none
 * is given. String.format is applied only when arguments are passed, so a message containing a
 * percent sign is logged as-is when no arguments follow.
 */
package com.nortavo.neighborfavor.runner.utils;

import app.logging2.Logger;

public class LogHelper {

    private static final String TAG = "FavorLog";

    public static void log(String tag, String message, Object... args) {
        String defaultTag = tag == null? TAG : tag;
        String log = args.length > 0 ? String.format(message, args) : message;
        Logger.INSTANCE.debug(defaultTag,log);
    }

    public static void logMessage(String message, Object...params) {
        log(null, message, params);
    }

    public static void logThrowable(String tag, Throwable throwable) {
        // The throwable's localized message becomes the log text; when it is null, logError logs
        // an empty string.
        logError(tag, throwable, throwable.getLocalizedMessage());
    }

    public static void logError(String tag, Throwable throwable, String message, Object...params) {
        String defaultTag = tag == null? TAG : tag;
        String log = message == null? "" : (params.length > 0 ? String.format(message, params) : message);
        Logger.INSTANCE.error(defaultTag, log, throwable);
    }

    public static void logException(Throwable throwable, String message, Object...params) {
        logError(TAG, throwable, message, params);
    }
}
