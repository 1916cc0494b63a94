/*
 * Retrofit service that downloads a file from any full URL as a raw response body.
 */
package com.nortavo.neighborfavor.runner.mvp.model.network

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url
import rx.Single

interface AwsImageService {

    @GET
    fun getBitmap(@Url fileUrl: String): Single<ResponseBody>

}
