/*
 * Dagger factory returning FeatureFlags.INSTANCE.getEnableDeliveryPhotoFlag() from both get and
 * provideFlag; a null flag raises NullPointerException.
 */
package com.nortavo.neighborfavor.runner.feature.flag;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import feature.flags.Flag;

public final class FeatureFlagFactory05 implements Factory<Flag> {
  @Override
  public Flag get() {
    return provideFlag();
  }

  public static Flag provideFlag() {
    return Preconditions.checkNotNullFromProvides(FeatureFlags.INSTANCE.getEnableDeliveryPhotoFlag());
  }
}
