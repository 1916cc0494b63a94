package com.nortavo.neighborfavor.runner.features.shop.data.api

import kotlinx.serialization.Serializable

/**
 * Where an item sits in the store; every part may be missing. mapUrl points at the store map.
 */
@Serializable
data class ProductLocation(
    val aisle: String?,
    val shelf: String?,
    val side: String?,
    val section: String?,
    val additionalInfo: String?,
    val mapUrl: String?,
)
