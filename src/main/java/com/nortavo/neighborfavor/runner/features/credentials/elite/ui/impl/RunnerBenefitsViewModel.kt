/*
 * ViewModel that holds only an AnalyticsTracker, public so ScreenViewEmitter can send events
 * through it.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import androidx.lifecycle.ViewModel
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker

class RunnerBenefitsViewModel(
    val analyticsTracker: AnalyticsTracker,
) : ViewModel()
