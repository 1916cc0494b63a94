/*
 * The storage side of stat collection. It saves stats according to state and filters them by type.
 * It hands out batches through takeStats, uses isSendable to decide whether enough stats have
 * built up, and drops sent batches in onStatsSent.
 */
package stats.collector

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.StatCollectorManager.State
import com.sendbird.android.internal.stats.StatType
import com.sendbird.android.internal.stats.k_2

internal interface StatRepository {
    fun loadPendingStats()
    fun filterStatTypes(allowedStatTypes: Set<StatType>)
    fun onStatsSent(stats: List<BaseStat>, e: SendbirdException?)
    fun saveStat(state: State, stat: BaseStat): Boolean
    fun clearStats()
    fun onStatStatusChanged(state: State, statConfig: k_2)
    fun takeStats(count: Int): List<BaseStat>
    fun isSendable(statConfig: k_2, fromAuth: Boolean): Boolean
}
