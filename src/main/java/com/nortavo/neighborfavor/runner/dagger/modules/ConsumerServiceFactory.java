/*
 * Creates the ConsumerService from a Retrofit supplied by its provider through
 * ApiModule.createConsumerService, and rejects a null result in both the get() and static paths.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.network.service.ConsumerService;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class ConsumerServiceFactory implements Factory<ConsumerService> {
  private ApiModule module;

  private Provider<Retrofit> retrofitProvider;

  public static ConsumerService provide(ApiModule module, Retrofit retrofit) {
    // A null return from createConsumerService surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createConsumerService(retrofit));
  }

  @Override
  public ConsumerService get() {
    return provide(module, retrofitProvider.get());
  }
}
