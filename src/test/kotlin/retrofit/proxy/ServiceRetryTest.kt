package retrofit.proxy

import app.runner.RunnerStatsKey
import com.brivodor.delivery.shared.tools.okhttp.proxy.RetrofitCallError
import com.nortavo.neighborfavor.runner.data.stats.impl.StatsService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp.retry.withNetworkRequestRetryPolicy
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.time.Instant

/** Proxied services, retried on server errors. */
@RunWith(DeviceRunner::class)
class ServiceRetryTest {
    private val server = MockWebServer().apply { start() }
    private val service = RetrofitServiceProxy.createService(
        StatsService::class.java,
        Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
            .build().create(StatsService::class.java),
    )
    private val key = RunnerStatsKey("r7", Instant.EPOCH)

    @After
    fun stop() = server.shutdown()

    private suspend fun stats() = service.getRunnerStats(key.userId, key.start.toString(), key.end.toString())

    @Test
    fun unavailableServerIsRetried() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(503))
        server.enqueue(MockResponse().setBody("""{"stats":{"favor_count":3,"completion_rate":{}}}"""))

        val stats = withNetworkRequestRetryPolicy(maxRetries = 2) { stats() }

        assertEquals(3, stats.stats.favorCount)
        assertEquals(2, server.requestCount)
    }

    @Test
    fun clientErrorIsNotRetriedAndNamesTheCall() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(404))

        val e = runCatching { withNetworkRequestRetryPolicy(maxRetries = 2) { stats() } }.exceptionOrNull() as HttpException

        assertEquals(1, server.requestCount)
        val status = e.suppressed.filterIsInstance<RetrofitCallError>().single().message!!
        assertTrue(status, status.startsWith("404") && "/runners/r7/stats" in status)
    }
}
