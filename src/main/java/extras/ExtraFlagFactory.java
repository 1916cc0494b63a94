package extras;

import com.nortavo.neighborfavor.runner.feature.flag.AlcoholDeliveryFeatureFlag;
import com.nortavo.neighborfavor.runner.feature.flag.EarlyAssignmentsFeatureFlag;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures.BetaProgramDummyFlag;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import feature.flags.Flag;

/**
 * Registers the flags that no numbered FeatureFlags entry provides (the early-assignments setting
 * flag and the others below), so their screens can read them without FeatureFlagNotRegisteredException.
 */
public final class ExtraFlagFactory implements Factory<Flag> {
  @Override
  public Flag get() {
    return provideFlag();
  }

  public static Flag provideFlag() {
    return Preconditions.checkNotNullFromProvides(EarlyAssignmentsFeatureFlag.INSTANCE);
  }

  /** The alcohol-delivery setting flag, read by the same settings page. */
  public static Flag provideAlcoholFlag() {
    return Preconditions.checkNotNullFromProvides(AlcoholDeliveryFeatureFlag.INSTANCE);
  }

  /** The flag that the beta programme screen reads. */
  public static Flag provideBetaProgramFlag() {
    return Preconditions.checkNotNullFromProvides(BetaProgramDummyFlag.INSTANCE);
  }
}
