package com.alvotia.core;

import android.content.Context;

import com.alvotia.core.PrefsStore.PrefsBundle;

public class BackupStore {
    private static final String LOG_TAG = Logger3.tagFor(BackupStore.class);

    public static final String BACKUP_PREFS_NAME = "com.alvotia.core.core.backup";
    public static final String BACKUP_COUNT_KEY = "backup_count";

    private final Context context;
    private final PrefsStore store;

    public BackupStore(final Context context) {
        this.context = context;
        this.store = PrefsStore.getInstance(context);
    }

    public Long getSystemTimeMillis() {
        final PrefsBundle initPrefs = store.getPrefs(IntentActions.Init.getName());

        if (initPrefs != null && initPrefs.contains("system_time_millis")) {
            return initPrefs.getLong("system_time_millis");
        } else {
            return null;
        }
    }

    public String getStoredValue() {
        final PrefsBundle tokenPrefs = store.getPrefs("");

        if (tokenPrefs != null && tokenPrefs.contains(ValueKeys.STORED_VALUE)) {
            return tokenPrefs.getString(ValueKeys.STORED_VALUE);
        } else {
            return null;
        }
    }

    public void saveBackupCount(int backupCount) {
        final PrefsBundle backupPrefs = store.getPrefs(BACKUP_PREFS_NAME);

        backupPrefs.putInt(BACKUP_COUNT_KEY, backupCount).commit();
    }

    public int getBackupCount() {
        final PrefsBundle backupPrefs = store.getPrefs(BACKUP_PREFS_NAME);

        if (backupPrefs != null) {
            return backupPrefs.getInt(BACKUP_COUNT_KEY, 0);
        } else {
            return 0;
        }
    }

    public void clear() {
        store.clear();
    }
}
