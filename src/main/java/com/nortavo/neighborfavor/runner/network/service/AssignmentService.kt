/*
 * Retrofit interface for a runner's assignment calls. It fetches favor details before acceptance,
 * acknowledges an assignment, and accepts or declines one. Each call declares its own Timeouts
 * values, with a longer read value for the details fetch.
 */
package com.nortavo.neighborfavor.runner.network.service

import com.nortavo.neighborfavor.runner.data.favor.api.assignments.AssignmentDto
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.CoordinatesPayload
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto.AssignmentAcknowledgement
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.dto.AssignmentDetailsDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import timeout.Timeouts

interface AssignmentService {

    /**
     * The runner's coordinates are sent as lat and lng query parameters alongside the favor id in
     * the path.
     */
    @Timeouts(connectTimeout = 5, readTimeout = 10, writeTimeout = 5)
    @GET("pre-accept/{favor_id}")
    suspend fun assignmentDetails(
        @Path("favor_id") favorId: String,
        @Query("lat") lat: Double,
        @Query("lng") lng: Double,
    ): AssignmentDetailsDto

    /**
     * Returns the assignment as the server reports it after acknowledgement.
     */
    @Timeouts(connectTimeout = 5, readTimeout = 8, writeTimeout = 5)
    @POST("assignments/{assignment_id}/ack")
    suspend fun acknowledgeAssignment(
        @Path("assignment_id") assignmentId: String,
        @Body assignmentAcknowledgement: AssignmentAcknowledgement
    ): AssignmentDto

    /**
     * There is no return value, so a caller learns the outcome only from whether the call throws.
     * The coordinates body is nullable.
     */
    @POST("assignments/{assignment_id}/accept")
    @Timeouts(connectTimeout = 5, readTimeout = 8, writeTimeout = 5)
    suspend fun acceptAssignment(
        @Path("assignment_id") assignmentId: String,
        @Body body: CoordinatesPayload?
    )

    /**
     * Same shape as acceptAssignment, but posts to the decline endpoint.
     */
    @POST("assignments/{assignment_id}/decline")
    @Timeouts(connectTimeout = 5, readTimeout = 8, writeTimeout = 5)
    suspend fun declineAssignment(
        @Path("assignment_id") assignmentId: String,
        @Body body: CoordinatesPayload?
    )
}
