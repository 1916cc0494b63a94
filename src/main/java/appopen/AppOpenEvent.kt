package appopen

import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsEvent

/**
 * Sent when a screen opens; the analytics reporter tracks it against that screen's id.
 */
data class AppOpenEvent(val screenId: String) : AnalyticsEvent
