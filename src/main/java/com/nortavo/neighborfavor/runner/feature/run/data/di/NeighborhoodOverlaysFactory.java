/*
 * Provides a Store keyed by BonusNeighborhoodKey that yields lists of BonusNeighborhood, built by
 * MapDataModule.provideBonusNeighborhoodStore. Unlike the other neighborhood factories, it passes
 * only a MarketService, resolved on each get, with no mapper. The result is null-checked before it
 * is returned.
 */
package com.nortavo.neighborfavor.runner.feature.run.data.di;

import org.mobilenativefoundation.store.store5.Store;

import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.BonusNeighborhoodKey;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.BonusNeighborhood;
import com.nortavo.neighborfavor.runner.network.service.MarketService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class NeighborhoodOverlaysFactory implements Factory<Store<BonusNeighborhoodKey, List<BonusNeighborhood>>> {
  private MapDataModule module;

  private Provider<MarketService> marketServiceProvider;

  public NeighborhoodOverlaysFactory(MapDataModule module,
      Provider<MarketService> marketServiceProvider) {
    this.module = module;
    this.marketServiceProvider = marketServiceProvider;
  }

  @Override
  public Store<BonusNeighborhoodKey, List<BonusNeighborhood>> get() {
    // Only one provider is resolved per call, because the module builds this Store from the
    // service alone.
    return provideNeighborhoodOverlays(module, marketServiceProvider.get());
  }

  public static Store<BonusNeighborhoodKey, List<BonusNeighborhood>> provideNeighborhoodOverlays(
      MapDataModule instance, MarketService marketService) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideBonusNeighborhoodStore(marketService));
  }
}
