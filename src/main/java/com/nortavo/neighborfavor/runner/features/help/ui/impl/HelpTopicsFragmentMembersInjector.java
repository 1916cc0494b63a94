/*
 * Assigns a given AnalyticsTracker straight into a HelpTopicsFragment's analyticsTracker field.
 * The static method needs no instance of this class and reads none of its state.
 */
package com.nortavo.neighborfavor.runner.features.help.ui.impl;

import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker;

public final class HelpTopicsFragmentMembersInjector {
  private javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

  public static void injectAnalyticsTracker(
      HelpTopicsFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
