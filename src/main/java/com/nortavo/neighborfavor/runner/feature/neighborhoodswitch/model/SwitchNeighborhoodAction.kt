/*
 * Names the two outcomes of a neighborhood switch: switching or staying.
 */
package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model

enum class SwitchNeighborhoodAction {
    SWITCH,
    STAY,
}
