/*
 * Converts a DeviceSignal to and from a JSONObject using seven key strings decoded once by
 * StringDecoder when the class loads. toJson always writes the three scalar fields and adds each
 * nested object only when present; fromJson updates a caller-supplied DeviceSignal in place. Both
 * directions pair each field with the same key, so the output of one can be read by the other, and
 * every JSONException is rethrown as JsonParseException.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileJsonCodec
{
    private static final String nameKey;
    private static final String scoreKey;
    private static final String labelKey;
    private static final String deviceKey;
    private static final String networkKey;
    private static final String sessionKey;
    private static final String behaviorKey;

    static {
        // Runs once at class load; both methods rely on these keys being set first.
        nameKey = StringDecoder.decode(new byte[]{});
        scoreKey = StringDecoder.decode(new byte[]{});
        labelKey = StringDecoder.decode(new byte[]{});
        deviceKey = StringDecoder.decode(new byte[]{});
        networkKey = StringDecoder.decode(new byte[]{});
        sessionKey = StringDecoder.decode(new byte[]{});
        behaviorKey = StringDecoder.decode(new byte[]{});
    }

    public static JSONObject toJson(DeviceSignal deviceSignal) throws JsonParseException {
        try {
            JSONObject deviceJson = new JSONObject();
            deviceJson.put(nameKey, deviceSignal.token);
            deviceJson.put(scoreKey, deviceSignal.confidence);
            deviceJson.put(labelKey, deviceSignal.ipAddress);

            // Null nested parts are left out, so fromJson on this output leaves the matching
            // fields of its target untouched.
            if (deviceSignal.wifiInfo != null) {
                deviceJson.put(deviceKey, deviceSignal.wifiInfo.toJson());
            }
            if (deviceSignal.geoLocation != null) {
                deviceJson.put(networkKey, deviceSignal.geoLocation.toJson());
            }
            if (deviceSignal.sessionData != null) {
                deviceJson.put(sessionKey, deviceSignal.sessionData.toJson());
            }
            if (deviceSignal.cellInfo != null) {
                deviceJson.put(behaviorKey, deviceSignal.cellInfo.toJson());
            }

            return deviceJson;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * isNull is true both for an absent key and for JSON null, so missing fields keep whatever the
     * target already holds. Each nested field gets a new instance filled by its own fromJson. If a
     * value has the wrong type, fields set before it stay changed when the exception is thrown.
     */
    public static void fromJson(DeviceSignal deviceSignal, JSONObject json) throws JsonParseException {
        try {
            if (!json.isNull(nameKey)) {
                deviceSignal.token = json.getString(nameKey);
            }

            if (!json.isNull(scoreKey)) {
                deviceSignal.confidence = json.getDouble(scoreKey);
            }

            if (!json.isNull(labelKey)) {
                deviceSignal.ipAddress = json.getString(labelKey);
            }

            if (!json.isNull(deviceKey)) {
                deviceSignal.wifiInfo = new Measurement();
                deviceSignal.wifiInfo.fromJson(json.getJSONObject(deviceKey));
            }

            if (!json.isNull(networkKey)) {
                deviceSignal.geoLocation = new ScoreSnapshot();
                deviceSignal.geoLocation.fromJson(json.getJSONObject(networkKey));
            }

            if (!json.isNull(sessionKey)) {
                deviceSignal.sessionData = new SessionData();
                deviceSignal.sessionData.fromJson(json.getJSONObject(sessionKey));
            }

            if (!json.isNull(behaviorKey)) {
                deviceSignal.cellInfo = new BehaviorData();
                deviceSignal.cellInfo.fromJson(json.getJSONObject(behaviorKey));
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }
}
