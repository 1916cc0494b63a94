package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.ApiV6Interceptor;
import com.nortavo.neighborfavor.runner.network.ServerTimeInterceptor;

import http.config.OkHttpConfigurer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import provision.InstanceProvider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import interceptors.TimeoutOverrideInterceptor;

/**
 * Mirror of PrimaryOkHttpClientFactory that pairs ApiV6Interceptor with
 * createFallbackOkHttpClient. The timeout, server-time, configurer and Cache inputs are the same
 * types.
 */
public final class SecondaryOkHttpClientFactory implements Factory<OkHttpClient> {
  private ApiModule module;

  private InstanceProvider<ApiV6Interceptor> interceptorProvider;

  private InstanceProvider<TimeoutOverrideInterceptor> timeoutOverrideInterceptorProvider;

  private InstanceProvider<ServerTimeInterceptor> serverTimeInterceptorProvider;

  private InstanceProvider<OkHttpConfigurer> instrumentationProvider;

  private InstanceProvider<Cache> cacheProvider;

  public static OkHttpClient create(ApiModule module, ApiV6Interceptor interceptor,
      TimeoutOverrideInterceptor timeoutOverrideInterceptor,
      ServerTimeInterceptor serverTimeInterceptor, OkHttpConfigurer instrumentation, Cache cache) {
    return Preconditions.d(module.createFallbackOkHttpClient(interceptor, timeoutOverrideInterceptor, serverTimeInterceptor, instrumentation, cache));
  }

  @Override
  public OkHttpClient get() {
    // Both client factories draw a Cache from their provider. Whether the primary and fallback
    // clients share one disk cache depends on that provider's scope.
    return create(module, interceptorProvider.get(), timeoutOverrideInterceptorProvider.get(), serverTimeInterceptorProvider.get(), instrumentationProvider.get(), cacheProvider.get());
  }
}
