package com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl

import Ck.c_2
import Ck.l_2
import Ck.m_2
import domain.CredentialResult

internal class PersonaCredentialStoreProvider(
    private val shopCredentialService: PersonaCredentialService,
    private val toDomain: PersonaCredentialMapper,
) {
    /**
     * The store is built once on first access, and every caller shares that instance.
     */
    val store: l_2<String, CredentialResult> by lazy {
        m_2.a(
            c_2.c {
                // Fetch and parse exceptions are not caught here; they leave this lambda
                // unchanged.
                toDomain(
                    shopCredentialService.fetchPersonaCredential(it),
                )
            }
        ).build()
    }
}
