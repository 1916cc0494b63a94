/*
 * Sorts trip favor summaries into three groups, then by trip ordinal: favors before the return
 * stage first, favors at the return stage second, and removed or later favors last.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorStage
import com.nortavo.neighborfavor.runner.data.favor.api.model.TripFavorSummary

object FavorGroupComparator : Comparator<TripFavorSummary> {
    private const val FIRST_GROUP = 1
    private const val SECOND_GROUP = 2
    private const val THIRD_GROUP = 3

    /**
     * Removed is checked first, so a removed favor falls into the last group whatever its stage.
     */
    private fun getSortGroup(tripFavorSummary: TripFavorSummary): Int = if (tripFavorSummary.removed) {
        THIRD_GROUP
    } else if (tripFavorSummary.stage < FavorStage.RETURN.stageNumber) {
        FIRST_GROUP
    } else if (tripFavorSummary.stage.toDouble() == FavorStage.RETURN.stageNumber) {
        SECOND_GROUP
    } else {
        THIRD_GROUP
    }

    override fun compare(order1: TripFavorSummary, order2: TripFavorSummary): Int = (getSortGroup(order1) - getSortGroup(order2))
        .takeUnless { it == 0 }
        ?: ((order1.tripOrdinal to order2.tripOrdinal).let { tripOrdinals ->
            val (orderAOrdinal, orderBOrdinal) = tripOrdinals
            // If either ordinal is null, the pair counts as equal; ordinals 5 and 2 give 3, so 2
            // sorts first.
            if (orderAOrdinal != null && orderBOrdinal != null) {
                orderAOrdinal - orderBOrdinal
            } else {
                0
            }
        })
}
