package com.nortavo.neighborfavor.runner.feature.flag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureFlagFactory07 implements Factory<U4.a_2> {
  @Override
  public U4.a_2 get() {
    return provideFlag();
  }

  /**
   * Static, so the action buttons flag is reachable without a factory instance.
   */
  public static U4.a_2 provideFlag() {
    return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.getDranoTroActionButtonsFlag());
  }
}
