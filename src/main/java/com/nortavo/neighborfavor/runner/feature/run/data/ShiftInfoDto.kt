/*
 * One optional string defaulting to null, so {} deserializes to a ShiftInfoDto with no update
 * value.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShiftInfoDto(@Json(name = "last_schedule_update") val lastScheduleUpdate: String? = null)
