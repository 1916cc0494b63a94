/*
 * Static setters that assign an AnalyticsTracker and a CommonActivityNavigator straight to the
 * matching fields of a ShoppingItemDetailsFragment. Those fields must therefore be visible within
 * this package. No argument is checked, so a null is stored as it is and only fails later, when
 * the fragment uses the field.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details;

import javax.inject.Provider;
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker;
import navigation.CommonActivityNavigator;

public final class ShoppingItemDetailsMembersInjector {
  private Provider<CommonActivityNavigator> commonActivityNavigatorProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  public static void injectAnalyticsTracker(ShoppingItemDetailsFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectCommonActivityNavigator(ShoppingItemDetailsFragment instance,
      CommonActivityNavigator commonActivityNavigator) {
    instance.commonActivityNavigator = commonActivityNavigator;
  }
}
