package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a network location fix (accuracy, latitude, longitude) to JSON and reads it back. The keys stay
 * hidden like the layer's other keys, each under its own number.
 */
public final class NetworkLocationJson {

    private static final String KEY_ACCURACY = StringDecoder.decode(new byte[]{(byte) 0x7e, (byte) 1});
    private static final String KEY_LATITUDE = StringDecoder.decode(new byte[]{(byte) 0x7e, (byte) 2});
    private static final String KEY_LONGITUDE = StringDecoder.decode(new byte[]{(byte) 0x7e, (byte) 3});

    private NetworkLocationJson() {
    }

    public static JSONObject toJson(NetworkLocationModel model) throws JsonConversionException {
        try {
            final JSONObject json = new JSONObject();
            json.put(KEY_ACCURACY, model.accuracy);
            json.put(KEY_LATITUDE, model.latitude);
            json.put(KEY_LONGITUDE, model.longitude);
            return json;
        } catch (JSONException e) {
            throw new JsonConversionException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void fromJson(NetworkLocationModel model, JSONObject json) throws JsonConversionException {
        try {
            if (!json.isNull(KEY_ACCURACY)) {
                model.accuracy = (float) json.getDouble(KEY_ACCURACY);
            }
            if (!json.isNull(KEY_LATITUDE)) {
                model.latitude = json.getDouble(KEY_LATITUDE);
            }
            if (!json.isNull(KEY_LONGITUDE)) {
                model.longitude = json.getDouble(KEY_LONGITUDE);
            }
        } catch (JSONException e) {
            throw new JsonConversionException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
