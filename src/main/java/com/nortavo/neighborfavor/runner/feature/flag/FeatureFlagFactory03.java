/*
 * Dagger factory that reads FeatureFlags.INSTANCE.getManagerFlag() on every get, rejecting a null
 * result with a NullPointerException.
 */
package com.nortavo.neighborfavor.runner.feature.flag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import feature.flags.Flag;

public final class FeatureFlagFactory03 implements Factory<Flag> {
  @Override
  public Flag get() {
    return provideFlag();
  }

  public static Flag provideFlag() {
    return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.getManagerFlag());
  }
}
