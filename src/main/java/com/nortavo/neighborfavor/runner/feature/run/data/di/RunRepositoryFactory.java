/*
 * Provides a Store keyed by RunnerStatusKey that yields RunState2, built by
 * MapDataModule.provideRunnerStatusStore. This is the only factory here that uses RunnerService
 * rather than MarketService. get resolves the service and a RunnerStatusMapper from their
 * providers and forwards them with the module to the static method, which rejects a null Store.
 */
package com.nortavo.neighborfavor.runner.feature.run.data.di;

import org.mobilenativefoundation.store.store5.Store;

import com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusKey;
import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2;
import com.nortavo.neighborfavor.runner.network.service.RunnerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import runner.mappers.RunnerStatusMapper;

import javax.inject.Provider;

public final class RunRepositoryFactory implements Factory<Store<RunnerStatusKey, RunState2>> {
  private MapDataModule module;

  private Provider<RunnerService> runnerServiceProvider;

  /**
   * Supplies the RunnerStatusMapper, which reaches the module under the name toModel.
   */
  private Provider<RunnerStatusMapper> toModelProvider;

  public RunRepositoryFactory(MapDataModule module, Provider<RunnerService> runnerServiceProvider,
      Provider<RunnerStatusMapper> toModelProvider) {
    this.module = module;
    this.runnerServiceProvider = runnerServiceProvider;
    this.toModelProvider = toModelProvider;
  }

  @Override
  public Store<RunnerStatusKey, RunState2> get() {
    // Both providers are queried on each call, so every get may build the Store from fresh
    // dependencies.
    return provideRunRepository(module, runnerServiceProvider.get(), toModelProvider.get());
  }

  public static Store<RunnerStatusKey, RunState2> provideRunRepository(MapDataModule instance,
      RunnerService runnerService, RunnerStatusMapper toModel) {
    // A null returned by the module triggers a NullPointerException here rather than reaching
    // callers.
    return Preconditions.checkNotNullFromProvides(instance.provideRunnerStatusStore(runnerService, toModel));
  }
}
