/*
 * Dagger factory: each get reads FeatureFlags.INSTANCE.getLanguagePickerFlag() via provideFlag,
 * rejecting a null flag with NullPointerException.
 */
package com.nortavo.neighborfavor.runner.feature.flag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import feature.flags.Flag;

public final class FeatureFlagFactory12 implements Factory<Flag> {
  @Override
  public Flag get() {
    return provideFlag();
  }

  public static Flag provideFlag() {
    return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.getLanguagePickerFlag());
  }
}
