package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaceEventJsonCodec {

    private static final String KEY_ID = StringDecoder.decode(new byte[]{});

    private static final String KEY_NAME = StringDecoder.decode(new byte[]{});

    private static final String KEY_SOURCE = StringDecoder.decode(new byte[]{});

    private static final String KEY_START_TIME = StringDecoder.decode(new byte[]{});

    private static final String KEY_END_TIME = StringDecoder.decode(new byte[]{});

    private static final String KEY_TAG = StringDecoder.decode(new byte[]{});

    private static final String KEY_LOCATION = StringDecoder.decode(new byte[]{});

    private static final String KEY_COUNT = StringDecoder.decode(new byte[]{});

    private static final String KEY_CATEGORY = StringDecoder.decode(new byte[]{});

    private static final String KEY_ADDRESS = StringDecoder.decode(new byte[]{});

    private static final String KEY_CREATED_AT = StringDecoder.decode(new byte[]{});

    private static final String KEY_LABEL = StringDecoder.decode(new byte[]{});

    private static final String KEY_STATE = StringDecoder.decode(new byte[]{});

    public static JSONObject toJsonObject(PlaceEvent place) throws JsonParseException {
        try {
            final JSONObject obj = new JSONObject();
            obj.put(KEY_ID, place.id);
            obj.put(KEY_NAME, place.name);
            obj.put(KEY_SOURCE, place.source);
            obj.put(KEY_START_TIME, place.startTime);
            obj.put(KEY_END_TIME, place.endTime);
            obj.put(KEY_TAG, place.tag);
            if (place.location != null) obj.put(KEY_LOCATION, place.location.toJson());
            obj.put(KEY_COUNT, place.count);
            obj.put(KEY_CATEGORY, place.category);
            obj.put(KEY_ADDRESS, place.address);
            obj.put(KEY_CREATED_AT, place.createdAt);
            obj.put(KEY_LABEL, place.label);
            obj.put(KEY_STATE, place.state);

            return obj;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void populateFromJson(PlaceEvent place, JSONObject obj) throws JsonParseException {
        try {
            if (!obj.isNull(KEY_ID)) place.id = obj.getString(KEY_ID);
            if (!obj.isNull(KEY_NAME)) place.name = obj.getString(KEY_NAME);
            if (!obj.isNull(KEY_SOURCE)) place.source = obj.getString(KEY_SOURCE);
            if (!obj.isNull(KEY_START_TIME)) place.startTime = obj.getLong(KEY_START_TIME);
            if (!obj.isNull(KEY_END_TIME)) place.endTime = obj.getLong(KEY_END_TIME);
            if (!obj.isNull(KEY_TAG)) place.tag = obj.getString(KEY_TAG);
            if (!obj.isNull(KEY_LOCATION)) {
                place.location = new PlaceRecord();
                place.location.fromJson(obj.getJSONObject(KEY_LOCATION));
            }
            if (!obj.isNull(KEY_COUNT)) place.count = obj.getLong(KEY_COUNT);
            if (!obj.isNull(KEY_CATEGORY)) place.category = obj.getString(KEY_CATEGORY);
            if (!obj.isNull(KEY_ADDRESS)) place.address = obj.getString(KEY_ADDRESS);
            if (!obj.isNull(KEY_CREATED_AT)) place.createdAt = obj.getLong(KEY_CREATED_AT);
            if (!obj.isNull(KEY_LABEL)) place.label = obj.getString(KEY_LABEL);
            if (!obj.isNull(KEY_STATE)) place.state = obj.getString(KEY_STATE);

        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
