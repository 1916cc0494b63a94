package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON form of a {@link ProviderState} (permission state and location setting), as the provider state is kept.
 */
public final class ProviderStateJson {

    private static final String STATE_KEY = StringDecoder.decode(new byte[]{1});
    private static final String ENABLED_KEY = StringDecoder.decode(new byte[]{2});

    private ProviderStateJson() {
    }

    public static JSONObject toJson(ProviderState state) throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(STATE_KEY, state.getState());
            json.put(ENABLED_KEY, state.getEnabled());
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static ProviderState fromJson(JSONObject json) throws JsonParseException {
        try {
            return new ProviderState(json.getInt(STATE_KEY), json.getBoolean(ENABLED_KEY));
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
