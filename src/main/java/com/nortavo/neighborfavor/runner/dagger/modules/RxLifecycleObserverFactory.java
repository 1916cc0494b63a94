/*
 * Creates an RxLifecycleObserver from the Lifecycle given by processLifecycleProvider via
 * AppModule.provideRxLifecycleObserver. LifecycleFactory supplies that Lifecycle type.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import androidx.lifecycle.Lifecycle;

import com.nortavo.neighborfavor.runner.utils.commons.rx.RxLifecycleObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RxLifecycleObserverFactory implements Factory<RxLifecycleObserver> {
  private AppModule module;

  private Provider<Lifecycle> processLifecycleProvider;

  public static RxLifecycleObserver create(AppModule module, Lifecycle processLifecycle) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideRxLifecycleObserver(processLifecycle));
  }

  @Override
  public RxLifecycleObserver get() {
    return create(module, processLifecycleProvider.get());
  }
}
