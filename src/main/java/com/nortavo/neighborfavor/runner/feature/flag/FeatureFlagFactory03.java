package com.nortavo.neighborfavor.runner.feature.flag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureFlagFactory03 implements Factory<U4.a_2> {
  @Override
  public U4.a_2 get() {
    return provideFlag();
  }

  /**
   * get() delegates here, so both paths yield the same manager flag.
   */
  public static U4.a_2 provideFlag() {
    return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.getManagerFlag());
  }
}
