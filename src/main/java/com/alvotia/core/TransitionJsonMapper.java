package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts a {@link TransitionEvent} to and from a JSONObject.
 */
public final class TransitionJsonMapper {
    private static final String idKey = StringDecoder.decode(new byte[]{});
    private static final String typeKey = StringDecoder.decode(new byte[]{});
    private static final String timestampKey = StringDecoder.decode(new byte[]{});
    private static final String sourceKey = StringDecoder.decode(new byte[]{});
    private static final String activityKey = StringDecoder.decode(new byte[]{});
    private static final String confidenceKey = StringDecoder.decode(new byte[]{});

    private TransitionJsonMapper() {
    }

    public static JSONObject toJson(TransitionEvent event) throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(idKey, event.id);
            json.put(typeKey, event.type);
            json.put(timestampKey, event.timestamp);
            json.put(sourceKey, event.source);
            json.put(activityKey, event.activity);
            json.put(confidenceKey, event.confidence);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void fromJson(TransitionEvent event, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(idKey)) {
                event.id = json.getString(idKey);
            }
            if (!json.isNull(typeKey)) {
                event.type = json.getString(typeKey);
            }
            if (!json.isNull(timestampKey)) {
                event.timestamp = json.getLong(timestampKey);
            }
            if (!json.isNull(sourceKey)) {
                event.source = json.getString(sourceKey);
            }
            if (!json.isNull(activityKey)) {
                event.activity = json.getString(activityKey);
            }
            if (!json.isNull(confidenceKey)) {
                event.confidence = json.getString(confidenceKey);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
