package app.passport;

import dagger.internal.d_2;
import dagger.internal.h_2;
import launch.ResultLauncher;

/**
 * Supplies the launcher taken from the PassportNfcLauncherHolder module.
 */
public final class ProviderFactory implements d_2<ResultLauncher<PassportNfcInput>> {
  private final PassportNfcLauncherHolder module;

  public ProviderFactory(PassportNfcLauncherHolder module) {
    this.module = module;
  }

  @Override
  public ResultLauncher<PassportNfcInput> get() {
    return provideItems(module);
  }

  /**
   * Returns a new factory on every call.
   */
  public static ProviderFactory create(PassportNfcLauncherHolder module) {
    return new ProviderFactory(module);
  }

  /**
   * Static so the launcher can be provided without a factory instance.
   */
  public static ResultLauncher<PassportNfcInput> provideItems(PassportNfcLauncherHolder instance) {
    return h_2.d(instance.getLauncher());
  }
}
