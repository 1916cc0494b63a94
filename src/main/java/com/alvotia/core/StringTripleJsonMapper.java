/*
 * Converts a StringTripleRecord's three string fields to and from a JSONObject under three decoded
 * keys, wrapping any JSONException in JsonParseException.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class StringTripleJsonMapper {
    private static final String KEY_1 = StringDecoder.decode(new byte[]{});
    private static final String KEY_2 = StringDecoder.decode(new byte[]{});
    private static final String KEY_3 = StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(final StringTripleRecord record) throws JsonParseException {
        try {
            final JSONObject result = new JSONObject();

            // With org.json, put with a null value removes the key, so null fields are left out of
            // the output.
            result.put(KEY_1, record.first);
            result.put(KEY_2, record.second);
            result.put(KEY_3, record.third);

            return result;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void fromJson(final StringTripleRecord record, final JSONObject json) throws JsonParseException {
        try {
            // A missing or JSON-null key leaves the record's existing field unchanged, so parsing
            // merges into the record rather than resetting it.
            if (!json.isNull(KEY_1)) {
                record.first = json.getString(KEY_1);
            }

            if (!json.isNull(KEY_2)) {
                record.second = json.getString(KEY_2);
            }

            if (!json.isNull(KEY_3)) {
                record.third = json.getString(KEY_3);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
