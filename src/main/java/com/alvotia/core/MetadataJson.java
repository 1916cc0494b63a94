/*
 * Converts a ReportRecord to and from a flat JSONObject of fourteen fields: timestamp, session id,
 * device id, app id, start and end time, duration, platform, locale, region, carrier, network
 * type, signal strength and version code. Any JSONException in either direction is rethrown as
 * JsonParseException, carrying the original message and cause.
 */
package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public final class MetadataJson {

    /**
     * Key names are produced by StringDecoder.decode once, when the class loads, and both toJson
     * and fromJson use them.
     */
    private static final String KEY_TIMESTAMP = StringDecoder.decode(new byte[]{});
    private static final String KEY_SESSION_ID = StringDecoder.decode(new byte[]{});
    private static final String KEY_DEVICE_ID = StringDecoder.decode(new byte[]{});
    private static final String KEY_APP_ID = StringDecoder.decode(new byte[]{});
    private static final String KEY_START_TIME = StringDecoder.decode(new byte[]{});
    private static final String KEY_END_TIME = StringDecoder.decode(new byte[]{});
    private static final String KEY_DURATION = StringDecoder.decode(new byte[]{});
    private static final String KEY_PLATFORM = StringDecoder.decode(new byte[]{});
    private static final String KEY_LOCALE = StringDecoder.decode(new byte[]{});
    private static final String KEY_REGION = StringDecoder.decode(new byte[]{});
    private static final String KEY_CARRIER = StringDecoder.decode(new byte[]{});
    private static final String KEY_NETWORK_TYPE = StringDecoder.decode(new byte[]{});
    private static final String KEY_SIGNAL_STRENGTH = StringDecoder.decode(new byte[]{});
    private static final String KEY_VERSION_CODE = StringDecoder.decode(new byte[]{});

    /**
     * Writes every field without condition. With org.json, putting a null object value removes the
     * key, so null string fields end up absent rather than stored as JSON null.
     */
    public static JSONObject toJson(ReportRecord report) throws JsonParseException {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_TIMESTAMP, report.timestamp);
            json.put(KEY_SESSION_ID, report.sessionId);
            json.put(KEY_DEVICE_ID, report.deviceId);
            json.put(KEY_APP_ID, report.appId);
            json.put(KEY_START_TIME, report.startTime);
            json.put(KEY_END_TIME, report.endTime);
            json.put(KEY_DURATION, report.duration);
            json.put(KEY_PLATFORM, report.platform);
            json.put(KEY_LOCALE, report.locale);
            json.put(KEY_REGION, report.region);
            json.put(KEY_CARRIER, report.carrier);
            json.put(KEY_NETWORK_TYPE, report.networkType);
            json.put(KEY_SIGNAL_STRENGTH, report.signalStrength);
            json.put(KEY_VERSION_CODE, report.versionCode);
            return json;
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

    /**
     * Updates the given record in place instead of building a new one. A key that is missing or
     * holds JSON null is skipped, and that field keeps its previous value, so callers can prefill
     * defaults. A present value that cannot be read as the wanted type throws JSONException, which
     * is wrapped. Fields read before that failure stay updated.
     */
    public static void fromJson(ReportRecord report, JSONObject json) throws JsonParseException {
        try {
            if(!json.isNull(KEY_TIMESTAMP)) {
                report.timestamp = json.getLong(KEY_TIMESTAMP);
            }

            if(!json.isNull(KEY_SESSION_ID)) {
                report.sessionId = json.getLong(KEY_SESSION_ID);
            }

            if(!json.isNull(KEY_DEVICE_ID)) {
                report.deviceId = json.getString(KEY_DEVICE_ID);
            }

            if(!json.isNull(KEY_APP_ID)) {
                report.appId = json.getString(KEY_APP_ID);
            }

            if(!json.isNull(KEY_START_TIME)) {
                report.startTime = json.getLong(KEY_START_TIME);
            }

            if(!json.isNull(KEY_END_TIME)) {
                report.endTime = json.getLong(KEY_END_TIME);
            }

            if(!json.isNull(KEY_DURATION)) {
                report.duration = json.getLong(KEY_DURATION);
            }

            if(!json.isNull(KEY_PLATFORM)) {
                report.platform = json.getString(KEY_PLATFORM);
            }

            if(!json.isNull(KEY_LOCALE)) {
                report.locale = json.getString(KEY_LOCALE);
            }

            if(!json.isNull(KEY_REGION)) {
                report.region = json.getString(KEY_REGION);
            }

            if(!json.isNull(KEY_CARRIER)) {
                report.carrier = json.getString(KEY_CARRIER);
            }

            if(!json.isNull(KEY_NETWORK_TYPE)) {
                report.networkType = json.getString(KEY_NETWORK_TYPE);
            }

            if(!json.isNull(KEY_SIGNAL_STRENGTH)) {
                // Signal strength and version code are read with getInt, unlike the long time
                // fields above.
                report.signalStrength = json.getInt(KEY_SIGNAL_STRENGTH);
            }

            if(!json.isNull(KEY_VERSION_CODE)) {
                report.versionCode = json.getInt(KEY_VERSION_CODE);
            }
        } catch (JSONException e) {
            throw new JsonParseException("Failed to parse json: " + e.getMessage(), e);
        }
    }

}
