/*
 * Assigns an AnalyticsTracker to a LinkBankAccountFragment's analyticsTracker field through the
 * static injectAnalyticsTracker, replacing any earlier value.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl;

import javax.inject.Provider;
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker;

public final class LinkBankAccountFragmentMembersInjector {
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  public static void injectAnalyticsTracker(LinkBankAccountFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
