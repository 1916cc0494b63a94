package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.network.service.MarketService;

import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Builds MarketService through ApiModule.createMarketService; a new instance on every call.
 */
public final class MarketServiceFactory {
  public static MarketService provideMarketService(ApiModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.createMarketService(retrofit));
  }
}
