/*
 * Holds the title, description, optional icon URL and the two buttons that the neighborhood switch
 * panel displays.
 */
package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.bottomsheet

data class NeighborhoodSwitchPanelContent(
    val title: String,
    val description: String,
    val iconUrl: String?,
    val primaryCta: NeighborhoodSwitchButtonContent,
    val secondaryCta: NeighborhoodSwitchButtonContent,
)
