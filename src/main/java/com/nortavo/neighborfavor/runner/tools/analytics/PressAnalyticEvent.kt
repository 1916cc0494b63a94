package com.nortavo.neighborfavor.runner.tools.analytics

import android.os.Bundle

/**
 * Generic event to track a click in the app
 *
 */
data class PressAnalyticEvent(
    val screenId: String,
    val eventId: String,
    val elementId: String?,
    val attributes: Bundle?,
) : AnalyticsEvent
