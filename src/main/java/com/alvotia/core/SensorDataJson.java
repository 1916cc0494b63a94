package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class SensorDataJson {
    public static void fromJson(SensorData sensorData, JSONObject jsonObject)
            throws JsonParseException {
        try {
            if (!jsonObject.isNull(keyPrimary)) {
                sensorData.latitude = jsonObject.getDouble(keyPrimary);
            }
            if (!jsonObject.isNull(keySecondary)) {
                sensorData.longitude = jsonObject.getDouble(keySecondary);
            }
            if (!jsonObject.isNull(keyTertiary)) {
                sensorData.altitude = jsonObject.getDouble(keyTertiary);
            }
            if (!jsonObject.isNull(keyQuaternary)) {
                sensorData.accuracy = (float) jsonObject.getDouble(keyQuaternary);
            }
            if (!jsonObject.isNull(keyQuinary)) {
                sensorData.bearing = (float) jsonObject.getDouble(keyQuinary);
            }
            if (!jsonObject.isNull(keySenary)) {
                sensorData.provider = jsonObject.getString(keySenary);
            }
            if (!jsonObject.isNull(keySeptenary)) {
                sensorData.speed = (float) jsonObject.getDouble(keySeptenary);
            }
            if (!jsonObject.isNull(keyOctonary)) {
                sensorData.verticalAccuracy = (float) jsonObject.getDouble(keyOctonary);
            }
            if (!jsonObject.isNull(keyNonary)) {
                sensorData.bearingAccuracy = (float) jsonObject.getDouble(keyNonary);
            }
            if (!jsonObject.isNull(keyDenary)) {
                sensorData.speedAccuracy = (float) jsonObject.getDouble(keyDenary);
            }
        } catch (JSONException ex) {
            throw new JsonParseException("Failed to parse json: " + ex.getMessage(), ex);
        }
    }

    public static JSONObject toJson(SensorData sensorData)
            throws JsonParseException {
        try {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put(keyPrimary, sensorData.latitude);
            jsonObject.put(keySecondary, sensorData.longitude);
            jsonObject.put(keyTertiary, sensorData.altitude);
            jsonObject.put(keyQuaternary, sensorData.accuracy);
            jsonObject.put(keyQuinary, sensorData.bearing);
            jsonObject.put(keySenary, sensorData.provider);
            jsonObject.put(keySeptenary, sensorData.speed);
            jsonObject.put(keyOctonary, sensorData.verticalAccuracy);
            jsonObject.put(keyNonary, sensorData.bearingAccuracy);
            jsonObject.put(keyDenary, sensorData.speedAccuracy);

            return jsonObject;

        } catch (JSONException ex) {
            throw new JsonParseException("Failed to parse json: " + ex.getMessage(), ex);
        }
    }

    private static final String keyPrimary = StringDecoder.decodeString(new byte[]{});
    private static final String keySecondary = StringDecoder.decodeString(new byte[]{});
    private static final String keyTertiary = StringDecoder.decodeString(new byte[]{});
    private static final String keyQuaternary = StringDecoder.decodeString(new byte[]{});
    private static final String keyQuinary = StringDecoder.decodeString(new byte[]{});
    private static final String keySenary = StringDecoder.decodeString(new byte[]{});
    private static final String keySeptenary = StringDecoder.decodeString(new byte[]{});
    private static final String keyOctonary = StringDecoder.decodeString(new byte[]{});
    private static final String keyNonary = StringDecoder.decodeString(new byte[]{});
    private static final String keyDenary = StringDecoder.decodeString(new byte[]{});
}
