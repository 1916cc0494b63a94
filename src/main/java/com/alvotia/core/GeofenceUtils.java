package com.alvotia.core;

import android.content.Context;

import com.google.android.gms.location.Geofence;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Geofence utility methods.
 */
public final class GeofenceUtils {

    private static final String TAG = Logger3.tagFor(GeofenceUtils.class);

    private GeofenceUtils() {
    }

    /**
     * Gets a transition name as a human-readable string.
     *
     * @param transitionType A transition type constant defined in Geofence
     * @return A string indicating the transition
     */
    public static String transitionName(int transitionType) {
        switch (transitionType) {
            case 0:
                return "None";
            case Geofence.GEOFENCE_TRANSITION_ENTER:
                return "Enter";
            case Geofence.GEOFENCE_TRANSITION_EXIT:
                return "Exit";
            case Geofence.GEOFENCE_TRANSITION_DWELL:
                return "Dwell";
            case Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_DWELL:
                return "Enter|Dwell";
            case Geofence.GEOFENCE_TRANSITION_EXIT | Geofence.GEOFENCE_TRANSITION_DWELL:
                return "Exit|Dwell";
            case Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT | Geofence.GEOFENCE_TRANSITION_DWELL:
                return "Enter|Exit|Dwell";
            case Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT:
                return "Enter|Exit";
            default:
                return "Unrecognized Transition";
        }
    }

    /**
     * Checks if a transition type is present within a transition constant.
     *
     * @param transition     The constant raised by a geofence transition
     * @param transitionFlag The transition to check for
     * @return true or false if the transition constant has the transition flag
     */
    public static boolean hasTransition(int transition, int transitionFlag) {
        return (transition & transitionFlag) == transitionFlag;
    }

    /**
     * Extracts the IDs of places.
     * @param places A collection of places
     * @return A collection of IDs
     */
    public static List<String> toIds(Collection<DeviceSnapshot> places) {
        List<String> result = new ArrayList<>();
        for (DeviceSnapshot place : places)
            result.add(place.getName());

        return result;
    }

    public static List<String> toGeofenceIds(List<Geofence> geofences) {
        if(geofences == null) return new ArrayList<>();

        List<String> result = new ArrayList<>();
        for (Geofence geofence : geofences){
            RequestIdReader requestIdReader = new RequestIdReader(geofence);
            String id = requestIdReader.getRequestId();
            if(id != null){
                result.add(id);
            }
        }

        return result;
    }

    /**
     * Checks whether a {@link DeviceSnapshot} has all required fields to build a geofence.
     *
     * @param snapshot the place to verify.
     * @return false if the place is missing information or the fields have invalid values.
     */
    public static boolean isValidGeofence(Context context, DeviceSnapshot snapshot) {
        try {
            Validations.checkNotEmpty(snapshot.getName());
            Validations.checkPositiveInt(snapshot.getBatteryLevel());
            checkRange(snapshot.getLatitude(), 90.0, "Latitude");
            checkRange(snapshot.getLongitude(), 180.0, "Longitude");
            Validations.checkPositiveDouble(snapshot.getAccuracy());

            int batteryLevel = snapshot.getBatteryLevel();
            if (hasTransition(batteryLevel, Geofence.GEOFENCE_TRANSITION_DWELL)) {
                Validations.checkPositiveInt(snapshot.getStatus());
            }

            Validations.checkNonNegative(snapshot.getTimestamp());
            Validations.checkNonNegativeInt(snapshot.getPriority());
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    private static void checkRange(Double latitude, double limit, String argumentName) {
        if (latitude == null || latitude < -limit || latitude > limit) {
            throw new IllegalArgumentException("Argument '" + argumentName
                    + "' should be non null and between -" + limit + " and +" + limit + " inclusive");
        }
    }


}
