/*
 * Describes one neighborhood's health for display: a count of favors awaiting acceptance, a
 * HealthStatus variant, a Pill and a Poly. Each Pill getter reads context.isNightMode() on every
 * call. It returns the field from darkColors when that is true and from lightColors otherwise, so
 * callers pass a Context each time rather than keeping one palette.
 */
package com.nortavo.neighborfavor.runner.feature.run.domain

import android.content.Context
import java.time.ZonedDateTime

data class NeighborhoodHealth(
    val neighborhoodId: Int,
    val favorsPendingAcceptance: Int,
    val status: HealthStatus,
    val pill: Pill,
    val poly: Poly
) {

    /**
     * Sealed, so a when over HealthStatus can be exhaustive without an else branch; Closed and
     * Bonus carry data, and the other four are singletons.
     */
    sealed interface HealthStatus {
        data object Hot : HealthStatus
        data object Cold : HealthStatus
        data object Normal : HealthStatus
        /**
         * reason may be null, so consumers must handle a closure that gives no cause.
         */
        data class Closed(val reason: String?) : HealthStatus
        /**
         * Nothing here checks that start comes before end.
         */
        data class Bonus(
            val title: String,
            val reason: String,
            val start: ZonedDateTime,
            val end: ZonedDateTime
        ) : HealthStatus
        data object Locked : HealthStatus
    }

    data class Pill(
        val title: String?,
        val iconUrl: String?,
        val zIndex: Float,
        val lightColors: PillColors,
        val darkColors: PillColors
    ) {

        fun getFillColor(context: Context): Int {
            return if (context.isNightMode()) darkColors.fillColor else lightColors.fillColor
        }

        fun getTextColor(context: Context): Int {
            return if (context.isNightMode()) darkColors.textColor else lightColors.textColor
        }

        fun getBorderColor(context: Context): Int {
            return if (context.isNightMode()) darkColors.borderColor else lightColors.borderColor
        }

        fun getShadowColor(context: Context): Int {
            return if (context.isNightMode()) darkColors.shadowColor else lightColors.shadowColor
        }

        fun getIconColor(context: Context): Int {
            return if (context.isNightMode()) darkColors.iconColor else lightColors.iconColor
        }

        /**
         * One palette; lightColors and darkColors share this shape, and only the night-mode check
         * chooses between them.
         */
        data class PillColors(
            val fillColor: Int,
            val borderColor: Int,
            val shadowColor: Int,
            val textColor: Int,
            val iconColor: Int
        )
    }
}
