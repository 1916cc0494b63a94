/*
 * Wraps one market id as a key, with equality and hashing derived from that id alone.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

data class NeighborhoodHealthKey(val marketId: String)
