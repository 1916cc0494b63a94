/*
 * Supplies an AwsImageService. Unlike the other service factories here, it takes no Retrofit and
 * instead gets a GsonConverterFactory and an OkHttpConfigurer from its providers. Assembling the
 * service is left to ApiModule.createAwsImageService. get resolves both providers and calls
 * create.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.mvp.model.network.AwsImageService;

import http.config.OkHttpConfigurer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class AwsImageServiceFactory implements Factory<AwsImageService> {
  private ApiModule module;

  private Provider<GsonConverterFactory> converterFactoryProvider;

  private Provider<OkHttpConfigurer> instrumentationProvider;

  public static AwsImageService create(ApiModule module, GsonConverterFactory converterFactory,
      OkHttpConfigurer instrumentation) {
    // Null from the module is turned into a NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(module.createAwsImageService(converterFactory, instrumentation));
  }

  @Override
  public AwsImageService get() {
    return create(module, converterFactoryProvider.get(), instrumentationProvider.get());
  }
}
