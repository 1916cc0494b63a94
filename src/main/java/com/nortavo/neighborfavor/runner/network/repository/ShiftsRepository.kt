/*
 * Clocks a runner in and out of on-demand run sessions through the runner service. Both session
 * methods pass the user the service returns to processUserResponse, which fetches that user's
 * flags, stores the user and returns the stored copy. A retrofit2.HttpException is rethrown as the
 * result of toVndException when that is non-null, otherwise unchanged.
 */
package com.nortavo.neighborfavor.runner.network.repository

import logging.Logger
import com.nortavo.neighborfavor.runner.extensions.coroutines.awaitSingle
import com.nortavo.neighborfavor.runner.extensions.toVndException
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2
import com.nortavo.neighborfavor.runner.network.service.RunnerService
import user.User2

class ShiftsRepository(
    private val runnerService: RunnerService,
    private val userManager: UserManager2
) {

    companion object {
        private const val API_PARAM_CLOCK_OUT = "0"
    }

    /**
     * Makes a second network call for the flags; if it throws, the user returned by the session
     * call is never stored.
     */
    private suspend fun processUserResponse(user: User2): User2 {
        Logger.log("RunSessionRepository processUserResponse()")
        val userFlags = runnerService.getUserFlags(user.id)
            .awaitSingle()

        user.userFlags = userFlags

        userManager.storeUser2(user)
        // Returns the copy read back from userManager rather than the mutated argument, so callers
        // see what storeUser2 persisted.
        return userManager.readUser(user.id)
    }

    /**
     * @throws com.nortavo.neighborfavor.runner.model.VndException
     */
    suspend fun startRunSession(
        runnerId: String,
        latitude: Double,
        longitude: Double,
        transportationType: String,
        duration: Float,
        neighborhoodId: Int
    ): User2 {
        try {
            val user = runnerService.clockInOnDemand(
                runnerId,
                latitude,
                longitude,
                transportationType,
                duration,
                neighborhoodId
            )
            return processUserResponse(user)
        } catch (e: retrofit2.HttpException) {
            // Because processUserResponse runs inside this try, an HttpException from the flags
            // call is mapped here too.
            throw e.toVndException() ?: e
        }
    }

    /**
     * @throws com.nortavo.neighborfavor.runner.model.VndException
     */
    suspend fun endRunSession(
        runnerId: String
    ): User2 {
        try {
            val user = runnerService.clockOut(
                runnerId,
                API_PARAM_CLOCK_OUT
            )
            return processUserResponse(user)
        } catch (e: retrofit2.HttpException) {
            throw e.toVndException() ?: e
        }
    }
}
