package com.alvotia.core;

import org.json.JSONObject;

import java.util.List;

/**
 * A stored value with the list of items it applies to.
 */
public class ConfigData {
    public String value;
    public List<String> items;

    public ConfigData() {
    }

    public JSONObject toJsonObject() throws JsonParseException {
        return TokenJson.toJson(this);
    }

    public void fromJson(JSONObject json) throws JsonParseException {
        TokenJson.fromJson(this, json);
    }
}
