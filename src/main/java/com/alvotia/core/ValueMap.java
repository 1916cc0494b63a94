package com.alvotia.core;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ValueMap implements JsonConvertible {
    public HashMap<String, StoredValue> values;

    public ValueMap() {
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        return PayloadJsonMapper.toJson(this);
    }

    public Map<String, SortableEntry> toData() {
        HashMap<String, SortableEntry> map = new HashMap<>();
        if (this.values != null) {
            for (Map.Entry<String, StoredValue> entry : this.values.entrySet()) {
                map.put(entry.getKey(), entry.getValue().toEntry());
            }
        }
        return map;
    }

    public ValueMap(JSONObject jSONObject) throws JsonParseException {
        this();
        fromJson(jSONObject);
    }

    public ValueMap(Map<String, SortableEntry> map) {
        this.values = new HashMap<>();
        for (Map.Entry<String, SortableEntry> entry : map.entrySet()) {
            this.values.put(entry.getKey(), new StoredValue(entry.getValue()));
        }
    }

    @Override
    public void fromJson(JSONObject jSONObject) throws JsonParseException {
        PayloadJsonMapper.fromJson(this, jSONObject);
    }
}
