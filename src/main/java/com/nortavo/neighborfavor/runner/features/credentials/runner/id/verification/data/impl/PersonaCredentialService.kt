package com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl

import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The market id is sent as a query parameter, and the POST has no body.
 */
internal interface PersonaCredentialService {

    /**
     * Fetches the Persona credential for a market.
     *
     * @param market - the market id
     * @return A [PersonaCredentialDto]
     */
    @POST("runner-credentials/api/v1/mobile/persona")
    suspend fun fetchPersonaCredential(
        @Query("market") market: String
    ): PersonaCredentialDto
}
