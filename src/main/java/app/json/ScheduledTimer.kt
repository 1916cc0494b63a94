package app.json

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * A named timer on its own thread: after `initialDelay` ms it calls `onTick` with itself, then (when
 * `repeat` is set) again every `period` ms until cancelled.
 */
class ScheduledTimer(
    private val name: String,
    private val initialDelay: Long,
    private val period: Long,
    private val repeat: Boolean,
    private val onTick: (Any?) -> Unit
) {
    constructor(name: String, delay: Long, onTick: (Any?) -> Unit) : this(name, delay, delay, false, onTick)

    private var scheduler: ScheduledExecutorService? = null
    private var future: ScheduledFuture<*>? = null

    @Synchronized
    fun start() {
        cancel()
        val executor = Executors.newSingleThreadScheduledExecutor { Thread(it, name) }
        scheduler = executor
        future = if (repeat) {
            executor.scheduleAtFixedRate({ onTick(this) }, initialDelay, period, TimeUnit.MILLISECONDS)
        } else {
            executor.schedule(Runnable { onTick(this) }, initialDelay, TimeUnit.MILLISECONDS)
        }
    }

    /** Runs the timer once, after the initial delay, whatever `repeat` says. */
    @Synchronized
    fun startOnce() {
        cancel()
        val executor = Executors.newSingleThreadScheduledExecutor { Thread(it, name) }
        scheduler = executor
        future = executor.schedule(Runnable { onTick(this) }, initialDelay, TimeUnit.MILLISECONDS)
    }

    @Synchronized
    @JvmOverloads
    fun cancel(mayInterruptIfRunning: Boolean = false) {
        future?.cancel(mayInterruptIfRunning)
        future = null
        scheduler?.shutdown()
        scheduler = null
    }

    override fun toString(): String = "ScheduledTimer(name='$name', initialDelay=$initialDelay, period=$period, repeat=$repeat)"
}
