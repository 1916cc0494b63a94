/*
 * Serializable form of an ActivityRecord. The constructor copies the timestamp, label, source,
 * enter and exit flags and the optional place and network-location details into public fields.
 * toEvent rebuilds an ActivityRecord through its Builder, and JSON conversion is delegated to
 * PayloadJsonCodec.
 */
package com.alvotia.core;

import org.json.JSONObject;

public class SessionEvent implements JsonConvertible {

    public long createdAt;

    public String sessionId;

    public String source;

    public PlaceRecord location;

    public com.alvotia.core.NetworkLocationModel deviceInfo;

    public boolean enter;

    public boolean isEnabled;

    public SessionEvent() {
    }

    @Override
    public void fromJson(JSONObject json) throws JsonParseException {
        PayloadJsonCodec.fromJson(this, json);
    }

    @Override
    public JSONObject toJson() throws JsonParseException {
        return PayloadJsonCodec.toJson(this);
    }

    public SessionEvent(JSONObject json) throws JsonParseException {
        this();
        fromJson(json);
    }

    /**
     * sessionId holds the record's label and isEnabled holds its exit flag; toEvent maps both back
     * to the same places, so the round trip keeps them.
     */
    public SessionEvent(ActivityRecord event) {
        this.createdAt = event.getTimestamp();
        this.sessionId = event.getLabel();
        this.source = event.getSource();
        LocationDetails place = event.getDetails();
        // Missing details or extras leave these fields null, and toEvent passes null back to the
        // builder for them.
        if (place != null) {
            this.location = new PlaceRecord(place);
        }
        LocationSample networkLocation = event.getExtras();
        if (networkLocation != null) {
            this.deviceInfo = new com.alvotia.core.NetworkLocationModel(networkLocation);
        }
        this.enter = event.isEnter();
        this.isEnabled = event.isExit();
    }

    public ActivityRecord toEvent() {
        ActivityRecord.Builder builder = new ActivityRecord.Builder()
                .setTimestamp(createdAt)
                .setLabel(sessionId)
                .setDetails(location != null ? location.toPlace() : null)
                .setSource(source)
                .setExtras(deviceInfo != null ? deviceInfo.toNetworkLocation() : null)
                .setEnter(enter)
                .setExit(isEnabled);
        return builder.build();
    }
}
