package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ActivityState implements JsonConvertible {

    public String name;

    public int value;

    public long timestamp;

    public ActivityState() {
    }

    public ActivityState(final JSONObject obj) throws JsonParseException {
        this();
        fromJson(obj);
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        return ValueJsonMapper.toJson(this);
    }

    public ActivityState(final BatchConfig config) {
        this.name = typeName(config.getBatchSize());
        this.value = config.getMaxAgeValue();
        this.timestamp = config.getTimeout();
    }

    @Override
    public void fromJson(final JSONObject jsonObject) throws JsonParseException {
        ValueJsonMapper.fromJson(this, jsonObject);
    }

    /**
     * Maps an activity type code to its name; unmapped codes give the unknown activity name.
     */
    public static String typeName(final int type) {
        String result;
        switch (type) {
            case 0:
                result = ActivityTransitionRecord.ActivityType.IN_VEHICLE;
                break;
            case 1:
                result = ActivityTransitionRecord.ActivityType.ON_BICYCLE;
                break;
            case 2:
                result = ActivityTransitionRecord.ActivityType.ON_FOOT;
                break;
            case 3:
                result = ActivityTransitionRecord.ActivityType.STILL;
                break;
            case 5:
                result = ActivityTransitionRecord.ActivityType.TILTING;
                break;
            case 7:
                result = ActivityTransitionRecord.ActivityType.WALKING;
                break;
            case 8:
                result = ActivityTransitionRecord.ActivityType.RUNNING;
                break;
            default:
                result = ActivityTransitionRecord.ActivityType.UNKNOWN;
                break;
        }
        return result;
    }

    /**
     * Maps an activity name to its type code; null and unmapped names give 4 (unknown).
     */
    public static int typeCode(final String type) {
        if (type != null) switch (type) {
            case "in_vehicle":
                return 0;
            case "on_bicycle":
                return 1;
            case "on_foot":
                return 2;
            case "still":
                return 3;
            case "tilting":
                return 5;
            case "walking":
                return 7;
            case "running":
                return 8;
        }
        return 4;
    }

    public BatchConfig toRecord() {
        return new BatchConfig.Builder()
                .setBatchSize(typeCode(name))
                .setMaxAge(value)
                .setTimeout(timestamp)
                .build();
    }

    public Map<String, Serializable> toMap() {
        final Map<String, Serializable> result = new HashMap<>();
        MapUtils.putIfNotNull(result, ConfigKeys3.NAME_KEY, name);
        result.put(ConfigKeys3.VALUE_KEY, value);
        result.put(ConfigKeys3.TIMESTAMP_KEY, timestamp);
        return result;
    }

}
