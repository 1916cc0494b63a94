package com.nortavo.neighborfavor.runner.thirdparty.analytics

/**
 * The promo a runner pressed: its id, its status and, where it has one, its progress.
 */
data class PressedPromoAttribute(
    val id: Int,
    val status: String,
    val progress: Double?,
)
