/*
 * Factory whose get returns the Flag built by FraudModule.provideAlvotiaFlag. It throws if that
 * method returns null.
 */
package com.nortavo.neighborfavor.runner.fraud;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import feature.flags.Flag;

public final class FraudConfigFactory implements Factory<Flag> {
  @Override
  public Flag get() {
    return provideConfig();
  }

  public static Flag provideConfig() {
    return Preconditions.checkNotNullFromProvides(FraudModule.INSTANCE.provideAlvotiaFlag());
  }
}
