/*
 * Serializable tip with id and category; a missing subTips field decodes as empty.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.api

import kotlinx.serialization.Serializable

@Serializable
data class ItemTip(
    val id: String,
    val category: String,
    val title: String,
    val description: String,
    val imageUrl: String,
    val subTips: List<ItemSubTip> = emptyList(),
)
