package com.alvotia.core;

import android.location.LocationManager;

import org.json.JSONObject;

public class NetworkLocationModel implements JsonConvertible {
    public float accuracy;
    public double latitude;
    public double longitude;

    @Override
    public JSONObject toJson() throws JsonConversionException {
        return NetworkLocationJson.toJson(this);
    }

    public LocationSample toNetworkLocation() {
        return new LocationSample.LocationSampleBuilder()
                               .setProvider(LocationManager.NETWORK_PROVIDER)
                               .setLatitude(latitude)
                               .setLongitude(longitude)
                               .setAccuracy(accuracy)
                               .build();
    }

    public LocationSample parseNetworkLocation(JSONObject json) throws JsonConversionException {
        this.fromJson(json);
        return toNetworkLocation();
    }

    public NetworkLocationModel(LocationSample networkLocation) {
        this.accuracy = networkLocation.getAccuracy();
        this.latitude = networkLocation.getLatitude();
        this.longitude = networkLocation.getLongitude();
    }

    public NetworkLocationModel() {}

    @Override
    public void fromJson(JSONObject json) throws JsonConversionException {
        NetworkLocationJson.fromJson(this, json);
    }
}
