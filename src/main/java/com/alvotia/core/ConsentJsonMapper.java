package com.alvotia.core;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON serialization for ConsentState2.
 */
public final class ConsentJsonMapper {
    private static final String KEY_CONSENTS = "consents";

    public static JSONObject toJson(ConsentState2 state) throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            if (state.consents != null) {
                JSONArray array = new JSONArray();
                for (ConsentEntry consent : state.consents) {
                    if (consent != null) {
                        array.put(consent.toJson());
                    }
                }
                json.put(KEY_CONSENTS, array);
            }
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void fromJson(ConsentState2 state, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(KEY_CONSENTS)) {
                state.consents = new HashSet<ConsentEntry>();
                final JSONArray array = json.optJSONArray(KEY_CONSENTS);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        final ConsentEntry consent = new ConsentEntry();
                        consent.fromJson(array.getJSONObject(i));
                        state.consents.add(consent);
                    }
                }
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
