/*
 * Request body that wraps a list of shopped items under the shopped_items key.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppedItemsRequest(
    @Json(name = "shopped_items") val shoppedItems: List<ShoppedItemDto>
)
