package com.alvotia.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayloadJsonMapper {

    private static final String mapKey = StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(ValueMap container) throws JsonParseException {
        try {
            final JSONObject json = new JSONObject();

            if (container.values != null) {
                final JSONObject values = new JSONObject();

                for (Map.Entry<String, StoredValue> entry : container.values.entrySet()) {
                    if (entry.getValue() != null) {
                        values.put(entry.getKey(), entry.getValue().toJson());
                    }
                }

                json.put(mapKey, values);
            }

            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

	public static void fromJson(ValueMap container, JSONObject json) throws JsonParseException {
		try {
			if (!json.isNull(mapKey)) {
				container.values = new HashMap<String, StoredValue>();
				final JSONObject values = json.optJSONObject(mapKey);

				if (values != null) {
					for (Iterator<String> it = values.keys(); it.hasNext();) {
						final String key = it.next();
						final StoredValue value = new StoredValue();
						value.fromJson(values.getJSONObject(key));
						container.values.put(key, value);
					}
				}
			}
		} catch (JSONException e) {
			throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
		}
	}
}
