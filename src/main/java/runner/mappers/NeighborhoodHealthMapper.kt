/*
 * Maps a neighborhood health DTO to the domain model and turns the optional flag into a
 * HealthStatus. The pill and polygon are delegated to extension functions in the sibling file.
 * Required values that are missing or unparseable are raised with error(), and map converts the
 * resulting IllegalStateException into a logged failure Result.
 */
package runner.mappers

import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodHealthDto
import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodHealthFlagDto
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth
import com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth.HealthStatus
import com.nortavo.neighborfavor.runner.network.gsonModel.mappers.ObjectMapper
import com.nortavo.neighborfavor.runner.utils.LogHelper.logError
import java.time.DateTimeException
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class NeighborhoodHealthMapper : ObjectMapper<NeighborhoodHealthDto, NeighborhoodHealth> {

    private fun toHealthFlag(flagDto: NeighborhoodHealthFlagDto?): HealthStatus {
        // No flag means the neighborhood is in its normal state.
        if (flagDto == null) return HealthStatus.Normal

        // title, reason, start_time and end_time below are read from flagDto.details.
        return with (flagDto.details) {
            // Only "neighborhood-bonus" requires details. "killswitch" passes reason through even
            // when it is null, and an unrecognized id fails the whole mapping.
            when (flagDto.id) {
                "locked" -> HealthStatus.Locked
                "killswitch" -> HealthStatus.Closed(reason)
                "hot" -> HealthStatus.Hot
                "cold" -> HealthStatus.Cold
                "neighborhood-bonus" -> HealthStatus.Bonus(
                    title = title ?: error("title was null"),
                    reason = reason ?: error("reason was null"),
                    start = parseZonedDateTime((start_time ?: error("startTime was null"))),
                    end = parseZonedDateTime(end_time ?: error("endTime was null"))
                )
                else -> error("invalid flag id")
            }
        }
    }

    private fun parseZonedDateTime(isoString: String) : ZonedDateTime {
        // Parsing happens in two steps, so a malformed string gets a different message from one
        // that parses but cannot form a ZonedDateTime. Both end as IllegalStateException.
        val accessor = try {
            DateTimeFormatter.ISO_ZONED_DATE_TIME.parse(isoString)
        } catch (e: DateTimeParseException) {
            error("isoString was invalid: ${e.message}")
        }

        return try {
            ZonedDateTime.from(accessor)
        } catch (e: DateTimeException) {
            error("failed to create dateTime object from accessor: ${e.message}")
        }

    }

    /**
     * Failures in the pill or polygon colors also land in this catch, because those helpers throw
     * IllegalStateException too.
     */
    fun map(dto: NeighborhoodHealthDto): Result<NeighborhoodHealth> = try {
        with(dto) {
            Result.success(
                NeighborhoodHealth(
                    id,
                    metrics.pendingAcceptance,
                    toHealthFlag(flag),
                    pill.toPill(flag?.icon_url),
                    poly.toShape()
                )
            )
        }
    } catch (e: IllegalStateException) {
        logError(TAG, e, "neighborhoodHealth was invalid")
        Result.failure(e)
    }

    companion object {
        private const val TAG = "NeighborhoodHealthMapper"
    }

}
