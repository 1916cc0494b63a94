package com.alvotia.core;

import android.content.Context;

import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PersistableModel implements JsonConvertible {
    private static final int DEFAULT_VERSION = 0;

    private static final String VERSION_KEY = "version";
    private static final String OBJECT_KEY = "object";
    private static final long serialVersionUID = -6455676309149894145L;
    private static final String ENCODING_TYPE_KEY = "encoding_type";
    private static final String CRYPT_KEY = "crypt";
    private static final String TAG = ClassTags.tagFor(PersistableModel.class);
    private static final String TIMESTAMP_KEY = "save_timestamp";

    private static final int ENCODING_V1 = 1;
    private static final int ENCODING_V2 = 2;

    private int version;
    private boolean cryptoEnabled;

    public PersistableModel(int version) {
        this(version, false);
    }

    public PersistableModel(int version, boolean cryptoEnabled) {
        this.version = version;
        this.cryptoEnabled = cryptoEnabled;
    }
    
    public synchronized boolean loadFromDisk(Context context) {
        boolean saved = false;
        try {
            saved = writeModel(getBundle(context), this, version, cryptoEnabled, OBJECT_KEY);
        } catch (JsonParseException ignored) {
        }
        return saved;
    }

    public synchronized boolean saveToDisk(Context context) {
        return restore(context, OBJECT_KEY);
    }

    public synchronized boolean saveKey(Context context, String nextJsonKey) {
        boolean saved = false;
        try {
            saved = writeModel(getBundle(context), this, version, cryptoEnabled, nextJsonKey);
        } catch (JsonParseException ignored) {
        }
        return saved;
    }

    public synchronized boolean restore(Context context, String jsonKey) {
        if (context == null)
            return false;

        PrefsStore.PrefsBundle data = getBundle(context);
        if (data.contains(VERSION_KEY) && data.contains(jsonKey)) {
            try {
                int version = data.getInt(VERSION_KEY, DEFAULT_VERSION);
                if (this.version == version) {
                    if (!readModel(data, this, this.version, getTimeout(), jsonKey)) {
                        return false;
                    }
                } else {
                    String stored = data.getStringOr(jsonKey, null);
                    if (data.getBooleanOr(CRYPT_KEY, false)) {
                        stored = decodeValue(data, stored);
                    }

                    if (this.version > version) {
                        onVersionUpgrade(version, stored);
                    } else {
                        onVersionDowngrade(version, stored);
                    }

                    writeModel(data, this, this.version, cryptoEnabled, jsonKey);
                }

            } catch (Throwable throwable) {
                clearStorage(context);
                return false;
            }
            return true;
        }
        return false;
    }

    public long getTimeout() {
        return 0;
    };

    public synchronized boolean clearStorage(Context context) {
        return getBundle(context).clear();
    }

    private PrefsStore.PrefsBundle getBundle(Context context) {
        return PrefsStore.getInstance(context).getPrefs(SdkVersionStore.prefixedKey(getStorageKey()));
    }

    private static boolean writeModel(PrefsStore.PrefsBundle prefs, JsonConvertible model,
                                      int version, boolean cryptoEnabled, String key) throws JsonParseException {
        String nextKey = key;
        String rawStorage = model.toJson().toString();
        int type = 0;
        if (cryptoEnabled) {
            try {
                type = ENCODING_V1;
                rawStorage = StringDecoder.encrypt(rawStorage);
            } catch (Throwable t) {
                type = ENCODING_V2;
                rawStorage = HexEncoder.encode(rawStorage);
            }
        }
        return prefs.putString(nextKey, rawStorage)
                .putLong(buildKey(nextKey, TIMESTAMP_KEY), System.currentTimeMillis())
                .putInt(VERSION_KEY, version)
                .putBoolean(CRYPT_KEY, cryptoEnabled)
                .putInt(ENCODING_TYPE_KEY, type)
                .commit();
    }

    private static String buildKey(String jsonKey, String suffix) {
        return new StringBuilder()
                .append(jsonKey)
                .append(suffix)
                .toString();
    }

    private static boolean readModel(final PrefsStore.PrefsBundle prefs,
                                     final JsonConvertible model,
                                     final int version,
                                     final long timeout,
                                     String key) throws GeneralSecurityException, JSONException, JsonParseException {
        if (!prefs.contains(key) || !prefs.contains(VERSION_KEY) || !prefs.contains(CRYPT_KEY)) {
            throw new JsonParseException("The saved model must contain \"version\", \"cryptography_enabled\" and the json \"object\"");
        } else if (version != prefs.getInt(VERSION_KEY, DEFAULT_VERSION)) {
            throw new JsonParseException("The saved model and the current model has different versions.");
        } else {
            clearIfExpired(prefs, key, timeout);
            String storage = prefs.getStringOr(key, (String) null);
            if (storage == null) {
                return false;
            } else {
                String value = storage;
                if (prefs.getBooleanOr(CRYPT_KEY, false)) {
                    value = decodeValue(prefs, value);
                }

                model.fromJson(new JSONObject(value));
                return true;
            }
        }
    }

    private static String decodeValue(PrefsStore.PrefsBundle prefs, String value) throws GeneralSecurityException {
        final int version = prefs.getInt(ENCODING_TYPE_KEY, ENCODING_V1);
        String nextValue = value;
        switch (version) {
            case ENCODING_V2:
                nextValue = HexEncoder.decode(value);
                break;
            case ENCODING_V1:
                nextValue = StringDecoder.decrypt(value);
                break;
        }
        return nextValue;
    }

    private static void clearIfExpired(PrefsStore.PrefsBundle editor, String key, long timeout) {
        final long stamp =
                editor.getLongOr(buildKey(key, TIMESTAMP_KEY), 0);
        if (timeout != 0 && System.currentTimeMillis() - stamp > timeout) {
            editor.clear();
        }
    }

    public abstract String getStorageKey();

    public abstract void onVersionUpgrade(int v1, String restored);

    public abstract void onVersionDowngrade(int v1, String restored);
}
