package com.alvotia.core;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.util.HashSet;
import java.util.Set;

public class CachedSetStore implements SettingsListener {

    private static final String PREF_NAME = "";

    private static final String PREF_KEY_SET = "";

    // Storage format of the saved set: 1 when written by StringDecoder, 2 when written by HexEncoder.
    private static final int FORMAT_ENCRYPTED = 1;

    private static final int FORMAT_PLAIN = 2;

    private static final String PREF_KEY_TIMESTAMP = "";

    private static final String PREF_KEY_FORMAT = "";

    private static final String TAG =
            ClassTags.tagFor(SettingsListener.class);
    private final DataProvider dataProvider;
    private Set<String> cachedSet;

    public CachedSetStore(Context context, DataProvider dataProvider) {
        AppContext.init(context);
        this.dataProvider = dataProvider;
    }

    private PrefsStore.PrefsBundle getPrefs() {
        return PrefsStore.getInstance(
                AppContext.get()
        ).getPrefs(PREF_NAME);
    }

    public Set<String> readSet() {
        PrefsStore.PrefsBundle prefs = getPrefs();

        Set<String> storedSet = prefs.getStringSetOr(
                PREF_KEY_SET,
                null
        );

        if (storedSet == null) {
            return null;
        }

        Set<String> decodedSet = new HashSet<>();

        int format = prefs.getInt(PREF_KEY_FORMAT, FORMAT_ENCRYPTED);

        switch (format) {
            case FORMAT_ENCRYPTED:
                try {
                    StringDecoder.decode(
                            storedSet,
                            decodedSet
                    );
                } catch (GeneralSecurityException e) {
                }
                break;
            case FORMAT_PLAIN:
                HexEncoder.decode(
                        storedSet,
                        decodedSet
                );
                break;
        }

        return decodedSet;
    }

    @Override
    public synchronized StringSetHolder onBooleanSetting(
            boolean flag
    ) {
        Set<String> set = allowNull(flag);
        if (set == null) {
            return null;
        }

        writeSet(set);

        setLastUpdate(System.currentTimeMillis());

        Set<String> rawSet = new HashSet<>();

        HexEncoder.encode(set, rawSet);

        return new StringSetHolder(rawSet);
    }

    @Override
    public boolean onFlagChanged(boolean flag) {
        Set<String> castSet = readSet();

        Set<String> set = allowNull(flag);

        return !SetUtil.areEqual(castSet, set);
    }

    public long getLastUpdate() {
        return getPrefs().getLongOr(PREF_KEY_TIMESTAMP, 0L);
    }

    public void setLastUpdate(long timestamp) {
        getPrefs().putLong(
                PREF_KEY_TIMESTAMP,
                timestamp
        ).commit();
    }

    private Set<String> allowNull(boolean agathologic) {
        if (cachedSet == null) {
            cachedSet = dataProvider.getSet(agathologic);
        }
        return cachedSet;
    }

    @Override
    public boolean onLongSetting(long expiration) {
        return (System.currentTimeMillis() - getLastUpdate()) >= expiration;
    }

    public void writeSet(Set<String> valueSet) {
        Set<String> out = new HashSet<>();

        boolean encrypted;
        try {
            StringDecoder.encode(valueSet, out);
            encrypted = true;
        } catch (Exception error) {
            HexEncoder.encode(valueSet, out);
            encrypted = false;
        }

        getPrefs()
                .putStringSet(PREF_KEY_SET, out)
                .putInt(PREF_KEY_FORMAT, encrypted ? FORMAT_ENCRYPTED : FORMAT_PLAIN)
                .commit();
    }

    public void clear() {
        getPrefs().clear();
    }
}
