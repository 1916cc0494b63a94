package com.alvotia.core;

import org.json.JSONObject;

public class DeviceSignal implements JsonConvertible {

    public double confidence;
    public String token;
    public String ipAddress;
    public Measurement wifiInfo;
    public ScoreSnapshot geoLocation;
    public SessionData sessionData;
    public BehaviorData cellInfo;

    public DeviceSignal() {

    }

    @Override public JSONObject toJson() throws JsonParseException {
        return ProfileJsonCodec.toJson(this);
    }

    public TransitionInfo toModel() {
        WeightedScore record1 = null;
        GeoPoint geoRecord = null;
        Measurement2 measurement2 = null;
        ScoreRecord scoreRecord = null;

        if (wifiInfo != null) {
            record1 = wifiInfo.toRecord();
        }

        if (geoLocation != null) {
            geoRecord = geoLocation.toRecord();
        }

        if (sessionData != null) {
            measurement2 = sessionData.toRecord();
        }

        if (cellInfo != null) {
            scoreRecord = cellInfo.toRecord();
        }

        return new TransitionInfo.TransitionInfoBuilder()
                .setToken(token)
                .setConfidence(confidence)
                .setIpAddress(LocationRecord.environmentCode(ipAddress))
                .setWifiInfo(record1)
                .setGeoLocation(geoRecord)
                .setSessionMeasure(measurement2)
                .setBehavior(scoreRecord)
                .build();
    }

    public DeviceSignal(JSONObject json) throws JsonParseException {
        this();
        fromJson(json);
    }

    public DeviceSignal(TransitionInfo model) {
        this.token = model.getToken();
        this.confidence = model.getConfidence();
        this.ipAddress = LocationRecord.environmentName(model.getIpAddress());

        WeightedScore wifiRecord = model.getWifiInfo();
        if (wifiRecord != null) {
            this.wifiInfo = new Measurement(wifiRecord);
        }

        GeoPoint geoRecord = model.getGeoLocation();
        if (geoRecord != null ) {
            this.geoLocation = new ScoreSnapshot(geoRecord);
        }

        Measurement2 measurement2 = model.getSessionMeasure();
        if (measurement2 != null) {
            this.sessionData = new SessionData(measurement2);
        }

        ScoreRecord scoreRecord = model.getBehavior();
        if (scoreRecord != null) {
            this.cellInfo = new BehaviorData(scoreRecord);
        }
    }

    @Override public void fromJson(JSONObject json) throws JsonParseException {
        ProfileJsonCodec.fromJson(this, json);
    }
}
