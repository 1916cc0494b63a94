/*
 * Converts a ConfigData's value and item list to and from a JSONObject under two fixed keys. Any
 * JSONException is rethrown as JsonParseException with the original as cause.
 */
package com.alvotia.core;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TokenJson {

    private static final String valueKey = StringDecoder.decode(new byte[]{});
    private static final String itemsKey = StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(ConfigData data) throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(valueKey, data.value);

            // A null list leaves the items key out; null entries are dropped, so the array can be
            // shorter than the list.
            if (data.items != null) {
                JSONArray items = new JSONArray();
                for (String item: data.items) {
                    if (item != null) {
                        items.put(item);
                    }
                }
                json.put(TokenJson.itemsKey, items);
            }

            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void fromJson(ConfigData configData, JSONObject object) throws JsonParseException {
        try {
            // A missing or JSON-null value leaves the current value unchanged.
            if (!object.isNull(valueKey)) {
                configData.value = object.getString(valueKey);
            }
            if (!object.isNull(itemsKey)) {
                // The list is replaced whenever the key holds a non-null value. If that value is
                // not an array, the result is an empty list rather than an error.
                configData.items = new ArrayList<>();
                JSONArray array = object.optJSONArray(itemsKey);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        configData.items.add(array.getString(i));
                    }
                }
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

}
