package com.alvotia.core;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes an {@link EventBatch3} to JSON (its items as an array) and reads it back.
 */
public final class EventBatchJsonMapper {
    private static final String KEY_ITEMS = "items";

    private EventBatchJsonMapper() {
    }

    public static JSONObject toJson(EventBatch3 batch) throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            if (batch.items != null) {
                JSONArray items = new JSONArray();
                for (EventItem item : batch.items) {
                    if (item != null) {
                        items.put(item.toJson());
                    }
                }
                json.put(KEY_ITEMS, items);
            }
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void fromJson(EventBatch3 batch, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(KEY_ITEMS)) {
                JSONArray items = json.getJSONArray(KEY_ITEMS);
                batch.items = new ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    EventItem item = new EventItem();
                    item.fromJson(items.getJSONObject(i));
                    batch.items.add(item);
                }
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
