/*
 * Sets a ShopCredentialOverviewFragment's analytics tracker through a static setter that assigns
 * the given value directly, with no check or copy.
 */
package com.nortavo.neighborfavor.runner.credentials.shop.ui.impl;

import javax.inject.Provider;
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker;

public final class ShopCredentialOverviewFragmentMembersInjector  {
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  public static void injectAnalyticsTracker(ShopCredentialOverviewFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
