package com.nortavo.neighborfavor.runner.feature.run.data

/**
 * A point to look a market up by; the key of the market store.
 */
data class Coordinates(
    val latitude: Double,
    val longitude: Double,
)
