package com.alvotia.core;

import org.json.JSONObject;

public class StoredLocation implements JsonConvertible {

    public EventRecord4 location;
    public long timeMillis;
    public long elapsedMillis;

    public StoredLocation() {
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        return TimedEventJson.toJson(this);
    }

    public RankedItem toSnapshot() {
        CollectionConfig baseLoc = (location != null) ? location.toSnapshot() : null;
        return new RankedItem(baseLoc, timeMillis, elapsedMillis);
    }

    public StoredLocation(JSONObject json) throws JsonParseException {
        this();
        fromJson(json);
    }

    @Override
    public void fromJson(JSONObject json) throws JsonParseException {
        TimedEventJson.fromJson(this, json);
    }

    public StoredLocation(RankedItem storedLocation) {
        CollectionConfig baseGeolocation = storedLocation.getSource() instanceof CollectionConfig
                ? (CollectionConfig) storedLocation.getSource() : null;
        if (baseGeolocation != null) {
            this.location = new EventRecord4(baseGeolocation);
        }
        this.timeMillis = storedLocation.getStartTime();
        this.elapsedMillis = storedLocation.getEndTime();
    }
}
