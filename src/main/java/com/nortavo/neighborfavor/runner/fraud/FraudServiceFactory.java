package com.nortavo.neighborfavor.runner.fraud;

import Sg.a_2;
import dagger.internal.d_2;
import dagger.internal.h_2;
import startup.Initializer;

/**
 * get asks implProvider for a fresh instance on every call and passes it through FraudModule.
 */
public final class FraudServiceFactory implements d_2<Initializer> {
  private a_2<AlvotiaInitializer> implProvider;

  @Override
  public Initializer get() {
    return provideService(implProvider.get());
  }

  public static Initializer provideService(AlvotiaInitializer impl) {
    return h_2.d(FraudModule.INSTANCE.provideFraudPreventionService(impl));
  }
}
