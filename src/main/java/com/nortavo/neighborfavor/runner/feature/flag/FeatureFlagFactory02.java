/*
 * Dagger factory whose get and static provideFlag return FeatureFlags.INSTANCE.getLocationFlag(),
 * throwing NullPointerException if the getter returns null.
 */
package com.nortavo.neighborfavor.runner.feature.flag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import feature.flags.Flag;

public final class FeatureFlagFactory02 implements Factory<Flag> {
  @Override
  public Flag get() {
    return provideFlag();
  }

  public static Flag provideFlag() {
    return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.getLocationFlag());
  }
}
