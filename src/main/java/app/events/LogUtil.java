package app.events;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {}

    public static void log(final String tag, final String message) {
        Log.d(tag, message);
    }
}
