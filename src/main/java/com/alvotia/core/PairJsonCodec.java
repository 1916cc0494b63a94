package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a key-value pair record to JSON and reads it back. The keys stay hidden like the layer's other
 * keys, each under its own number.
 */
public final class PairJsonCodec {

    private static final String KEY_KEY = StringDecoder.decode(new byte[]{(byte) 0x7e, (byte) 4});
    private static final String KEY_VALUE = StringDecoder.decode(new byte[]{(byte) 0x7e, (byte) 5});

    private PairJsonCodec() {
    }

    public static JSONObject toJson(PairRecord record) throws JsonParseException {
        try {
            final JSONObject json = new JSONObject();
            json.put(KEY_KEY, record.key);
            json.put(KEY_VALUE, record.value);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void fromJson(PairRecord record, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(KEY_KEY)) {
                record.key = json.getString(KEY_KEY);
            }
            if (!json.isNull(KEY_VALUE)) {
                record.value = json.getString(KEY_VALUE);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
