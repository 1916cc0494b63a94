/*
 * Dagger factory: get delegates to provideFlag, which returns
 * FeatureFlags.INSTANCE.getRemoveCheckoutIntegratedOrdersFlag() and throws NullPointerException
 * when that getter yields null.
 */
package com.nortavo.neighborfavor.runner.feature.flag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import feature.flags.Flag;

public final class FeatureFlagFactory01 implements Factory<Flag> {
  @Override
  public Flag get() {
    return provideFlag();
  }

  public static Flag provideFlag() {
    return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.getRemoveCheckoutIntegratedOrdersFlag());
  }
}
