/*
 * Converts TimedPayload2 to and from JSON. Start time goes under BUNDLE_KEY_SECONDARY, end time
 * under BUNDLE_KEY_TERTIARY and the payload object under BUNDLE_KEY_PRIMARY. The string methods
 * wrap the object methods.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public class TimedPayloadJson {

    private static final long DEFAULT_START_TIME = 0;

    private static final long DEFAULT_END_TIME = 0;

    /**
     * Reads leniently: a missing or non-numeric time becomes 0, and a missing or non-object
     * payload becomes null.
     */
    public static TimedPayload2 fromJson(JSONObject json) throws JsonParseException {
        long startTime = json.optLong(BundleKeys.BUNDLE_KEY_SECONDARY, DEFAULT_START_TIME);
        long endTime = json.optLong(BundleKeys.BUNDLE_KEY_TERTIARY, DEFAULT_END_TIME);
        JSONObject payload = json.optJSONObject(BundleKeys.BUNDLE_KEY_PRIMARY);
        return new TimedPayload2(startTime, endTime, payload);
    }

    public static String toJsonString(TimedPayload2 json) throws JsonParseException {
        return toJson(json).toString();
    }

    /**
     * With org.json, a null payload removes the key rather than storing JSON null, and fromJson
     * reads that absent key back as null.
     */
    public static JSONObject toJson(TimedPayload2 json) throws JsonParseException {
        try {
            JSONObject jo = new JSONObject();
            jo.put(BundleKeys.BUNDLE_KEY_SECONDARY, json.getStartTime());
            jo.put(BundleKeys.BUNDLE_KEY_TERTIARY, json.getEndTime());
            jo.put(BundleKeys.BUNDLE_KEY_PRIMARY, json.getPayload());
            return jo;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse to json", e);
        }
    }

    /**
     * Malformed text fails in the JSONObject constructor and is rethrown as JsonParseException.
     */
    public static TimedPayload2 fromJsonString(String content) throws JsonParseException {
        try {
            return fromJson(new JSONObject(content));
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse from string", e);
        }
    }
}
