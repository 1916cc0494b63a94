/*
 * Retrofit calls on one beta path: GET reads the experimental-features state as
 * ExperimentalFeaturesDto, and PATCH sends a new opt-in value.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

interface ExperimentalFeaturesService {
    @GET("beta/experimental-features-opted-in-users")
    suspend fun getExperimentalFeatures(): ExperimentalFeaturesDto

    /**
     * Returns Unit, so success shows only as the absence of a thrown exception.
     */
    @PATCH("beta/experimental-features-opted-in-users")
    suspend fun setExperimentalFeaturesOpted(@Body request: SetExperimentalFeaturesDto)
}
