package com.alvotia.core;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The stored form of the job store's map of scheduled jobs, keyed by job id.
 */
public class JobMapSerializer implements JsonConvertible {
    public Map<String, StoredLocation> entries;

    public JobMapSerializer() {
    }

    public JobMapSerializer(JSONObject json) throws JsonParseException {
        this();
        fromJson(json);
    }

    public JobMapSerializer(Map<String, RankedItem> jobs) {
        this.entries = new HashMap<>();
        for (Map.Entry<String, RankedItem> entry : jobs.entrySet()) {
            this.entries.put(entry.getKey(), new StoredLocation(entry.getValue()));
        }
    }

    public Map<String, RankedItem> toMap() {
        final Map<String, RankedItem> jobs = new HashMap<>();
        if (this.entries != null) {
            for (Map.Entry<String, StoredLocation> entry : this.entries.entrySet()) {
                if (entry.getValue() != null) {
                    jobs.put(entry.getKey(), entry.getValue().toSnapshot());
                }
            }
        }
        return jobs;
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        return MapJson.toJson(this);
    }

    @Override
    public void fromJson(JSONObject json) throws JsonParseException {
        MapJson.fromJson(this, json);
    }
}
