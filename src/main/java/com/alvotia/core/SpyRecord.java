package com.alvotia.core;

import org.json.JSONObject;

import java.util.List;

/**
 * One stored record of the device data: an id and label, where it came from, how often and when it was
 * seen, a description, whether it is enabled, its tags and how long it lasted.
 */
public class SpyRecord {
    public String id;
    public String label;
    public String source;
    public int count;
    public long timestamp;
    public String description;
    public boolean enabled;
    public List<String> tags;
    public long durationMs;

    public SpyRecord() {
    }

    public JSONObject toJsonObject() throws JsonParseException {
        return PayloadJson.toJson(this);
    }

    public void fillFromJson(JSONObject json) throws JsonParseException {
        PayloadJson.fromJson(this, json);
    }
}
