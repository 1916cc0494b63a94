package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts a ClientInfo2 to and from a JSONObject.
 */
public final class JsonMapper {
    private static final String KEY_FIRST_STRING    = StringDecoder.decode(new byte[]{});
    private static final String KEY_SECOND_STRING   = StringDecoder.decode(new byte[]{});
    private static final String KEY_INT_VALUE       = StringDecoder.decode(new byte[]{});

    /**
     * toJson creates a JSONObject from the fields of a ClientInfo2.
     *
     * @param clientInfo2Payload ClientInfo2 instance with data to format to a json object
     * @return JSONObject with content from the object
     * @throws JsonParseException
     */
    public static JSONObject toJson(ClientInfo2 clientInfo2Payload) throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_FIRST_STRING, clientInfo2Payload.firstString);
            json.put(KEY_SECOND_STRING, clientInfo2Payload.secondString);
            json.put(KEY_INT_VALUE, clientInfo2Payload.intValue);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: "+e.getMessage(), e);
        }
    }

    /**
     * fromJson fills the ClientInfo2 fields with the values of the keys that are not null.
     *
     * @param clientInfo2Payload this is the object to fill with data from json
     * @param json this is object to get information from its keys
     * @throws JsonParseException
     */
    public static void fromJson(ClientInfo2 clientInfo2Payload, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(KEY_FIRST_STRING)) {
                clientInfo2Payload.firstString = json.getString(KEY_FIRST_STRING);
            }
            if (!json.isNull(KEY_SECOND_STRING)) {
                clientInfo2Payload.secondString = json.getString(KEY_SECOND_STRING);
            }
            if (!json.isNull(KEY_INT_VALUE)) {
                clientInfo2Payload.intValue = json.getInt(KEY_INT_VALUE);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: "+e.getMessage(), e);
        }
    }
}
