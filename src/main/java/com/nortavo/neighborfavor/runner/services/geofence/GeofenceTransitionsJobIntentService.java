/*
 * Handles geofence transitions from Location Services as work on a JobIntentService.
 * enqueueGeofenceWork queues the intent under a fixed job id. onHandleWork parses the intent,
 * takes the first triggering geofence's request id as a favor id, and sends it with the triggering
 * coordinates to genericApiService, logging the reply or the error. HiltJobIntentService.onCreate
 * fills the api service field before any work runs.
 */
package com.nortavo.neighborfavor.runner.services.geofence;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.google.android.gms.location.GeofencingEvent;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.mvp.model.network.GenericApiService;
import com.nortavo.neighborfavor.runner.utils.LogHelper;

/**
 * Listener for geofence transition changes.
 * <p>
 * Receives geofence transition events from Location Services in the form of an Intent containing
 * the transition type and geofence id(s) that triggered the transition.
 */
public class GeofenceTransitionsJobIntentService extends HiltJobIntentService {

    GenericApiService genericApiService;

    public static final String TAG = "GeofenceTransitionsJS";


    /**
     * Convenience method for enqueuing work in to this service.
     */

    public static void enqueueGeofenceWork(Context context, Intent intent) {

        LogHelper.logMessage("enqueueWork .. " + TAG);
        // JobIntentService expects the same job id on every enqueue for one service class, so 222
        // must stay constant.
        JobIntentService.enqueueWork(context, GeofenceTransitionsJobIntentService.class, 222, intent);

    }

    /**
     * Handles incoming intents.
     *
     * @param intent sent by Location Services.
     */

    @Override
    protected void onHandleWork(Intent intent) {


        LogHelper.logMessage("onHandleWork .. " + TAG);

        try {
            LogHelper.logMessage("TRIGGERED GEOFENCE! JobIntentService  ");

            GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);

            if (geofencingEvent == null) {
                Throwable e = new NullPointerException();
                LogHelper.logException(e ,"GeofenceEvent was null");
                return;
            }

            // An event with no triggering geofences has no id to report, so the work ends after
            // logging.
            if (geofencingEvent.getTriggeringGeofences() == null || geofencingEvent.getTriggeringGeofences().size() == 0) {
                Throwable e = new NullPointerException();
                LogHelper.logException(e,"No geofences triggered");
                return;
            } else {

                double latitude = geofencingEvent.getTriggeringLocation().getLatitude();
                double longitude = geofencingEvent.getTriggeringLocation().getLongitude();
                // Only the first geofence is reported when several trigger at once.
                String favorId = geofencingEvent.getTriggeringGeofences().get(0).getRequestId();

                LogHelper.logMessage("Test { lat: %f, lng: %f, url: %s", latitude, longitude, favorId);

                // Success and failure of the request only reach the log; nothing is returned to
                // the job.
                genericApiService.getFavorForLocation(favorId, latitude, longitude).subscribe((favor) -> {
                            logGeofenceUpdate(favor);
                        }
                        , (error) -> {
                            logCallbackError(error);
                        });
            }
        } catch (Exception e) {
            // Any exception inside the try, such as a missing triggering location, is logged and
            // swallowed so the work item still finishes.
            LogHelper.logException(e,"Could not evoke the geofence! We are ignoring.");
        }

        LogHelper.logMessage("onHandleWork Done... ... " + TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        LogHelper.logMessage("Oncreate .. " + TAG);
    }

    private static void logCallbackError(Throwable e) {
        LogHelper.logException(e, "Error POSTing to callback");
    }

    private static void logGeofenceUpdate(Favor favor) {
        LogHelper.logMessage("#################Updated from geofence#####################");
    }

    public String j() {
        return TAG;
    }
}
