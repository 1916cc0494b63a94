package com.nortavo.neighborfavor.runner.base;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class BaseFavorApplication extends Application implements cg.c_2 {

    private boolean injected = false;
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            return DaggerAppComponent.createBuilder().applicationContextModule(new ag.a_2(BaseFavorApplication.this)).build();
                        }
                    }
            );

    @Override
    public final Object M0() {
        return getComponentManager().M0();
    }
    public final ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    protected void injectIfNeeded(){
        if (!injected) {
            injected = true;
            AppInjector appInjector = (AppInjector) M0();
            appInjector.inject((FavorApp) cg.e_2.a(this));
        }
    }

    @Override
    public void onCreate() {
        injectIfNeeded();
        super.onCreate();
    }
}
