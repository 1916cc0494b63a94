/*
 * Turns the optional day and time strings of a DayTime into java.time values, giving null when the
 * DayTime or the field is null or the string is empty.
 */
package com.nortavo.neighborfavor.runner.utils

import com.nortavo.neighborfavor.runner.data.favor.api.model.DayTime
import java.time.DayOfWeek
import java.time.LocalTime

class DayTimeParser {

    fun parseDayOfWeek(dayTime: DayTime?): DayOfWeek? {
        var output: DayOfWeek? = null
        dayTime?.day
            ?.takeIf { it.isNotEmpty() }
            ?.let { day ->
                output = DayOfWeek.valueOf(day.uppercase())
            }
        return output
    }

    fun parseTime(dayTime: DayTime?): LocalTime? {
        var output: LocalTime? = null
        dayTime?.time
            ?.takeIf { it.isNotEmpty() }
            ?.let { time ->
                val split = time.split(":")
                // Only three colon-separated parts give a result, e.g. "09:30:00" becomes 09:30;
                // "09:30" yields null, and non-numeric or out-of-range parts throw.
                if (split.size == 3) {
                    output = LocalTime.of(
                        split[0].toInt(),
                        split[1].toInt(),
                        split[2].toInt()
                    )
                }
            }
        return output
    }
}
