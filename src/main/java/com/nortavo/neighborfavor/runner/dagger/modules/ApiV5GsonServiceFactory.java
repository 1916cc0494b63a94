/*
 * Builds an ApiV5GsonService by passing a Retrofit instance from its provider to
 * ApiModule.createApiV5GsonService. The constructor stores both, and each get() looks up Retrofit
 * again.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.mvp.model.network.ApiV5GsonService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiV5GsonServiceFactory implements Factory<ApiV5GsonService> {
  private ApiModule module;

  private Provider<Retrofit> retrofitProvider;

  public ApiV5GsonServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiV5GsonService create(ApiModule module, Retrofit retrofit) {
    // A null from the module method triggers a NullPointerException instead of yielding a null
    // service.
    return Preconditions.checkNotNullFromProvides(module.createApiV5GsonService(retrofit));
  }

  @Override
  public ApiV5GsonService get() {
    return create(module, retrofitProvider.get());
  }
}
