package com.nortavo.neighborfavor.runner.network

import backend.AppClient
import com.nortavo.neighborfavor.runner.coroutines.DispatcherScope
import com.nortavo.neighborfavor.runner.network.service.RunnerService
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner
import java.math.BigDecimal
import java.time.Duration
import java.time.Instant

/** Calls marked for it report the server's clock from the Date header; other calls don't. */
@RunWith(DeviceRunner::class)
class ServerTimeInterceptorTest {
    private val relay = ServerTimeRelay(DispatcherScope(Dispatchers.Unconfined))
    private val app = AppClient(networkInterceptors = listOf(ServerTimeInterceptor(relay)))
    private val service = app.service<RunnerService>()

    @After
    fun stop() = app.close()

    @Test
    fun onlyMarkedCallsReportTheServerClock() = runBlocking {
        val reported = async(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { relay.serverTimeEvents.first() }

        service.putFtueAsSeen(app.runnerId, "checkout_intro").await()
        assertTrue("an unmarked call reported the server time", reported.isActive)

        service.getBootStrap(BigDecimal("30.27"), BigDecimal("-97.74")).toBlocking().first()
        val time = withTimeout(5_000) { reported.await() }
        assertTrue(time.requestStart <= time.requestEnd)
        assertTrue(Duration.between(time.serverTime, Instant.now()).abs() < Duration.ofSeconds(5))
    }
}
