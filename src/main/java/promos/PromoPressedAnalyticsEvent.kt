/*
 * Analytics event value holding a screen id, promo id, status and nullable progress.
 */
package promos

import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsEvent

data class PromoPressedAnalyticsEvent(
    val screenId: String,
    val promoId: Int,
    val promoStatus: String,
    val progress: Double?,
) : AnalyticsEvent
