package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON form of a {@link Token2} reading (GPS and network provider flags), as the provider state is kept.
 */
public final class GpsNetworkStateJson {

    private static final String GPS_KEY = StringDecoder.decode(new byte[]{1});
    private static final String NETWORK_KEY = StringDecoder.decode(new byte[]{2});

    private GpsNetworkStateJson() {
    }

    public static JSONObject toJson(Token2 state) throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(GPS_KEY, state.isGpsEnabled());
            json.put(NETWORK_KEY, state.isNetworkEnabled());
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static Token2 fromJson(JSONObject json) throws JsonParseException {
        try {
            return new Token2(json.getBoolean(GPS_KEY), json.getBoolean(NETWORK_KEY));
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
