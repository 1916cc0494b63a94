/*
 * Static helper that sets the GenericApiService field of a GeofenceTransitionsJobIntentService,
 * the dependency used to report a triggered geofence's location.
 */
package com.nortavo.neighborfavor.runner.services.geofence;

import javax.inject.Provider;

import com.nortavo.neighborfavor.runner.mvp.model.network.GenericApiService;

public final class GeofenceTransitionsInjector {
    private Provider<GenericApiService> genericApiServiceProvider;

    public static void injectGenericApiService(GeofenceTransitionsJobIntentService instance,
                                               GenericApiService genericApiService) {
        instance.genericApiService = genericApiService;
    }
}
