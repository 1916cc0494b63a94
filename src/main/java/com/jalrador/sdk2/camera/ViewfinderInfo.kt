package com.jalrador.sdk2.camera

import android.graphics.Rect

/**
 * Where the [region] should be in the corresponding [viewport] coordinates.
 */
internal data class ViewfinderInfo(
  val region: Rect,
  val viewport: Rect
)
