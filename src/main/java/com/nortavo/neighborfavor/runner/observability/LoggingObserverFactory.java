/*
 * Dagger factory for a startup Initializer: get() obtains a NeighborhoodBoundaryObserver from its
 * provider and returns ObserverBindings.bindRunnerStatusObserver of it, with
 * checkNotNullFromProvides throwing on null.
 */
package com.nortavo.neighborfavor.runner.observability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import startup.Initializer;

public final class LoggingObserverFactory implements Factory<Initializer> {
  private Provider<NeighborhoodBoundaryObserver> implProvider;

  public static Initializer provideInstance(NeighborhoodBoundaryObserver impl) {
    return Preconditions.checkNotNullFromProvides(ObserverBindings.INSTANCE.bindRunnerStatusObserver(impl));
  }

  @Override
  public Initializer get() {
    return provideInstance(implProvider.get());
  }
}
