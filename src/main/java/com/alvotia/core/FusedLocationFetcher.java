package com.alvotia.core;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.LocationServices;

import java.lang.reflect.Method;

public class FusedLocationFetcher {

    private static final String logTag = Logger3.tagFor(FusedLocationFetcher.class);
    private final Object fusedClient;

    public FusedLocationFetcher(Context context) {
        AppContext.setContext(context);
        fusedClient = LocationServices.getFusedLocationProviderClient(context);
    }

    // Looked up by reflection; returns null when the method is not available.
    public Task<Location> getCurrentLocation(
            int priority,
            CancellationToken cancellationToken) {
        try {
            Method method = fusedClient.getClass().getMethod(
                    "getCurrentLocation",
                    int.class,
                    CancellationToken.class
            );
            return (Task<Location>) method.invoke(fusedClient, priority, cancellationToken);
        } catch (Throwable t) {
            return null;
        }
    }
}
