/*
 * Declares Retrofit calls that post device information and request hotspot geofences, each
 * returned as a Single.
 */
package com.nortavo.neighborfavor.runner.network.service

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.GeofenceResponse
import com.nortavo.neighborfavor.runner.network.gsonModel.request.DeviceInfoBody
import com.nortavo.neighborfavor.runner.network.gsonModel.response.SuccessResponse
import retrofit2.http.Body
import retrofit2.http.POST
import rx.Single

interface CoreService {
    @POST("device_info")
    fun deviceInfo(@Body deviceInfoBody: DeviceInfoBody): Single<SuccessResponse>

    /**
     * Unlike device_info, this path starts with a slash, so it resolves from the host root.
     */
    @POST("/hotspots/assignments")
    fun getHotSpots(): Single<GeofenceResponse>
}
