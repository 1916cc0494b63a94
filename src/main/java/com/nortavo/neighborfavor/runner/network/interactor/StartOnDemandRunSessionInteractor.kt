/*
 * Starts an on-demand run session for the current runner and returns the user that the shifts
 * repository gives back. It requires a current user, a selected vehicle and a selected
 * neighborhood, and throws IllegalArgumentException if any is missing. It then waits for a
 * location before calling the repository. On success it records a fraud-prevention running-start
 * event with the duration. A VndException is passed to the multiple-session handler, whose
 * returned user becomes the result.
 */
package com.nortavo.neighborfavor.runner.network.interactor

import com.nortavo.neighborfavor.runner.extensions.coroutines.awaitSingle
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodSelector
import com.nortavo.neighborfavor.runner.fraud.TrackFraudPreventionEventUseCase
import com.nortavo.neighborfavor.runner.fraud.trackRunningStart
import com.nortavo.neighborfavor.runner.model.VehicleRepository
import com.nortavo.neighborfavor.runner.model.VndException
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2
import com.nortavo.neighborfavor.runner.network.repository.ShiftsRepository
import com.nortavo.neighborfavor.runner.services.location.LocationRepository
import user.User2

class StartOnDemandRunSessionInteractor(
    private val shiftsRepository: ShiftsRepository,
    private val userManager: UserManager2,
    private val locationRepository: LocationRepository,
    private val vehicleRepository: VehicleRepository,
    private val handleMultipleSessionError: MultipleSessionErrorHandler,
    private val selectedNeighborhood: NeighborhoodSelector,
    private val fraudPreventionEventUseCase: TrackFraudPreventionEventUseCase,
) {
    suspend operator fun invoke(duration: Float): User2 {
        val runner = requireNotNull(userManager.currentUser) { "Missing Runner" }
        val selectedVehicle = requireNotNull(vehicleRepository.getSelectedVehicle()) { "Missing vehicle" }
        val neighborhoodId = requireNotNull(selectedNeighborhood.neighborhoodId.value) { "Missing selected neighborhood" }
        // A location failure is not caught here, because only the repository call sits inside the
        // try.
        val location = locationRepository.fetchLocationWithDefaultRetry().toSingle().awaitSingle()
        return try {
            shiftsRepository
                .startRunSession(
                    runner.id,
                    location.latitude,
                    location.longitude,
                    selectedVehicle.name,
                    duration,
                    neighborhoodId,
                ).also {
                    // Runs only after startRunSession returns, and leaves the returned user
                    // unchanged.
                    fraudPreventionEventUseCase.trackRunningStart(duration)
                }
        } catch (vnd: VndException) {
            // Only VndException is handled; any other exception reaches the caller.
            handleMultipleSessionError.handleMultipleSessionError(runner.id, vnd)
        }
    }
}
