/*
 * Starts a pause for the signed-in runner, taking the ID from the current user and throwing
 * IllegalArgumentException when no user or ID is available.
 */
package com.nortavo.neighborfavor.runner.feature.pause

import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2

class StartPauseInteractor(
    private val pauseRepository: PauseRepository,
    private val userManager: UserManager2
) {
    @Throws(IllegalArgumentException::class)
    suspend fun startPause() {
        val runnerId =
            userManager.getCurrentUser()?.id ?: throw IllegalArgumentException("No Runner ID found")
        pauseRepository.startRunnerPause(runnerId)
    }
}
