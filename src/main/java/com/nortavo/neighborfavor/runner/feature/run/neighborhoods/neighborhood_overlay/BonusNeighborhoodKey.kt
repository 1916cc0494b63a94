/*
 * Store key made of a market id plus the zoned time window to fetch.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import java.time.ZonedDateTime

internal data class BonusNeighborhoodKey(
    val marketId: String,
    val startDateTime: ZonedDateTime,
    val endDateTime: ZonedDateTime,
)
