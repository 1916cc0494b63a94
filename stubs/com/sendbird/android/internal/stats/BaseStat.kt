// Stand-in for the chat SDK's statistic record (com.sendbird.android.internal.stats.BaseStat), written from
// the chat layer's callers: every statistic has a type, which picks its collector and config, and the time
// it was taken.
package com.sendbird.android.internal.stats

internal abstract class BaseStat(val type: StatType, val timestamp: Long = System.currentTimeMillis())
