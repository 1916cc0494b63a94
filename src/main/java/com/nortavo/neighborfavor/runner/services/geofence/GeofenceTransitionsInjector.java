package com.nortavo.neighborfavor.runner.services.geofence;

import Sg.a_2;

import com.nortavo.neighborfavor.runner.mvp.model.network.GenericApiService;

public final class GeofenceTransitionsInjector {
    private a_2<GenericApiService> genericApiServiceProvider;

    /**
     * Writes the field directly. It must run before work is handled, because handling dereferences
     * genericApiService.
     */
    public static void injectGenericApiService(GeofenceTransitionsJobIntentService instance,
                                               GenericApiService genericApiService) {
        instance.genericApiService = genericApiService;
    }
}
