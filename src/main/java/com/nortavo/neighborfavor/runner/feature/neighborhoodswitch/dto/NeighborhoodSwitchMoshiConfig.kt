/*
 * Registers a polymorphic Moshi adapter so that NeighborhoodSwitchStateDto JSON is read and
 * written as one of two subtypes, chosen by the value of its "state" field.
 */
package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.dto

import com.squareup.moshi.Moshi
import app.moshi.MoshiConfigurator
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

public class NeighborhoodSwitchMoshiConfig : MoshiConfigurator {
    override fun configure(builder: Moshi.Builder) {
        // No default subtype is set, so a "state" value other than "decision-due" or "stay" makes
        // the adapter throw instead of mapping it.
        builder.add(
            PolymorphicJsonAdapterFactory.of(NeighborhoodSwitchStateDto::class.java, "state")
                .withSubtype(NeighborhoodSwitchStateDto.NeighborhoodSwitchDecisionDueDto::class.java, "decision-due")
                .withSubtype(NeighborhoodSwitchStateDto.NeighborhoodSwitchStateStayDto::class.java, "stay")
        )
    }
}
