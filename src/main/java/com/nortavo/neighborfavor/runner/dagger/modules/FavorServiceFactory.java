/*
 * Creates the FavorService from a Retrofit supplied by its provider using
 * ApiModule.createFavorService, and rejects a null result on both the get() and static paths.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.network.service.FavorService;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class FavorServiceFactory implements Factory<FavorService> {
  private ApiModule module;

  private Provider<Retrofit> retrofitProvider;

  public static FavorService provide(ApiModule module, Retrofit retrofit) {
    // If createFavorService returns null, this throws a NullPointerException instead of handing
    // null to the caller.
    return Preconditions.checkNotNullFromProvides(module.createFavorService(retrofit));
  }

  @Override
  public FavorService get() {
    return provide(module, retrofitProvider.get());
  }
}
