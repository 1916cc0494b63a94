/*
 * Writes an analytics tracker, an app bar controller and a URL title formatter straight into a
 * RunnerMetricsFragment's fields through static setters.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl;

import navigation.NavigationAppBarController;
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker;
import app.format.UrlTitleFormatter;

public final class RunnerMetricsFragmentFieldInjector {
  private javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

  private javax.inject.Provider<NavigationAppBarController> navigationAppBarControllerProvider;

  private javax.inject.Provider<UrlTitleFormatter> webRouteProvider;

  /**
   * Each setter overwrites the fragment's field unconditionally, storing null as given.
   */
  public static void setAnalyticsTracker(RunnerMetricsFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void setNavigationAppBarController(RunnerMetricsFragment instance,
      NavigationAppBarController navigationAppBarController) {
    instance.navigationAppBarController = navigationAppBarController;
  }

  /**
   * The UrlTitleFormatter is stored in the fragment's field named webRouteProvider.
   */
  public static void setWebRouteProvider(RunnerMetricsFragment instance,
      UrlTitleFormatter webRoute) {
    instance.webRouteProvider = webRoute;
  }
}
