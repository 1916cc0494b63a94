/*
 * One threshold, holding its numeric value and an approved flag.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThresholdDto(
    val approved: Boolean,
    val value: Float,
)
