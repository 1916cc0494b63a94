// Stand-in for the chat SDK's notification statistic (obfuscated com.sendbird.android.internal.stats.e_2):
// a statistic of the notification kind carrying its data as the server reads it.
package com.sendbird.android.internal.stats

import com.google.gson.JsonObject

internal class e_2(private val payload: JsonObject) : BaseStat(StatType.NOTIFICATION_STATS) {
    override fun data(): JsonObject = payload
}
