/*
 * Response body of the photo upload: a success flag and an optional message.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class InsulationUploadPhotoResponseDto(
  val result: Boolean,
  val message: String?
)
