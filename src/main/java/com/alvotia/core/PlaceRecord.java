package com.alvotia.core;

import org.json.JSONObject;

public class PlaceRecord implements JsonConvertible {
    public String category;
    public String city;
    public DeviceSignal geometry;
    public String address;
    public String label;
    public TransitionEvent transitionEvent;

    @Override
    public JSONObject toJson() throws JsonParseException {
        return SessionJsonCodec.toJson(this);
    }

    public LocationDetails toPlace() {
        TransitionInfo transitionInfo = null;
        TransitionModel transitionModel = null;
        DeviceSignal locationRecord = this.geometry;
        if (locationRecord != null) {
            transitionInfo = locationRecord.toModel();
        }
        if (this.transitionEvent != null) {
            transitionModel = this.transitionEvent.toModel();
        }
        return new LocationDetails.Builder().setLabel(this.label).setCategory(this.category).setAddress(this.address).setCity(this.city).setTransitionInfo(transitionInfo).setTransitionModel(transitionModel).build();
    }

    public PlaceRecord(JSONObject jSONObject) throws JsonParseException {
        this();
        fromJson(jSONObject);
    }

    public PlaceRecord(LocationDetails details) {
        this.label = details.getLabel();
        this.category = details.getCategory();
        this.address = details.getAddress();
        this.city = details.getCity();
        TransitionInfo transitionInfo = details.getTransitionInfo();
        if (transitionInfo != null) {
            this.geometry = new DeviceSignal(transitionInfo);
        }
        TransitionModel transitionModel = details.getTransitionModel();
        if (transitionModel != null) {
            this.transitionEvent = new TransitionEvent(transitionModel);
        }
    }

    public PlaceRecord() {
    }

    @Override
    public void fromJson(JSONObject jSONObject) throws JsonParseException {
        SessionJsonCodec.fromJson(this, jSONObject);
    }
}
