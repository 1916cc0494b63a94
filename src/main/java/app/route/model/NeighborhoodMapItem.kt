/*
 * Groups one neighborhood's id, name, center and health for the map; mapRenderingInfo is nullable,
 * so readers must handle its absence.
 */
package app.route.model

import com.nortavo.neighborfavor.runner.feature.run.domain.MapRenderingInfo
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Coordinates

data class NeighborhoodMapItem(
    val neighborhoodId: Int,
    val name: String,
    val mapRenderingInfo: MapRenderingInfo?,
    val center: Coordinates,
    val health: NeighborhoodHealth
)
