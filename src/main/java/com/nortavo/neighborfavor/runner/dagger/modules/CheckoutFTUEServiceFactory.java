/*
 * Creates the CheckoutFTUEService by passing a Retrofit from its provider to
 * ApiModule.createCheckoutFtueService, with the same null check on both the get() and static
 * paths.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.network.service.CheckoutFTUEService;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class CheckoutFTUEServiceFactory implements Factory<CheckoutFTUEService> {
  private ApiModule module;

  private Provider<Retrofit> retrofitProvider;

  public static CheckoutFTUEService provide(ApiModule module, Retrofit retrofit) {
    // checkNotNullFromProvides turns a null service from the module into a NullPointerException
    // instead of returning it.
    return Preconditions.checkNotNullFromProvides(module.createCheckoutFtueService(retrofit));
  }

  @Override
  public CheckoutFTUEService get() {
    return provide(module, retrofitProvider.get());
  }
}
