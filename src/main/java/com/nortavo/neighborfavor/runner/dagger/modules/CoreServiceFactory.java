/*
 * Creates the CoreService from the Retrofit held in v6GsonRetrofitProvider via
 * ApiModule.createCoreService, and rejects a null result on both the get() and static paths.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.network.service.CoreService;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class CoreServiceFactory implements Factory<CoreService> {
  private ApiModule module;

  private Provider<Retrofit> v6GsonRetrofitProvider;

  public static CoreService provide(ApiModule module, Retrofit v6GsonRetrofit) {
    // This factory's Retrofit arrives through v6GsonRetrofitProvider rather than a plain
    // retrofitProvider; a null service throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createCoreService(v6GsonRetrofit));
  }

  @Override
  public CoreService get() {
    return provide(module, v6GsonRetrofitProvider.get());
  }
}
