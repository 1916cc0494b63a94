/*
 * Pairs a button label with the neighborhood switch action passed on when it is tapped.
 */
package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.bottomsheet

import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model.SwitchNeighborhoodAction

data class NeighborhoodSwitchButtonContent(
    val text: String,
    val action: SwitchNeighborhoodAction,
)
