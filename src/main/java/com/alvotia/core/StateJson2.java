/*
 * Copies TrackerState to and from a JSONObject. The nested device and network states are delegated
 * to their own toJson and fromJson methods.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON serialization for TrackerState.
 */
public final class StateJson2 {
    private static final String KEY_A = StringDecoder.decode(new byte[]{});
    private static final String KEY_B = StringDecoder.decode(new byte[]{});
    private static final String KEY_C = StringDecoder.decode(new byte[]{});
    private static final String KEY_D = StringDecoder.decode(new byte[]{});
    private static final String KEY_E = StringDecoder.decode(new byte[]{});

    /**
     * device and network are written only when non-null. Timestamp, enabled and active are always
     * written. A JSONException from any step, including a nested toJson, is wrapped in
     * JsonParseException.
     */
    public static JSONObject toJson(TrackerState state) throws JsonParseException {
        try {
            final JSONObject json = new JSONObject();
            if (state.device != null) json.put(KEY_A, state.device.toJson());
            json.put(KEY_B, state.timestamp);
            if (state.network != null) json.put(KEY_C, state.network.toJson());
            json.put(KEY_D, state.enabled);
            json.put(KEY_E, state.active);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Missing or JSON-null keys leave the existing fields unchanged. A present device or network
     * value always replaces the old object with a fresh one filled from the nested object.
     */
    public static void fromJson(TrackerState state, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(KEY_A)) {
                state.device = new DeviceState();
                // getJSONObject throws JSONException when the value is not an object. The catch
                // then wraps it, leaving any fields set before the failure in place.
                state.device.fromJson(json.getJSONObject(KEY_A));
            }
            if (!json.isNull(KEY_B)) state.timestamp = json.getLong(KEY_B);
            if (!json.isNull(KEY_C)) {
                state.network = new NetworkState();
                state.network.fromJson(json.getJSONObject(KEY_C));
            }
            if (!json.isNull(KEY_D)) state.enabled = json.getBoolean(KEY_D);
            if (!json.isNull(KEY_E)) state.active = json.getBoolean(KEY_E);
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
