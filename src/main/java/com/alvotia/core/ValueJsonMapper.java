/*
 * Converts an ActivityState's name, integer value and timestamp to and from a JSONObject, wrapping
 * any JSONException in JsonParseException.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class ValueJsonMapper {
    private static final String KEY_1 = StringDecoder.decode(new byte[]{});
    private static final String KEY_2 = StringDecoder.decode(new byte[]{});
    private static final String KEY_3 = StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(final ActivityState record) throws JsonParseException {
        try {
            final JSONObject result = new JSONObject();

            // A null name removes the key instead of storing JSON null.
            result.put(KEY_1, record.name);
            result.put(KEY_2, record.value);
            result.put(KEY_3, record.timestamp);

            return result;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void fromJson(final ActivityState accumulator, final JSONObject json)
            throws JsonParseException {
        try {
            // Absent or null keys keep the existing field values. A value that cannot be read as a
            // number makes getInt or getLong throw, and that is reported as JsonParseException.
            if (!json.isNull(KEY_1)) {
                accumulator.name = json.getString(KEY_1);
            }

            if (!json.isNull(KEY_2)) {
                accumulator.value = json.getInt(KEY_2);
            }

            if (!json.isNull(KEY_3)) {
                accumulator.timestamp = json.getLong(KEY_3);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
