package com.nortavo.neighborfavor.runner.feature.pause

import app.pause.PauseState
import backend.AppClient
import backend.StoredSignIn
import com.nortavo.neighborfavor.runner.network.service.RunnerService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner
import retrofit2.HttpException

/** A pause is refused with nobody signed in, or while clocked out (the pause stays off). */
@RunWith(DeviceRunner::class)
class PauseInteractorsTest {
    private val app = AppClient()
    private val signedIn = StoredSignIn()
    private val users = signedIn.users
    private val repository = PauseRepository(app.service<RunnerService>())

    @After
    fun stop() = app.close()

    private fun signIn() = signedIn.signIn(app.runnerId)

    @Test
    fun pauseIsRefusedWhenNotClockedInOrSignedOut() = runBlocking {
        try {
            StartPauseInteractor(repository, users).startPause()
            fail("paused with nobody signed in")
        } catch (e: IllegalArgumentException) {
        }
        signIn()
        try {
            StartPauseInteractor(repository, users).startPause()
            fail("paused while clocked out")
        } catch (e: HttpException) {
            assertEquals(409, e.code())
        }
        assertEquals(PauseState.NotPaused, repository.pauseCache.value)
    }
}
