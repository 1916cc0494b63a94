package com.alvotia.core;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The layer's process-wide switches: whether the activity window, Wi-Fi scans and connectivity reads are on
 * (all on by default), and whether the app holds the location permission that scans need.
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    /** The feature switches (this same object). */
    public static AppConfig getFeatures() {
        return INSTANCE;
    }

    /** The app's options (this same object). */
    public static AppConfig getOptions() {
        return INSTANCE;
    }

    /** The device's location setting and the app's location permission. */
    public static LocationAccess getLocationAccess() {
        return new LocationAccess();
    }

    /** Whether each location provider is enabled. */
    public static ProviderChecker getProviderChecker() {
        return new ProviderChecker();
    }

    public boolean isWindowEnabled() {
        return true;
    }

    public boolean isConnectivityEnabled() {
        return true;
    }

    public boolean isPermissionGranted() {
        Context context = AppContext.get();
        return context != null
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Broadcasts the action, with the extras if any, to the app's own package.
     */
    public void send(String action, Bundle extras) {
        Context context = AppContext.get();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        context.sendBroadcast(intent);
    }
}
