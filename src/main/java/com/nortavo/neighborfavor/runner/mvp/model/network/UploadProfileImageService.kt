/*
 * Retrofit endpoint that posts a profile picture as a multipart part to profilepic, with the user
 * id sent as a query parameter.
 */
package com.nortavo.neighborfavor.runner.mvp.model.network

import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface UploadProfileImageService {

    @Multipart
    @POST("profilepic")
    suspend fun updateProfileImage(
        @Query("id") userId: String,
        @Part file: MultipartBody.Part,
    )
}
