/*
 * Dagger factory supplying the PassportNfcInput result launcher taken from a
 * PassportNfcLauncherHolder; get delegates to the static provideItems, which fails via
 * checkNotNullFromProvides when the holder returns a null launcher.
 */
package app.passport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import launch.ResultLauncher;

public final class ProviderFactory implements Factory<ResultLauncher<PassportNfcInput>> {
  private final PassportNfcLauncherHolder module;

  public ProviderFactory(PassportNfcLauncherHolder module) {
    this.module = module;
  }

  @Override
  public ResultLauncher<PassportNfcInput> get() {
    return provideItems(module);
  }

  public static ProviderFactory create(PassportNfcLauncherHolder module) {
    return new ProviderFactory(module);
  }

  public static ResultLauncher<PassportNfcInput> provideItems(PassportNfcLauncherHolder instance) {
    return Preconditions.checkNotNullFromProvides(instance.getLauncher());
  }
}
