package com.alvotia.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationManager;

/**
 * The device's location setting and the app's location permission, as the provider state reads them.
 */
public class LocationAccess {

    /** Whether the device's location setting is on. */
    @SuppressLint("NewApi")
    public boolean isEnabled() {
        LocationManager locationManager = ProviderChecker.locationManager();
        if (locationManager == null) {
            return false;
        }
        if (Validations.isAndroid9OrLater()) {
            return locationManager.isLocationEnabled();
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** Whether the permission can be read (the layer has its context). */
    public boolean isAvailable() {
        Context context = AppContext.get();
        return context != null;
    }

    public boolean isGranted() {
        return AppConfig.getOptions().isPermissionGranted();
    }
}
