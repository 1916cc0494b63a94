/*
 * Holds day and night styling for a poly and returns the fill, border or thickness for whichever
 * mode the given Context reports on each call.
 */
package com.nortavo.neighborfavor.runner.feature.run.domain

import android.content.Context

data class Poly(
    val dayMode: Colors,
    val nightMode: Colors
) {

    data class Colors(
        val fill: Int,
        val border: Int,
        val thickness: Int?
    )

    fun getFillColor(context: Context): Int {
        return if (context.isNightMode) nightMode.fill else dayMode.fill
    }

    fun getBorderColor(context: Context): Int {
        return if (context.isNightMode) nightMode.border else dayMode.border
    }

    /**
     * Returns null when the chosen mode has no thickness, even if the other mode sets one.
     */
    fun getThickness(context: Context): Int? {
        return if (context.isNightMode) nightMode.thickness else dayMode.thickness
    }
}
