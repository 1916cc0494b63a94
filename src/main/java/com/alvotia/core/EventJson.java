package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventJson {
    private static final String PAYLOAD_KEY = StringDecoder.decode(new byte[]{});
    private static final String ADDRESS_KEY = StringDecoder.decode(new byte[]{});

    /**
     * Transform Envelope object to json
     *
     * @param envelope envelope to transform Envelope to json
     * @throws JsonParseException This exception is called when parse attribute fails.
     */
    public static JSONObject toJson(Envelope envelope) throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(PAYLOAD_KEY, envelope.payload);

            AddressRecord2 address = envelope.address;
            if (address != null) {
                json.put(ADDRESS_KEY, address.toJson());
            }

            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Transform json object to Envelope
     *
     * @param json json to transform json to Envelope
     */
    public static void fromJson(Envelope envelope, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(PAYLOAD_KEY)) {
                envelope.payload = json.getString(PAYLOAD_KEY);
            }

            if (!json.isNull(ADDRESS_KEY)) {
                AddressRecord2 address = new AddressRecord2();
                envelope.address = address;
                address.fromJson(json.getJSONObject(ADDRESS_KEY));
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
