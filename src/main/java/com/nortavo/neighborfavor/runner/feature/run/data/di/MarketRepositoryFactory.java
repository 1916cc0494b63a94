/*
 * Provides a Store that maps Coordinates keys to Market values by delegating to
 * MapDataModule.provideMarketStore. get resolves a MarketService and a MarketMapper from their
 * providers and hands them, with the held module, to the static method. The static method refuses
 * a null result.
 */
package com.nortavo.neighborfavor.runner.feature.run.data.di;

import org.mobilenativefoundation.store.store5.Store;

import com.nortavo.neighborfavor.runner.feature.run.data.Coordinates;
import com.nortavo.neighborfavor.runner.feature.run.domain.Market;
import com.nortavo.neighborfavor.runner.network.service.MarketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import runner.mappers.MarketMapper;

import javax.inject.Provider;

public final class MarketRepositoryFactory implements Factory<Store<Coordinates, Market>> {
  private MapDataModule module;

  private Provider<MarketService> marketServiceProvider;

  private Provider<MarketMapper> marketMapperProvider;

  public MarketRepositoryFactory(MapDataModule module,
      Provider<MarketService> marketServiceProvider, Provider<MarketMapper> marketMapperProvider) {
    this.module = module;
    this.marketServiceProvider = marketServiceProvider;
    this.marketMapperProvider = marketMapperProvider;
  }

  @Override
  public Store<Coordinates, Market> get() {
    // Each call resolves both providers again and asks the module afresh. Whether callers share
    // one Store depends on the module and the bindings, not on this class.
    return provideMarketRepository(module, marketServiceProvider.get(), marketMapperProvider.get());
  }

  public static Store<Coordinates, Market> provideMarketRepository(MapDataModule instance,
      MarketService marketService, MarketMapper marketMapper) {
    // A null returned by the module becomes a NullPointerException here, so callers never receive
    // a null Store.
    return Preconditions.checkNotNullFromProvides(instance.provideMarketStore(marketService, marketMapper));
  }
}
