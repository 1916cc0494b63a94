package shopcredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import feature.flags.Flag;
import shopcredentialdata.ShopCredentialDataModule;

public final class ShopCredentialFlagFactory implements Factory<Flag> {
  private final ShopCredentialDataModule module;

  public ShopCredentialFlagFactory(ShopCredentialDataModule module) {
    this.module = module;
  }

  @Override
  public Flag get() {
    return provideFlag(module);
  }

  /**
   * The static form for the flag set; get() returns the same flag.
   */
  public static Flag provideFlag(ShopCredentialDataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFlag());
  }
}
