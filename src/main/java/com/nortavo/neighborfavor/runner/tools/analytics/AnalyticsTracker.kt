package com.nortavo.neighborfavor.runner.tools.analytics

/**
 * Interface [AnalyticsTracker] to define the contract for the analytics tracker
 */
fun interface AnalyticsTracker {
    /**
     * As an operator on a fun interface, a lambda can implement it and callers write
     * tracker(event).
     */
    operator fun invoke(event: AnalyticsEvent)
}
