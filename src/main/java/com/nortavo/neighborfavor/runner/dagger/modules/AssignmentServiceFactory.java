/*
 * Creates an AssignmentService from the Retrofit supplied by retrofitProvider via
 * ApiModule.createAssignmentService. get resolves Retrofit and calls create.
 */
package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.network.service.AssignmentService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AssignmentServiceFactory implements Factory<AssignmentService> {
  private ApiModule module;

  private Provider<Retrofit> retrofitProvider;

  public static AssignmentService create(ApiModule module, Retrofit retrofit) {
    // The null check makes a null service from the module fail right away with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createAssignmentService(retrofit));
  }

  @Override
  public AssignmentService get() {
    return create(module, retrofitProvider.get());
  }
}
