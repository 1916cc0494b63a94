/*
 * Mutable key/value pair that converts to and from PairValue, and to and from a JSONObject through
 * PairJsonCodec.
 */
package com.alvotia.core;

import org.json.JSONObject;

public class PairRecord implements JsonConvertible {
	public String key;
	public String value;

	public PairRecord() {
	}

	@Override
	public JSONObject toJson() throws JsonParseException {
		return PairJsonCodec.toJson(this);
	}

	public PairValue toRecord() {
		return new PairValue(key, value);
	}

	public PairRecord(PairValue setting) {
		key = setting.getKey();
		value = setting.getValue();
	}

	/**
	 * Starts from the empty constructor, then lets the codec fill the fields from the JSON.
	 */
	public PairRecord(JSONObject j) throws JsonParseException {
		this();
		fromJson(j);
	}

	@Override
	public void fromJson(JSONObject j) throws JsonParseException {
		PairJsonCodec.fromJson(this, j);
	}
}
