/*
 * Dagger factory that yields a startup Initializer: get() takes a CurrentMarketObserver from its
 * provider, passes it through ObserverBindings.bindMarketObserver, and checkNotNullFromProvides
 * throws if that returns null.
 */
package com.nortavo.neighborfavor.runner.observability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import startup.Initializer;

public final class AnalyticsObserverFactory implements Factory<Initializer> {
  private Provider<CurrentMarketObserver> implProvider;

  public static Initializer provideInstance(CurrentMarketObserver impl) {
    return Preconditions.checkNotNullFromProvides(ObserverBindings.INSTANCE.bindMarketObserver(impl));
  }

  @Override
  public Initializer get() {
    return provideInstance(implProvider.get());
  }
}
