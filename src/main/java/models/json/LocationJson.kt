/*
 * Gson data class that maps the market_id key to a private, nullable marketId.
 */
package models.json

import com.google.gson.annotations.SerializedName

data class LocationJson (
    @SerializedName("market_id")
    private var marketId: String? = null
)
