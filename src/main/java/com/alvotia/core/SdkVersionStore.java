package com.alvotia.core;

import android.annotation.SuppressLint;
import android.content.Context;

public final class SdkVersionStore {
    private static final String PERSISTENT_MODEL_NAME = prefixedKey("persistentModel");
    private static final String SDK_VERSION_KEY = "sdk_version";

    @SuppressLint({"CommitPrefEdits"})
    public static synchronized void saveVersion(Context context, int newVersionCode) {
        if (isStoreEmpty(context)) {
            openStore(context).putInt(SDK_VERSION_KEY, newVersionCode).commit();
        }
    }

    public static String prefixedKey(String key) {
        return buildKey(key);
    }

    private static boolean isStoreEmpty(Context context) {
        return openStore(context).isEmpty();
    }

    private static String buildKey(String key) {
        return IntentActions.PREFIX.getPrefix() + key;
    }

    private static PrefsStore.PrefsBundle openStore(Context context) {
        return PrefsStore.getInstance(context).getPrefs(PERSISTENT_MODEL_NAME);
    }
}
