package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl;

import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker;

/**
 * Static setters that write each dependency straight into a PerformanceMetricFragment field. Each setter touches
 * only its own field, so the order of calls does not matter.
 */
public final class PerformanceMetricFragmentMembersInjector {
  public static void injectAnalyticsTracker(PerformanceMetricFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
