/*
 * Decides whether an opening period covers a weekday and renders its hours as text. DayTimeParser
 * supplies the weekday and time of each end of the period. isOpenOn works from weekdays alone, and
 * filterOpenOn applies it to a list. Formatting first checks isAllDay and returns the all-day
 * string. Otherwise it places both ends on their next calendar dates and prints them with or
 * without the weekday.
 */
package com.nortavo.neighborfavor.runner.utils

import android.content.Context
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.OpenPeriod
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters

class OpeningHoursFormatter(
    private val context: Context,
    private val dateTimeUtils: DayTimeParser
) {
    /**
     * LazyThreadSafetyMode.NONE uses no locking, so an instance should only be used from one
     * thread.
     */
    private val dayTimeFormatter by lazy(LazyThreadSafetyMode.NONE) {
        DateTimeFormatter.ofPattern("E h:mm a")
    }

    private val timeFormatter by lazy(LazyThreadSafetyMode.NONE) {
        DateTimeFormatter.ofPattern("h:mm a")
    }

    fun isOpenOn(
        openPeriod: OpenPeriod,
        dayOfWeek: DayOfWeek
    ): Boolean {
        // A missing or unparseable open or close end means the period counts as not open on any
        // day.
        val open = openPeriod.open ?: return false
        val openDayOfWeek = dateTimeUtils.parseDayOfWeek(open) ?: return false
        val close = openPeriod.close ?: return false
        val closeDayOfWeek = dateTimeUtils.parseDayOfWeek(close) ?: return false

        // Valid dates, this will make our lives easier in the below
        if (openDayOfWeek == dayOfWeek || closeDayOfWeek == dayOfWeek || isAllDay(openPeriod)) {
            return true
        }

        // Iterate between open and close days until we reach our given, return true if we do otherwise return false
        var iterDayOfWeek: DayOfWeek = openDayOfWeek
        // DayOfWeek.plus wraps after Sunday, so a period from Friday to Monday steps through
        // Friday, Saturday and Sunday. The close day itself was already matched above.
        while (iterDayOfWeek != closeDayOfWeek) {
            if (iterDayOfWeek == dayOfWeek) {
                return true
            }

            iterDayOfWeek = iterDayOfWeek.plus(1)
        }

        return false
    }

    fun filterOpenOn(openPeriods: List<OpenPeriod>, dayOfWeek: DayOfWeek): List<OpenPeriod> {
        return openPeriods.filter { isOpenOn(it, dayOfWeek) }
    }

    /**
     * A period is all day when both ends are fully set and equal by equals.
     */
    fun isAllDay(openPeriod: OpenPeriod): Boolean {
        val open = openPeriod.open
        val close = openPeriod.close

        return open != null && close != null &&
            open.day != null && close.day != null &&
            open.time != null && close.time != null &&
            open == close
    }

    fun formatHours(
        openPeriod: OpenPeriod
    ): String? {
        return formatHoursWithJoiner(openPeriod, R.string.joiner)
    }

    fun formatHoursWithJoiner(
        openPeriod: OpenPeriod,
        timeJoinerResource: Int = R.string.joiner
    ): String? {
        if (isAllDay(openPeriod)) {
            return context.getString(R.string.all_day)
        }

        val nowDate = LocalDateTime.now()

        // Returns null when either end is missing or its weekday cannot be parsed.
        val openDayOfWeek = dateTimeUtils.parseDayOfWeek(openPeriod.open ?: return null)
            ?: return null
        val closeDayOfWeek = dateTimeUtils.parseDayOfWeek(openPeriod.close ?: return null)
            ?: return null

        val openTime = dateTimeUtils.parseTime(openPeriod.open) ?: return null
        val closeTime = dateTimeUtils.parseTime(openPeriod.close) ?: return null

        // TemporalAdjusters.next always picks a later date, never today, so the two dates may be
        // out of order. Only their weekday and time are printed.
        val openDateTime = nowDate
            .with(TemporalAdjusters.next(openDayOfWeek))
            .withHour(openTime.hour)
            .withMinute(openTime.minute)

        val closeDateTime = nowDate
            .with(TemporalAdjusters.next(closeDayOfWeek))
            .withHour(closeTime.hour)
            .withMinute(closeTime.minute)

        // The same weekday gives "9:00 AM"; different weekdays add the day, as in "Mon 9:00 AM".
        val formatter = if (openDayOfWeek == closeDayOfWeek) {
            timeFormatter
        } else {
            dayTimeFormatter
        }

        val openFormatted = formatter.format(openDateTime)
        val closeFormatted = formatter.format(closeDateTime)

        val timeJoiner = context.getString(timeJoinerResource)

        // Gives text like "Mon 9:00 AM <joiner> Tue 2:00 AM", with the joiner read from the given
        // string resource.
        return "$openFormatted $timeJoiner $closeFormatted"
    }
}
