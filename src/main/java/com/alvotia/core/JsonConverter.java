package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper class to convert a SignalPayload into and from a JSON object.
 *
 */
public final class JsonConverter {

    private static final String FIRST_KEY = StringDecoder.decode(new byte[]{});
    private static final String SECOND_KEY = StringDecoder.decode(new byte[]{});

    /**
     * Converts a SignalPayload to a JSONObject.
     *
     * @param model A SignalPayload object to be converted
     * @return JSONObject corresponding with model
     * @throws JsonParseException If any error occurred on conversion
     */
    public static JSONObject toJson(final SignalPayload model)
            throws JsonParseException {
        try {
            final JSONObject jso = new JSONObject();
            jso.put(FIRST_KEY, model.firstValue);
            jso.put(SECOND_KEY, model.secondValue);
            return jso;
        } catch (final JSONException ex) {
            throw new JsonParseException("Failed to parse json: "
                    + ex.getMessage(), ex);
        }
    }

    /**
     * Put data from a JSONObject to a SignalPayload.
     *
     * @param signalPayload A SignalPayload to be filled
     * @param jso           JSONObject to be converted
     * @throws JsonParseException If any error occurred on conversion
     */
    public static void fromJson(final SignalPayload signalPayload,
                                final JSONObject jso) throws JsonParseException {
        try {
            if (!jso.isNull(FIRST_KEY)) {
                signalPayload.firstValue = jso.getString(FIRST_KEY);
            }

            if (!jso.isNull(SECOND_KEY)) {
                signalPayload.secondValue = jso.getString(SECOND_KEY);
            }
        } catch (final JSONException ex) {
            throw new JsonParseException("Failed to parse json: "
                    + ex.getMessage(), ex);
        }
    }
}
