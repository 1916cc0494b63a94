/*
 * Wraps shopped items under the JSON key "shopped_items"; the list defaults to empty when none is
 * given.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.impl

import com.nortavo.neighborfavor.runner.features.shop.data.impl.models.ShoppedItemDto
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateShopItemDto(
    @Json(name = "shopped_items")
    val shoppedItems: List<ShoppedItemDto> = emptyList(),
)
