/*
 * Serializable record of one picked item: identifier, amount as a Float, unit, and whether it was
 * scanned or typed in.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.api

import kotlinx.serialization.Serializable

@Serializable
data class ScanDetails(
  val identifier: String,
  val pickCount: Float,
  val source: ScanSource,
  val unit: QuantityUnit,
) {
  enum class ScanSource {
    SCANNER,
    MANUAL_ENTRY,
  }

  companion object {
    /**
     * A true manual-entry flag gives MANUAL_ENTRY and false gives SCANNER.
     */
    fun sourceOf(manualEntry: Boolean) = when(manualEntry) {
      true -> ScanSource.MANUAL_ENTRY
      false -> ScanSource.SCANNER
    }
  }
}
