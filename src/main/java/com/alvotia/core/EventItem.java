package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stored (JSON) form of one {@link ScopedKey} of an {@link EventBatch3}: the tracked item's id and the
 * key's major and minor state.
 */
public class EventItem implements JsonConvertible {
    private static final String KEY_ID = "id";
    private static final String KEY_MAJOR = "major";
    private static final String KEY_MINOR = "minor";

    public String id;
    public Integer major;
    public Integer minor;

    public EventItem() {
    }

    public EventItem(ScopedKey scopedKey) {
        this.id = scopedKey.getKey() != null ? scopedKey.getKey().getId() : null;
        this.major = scopedKey.getMajor();
        this.minor = scopedKey.getMinor();
    }

    public ScopedKey getScopedKey() {
        ScopedKey.Builder builder = new ScopedKey.Builder().setKey(id != null ? new TrackedItem(id) : null);
        if (major != null) {
            builder.setMajor(major);
        }
        if (minor != null) {
            builder.setMinor(minor);
        }
        return builder.build();
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_ID, id);
            json.put(KEY_MAJOR, major);
            json.put(KEY_MINOR, minor);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    @Override
    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            id = json.isNull(KEY_ID) ? null : json.getString(KEY_ID);
            major = json.isNull(KEY_MAJOR) ? null : json.getInt(KEY_MAJOR);
            minor = json.isNull(KEY_MINOR) ? null : json.getInt(KEY_MINOR);
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
