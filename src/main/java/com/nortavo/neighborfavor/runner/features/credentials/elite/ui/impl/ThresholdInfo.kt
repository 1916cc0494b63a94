/*
 * Pairs an optional threshold with whether it has been met.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

data class ThresholdInfo(
    val threshold: Float?,
    val hasMetThreshold: Boolean,
)
