package com.alvotia.core;

import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonSerializer2 {

    private static final String KEY_START_TIME   = StringDecoder.decode(new byte[]{});
    private static final String KEY_END_TIME     = StringDecoder.decode(new byte[]{});
    private static final String KEY_ITEMS        = StringDecoder.decode(new byte[]{});
    private static final String KEY_EXTRA_ITEMS  = StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(SignalSnapshot2 obj) throws JsonParseException {
        try {
            JSONObject jsonObj = new JSONObject();

            jsonObj.put(KEY_START_TIME, obj.startTime);
            jsonObj.put(KEY_END_TIME, obj.endTime);

            if (obj.wifiSet != null) {
                JSONArray jsonArray = new JSONArray();
                for (ActivityTransitionRecord item : obj.wifiSet) {
                    if (item != null) {
                        jsonArray.put(item.toJson());
                    }
                }
                jsonObj.put(KEY_ITEMS, jsonArray);
            }

            if (obj.cellSet != null) {
                JSONArray jsonArray = new JSONArray();
                for (ActivityTransitionRecord item : obj.cellSet) {
                    if (item != null) {
                        jsonArray.put(item.toJson());
                    }
                }
                jsonObj.put(KEY_EXTRA_ITEMS, jsonArray);
            }

            return jsonObj;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage() , e);
        }
    }

    public static void fromJson(SignalSnapshot2 obj, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(KEY_START_TIME))
                obj.startTime = json.getLong(KEY_START_TIME);

            if (!json.isNull(KEY_END_TIME))
                obj.endTime = json.getLong(KEY_END_TIME);

            if (!json.isNull(KEY_ITEMS)) {
                obj.wifiSet = new HashSet<>();
                JSONArray jsonArray = json.optJSONArray(KEY_ITEMS);
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ActivityTransitionRecord item = new ActivityTransitionRecord();
                        item.fromJson(jsonArray.getJSONObject(i));
                        obj.wifiSet.add(item);
                    }
                }
            }

            if (!json.isNull(KEY_EXTRA_ITEMS)) {
                obj.cellSet = new HashSet<>();
                JSONArray jsonArray = json.optJSONArray(KEY_EXTRA_ITEMS);
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ActivityTransitionRecord item = new ActivityTransitionRecord();
                        item.fromJson(jsonArray.getJSONObject(i));
                        obj.cellSet.add(item);
                    }
                }
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage() , e);
        }
    }
}
