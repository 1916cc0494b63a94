package stats.collector

import android.content.Context
import app.chat.log.Logger
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.StatCollectorManager.State
import com.sendbird.android.internal.stats.StatType
import com.sendbird.android.internal.stats.k_2

/**
 * Holds the statistics of one kind in memory until they are sent: in send order while collecting
 * or uploading, apart while the state is PENDING (they join the others once it is decided), none
 * while DISABLED. The time of the oldest stat not sent decides, with the config's counts, when a
 * batch goes out.
 */
internal open class DefaultStatRepository(@Suppress("UNUSED_PARAMETER") context: Context) : StatRepository {
    private val cachedStats = mutableListOf<BaseStat>()
    private val pendingStats = mutableListOf<BaseStat>()
    private var firstStatTime = 0L

    override fun loadPendingStats() {}

    override fun filterStatTypes(allowedStatTypes: Set<StatType>) {
        synchronized(cachedStats) {
            cachedStats.removeAll { it.type !in allowedStatTypes }
            if (cachedStats.isEmpty()) firstStatTime = 0L
        }
        synchronized(pendingStats) {
            pendingStats.removeAll { it.type !in allowedStatTypes }
        }
    }

    override fun onStatsSent(stats: List<BaseStat>, e: SendbirdException?) {
        Logger.devFormatted(">> ${javaClass.simpleName}::onStatsSent(stats: ${stats.size}, e: $e)")
        if (e != null) return
        synchronized(cachedStats) {
            cachedStats.removeAll(stats.toSet())
            firstStatTime = if (cachedStats.isEmpty()) 0L else cachedStats.first().timestamp
        }
    }

    override fun saveStat(state: State, stat: BaseStat): Boolean {
        when (state) {
            State.DISABLED -> return false
            State.PENDING -> synchronized(pendingStats) { pendingStats.add(stat) }
            State.ENABLED, State.COLLECT_ONLY -> synchronized(cachedStats) {
                if (cachedStats.isEmpty()) firstStatTime = stat.timestamp
                cachedStats.add(stat)
            }
        }
        return true
    }

    override fun clearStats() {
        synchronized(cachedStats) {
            cachedStats.clear()
            firstStatTime = 0L
        }
        synchronized(pendingStats) { pendingStats.clear() }
    }

    override fun onStatStatusChanged(state: State, statConfig: k_2) {
        when (state) {
            State.DISABLED -> clearStats()
            State.PENDING -> {}
            State.ENABLED, State.COLLECT_ONLY -> {
                val pending = synchronized(pendingStats) {
                    pendingStats.toList().also { pendingStats.clear() }
                }
                pending.forEach { saveStat(state, it) }
            }
        }
    }

    override fun takeStats(count: Int): List<BaseStat> = synchronized(cachedStats) { cachedStats.take(count) }

    /**
     * Above the lower threshold, a batch goes when the minimum count is reached or the oldest stat
     * is older than the minimum interval.
     */
    override fun isSendable(statConfig: k_2, fromAuth: Boolean): Boolean {
        val (count, since) = synchronized(cachedStats) { cachedStats.size to firstStatTime }
        if (count <= statConfig.a()) return false
        if (count >= statConfig.d()) return true
        return since > 0L && System.currentTimeMillis() - since >= statConfig.c() * 1000
    }
}
