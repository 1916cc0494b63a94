/*
 * Converts a synced geofence into the app's geofence event model, copying coordinates, radius and
 * callback and turning the transition text into two flags.
 */
package com.nortavo.neighborfavor.runner.utils;

import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorGeofence;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Geofence2;

public class GeofenceEventMapper {
    public static final String ENTER = "enter";
    public static final String EXIT = "exit";

    public static FavorGeofence toGeofenceEventModel(Geofence2 geofence) {
        // Both matches ignore case; any other transition value, or a null one, leaves both flags
        // false.
        boolean isEnter = ENTER.equalsIgnoreCase(geofence.getTransition());
        boolean isExit = EXIT.equalsIgnoreCase(geofence.getTransition());
        return new FavorGeofence(
                geofence.getCoordinates().getLatitude(),
                geofence.getCoordinates().getLongitude(),
                geofence.getRadius(),
                geofence.getCallback(),
                isEnter, isExit
        );
    }

}
