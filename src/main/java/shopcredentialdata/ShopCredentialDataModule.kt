package shopcredentialdata

import com.seltenix.neighborfavor.runner.credentials.shop.data.impl.ShopCredentialService
import feature.flags.Flag
import retrofit.proxy.RetrofitServiceProxy
import retrofit2.Retrofit
import shopcredential.ShopCredentialFlags
import shopcredential.ShopCredentialSource
import shopcredentialimpl.UserSessionRepository

/**
 * The shop credential data bindings. Nothing is scoped: each call builds or binds again.
 */
internal class ShopCredentialDataModule {

    /**
     * Callers get what RetrofitServiceProxy.createService returns around the Retrofit service.
     */
    fun provideShopCredentialService(retrofit: Retrofit): ShopCredentialService =
        RetrofitServiceProxy.createService(
            ShopCredentialService::class.java, retrofit.create(ShopCredentialService::class.java)
        )

    fun provideShopCredentialSource(impl: UserSessionRepository): ShopCredentialSource = impl

    /**
     * Adds the shop credential flag to the app's flag set.
     */
    fun provideFlag(): Flag = ShopCredentialFlags.SHOP_CREDENTIALS
}
