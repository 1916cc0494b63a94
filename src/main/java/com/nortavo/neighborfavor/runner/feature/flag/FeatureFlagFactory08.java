package com.nortavo.neighborfavor.runner.feature.flag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureFlagFactory08 implements Factory<U4.a_2> {
  @Override
  public U4.a_2 get() {
    return provideFlag();
  }

  /**
   * get() delegates here; both return the same favor details header flag.
   */
  public static U4.a_2 provideFlag() {
    return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.getDranoTroHeaderFlag());
  }
}
