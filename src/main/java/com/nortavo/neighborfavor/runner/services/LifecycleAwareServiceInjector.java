package com.nortavo.neighborfavor.runner.services;

import com.nortavo.neighborfavor.runner.utils.commons.rx.RxLifecycleObserver;

public final class LifecycleAwareServiceInjector {

    private Sg.a_2<RxLifecycleObserver> lifecycleObserverProvider;

    /**
     * Must run before onStartCommand, which builds the subscription from this observer.
     */
    public static void injectLifecycleObserver(LifecycleAwareService instance, RxLifecycleObserver lifecycleObserver) {
        instance.lifecycleObserver = lifecycleObserver;
    }

}
