package com.nortavo.neighborfavor.runner.data.stats.impl

import app.runner.RunnerStatsKey
import com.squareup.moshi.Moshi
import environment.ApiEnvironment
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.mobilenativefoundation.store.store5.impl.extensions.fresh
import host.DeviceRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.time.Instant

@RunWith(DeviceRunner::class)
class RunnerStatsStoreProviderTest {

    private val server = MockWebServer()
    private lateinit var provider: RunnerStatsStoreProvider

    @Before
    fun setUp() {
        server.start()
        System.setProperty(ApiEnvironment.PROPERTY_HOST, server.hostName)
        System.setProperty(ApiEnvironment.PROPERTY_PORT, server.port.toString())
        val service = Retrofit.Builder()
            .baseUrl(ApiEnvironment.getInstance().baseUrl())
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build()
            .create(StatsService::class.java)
        provider = RunnerStatsStoreProvider(service)
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty(ApiEnvironment.PROPERTY_HOST)
        System.clearProperty(ApiEnvironment.PROPERTY_PORT)
    }

    @Test
    fun statsAreFetchedForTheKeysRunnerAndPeriod() = runBlocking {
        server.enqueue(
            MockResponse().setBody(
                """{"stats":{"favor_count":12,"average_rating":4.5,""" +
                    """"first_favor_timestamp":"2026-01-02T03:04:05Z","completion_rate":{"order_completion_rate":0.9}}}"""
            )
        )
        val key = RunnerStatsKey("r7", Instant.parse("2026-02-01T00:00:00Z"), Instant.parse("2026-01-01T00:00:00Z"))

        val stats = provider.runnerStatsStore.fresh(key)

        assertEquals(12, stats.favorCount)
        assertEquals(4.5, stats.averageRating!!, 0.0)
        assertEquals(0.9, stats.completionRate!!, 0.0)
        assertEquals(Instant.parse("2026-01-02T03:04:05Z"), stats.firstFavorTimestamp)
        assertEquals(
            "/runners/r7/stats?start=2026-01-01T00%3A00%3A00Z&end=2026-02-01T00%3A00%3A00Z",
            server.takeRequest().path
        )
    }

    @Test
    fun optionalFieldsMayBeMissing() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"stats":{"favor_count":0,"completion_rate":{}}}"""))

        val stats = provider.runnerStatsStore.fresh(RunnerStatsKey("r7", Instant.EPOCH))

        assertEquals(0, stats.favorCount)
        assertNull(stats.averageRating)
        assertNull(stats.firstFavorTimestamp)
    }

    @Test(expected = HttpException::class)
    fun aServerErrorFailsTheRead(): Unit = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))

        provider.runnerStatsStore.fresh(RunnerStatsKey("r7", Instant.EPOCH))
        Unit
    }
}
