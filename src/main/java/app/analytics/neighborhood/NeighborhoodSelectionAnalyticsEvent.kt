/*
 * Pairs the ID of the interface element the user touched with the neighborhood health value being
 * selected.
 */
package app.analytics.neighborhood

import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.analytics.ElementId

data class NeighborhoodSelectionAnalyticsEvent(
    val elementId: ElementId,
    val neighborhood: NeighborhoodHealth
)
