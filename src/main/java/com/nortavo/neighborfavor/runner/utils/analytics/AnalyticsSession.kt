/*
 * Groups per-session analytics identifiers; every field has a default, and epochTime defaults to
 * -1.
 */
package com.nortavo.neighborfavor.runner.utils.analytics

data class AnalyticsSession (
    val viewId: String = "",
    val epochTime: Int = -1,
    val sessionId: String = "",
    val screenId: String? = null,
    val customerId: String? = null,
    val marketId: String? = null,
    val installationId: String? = null,
    val activeVariantIds: String = ""
)
