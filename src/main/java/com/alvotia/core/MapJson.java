/*
 * Converts a JobMapSerializer's string-keyed map of StoredLocation entries to and from a JSON
 * object nested under a single key. The key's name is decoded from bytes once, when the class
 * loads. org.json errors are rethrown as JsonParseException with the original exception as cause.
 */
package com.alvotia.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class MapJson {

    private static final String entriesKey = StringDecoder.decode(new byte[]{-38, 115, 80, 28, -99, -29, -81, 13, 78, -74, -119, 67, 116, 99, -56, -50, -106, -50, 100, 111, 39, 114, -5, -91, -118, -40, -1, 117, 8, -128, 114, -110});

    public static JSONObject toJson(JobMapSerializer map) throws JsonParseException {
        try {
            JSONObject jsonObject = new JSONObject();
            // A null map writes no entries key at all, and null values are left out, so null
            // values disappear on a round trip.
            if(map.entries != null) {
                JSONObject jsonMap = new JSONObject();
                for (Map.Entry<String, StoredLocation> entry : map.entries.entrySet()) {
                    StoredLocation value = entry.getValue();
                    if (value != null) {
                        jsonMap.put(entry.getKey(), value.toJson());
                    }
                }

                jsonObject.put(entriesKey, jsonMap);
            }

            return jsonObject;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void fromJson(JobMapSerializer map, JSONObject json) throws JsonParseException {
        try {
            // isNull is true for an absent key and for JSON null, and in both cases the existing
            // entries field is left as it is; a value that is present but not an object leaves
            // entries as an empty map.
            if(!json.isNull(entriesKey)) {
                map.entries = new HashMap<>();
                JSONObject jsonMap = json.optJSONObject(entriesKey);
                if (jsonMap != null) {
                    Iterator<String> iterator = jsonMap.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        StoredLocation placeRecord = new StoredLocation();
                        // An entry that is not a JSON object throws here and fails the whole read,
                        // leaving entries with only the keys read so far.
                        placeRecord.fromJson(jsonMap.getJSONObject(key));
                        map.entries.put(key, placeRecord);
                    }
                }
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
