/*
 * Supplies an ApiV6Interceptor through ApiModule.createFallbackApiInterceptor. It takes the same
 * six dependency types as ApiInterceptorFactory but returns the type that
 * SecondaryOkHttpClientFactory consumes. The constructor only stores the module and the providers.
 * get() resolves them and delegates to the static create, which a caller can also use directly
 * with values already in hand.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.coroutines.DispatcherScope;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.ApiV6Interceptor;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.HttpUrlResolver;
import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ApiInterceptorSecondaryFactory implements Factory<ApiV6Interceptor> {
  private ApiModule module;

  private Provider<HttpUrlResolver> apiEnvResolverProvider;

  private Provider<PreferenceStore> preferencesManagerProvider;

  private Provider<String> userAgentStringProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<EncryptedPreferencesManager> encryptedPreferencesManagerProvider;

  private Provider<DispatcherScope> appScopeProvider;

  /**
   * Stores the providers without calling any of them, so no dependency is built until get() runs.
   */
  public ApiInterceptorSecondaryFactory(ApiModule module,
      Provider<HttpUrlResolver> apiEnvResolverProvider,
      Provider<PreferenceStore> preferencesManagerProvider, Provider<String> userAgentStringProvider,
      Provider<EventBus> eventBusProvider,
      Provider<EncryptedPreferencesManager> encryptedPreferencesManagerProvider,
      Provider<DispatcherScope> appScopeProvider) {
    this.module = module;
    this.apiEnvResolverProvider = apiEnvResolverProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.userAgentStringProvider = userAgentStringProvider;
    this.eventBusProvider = eventBusProvider;
    this.encryptedPreferencesManagerProvider = encryptedPreferencesManagerProvider;
    this.appScopeProvider = appScopeProvider;
  }

  public static ApiV6Interceptor create(ApiModule module, HttpUrlResolver apiEnvResolver,
      PreferenceStore preferencesManager, String userAgentString, EventBus eventBus,
      EncryptedPreferencesManager encryptedPreferencesManager, DispatcherScope appScope) {
    // If createFallbackApiInterceptor returns null, checkNotNullFromProvides throws a
    // NullPointerException here instead of returning it.
    return Preconditions.checkNotNullFromProvides(module.createFallbackApiInterceptor(apiEnvResolver, preferencesManager, userAgentString, eventBus, encryptedPreferencesManager, appScope));
  }

  @Override
  public ApiV6Interceptor get() {
    // Providers are called left to right each time get() runs, so the module method sees a fresh
    // lookup on every call rather than a value held by this factory.
    return create(module, apiEnvResolverProvider.get(), preferencesManagerProvider.get(), userAgentStringProvider.get(), eventBusProvider.get(), encryptedPreferencesManagerProvider.get(), appScopeProvider.get());
  }
}
