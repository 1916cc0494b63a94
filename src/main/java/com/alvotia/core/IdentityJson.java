package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class IdentityJson {

    private static final String uniqueCodeKey = StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(Identity record) throws JsonParseException {
        try {
            JSONObject json = new JSONObject();

            json.put(uniqueCodeKey, record.uniqueCode);

            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    public static void fromJson(Identity record, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(uniqueCodeKey)) {
                record.uniqueCode = json.getString(uniqueCodeKey);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
