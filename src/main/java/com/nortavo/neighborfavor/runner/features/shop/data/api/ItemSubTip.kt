/*
 * Serializable record of one sub-tip: title, description and image URL.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.api

import kotlinx.serialization.Serializable

@Serializable
data class ItemSubTip(val title: String, val description: String, val imageUrl: String)
