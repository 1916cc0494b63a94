package com.nortavo.neighborfavor.runner.feature.flag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureFlagFactory02 implements Factory<U4.a_2> {
  @Override
  public U4.a_2 get() {
    return provideFlag();
  }

  /**
   * Both get() and this static method return the same location flag.
   */
  public static U4.a_2 provideFlag() {
    return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.getLocationFlag());
  }
}
