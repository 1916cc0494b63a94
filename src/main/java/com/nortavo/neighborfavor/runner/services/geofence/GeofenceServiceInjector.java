/*
 * Injection contract that HiltJobIntentService casts its generated component to, in order to
 * supply dependencies to a geofence service instance.
 */
package com.nortavo.neighborfavor.runner.services.geofence;

public interface GeofenceServiceInjector {
    void injectService(GeofenceTransitionsJobIntentService service);
}
