/*
 * Maps a SessionPayload's token, score, label and optional nested details to and from a JSONObject
 * under four fixed keys, rethrowing any JSONException as JsonParseException.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrackingEventJson {
    private static final String FIRST_KEY =StringDecoder.decode(new byte[]{});
    private static final String SECOND_KEY =StringDecoder.decode(new byte[]{});
    private static final String THIRD_KEY =StringDecoder.decode(new byte[]{});
    private static final String FOURTH_KEY =StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(SessionPayload data) throws JsonParseException {
        try {
            JSONObject result = new JSONObject();
            result.put(FIRST_KEY, data.token);
            result.put(SECOND_KEY, data.score);
            result.put(THIRD_KEY, data.label);
            // When details is null its key is left out, so reading this output back leaves an
            // existing details value in place instead of clearing it.
            if (data.details != null) {
                result.put(FOURTH_KEY, data.details.toJson());
            }
            return result;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Overwrites only the fields whose keys are present and non-null; others keep their current
     * values.
     */
    public static void fromJson(SessionPayload data, JSONObject object) throws JsonParseException {
        try {
            if (!object.isNull(FIRST_KEY)) {
                data.token = object.getString(FIRST_KEY);
            }
            if (!object.isNull(SECOND_KEY)) {
                data.score = object.getDouble(SECOND_KEY);
            }
            if (!object.isNull(THIRD_KEY)) {
                data.label = object.getString(THIRD_KEY);
            }
            if (!object.isNull(FOURTH_KEY)) {
                // Creates a fresh DeviceSignal each time, replacing any previous details object
                // before it is filled from the nested JSON.
                data.details = new DeviceSignal();
                data.details.fromJson(object.getJSONObject(FOURTH_KEY));
            }

        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
