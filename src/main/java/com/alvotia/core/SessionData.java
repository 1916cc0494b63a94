package com.alvotia.core;

import org.json.JSONObject;

/**
 * The stored form of a session measurement: its count, ratio and value.
 */
public class SessionData {
    public Integer type;
    public Double latitude;
    public double longitude;

    public SessionData() {
    }

    public SessionData(Measurement2 measurement) {
        this.type = measurement.getCount();
        this.latitude = measurement.getRatio();
        this.longitude = measurement.getValue();
    }

    public Measurement2 toRecord() {
        return new Measurement2.MeasurementBuilder()
                .withCount(type)
                .withRatio(latitude)
                .withValue(longitude)
                .build();
    }

    public JSONObject toJson() throws JsonParseException {
        return LocationDataJson.toJson(this);
    }

    public void fromJson(JSONObject json) throws JsonParseException {
        LocationDataJson.fromJson(this, json);
    }
}
