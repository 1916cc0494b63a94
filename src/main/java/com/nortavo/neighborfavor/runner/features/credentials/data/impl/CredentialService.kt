/*
 * Declares a suspending Retrofit GET that fetches one credential type for a runner, with userId
 * filling runner_id.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import retrofit2.http.GET
import retrofit2.http.Path

interface CredentialService {
    @GET("runners/{runner_id}/credentials/{credential_type}")
    suspend fun getCredential(
        @Path("credential_type") credentialType: String,
        @Path("runner_id") userId: String
    ): CredentialResponseDto
}
