/*
 * Enum whose first two constants are read from lowercase JSON names, while NOT_REMOVED keeps its
 * own name.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class RemovedReasonType {
    @Json(name = "reassigned") REASSIGNED,
    @Json(name = "cancelled") CANCELLED,
    NOT_REMOVED
}
