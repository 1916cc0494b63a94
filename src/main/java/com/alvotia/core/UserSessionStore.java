package com.alvotia.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the user session across process restarts: whether a session is active, the session's span
 * (its id and start/end times) and the span of the screen being shown.
 */
public class UserSessionStore {
    private static final String PREFS_NAME = "alvotia_user_session";
    private static final String KEY_ACTIVE = "active";
    private static final String BACKGROUND = "session";
    private static final String FOREGROUND = "screen";

    private final SharedPreferences prefs;

    public UserSessionStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean hasActiveSession() {
        return prefs.getBoolean(KEY_ACTIVE, false);
    }

    public void setActive(boolean active) {
        prefs.edit().putBoolean(KEY_ACTIVE, active).apply();
    }

    public void storeBackgroundSession(TimedValue session) {
        store(BACKGROUND, session);
    }

    public TimedValue getBackgroundSession() {
        return read(BACKGROUND);
    }

    public void storeForegroundSession(TimedValue session) {
        store(FOREGROUND, session);
    }

    public TimedValue getForegroundSession() {
        return read(FOREGROUND);
    }

    /**
     * Writes what was stored so far to disk before returning.
     */
    public void persist() {
        prefs.edit().commit();
    }

    public void clearSession() {
        prefs.edit().clear().apply();
    }

    private void store(String prefix, TimedValue value) {
        prefs.edit()
                .putString(prefix + "_name", value.getName())
                .putLong(prefix + "_start", value.getStartTime())
                .putLong(prefix + "_end", value.getEndTime())
                .apply();
    }

    private TimedValue read(String prefix) {
        String name = prefs.getString(prefix + "_name", null);
        if (name == null) {
            return null;
        }
        return new TimedValue(name, prefs.getLong(prefix + "_start", 0L), prefs.getLong(prefix + "_end", 0L));
    }
}
