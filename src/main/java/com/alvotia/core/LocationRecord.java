package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LocationRecord implements JsonConvertible {
    public String label;
    public long timestamp;

    public LocationRecord() {
    }

    @Override
    public void fromJson(JSONObject json) throws JsonParseException {
        TokenJsonCodec.fromJson(this, json);
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        return TokenJsonCodec.toJson(this);
    }

    public LocationRecord(JSONObject json) throws JsonParseException {
        this();
        fromJson(json);
    }

    public static String environmentName(int environment) {
        switch (environment) {
            case 1: return EnvironmentNames.INDOOR;
            case 2: return EnvironmentNames.OUTDOOR;
            default: return EnvironmentNames.UNKNOWN;
        }
    }

    public static int environmentCode(String environment) {
        if (environment == null)
            return 0;
        switch (environment) {
            case "indoor": return 1;
            case "outdoor": return 2;
            case "unknown":
            default: return 0;
        }
    }

    public LocationRecord(LocationData record) {
        this.label = environmentName(record.getEnvironment());
        this.timestamp = record.getTimestamp();
    }

    public LocationData toRecord() {
        return new LocationData.Builder()
                .setEnvironment(environmentCode(this.label))
                .setTimestamp(this.timestamp)
                .build();
    }

    public Map<String, Serializable> toMap() {
        Map<String, Serializable> map = new HashMap<>();

        map.put(MapKeys.TIMESTAMP, this.timestamp);
        MapUtils.putIfNotNull(map, MapKeys.LABEL, this.label);

        return map;
    }
}
