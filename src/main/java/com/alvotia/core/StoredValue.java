package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stored (JSON) form of one {@link SortableEntry} of a {@link ValueMap}.
 */
public class StoredValue implements JsonConvertible {
    private static final String KEY_TRIGGER_AT = "triggerAt";

    public Long triggerAtMs;

    public StoredValue() {
    }

    public StoredValue(SortableEntry entry) {
        this.triggerAtMs = entry.getTriggerAtMs();
    }

    public SortableEntry toEntry() {
        return new SortableEntry(triggerAtMs != null ? triggerAtMs : 0L);
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            if (triggerAtMs != null) {
                json.put(KEY_TRIGGER_AT, triggerAtMs.longValue());
            }
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    @Override
    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(KEY_TRIGGER_AT)) {
                triggerAtMs = json.getLong(KEY_TRIGGER_AT);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
