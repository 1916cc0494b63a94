package com.alvotia.core;

import U6.h_2;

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
    public h_2<Location> getCurrentLocation(
            int priority,
            U6.a_2 cancellationToken) {
        try {
            Method method = fusedClient.getClass().getMethod(
                    "getCurrentLocation",
                    int.class,
                    U6.a_2.class
            );
            return (h_2<Location>) method.invoke(fusedClient, priority, cancellationToken);
        } catch (Throwable t) {
            return null;
        }
    }
}
