/*
 * Lists each stat kind with its wire name, the StatConfigType that picks its collector and
 * request, and an isExternal flag. The SerializedName strings match each value, so Gson writes the
 * same name.
 */
package com.sendbird.android.internal.stats

import com.google.gson.annotations.SerializedName

internal enum class StatType(
    val value: String,
    val statConfigType: StatConfigType = StatConfigType.DEFAULT,
    val isExternal: Boolean = false
) {
    @SerializedName("api:result")
    API_RESULT("api:result"),

    @SerializedName("ws:connect")
    WS_CONNECT("ws:connect"),

    @SerializedName("feature:local_cache")
    FEATURE_LOCAL_CACHE("feature:local_cache", statConfigType = StatConfigType.DAILY),

    @SerializedName("feature:local_cache_event")
    FEATURE_LOCAL_CACHE_EVENT("feature:local_cache_event"),

    @SerializedName("noti:stats")
    NOTIFICATION_STATS("noti:stats", statConfigType = StatConfigType.NOTIFICATION, isExternal = true);

    companion object {
        /**
         * Matches without regard to case, so "WS:CONNECT" gives WS_CONNECT. Null or unknown input
         * returns null.
         */
        fun findByValue(value: String?): StatType? {
            return values().firstOrNull { it.value.equals(value, ignoreCase = true) }
        }
    }
}
