/*
 * Adds Hilt member injection to a JobIntentService. A lazily created ServiceComponentManager
 * provides the generated component, and onCreate uses it to inject
 * GeofenceTransitionsJobIntentService before the base onCreate runs.
 */
package com.nortavo.neighborfavor.runner.services.geofence;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import androidx.core.app.JobIntentService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

abstract class HiltJobIntentService extends JobIntentService
        implements GeneratedComponentManagerHolder {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ServiceComponentManager componentManager() {
        // Double-checked locking on the volatile field creates the manager at most once, even when
        // threads race.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to wrap another
     * {@link ServiceComponentManager}.
     */
    
    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    /**
     * Injects the members of this service once, through the generated component.
     */
    protected void injectMembers() {
        // The flag makes repeated calls do nothing. The casts require this instance to be a
        // GeofenceTransitionsJobIntentService and the component to implement
        // GeofenceServiceInjector; otherwise a ClassCastException is thrown.
        if (!injected) {
            injected = true;
            
            ((GeofenceServiceInjector) generatedComponent())
                            .injectService((GeofenceTransitionsJobIntentService) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override public void onCreate() {
        // Injecting first means the fields are set before JobIntentService starts handling work.
        injectMembers();
        super.onCreate();
    }
}
