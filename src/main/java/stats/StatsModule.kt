/*
 * Supplies stats dependencies. The store comes straight from the provider, while the service is
 * built by Retrofit and then passed through RetrofitServiceProxy.
 */
package stats

import app.runner.RunnerStats
import app.runner.RunnerStatsKey
import com.nortavo.neighborfavor.runner.data.stats.impl.RunnerStatsStoreProvider
import com.nortavo.neighborfavor.runner.data.stats.impl.StatsService
import retrofit.proxy.RetrofitServiceProxy
import retrofit2.Retrofit
import org.mobilenativefoundation.store.store5.Store

class StatsModule {

    fun provideStatsStore(provider: RunnerStatsStoreProvider): Store<RunnerStatsKey, RunnerStats> =
        provider.runnerStatsStore

    fun provideStatsService(retrofit: Retrofit): StatsService {
        // The Retrofit implementation is created first. Callers receive what createService returns
        // for it, not this object.
        val service = retrofit.create(StatsService::class.java)
        return RetrofitServiceProxy.createService(StatsService::class.java, service)
    }
}
