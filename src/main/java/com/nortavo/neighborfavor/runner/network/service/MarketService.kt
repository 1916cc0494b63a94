/*
 * Declares the Retrofit calls for market data: the zone shape around a coordinate, the nearest
 * market, that market's runner neighborhoods and their health, and bonus promos for a start and
 * end window. getMarketGeojson returns an rx Single, while the other calls are suspend functions
 * that return the decoded body.
 */
package com.nortavo.neighborfavor.runner.network.service

import com.nortavo.neighborfavor.runner.feature.run.data.Geometry
import com.nortavo.neighborfavor.runner.feature.run.data.MarketDto
import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodDto
import com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodHealthDto
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.BonusNeighborhood
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Single
import java.math.BigDecimal

/**
 * Endpoint for services dealing with markets information.
 */
interface MarketService {

    /**
     * This path has no leading slash, so Retrofit resolves it under the base URL's path. The paths
     * below start with a slash, so they resolve from the host root instead.
     */
    @GET("markets/{market_id}/zone")
    @Headers("Accept: application/geo+json")
    fun getMarketGeojson(
        @Path("market_id") marketId: String,
        @Query("latitude") latitude: BigDecimal,
        @Query("longitude") longitude: BigDecimal
    ): Single<Geometry>

    @GET("/markets/nearest")
    suspend fun fetchMarket(@Query("lat") latitude: BigDecimal, @Query("lng") longitude: BigDecimal): MarketDto

    /**
     * Both booleans are sent as true or false query values, which choose whether geometry and
     * vehicles are included.
     */
    @GET("/markets/{market_id}/runner-neighborhoods")
    @Headers("Accept-Favor-Resource-Versions: RunnerNeighborhoods/2")
    suspend fun fetchNeighborhoods(
        @Path("market_id") marketId: String,
        @Query("include_geometry") includeGeometry: Boolean,
        @Query("load_vehicles") includeVehicles: Boolean
    ): List<NeighborhoodDto>

    @GET("/markets/{market_id}/runner-neighborhoods/health")
    suspend fun fetchNeighborhoodHealth(@Path("market_id") marketId: String): List<NeighborhoodHealthDto>

    @GET("/markets/{market_id}/neighborhood-promos")
    suspend fun getBonusNeighborhood(
        @Path("market_id") marketId: String,
        @Query("start_at") start: String,
        @Query("end_at") end: String
    ): List<BonusNeighborhood>
}
