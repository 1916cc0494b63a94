/*
 * Represents a parse result that is either None, which carries only an optional light condition,
 * or ParsedIdSide, which holds the side, the bitmap and optional extracted data.
 */
package com.jalrador.sdk2.camera

import android.graphics.Bitmap

sealed interface ParsedIdSideOrNone {
  /**
   * Both cases declare this property, so callers can read it without first checking which case
   * they have.
   */
  val imageLightCondition: ImageLightCondition?

  enum class ExtractionType(val value: String) {
    MRZ("mrz"),
    PDF417("pdf417")
  }

  data class None(
    override val imageLightCondition: ImageLightCondition? = null
  ) : ParsedIdSideOrNone

  data class ParsedIdSide(
    val side: Side,
    val bitmap: Bitmap,
    val metadata: ParsedIdMetadata?,
    val extractedBarcode: ExtractedBarcode?,
    val extractedTexts: ExtractedTexts?,
    override val imageLightCondition: ImageLightCondition?
  ) : ParsedIdSideOrNone

  enum class Side {
    Front,
    Back
  }
}
