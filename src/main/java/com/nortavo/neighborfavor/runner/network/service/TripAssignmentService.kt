/*
 * Declares the Retrofit calls for a trip offer: load its details for the runner's current position
 * before accepting, then accept, decline or acknowledge it. Each call is a suspend function with
 * its own @Timeouts limits.
 */
package com.nortavo.neighborfavor.runner.network.service

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.CoordinatesPayload
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto.AssignmentAcknowledgement
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto.TripAssignmentDto
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto.TripDetailsDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import timeout.Timeouts

interface TripAssignmentService {

    @GET("trips/pre-accept/{trip_id}")
    @Timeouts(connectTimeout = 5, readTimeout = 10, writeTimeout = 5)
    suspend fun tripDetails(
        @Path("trip_id") tripId: String,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
    ): TripDetailsDto

    /**
     * Returns Unit, so the reply body is ignored, and success just means the call finished without
     * an exception.
     */
    @POST("trips/{trip_id}/accept")
    @Timeouts(connectTimeout = 5, readTimeout = 8, writeTimeout = 5)
    suspend fun acceptTrip(
        @Path("trip_id") tripId: String,
        @Body body: CoordinatesPayload,
    )

    @POST("trips/{trip_id}/decline")
    @Timeouts(connectTimeout = 5, readTimeout = 8, writeTimeout = 5)
    suspend fun declineTrip(
        @Path("trip_id") tripId: String,
        @Body body: CoordinatesPayload,
    )

    /**
     * Unlike accept and decline, acknowledging returns the assignment, decoded as
     * TripAssignmentDto.
     */
    @POST("trips/{trip_id}/ack")
    @Timeouts(connectTimeout = 5, readTimeout = 8, writeTimeout = 5)
    suspend fun acknowledgeTrip(
        @Path("trip_id") tripId: String,
        @Body assignmentAcknowledgement: AssignmentAcknowledgement
    ): TripAssignmentDto
}
