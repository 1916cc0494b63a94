package com.nortavo.neighborfavor.runner.tools.analytics

/**
 * Event sent when a screen is shown.
 */

data class ScreenShownAnalyticsEvent(val screenId: String) : AnalyticsEvent
