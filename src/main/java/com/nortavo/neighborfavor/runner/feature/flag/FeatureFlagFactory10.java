/*
 * Dagger factory whose get and static provideFlag both return
 * FeatureFlags.INSTANCE.getFavorsWithoutBordersFlag(), throwing NullPointerException if it is
 * null.
 */
package com.nortavo.neighborfavor.runner.feature.flag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import feature.flags.Flag;

public final class FeatureFlagFactory10 implements Factory<Flag> {
  @Override
  public Flag get() {
    return provideFlag();
  }

  public static Flag provideFlag() {
    return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.getFavorsWithoutBordersFlag());
  }
}
