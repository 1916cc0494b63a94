package com.alvotia.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * Static permission checks for the telephony helpers.
 */
public final class PermissionChecker2 {

    private static final String ACTIVITY_RECOGNITION_COMPAT =
            "com.google.android.gms.permission.ACTIVITY_RECOGNITION";

    private PermissionChecker2() {
    }

    /**
     * True when the app may read the phone state.
     */
    public static boolean isGranted(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The device's Android ID, which the hashed id is made from.
     */
    public static String getHashInput(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * True when the app may register or remove geofences: fine location.
     */
    public static boolean hasGeofencePermission(Context context) {
        return Validations.hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * True when the app may request or remove activity-recognition updates.
     */
    public static boolean hasActivityPermission(Context context) {
        if (Validations.isAndroid10OrLater()) {
            return Validations.hasPermission(context, ACTIVITY_RECOGNITION_COMPAT)
                    && Validations.hasPermission(context, Manifest.permission.ACTIVITY_RECOGNITION);
        }
        return Validations.hasPermission(context, ACTIVITY_RECOGNITION_COMPAT);
    }
}
