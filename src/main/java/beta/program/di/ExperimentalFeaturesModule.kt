/*
 * Supplies the experimental features repository and its network service through two plain factory
 * methods.
 */
package beta.program.di

import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl.ExperimentalFeaturesRepositoryImpl
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl.ExperimentalFeaturesService
import experiments.ExperimentalFeatureRepository
import retrofit.proxy.RetrofitServiceProxy
import retrofit2.Retrofit

class ExperimentalFeaturesModule {

    /**
     * Returns the given implementation unchanged, exposed only as the repository interface.
     */
    fun bindFeatures(impl: ExperimentalFeaturesRepositoryImpl): ExperimentalFeatureRepository {
        return impl
    }

    fun provideService(
        retrofit: Retrofit
    ): ExperimentalFeaturesService {
        val service = retrofit.create(ExperimentalFeaturesService::class.java)
        // Callers get the proxy's result built from the Retrofit-generated service, not that
        // service itself.
        return RetrofitServiceProxy.createService(ExperimentalFeaturesService::class.java, service)
    }
}
