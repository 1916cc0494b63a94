package com.nortavo.neighborfavor.runner.thirdparty.analytics

/**
 * Attribute holder for promotion-related analytics events.
 *
 * @property id Unique identifier of the promotion
 * @property status Current promotion status
 * @property progress Promotion progress, if available
 */
data class PressedPromoAnalyticsAttribute(
    val id: Int,
    val status: String,
    val progress: Double?
)
