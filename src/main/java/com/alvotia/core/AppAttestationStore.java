package com.alvotia.core;

import android.content.Context;

import com.alvotia.core.PrefsStore.PrefsBundle;

public class AppAttestationStore {
    public static final String databaseName = "com.alvotia.core.appattestation.AppAttestationDb";
    private static final String timestampKey = "last_attestation_timestamp";

    public AppAttestationStore(Context context) {
        AppContext.init(context);
    }

    private PrefsBundle getDatabase() {
        try {
            return PrefsStore.getInstance(AppContext.get()).getPrefs(databaseName);
        } catch (IllegalArgumentException e) {
            return PrefsStore.getInstance(AppContext.get()).getPrefs(databaseName);
        }
    }

    public Long getLastAttestationTimestamp() {
        try {
            return getDatabase().contains(timestampKey)
                    ? getDatabase().getLong(timestampKey)
                    : null;
        } catch (IllegalArgumentException e) {
            getDatabase().remove(timestampKey).commit();
            return null;
        }
    }

    public void setLastAttestationTimestamp(Long timestamp) {
        if (timestamp != null) {
            getDatabase().putLong(timestampKey, timestamp).commit();
        }
    }

    public void clearAttestation() {
        getDatabase().remove(timestampKey).commit();
    }
}
