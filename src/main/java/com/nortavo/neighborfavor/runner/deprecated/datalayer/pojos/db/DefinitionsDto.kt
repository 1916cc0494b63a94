/*
 * Carries a list of AnnouncementState values that Moshi reads and writes under the JSON name
 * warnings.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.db

import com.squareup.moshi.JsonClass
import models.json.AnnouncementState

@JsonClass(generateAdapter = true)
data class DefinitionsDto(
        val warnings: List<AnnouncementState>,
)
