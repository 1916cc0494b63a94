// Stand-in for the chat SDK's statistic record (com.sendbird.android.internal.stats.BaseStat), written from
// the chat layer's callers: every statistic has a type, which picks its collector and config, and the time
// it was taken; it is uploaded as {"stat_type", "ts", "data"}, the data coming from the kind of statistic.
package com.sendbird.android.internal.stats

import com.google.gson.JsonObject

internal abstract class BaseStat(val type: StatType, val timestamp: Long = System.currentTimeMillis()) {
    protected open fun data(): JsonObject = JsonObject()

    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("stat_type", type.value)
        addProperty("ts", timestamp)
        add("data", data())
    }
}
