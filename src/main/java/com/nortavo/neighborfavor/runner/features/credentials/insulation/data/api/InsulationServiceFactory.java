/*
 * Builds the InsulationService for Dagger: get fetches a Retrofit from retrofitProvider and lets
 * InsulationModule.provideInsulationService create the service from it.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api;

import javax.inject.Provider;
import retrofit2.Retrofit;

public final class InsulationServiceFactory implements dagger.internal.Factory<InsulationService> {
  private Provider<Retrofit> retrofitProvider;

  private InsulationModule module;

  @Override
  public InsulationService get() {
    return provideInsulationService(module, retrofitProvider.get());
  }

  public static InsulationService provideInsulationService(InsulationModule instance, Retrofit retrofit) {
    // Callable without a factory instance; a null service from the module fails the not-null
    // check.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideInsulationService(retrofit));
  }
}
