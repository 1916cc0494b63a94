package com.nortavo.neighborfavor.runner.feature.session_satisfaction

import app.session.satisfaction.MivaTraRequest
import backend.AppClient
import com.nortavo.neighborfavor.runner.network.service.RunnerService
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner
import retrofit2.HttpException

/** Job 81: after clocking out, the runner rates the session with a star rating, its tags and a comment. */
@RunWith(DeviceRunner::class)
class MivaTraRepositoryTest {
    private val app = AppClient()
    private val repository = MivaTraRepository(app.service<RunnerService>())

    @After
    fun stop() = app.close()

    private fun workAShift() {
        app.send("POST", "runners/${app.runnerId}/shifts", FormBody.Builder().add("lat", "30.27").add("lng", "-97.74").build())
        app.send("PUT", "runners/${app.runnerId}/shifts/current", FormBody.Builder().add("clocked_in", "0").build())
    }

    @Test
    fun finishedShiftIsRatedOnce() = runBlocking {
        workAShift()
        val options = repository.fetchOptions()
        assertTrue(options.shift.shiftId.isNotEmpty())
        val poor = options.ratings.first { it.rating == 1 }
        assertTrue(poor.tags.isNotEmpty())

        repository.submitOptions(MivaTraRequest(poor.id, listOf(poor.tags.first().id), "late pickup"))
        try {
            repository.submitOptions(MivaTraRequest(poor.id, emptyList(), null))
            fail("rated the same shift twice")
        } catch (e: HttpException) {
            assertEquals(409, e.code())
        }
    }

    @Test
    fun aTagOfAnotherRatingIsRefused() = runBlocking {
        workAShift()
        val ratings = repository.fetchOptions().ratings
        val best = ratings.maxBy { it.rating }
        val foreignTag = ratings.first { it.id != best.id && it.tags.isNotEmpty() }.tags.first().id
        try {
            repository.submitOptions(MivaTraRequest(best.id, listOf(foreignTag), null))
            fail("accepted a tag the rating does not offer")
        } catch (e: HttpException) {
            assertEquals(422, e.code())
        }
    }
}
