/*
 * Builds the request OkHttpClient from five inputs: a GatewayInterceptor, a
 * TimeoutOverrideInterceptor, a ServerTimeInterceptor, an OkHttpConfigurer and an okhttp3 Cache.
 * All of them go to ApiModule.createRequestOkHttpClient. The resulting client type is the one
 * RetrofitFactory and SecondRetrofitFactory take as their client.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import http.config.OkHttpConfigurer;
import com.nortavo.neighborfavor.runner.network.ServerTimeInterceptor;
import com.nortavo.neighborfavor.runner.network.interceptor.GatewayInterceptor;
import timeout.TimeoutOverrideInterceptor;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private ApiModule module;

  private Provider<GatewayInterceptor> interceptorProvider;

  private Provider<TimeoutOverrideInterceptor> timeoutOverrideInterceptorProvider;

  private Provider<ServerTimeInterceptor> serverTimeInterceptorProvider;

  private Provider<OkHttpConfigurer> instrumentationProvider;

  private Provider<Cache> cacheProvider;

  public static OkHttpClient provide(ApiModule module, GatewayInterceptor interceptor,
      TimeoutOverrideInterceptor timeoutOverrideInterceptor, ServerTimeInterceptor serverTimeInterceptor,
      OkHttpConfigurer instrumentation, Cache cache) {
    // Arguments follow the parameter order of createRequestOkHttpClient, and all five types
    // differ, so a swap fails to compile. How the interceptors are attached and ordered is decided
    // inside the module method, not here.
    return Preconditions.checkNotNullFromProvides(module.createRequestOkHttpClient(interceptor, timeoutOverrideInterceptor, serverTimeInterceptor, instrumentation, cache));
  }

  @Override
  public OkHttpClient get() {
    // Every call resolves all five providers, including the Cache, before the module builds a
    // client. Nothing is cached in the factory, so sharing one client depends on the module or
    // scope.
    return provide(module, interceptorProvider.get(), timeoutOverrideInterceptorProvider.get(), serverTimeInterceptorProvider.get(), instrumentationProvider.get(), cacheProvider.get());
  }
}
