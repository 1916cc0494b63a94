/*
 * Creates the FinancialService by passing a Retrofit from its provider to
 * ApiModule.createFinancialService, with the same null check on the get() and static paths.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.network.service.FinancialService;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class FinancialServiceFactory implements Factory<FinancialService> {
  private ApiModule module;

  private Provider<Retrofit> retrofitProvider;

  public static FinancialService provide(ApiModule module, Retrofit retrofit) {
    // A null FinancialService from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.createFinancialService(retrofit));
  }

  @Override
  public FinancialService get() {
    return provide(module, retrofitProvider.get());
  }
}
