/*
 * Static setters that write an AnalyticsTracker, a CommonActivityNavigator and a
 * NavigationAppBarController directly into the fields of a ShoppingListFragment. These fields must
 * therefore be accessible from this package. Each setter overwrites whatever the field held before
 * and accepts null without checking.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.list;

import javax.inject.Provider;
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker;
import navigation.CommonActivityNavigator;
import navigation.NavigationAppBarController;

public final class ShoppingListMembersInjector {
  private Provider<NavigationAppBarController> navigationAppBarControllerProvider;

  private Provider<CommonActivityNavigator> commonActivityNavigatorProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  public static void injectAnalyticsTracker(ShoppingListFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectCommonActivityNavigator(ShoppingListFragment instance,
      CommonActivityNavigator commonActivityNavigator) {
    instance.commonActivityNavigator = commonActivityNavigator;
  }

  /**
   * Same pattern as the other setters: a plain field assignment with no lifecycle check, so
   * calling it after the fragment has used the controller swaps the instance underneath it.
   */
  public static void injectNavigationAppBarController(ShoppingListFragment instance,
      NavigationAppBarController navigationAppBarController) {
    instance.navigationAppBarController = navigationAppBarController;
  }
}
