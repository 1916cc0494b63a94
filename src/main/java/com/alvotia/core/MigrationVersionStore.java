package com.alvotia.core;

import android.content.Context;

public class MigrationVersionStore implements VersionStore {
    private static final String LAST_MIGRATION_VERSION_KEY = "last_migration_version";
    private String prefsName;

    public MigrationVersionStore(Context appContext, String prefsName) {
        AppContext.set(appContext);
        this.prefsName = prefsName;
    }

    private PrefsStore.PrefsBundle openPrefs() {
        try {
            return PrefsStore.getInstance(AppContext.get()).getPrefs(prefsName);
        } catch (IllegalArgumentException e) {
            // Retry the lookup once
            return PrefsStore.getInstance(AppContext.get()).getPrefs(prefsName);
        }
    }

    @Override
    public int getLastMigrationVersion() {
        int version = 0;
        PrefsStore.PrefsBundle prefs = openPrefs();

        if (prefs != null) {
            version = prefs.getInt(LAST_MIGRATION_VERSION_KEY, 0);
        }

        return version;
    }

    @Override
    public void setLastMigrationVersion(int version) {
        PrefsStore.PrefsBundle prefs = openPrefs();
        if (prefs != null) {
            prefs.putInt(LAST_MIGRATION_VERSION_KEY, version).commit();
        }
    }
}
