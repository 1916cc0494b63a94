package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayloadJsonCodec {

    private static final String longValueKey = StringDecoder.decode(new byte[]{});
    private static final String stringValueKey = StringDecoder.decode(new byte[]{});
    private static final String firstObjectKey = StringDecoder.decode(new byte[]{});
    private static final String secondStringKey = StringDecoder.decode(new byte[]{});
    private static final String secondObjectKey = StringDecoder.decode(new byte[]{});
    private static final String firstFlagKey = StringDecoder.decode(new byte[]{});
    private static final String secondFlagKey = StringDecoder.decode(new byte[]{});

    public static JSONObject toJson(SessionEvent sessionEvent) throws JsonParseException {

        try {
            final JSONObject payloadJson = new JSONObject();

            payloadJson.put(longValueKey, sessionEvent.createdAt);
            payloadJson.put(stringValueKey, sessionEvent.sessionId);

            if (sessionEvent.location != null) {
                payloadJson.put(firstObjectKey, sessionEvent.location.toJson());
            }

            payloadJson.put(secondStringKey, sessionEvent.source);

            if (sessionEvent.deviceInfo != null) {
                payloadJson.put(secondObjectKey, sessionEvent.deviceInfo.toJson());
            }

            payloadJson.put(firstFlagKey, sessionEvent.enter);
            payloadJson.put(secondFlagKey, sessionEvent.isEnabled);

            return payloadJson;
        } catch (final JSONException jsonException) {
            throw new JsonParseException("Failed to parse json: " + jsonException.getMessage(), jsonException);
        }
    }

    public static void fromJson(SessionEvent sessionEvent, JSONObject payloadJson) throws JsonParseException {

        try {

            if (!payloadJson.isNull(longValueKey)) {
                sessionEvent.createdAt = payloadJson.getLong(longValueKey);
            }

            if (!payloadJson.isNull(stringValueKey)) {
                sessionEvent.sessionId = payloadJson.getString(stringValueKey);
            }

            if (!payloadJson.isNull(firstObjectKey)) {
                sessionEvent.location = new PlaceRecord();
                sessionEvent.location.fromJson(payloadJson.getJSONObject(firstObjectKey));
            }

            if (!payloadJson.isNull(secondStringKey)) {
                sessionEvent.source = payloadJson.getString(secondStringKey);
            }

            if (!payloadJson.isNull(secondObjectKey)) {
                sessionEvent.deviceInfo = new NetworkLocationModel();
                sessionEvent.deviceInfo.parseNetworkLocation(payloadJson.getJSONObject(secondObjectKey));
            }

            if (!payloadJson.isNull(firstFlagKey)) {
                sessionEvent.enter = payloadJson.getBoolean(firstFlagKey);
            }

            if (!payloadJson.isNull(secondFlagKey)) {
                sessionEvent.isEnabled = payloadJson.getBoolean(secondFlagKey);
            }
        } catch (final JSONException jsonException) {
            throw new JsonParseException("Failed to parse json: " + jsonException.getMessage(), jsonException);
        }
    }
}
