/*
 * Holds one runner status response, with @Json mapping the snake_case keys and
 * RunnerStatusDtoJsonAdapter doing the conversion.
 */
package com.nortavo.neighborfavor.runner.feature.run.data

import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.dto.NeighborhoodSwitchStateDto
import com.nortavo.neighborfavor.runner.feature.pause.dto.PauseResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The adapter accepts null or absence only for neighborhoodId and neighborhoodSwitchState, and the
 * other four must be present.
 */
@JsonClass(generateAdapter = true)
class RunnerStatusDto(
    @Json(name = "neighborhood_id") val neighborhoodId: Int?,
    val running: Boolean,
    @Json(name = "shift_info") val shiftInfo: ShiftInfoDto,
    val favors: List<FavorStatusDto>,
    @Json(name = "pause_state") val pauseState: PauseResponse,
    @Json(name = "neighborhood_switch_state") val neighborhoodSwitchState: NeighborhoodSwitchStateDto?,
)
