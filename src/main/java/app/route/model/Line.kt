/*
 * Holds a list of coordinates with a flag for drawing it dashed or solid.
 */
package app.route.model

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Coordinates

data class Line(
    val coordinates: List<Coordinates>,
    val isDashedLine: Boolean
)
