package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class EventRecord implements JsonConvertible {
	public int kind;

	@Override
	public JSONObject toJson() throws JsonParseException {
		return EventRecordJsonMapper.toJson(this);
	}

	public Integer weight;
	public Integer rank;

	public LocationInfo toRecord() {
		return new LocationInfo.Builder()
			.setLocality(name)
			.setType(kind)
			.setRegion(value)
			.setPostalCode(text)
			.setAccuracy(weight)
			.setScore(rank)
			.build();
	}

	public String name;

	public String value;

	public String text;

	public Map<String, Serializable> toMap() {
		Map<String, Serializable> params = new HashMap<>();
		params.put(MapKeys2.KIND, kind);
		MapUtils.putIfNotNull(params, MapKeys2.NAME, name);
		MapUtils.putIfNotNull(params, MapKeys2.VALUE, value);
		MapUtils.putIfNotNull(params, MapKeys2.TEXT, text);
		MapUtils.putIfNotNull(params, MapKeys2.WEIGHT, weight);
		MapUtils.putIfNotNull(params, MapKeys2.RANK, rank);
		return params;
	}

	public EventRecord() {
	}

	public EventRecord(LocationInfo poiInfo) {
		name = poiInfo.getLocality();
		kind = poiInfo.getType();
		value = poiInfo.getRegion();
		text = poiInfo.getPostalCode();
		weight = poiInfo.getAccuracy();
		rank = poiInfo.getScore();
	}

	public EventRecord(JSONObject j) throws JsonParseException {
		this();
		fromJson(j);
	}

	@Override
	public void fromJson(JSONObject j) throws JsonParseException {
		EventRecordJsonMapper.fromJson(this, j);
	}
}
