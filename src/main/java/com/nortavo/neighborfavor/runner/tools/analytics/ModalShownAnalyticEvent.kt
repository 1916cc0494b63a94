package com.nortavo.neighborfavor.runner.tools.analytics

import android.os.Bundle

/**
 * Generic event to track a modal being shown in the app
 *
 */
data class ModalShownAnalyticEvent(
    val screenId: String,
    val favorId: String? = null,
    val bundle: Bundle? = null,
) : AnalyticsEvent
