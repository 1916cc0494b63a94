/*
 * Lists the two acknowledgement kinds, which Moshi reads and writes as the strings "received" and
 * "displayed".
 */
package com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AcknowledgementType {
    @Json(name = "received") RECEIVED,
    @Json(name = "displayed") DISPLAYED,
}
