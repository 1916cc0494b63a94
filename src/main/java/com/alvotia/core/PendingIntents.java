package com.alvotia.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds what a legacy store registered with Play services, so the migrations can remove it: the
 * ids of its geofences and the broadcast intents of its activity updates.
 */
public final class PendingIntents {

    private PendingIntents() {
    }

    /**
     * The ids of the geofences that the legacy prefs file of the given name holds, one per key.
     */
    public static List<String> resolveGeofenceIds(Context context, String prefsName) {
        return new ArrayList<>(context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
                .getAll().keySet());
    }

    /**
     * The broadcast intent the legacy activity updates were requested with, named by its action.
     */
    public static PendingIntent resolveUpdateIntent(Context context, String action) {
        return broadcastIntent(context, action);
    }

    /**
     * The broadcast intent the legacy activity transition updates were requested with, named by its
     * action.
     */
    public static PendingIntent resolveTransitionIntent(Context context, String action) {
        return broadcastIntent(context, action);
    }

    private static PendingIntent broadcastIntent(Context context, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, 0, intent,
                IntentFactory.addNewTaskFlag(PendingIntent.FLAG_UPDATE_CURRENT));
    }
}
