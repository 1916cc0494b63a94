/*
 * Wraps the system clock and java.time parsing and formatting so callers get current instants,
 * epoch seconds and weekdays, and display strings for times. The two lazily built formatters are
 * shared by formatShortTime and formatIsoTime, which use the same rule: the minutes are shown only
 * when they are not zero.
 */
package com.nortavo.neighborfavor.runner.utils

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class DateTimeHelper {
    private val shortTimeFormatter: DateTimeFormatter by lazy {
        // Hour and AM/PM only, so 15:00 renders as "3 PM".
        DateTimeFormatter.ofPattern("h a")
    }

    private val shortTimeWithMinutesFormatter: DateTimeFormatter by lazy {
        DateTimeFormatter.ofPattern("h:mm a")
    }

    /**
     * 9:30 gives "9:30 AM" and 9:00 gives "9 AM".
     */
    fun formatShortTime(localTime: LocalTime): String {
        return if (localTime.minute > 0) shortTimeWithMinutesFormatter.format(localTime)
        else shortTimeFormatter.format(localTime)
    }

    /**
     * Parsing throws DateTimeParseException unless the string has an offset and zone in ISO form;
     * the output is the weekday name, " - ", the month name and a two-digit day.
     */
    fun formatDayAndDate(iso8061Date: String): String {
        return ZonedDateTime.parse(iso8061Date, DateTimeFormatter.ISO_ZONED_DATE_TIME)
            .format(DateTimeFormatter.ofPattern("EEEE - MMMM dd"))
    }

    fun currentInstant(): Instant {
        return Instant.now()
    }

    fun currentEpochSecond(): Long {
        return Instant.now().epochSecond
    }

    fun currentZonedDateTime(): ZonedDateTime {
        return ZonedDateTime.now()
    }

    /**
     * The time is shown in the zone carried by the string itself, not the device zone.
     */
    fun formatIsoTime(iso8061Date: String): String {
        val time = ZonedDateTime.parse(iso8061Date, DateTimeFormatter.ISO_ZONED_DATE_TIME)

        val formatted = if (time.minute == 0) {
            time.format(shortTimeFormatter)
        } else {
            time.format(shortTimeWithMinutesFormatter)
        }

        return formatted
    }

    fun currentDayOfWeek(): DayOfWeek {
       // Uses the system default time zone, so the weekday can differ from UTC near midnight.
       return LocalDate.now().dayOfWeek
    }

    fun instantFromEpochSecond(epochSecond: Long): Instant {
        return Instant.ofEpochSecond(epochSecond)
    }
}
