/*
 * Creates a CancelService from the Retrofit supplied by retrofitProvider via
 * ApiModule.createCancelService. get resolves Retrofit and calls create.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.network.service.CancelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CancelServiceFactory implements Factory<CancelService> {
  private ApiModule module;

  private Provider<Retrofit> retrofitProvider;

  public static CancelService create(ApiModule module, Retrofit retrofit) {
    // A null service from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createCancelService(retrofit));
  }

  @Override
  public CancelService get() {
    return create(module, retrofitProvider.get());
  }
}
