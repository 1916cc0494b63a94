/*
 * Checks that a connection is alive by sending ping commands on a repeating timer, and reports a
 * failure when no activity follows a ping in time. start2 schedules the repeating ping timer. Each
 * tick may send a ping and then arms a one-shot pong timer. onActive2 records the activity time
 * and disarms that pong timer; if the pong timer fires first, onPongTimedOut receives a network
 * exception.
 */
package app.connection

import app.chat.log.Logger
import app.command2.PingCommand
import app.command2.SendbirdCommand
import app.json.ScheduledTimer
import app.sendbird.connection.ConnectionManager
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNetworkException
import com.sendbird.android.internal.log.PredefinedTag
import java.util.concurrent.atomic.AtomicBoolean

internal class Pinger(
    private val context: ConnectionManager,
    private val pingInterval: Int,
    private val pongInterval: Int,
    private val send: (SendbirdCommand) -> Unit,
    private val onPongTimedOut: (SendbirdException) -> Unit
) {
    private var pingTimer: ScheduledTimer? = null
    private var pongTimer: ScheduledTimer? = null
    /**
     * Milliseconds of the last onActive2 call. While it is still 0, the unforced check in
     * sendPing2 can never skip a ping.
     */
    private var lastActiveTime: Long = 0
    /**
     * True from each start2 call until the first tick after it, so that tick pings even if there
     * was recent activity.
     */
    private val forcePing = AtomicBoolean(true)

    @Synchronized
    fun start2() {
        Logger.devFormatted(PredefinedTag.PINGER, "[Pinger] start()")
        forcePing.set(true)
        // Cancelling the old ping and pong timers keeps a restart from leaving two ping schedules
        // running.
        pingTimer?.also {
            it.cancel()
            stopPongTimer2()
        }
        // Zero initial delay makes the first tick, and so the forced ping, happen at once; later
        // ticks follow every pingInterval.
        ScheduledTimer(
            "c-ping",
            0L,
            pingInterval.toLong(),
            true,
            ::onPingTimeout,
        ).also {
            pingTimer = it
        }.start()
    }

    @Synchronized
    fun stop() {
        Logger.devFormatted(PredefinedTag.PINGER, "[Pinger] stop ${pingTimer ?: "timer is null"}")
        pingTimer?.cancel()
        stopPongTimer2()
    }

    fun onActive2() {
        Logger.devFormatted(PredefinedTag.PINGER, ">> Pinger::onActive()")
        lastActiveTime = System.currentTimeMillis()
        stopPongTimer2()
    }

    private fun onPingTimeout(timer: Any?) {
        Logger.devFormatted(PredefinedTag.PINGER, ">> Pinger::onTimeout(timer : $pingTimer)")
        // getAndSet consumes the flag atomically, so only one tick after a start sees true.
        sendPing2(forcePing.getAndSet(false))
    }

    private fun onPongTimeout(timer: Any?) {
        Logger.devFormatted(PredefinedTag.PINGER, "[Pinger] sendPing timeout")
        onPongTimedOut(SendbirdNetworkException("sendPing timed out."))
    }

    private fun sendPing2(forcedPing: Boolean) {
        // With pingInterval 15000 and activity 10000 ms ago, diff is 10500 and the ping is
        // skipped. At 14600 ms, diff is 15100 and a ping is sent.
        val diff = System.currentTimeMillis() - lastActiveTime + 500
        if (!forcedPing && diff < pingInterval) {
            Logger.devFormatted(
                PredefinedTag.PINGER,
                "-- skip sendPing interval=$pingInterval, diff=$diff"
            )
            return
        }
        Logger.devFormatted(PredefinedTag.PINGER, "[Pinger] sendPing(forcedPing: $forcedPing)")
        val ping = PingCommand(context.isActive)
        // A send failure is only logged. The pong timer is still armed, so an unusable socket
        // surfaces through onPongTimedOut.
        try {
            send(ping)
        } catch (e: SendbirdException) {
            Logger.devFormatted("Failed to send ping. e = $e")
        }
        startPongTimer2()
    }

    @Synchronized
    private fun startPongTimer2() {
        Logger.devFormatted(PredefinedTag.PINGER, "++ startPongTimer() pongTimer: $pongTimer")
        ScheduledTimer(
            "pong",
            pongInterval.toLong(),
            ::onPongTimeout,
        ).also {
            pongTimer = it
        }.startOnce()
    }

    @Synchronized
    private fun stopPongTimer2() {
        Logger.devFormatted(PredefinedTag.PINGER, "++ stopPongTimer() pongTimer: $pongTimer")
        pongTimer?.also { it.cancel(true) }
        pongTimer = null
    }
}
