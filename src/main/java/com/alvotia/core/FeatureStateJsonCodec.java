package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a {@link FeatureStateJson} to JSON and reads it back.
 */
public final class FeatureStateJsonCodec {

    private FeatureStateJsonCodec() {
    }

    public static JSONObject toJsonObject(FeatureStateJson state) throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(FeatureStateKeys.ENABLED, state.enabled);
            json.put(FeatureStateKeys.ACTIVE, state.active);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void fillFromJson(FeatureStateJson state, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(FeatureStateKeys.ENABLED)) {
                state.enabled = json.getBoolean(FeatureStateKeys.ENABLED);
            }
            if (!json.isNull(FeatureStateKeys.ACTIVE)) {
                state.active = json.getBoolean(FeatureStateKeys.ACTIVE);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
