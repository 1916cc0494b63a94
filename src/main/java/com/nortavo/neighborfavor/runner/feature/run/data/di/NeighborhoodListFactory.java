/*
 * Provides a Store keyed by NeighborhoodKey whose values are lists of Neighborhood, built by
 * MapDataModule.provideNeighborhoodStore. get resolves a MarketService and a NeighborhoodMapper,
 * then forwards them with the module to the static method. The static method checks that the
 * result is not null.
 */
package com.nortavo.neighborfavor.runner.feature.run.data.di;

import org.mobilenativefoundation.store.store5.Store;

import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodKey;
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood;
import com.nortavo.neighborfavor.runner.network.service.MarketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import runner.mappers.NeighborhoodMapper;

import javax.inject.Provider;

public final class NeighborhoodListFactory implements Factory<Store<NeighborhoodKey, List<Neighborhood>>> {
  private MapDataModule module;

  private Provider<MarketService> marketServiceProvider;

  private Provider<NeighborhoodMapper> neighborhoodMapperProvider;

  public NeighborhoodListFactory(MapDataModule module, Provider<MarketService> marketServiceProvider,
      Provider<NeighborhoodMapper> neighborhoodMapperProvider) {
    this.module = module;
    this.marketServiceProvider = marketServiceProvider;
    this.neighborhoodMapperProvider = neighborhoodMapperProvider;
  }

  @Override
  public Store<NeighborhoodKey, List<Neighborhood>> get() {
    // Resolves dependencies at call time rather than at construction, so the factory can be built
    // before the service or mapper is ready.
    return provideNeighborhoodList(module, marketServiceProvider.get(), neighborhoodMapperProvider.get());
  }

  public static Store<NeighborhoodKey, List<Neighborhood>> provideNeighborhoodList(
      MapDataModule instance, MarketService marketService, NeighborhoodMapper toModel) {
    // The NullPointerException for a null result comes from this check, not from the module.
    return Preconditions.checkNotNullFromProvides(instance.provideNeighborhoodStore(marketService, toModel));
  }
}
