package com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub;

import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker;

/**
 * Static setters that write each dependency straight into a BatchingOverviewFragment field. Each setter touches
 * only its own field, so the order of calls does not matter.
 */
public final class BatchingOverviewFragmentMembersInjector {
  public static void injectAnalyticsTracker(BatchingOverviewFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
