/*
 * Dagger factory supplying the passport NFC reader launcher; get delegates to static provideItems,
 * which reads it afresh from the holder on each call.
 */
package app.passport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import androidx.activity.result.ActivityResultLauncher;

public final class ProviderFactory implements Factory<ActivityResultLauncher<PassportNfcInput>> {
  private final PassportNfcLauncherHolder module;

  public ProviderFactory(PassportNfcLauncherHolder module) {
    this.module = module;
  }

  @Override
  public ActivityResultLauncher<PassportNfcInput> get() {
    return provideItems(module);
  }

  public static ProviderFactory create(PassportNfcLauncherHolder module) {
    return new ProviderFactory(module);
  }

  public static ActivityResultLauncher<PassportNfcInput> provideItems(PassportNfcLauncherHolder instance) {
    // A null launcher fails here with NullPointerException rather than reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.getPassportNfcReaderLauncher());
  }
}
