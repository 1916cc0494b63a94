/*
 * Fans each call out to every wrapped platform implementing the requested tracker interface, in
 * constructor order.
 */
package com.nortavo.neighborfavor.runner.utils.analytics

import tracking.AnalyticsBase
import tracking.AnalyticsPlatformTracker

open class CompositeAnalyticsPlatform(private vararg val platforms: AnalyticsBase) : AnalyticsBase, AnalyticsPlatformTracker {
    override fun trackEvent(trackable: Trackable) {
        notifyPlatforms(AnalyticsPlatformTracker::class.java) { t ->  t.trackEvent(trackable) }
    }

    /**
     * Platforms of other types are skipped; an exception from one stops the rest.
     */
    protected fun <T : AnalyticsBase> notifyPlatforms(clazz: Class<T>, action: (T) -> Unit) {
        platforms.filterIsInstance(clazz).forEach {
            action.invoke(it)
        }
    }
}
