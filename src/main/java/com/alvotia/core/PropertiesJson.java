package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a property map to a flat JSON object and reads it back. Values are written as they are (strings,
 * numbers, booleans); a value JSON can't hold is written as its text.
 */
public final class PropertiesJson {

    private PropertiesJson() {
    }

    public static JSONObject toJson(HashMap<String, Serializable> properties) {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Serializable> entry : properties.entrySet()) {
            Serializable value = entry.getValue();
            try {
                if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
                    json.put(entry.getKey(), value);
                } else {
                    json.put(entry.getKey(), value.toString());
                }
            } catch (JSONException e) {
                // A value JSON rejects (a non-finite number) is left out.
            }
        }
        return json;
    }

    public static HashMap<String, Serializable> fromJson(JSONObject json) throws JSONException {
        HashMap<String, Serializable> properties = new HashMap<>();
        for (Iterator<String> it = json.keys(); it.hasNext();) {
            String key = it.next();
            Object value = json.get(key);
            if (value instanceof Serializable && !(value instanceof JSONObject)) {
                properties.put(key, (Serializable) value);
            } else if (value != JSONObject.NULL) {
                properties.put(key, value.toString());
            }
        }
        return properties;
    }
}
