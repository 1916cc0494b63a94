/*
 * Broadcast receiver that logs each received Intent and hands it unchanged to
 * GeofenceTransitionsJobIntentService.enqueueGeofenceWork, which passes it on with the fixed id
 * 222.
 */
package com.nortavo.neighborfavor.runner.services.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nortavo.neighborfavor.runner.utils.LogHelper;

public class GeofenceBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogHelper.logMessage("onReceive .. GeofenceBroadcastReceiver");
        GeofenceTransitionsJobIntentService.enqueueGeofenceWork(context, intent);
    }
}
