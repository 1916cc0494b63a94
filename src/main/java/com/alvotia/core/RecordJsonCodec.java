/*
 * Copies the four auth fields of a BaseAuth to and from a JSONObject under four keys computed once
 * by StringDecoder.decode; a JSONException in either direction is rethrown as JsonParseException
 * with the original as its cause.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class RecordJsonCodec {

    private static final String KEY_PRIMARY =
            StringDecoder.decode(new byte[]{});

    private static final String KEY_SECONDARY =
            StringDecoder.decode(new byte[]{});

    private static final String KEY_TERTIARY =
            StringDecoder.decode(new byte[]{});

    private static final String KEY_QUATERNARY =
            StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(final BaseAuth obj) throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_PRIMARY, obj.authToken);
            json.put(KEY_SECONDARY, obj.refreshToken);
            json.put(KEY_TERTIARY, obj.sessionId);
            // The expiry is written as a number, which fillFromJson reads back with getLong.
            json.put(KEY_QUATERNARY, obj.expiryMillis);
            return json;
        } catch (JSONException jsonEx) {
            throw new JsonParseException("Failed to parse json: " + jsonEx.getMessage(), jsonEx);
        }
    }

    public static void fillFromJson(final BaseAuth obj, final JSONObject json)
            throws JsonParseException {
        try {
            // A key that is absent or holds JSON null leaves the existing field untouched, so
            // filling from partial JSON only overwrites the keys present.
            if (!json.isNull(KEY_PRIMARY)) {
                obj.authToken = json.getString(KEY_PRIMARY);
            }
            if (!json.isNull(KEY_SECONDARY)) {
                obj.refreshToken = json.getString(KEY_SECONDARY);
            }
            if (!json.isNull(KEY_TERTIARY)) {
                obj.sessionId = json.getString(KEY_TERTIARY);
            }
            if (!json.isNull(KEY_QUATERNARY)) {
                // A value that cannot be read as a long makes getLong throw, which surfaces as
                // JsonParseException after the earlier fields have already been assigned.
                obj.expiryMillis = json.getLong(KEY_QUATERNARY);
            }
        } catch (JSONException jsonEx) {
            throw new JsonParseException("Failed to parse json: " + jsonEx.getMessage(), jsonEx);
        }
    }
}
