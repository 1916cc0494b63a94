/*
 * Dagger factory that returns FeatureFlags.INSTANCE.getHelpContactOptionsFlag() through
 * provideFlag and throws NullPointerException on null.
 */
package com.nortavo.neighborfavor.runner.feature.flag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import feature.flags.Flag;

public final class FeatureFlagFactory11 implements Factory<Flag> {
  @Override
  public Flag get() {
    return provideFlag();
  }

  public static Flag provideFlag() {
    return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.getHelpContactOptionsFlag());
  }
}
