/*
 * Produces a startup Initializer for Dagger: get() pulls a CurrentNeighborhoodObserver from the
 * provider, binds it with ObserverBindings.bindNeighborhoodObserver, and checkNotNullFromProvides
 * rejects a null result with an exception.
 */
package com.nortavo.neighborfavor.runner.observability;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import startup.Initializer;

public final class CrashObserverFactory implements Factory<Initializer> {
  private Provider<CurrentNeighborhoodObserver> implProvider;

  public static Initializer provideInstance(CurrentNeighborhoodObserver impl) {
    return Preconditions.checkNotNullFromProvides(ObserverBindings.INSTANCE.bindNeighborhoodObserver(impl));
  }

  @Override
  public Initializer get() {
    return provideInstance(implProvider.get());
  }
}
