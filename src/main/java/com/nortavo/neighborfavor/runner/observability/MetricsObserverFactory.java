/*
 * Supplies a startup Initializer for Dagger: get() fetches a RunSessionObserver, routes it through
 * ObserverBindings.bindRunSessionObserver, and checkNotNullFromProvides throws if the binding
 * yields null.
 */
package com.nortavo.neighborfavor.runner.observability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import startup.Initializer;

public final class MetricsObserverFactory implements Factory<Initializer> {
  private Provider<RunSessionObserver> implProvider;

  public static Initializer provideInstance(RunSessionObserver impl) {
    return Preconditions.checkNotNullFromProvides(ObserverBindings.INSTANCE.bindRunSessionObserver(impl));
  }

  @Override
  public Initializer get() {
    return provideInstance(implProvider.get());
  }
}
