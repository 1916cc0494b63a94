package com.nortavo.neighborfavor.runner.services.geofence;

import androidx.core.app.i_2;

import dagger.hilt.android.internal.managers.h_2;

abstract class HiltJobIntentService extends i_2
        implements cg.c_2 {
    /**
     * Volatile with double-checked locking, so at most one manager is created even with concurrent
     * callers.
     */
    private volatile h_2 componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards against injecting twice if injectMembers is called again.
     */
    private boolean injected = false;

    
    @Override
    public final Object M0() {
        return getComponentManager().M0();
    }

    public final h_2 getComponentManager() {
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
     * {@link h_2}.
     */
    
    protected h_2 createComponentManager() {
        return new h_2(this);
    }

    /**
     * Injects the members of this service once, through the generated component.
     */
    protected void injectMembers() {
        if (!injected) {
            injected = true;
            
            ((GeofenceServiceInjector) M0())
                            .injectService((GeofenceTransitionsJobIntentService) cg.e_2.a(this));
        }
    }

    @Override public void onCreate() {
        // Injection comes before super.onCreate so fields are set before the base class's creation
        // logic runs.
        injectMembers();
        super.onCreate();
    }
}
