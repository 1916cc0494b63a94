package com.alvotia.core;

import android.location.Location;

public class LocationConverter {

    public static Location toAndroidLocation(DetectionEvent detectionEvent) {
        if (detectionEvent == null) {
            return null;
        }

        Attribute attribute = detectionEvent.getAttribute();
        if (attribute == null) {
            return null;
        }

        AccuracyInfo accuracyInfo = attribute.getAccuracyInfo();
        if (accuracyInfo == null) {
            return null;
        }

        LocationSample locationSample = accuracyInfo.getLocation();
        if (locationSample == null) {
            return null;
        }

        Location newLocation = new Location(locationSample.getProvider());
        newLocation.setLatitude(locationSample.getLatitude());
        newLocation.setLongitude(locationSample.getLongitude());
        newLocation.setAccuracy(locationSample.getAccuracy());
        newLocation.setTime(locationSample.getTime());

        if (Validations.isAndroid12OrLater()) {
            newLocation.setMock(accuracyInfo.isMock());
        }

        return newLocation;
    }
}
