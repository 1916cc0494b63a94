/*
 * Builds fallback display values for neighborhood health: light and dark color sets for a pill and
 * a polygon, combined into a default pill, a default polygon and a NeighborhoodHealth with Normal
 * status. Each value is created once, in declaration order, when the object is first used, so each
 * val may only use vals declared above it.
 */
package com.nortavo.neighborfavor.runner.feature.run.domain

import android.graphics.Color

import androidx.core.graphics.ColorUtils

import com.nortavo.neighborfavor.runner.feature.run.data.alphaToInt

object HealthDefaults {
    /**
     * Six-digit strings parse as opaque, and setAlphaComponent then replaces only the alpha byte
     * and keeps the RGB. Eight-digit strings such as the text color carry their own alpha in the
     * first pair.
     */
    private val defaultLightNeighborhoodPillColor = NeighborhoodHealth.Pill.PillColors(
        fillColor = ColorUtils.setAlphaComponent(Color.parseColor("#C6E9F5"), 0.5f.alphaToInt()),
        borderColor = ColorUtils.setAlphaComponent(Color.parseColor("#00A1DF"), 1f.alphaToInt()),
        textColor = Color.parseColor("#29171B1F"),
        shadowColor = Color.parseColor("#FFFFFF"),
        iconColor = Color.parseColor("#FFFFFE")
    )

    private val defaultDarkNeighborhoodPillColor = NeighborhoodHealth.Pill.PillColors(
        fillColor = ColorUtils.setAlphaComponent(Color.parseColor("#191D22"), 0.5f.alphaToInt()),
        borderColor = ColorUtils.setAlphaComponent(Color.parseColor("#00A1DF"), 1f.alphaToInt()),
        textColor = Color.parseColor("#F20B0D0F"),
        shadowColor = Color.parseColor("#1E2328"),
        iconColor = Color.parseColor("#FFFFFF")
    )

    /**
     * Fill and border repeat the light pill's values, so pill and polygon share a palette, but
     * each set must be edited separately.
     */
    private val defaultLightNeighborhoodPolyColor = Poly.PolyColors(
        fillColor = ColorUtils.setAlphaComponent(Color.parseColor("#C6E9F5"), 0.5f.alphaToInt()),
        borderColor = ColorUtils.setAlphaComponent(Color.parseColor("#00A1DF"), 1f.alphaToInt()),
        borderThickness = null
    )

    /**
     * Mirrors the dark pill's fill and border values.
     */
    private val defaultDarkNeighborhoodPolyColor = Poly.PolyColors(
        fillColor = ColorUtils.setAlphaComponent(Color.parseColor("#191D22"), 0.5f.alphaToInt()),
        borderColor = ColorUtils.setAlphaComponent(Color.parseColor("#00A1DF"), 1f.alphaToInt()),
        borderThickness = null
    )

    /**
     * The first three arguments are positional, so reordering Pill's leading parameters would
     * shift these values.
     */
    val defaultNeighborhoodPill = NeighborhoodHealth.Pill(
        null,
        null,
        0f,
        lightColors = defaultLightNeighborhoodPillColor,
        darkColors = defaultDarkNeighborhoodPillColor
    )

    private val defaultNeighborhoodPoly = Poly(
        lightColors = defaultLightNeighborhoodPolyColor,
        darkColors = defaultDarkNeighborhoodPolyColor
    )

    /**
     * The only value here that carries the default polygon, and it reuses the same pill instance
     * as defaultNeighborhoodPill.
     */
    val defaultMarketHealth = NeighborhoodHealth(
        neighborhoodId = -1,
        favorsPendingAcceptance = -1,
        status = NeighborhoodHealth.HealthStatus.Normal,
        pill = defaultNeighborhoodPill,
        poly = defaultNeighborhoodPoly
    )
}
