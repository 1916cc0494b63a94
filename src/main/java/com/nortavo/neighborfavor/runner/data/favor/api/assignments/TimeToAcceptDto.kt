/*
 * Holds the time limits for accepting an assignment as two optional Durations, total and the
 * offset stored in JSON as yellow_countdown_offset. The class is Serializable, and equality
 * compares both values.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.assignments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable
import java.time.Duration

@JsonClass(generateAdapter = true)
data class TimeToAcceptDto(
    val total: Duration?,
    @Json(name = "yellow_countdown_offset") val declineWarningOffset: Duration?,
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeToAcceptDto) return false

        // Kotlin's != compares with equals and accepts null, so two null values count as equal.
        if (total != other.total) return false
        if (declineWarningOffset != other.declineWarningOffset) return false

        return true
    }

    override fun hashCode(): Int {
        // A null value adds 0; for example, when both values are null the result is 31 * 0 + 0 =
        // 0.
        var result = total?.hashCode() ?: 0
        result = (31 * result) + (declineWarningOffset?.hashCode() ?: 0)
        return result
    }
}
