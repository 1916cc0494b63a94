package com.alvotia.core;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileJson {
    private static final String itemsKey = StringDecoder.decode(new byte[]{});
    private static final String timestampKey = StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(EventBatch j) throws JsonParseException {
        try {
            JSONObject json = new JSONObject();

            if (j.items != null) {
                JSONArray array = new JSONArray();

                for (ProfileItem item : j.items) {
                    if (item != null) {
                        array.put(item.toJson());
                    }
                }

                json.put(itemsKey, array);
            }

            json.put(timestampKey, j.timestamp);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void fromJson(EventBatch j, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(itemsKey)) {
                j.items = new Vector<>();
                JSONArray array = json.optJSONArray(itemsKey);
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        ProfileItem item = new ProfileItem();
                        item.fromJson(array.getJSONObject(i));
                        j.items.add(item);
                    }
                }
            }
            if (!json.isNull(timestampKey)) {
                j.timestamp = json.getLong(timestampKey);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
