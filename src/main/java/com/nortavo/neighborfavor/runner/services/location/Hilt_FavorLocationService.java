/*
 * Lazily builds a Hilt component manager for this service and, on creation, injects dependencies
 * into the FavorLocationService subclass before the parent's onCreate runs. The component comes
 * from generatedComponent and is cast to FavorLocationInjector.
 */
package com.nortavo.neighborfavor.runner.services.location;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import com.nortavo.neighborfavor.runner.services.LifecycleAwareService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

public abstract class Hilt_FavorLocationService extends LifecycleAwareService implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked lock in componentManager hands other threads a fully built
     * manager.
     */
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ServiceComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ServiceComponentManager createComponentManager() {
        return new ServiceComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // Set before injecting so any later call, such as one from a subclass, does nothing.
            injected = true;
            FavorLocationInjector injector = ((FavorLocationInjector) generatedComponent());
            FavorLocationService service = UnsafeCasts.unsafeCast(this);
            injector.inject(service);
        }
    }

    @Override
    public void onCreate() {
        // Injection happens before super.onCreate so injected fields are already set during the
        // parent's setup.
        injectOnce();
        super.onCreate();
    }
}
