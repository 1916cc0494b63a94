/*
 * A Hilt module in the singleton component that supplies the shop feature's network services and
 * maps implementations to the interfaces other code injects. The two service providers pass both
 * the interface class and Retrofit's generated instance to RetrofitServiceProxy.createService. The
 * other three return their injected implementation typed as an interface. No provider has a scope
 * annotation, so Dagger treats each one as unscoped.
 */
package shop.service.module

import com.nortavo.neighborfavor.runner.features.shop.data.impl.FulfillmentService
import com.nortavo.neighborfavor.runner.features.shop.data.impl.MoshiEnumDefaults
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopExperienceAvailabilityImpl
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopFavorService
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShoppingRepositoryImpl
import retrofit.proxy.RetrofitServiceProxy
import app.moshi.MoshiConfigurator
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import app.shop2.ShopFavorRepository
import app.shop2.ShopOrderRepository

@Module
@InstallIn(SingletonComponent::class)
class ShopServiceModule {

    /**
     * Needs a Retrofit binding elsewhere in the graph, and the returned object is whatever the
     * proxy builds around the generated client.
     */
    @Provides
    fun provideFulfillmentService(retrofit: Retrofit): FulfillmentService =
        RetrofitServiceProxy.createService(
            FulfillmentService::class.java, retrofit.create(FulfillmentService::class.java)
        )

    /**
     * Wherever ShopFavorRepository is requested, this supplies ShopExperienceAvailabilityImpl,
     * which Dagger must be able to construct.
     */
    @Provides
    fun bindFulfillmentData(impl: ShopExperienceAvailabilityImpl): ShopFavorRepository = impl

    @Provides
    fun provideShopFavorService(retrofit: Retrofit): ShopFavorService =
        RetrofitServiceProxy.createService(
            ShopFavorService::class.java, retrofit.create(ShopFavorService::class.java)
        )

    /**
     * Supplies MoshiEnumDefaults for the MoshiConfigurator type.
     */
    @Provides
    fun bindShopFavorSource(delegate: MoshiEnumDefaults): MoshiConfigurator = delegate

    /**
     * Supplies ShoppingRepositoryImpl for the ShopOrderRepository type.
     */
    @Provides
    fun bindFulfillmentSource(impl: ShoppingRepositoryImpl): ShopOrderRepository = impl
}
