/*
 * Creates the CustomerService by giving a Retrofit from its provider to
 * ApiModule.createCustomerService, with one shared null check for get() and the static method.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.network.service.CustomerService;

import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class CustomerServiceFactory implements Factory<CustomerService> {
  private ApiModule module;

  private Provider<Retrofit> retrofitProvider;

  public static CustomerService provide(ApiModule module, Retrofit retrofit) {
    // checkNotNullFromProvides converts a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createCustomerService(retrofit));
  }

  @Override
  public CustomerService get() {
    return provide(module, retrofitProvider.get());
  }
}
