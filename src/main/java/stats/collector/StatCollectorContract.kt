/*
 * Declares a stat collector's operations: narrowing the allowed stat types, reacting to state
 * changes, saving stats, trying to send them and shutting down. Its storage is exposed as
 * repository.
 */
package stats.collector

import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.StatCollectorManager.State
import com.sendbird.android.internal.stats.StatType
import com.sendbird.android.internal.stats.k_2

internal interface StatCollectorContract {
    val repository: StatRepository
    fun allowStatTypes(allowedStatTypes: Set<StatType>)
    fun onStatStatusChanged(state: State, statConfig: k_2)
    fun saveStat(state: State, stat: BaseStat): Boolean
    fun trySendStats(statConfig: k_2, allowedStatTypes: Set<StatType>, fromAuth: Boolean, delayMs: Long?)
    fun destroy()
}
