package com.alvotia.core;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SessionJson {

    private static final String firstKey = StringDecoder.decode(new byte[]{});
    private static final String secondKey = StringDecoder.decode(new byte[]{});
    private static final String thirdKey = StringDecoder.decode(new byte[]{});
    private static final String fourthKey = StringDecoder.decode(new byte[]{});
    private static final String fifthKey = StringDecoder.decode(new byte[]{});
    private static final String sixthKey = StringDecoder.decode(new byte[]{});
    private static final String seventhKey = StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(EventData record) throws JsonParseException {
        try {
            JSONObject json = new JSONObject();

            json.put(firstKey, record.name);
            json.put(secondKey, record.title);
            json.put(thirdKey, record.category);
            json.put(fourthKey, record.description);

            if (record.geo != null) {
                json.put(fifthKey, record.geo.toJson());
            }

            if (record.envelopes != null) {
                JSONArray eventsJson = new JSONArray();
                for (Envelope event : record.envelopes) {
                    if (event != null) {
                        eventsJson.put(event.toJson());
                    }
                }

                json.put(sixthKey, eventsJson);
            }

            if (record.attributes != null) {
                JSONObject attributes = new JSONObject();
                for (Map.Entry<String, String> attribute : record.attributes.entrySet()) {
                    if (attribute.getValue() != null) {
                        attributes.put(attribute.getKey(), attribute.getValue());
                    }
                }

                json.put(seventhKey, attributes);
            }

            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void fromJson(EventData record, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(firstKey)) {
                record.name = json.getString(firstKey);
            }

            if (!json.isNull(secondKey)) {
                record.title = json.getString(secondKey);
            }

            if (!json.isNull(thirdKey)) {
                record.category = json.getString(thirdKey);
            }

            if (!json.isNull(fourthKey)) {
                record.description = json.getString(fourthKey);
            }

            if (!json.isNull(fifthKey)) {
                record.geo = new AddressRecord2();
                record.geo.fromJson(json.getJSONObject(fifthKey));
            }

            if (!json.isNull(sixthKey)) {
                record.envelopes = new HashSet<>();
                JSONArray eventsJson = json.optJSONArray(sixthKey);
                if (eventsJson != null) {
                    for (int i = 0; i < eventsJson.length(); i++) {
                        Envelope event = new Envelope();

                        event.fromJson(eventsJson.getJSONObject(i));
                        record.envelopes.add(event);
                    }
                }
            }

            if (!json.isNull(seventhKey)) {
                record.attributes = new HashMap<>();
                JSONObject attributes = json.optJSONObject(seventhKey);
                if (attributes != null) {
                    Iterator<String> keys = attributes.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        record.attributes.put(key, attributes.getString(key));
                    }
                }
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
