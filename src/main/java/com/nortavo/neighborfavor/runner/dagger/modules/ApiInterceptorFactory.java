/*
 * Supplies an ApiV5Interceptor to the Dagger graph by resolving six dependencies from their
 * providers and handing them to ApiModule.createEnvApiInterceptor. The result is the
 * ApiV5Interceptor type that PrimaryOkHttpClientFactory takes, so the two factories form one chain
 * toward the primary OkHttpClient.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.coroutines.DispatcherScope;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.ApiV5Interceptor;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.HttpUrlResolver;
import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ApiInterceptorFactory implements Factory<ApiV5Interceptor> {
  private ApiModule module;

  private Provider<HttpUrlResolver> apiEnvResolverProvider;

  private Provider<PreferenceStore> preferencesManagerProvider;

  private Provider<String> userAgentStringProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<EncryptedPreferencesManager> encryptedPreferencesManagerProvider;

  private Provider<DispatcherScope> appScopeProvider;

  public static ApiV5Interceptor create(ApiModule module, HttpUrlResolver apiEnvResolver,
      PreferenceStore preferencesManager, String userAgentString, EventBus eventBus,
      EncryptedPreferencesManager encryptedPreferencesManager, DispatcherScope appScope) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null interceptor never reaches callers.
    return Preconditions.checkNotNullFromProvides(module.createEnvApiInterceptor(apiEnvResolver, preferencesManager, userAgentString, eventBus, encryptedPreferencesManager, appScope));
  }

  @Override
  public ApiV5Interceptor get() {
    // Each call asks every provider again, in argument order from left to right, and invokes the
    // module method again; nothing is cached in this factory.
    return create(module, apiEnvResolverProvider.get(), preferencesManagerProvider.get(), userAgentStringProvider.get(), eventBusProvider.get(), encryptedPreferencesManagerProvider.get(), appScopeProvider.get());
  }
}
