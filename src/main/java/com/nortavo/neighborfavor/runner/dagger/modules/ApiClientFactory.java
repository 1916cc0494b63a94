/*
 * Supplies an ApiExternalInterceptor by fetching the encrypted preferences, the user-agent string
 * and a DispatcherScope from their providers. It passes them, in that order, to
 * ApiModule.createApiAuthInterceptor. get resolves the providers, and create makes the module call
 * and the null check.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.coroutines.DispatcherScope;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.ApiExternalInterceptor;
import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiClientFactory implements Factory<ApiExternalInterceptor> {
  private ApiModule module;

  private Provider<EncryptedPreferencesManager> encryptedPreferencesManagerProvider;

  private Provider<String> userAgentStringProvider;

  private Provider<DispatcherScope> appScopeProvider;

  public static ApiExternalInterceptor create(ApiModule module,
      EncryptedPreferencesManager encryptedPreferencesManager, String userAgentString,
          DispatcherScope appScope) {
    // A null return from the module method raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.createApiAuthInterceptor(encryptedPreferencesManager, userAgentString, appScope));
  }

  @Override
  public ApiExternalInterceptor get() {
    return create(module, encryptedPreferencesManagerProvider.get(), userAgentStringProvider.get(), appScopeProvider.get());
  }
}
