package com.nortavo.neighborfavor.runner.data.stats.impl

import app.runner.RunnerStatsKey
import backend.AppClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.mobilenativefoundation.store.store5.impl.extensions.fresh
import host.DeviceRunner
import java.time.Instant

/** The profile's stats count the favors the runner delivered. */
@RunWith(DeviceRunner::class)
class RunnerStatsBackendTest {
    private val app = AppClient()

    @After
    fun stop() = app.close()

    @Test
    fun deliveredFavorIsCounted() = runBlocking {
        val store = RunnerStatsStoreProvider(app.service<StatsService>()).runnerStatsStore
        val key = RunnerStatsKey(app.runnerId, Instant.now().plusSeconds(3600), Instant.EPOCH)
        app.accept("7001")
        app.deliver("7001")

        val stats = store.fresh(key)

        assertEquals(1, stats.favorCount)
        assertEquals(1.0, stats.completionRate!!, 0.0)
        assertEquals(app.state.favors.getValue("7001").completedAt, stats.firstFavorTimestamp)
    }
}
