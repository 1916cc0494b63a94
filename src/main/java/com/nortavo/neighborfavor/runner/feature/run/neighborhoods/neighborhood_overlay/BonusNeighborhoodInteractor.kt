/*
 * Streams one market's bonus neighborhoods from the store for a three-day window and splits each
 * emitted list into bonuses active now and bonuses still to come. Bonuses that have already ended
 * are dropped. The window is computed once per call and forms part of the store key.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay

import app.store.async.mapData
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreReadRequest
import org.mobilenativefoundation.store.store5.StoreReadResponse
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.BonusNeighborhood
import com.nortavo.neighborfavor.runner.utils.DateTimeHelper
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class BonusNeighborhoodInteractor(
    private val bonusNeighborhoodStore: Store<BonusNeighborhoodKey, List<BonusNeighborhood>>,
    private val timeUtils: DateTimeHelper,
) {

    // From the start of today to the end of the day after tomorrow.
    private fun dateRange(): Pair<ZonedDateTime, ZonedDateTime> {
        val startDate = ZonedDateTime.of(LocalDate.now(), LocalTime.MIN, ZoneId.systemDefault())
        // LocalTime.MAX is 23:59:59.999999999, so the last day is fully covered. Calling on a
        // Monday gives Monday 00:00 to Wednesday 23:59:59.999999999.
        val endDate = ZonedDateTime.of(
            LocalDate.now().plusDays(2),
            LocalTime.MAX,
            ZoneId.systemDefault()
        )
        return Pair(startDate, endDate)
    }

    operator fun invoke(
        marketId: String,
        refresh: Boolean = false
    ): Flow<StoreReadResponse<BonusNeighborhoodList>> {
        // The window is fixed when invoked, so a flow collected past midnight keeps requesting the
        // old key.
        val (startDateTime, endDateTime) = dateRange()
        return bonusNeighborhoodStore.stream(
            StoreReadRequest.cached(
                BonusNeighborhoodKey(marketId, startDateTime, endDateTime),
                refresh
            )
        ).map { response ->
            response.mapData { bonusNeighborhoods: List<BonusNeighborhood> ->
                val currentBonuses = mutableListOf<BonusNeighborhood>()
                val upcomingBonuses = mutableListOf<BonusNeighborhood>()
                // The clock is read once per emission, so every bonus in one list is judged
                // against the same instant.
                val currentDateTime = timeUtils.currentZonedDateTime()

                bonusNeighborhoods.forEach { bonusNeighborhood ->
                    val bonusStart =
                        ZonedDateTime.parse(bonusNeighborhood.start, DateTimeFormatter.ISO_ZONED_DATE_TIME)
                    val bonusEnd =
                        ZonedDateTime.parse(bonusNeighborhood.end, DateTimeFormatter.ISO_ZONED_DATE_TIME)

                    // The range is inclusive at both ends. With a bonus from 10:00 to 12:00, now
                    // 11:00 gives current, 09:00 gives upcoming, and 13:00 matches neither branch.
                    when {
                        (currentDateTime in bonusStart..bonusEnd) -> currentBonuses.add(bonusNeighborhood)
                        (currentDateTime < bonusStart) -> upcomingBonuses.add(bonusNeighborhood)
                    }
                }
                // Both lists keep the store's original order.
                BonusNeighborhoodList(currentBonuses, upcomingBonuses)
            }
        }
    }
}
