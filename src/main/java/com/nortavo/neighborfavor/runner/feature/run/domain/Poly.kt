/*
 * Holds light and dark polygon styling; each getter checks context.isNightMode() and returns the
 * field from the matching palette.
 */
package com.nortavo.neighborfavor.runner.feature.run.domain

import android.content.Context

data class Poly(
    val lightColors: PolyColors,
    val darkColors: PolyColors
) {

    data class PolyColors(
        val fillColor: Int,
        val borderColor: Int,
        val borderThickness: Int?
    )

    fun getFillColor(context: Context): Int {
        return if (context.isNightMode()) darkColors.fillColor else lightColors.fillColor
    }

    fun getBorderColor(context: Context): Int {
        return if (context.isNightMode()) darkColors.borderColor else lightColors.borderColor
    }

    /**
     * Returns null whenever the chosen palette has no borderThickness; the other palette is not
     * used as a fallback.
     */
    fun getThickness(context: Context): Int? {
        return if (context.isNightMode()) darkColors.borderThickness else lightColors.borderThickness
    }
}
