/*
 * Serializable preferred item; only description is required, other fields default null.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.api

import kotlinx.serialization.Serializable

@Serializable
data class PreferredItem(val imageUrl: String? = null, val description: String, val location: String? = null)
