/*
 * Checks Android runtime permissions through ContextCompat.checkSelfPermission, either as yes/no
 * answers for camera and location or as an array of the permissions still missing. Location counts
 * as held when either fine or coarse is granted, yet getMissingPermissions lists each of the two
 * on its own. Every call checks afresh; nothing is cached.
 */
package com.nortavo.neighborfavor.runner.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Utility methods to help with managing required runtime permissions.
 */
@Deprecated
public class PermissionUtils {

    /**
     * Does the host context have the required permissions.
     */
    public static boolean hasRequiredPermissions(Context context) {
        // Short-circuits, so location is checked only when camera is granted.
        return hasCameraPermission(context) && hasLocationPermission(context);
    }

    /**
     * Gets a list of missing permissions, or null if none are missing.
     */
    @Nullable
    public static String[] getMissingPermissions(Context context) {
        // A null context falls through to null, the same value returned when nothing is missing.
        if (context != null) {
            String[] perms;
            ArrayList<String> permList = new ArrayList<>();

            addIfNotGranted(context, permList, Manifest.permission.ACCESS_FINE_LOCATION);
            addIfNotGranted(context, permList, Manifest.permission.ACCESS_COARSE_LOCATION);
            addIfNotGranted(context, permList, Manifest.permission.CAMERA);
            addIfNotGranted(context, permList, Manifest.permission.CALL_PHONE);

            // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); older
            // devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                addIfNotGranted(context, permList, Manifest.permission.POST_NOTIFICATIONS);
            }

            // An empty list gives null, not a zero-length array. Example: camera and phone granted
            // but no location gives {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}.
            if (permList.size() > 0) {
                perms = new String[permList.size()];
                permList.toArray(perms);

                return perms;
            }
        }

        return null;
    }

    /**
     * Does the host context have camera permissions.
     */
    public static boolean hasCameraPermission(Context context) {
        ArrayList<String> permList = new ArrayList<>();
        addIfNotGranted(context, permList, Manifest.permission.CAMERA);

        // The list stays empty only when CAMERA is granted.
        return permList.size() == 0;
    }

    /**
     * Does the host context have location permissions.
     */
    public static boolean hasLocationPermission(Context context) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    private static void addIfNotGranted(Context context, ArrayList<String> list, String permission) {
        int permMode = androidx.core.content.ContextCompat.checkSelfPermission(context, permission);
        // Any result other than PERMISSION_GRANTED counts as missing.
        if (permMode != PackageManager.PERMISSION_GRANTED) {
            list.add(permission);
        }
    }
}
