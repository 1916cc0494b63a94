/*
 * Dagger factory: get calls provideFlag, which returns FeatureFlags.INSTANCE.getDefaultFlag() and
 * throws NullPointerException on a null value.
 */
package com.nortavo.neighborfavor.runner.feature.flag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import feature.flags.Flag;

public final class FeatureFlagFactory04 implements Factory<Flag> {
  @Override
  public Flag get() {
    return provideFlag();
  }

  public static Flag provideFlag() {
    return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.getDefaultFlag());
  }
}
