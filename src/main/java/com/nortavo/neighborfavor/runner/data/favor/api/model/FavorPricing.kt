/*
 * Holds a favor's pricing values as strings, filled by Gson from JSON keys, with snake_case keys
 * mapped through @SerializedName. Only price, runnerPrice, finalTotal and total are readable from
 * outside, and no field has a setter visible outside the class.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.google.gson.annotations.SerializedName

class FavorPricing {
    var price: String? = null
        private set
    private var tip: String? = null
    @SerializedName("delivery_charge")
    private var deliveryCharge: String? = null
    @SerializedName("rebate_delivery_charge")
    private var rebateDeliveryCharge: String? = null
    private var paid: String? = null
    /**
     * Kept private so Kotlin generates no getter, which would otherwise clash with the explicit
     * getTotal below.
     */
    private var total: String? = null
    @SerializedName("image_urls")
    private var imageUrls: List<String>? = null
    @SerializedName("campaign_id")
    private var campaignId: String? = null
    @SerializedName("minimum_tip")
    private var minimumTip: String? = null
    @SerializedName("suggested_tip")
    private var suggestedTip: String? = null
    @SerializedName("amount_charged")
    private var amountCharged: String? = null
    @SerializedName("rebate_price")
    private var rebatePrice: String? = null
    @SerializedName("runner_price")
    var runnerPrice: String? = null
        private set
    @SerializedName("final_total")
    var finalTotal: String? = null
        private set

    /**
     * The total as the server sent it; null when absent.
     */
    fun getTotal(): String? = total
}
