/*
 * Builds BootstrapMapper objects for Dagger. get() pulls a MarketMapper from the stored provider
 * and hands it to newInstance, which calls the constructor, so every get() call yields a new
 * mapper.
 */
package com.nortavo.neighborfavor.runner.network.gsonModel.mappers;

import javax.inject.Provider;

import dagger.internal.Factory;
import runner.mappers.MarketMapper;

public final class BootstrapMapper_Factory implements Factory<BootstrapMapper> {
  private Provider<MarketMapper> marketMapperProvider;

  public BootstrapMapper_Factory(Provider<MarketMapper> marketMapperProvider) {
    this.marketMapperProvider = marketMapperProvider;
  }

  public static BootstrapMapper newInstance(MarketMapper marketMapper) {
    return new BootstrapMapper(marketMapper);
  }

  @Override
  public BootstrapMapper get() {
    return newInstance(marketMapperProvider.get());
  }
}
