/*
 * Serializable holder for optional shopping notes and their viewed flag.
 */
package com.nortavo.neighborfavor.runner.features.shop.data.api

import kotlinx.serialization.Serializable

/**
 * A missing hasBeenViewed decodes as false.
 */
@Serializable
data class ShoppingNotes(
    val notes: String?,
    val hasBeenViewed: Boolean = false
)
