/*
 * Helpers for config-driven JSON collection: reading a typed value from a config entry, filtering
 * a collected value by that entry's rules before writing it, and checking whether the entry
 * applies to this device's SDK level and manufacturer.
 */
package app.events;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonValueHelper {
    /**
     * Type codes map to org.json getters: bArr is read as a string and float is narrowed from
     * double. An unknown code, a missing key or a value that can't be converted gives null,
     * because the getter's exception is swallowed.
     */
    public static Object getTypedValue(final JSONObject config, final String key, final String type) {
        try {
            switch (type) {
                case "bool":
                    return config.getBoolean(key);
                case "str":
                    return config.getString(key);
                case "int":
                    return config.getInt(key);
                case "long":
                    return config.getLong(key);
                case "float":
                    return (float) config.getDouble(key);
                case "lArr":
                    return config.getJSONArray(key);
                case "bArr":
                    return config.getString(key);
                default:
                    return null;
            }
        } catch (final Throwable ignored) {
        }

        return null;
    }

    public static void writeFiltered(final String key, final Object value, final String type, final String innerField, final JSONObject config, final JSONObject json) {
        if (value == null) {
            return;
        }

        final Object equalsVal = getTypedValue(config, "equals", type);
        final Object notEqualsVal = getTypedValue(config, "notEquals", type);
        // A filter applies only when the config value exists and has the same class as value. For
        // example, an Integer setting of 1 with equals 0 is dropped, and with neither key present
        // nothing is filtered.
        if ((value.getClass().isInstance(equalsVal) && !value.equals(equalsVal))
                || (value.getClass().isInstance(notEqualsVal) && value.equals(notEqualsVal))) {
            return;
        }

        if (value instanceof String) {
            final String stringValue = (String) value;
            if (TextUtils.isEmpty(stringValue)) {
                return;
            }

            final String hashType = config.optString("hashType");
            if (!TextUtils.isEmpty(hashType)) {
                // With hashType set, the string is replaced by its hash; a null hash is written as
                // an empty string, so the key still appears.
                String hashed = CommonUtils.hash(stringValue, hashType);
                if (hashed == null) {
                    hashed = "";
                }
                putNested(config.optString("key", key), hashed, innerField, json);
                return;
            }
        }

        putNested(config.optString("key", key), value, innerField, json);
    }

    /**
     * With innerField set, the value is stored inside the object at key and merged into any object
     * already there; a JSONException from put leaves json without the entry.
     */
    public static void putNested(final String key, final Object value, final String innerField, final JSONObject json) {
        try {
            if (innerField != null) {
                JSONObject inner = json.optJSONObject(key);
                if (inner == null) {
                    inner = new JSONObject();
                }
                inner.put(innerField, value);
                json.put(key, inner);
            } else {
                json.put(key, value);
            }
        } catch (final JSONException ignored) {
        }
    }

    public static boolean matchesDevice(final JSONObject config) {
        // A bound that is 0 or absent means no limit, and both bounds are inclusive: for example,
        // minSdk 29 rejects SDK 28 and maxSdk 30 accepts 30.
        final int minSdk = config.optInt("minSdk", 0);
        final int maxSdk = config.optInt("maxSdk", 0);
        final String manufacturer = config.optString("manufacturer");

        if (minSdk > 0 && android.os.Build.VERSION.SDK_INT < minSdk) {
            return false;
        }
        if (maxSdk > 0 && android.os.Build.VERSION.SDK_INT > maxSdk) {
            return false;
        }
        if (!TextUtils.isEmpty(manufacturer) && !manufacturer.equalsIgnoreCase(android.os.Build.MANUFACTURER)) {
            return false;
        }

        return true;
    }

    public static int toInt(final Object value) {
        // The numeric converters return -1 for any other type, including null, and callers pass
        // that result as the Settings default.
        return value instanceof Integer ? (int) value : -1;
    }

    public static long toLong(final Object value) {
        return value instanceof Long ? (long) value : -1;
    }

    public static float toFloat(final Object value) {
        return value instanceof Float ? (float) value : -1f;
    }

    public static String toStringOrNull(final Object value) {
        return value instanceof String ? (String) value : null;
    }
}
