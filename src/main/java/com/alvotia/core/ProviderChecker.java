package com.alvotia.core;

import android.content.Context;
import android.location.LocationManager;

/**
 * Whether a location provider (GPS, network) is enabled on the device.
 */
public class ProviderChecker {

    public boolean isEnabled(String provider) {
        LocationManager locationManager = locationManager();
        try {
            return locationManager != null && locationManager.isProviderEnabled(provider);
        } catch (IllegalArgumentException unknownProvider) {
            return false;
        }
    }

    static LocationManager locationManager() {
        Context context = AppContext.get();
        return context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
