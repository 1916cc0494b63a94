package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventRecord5 implements JsonConvertible {
    public String name;
    public Integer count;
    public String value;
    public EventData nested;

    public EventRecord5() {
    }

    public EventRecord5(JSONObject jsonObject) throws JsonParseException {
        this();
        fromJson(jsonObject);
    }

    public EventRecord5(ProfileInfo record) {
        this.name = record.getName();
        this.count = record.getCount();
        this.value = record.getValue();

        if (record.getNested() != null) {
            this.nested = new EventData(record.getNested());
        }
    }

    @Override
    public void fromJson(JSONObject jsonObject) throws JsonParseException {
        JsonMapper2.fromJson(this, jsonObject);
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        return JsonMapper2.toJson(this);
    }

    public Map<String, Serializable> toMap() {
        Map<String, Serializable> map = new HashMap<>();

        MapUtils.putIfNotNull(map, EventKeys.NAME, name);
        MapUtils.putIfNotNull(map, EventKeys.COUNT, count);
        MapUtils.putIfNotNull(map, EventKeys.VALUE, value);

        if (nested != null) {
            MapUtils.putIfNotNull(map, EventKeys.NESTED, (Serializable) nested.toMap());
        }

        return map;
    }

    public ProfileInfo toEventRecord() {
        ProfileInfo.Builder builder = new ProfileInfo.Builder()
                .name(name)
                .count(count)
                .value(value);

        if (nested != null) {
            builder = builder.nested(nested.toModel());
        }

        return builder.build();
    }
}
