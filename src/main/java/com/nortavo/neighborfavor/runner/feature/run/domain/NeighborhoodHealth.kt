/*
 * Describes one neighborhood's display state: its id, the count of favors pending acceptance, a
 * health status, and the styling for its pill and its poly. Pill keeps one color set for day and
 * one for night, and its getters choose between them when called, so one object serves both modes.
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
     * Sealed, so a when over the status can cover every case without an else branch; only Closed
     * and Bonus carry data, and Closed's reason may be null.
     */
    sealed interface HealthStatus {
        data object Hot : HealthStatus
        data object Cold : HealthStatus
        data object Normal : HealthStatus
        data class Closed(val reason: String?) : HealthStatus
        data class Bonus(
            val title: String,
            val reason: String,
            val startTime: ZonedDateTime,
            val endTime: ZonedDateTime
        ) : HealthStatus
        data object Locked : HealthStatus
    }

    data class Pill(
        val title: String?,
        val iconUrl: String?,
        val zIndex: Float,
        val dayMode: Colors,
        val nightMode: Colors
    ) {

        /**
         * Each getter reads night mode from the context at call time, so the same Pill can return
         * different colors after the mode changes.
         */
        fun getFillColor(context: Context): Int {
            return if (context.isNightMode) nightMode.fill else dayMode.fill
        }

        fun getTextColor(context: Context): Int {
            return if (context.isNightMode) nightMode.text else dayMode.text
        }

        fun getBorderColor(context: Context): Int {
            return if (context.isNightMode) nightMode.border else dayMode.border
        }

        fun getShadowColor(context: Context): Int {
            return if (context.isNightMode) nightMode.shadow else dayMode.shadow
        }

        fun getIconColor(context: Context): Int {
            return if (context.isNightMode) nightMode.icon else dayMode.icon
        }

        /**
         * One palette of Int color values; Pill holds one for day and one for night, and every
         * getter reads a single field from whichever one is chosen.
         */
        data class Colors(
            val fill: Int,
            val border: Int,
            val shadow: Int,
            val text: Int,
            val icon: Int
        )
    }
}
