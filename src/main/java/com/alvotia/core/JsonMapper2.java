package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMapper2 {

    private static final String NAME_KEY = StringDecoder.decode(new byte[]{});
    private static final String VALUE_KEY = StringDecoder.decode(new byte[]{});
    private static final String COUNT_KEY = StringDecoder.decode(new byte[]{});
    private static final String NESTED_KEY = StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(EventRecord5 eventRecord5) throws JsonParseException {

        try {
            JSONObject json = new JSONObject();
            json.put(NAME_KEY, eventRecord5.name);
            json.put(VALUE_KEY, eventRecord5.value);
            json.put(COUNT_KEY, eventRecord5.count);
            if (eventRecord5.nested != null) {
                json.put(NESTED_KEY, eventRecord5.nested.toJson());
            }
            return json;

        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void fromJson(EventRecord5 eventRecord5, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(NAME_KEY)) eventRecord5.name = json.getString(NAME_KEY);
            if (!json.isNull(VALUE_KEY)) eventRecord5.value = json.getString(VALUE_KEY);
            if (!json.isNull(COUNT_KEY)) eventRecord5.count = json.getInt(COUNT_KEY);
            if (!json.isNull(NESTED_KEY)) {
                eventRecord5.nested = new EventData();
                eventRecord5.nested.fromJson(json.getJSONObject(NESTED_KEY));
            }

        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
