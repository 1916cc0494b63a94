package com.alvotia.core;

import android.location.Location;

public final class LastLocationCache {
    private static final int MIN_DISTANCE_METERS = 10;

    private double cachedLatitude;
    private double cachedLongitude;
    private ResolvedAddress cachedResult;

    public synchronized ResolvedAddress getCachedResult(double latitude, double longitude) {
        if (cachedResult != null) {
            float[] results = new float[3];
            Location.distanceBetween(latitude, longitude, cachedLatitude, cachedLongitude, results);
            if (results[0] < MIN_DISTANCE_METERS) {
                return cachedResult;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public synchronized void putCachedResult(ResolvedAddress cachedResult, double cachedLatitude, double cachedLongitud) {
        this.cachedResult = cachedResult;
        this.cachedLatitude = cachedLatitude;
        this.cachedLongitude = cachedLongitud;
    }
}
