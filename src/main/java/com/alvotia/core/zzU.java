package com.alvotia.core;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class zzU {

    private static final String PLr = StringDecoder.decode(new byte[]{});
    private static final String o = StringDecoder.decode(new byte[]{});

    public static JSONObject PLr(EventBatch eventBatch) throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            if (eventBatch.items != null) {
                JSONArray jsonArray = new JSONArray();
                for (ProfileItem eventRecord : eventBatch.items) {
                    if (eventRecord != null) {
                        jsonArray.put(eventRecord.toJson());
                    }
                }
                json.put(PLr, jsonArray);
            }
            json.put(o, eventBatch.timestamp);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void PLr(EventBatch eventBatch, JSONObject json) throws JsonParseException {
        try {
            String itemsKey = PLr;
            if (!json.isNull(itemsKey)) {
                eventBatch.items = new Vector<>();
                JSONArray jsonArray = json.optJSONArray(itemsKey);
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ProfileItem eventRecord = new ProfileItem();
                        eventRecord.fromJson(jsonArray.getJSONObject(i));
                        eventBatch.items.add(eventRecord);
                    }
                }
            }
            String timestampKey = o;
            if (!json.isNull(timestampKey)) {
                eventBatch.timestamp = json.getLong(timestampKey);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
