package com.sendbird.android.internal.stats

/**
 * The statistic types by the names the login reply allows them under.
 */
internal val statTypesByName: Map<String, List<StatType>> =
    StatType.values().associate { it.value to listOf(it) }
