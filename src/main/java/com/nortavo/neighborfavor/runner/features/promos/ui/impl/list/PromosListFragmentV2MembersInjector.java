/*
 * Static setters that each write one dependency straight into a PromosListFragmentV2 field:
 * analyticsTracker and navigationAppBarController. They assign fields directly rather than calling
 * setters, so those fields must be non-private and reachable from this package. Calling a setter
 * again replaces the earlier value.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl.list;

import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker;

import navigation.NavigationAppBarController;
import javax.inject.Provider;

public final class PromosListFragmentV2MembersInjector {
  private Provider<AnalyticsTracker> analyticsTrackerProvider;
  private Provider<NavigationAppBarController> navigationAppBarControllerProvider;

  public static void injectAnalyticsTracker(PromosListFragmentV2 instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectNavigationAppBarController(PromosListFragmentV2 instance,
      NavigationAppBarController navigationAppBarController) {
    instance.navigationAppBarController = navigationAppBarController;
  }
}
