/*
 * Copies four ConsentEntry fields to and from a JSONObject, using four key strings decoded once at
 * class initialization.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON serialization for ConsentEntry.
 */
public final class SessionJson2 {
    private static final String KEY_A = StringDecoder.decode(new byte[]{});
    private static final String KEY_B = StringDecoder.decode(new byte[]{});
    private static final String KEY_C = StringDecoder.decode(new byte[]{});
    private static final String KEY_D = StringDecoder.decode(new byte[]{});

    /**
     * The timestamp is written as a long. A null consentEntry throws NullPointerException, which
     * is not wrapped, while JSONException is wrapped in JsonParseException.
     */
    public static JSONObject toJson(ConsentEntry consentEntry) throws JsonParseException {
        try {
            final JSONObject json = new JSONObject();
            json.put(KEY_A, consentEntry.id);
            json.put(KEY_B, consentEntry.status);
            json.put(KEY_C, consentEntry.timestamp);
            json.put(KEY_D, consentEntry.source);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * isNull is true both for a missing key and for JSON null, so absent fields keep the entry's
     * existing values. If a type conversion fails midway, fields assigned before the failure stay
     * changed.
     */
    public static void fromJson(ConsentEntry consentEntry,
                                JSONObject json) throws JsonParseException{
        try {
            if (!json.isNull(KEY_A)) consentEntry.id = json.getString(KEY_A);
            if (!json.isNull(KEY_B)) consentEntry.status = json.getString(KEY_B);
            if (!json.isNull(KEY_C)) consentEntry.timestamp = json.getLong(KEY_C);
            if (!json.isNull(KEY_D)) consentEntry.source = json.getString(KEY_D);
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
