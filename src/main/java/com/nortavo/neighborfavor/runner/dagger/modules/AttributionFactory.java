package com.nortavo.neighborfavor.runner.dagger.modules;

import com.nortavo.neighborfavor.runner.utils.AttributionKeyBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.analytics.FavorAnalyticsTracker;
import services.battery.BatteryOptimizationState;

public final class AttributionFactory implements Factory<FavorAnalyticsTracker> {
  private AppModule module;

  private Provider<AttributionKeyBuilder> attributionUtilsProvider;

  private Provider<BatteryOptimizationState> batteryAnalyticsUtilsProvider;

  /**
   * Returns a FavorAnalyticsTracker built by provideAttributionAnalytics from the attribution key
   * builder and the battery optimization state. Both are fetched fresh on each get().
   */
  public static FavorAnalyticsTracker create(AppModule module,
      AttributionKeyBuilder attributionUtils,
          BatteryOptimizationState batteryAnalyticsUtils) {
    return Preconditions.checkNotNullFromProvides(module.provideAttributionAnalytics(attributionUtils, batteryAnalyticsUtils));
  }

  @Override
  public FavorAnalyticsTracker get() {
    return create(module, attributionUtilsProvider.get(), batteryAnalyticsUtilsProvider.get());
  }
}
