/*
 * Holds a static setter that writes a given AnalyticsTracker into an IncludedFeaturesFragment's
 * analyticsTracker field, so that field must be reachable from this package.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures;

import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker;

import javax.inject.Provider;

public final class IncludedFeaturesMembersInjector {
    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * Stores the value as given, null included.
     */
    public static void injectAnalyticsTracker(IncludedFeaturesFragment includedFeaturesFragment, AnalyticsTracker analyticsTracker) {
        includedFeaturesFragment.analyticsTracker = analyticsTracker;
    }
}
