/*
 * Passes session satisfaction fetch and submit calls straight to RunnerService as suspending
 * calls, without mapping or caching.
 */
package com.nortavo.neighborfavor.runner.feature.session_satisfaction

import com.nortavo.neighborfavor.runner.network.service.RunnerService
import javax.inject.Inject
import app.session.satisfaction.MivaTraRequest
import app.session.satisfaction.MivaTraResponse

class MivaTraRepository @Inject constructor(
    private val runnerService: RunnerService,
) {
    suspend fun fetchOptions(): MivaTraResponse {
        // Any exception from the service reaches the caller.
        return runnerService.fetchMivaTraOptions()
    }

    suspend fun submitOptions(request: MivaTraRequest) {
        runnerService.sendMivaTraOptions(request)
    }
}
