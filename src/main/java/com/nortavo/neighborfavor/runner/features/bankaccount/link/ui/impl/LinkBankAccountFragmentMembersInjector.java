package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl;

import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker;

public final class LinkBankAccountFragmentMembersInjector {
  private Sg.a_2<AnalyticsTracker> analyticsTrackerProvider;

  public static void injectAnalyticsTracker(LinkBankAccountFragment instance,
      AnalyticsTracker analyticsTracker) {
    // Writes the field directly, so analyticsTracker must stay visible to this package.
    instance.analyticsTracker = analyticsTracker;
  }
}
