/*
 * Supplies the Initializer binding by taking an AlvotiaInitializer from the injected provider and
 * passing it to FraudModule's fraud-prevention provider method.
 */
package com.nortavo.neighborfavor.runner.fraud;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import startup.Initializer;

public final class FraudServiceFactory implements Factory<Initializer> {
  private Provider<AlvotiaInitializer> implProvider;

  public FraudServiceFactory(Provider<AlvotiaInitializer> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public Initializer get() {
    // Each call asks the provider for an instance, then delegates to the static method.
    return provideService(implProvider.get());
  }

  public static Initializer provideService(AlvotiaInitializer impl) {
    // The result is null-checked, so get never returns null.
    return Preconditions.checkNotNullFromProvides(FraudModule.INSTANCE.provideFraudPreventionService(impl));
  }
}
