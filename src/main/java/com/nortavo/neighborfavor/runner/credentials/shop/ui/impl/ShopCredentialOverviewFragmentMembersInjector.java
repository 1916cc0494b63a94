package com.nortavo.neighborfavor.runner.credentials.shop.ui.impl;

import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker;

public final class ShopCredentialOverviewFragmentMembersInjector  {
  private Sg.a_2<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Assigns the tracker directly to the fragment's field without a null check.
   */
  public static void injectAnalyticsTracker(ShopCredentialOverviewFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
