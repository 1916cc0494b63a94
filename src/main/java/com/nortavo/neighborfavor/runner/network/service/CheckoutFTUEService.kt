/*
 * Declares the Retrofit calls that read a runner's first-time-use content for one FTUE id and mark
 * that id as seen.
 */
package com.nortavo.neighborfavor.runner.network.service

import com.nortavo.neighborfavor.runner.model.FtueResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

interface CheckoutFTUEService {

    /**
     * Only the GET sends the FTUE/1 resource-version header and the darkMode query flag; the PUT
     * has no body.
     */
    @Headers("Accept-Favor-Resource-Versions: FTUE/1")
    @GET("runners/{runner_id}/ftue/{ftue_id}")
    fun getFtueList(
        @Path("runner_id") runnerId: String,
        @Path("ftue_id") ftueId: String,
        @Query("darkMode") darkMode: Boolean
    ): Observable<FtueResponse>

    @PUT("runners/{runner_id}/ftue/{ftue_id}")
    fun putFtueAsSeen(
        @Path("runner_id") runnerId: String,
        @Path("ftue_id") ftueId: String,
    ): Observable<Void>
}
