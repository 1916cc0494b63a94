package com.alvotia.core;

import java.io.Serializable;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ReportRecord implements JsonConvertible {
    public ReportRecord() {}

    @Override
    public JSONObject toJson() throws JsonParseException {
        return MetadataJson.toJson(this);
    }

    public EventRecord3 toRecord() {
        return new EventRecord3.EventRecordBuilder()
                .setTimestamp(this.timestamp)
                .setSessionId(this.sessionId)
                .setDeviceId(this.deviceId)
                .setAppId(this.appId)
                .setStartTime(this.startTime)
                .setEndTime(this.endTime)
                .setDuration(this.duration)
                .setPlatform(this.platform)
                .setLocale(this.locale)
                .setRegion(this.region)
                .setInstallSource(new InstallSource(this.carrier, this.networkType, this.signalStrength))
                .setVersionCode(this.versionCode)
                .build();
    }

    public ReportRecord(JSONObject json) throws JsonParseException {
        this();
        this.fromJson(json);
    }

    public ReportRecord(EventRecord3 event) {
        this.timestamp = event.getTimestamp();
        this.sessionId = event.getSessionId();
        this.deviceId = event.getDeviceId();
        this.appId = event.getAppId();
        this.startTime = event.getStartTime();
        this.endTime = event.getEndTime();
        this.duration = event.getDuration();
        this.platform = event.getPlatform();
        this.locale = event.getLocale();
        this.region = event.getRegion();
        this.versionCode = event.getVersionCode();
        InstallSource installSource = event.getInstallSource();
        if (installSource != null) {
            this.carrier = installSource.getCarrier();
            this.networkType = installSource.getNetworkType();
            this.signalStrength = installSource.getSignalStrength();
        }
    }

    public static Map<String, Serializable> toMap(EventRecord3 fraudEvent) {
        Map<String, Serializable> payload = new HashMap<>();

        if (fraudEvent != null) {
            MapUtils.putIfNotNull(payload, ConfigKeys4.keyOne, fraudEvent.getTimestamp());
            MapUtils.putIfNotNull(payload, ConfigKeys4.keyTwo, fraudEvent.getSessionId());
            MapUtils.putIfNotNull(payload, ConfigKeys4.keyThree, fraudEvent.getDeviceId());
            MapUtils.putIfNotNull(payload, ConfigKeys4.keyFour, fraudEvent.getAppId());
            MapUtils.putIfNotNull(payload, ConfigKeys4.keyFive, fraudEvent.getStartTime());
            MapUtils.putIfNotNull(payload, ConfigKeys4.keySix, fraudEvent.getEndTime());
            MapUtils.putIfNotNull(payload, ConfigKeys4.keySeven, fraudEvent.getDuration());
            MapUtils.putIfNotNull(payload, ConfigKeys4.keyEight, fraudEvent.getPlatform());
            MapUtils.putIfNotNull(payload, ConfigKeys4.keyEleven, fraudEvent.getRegion());

            try {
                MapUtils.putIfNotNull(payload, ConfigKeys4.keyTen, fraudEvent.getLocale() != null ? StringDecoder.encrypt(fraudEvent.getLocale()) : null);
            } catch (GeneralSecurityException ignore) {
            }

            payload.putAll(ClientInfo2.toMap(fraudEvent.getInstallSource()));
        }

        return payload;
    }

    @Override
    public void fromJson(JSONObject json) throws JsonParseException {
        MetadataJson.fromJson(this, json);
    }

    public Long timestamp;

    public Long sessionId;

    public String deviceId;

    public String appId;

    public Long startTime;

    public Long endTime;

    public Long duration;

    public String platform;

    public String locale;

    public String region;

    public Integer versionCode;

    public String carrier;

    public String networkType;

    public Integer signalStrength;
}
