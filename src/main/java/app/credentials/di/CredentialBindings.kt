/*
 * Maps concrete credential classes onto the interfaces other code asks for, and builds the two
 * objects that need real work: the Retrofit credential service and the credential Store. Each bind
 * function returns its argument unchanged, typed as the interface, so a caller that holds only the
 * interface gets that implementation.
 */
package app.credentials.di

import org.mobilenativefoundation.store.store5.Store
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential
import com.nortavo.neighborfavor.runner.features.credentials.data.api.StatusRepository
import com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialDataStoreManager
import com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialJsonAdapters
import com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialService
import com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialStoreProvider
import com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialUseCaseImpl
import com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialsKeyProvider
import com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialsStartupInitializer
import com.nortavo.neighborfavor.runner.features.credentials.data.impl.GetPropertyStatusUseCaseImpl
import credentials.CredentialFetcher
import credentials.CredentialKey
import credentials.CredentialRepository
import credentials.CredentialSource
import app.moshi.MoshiConfigurator
import retrofit2.Retrofit
import retrofit.proxy.RetrofitServiceProxy
import startup.Initializer

internal class CredentialBindings {

    /**
     * CredentialJsonAdapters is handed out as a MoshiConfigurator, so code that takes
     * configurators receives this adapter holder.
     */
    fun bindDelegate(delegate: CredentialJsonAdapters): MoshiConfigurator =
        delegate

    fun provideCredentialService(
        retrofit: Retrofit,
    ): CredentialService {
        // Retrofit builds the raw service first, and the proxy then wraps it under the same
        // interface, so callers get the wrapped instance and never the raw one.
        val service = retrofit.create(CredentialService::class.java)
        return RetrofitServiceProxy.createService(CredentialService::class.java, service)
    }

    /**
     * Reads the provider's credentialStore property; this function builds nothing itself.
     */
    fun provideCredentialStore(
        credentialStoreProvider: CredentialStoreProvider,
    ): Store<CredentialKey, Credential> = credentialStoreProvider.credentialStore

    fun bindCredentialUseCase(
        credentialUseCaseImpl: CredentialUseCaseImpl,
    ): CredentialFetcher = credentialUseCaseImpl

    /**
     * CredentialsKeyProvider is what callers get when they ask for a CredentialSource.
     */
    fun bindCredentialRepository(
        impl: CredentialsKeyProvider,
    ): CredentialSource = impl

    fun bindCredentialApi(
        impl: GetPropertyStatusUseCaseImpl,
    ): StatusRepository = impl

    /**
     * CredentialsStartupInitializer is offered to startup code as a plain Initializer.
     */
    fun bindJanitorInitializer(
        janitorInitializer: CredentialsStartupInitializer,
    ): Initializer = janitorInitializer

    fun bindCredentialCache(
        impl: CredentialDataStoreManager,
    ): CredentialRepository = impl
}
