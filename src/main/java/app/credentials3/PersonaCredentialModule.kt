/*
 * Wires the credential pieces: a Retrofit-backed PersonaCredentialService, the repository exposed
 * as CredentialService2, and the store held by the store provider.
 */
package app.credentials3

import domain.CredentialResult
import domain.CredentialService2
import com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl.PersonaCredentialRepositoryImpl
import com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl.PersonaCredentialService
import com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl.PersonaCredentialStoreProvider
import retrofit.proxy.RetrofitServiceProxy
import org.mobilenativefoundation.store.store5.Store
import retrofit2.Retrofit

internal class PersonaCredentialModule {

    fun providePersonaCredentialService(retrofit: Retrofit): PersonaCredentialService {
        // The Retrofit-generated implementation is passed with its interface class to
        // RetrofitServiceProxy.createService, and that call's result is what callers get.
        return RetrofitServiceProxy.createService(
            PersonaCredentialService::class.java,
            retrofit.create(PersonaCredentialService::class.java)
        )
    }

    fun bindCredentialService(impl: PersonaCredentialRepositoryImpl): CredentialService2 {
        // Returns the same instance, only typed as CredentialService2.
        return impl
    }

    fun provideCredentialMap(provider: PersonaCredentialStoreProvider): Store<String, CredentialResult> {
        return provider.store
    }
}
