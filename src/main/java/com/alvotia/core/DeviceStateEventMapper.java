package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stored (JSON) form of a {@link DeviceStateEvent}.
 */
public class DeviceStateEventMapper implements JsonConvertible {
    private static final String KEY_TRIGGER_REASON = "triggerReason";
    private static final String KEY_TIMESTAMP = "timestamp";

    public String triggerReason;
    public long timestamp;

    public DeviceStateEventMapper(DeviceStateEvent event) {
        this.triggerReason = event.getTriggerReason();
        this.timestamp = event.getTimestamp();
    }

    public DeviceStateEventMapper(JSONObject json) throws JsonParseException {
        fromJson(json);
    }

    public DeviceStateEvent toEvent() {
        return new DeviceStateEvent(triggerReason, timestamp);
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_TRIGGER_REASON, triggerReason);
            json.put(KEY_TIMESTAMP, timestamp);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    @Override
    public void fromJson(JSONObject json) throws JsonParseException {
        try {
            triggerReason = json.isNull(KEY_TRIGGER_REASON) ? null : json.getString(KEY_TRIGGER_REASON);
            timestamp = json.optLong(KEY_TIMESTAMP);
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
