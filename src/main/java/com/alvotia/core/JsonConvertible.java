package com.alvotia.core;

import org.json.JSONObject;

/**
 * A model that can be written to and read back from JSON.
 */
public interface JsonConvertible {

    JSONObject toJson() throws JsonParseException;

    void fromJson(JSONObject json) throws JsonParseException;
}
