// Stand-in for the chat SDK's store of notification statistics (obfuscated
// com.sendbird.android.internal.stats.d_2), written from the notification stat repository that calls it:
// it holds the stats not sent yet (in memory) and when the oldest of them was taken.
// a: keeps a stat; b: drops all; c: keeps only allowed types; k: forgets the kept stats after a send;
// d: clears the start time; i: keeps the stats still to send; e: the start time (0 when none);
// g: the kept stats.
package com.sendbird.android.internal.stats

import android.content.Context

internal class d_2(@Suppress("UNUSED_PARAMETER") context: Context) {
    private val stats = mutableListOf<e_2>()
    private var startTime = 0L

    @Synchronized
    fun a(stat: e_2) {
        stats.add(stat)
        if (startTime == 0L) startTime = System.currentTimeMillis()
    }

    @Synchronized
    fun b() {
        stats.clear()
        startTime = 0L
    }

    @Synchronized
    fun c(allowedStatTypes: Set<StatType>) {
        stats.removeAll { it.type !in allowedStatTypes }
    }

    @Synchronized
    fun k() {
        stats.clear()
    }

    @Synchronized
    fun d() {
        startTime = 0L
    }

    @Synchronized
    fun i(remaining: List<e_2>) {
        stats.addAll(remaining)
        if (remaining.isNotEmpty()) startTime = System.currentTimeMillis()
    }

    @Synchronized
    fun e(): Long = startTime

    @Synchronized
    fun g(): List<e_2> = stats.toList()
}
