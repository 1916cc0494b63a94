package shopcredentialui;

import app.shop.binding.ShopUiBindings;

import com.nortavo.neighborfavor.runner.credentials.shop.ui.api.ShopCredentialsApi;
import com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialStatusUseCaseImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopCredentialsApiFactory implements Factory<ShopCredentialsApi> {
  private final ShopUiBindings module;

  private final Provider<ShopCredentialStatusUseCaseImpl> implProvider;

  public ShopCredentialsApiFactory(ShopUiBindings module,
      Provider<ShopCredentialStatusUseCaseImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  /**
   * Resolves the implementation on each call and passes it to bindShopUi as ShopCredentialsApi.
   */
  @Override
  public ShopCredentialsApi get() {
    return provideShopCredentialsApi(module, implProvider.get());
  }

  public static ShopCredentialsApi provideShopCredentialsApi(ShopUiBindings instance,
      ShopCredentialStatusUseCaseImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.bindShopUi(impl));
  }
}
