package com.nortavo.neighborfavor.runner.feature.flag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureFlagFactory06 implements Factory<U4.a_2> {
  @Override
  public U4.a_2 get() {
    return provideFlag();
  }

  /**
   * Both paths return FeatureFlags.INSTANCE's experimental features flag; get() only delegates
   * here.
   */
  public static U4.a_2 provideFlag() {
    return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.getExperimentalFeaturesFlag());
  }
}
