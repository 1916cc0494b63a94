package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts a UserSessionAdapter (a stored user session: id, start and end time) to and from a JSONObject.
 */
public final class JsonMapper {
    private static final String KEY_FIRST_STRING    = StringDecoder.decode(new byte[]{});
    private static final String KEY_SECOND_STRING   = StringDecoder.decode(new byte[]{});
    private static final String KEY_INT_VALUE       = StringDecoder.decode(new byte[]{});

    /**
     * toJson creates a JSONObject from the fields of a UserSessionAdapter.
     *
     * @param clientInfo2Payload UserSessionAdapter instance with data to format to a json object
     * @return JSONObject with content from the object
     * @throws JsonParseException
     */
    public static JSONObject toJson(UserSessionAdapter clientInfo2Payload) throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_FIRST_STRING, clientInfo2Payload.sessionId);
            json.put(KEY_SECOND_STRING, clientInfo2Payload.startTime);
            json.put(KEY_INT_VALUE, clientInfo2Payload.endTime);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: "+e.getMessage(), e);
        }
    }

    /**
     * fromJson fills the UserSessionAdapter fields with the values of the keys that are not null.
     *
     * @param clientInfo2Payload this is the object to fill with data from json
     * @param json this is object to get information from its keys
     * @throws JsonParseException
     */
    public static void fromJson(UserSessionAdapter clientInfo2Payload, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(KEY_FIRST_STRING)) {
                clientInfo2Payload.sessionId = json.getString(KEY_FIRST_STRING);
            }
            if (!json.isNull(KEY_SECOND_STRING)) {
                clientInfo2Payload.startTime = json.getLong(KEY_SECOND_STRING);
            }
            if (!json.isNull(KEY_INT_VALUE)) {
                clientInfo2Payload.endTime = json.getLong(KEY_INT_VALUE);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: "+e.getMessage(), e);
        }
    }
}
