/*
 * Static helper that assigns an RxLifecycleObserver to a LifecycleAwareService's package-private
 * field, which onStartCommand later hands to createLifecycleSubscription.
 */
package com.nortavo.neighborfavor.runner.services;

import javax.inject.Provider;
import com.nortavo.neighborfavor.runner.utils.commons.rx.RxLifecycleObserver;

public final class LifecycleAwareServiceInjector {

    private Provider<RxLifecycleObserver> lifecycleObserverProvider;

    public static void injectLifecycleObserver(LifecycleAwareService instance, RxLifecycleObserver lifecycleObserver) {
        instance.lifecycleObserver = lifecycleObserver;
    }

}
