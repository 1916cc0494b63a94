/*
 * Dagger factory whose provideFlag returns FeatureFlags.INSTANCE.getDranoTroActionButtonsFlag(),
 * failing with NullPointerException if that getter returns null.
 */
package com.nortavo.neighborfavor.runner.feature.flag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import feature.flags.Flag;

public final class FeatureFlagFactory07 implements Factory<Flag> {
  @Override
  public Flag get() {
    return provideFlag();
  }

  public static Flag provideFlag() {
    return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.getDranoTroActionButtonsFlag());
  }
}
