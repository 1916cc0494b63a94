/*
 * Supplies credential dependencies. It creates PersonaCredentialService from Retrofit and passes
 * it through RetrofitServiceProxy, and it exposes the repository implementation as
 * CredentialService. It also hands out the provider's store, keyed by String with CredentialResult
 * values. Each method only builds or forwards what it receives and keeps no state of its own.
 */
package app.credentials3

import Ck.l_2
import credential.CredentialResult
import credential.CredentialService
import com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl.PersonaCredentialRepositoryImpl
import com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl.PersonaCredentialService
import com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl.PersonaCredentialStoreProvider
import retrofit.proxy.RetrofitServiceProxy
import retrofit2.Retrofit

class PersonaCredentialModule {

    /**
     * The same interface class goes to both create and wrap, so the wrapped instance and the proxy
     * agree on one type.
     */
    fun providePersonaCredentialService(retrofit: Retrofit): PersonaCredentialService {
        return RetrofitServiceProxy.wrap(
            PersonaCredentialService::class.java,
            retrofit.create(PersonaCredentialService::class.java)
        )
    }

    fun bindCredentialService(impl: PersonaCredentialRepositoryImpl): CredentialService {
        return impl
    }

    fun provideCredentialMap(provider: PersonaCredentialStoreProvider): l_2<String, CredentialResult> {
        return provider.store
    }
}
