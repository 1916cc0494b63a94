/*
 * Holds one favor assignment as read from the API: identifiers, a version string, acceptance
 * timing and optional timestamps. The class is Serializable. Equality and hashing depend only on
 * id, so two copies that differ in timestamps or version compare equal.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.assignments

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable
import java.time.Instant

@JsonClass(generateAdapter = true)
data class AssignmentDto(
    val id: String,
    val version: String,
    @Json(name = "favor_id") val favorId: String,
    @Json(name = "driver_id") val driverId: String,
    @Json(name = "time_to_accept") val timeToAccept: TimeToAcceptDto,
    @Json(name = "created_at") val createdAt: Instant?,
    @Json(name = "acknowledged_at") val acknowledgedAt: Instant?,
    @Json(name = "accepted_at") val acceptedAt: Instant?,
    @Json(name = "declined_at") val declinedAt: Instant?,
    @Json(name = "accept_by") val acceptBy: Instant?,
) : Serializable {
    /**
     * The match ignores case, so "V2" and "v2" both give true and any other version gives false.
     */
    val isVersion2 get() = VERSION_2.equals(version, ignoreCase = true)

    // Assignments are identified by id alone
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssignmentDto) return false
        return other.id == id
    }

    /**
     * This hashes id alone to match equals, which keeps hash-based sets and maps consistent.
     */
    override fun hashCode() = id.hashCode()

    companion object {
        private const val VERSION_2 = "v2"
    }
}
