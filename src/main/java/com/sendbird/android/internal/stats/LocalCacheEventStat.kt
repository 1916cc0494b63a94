package com.sendbird.android.internal.stats

import com.google.gson.JsonObject

/** Where a local-cache event was measured. */
internal enum class LocalCacheEventMeasuredOn(val value: String) {
    CHANNEL_BACK_SYNC("channel_back_sync"),
    CHANNEL_CHANGE_LOG_SYNC("channel_change_log_sync"),
    BACK_SYNC("back_sync")
}

/** What the local cache did. */
internal enum class LocalCacheEvent(val value: String) {
    CACHE_FETCH("cache_fetch"),
    CACHE_HIT("cache_hit"),
    CACHE_MISS("cache_miss")
}

/**
 * One local-cache event of a sync: the channel (empty for the channel list), the starting point,
 * where it was measured, what happened, a count, extra detail, whether the local cache is on and
 * the user.
 */
internal class LocalCacheEventStat(
    val channelUrl: String,
    val startingPoint: Long,
    val measuredOn: LocalCacheEventMeasuredOn,
    val event: LocalCacheEvent,
    val count: Int,
    val extra: String,
    val useLocalCache: Boolean,
    val userId: String?
) : BaseStat(StatType.FEATURE_LOCAL_CACHE_EVENT) {
    override fun data(): JsonObject = JsonObject().apply {
        addProperty("channel_url", channelUrl)
        addProperty("starting_point", startingPoint)
        addProperty("measured_on", measuredOn.value)
        addProperty("event", event.value)
        addProperty("count", count)
        addProperty("extra", extra)
        addProperty("use_local_cache", useLocalCache)
        userId?.let { addProperty("user_id", it) }
    }

    override fun toString(): String = "LocalCacheEventStat(measuredOn=$measuredOn, event=$event, count=$count)"
}
