package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FeatureStateJson implements JsonConvertible {

    public boolean enabled;
    public boolean active;

    public FeatureStateJson() { }

    public static JSONObject toJson(FeatureState state) throws JsonParseException {
        return new FeatureStateJson(state).toJson();
    }

    public static Map<String, Serializable> mapOf(FeatureState state) {
        return new FeatureStateJson(state).toEntryMap();
    }

    @Override
    public JSONObject toJson() throws JsonParseException { return FeatureStateJsonCodec.toJsonObject(this); }

    private FeatureStateJson(JSONObject json) throws JsonParseException {
        this();
        fromJson(json);
    }

    @Override
    public void fromJson(JSONObject obj) throws JsonParseException { FeatureStateJsonCodec.fillFromJson(this, obj); }

    private FeatureState toFeatureState() throws JsonParseException {
        return new FeatureState(this.enabled, this.active);
    }

    public static FeatureState fromJsonObject(JSONObject json) throws JsonParseException {
        return new FeatureStateJson(json).toFeatureState();
    }

    private FeatureStateJson(FeatureState state) {
        this.enabled = state.isEnabled();
        this.active = state.isActive();
    }

    private Map<String, Serializable> toEntryMap() {
        Map<String, Serializable> map = new HashMap<>();
        map.put(FeatureStateKeys.ENABLED, this.enabled);
        map.put(FeatureStateKeys.ACTIVE, this.active);
        return map;
    }
}
