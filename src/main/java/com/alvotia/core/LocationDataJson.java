package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocationDataJson {

    private static final String KEY_TYPE = StringDecoder.decode(new byte[]{});
    private static final String KEY_LATITUDE = StringDecoder.decode(new byte[]{});
    private static final String KEY_LONGITUDE = StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(SessionData sessionData) throws JsonParseException {
        try {
            final JSONObject json = new JSONObject();
            json.put(KEY_TYPE, sessionData.type);
            json.put(KEY_LATITUDE, sessionData.latitude);
            json.put(KEY_LONGITUDE, sessionData.longitude);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void fromJson(SessionData sessionData, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(KEY_TYPE)) {
                sessionData.type = json.getInt(KEY_TYPE);
            }
            if (!json.isNull(KEY_LATITUDE)) {
                sessionData.latitude = json.getDouble(KEY_LATITUDE);
            }
            if (!json.isNull(KEY_LONGITUDE)) {
                sessionData.longitude = json.getDouble(KEY_LONGITUDE);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
