/*
 * Gathers one session's parts (fingerprint, sensors, network, telephony, app info and activity)
 * together with start and end times and a session ID. It converts among JSON through
 * ReportRecordJsonMapper, an Attribute model and a map of Serializable values. Each part is
 * optional, and every conversion skips a part that is null, so a partial record still converts.
 * parseSession chains the steps: a JSON string is parsed, loaded into a new record and turned into
 * an Attribute.
 */
package com.alvotia.core;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportRecord2 implements JsonConvertible {
    public LocationRecord appInfo;
    public SignalSnapshot fingerprint;
    public ActivityState activity;
    public SensorSnapshot sensors;
    public EventBatch network;
    public TelephonyRecord telephony;
    public long startTime;
    public long endTime;
    public String sessionId;

    public ReportRecord2() {}

    @Override
    public JSONObject toJsonObject() throws JsonParseException {
        return ReportRecordJsonMapper.toJson(this);
    }

    /**
     * The ID and both times are always set, but each part's setter runs only when that part is
     * non-null, so absent parts keep the builder's defaults.
     */
    public Attribute toSessionInfo() {
        Attribute.Builder builder =
                new Attribute.Builder().setSessionId(this.sessionId).setStartTime(this.startTime).setEndTime(this.endTime);

        if (this.fingerprint != null) {
            builder.setFingerprint(this.fingerprint.toSnapshotData());
        }

        if (this.sensors != null) {
            builder.setSensors(this.sensors.toSnapshot());
        }

        if (this.network != null) {
            builder.setNetwork(this.network.toSnapshot());
        }

        if (this.telephony != null) {
            builder.setTelephony(this.telephony.toSnapshot());
        }

        if (this.appInfo != null) {
            builder.setAppInfo(this.appInfo.toRecord());
        }

        if (this.activity != null) {
            builder.setActivity(this.activity.toRecord());
        }

        return builder.build();
    }

    public ReportRecord2(JSONObject json) throws JsonParseException {
        this();

        this.fromJsonObject(json);
    }

    public Map<String, Serializable> toMap() {
        Map<String, Serializable> info = new HashMap<>();

        // Both times are always stored as boxed longs, and they are 0 if never set; the session ID
        // is stored only when non-null.
        info.put(ReportKeys.encodedKey7, this.startTime);
        info.put(ReportKeys.encodedKey8, this.endTime);

        MapUtils.putIfNotNull(info, ReportKeys.encodedKey9, this.sessionId);
        if (this.fingerprint != null) {
            // Each part's map is copied into a new HashMap, so the stored value is Serializable
            // whatever Map type toMap returns.
            info.put(ReportKeys.encodedKey1, new HashMap<>(this.fingerprint.toMap()));
        }
        if (this.sensors != null) {
            info.put(ReportKeys.encodedKey2, new HashMap<>(this.sensors.toMap()));
        }
        if (this.network != null) {
            info.put(ReportKeys.encodedKey3, new HashMap<>(this.network.toMap()));
        }
        if (this.telephony != null) {
            info.put(ReportKeys.encodedKey4, new HashMap<>(this.telephony.toMap()));
        }
        if (this.appInfo != null) {
            info.put(ReportKeys.encodedKey5, new HashMap<>(this.appInfo.toMap()));
        }
        if (this.activity != null) {
            info.put(ReportKeys.encodedKey6, new HashMap<>(this.activity.toMap()));
        }

        return info;
    }

    /**
     * Mirrors toSessionInfo in reverse: each model part becomes a record only when present, and
     * otherwise the field stays null.
     */
    public ReportRecord2(Attribute fromModel) {
        this.fingerprint = (fromModel.getFingerprint() != null)
                ? new SignalSnapshot(fromModel.getFingerprint())
                : null;

        this.sensors = (fromModel.getSensors() != null)
                ? new SensorSnapshot(fromModel.getSensors())
                : null;

        this.network = (fromModel.getNetwork() != null)
                ? new EventBatch(fromModel.getNetwork())
                : null;

        this.telephony = (fromModel.getTelephony() != null)
                ? new TelephonyRecord(fromModel.getTelephony())
                : null;

        this.appInfo = (fromModel.getAppInfo() != null)
                ? new LocationRecord(fromModel.getAppInfo())
                : null;

        this.activity = (fromModel.getActivity() != null)
                ? new ActivityState(fromModel.getActivity())
                : null;

        this.startTime = fromModel.getStartTime();
        this.endTime = fromModel.getEndTime();
        this.sessionId = fromModel.getSessionId();
    }

    /**
     * A null string gives null. Malformed JSON raises JSONException from the JSONObject
     * constructor, and the mapper may raise JsonParseException.
     */
    public static Attribute parseSession(final String jsonString)
            throws JsonParseException, JSONException {
        if (jsonString == null) {
            return null;
        }
        final JSONObject json = new JSONObject(jsonString);
        return new ReportRecord2(json).toSessionInfo();
    }

    @Override
    public void fromJsonObject(JSONObject json) throws JsonParseException {
        ReportRecordJsonMapper.fromJson(this, json);
    }
}
