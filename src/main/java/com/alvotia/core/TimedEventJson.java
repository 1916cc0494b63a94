package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class TimedEventJson {

    private static final String intervalKey = StringDecoder.decode(new byte[]{});
    private static final String startKey = StringDecoder.decode(new byte[]{});
    private static final String endKey = StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(StoredLocation record) throws JsonParseException {
        try {
            JSONObject json = new JSONObject();

            if (record.location != null) {
                json.put(intervalKey, record.location.toJson());
            }
            json.put(startKey, record.timeMillis);
            json.put(endKey, record.elapsedMillis);

            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void fromJson(StoredLocation record, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(intervalKey)) {
                record.location = new EventRecord4();
                record.location.fromJson(json.getJSONObject(intervalKey));
            }

            if (!json.isNull(startKey)) {
                record.timeMillis = json.getLong(startKey);
            }

            if (!json.isNull(endKey)) {
                record.elapsedMillis = json.getLong(endKey);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
