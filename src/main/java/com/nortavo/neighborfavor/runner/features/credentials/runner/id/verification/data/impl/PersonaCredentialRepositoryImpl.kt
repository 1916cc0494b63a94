package com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl

import Ck.l_2
import Ck.o_2
import Ck.p_2
import domain.CredentialResult
import domain.CredentialService2
import zh.i_2

internal class PersonaCredentialRepositoryImpl(
    private val runnerIdVerificationCredentialStore: l_2<String, CredentialResult>,
) : CredentialService2 {

    /**
     * This delegates entirely to the injected store, with marketId as the key. No mapping happens
     * here.
     */
    override fun getCredentialFlow(
        marketId: String,
    ): i_2<p_2<CredentialResult>> =
        runnerIdVerificationCredentialStore.a(
            o_2.c(marketId),
        )
}
