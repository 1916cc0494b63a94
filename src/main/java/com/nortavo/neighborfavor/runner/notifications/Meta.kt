/*
 * Meta carries a notification's metadata as Gson maps it from the JSON keys named in each
 * SerializedName annotation. Every field is nullable and defaults to null, so a key missing from
 * the payload leaves that field null. Several fields are private, and the class exposes
 * runnerTransactionId only through swipeId.
 */
package com.nortavo.neighborfavor.runner.notifications

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals, hashCode and copy cover every constructor field, private ones
 * included. errorMessage is typed Any?, so Gson keeps whatever JSON shape arrives, such as a
 * string, number, map or list.
 */
data class Meta (
    @SerializedName("type") val type:String? = null,
    /**
     * Modal title
     */
    @SerializedName("modal_title") val title:String? = null,
    /**
     * Modal message
     */
    @SerializedName("modal_message") val message:String? = null,

    @SerializedName("modal_dismiss") private val dismiss:String? = null,

    @SerializedName("banner_color") val bannerColor:String? = null,

    @SerializedName("text_color") val textColor:String? = null,

    @SerializedName("runner_transaction_id") private val runnerTransactionId:String? = null,

    @SerializedName("error_message") private val errorMessage:Any? = null,

    @SerializedName("amount") val amount:Int? = null,

    @SerializedName("status_code") private val statusCode:Int? = null,

    @SerializedName("associated_orders") private val associatedOrders:List<String>? = null,
    /**
     * A list of active orders
     */
    @SerializedName("active_orders") val activeOrders:List<ActiveOrder>? = null,

    @SerializedName("created_at") private val createdAt:String? = null,

    @SerializedName("merchant_name") private val merchantName:String? = null,

    @SerializedName("localized_amount") private val localizedAmount:String? = null,

    @SerializedName("currency") private val currency:String? = null,

    @SerializedName("id") val id:String? = null
) {
    /**
     * The card swipe the notification is about: its runner transaction id, the id a receipt's
     * swipe link holds.
     */
    val swipeId: String? get() = runnerTransactionId
}
