package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonIntPairCodec {
    private static final String keyPrimary = StringDecoder.decode(new byte[] {});
    private static final String keySecondary = StringDecoder.decode(new byte[] {});

    public static JSONObject toJson(MutableIntPair pair) throws JsonParseException {
        try {
            JSONObject root = new JSONObject();
            root.put(keyPrimary, pair.primary);
            root.put(keySecondary, pair.secondary);
            return root;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void fromJson(MutableIntPair pair, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(keyPrimary)) pair.primary = json.getInt(keyPrimary);
            if (!json.isNull(keySecondary)) pair.secondary = json.getInt(keySecondary);
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
