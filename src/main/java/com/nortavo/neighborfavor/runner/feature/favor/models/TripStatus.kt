package com.nortavo.neighborfavor.runner.feature.favor.models

import androidx.compose.runtime.Stable
import app.text.UiText
import app.text.literal
import com.nortavo.neighborfavor.runner.R

/**
 * The status line of one order of a trip: its label and the color resource it is drawn in. An
 * order still under way has no label.
 */
@Stable
data class TripStatus(
    val title: UiText = literal(""),
    val color: Int = R.color.trip_summary_accepted,
)
