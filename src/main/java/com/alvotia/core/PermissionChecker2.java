package com.alvotia.core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

/**
 * Static permission checks for the telephony helpers.
 */
public final class PermissionChecker2 {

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
}
