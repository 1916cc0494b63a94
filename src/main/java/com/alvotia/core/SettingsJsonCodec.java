/*
 * Converts the four DeviceFlags fields to and from a JSONObject, with keys decoded by
 * StringDecoder when the class loads. toJson always writes all four; fromJson overwrites only
 * fields whose key is present and not JSON null, and both rethrow JSONException as
 * JsonParseException.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsJsonCodec
{
    private static final String countKey;
    private static final String enabledKey;
    private static final String activeKey;
    private static final String flagKey;

    static {
        countKey = StringDecoder.decode(new byte[]{});
        enabledKey = StringDecoder.decode(new byte[]{});
        activeKey = StringDecoder.decode(new byte[]{});
        flagKey = StringDecoder.decode(new byte[]{});
    }

    public static JSONObject toJson(DeviceFlags deviceFlags) throws JsonParseException {
        try {
            JSONObject deviceJson = new JSONObject();
            deviceJson.put(countKey, deviceFlags.count);
            deviceJson.put(enabledKey, deviceFlags.active);
            deviceJson.put(activeKey, deviceFlags.trusted);
            deviceJson.put(flagKey, deviceFlags.enabledFlag);

            return deviceJson;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * getInt and getBoolean coerce where org.json allows, so a stored count of 3.9 reads back as 3
     * and the string "true" counts as a boolean; a value that cannot be coerced throws, leaving
     * earlier fields already updated.
     */
    public static void fromJson(DeviceFlags deviceFlags, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(countKey)) {
                deviceFlags.count = json.getInt(countKey);
            }
            if (!json.isNull(enabledKey)) {
                deviceFlags.active = json.getBoolean(enabledKey);
            }
            if (!json.isNull(activeKey)) {
                deviceFlags.trusted = json.getBoolean(activeKey);
            }
            if (!json.isNull(flagKey)) {
                deviceFlags.enabledFlag = json.getBoolean(flagKey);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
