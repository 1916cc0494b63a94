/*
 * Declares the Retrofit endpoints for the runner's own account: bootstrap by location,
 * first-time-use screens, reusable message templates, clocking in and out of shifts, phone and
 * device registration, card and onboarding status, shift ratings, neighborhood switching, help
 * contacts, instant pay, and status and pause. Form-encoded calls send each @Field as a key-value
 * pair and skip any field whose argument is null, while @Path values replace the matching
 * placeholder in the URL. The calls mix suspend functions, which throw on failure, with RxJava
 * Observable, Single and Completable returns, which report errors through the stream.
 */
package com.nortavo.neighborfavor.runner.network.service

import app.neighborhood.SwitchNeighborhoodBody
import app.session.satisfaction.MivaTraRequest
import app.session.satisfaction.MivaTraResponse
import com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.models.MessageTemplate
import com.nortavo.neighborfavor.runner.feature.pause.dto.PauseResponse
import com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusDto
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.OnboardingPortal
import com.nortavo.neighborfavor.runner.network.MethodMarker
import com.nortavo.neighborfavor.runner.network.gsonModel.InstantPayDTO
import com.nortavo.neighborfavor.runner.network.gsonModel.response.BootstrapDTO
import com.nortavo.neighborfavor.runner.network.gsonModel.response.ContactOptionsResponse
import com.nortavo.neighborfavor.runner.network.gsonModel.response.RunnerCardResponseDTO
import responses.FtueListResponse
import responses.TemplateListHolder
import models.json.MessageTemplatePutJson
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Completable
import rx.Observable
import rx.Single
import user.User2
import user.UserFlags
import timeout.Timeouts
import java.math.BigDecimal

interface RunnerService {
    /**
     * The leading slash makes Retrofit resolve this path from the host root rather than under any
     * path in the base URL. The coordinates are sent as query values in the BigDecimal's string
     * form.
     */
    @MethodMarker
    @GET("/bootstrap/runner")
    @Headers("Accept-Favor-Resource-Versions: RunnerBootstrap/1")
    fun getBootStrap(@Query("latitude") lat: BigDecimal,
                     @Query("longitude") lng: BigDecimal): Observable<BootstrapDTO>

    @PUT("runners/{runner_id}/ftue/{ftue_id}")
    fun putFtueAsSeen(@Path("runner_id") runnerId: String,
                      @Path("ftue_id") ftueId: String): Completable

    @GET("runners/{runner_id}/ftue/all")
    fun getFtueListRx(@Path("runner_id") runnerId: String): Single<FtueListResponse>

    @GET("runners/{customer_id}/message_templates")
    fun getMessageTemplatesRx(@Path("customer_id") runnerId: String): Single<TemplateListHolder>

    @POST("runners/{customer_id}/message_templates")
    fun postMessageTemplatesRx(@Path("customer_id") runnerId: String,
                               @Body messageTemplate: MessageTemplatePutJson): Single<MessageTemplate>

    @PUT("runners/{customer_id}/message_templates/{template_id}")
    fun putMessageTemplatesRx(@Path("customer_id") runnerId: String,
                              @Path("template_id") templateId: String,
                              @Body messageTemplate: MessageTemplatePutJson): Single<MessageTemplate>

    @DELETE("runners/{customer_id}/message_templates/{template_id}")
    fun deleteMessageTemplatesRx(@Path("customer_id") runnerId: String,
                                 @Path("template_id") templateId: String): Single<MessageTemplate>

    /**
     * Both clock-in calls post to the same shifts URL. The on-demand form adds the shift length
     * and neighborhood ID, which are non-null here and so are always sent. The transportation type
     * goes under the form key description and is omitted when null.
     */
    @FormUrlEncoded
    @POST("runners/{customer_id}/shifts")
    suspend fun clockInOnDemand(@Path("customer_id") runnerId: String?,
                                @Field("lat") latitude: Double,
                                @Field("lng") longitude: Double,
                                @Field("description") transportationType: String?,
                                @Field("length") duration: Float,
                                @Field("neighborhood_id") neighborhoodId: Int): User2

    @FormUrlEncoded
    @POST("runners/{customer_id}/shifts")
    suspend fun clockInScheduled(@Path("customer_id") runnerId: String?,
                                 @Field("lat") latitude: Double,
                                 @Field("lng") longitude: Double,
                                 @Field("description") transportationType: String?): User2

    /**
     * Clocking out is a PUT on the current shift carrying the clocked_in field. Like clock-in, it
     * decodes the updated User2.
     */
    @FormUrlEncoded
    @PUT("runners/{customer_id}/shifts/current")
    suspend fun clockOut(@Path("customer_id") runnerId: String?,
                         @Field("clocked_in") clockedIn: String?): User2

    /**
     * Each field is dropped when its argument is null. The answer has no body (Retrofit has no adapter for a
     * Result return type; failures are thrown and wrapped by RunnerRepository.updateRunnerPhoneNumber).
     */
    @FormUrlEncoded
    @POST("addphone")
    suspend fun updateRunnerPhone(@Field("id") runnerId: String?,
                                  @Field("phone") phone: String?)

    @FormUrlEncoded
    @POST("runners/device_info")
    fun registerDeviceRx(@Field("device_type") deviceType: String,
                         @Field("device_id") deviceId: String,
                         @Field("version") version: String): Single<Void>


    /**
     * The runner ID fills the path and both card fields are form values. The Void type means the
     * response body is discarded, so the stream reports only success or error.
     */
    @FormUrlEncoded
    @POST("runners/{runnerId}/runnercard")
    fun saveMarqetaCard(@Path("runnerId") runnerId: String?,
                        @Field("last_four_digits") lastFourDigits: String?,
                        @Field("runner_number") runnerNumber: String?): Observable<Void>

    @GET("runners/{runnerId}/onboardstatus")
    fun getUserFlags(@Path("runnerId") runnerId: String): Single<UserFlags>

    @GET("runners/{runnerId}/onboardportal")
    fun getOnboardingPortalUrl(@Path("runnerId") runnerId: String): Observable<OnboardingPortal?>

    @GET("runners/{customer_id}/runnercards/details")
    fun getRunnerCardDetails(@Path("customer_id") runnerId: String): Observable<RunnerCardResponseDTO?>

    @GET("runner/shift-ratings-options")
    suspend fun fetchMivaTraOptions(): MivaTraResponse

    @POST("runner/shift-rating")
    suspend fun sendMivaTraOptions(@Body request: MivaTraRequest)

    @POST("shifts/neighborhood-switch/{targetNeighborhoodId}")
    @Timeouts(connectTimeout = 8, readTimeout = 8, writeTimeout = 8)
    suspend fun postSwitchNeighborhoodDecision(@Path("targetNeighborhoodId") targetNeighborhoodId: Int, @Body body: SwitchNeighborhoodBody, @Query("type") type: String)

    @GET("runners/help/contact-options")
    fun fetchContactOptions(): Observable<ContactOptionsResponse>

    @GET("runners/{runner_id}/earnings/instant-pay")
    fun fetchInstantPay(@Path("runner_id") runnerId: String): Observable<InstantPayDTO>

    /**
     * The header is built at compile time from the companion constants, giving
     * Accept-Favor-Resource-Versions: RunnerStatus/2. startPause uses the same key with
     * RunnerPause/2, while endPause sends no version header.
     */
    @GET("runners/{customer_id}/status")
    @Headers("$RUNNER_STATUS_HEADER_KEY: $RUNNER_STATUS_HEADER_VALUE")
    suspend fun fetchRunnerStatus(@Path("customer_id") runnerId: String): RunnerStatusDto

    @POST("runners/{id}/pause")
    @Headers("$RUNNER_STATUS_HEADER_KEY: $RUNNER_PAUSE_HEADER_VALUE")
    suspend fun startPause(@Path("id") runnerId: String): PauseResponse

    @DELETE("runners/{id}/pause")
    suspend fun endPause(@Path("id") runnerId: String)

    companion object {
        private const val RUNNER_STATUS_HEADER_KEY = "Accept-Favor-Resource-Versions"
        private const val RUNNER_STATUS_HEADER_VALUE = "RunnerStatus/2"

        private const val RUNNER_PAUSE_HEADER_VALUE = "RunnerPause/2"
    }
}
