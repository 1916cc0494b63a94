package com.alvotia.core;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionPayload implements JsonConvertible {

    public String token;
    public double score;
    public String label;
    public DeviceSignal details;

    public SessionPayload() {
    }

    public SessionPayload(JSONObject jsonObject) throws JsonParseException {
        this();
        fromJson(jsonObject);
    }

    public SessionPayload(ActivityRecord4 activityRecord4) {
        Attribute record = activityRecord4.getAttribute();
        TransitionInfo transitionInfo = activityRecord4.getTransition();

        token = record != null ? record.getValue() : null;
        score = activityRecord4.getConfidence();
        label = activityRecord4.getActivityType();
        details = transitionInfo != null ? new DeviceSignal(activityRecord4.getTransition()) : null;
    }

    public ActivityRecord4 buildRecord() {
        return new ActivityRecord4.ActivityRecordBuilder()
                                .activityType(label)
                                .confidence(score)
                                .transition(details != null ? details.toModel() : null)
                                .build();
    }

    public ActivityRecord4 toRecord(StateRecord record) throws JsonParseException, JSONException {
        Attribute attribute = record != null ? ReportRecord2.parseSession(record.getFingerprint().toString()) : null;

        return new ActivityRecord4.ActivityRecordBuilder()
                                .activityType(label)
                                .confidence(score)
                                .attribute(attribute)
                                .transition(details != null ? details.toModel() : null)
                                .build();
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        return TrackingEventJson.toJson(this);
    }

    @Override
    public void fromJson(JSONObject jsonObject) throws JsonParseException {
        TrackingEventJson.fromJson(this, jsonObject);
    }

    public String getToken() {
        return token;
    }
}
