/*
 * Hilt module in the singleton component that wires the runner metrics feature: it builds the
 * Retrofit service, exposes a store obtained from a provider, and maps concrete implementation
 * classes onto the interfaces consumers inject. Each method only forwards or wraps an argument
 * Dagger already builds. None of the provider methods carries a scope annotation, so Dagger calls
 * them on each request; any sharing depends on how the implementation classes themselves are
 * scoped.
 */
package app.credentials

import retrofit.proxy.RetrofitServiceProxy
import elite.metrics.EliteModalStatusProvider
import elite.metrics.EliteModalStatusStore
import elite.metrics.MetricScreenListener
import elite.metrics.MetricTimestampSource
import elite.metrics.MetricsRequester
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.GetEliteModalStatusUseCaseImpl
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.GetMetricsTimestampUseCaseImpl
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsRepositoryImpl
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsService
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsStoreProvider
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.SetMetricsTimestampUseCaseImpl
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.UpdateEliteModalStatusUseCaseImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit
import retrofit2.create

@Module
@InstallIn(SingletonComponent::class)
@Suppress("TooManyFunctions")
class CredentialsModule {
    /**
     * Retrofit generates the service implementation, and that object plus the interface class go
     * to RetrofitServiceProxy.createService, whose return value is what consumers receive.
     */
    @Provides
    fun provideRunnerMetricsService(retrofit: Retrofit): RunnerMetricsService =
        RetrofitServiceProxy.createService(RunnerMetricsService::class.java, retrofit.create<RunnerMetricsService>())

    /**
     * The bound type is whatever type runnerMetricsStore has, inferred from the expression because
     * no return type is declared.
     */
    @Provides
    fun provideCredentialsMemoizer(provider: RunnerMetricsStoreProvider) = provider.runnerMetricsStore

    /**
     * These methods return the implementation typed as its interface, so injecting the interface
     * yields the implementation class Dagger constructs.
     */
    @Provides
    fun bindCredentialsStore(impl: GetMetricsTimestampUseCaseImpl): MetricTimestampSource = impl

    @Provides
    fun bindCredentialsFlow(impl: SetMetricsTimestampUseCaseImpl): MetricScreenListener = impl

    @Provides
    fun bindCredentialsSource(impl: GetEliteModalStatusUseCaseImpl): EliteModalStatusProvider = impl

    @Provides
    fun bindCredentialsClient(impl: UpdateEliteModalStatusUseCaseImpl): EliteModalStatusStore = impl

    @Provides
    fun bindCredentialsSync(impl: RunnerMetricsRepositoryImpl): MetricsRequester = impl
}
