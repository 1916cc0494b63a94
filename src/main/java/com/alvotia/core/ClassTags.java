/*
 * Static logging helpers around android.util.Log that build tags of the form prefix, colon, name.
 * The *AndRecord variants also pass the message text to the FileLogger for the given context.
 * logCritical picks between the two paths depending on whether AppContext holds a context.
 */
package com.alvotia.core;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Locale;

final public class ClassTags {

    private ClassTags() {
    }

    public static final String PREFIX = "Veltrana";

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * Example: a class whose simple name is Foo yields the tag Veltrana:Foo.
     */
    public static String tagFor(Class<?> type) {
        return PREFIX.concat(":" + type.getSimpleName());
    }

    public static String tagFor(String type) {
        return PREFIX.concat(":" + type);
    }

    public static void errorWithCause(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }

    public static void warnWithCause(String tag, String message, Exception cause) {
        Log.w(tag, message, cause);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logCritical(String tag, Throwable t) {
        // The field is checked directly, and getContext is then used for the recorded path.
        // Without a context the throwable goes only to logcat, with a short fixed message.
        if (AppContext.context != null) {
            // Locale.US keeps formatting independent of the device locale. The stack trace is
            // flattened into the text because the file record receives only the message.
            String message = String.format(Locale.US, "Veltrana critical error: %s" +
                            "\nStacktrace: %s",
                    t.getMessage(),
                    Arrays.toString(t.getStackTrace()));
            errorAndRecord(AppContext.getContext(), tag, message, t);
        } else {
            errorWithCause(tag, "Veltrana critical error", t);
        }
    }

    public static void debugAndRecord(Context context, String tag, String message) {
        Log.d(tag, message);
        FileLogger.getInstance(context).log(message);
    }

    public static void infoAndRecord(Context context, String tag, String message) {
        Log.i(tag, message);
        FileLogger.getInstance(context).log(message);
    }

    public static void warnAndRecord(Context context, String tag, String message) {
        Log.w(tag, message);
        FileLogger.getInstance(context).log(message);
    }

    public static void errorAndRecord(Context context, String tag, String message, Throwable t) {
        Log.e(tag, message, t);
        // Only the message reaches the file; the throwable itself goes to logcat alone.
        FileLogger.getInstance(context).log(message);
    }

    public static void warnWithDetail(Context context, String tag, String message, Throwable t) {
        Log.w(tag, message, t);
        // Appends the throwable's message, which prints as null when absent, because the file
        // logger takes text only.
        String formattedMessage = message + ". Error: " + t.getMessage();
        FileLogger.getInstance(context).log(formattedMessage);
    }
}
