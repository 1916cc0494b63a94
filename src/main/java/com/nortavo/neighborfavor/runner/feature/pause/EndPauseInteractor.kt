package com.nortavo.neighborfavor.runner.feature.pause

import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2

class EndPauseInteractor(
    private val pauseRepository: PauseRepository,
    private val userManager: UserManager2,
) {
    /**
     * Request to end a pause.
     *
     * @throws IllegalArgumentException if no runner ID is found.
     */
    @Throws(IllegalArgumentException::class)
    suspend operator fun invoke() {
        // When there is no current user or its id is null, this throws before the repository is
        // called.
        val runnerId = userManager.getCurrentUser()?.id
            ?: throw IllegalArgumentException("No Runner ID found")
        pauseRepository.endRunnerPause(runnerId)
    }
}
