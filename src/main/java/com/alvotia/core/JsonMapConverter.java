package com.alvotia.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Turns a JSON object into a serializable map and back. Nested objects become maps, arrays become
 * lists, and JSON nulls are left out of the map.
 */
public final class JsonMapConverter {

    private JsonMapConverter() {
    }

    public static HashMap<String, Serializable> toMap(JSONObject json) throws JsonParseException {
        HashMap<String, Serializable> map = new HashMap<>();
        try {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Serializable value = toSerializable(json.get(key));
                if (value != null) {
                    map.put(key, value);
                }
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to read json into a map: " + e.getMessage(), e);
        }
        return map;
    }

    public static JSONObject fromMap(Map<String, ? extends Serializable> map) throws JsonParseException {
        JSONObject json = new JSONObject();
        try {
            for (Map.Entry<String, ? extends Serializable> entry : map.entrySet()) {
                json.put(entry.getKey(), toJsonValue(entry.getValue()));
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to write a map as json: " + e.getMessage(), e);
        }
        return json;
    }

    private static Serializable toSerializable(Object value) throws JsonParseException, JSONException {
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Serializable> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(toSerializable(array.get(i)));
            }
            return list;
        }
        if (value instanceof Serializable) {
            return (Serializable) value;
        }
        return value.toString();
    }

    @SuppressWarnings("unchecked")
    private static Object toJsonValue(Object value) throws JsonParseException, JSONException {
        if (value == null) {
            return JSONObject.NULL;
        }
        if (value instanceof Map) {
            return fromMap((Map<String, ? extends Serializable>) value);
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<Object>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        return value;
    }
}
