package app.observability

import android.util.Log
import app.logging2.Logger
import io.bitdrift.capture.a_2.a_3
import io.bitdrift.capture.providers.session.SessionStrategy
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner
import org.robolectric.shadows.ShadowLog

@RunWith(DeviceRunner::class)
class NetworkLoggingTest {
    @Before
    fun startCapture() {
        a_3.h("test-key", SessionStrategy.ActivityBased())
        ShadowLog.clear()
    }

    private fun captureLines(): List<String> = ShadowLog.getLogsForTag("Capture").map { it.msg }

    @Test
    fun configuredClientHandsTheCallOnAndLogsIt() {
        val server = MockWebServer()
        server.enqueue(MockResponse().setBody("pong"))
        server.start()
        try {
            val client = OkHttpClientConfigurer().configure(OkHttpClient.Builder()).build()
            val body = client.newCall(Request.Builder().url(server.url("/ping")).build()).execute().use {
                it.body!!.string()
            }
            assertEquals("pong", body)
            assertEquals("/ping", server.takeRequest().path)
            assertTrue(captureLines().any { it.startsWith("HTTPResponse GET") && it.contains("/ping") })
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun loggerLinesReachTheCaptureSinkWithTheirFields() {
        Logger.addSink(BitdriftLogSink())
        Logger.debugWithFields("Checkout", "order placed") { it["order_id"] = "7" }
        assertTrue(captureLines().any { it.startsWith("Checkout: order placed") && it.contains("order_id=7") })
    }

    @Test
    fun aFailingLazyBlockEndsItsSpanAsAFailureAndIsRethrown() {
        assertThrows(IllegalStateException::class.java) {
            BitdriftLogSink().logLazy("load", Log.INFO, null) { throw IllegalStateException("boom") }
        }
        assertTrue(captureLines().any { it.startsWith("span end: load (failure") })
    }

    @Test(expected = IllegalArgumentException::class)
    fun anAssertPriorityIsRejected() {
        BitdriftLogSink().log2(Log.ASSERT, "tag", "message", null, null)
    }
}
