/*
 * Describes a market: its open flag, location, announcements, transport modes and polygon. Opening
 * hours are private, keyed by day of week, and read only through getHoursFor, which returns an
 * empty list for a day with no entry.
 */
package com.nortavo.neighborfavor.runner.feature.run.domain

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Coordinates
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.TransportMode

import java.time.DayOfWeek
import java.time.LocalTime

data class Market(
    val id: String,
    val name: String,
    val isOpen: Boolean,
    private val hours: Map<DayOfWeek, List<Hours>>,
    val coordinates: Coordinates,
    val announcements: List<Announcement>,
    val vehicles: List<TransportMode>,
    val poly: Poly
) {
    fun getHoursFor(dayOfWeek: DayOfWeek): List<Hours> =
        hours[dayOfWeek] ?: emptyList()

    /**
     * A day maps to a list, so it can hold several open and close ranges.
     */
    data class Hours(val open: LocalTime, val close: LocalTime)
}
