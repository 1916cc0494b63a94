/*
 * Dagger factory whose provideFlag returns FeatureFlags.INSTANCE.getPersonaIdVerificationFlag(),
 * throwing NullPointerException when that getter yields null.
 */
package com.nortavo.neighborfavor.runner.feature.flag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import feature.flags.Flag;

public final class FeatureFlagFactory13 implements Factory<Flag> {
  @Override
  public Flag get() {
    return provideFlag();
  }

  public static Flag provideFlag() {
    return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.getPersonaIdVerificationFlag());
  }
}
