package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class CounterJsonMapper {
    private static final String intKey = StringDecoder.decode(new byte[]{});
    private static final String longKey = StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(Counter counter) throws JsonParseException {
        try {
            final JSONObject object = new JSONObject();
            object.put(intKey, counter.count);
            object.put(longKey, counter.updatedAt);
            return object;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: "+e.getMessage(), e);
        }
    }

    public static void fromJson(Counter counter, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(intKey)) {
                counter.count = json.getInt(intKey);
            }

            if (!json.isNull(longKey)) {
                counter.updatedAt = json.getLong(longKey);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: "+e.getMessage(), e);
        }
    }
}
