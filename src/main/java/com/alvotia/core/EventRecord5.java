/*
 * Mutable, public-field copy of an EventRecord that moves the same data between JSON (through
 * JsonMapper2), a flat map of Serializable values and the EventRecord model. The nested part is
 * wrapped in a new EventData on the way in and turned back with toModel() on the way out.
 */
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
        fromJsonObject(jsonObject);
    }

    public EventRecord5(EventRecord record) {
        this.name = record.getName();
        this.count = record.getCount();
        this.value = record.getValue();

        if (record.getNested() != null) {
            this.nested = new EventData(record.getNested());
        }
    }

    @Override
    public void fromJsonObject(JSONObject jsonObject) throws JsonParseException {
        JsonMapper2.fromJson(this, jsonObject);
    }

    @Override
    public JSONObject toJsonObject() throws JsonParseException {
        return JsonMapper2.toJson(this);
    }

    /**
     * Null fields leave no key at all, so a record with only name set maps to a single NAME entry.
     * A non-null nested record becomes its own map under NESTED.
     */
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

    public EventRecord toEventRecord() {
        EventRecord.Builder builder = new EventRecord.Builder()
                .name(name)
                .count(count)
                .value(value);

        if (nested != null) {
            builder = builder.nested(nested.toModel());
        }

        return builder.build();
    }
}
