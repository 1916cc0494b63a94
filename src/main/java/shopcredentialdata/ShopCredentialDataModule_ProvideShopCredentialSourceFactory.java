package shopcredentialdata;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import shopcredential.ShopCredentialSource;
import shopcredentialimpl.UserSessionRepository;

import javax.inject.Provider;

public final class ShopCredentialDataModule_ProvideShopCredentialSourceFactory
    implements Factory<ShopCredentialSource> {
  private final ShopCredentialDataModule module;

  private final Provider<UserSessionRepository> implProvider;

  public ShopCredentialDataModule_ProvideShopCredentialSourceFactory(
      ShopCredentialDataModule module, Provider<UserSessionRepository> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Resolves the repository on each call and binds it as the ShopCredentialSource.
   */
  @Override
  public ShopCredentialSource get() {
    return provideShopCredentialSource(module, implProvider.get());
  }

  public static ShopCredentialSource provideShopCredentialSource(ShopCredentialDataModule instance,
      UserSessionRepository impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideShopCredentialSource(impl));
  }
}
