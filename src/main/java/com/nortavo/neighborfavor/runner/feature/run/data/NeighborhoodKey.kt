/*
 * A market id plus two flags, both true unless set otherwise.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

data class NeighborhoodKey(
    val marketId: String,
    val includeGeometry: Boolean = true,
    val includeVehicles: Boolean = true,
)
