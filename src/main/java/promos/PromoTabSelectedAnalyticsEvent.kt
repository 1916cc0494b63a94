/*
 * Analytics event value pairing a screen id with a tab string.
 */
package promos

import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsEvent

data class PromoTabSelectedAnalyticsEvent(
    val screenId: String,
    val tab: String,
) : AnalyticsEvent
