package com.nortavo.neighborfavor.runner.features.runnerBetaProgram

import backend.AppClient
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl.ExperimentalFeaturesMapper
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl.ExperimentalFeaturesService
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl.SetExperimentalFeaturesDto
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner
import java.time.Instant

/** Job 101: joining the beta programme. */
@RunWith(DeviceRunner::class)
class ExperimentalFeaturesServiceTest {
    private val app = AppClient()

    @After
    fun stop() = app.close()

    @Test
    fun joiningTheBetaIsKept() = runBlocking {
        val service = app.service<ExperimentalFeaturesService>()
        val toModel = ExperimentalFeaturesMapper()
        val before = toModel(service.getExperimentalFeatures())
        assertFalse(before.optedIn)

        service.setExperimentalFeaturesOpted(SetExperimentalFeaturesDto(true))

        val after = toModel(service.getExperimentalFeatures())
        assertTrue(after.optedIn)
        assertEquals(listOf("batch_view", "smart_route"), after.includedFeatures)
        assertTrue(after.lastUpdated!!.isAfter(before.lastUpdated!!))
        assertTrue(!after.lastUpdated!!.isAfter(Instant.now()))
    }
}
