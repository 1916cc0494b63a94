/*
 * Provides a Store that maps NeighborhoodHealthKey to a list of NeighborhoodHealth entries, built
 * by MapDataModule.provideNeighborhoodHealthStore. get pulls the service and mapper from their
 * providers on every call and passes them, with the module, to the static method. That method
 * passes the module's result through a non-null check before returning it.
 */
package com.nortavo.neighborfavor.runner.feature.run.data.di;

import org.mobilenativefoundation.store.store5.Store;

import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodHealthKey;
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth;
import com.nortavo.neighborfavor.runner.network.service.MarketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import runner.mappers.NeighborhoodHealthMapper;

import javax.inject.Provider;

public final class NeighborhoodHealthListFactory implements Factory<Store<NeighborhoodHealthKey, List<NeighborhoodHealth>>> {
  private MapDataModule module;

  private Provider<MarketService> marketServiceProvider;

  private Provider<NeighborhoodHealthMapper> neighborhoodHealthMapperProvider;

  public NeighborhoodHealthListFactory(MapDataModule module,
      Provider<MarketService> marketServiceProvider,
      Provider<NeighborhoodHealthMapper> neighborhoodHealthMapperProvider) {
    this.module = module;
    this.marketServiceProvider = marketServiceProvider;
    this.neighborhoodHealthMapperProvider = neighborhoodHealthMapperProvider;
  }

  @Override
  public Store<NeighborhoodHealthKey, List<NeighborhoodHealth>> get() {
    // Both providers are called on each get, so a provider that creates new instances yields a new
    // service and mapper per Store.
    return provideNeighborhoodHealthList(module, marketServiceProvider.get(), neighborhoodHealthMapperProvider.get());
  }

  public static Store<NeighborhoodHealthKey, List<NeighborhoodHealth>> provideNeighborhoodHealthList(
      MapDataModule instance, MarketService marketService, NeighborhoodHealthMapper toModel) {
    // Throws NullPointerException if the module's provide method returns null instead of a Store.
    return Preconditions.checkNotNullFromProvides(instance.provideNeighborhoodHealthStore(marketService, toModel));
  }
}
