package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventRecordJsonMapper {

    private static final String stringKeyOne = StringDecoder.decode(new byte[]{});
    private static final String intKeyOne = StringDecoder.decode(new byte[]{});
    private static final String stringKeyTwo = StringDecoder.decode(new byte[]{});
    private static final String stringKeyThree = StringDecoder.decode(new byte[]{});
    private static final String intKeyTwo = StringDecoder.decode(new byte[]{});
    private static final String intKeyThree = StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(EventRecord tag) throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(stringKeyOne, tag.name);
            json.put(intKeyOne, tag.kind);
            json.put(stringKeyTwo, tag.value);
            json.put(stringKeyThree, tag.text);
            json.put(intKeyTwo, tag.weight);
            json.put(intKeyThree, tag.rank);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void fromJson(EventRecord tag, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(stringKeyOne)) {
                tag.name = json.getString(stringKeyOne);
            }
            if (!json.isNull(intKeyOne)) {
                tag.kind = json.getInt(intKeyOne);
            }
            if (!json.isNull(stringKeyTwo)) {
                tag.value = json.getString(stringKeyTwo);
            }
            if (!json.isNull(stringKeyThree)) {
                tag.text = json.getString(stringKeyThree);
            }
            if (!json.isNull(intKeyTwo)) {
                tag.weight = json.getInt(intKeyTwo);
            }
            if (!json.isNull(intKeyThree)) {
                tag.rank = json.getInt(intKeyThree);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }


}
