package com.alvotia.core;

import com.google.android.gms.tasks.Task;

import android.app.PendingIntent;
import android.content.Context;

import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import java.lang.reflect.Method;
import java.util.List;

public class GeofenceClient {
    private static final String TAG = ClassTags.tagFor(GeofenceClient.class);

    private final Object client;

    public GeofenceClient(Context context) {
        AppContext.init(context);
        client = LocationServices.getGeofencingClient(context);
    }

    public Task<Void> addGeofences(GeofencingRequest geofencingRequest, PendingIntent geoFencePendingIntent) {
        try {
            Method addGeofences = client.getClass().getMethod("addGeofences", GeofencingRequest.class,
                PendingIntent.class);
            return (Task<Void>) addGeofences.invoke(client, geofencingRequest, geoFencePendingIntent);
        } catch (Throwable ignored) {

        }

        return null;
    }

    public Task<Void> removeGeofences(PendingIntent geoFencePendingIntent) {
        try {
            Method removeGeofences = client.getClass().getMethod("removeGeofences", PendingIntent.class);
            return (Task<Void>) removeGeofences.invoke(client, geoFencePendingIntent);
        } catch (Throwable ignored) {

        }

        return null;
    }

    public Task<Void> removeGeofences(List<String> geofencesId) {
        try {
            Method removeGeofences = client.getClass().getMethod("removeGeofences", List.class);
            return (Task<Void>) removeGeofences.invoke(client, geofencesId);
        } catch (Throwable ignored) {

        }

        return null;
    }
}
