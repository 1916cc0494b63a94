/*
 * Groups one tooltip with the list of campaigns on a page.
 */
package com.nortavo.neighborfavor.runner.features.promos.data.impl

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CampaignPageDto(
    val tooltip: TooltipDto,
    val items: List<CampaignDto>
)
