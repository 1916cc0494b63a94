package com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api

import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Runner API service for submitting insulation photos.
 */
internal interface InsulationService {

  /**
   * Route for submitting an image of insulation.
   */
  @Multipart
  @POST("runners/{runner_id}/batching-photo")
  suspend fun submitInsulationImage(
    @Path("runner_id") userId: String,
    @Query("credential") credentialKey: String,
    @Part photoFile: MultipartBody.Part
  ): InsulationUploadPhotoResponseDto
}
