package extras;

import com.nortavo.neighborfavor.runner.feature.flag.AlcoholDeliveryFeatureFlag;
import com.nortavo.neighborfavor.runner.feature.flag.EarlyAssignmentsFeatureFlag;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import feature.flags.Flag;

/**
 * Registers the early-assignments setting flag beside the numbered FeatureFlags entries, so the
 * settings page can read it without FeatureFlagNotRegisteredException.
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
}
