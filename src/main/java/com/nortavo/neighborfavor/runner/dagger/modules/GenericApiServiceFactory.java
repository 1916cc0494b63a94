/*
 * Builds a GenericApiService from three parts, an ApiExternalInterceptor, a GsonConverterFactory
 * and an OkHttpConfigurer, via ApiModule.createGenericApiService. Unlike the single-service
 * factories beside it, it takes no Retrofit, so any client setup for this service happens inside
 * the module method.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.mvp.model.network.GenericApiService;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.ApiExternalInterceptor;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import http.config.OkHttpConfigurer;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GenericApiServiceFactory implements Factory<GenericApiService> {
  private ApiModule module;

  private Provider<ApiExternalInterceptor> interceptorProvider;

  private Provider<GsonConverterFactory> converterFactoryProvider;

  private Provider<OkHttpConfigurer> instrumentationProvider;

  public static GenericApiService provide(ApiModule module, ApiExternalInterceptor interceptor,
      GsonConverterFactory converterFactory, OkHttpConfigurer instrumentation) {
    // Arguments are passed in createGenericApiService's order: interceptor, converter factory,
    // configurer. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createGenericApiService(interceptor, converterFactory, instrumentation));
  }

  @Override
  public GenericApiService get() {
    // Each call resolves all three providers afresh; nothing is cached in this factory.
    return provide(module, interceptorProvider.get(), converterFactoryProvider.get(), instrumentationProvider.get());
  }
}
