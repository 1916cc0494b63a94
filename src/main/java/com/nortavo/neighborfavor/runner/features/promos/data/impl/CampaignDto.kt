/*
 * Holds one campaign read with Moshi: a required primary incentive plus secondary incentives that
 * become an empty list when the JSON omits them.
 */
package com.nortavo.neighborfavor.runner.features.promos.data.impl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CampaignDto(
    @Json(name = "primary_incentive")
    val primaryIncentive: IncentiveDto,
    @Json(name = "secondary_incentives")
    val secondaryIncentives: List<IncentiveDto> = emptyList()
)
