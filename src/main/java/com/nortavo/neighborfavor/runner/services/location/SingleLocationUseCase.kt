/*
 * Gets one device location by taking the first value from the repository's retrying location
 * stream and suspending until it arrives.
 */
package com.nortavo.neighborfavor.runner.services.location

import android.location.Location
import com.nortavo.neighborfavor.runner.extensions.coroutines.awaitSingle

class SingleLocationUseCase(private val repository: LocationRepository) {

    suspend operator fun invoke(
        retryCount: Int = RETRY_COUNT,
        retryDelaySeconds: Int = RETRY_DELAY
    ): Location {
        // Only the first emission is used, so later location updates are dropped.
        return repository.fetchLocationWithRetry(retryCount, retryDelaySeconds)
            .first()
            .toSingle()
            .awaitSingle()
    }

    companion object {
        private const val RETRY_COUNT = 3
        private const val RETRY_DELAY = 2
    }
}
