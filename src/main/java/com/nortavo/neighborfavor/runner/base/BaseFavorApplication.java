/*
 * Application base that creates its dependency component lazily through an
 * ApplicationComponentManager and injects itself once when onCreate runs. The supplier builds
 * DaggerAppComponent with an ApplicationContextModule wrapping this application.
 */
package com.nortavo.neighborfavor.runner.base;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class BaseFavorApplication extends Application implements GeneratedComponentManagerHolder {

    private boolean injected = false;
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            return DaggerAppComponent.createBuilder().applicationContextModule(new ApplicationContextModule(BaseFavorApplication.this)).build();
                        }
                    }
            );

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    protected void injectIfNeeded(){
        // The flag makes repeated calls a no-op, so fields are injected at most once.
        if (!injected) {
            injected = true;
            AppInjector appInjector = (AppInjector) generatedComponent();
            // The runtime class must be a FavorApp or subclass, otherwise the cast throws
            // ClassCastException.
            appInjector.inject((FavorApp) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onCreate() {
        // Injecting before super.onCreate means a subclass that calls super.onCreate first has its
        // fields set before its own code runs.
        injectIfNeeded();
        super.onCreate();
    }
}
