package com.alvotia.core;

import org.json.JSONObject;

/**
 * A pair of bounds read from remote config JSON.
 */
public class IntRange2 implements JsonConvertible {

    public int min;
    public int max;

    public IntRange2(JSONObject json) throws JsonParseException {
        fromJson(json);
    }

    public IntRange toIntRange() {
        return new IntRange(min, max);
    }

    public IntPair toIntPair() {
        return new IntPair(min, max);
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        return IntRangeJson.toJson(this);
    }

    @Override
    public void fromJson(JSONObject json) throws JsonParseException {
        IntRangeJson.fromJson(this, json);
    }
}
