/*
 * Tells whether a neighborhood switch decision was explicit or implicit.
 */
package com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.model

enum class SwitchNeighborhoodDecisionType {
    EXPLICIT,
    IMPLICIT,
}
