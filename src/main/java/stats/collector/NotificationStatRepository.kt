/*
 * Holds notification stats in memory and decides when they may be sent. There are two lists: a
 * cached list that feeds sending and a pending list filled while the state is PENDING. A set of
 * stats already reported as sent is used to reject repeats. saveStat routes each stat by state,
 * takeStats hands out the head of the cached list, and onStatsSent drops that many from the head
 * on success, so the cached order must stay the same between those two calls. Each collection is
 * locked on itself, and the collector object is built lazily on first use.
 */
package stats.collector

import android.content.Context
import app.chat.log.Logger
import app.json.TimeProvider
import app.json.snapshot
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.StatCollectorManager.State
import com.sendbird.android.internal.stats.StatType
import com.sendbird.android.internal.stats.d_2
import com.sendbird.android.internal.stats.e_2
import com.sendbird.android.internal.stats.k_2

internal class NotificationStatRepository(context: Context) : StatRepository {
    /**
     * Built on the first read of statCollector, not when the repository is constructed.
     */
    private val statCollectorLazy = lazy {
        d_2(context)
    }

    val statCollector: d_2
        get() = statCollectorLazy.value
    /**
     * Stats waiting to be sent, in insertion order; saveStat adds only e_2 instances, and only
     * when the state is ENABLED or COLLECT_ONLY.
     */
    private val cachedStats = mutableListOf<e_2>()
    /**
     * Filled by saveStat in PENDING state and by loadPendingStats; replayed into cachedStats when
     * the state becomes ENABLED or COLLECT_ONLY.
     */
    private val pendingStats = mutableListOf<e_2>()
    /**
     * Only grows; saveStat refuses any stat equal to one in here.
     */
    private val sentStats = hashSetOf<BaseStat>()

    override fun filterStatTypes(allowedStatTypes: Set<StatType>) {
        synchronized(cachedStats) {
            // An empty allowed set empties both lists.
            cachedStats.removeAll {
                !allowedStatTypes.contains(it.type)
            }
        }
        synchronized(pendingStats) {
            pendingStats.removeAll {
                !allowedStatTypes.contains(it.type)
            }
        }
        statCollector.c(allowedStatTypes)
    }

    override fun onStatsSent(stats: List<BaseStat>, e: SendbirdException?) {
        Logger.devFormatted(">> NotificationStatRepository::onStatsSent(stats: ${stats.size}, e: $e)")
        if (e != null) {
            // Failed to send stats. Do nothing.
            return
        }

        // Assumes the sent batch is the first stats.size entries, as takeStats returns them.
        // Example: 5 cached and 3 sent leaves the last 2; if more were sent than are cached,
        // subList throws and the cache is emptied.
        val remaining = synchronized(cachedStats) {
            val remaining = try {
                cachedStats.subList(stats.size, cachedStats.size).toList()
            } catch (e: Exception) {
                emptyList()
            }
            cachedStats.clear()
            cachedStats.addAll(remaining)
            Logger.devFormatted("sent stats: ${stats.size}, remaining: ${remaining.size}, cached stat count: ${cachedStats.size}")
            remaining
        }
        synchronized(sentStats) {
            sentStats.addAll(stats)
        }
        statCollector.k()
        statCollector.d()
        statCollector.i(remaining)
    }

    override fun saveStat(state: State, stat: BaseStat): Boolean {
        Logger.devFormatted(">> NotificationStatRepository::saveStats(stat: $stat) state: $state")
        // Other BaseStat subtypes are refused, so both lists hold only e_2 values.
        if (stat !is e_2) {
            Logger.devFormatted(">> NotificationStatRepository::appendStats(stat: $stat) invalid stat type")
            return false
        }

        // Duplicates are found by equality against both sent and cached stats before the state is
        // looked at.
        synchronized(sentStats) {
            if (sentStats.contains(stat)) {
                Logger.devFormatted(">> NotificationStatRepository::appendStats(stat: $stat) already sent")
                return false
            }
        }

        synchronized(cachedStats) {
            if (cachedStats.contains(stat)) {
                Logger.devFormatted(">> NotificationStatRepository::appendStats(stat: $stat) already cached")
                return false
            }
        }

        when (state) {
            State.DISABLED -> {
                return false
            }

            State.PENDING -> {
                synchronized(pendingStats) {
                    pendingStats.add(stat)
                }
                statCollector.a(stat)
            }

            State.ENABLED,
            State.COLLECT_ONLY,
            -> {
                synchronized(cachedStats) {
                    cachedStats.add(stat)
                }
                statCollector.a(stat)
            }

            else -> {}
        }
        return true
    }

    override fun clearStats() {
        synchronized(cachedStats) {
            cachedStats.clear()
        }
        synchronized(pendingStats) {
            pendingStats.clear()
        }
        statCollector.b()
    }

    override fun onStatStatusChanged(state: State, statConfig: k_2) {
        Logger.devFormatted(">> NotificationStatRepository::onStatStatusChanged() stats: $state")
        when (state) {
            State.DISABLED -> {
                clearStats()
            }

            State.PENDING -> {}
            State.ENABLED,
            State.COLLECT_ONLY,
            -> {
                // Entries stay in pendingStats; on a later replay, saveStat's cached-list check
                // skips those still cached.
                pendingStats.snapshot().forEach {
                    saveStat(state, it)
                }
            }

            else -> {}
        }
    }

    override fun loadPendingStats() {
        val loaded = statCollector.g()
        synchronized(pendingStats) {
            // Appended without the sent and cached checks that saveStat applies.
            pendingStats.addAll(loaded)
        }
    }

    override fun takeStats(count: Int): List<BaseStat> {
        return synchronized(cachedStats) {
            // Returns at most count stats from the head and leaves the cache unchanged until
            // onStatsSent trims it.
            cachedStats.take(count)
        }
    }

    override fun isSendable(statConfig: k_2, fromAuth: Boolean): Boolean {
        // Read without taking the cachedStats lock.
        val statCount = cachedStats.size
        val minStatCount = statConfig.d()
        val lowerThreshold = statConfig.a().toInt()
        Logger.devFormatted("++ NotificationStatRepository appendStatAsJson. count: $statCount, minStatCount: $minStatCount, lowerThreshold=$lowerThreshold")

        // A count at or below lowerThreshold never sends, even if minStatCount is lower.
        if (statCount <= lowerThreshold) {
            return false
        }

        var isSendable = false

        // Must send stats immediately
        if (statCount >= minStatCount) {
            isSendable = true
        }

        // Check interval
        val statStartTime = statCollector.e()
        // A start time of 0 or less skips the interval check. Example: c() giving 60 makes
        // minInterval 60000, so a start 61000 ms ago makes the stats sendable.
        if (!isSendable && statStartTime > 0L) {
            val minInterval = statConfig.c() * 1000
            val interval = TimeProvider.currentTimeMillis() - statStartTime

            Logger.devFormatted("interval: $interval, minInterval: $minInterval")
            if (interval >= minInterval) {
                isSendable = true
            }
        }
        return isSendable
    }
}
