/*
 * Dagger factory: each get re-reads FeatureFlags.INSTANCE.getExperimentalFeaturesFlag() through
 * provideFlag, throwing NullPointerException when the getter yields null.
 */
package com.nortavo.neighborfavor.runner.feature.flag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import feature.flags.Flag;

public final class FeatureFlagFactory06 implements Factory<Flag> {
  @Override
  public Flag get() {
    return provideFlag();
  }

  public static Flag provideFlag() {
    return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.getExperimentalFeaturesFlag());
  }
}
