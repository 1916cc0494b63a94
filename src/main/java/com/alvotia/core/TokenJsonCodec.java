package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class TokenJsonCodec {
    public static void fromJson(LocationRecord geofence, JSONObject jsonObject) throws JsonParseException {
        try {
            if (!jsonObject.isNull(tokenKey)) {
                geofence.label = jsonObject.getString(tokenKey);
            }
            if (!jsonObject.isNull(timestampKey)) {
                geofence.timestamp = jsonObject.getLong(timestampKey);
            }
        } catch (JSONException ex) {
            throw new JsonParseException("Failed to parse json: " + ex.getMessage(), ex);
        }
    }

    public static JSONObject toJson(LocationRecord geofence) throws JsonParseException {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(tokenKey, geofence.label);
            jsonObject.put(timestampKey, geofence.timestamp);
            return jsonObject;
        } catch (JSONException ex) {
            throw new JsonParseException("Failed to parse json: " + ex.getMessage(), ex);
        }
    }

    private static final String tokenKey = StringDecoder.decodeString(new byte[]{});
    private static final String timestampKey = StringDecoder.decodeString(new byte[]{});
}
