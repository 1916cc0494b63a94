/*
 * Converts an IntRange2's min and max to and from a JSONObject under two fixed keys, rethrowing
 * any JSONException as JsonParseException.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntRangeJson {
    private static final String FIRST_KEY =StringDecoder.decode(new byte[]{});
    private static final String SECOND_KEY =StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(IntRange2 data) throws JsonParseException {
        try {
            JSONObject result = new JSONObject();
            result.put(FIRST_KEY, data.min);
            result.put(SECOND_KEY, data.max);
            return result;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Updates the given object in place; a key that is absent or null leaves its field unchanged,
     * and a value getInt cannot turn into an int throws.
     */
    public static void fromJson(IntRange2 data, JSONObject object) throws JsonParseException {
        try {
            if (!object.isNull(FIRST_KEY)) {
                data.min = object.getInt(FIRST_KEY);
            }
            if (!object.isNull(SECOND_KEY)) {
                data.max = object.getInt(SECOND_KEY);
            }

        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
