package tracking

import com.nortavo.neighborfavor.runner.utils.analytics.Trackable

/**
 * A platform that is told about each tracked screen or object.
 */
interface AnalyticsPlatformTracker : AnalyticsBase {
    fun trackEvent(trackable: Trackable) {
        onTrackable(trackable)
    }

    fun onTrackable(trackable: Trackable) {}
}
