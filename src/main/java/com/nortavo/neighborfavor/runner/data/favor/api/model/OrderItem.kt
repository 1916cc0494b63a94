/*
 * Holds one order line item as Moshi maps it to and from JSON, renaming snake_case keys and
 * defaulting quantity, options, instructions and size when their keys are absent.
 */
package com.nortavo.neighborfavor.runner.data.favor.api.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderItem(
    val id: String,
    val description: String,
    @Json(name = "menu_item_id") var menuItemId: String?,
    @Json(name = "updated_price") var updatedPrice: Long?,
    @Json(name = "displayed_price") val displayedPrice: Long?,
    @Json(name = "pick_status") var pickStatus: OrderItemPickStatus?,
    @Json(name="pick_status_icon_url") val pickStatusIconUrl: String?,
    @Json(name = "status") var statusList: List<OrderItemStatus>,
    @Json(name = "quantity") val quantityDto: Int? = 0,
    val options: List<OrderItemOption>? = listOf(),
    val instructions: String? = null,
    val size: OrderItemSize? = null
) {
    /**
     * Falls back from the updated price to the displayed price, then to 0; for example, updated
     * null and displayed 450 gives 450.
     */
    val effectivePrice
        get() = updatedPrice ?: displayedPrice ?: 0L
}
