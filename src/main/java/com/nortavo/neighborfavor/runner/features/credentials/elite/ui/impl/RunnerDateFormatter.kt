/*
 * Formats instants in the device's default time zone and locale, with first-favor dates as an
 * abbreviated month and year and last-updated times as a date with 12-hour time.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

internal class RunnerDateFormatter : EliteDateFormatter {
    /**
     * Each formatter is built on first use and then reused, so the default locale is captured at
     * that moment.
     */
    private val lifetimeFavorsFormatter by lazy(LifetimeFormatterFactory)
    private val lastUpdatedFormatter by lazy(LastUpdatedFormatterFactory)

    override fun formatFirstFavor(firstFavorInstant: Instant): String {
        return firstFavorInstant.atZone(ZoneId.systemDefault()).format(lifetimeFavorsFormatter)
    }

    override fun formatLastUpdated(lastUpdatedInstant: Instant): String {
        return lastUpdatedInstant.atZone(ZoneId.systemDefault()).format(lastUpdatedFormatter)
    }

    private object LifetimeFormatterFactory : () -> DateTimeFormatter {
        override fun invoke(): DateTimeFormatter {
            // The period is a literal, so March 2021 in an English locale gives "Mar. 2021".
            return DateTimeFormatter.ofPattern("MMM. uuuu", Locale.getDefault())
        }
    }

    private object LastUpdatedFormatterFactory : () -> DateTimeFormatter {
        override fun invoke(): DateTimeFormatter {
            val locale = Locale.getDefault()
            // Hours and months are not zero-padded, so an example result is "3/7/2021 4:05 PM".
            return DateTimeFormatter.ofPattern("M/d/yyyy h:mm a", locale)
        }
    }
}
