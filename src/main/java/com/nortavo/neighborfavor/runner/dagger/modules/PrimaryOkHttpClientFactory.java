/*
 * Supplies the primary OkHttpClient. get() resolves the ApiV5Interceptor, the timeout override and
 * server time interceptors, the OkHttpConfigurer and the Cache, then
 * ApiModule.createEnvOkHttpClient assembles them. It mirrors SecondaryOkHttpClientFactory except
 * for the interceptor type and the module method.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.ApiV5Interceptor;
import com.nortavo.neighborfavor.runner.network.ServerTimeInterceptor;

import http.config.OkHttpConfigurer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import timeout.TimeoutOverrideInterceptor;

public final class PrimaryOkHttpClientFactory implements Factory<OkHttpClient> {
  private ApiModule module;

  private Provider<ApiV5Interceptor> interceptorProvider;

  private Provider<TimeoutOverrideInterceptor> timeoutOverrideInterceptorProvider;

  private Provider<ServerTimeInterceptor> serverTimeInterceptorProvider;

  private Provider<OkHttpConfigurer> instrumentationProvider;

  private Provider<Cache> cacheProvider;

  public static OkHttpClient create(ApiModule module, ApiV5Interceptor interceptor,
      TimeoutOverrideInterceptor timeoutOverrideInterceptor,
      ServerTimeInterceptor serverTimeInterceptor, OkHttpConfigurer instrumentation, Cache cache) {
    // How the interceptors are ordered or installed on the client is decided inside
    // createEnvOkHttpClient; this method only forwards them and throws a NullPointerException if
    // the client comes back null.
    return Preconditions.checkNotNullFromProvides(module.createEnvOkHttpClient(interceptor, timeoutOverrideInterceptor, serverTimeInterceptor, instrumentation, cache));
  }

  @Override
  public OkHttpClient get() {
    return create(module, interceptorProvider.get(), timeoutOverrideInterceptorProvider.get(), serverTimeInterceptorProvider.get(), instrumentationProvider.get(), cacheProvider.get());
  }
}
