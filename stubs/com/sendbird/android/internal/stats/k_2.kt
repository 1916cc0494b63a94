// Stand-in for the chat SDK's statistics config (obfuscated com.sendbird.android.internal.stats.k_2), written
// from the stat collectors that read it: the count at or below which nothing is sent (a), the most stats
// per request (b), the seconds after which a smaller batch is sent anyway (c), the count that is sent at
// once (d) and the longest random delay before a send, in seconds (e).
package com.sendbird.android.internal.stats

import com.google.gson.JsonObject

class k_2(
    private val lowerThreshold: Long = 10L,
    private val maxStatCountPerRequest: Int = 1000,
    private val minIntervalSeconds: Long = 10800L,
    private val minStatCount: Int = 100,
    private val requestDelayRangeSeconds: Long = 180L
) {
    /** Reads the config the login reply carries; a missing key keeps its default. */
    constructor(json: JsonObject) : this(
        json.get("lower_threshold")?.takeUnless { it.isJsonNull }?.asLong ?: 10L,
        json.get("max_stat_count_per_request")?.takeUnless { it.isJsonNull }?.asInt ?: 1000,
        json.get("min_interval")?.takeUnless { it.isJsonNull }?.asLong ?: 10800L,
        json.get("min_stat_count")?.takeUnless { it.isJsonNull }?.asInt ?: 100,
        json.get("request_delay_range")?.takeUnless { it.isJsonNull }?.asLong ?: 180L
    )

    fun a(): Long = lowerThreshold
    fun b(): Int = maxStatCountPerRequest
    fun c(): Long = minIntervalSeconds
    fun d(): Int = minStatCount
    fun e(): Long = requestDelayRangeSeconds
}
