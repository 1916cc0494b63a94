/*
 * Builds map marker items by pairing each neighborhood with its health entry by id, keeping the
 * neighborhood list order.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods

import app.route.model.NeighborhoodMapItem
import com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth

internal object MapMarkersCombiner {
        // Neighborhoods without a matching health entry get no marker.
        fun combine(
            neighborhoods: List<Neighborhood>,
            healths: List<NeighborhoodHealth>
        ): List<NeighborhoodMapItem> {
            return neighborhoods.mapNotNull { neighborhood ->
                val health = healths.find { it.neighborhoodId == neighborhood.id }
                if (health != null) {
                    NeighborhoodMapItem(
                        neighborhoodId = neighborhood.id,
                        name = neighborhood.name,
                        mapRenderingInfo = neighborhood.mapRenderingInfo,
                        center = neighborhood.centerCoordinate,
                        health = health
                    )
                } else {
                    null
                }
            }
        }
    }
