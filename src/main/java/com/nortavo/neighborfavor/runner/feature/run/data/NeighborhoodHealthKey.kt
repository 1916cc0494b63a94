/*
 * Data class over one market id, so two instances are equal whenever the ids match.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

internal data class NeighborhoodHealthKey(val marketId: String)
