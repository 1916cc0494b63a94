package com.alvotia.core;

import android.location.Location;

/**
 * Distances between coordinates.
 */
public final class GeoUtils {

    private GeoUtils() {
    }

    /** The distance in meters between two coordinates, on the WGS84 ellipsoid. */
    public static float distanceMeters(double startLatitude, double startLongitude,
                                       double endLatitude, double endLongitude) {
        float[] results = new float[1];
        Location.distanceBetween(startLatitude, startLongitude, endLatitude, endLongitude, results);
        return results[0];
    }
}
