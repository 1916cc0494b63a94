/*
 * Bundles a computed pill look: background, optional leading icon, text color and title.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map

import android.graphics.drawable.Drawable

data class NeighborhoodPillStyle(
    val icon: Drawable?,
    val background: Drawable,
    val textColor: Int,
    val text: String?
)
