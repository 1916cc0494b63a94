/*
 * Registers a polymorphic Moshi adapter so that NeighborhoodSwitchStateDto JSON is read as the
 * subtype named by its "state" field, with "decision-due" and "stay" as the two registered labels.
 */
package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.dto

import com.squareup.moshi.Moshi
import moshiconfig.MoshiConfigurer
import polymorphic.PolymorphicAdapterFactory

public class NeighborhoodSwitchMoshiConfig : MoshiConfigurer {
    override fun configure(builder: Moshi.Builder) {
        builder.add(
            PolymorphicAdapterFactory.of(NeighborhoodSwitchStateDto::class.java, "state")
                .withSubtype(NeighborhoodSwitchStateDto.NeighborhoodSwitchDecisionDueDto::class.java, "decision-due")
                .withSubtype(NeighborhoodSwitchStateDto.NeighborhoodSwitchStateStayDto::class.java, "stay")
        )
    }
}
