package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a point's altitude, speed and accuracy to JSON and reads them back. The keys stay hidden like the
 * layer's other keys, each under its own number.
 */
public final class ScoreJsonCodec {

    private static final String KEY_LOWER_BOUND = StringDecoder.decode(new byte[]{(byte) 0x7e, (byte) 6});
    private static final String KEY_SCORE = StringDecoder.decode(new byte[]{(byte) 0x7e, (byte) 7});
    private static final String KEY_UPPER_BOUND = StringDecoder.decode(new byte[]{(byte) 0x7e, (byte) 8});

    private ScoreJsonCodec() {
    }

    public static JSONObject toJson(ScoreSnapshot snapshot) throws JsonParseException {
        try {
            final JSONObject json = new JSONObject();
            json.put(KEY_LOWER_BOUND, snapshot.lowerBound);
            json.put(KEY_SCORE, snapshot.score);
            json.put(KEY_UPPER_BOUND, snapshot.upperBound);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void fromJson(ScoreSnapshot snapshot, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(KEY_LOWER_BOUND)) {
                snapshot.lowerBound = (float) json.getDouble(KEY_LOWER_BOUND);
            }
            if (!json.isNull(KEY_SCORE)) {
                snapshot.score = json.getDouble(KEY_SCORE);
            }
            if (!json.isNull(KEY_UPPER_BOUND)) {
                snapshot.upperBound = (float) json.getDouble(KEY_UPPER_BOUND);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
