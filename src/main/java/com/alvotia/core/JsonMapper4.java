package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMapper4 {
    private static final String KEY_ACTIVITY_TYPE
            = StringDecoder.decode(new byte[]{});

    private static final String KEY_TRANSITION_TYPE
            = StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(ActivityTransitionRecord activityTransitionRecord) throws JsonParseException {
        try {
            JSONObject transitionInfoJson = new JSONObject();
            transitionInfoJson.put(KEY_ACTIVITY_TYPE, activityTransitionRecord.activityType);
            transitionInfoJson.put(KEY_TRANSITION_TYPE, activityTransitionRecord.transitionType);
            return transitionInfoJson;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void fromJson(
            ActivityTransitionRecord activityTransitionRecord, JSONObject from
    ) throws JsonParseException {
        try {
            if (!from.isNull(KEY_ACTIVITY_TYPE)) {
                activityTransitionRecord.activityType = from.getString(KEY_ACTIVITY_TYPE);
            }

            if (!from.isNull(KEY_TRANSITION_TYPE)) {
                activityTransitionRecord.transitionType = from.getString(KEY_TRANSITION_TYPE);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
