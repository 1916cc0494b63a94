package com.alvotia.core;

import org.json.JSONObject;

/**
 * The stored form of a visit to a place: its id and name, where it was detected, when it began and ended,
 * the place itself, how often it was seen, and its category, address, label and state.
 */
public class PlaceEvent {
    public String id;
    public String name;
    public String source;
    public long startTime;
    public long endTime;
    public String tag;
    public PlaceRecord location;
    public long count;
    public String category;
    public String address;
    public long createdAt;
    public String label;
    public String state;

    public PlaceEvent() {
    }

    public JSONObject toJSONObject() throws JsonParseException {
        return PlaceEventJsonCodec.toJsonObject(this);
    }

    public void fromJson(JSONObject json) throws JsonParseException {
        PlaceEventJsonCodec.populateFromJson(this, json);
    }
}
