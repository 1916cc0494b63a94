package stats.collector

import android.content.Context
import com.sendbird.android.internal.stats.BaseStat
import com.sendbird.android.internal.stats.StatCollectorManager.State
import java.util.concurrent.TimeUnit

/**
 * Keeps at most one statistic of each type per day; a later one of the same type on the same day is
 * dropped.
 */
internal class DailyStatRepository(context: Context) : DefaultStatRepository(context) {
    private val lastSavedDay = HashMap<Any, Long>()

    override fun saveStat(state: State, stat: BaseStat): Boolean {
        val day = TimeUnit.MILLISECONDS.toDays(stat.timestamp)
        synchronized(lastSavedDay) {
            if (lastSavedDay[stat.type] == day) return false
        }
        val saved = super.saveStat(state, stat)
        if (saved) synchronized(lastSavedDay) { lastSavedDay[stat.type] = day }
        return saved
    }

    override fun clearStats() {
        super.clearStats()
        synchronized(lastSavedDay) { lastSavedDay.clear() }
    }
}
