package com.alvotia.core;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PayloadJson {
    private static final String KEY_ID = StringDecoder.decode(new byte[]{});
    private static final String KEY_LABEL = StringDecoder.decode(new byte[]{});
    private static final String KEY_SOURCE = StringDecoder.decode(new byte[]{});
    private static final String KEY_COUNT = StringDecoder.decode(new byte[]{});
    private static final String KEY_TIMESTAMP = StringDecoder.decode(new byte[]{});
    private static final String KEY_DESCRIPTION = StringDecoder.decode(new byte[]{});
    private static final String KEY_ENABLED = StringDecoder.decode(new byte[]{});
    private static final String KEY_TAGS = StringDecoder.decode(new byte[]{});
    private static final String KEY_DURATION = StringDecoder.decode(new byte[]{});

    /**
     * Returns a json representation of the SpyRecord instance.
     *
     * @return json object representing the record.
     * @throws JsonParseException in case something goes wrong while creating the json object.
     */
    public static JSONObject toJson(SpyRecord spyRecord) throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_ID, spyRecord.id);
            json.put(KEY_LABEL, spyRecord.label);
            json.put(KEY_SOURCE, spyRecord.source);
            json.put(KEY_COUNT, spyRecord.count);
            json.put(KEY_TIMESTAMP, spyRecord.timestamp);
            json.put(KEY_DESCRIPTION, spyRecord.description);
            json.put(KEY_ENABLED, spyRecord.enabled);
            if (spyRecord.tags != null) {
                JSONArray tagsJson = new JSONArray();
                for (String tag : spyRecord.tags) {
                    if (tag != null) {
                        tagsJson.put(tag);
                    }
                }
                json.put(KEY_TAGS, tagsJson);
            }
            json.put(KEY_DURATION, spyRecord.durationMs);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Parses a json representation of the SpyRecord and sets the fields present in it.
     *
     * @throws JsonParseException in case something goes wrong while parsing the json object.
     */
    public static void fromJson(SpyRecord spyRecord, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(KEY_ID))
                spyRecord.id = json.getString(KEY_ID);
            if (!json.isNull(KEY_LABEL))
                spyRecord.label = json.getString(KEY_LABEL);
            if (!json.isNull(KEY_SOURCE))
                spyRecord.source = json.getString(KEY_SOURCE);
            if (!json.isNull(KEY_COUNT))
                spyRecord.count = json.getInt(KEY_COUNT);
            if (!json.isNull(KEY_TIMESTAMP))
                spyRecord.timestamp = json.getLong(KEY_TIMESTAMP);
            if (!json.isNull(KEY_DESCRIPTION))
                spyRecord.description = json.getString(KEY_DESCRIPTION);
            if (!json.isNull(KEY_ENABLED))
                spyRecord.enabled = json.getBoolean(KEY_ENABLED);
            if (!json.isNull(KEY_TAGS)) {
                spyRecord.tags = new ArrayList<>();
                JSONArray tags = json.optJSONArray(KEY_TAGS);
                if (tags != null) {
                    for (int i = 0; i < tags.length(); i++) {
                        spyRecord.tags.add(tags.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_DURATION))
                spyRecord.durationMs = json.getLong(KEY_DURATION);
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Returns a json representation of a place visit record, under the same keys as a SpyRecord.
     */
    public static JSONObject toJson(PlaceVisitRecord record) throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_ID, record.id);
            json.put(KEY_LABEL, record.label);
            json.put(KEY_SOURCE, record.source);
            json.put(KEY_COUNT, record.count);
            json.put(KEY_TIMESTAMP, record.timestamp);
            json.put(KEY_DESCRIPTION, record.visitKey);
            json.put(KEY_ENABLED, record.enabled);
            if (record.tags != null) {
                JSONArray tagsJson = new JSONArray();
                for (String tag : record.tags) {
                    if (tag != null) {
                        tagsJson.put(tag);
                    }
                }
                json.put(KEY_TAGS, tagsJson);
            }
            json.put(KEY_DURATION, record.durationMs);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Parses a json representation of a place visit record and sets the fields present in it.
     */
    public static void fromJson(PlaceVisitRecord record, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(KEY_ID))
                record.id = json.getString(KEY_ID);
            if (!json.isNull(KEY_LABEL))
                record.label = json.getString(KEY_LABEL);
            if (!json.isNull(KEY_SOURCE))
                record.source = json.getString(KEY_SOURCE);
            if (!json.isNull(KEY_COUNT))
                record.count = json.getInt(KEY_COUNT);
            if (!json.isNull(KEY_TIMESTAMP))
                record.timestamp = json.getLong(KEY_TIMESTAMP);
            if (!json.isNull(KEY_DESCRIPTION))
                record.visitKey = json.getString(KEY_DESCRIPTION);
            if (!json.isNull(KEY_ENABLED))
                record.enabled = json.getBoolean(KEY_ENABLED);
            if (!json.isNull(KEY_TAGS)) {
                record.tags = new ArrayList<>();
                JSONArray tags = json.optJSONArray(KEY_TAGS);
                if (tags != null) {
                    for (int i = 0; i < tags.length(); i++) {
                        record.tags.add(tags.getString(i));
                    }
                }
            }
            if (!json.isNull(KEY_DURATION))
                record.durationMs = json.getLong(KEY_DURATION);
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
