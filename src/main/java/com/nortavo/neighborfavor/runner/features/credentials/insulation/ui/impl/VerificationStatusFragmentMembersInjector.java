/*
 * Sets injected members on an InsulationVerificationStatusFragment through static methods that
 * write straight to its package-visible fields.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl;

import javax.inject.Provider;
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker;
import app.format.UrlTitleFormatter;

public final class VerificationStatusFragmentMembersInjector {
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<UrlTitleFormatter> webRouteProvider;

  /**
   * The tracker is stored as given, replacing any earlier value.
   */
  public static void injectAnalyticsTracker(InsulationVerificationStatusFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * Puts the given UrlTitleFormatter into the fragment's webRouteProvider field, overwriting what
   * was there.
   */
  public static void injectWebRoute(InsulationVerificationStatusFragment instance,
      UrlTitleFormatter webRoute) {
    instance.webRouteProvider = webRoute;
  }
}
