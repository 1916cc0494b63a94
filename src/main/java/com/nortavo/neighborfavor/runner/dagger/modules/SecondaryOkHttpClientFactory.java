/*
 * Supplies the fallback OkHttpClient. It resolves an ApiV6Interceptor, as produced by
 * ApiInterceptorSecondaryFactory, together with the timeout override and server time interceptors,
 * the OkHttpConfigurer and the Cache, and passes them all to ApiModule.createFallbackOkHttpClient.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.ApiV6Interceptor;
import com.nortavo.neighborfavor.runner.network.ServerTimeInterceptor;

import http.config.OkHttpConfigurer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import timeout.TimeoutOverrideInterceptor;

public final class SecondaryOkHttpClientFactory implements Factory<OkHttpClient> {
  private ApiModule module;

  private Provider<ApiV6Interceptor> interceptorProvider;

  private Provider<TimeoutOverrideInterceptor> timeoutOverrideInterceptorProvider;

  private Provider<ServerTimeInterceptor> serverTimeInterceptorProvider;

  private Provider<OkHttpConfigurer> instrumentationProvider;

  private Provider<Cache> cacheProvider;

  public static OkHttpClient create(ApiModule module, ApiV6Interceptor interceptor,
      TimeoutOverrideInterceptor timeoutOverrideInterceptor,
      ServerTimeInterceptor serverTimeInterceptor, OkHttpConfigurer instrumentation, Cache cache) {
    // Only the interceptor type and the module method differ from PrimaryOkHttpClientFactory; a
    // null client from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createFallbackOkHttpClient(interceptor, timeoutOverrideInterceptor, serverTimeInterceptor, instrumentation, cache));
  }

  @Override
  public OkHttpClient get() {
    // All five providers are queried again on every call, left to right.
    return create(module, interceptorProvider.get(), timeoutOverrideInterceptorProvider.get(), serverTimeInterceptorProvider.get(), instrumentationProvider.get(), cacheProvider.get());
  }
}
