/*
 * Sends the stats held in a StatRepository from the sendWorker executor. saveStat passes stats on
 * only while the worker is active. trySendStats checks isSendable, then schedules a job after a
 * fixed or random delay; the job takes batches, hands each to onStatFlushed and reports the result
 * through onStatsSent. An AtomicBoolean keeps at most one job scheduled or running at a time.
 */
package stats.collector

import app.chat.log.Logger
import app.json.ApiResponse
import app.json.ExecutorWrapper
import app.json.isActive
import app.json.scheduleSafely
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.StatCollectorManager.State
import com.sendbird.android.internal.stats.StatConfigType
import com.sendbird.android.internal.stats.StatType
import com.sendbird.android.internal.stats.k_2
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random

internal class StatCollectorContractImpl(
    private val statConfigType: StatConfigType,
    override val repository: StatRepository,
    private var onStatFlushed: (List<BaseStat>) -> ApiResponse<JsonObject>,
    private val repeat: Boolean = false,
) : StatCollectorContract {
    private val sendWorker: ExecutorWrapper = ExecutorWrapper.create("sc-sw")
    private val isWorkerStopped: Boolean get() = !sendWorker.isActive
    var onStatsFlushed: ((List<BaseStat>) -> Unit)? = null
    /**
     * Receives statResult.error after every attempt, successful ones included.
     */
    var onSendError: ((SendbirdException?) -> Unit)? = null
    /**
     * Set when a job is scheduled and cleared in that job's finally block; trySendStats calls made
     * in between return without scheduling.
     */
    private val isFlushing = AtomicBoolean(false)

    override fun allowStatTypes(allowedStatTypes: Set<StatType>) {
        repository.filterStatTypes(allowedStatTypes)
    }

    override fun onStatStatusChanged(state: State, statConfig: k_2) {
        Logger.devFormatted(">> StatCollectorContractImpl::onStatStatusChanged($statConfigType) stats: $state")

        when (state) {
            State.DISABLED -> {
                sendWorker.setStopped(true)
            }

            else -> {}
        }
        repository.onStatStatusChanged(state, statConfig)
    }

    override fun saveStat(state: State, stat: BaseStat): Boolean {
        // Once the worker is no longer active, stats are refused before reaching the repository.
        if (isWorkerStopped) return false
        return repository.saveStat(state, stat)
    }

    @Synchronized
    override fun trySendStats(statConfig: k_2, allowedStatTypes: Set<StatType>, fromAuth: Boolean, delayMs: Long?) {
        Logger.devFormatted(">> StatCollectorContractImpl::trySendStats($statConfigType).")
        val sendable = repository.isSendable(statConfig, fromAuth)
        Logger.devFormatted(">> StatCollectorContractImpl::trySendStats($statConfigType), isFlushing: ${isFlushing.get()}, isSendable: $sendable")
        if (!sendable) {
            return
        }

        // Prevent reentrancy
        if (isFlushing.getAndSet(true)) {
            return
        }

        // Without an explicit delay, a whole number of seconds is picked from zero up to the
        // config value: a value of 3 gives 0, 1000, 2000 or 3000 ms.
        val randomDelayMs = delayMs
            ?: ((0L..statConfig.e()).random(Random) * 1000)

        Logger.devFormatted("sendStats() sendWorker: ${sendWorker.isActive}, randomDelayMs: $randomDelayMs")
        sendWorker.scheduleSafely({
            try {
                // Filtering again inside the job drops stats whose type was disallowed during the
                // delay.
                repository.filterStatTypes(allowedStatTypes)
                val lowerThreshold = statConfig.a().toInt()
                do {
                    val stats = repository.takeStats(statConfig.b())
                    Logger.devFormatted("sendStats($statConfigType) in worker. stats: ${stats.size}")
                    // A batch smaller than lowerThreshold stays cached for a later attempt.
                    if (stats.isEmpty() || stats.size < lowerThreshold) {
                        // No more stats to go.
                        Logger.devFormatted("sendStats($statConfigType) in worker. no more sendable stats.")
                        break
                    }

                    onStatsFlushed?.invoke(stats)

                    // Flush stats
                    val statResult = onStatFlushed(stats)
                    val success = statResult is ApiResponse.Success

                    // The repository drops the batch only on success, so the next takeStats
                    // returns new stats.
                    repository.onStatsSent(stats, statResult.error)
                    onSendError?.invoke(statResult.error)

                    // If the stats were sent successfully and we are repeating, continue.
                    if (!success || !repeat) {
                        break
                    }
                } while (true)
            } catch (e: Throwable) {
                // Any throwable ends the loop and is only logged; finally still resets the flag.
                Logger.devThrowable(e)
            } finally {
                // Reset the flushing flag
                isFlushing.set(false)
            }
        }, randomDelayMs, TimeUnit.MILLISECONDS)
    }

    override fun destroy() {
        Logger.devFormatted("destroy($statConfigType)")
        sendWorker.shutdownNow()
        clearStats()
    }

    fun clearStats() {
        repository.clearStats()
    }
}
