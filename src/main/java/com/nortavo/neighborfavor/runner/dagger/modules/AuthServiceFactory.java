/*
 * Builds an AuthService from the Retrofit given by retrofitProvider through
 * ApiModule.createAuthService. get resolves Retrofit and delegates to create.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.network.service.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthServiceFactory implements Factory<AuthService> {
  private ApiModule module;

  private Provider<Retrofit> retrofitProvider;

  public static AuthService create(ApiModule module, Retrofit retrofit) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.createAuthService(retrofit));
  }

  @Override
  public AuthService get() {
    return create(module, retrofitProvider.get());
  }
}
