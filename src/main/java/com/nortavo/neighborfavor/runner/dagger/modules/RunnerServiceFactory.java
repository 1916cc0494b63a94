package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.network.service.RunnerService;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Builds RunnerService through ApiModule.createRunnerService; a new instance on every call.
 */
public final class RunnerServiceFactory {
  public static RunnerService provideRunnerService(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.createRunnerService(retrofit));
  }
}
