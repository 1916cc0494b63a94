/*
 * Holds a neighborhood's id, center, optional map geometry and vehicle names; name, vehicles and
 * the private marketId can be reassigned.
 */
package com.nortavo.neighborfavor.runner.feature.run.domain

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Coordinates

data class Neighborhood(
    val id: Int,
    private var marketId: String,
    var name: String,
    val mapRenderingInfo: MapRenderingInfo?,
    var vehicles: List<String>,
    val isMilitary: Boolean,
    val centerCoordinate: Coordinates
)
