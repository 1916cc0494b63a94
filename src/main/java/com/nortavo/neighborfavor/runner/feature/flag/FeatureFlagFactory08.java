/*
 * Dagger factory returning FeatureFlags.INSTANCE.getDranoTroHeaderFlag() on every get, with a
 * NullPointerException for a null result.
 */
package com.nortavo.neighborfavor.runner.feature.flag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import feature.flags.Flag;

public final class FeatureFlagFactory08 implements Factory<Flag> {
  @Override
  public Flag get() {
    return provideFlag();
  }

  public static Flag provideFlag() {
    return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.getDranoTroHeaderFlag());
  }
}
