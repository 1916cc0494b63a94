package com.nortavo.neighborfavor.runner.fraud;

import dagger.internal.d_2;
import dagger.internal.h_2;
import feature.flags.Flag;

/**
 * Takes no inputs. Each get calls the module's flag method again.
 */
public final class FraudConfigFactory implements d_2<Flag> {
  @Override
  public Flag get() {
    return provideConfig();
  }

  public static Flag provideConfig() {
    return h_2.d(FraudModule.INSTANCE.provideAlvotiaFlag());
  }
}
