/*
 * Analytics event value holding screen and event ids, plus optional element id and attributes
 * bundle.
 */
package com.nortavo.neighborfavor.runner.tools.analytics

import android.os.Bundle

data class ImpressionAnalyticEvent(
    val screenId: String,
    val eventId: String,
    val elementId: String?,
    val attributes: Bundle?,
) : AnalyticsEvent
