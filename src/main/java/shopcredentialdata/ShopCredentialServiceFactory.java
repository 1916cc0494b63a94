package shopcredentialdata;

import com.seltenix.neighborfavor.runner.credentials.shop.data.impl.ShopCredentialService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ShopCredentialServiceFactory implements Factory<ShopCredentialService> {
  private final ShopCredentialDataModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ShopCredentialServiceFactory(ShopCredentialDataModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Resolves Retrofit on each call and hands it to provideShopCredentialService.
   */
  @Override
  public ShopCredentialService get() {
    return provideShopCredentialService(module, retrofitProvider.get());
  }

  /**
   * The static form takes a Retrofit that is already resolved, with no factory instance.
   */
  public static ShopCredentialService provideShopCredentialService(
      ShopCredentialDataModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideShopCredentialService(retrofit));
  }
}
