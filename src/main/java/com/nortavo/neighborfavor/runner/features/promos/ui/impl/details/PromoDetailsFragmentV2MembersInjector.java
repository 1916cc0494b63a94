/*
 * Static setter that assigns an AnalyticsTracker straight to a PromoDetailsFragmentV2's
 * analyticsTracker field. The field must therefore be visible within this package, and each call
 * overwrites its value.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl.details;

import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker;

import javax.inject.Provider;

public final class PromoDetailsFragmentV2MembersInjector {
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  public static void injectAnalyticsTracker(PromoDetailsFragmentV2 instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
