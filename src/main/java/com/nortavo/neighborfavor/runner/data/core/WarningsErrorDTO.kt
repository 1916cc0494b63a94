package com.nortavo.neighborfavor.runner.data.core

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The error body of a request the server refused with warnings: a message and the warnings, each
 * with its banner and announcement.
 */
data class WarningsErrorDTO(
    val message: String?,
    val warnings: List<WarningDTO>?,
) {
    @JsonClass(generateAdapter = true)
    data class WarningDTO(
        val id: String,
        val banner: BannerDto?,
        val announcement: AnnouncementDto?,
    )

    class BannerDto

    data class AnnouncementDto(
        val title: String?,
        val description: String?,
        @Json(name = "icon_url") val iconUrl: String?,
        val actions: List<ActionDto>?,
    )

    data class ActionDto(
        val title: String?,
        val type: String,
    )
}
