package promos

import com.nortavo.neighborfavor.runner.features.promos.data.impl.IncentiveService
import com.nortavo.neighborfavor.runner.features.promos.data.impl.PromosRepositoryImpl
import promo.PromosRepository
import retrofit.proxy.RetrofitServiceProxy
import retrofit2.Retrofit

/**
 * Promos data bindings: the incentive service on the Retrofit it is given, and the repository
 * over it exposed as the interface.
 */
class PromosDataWiring {

    fun provideIncentiveService(retrofit: Retrofit): IncentiveService =
        RetrofitServiceProxy.createService(IncentiveService::class.java, retrofit.create(IncentiveService::class.java))

    /**
     * Returns the implementation unchanged, typed as the interface.
     */
    fun bindPromosRepository(impl: PromosRepositoryImpl): PromosRepository = impl
}
