/*
 * Static helpers that write an AnalyticsTracker and a NavigationActivityController straight into a
 * LanguagePickerFragment's fields. Each helper sets one field on its own, without checks, which
 * relies on the fields being visible within this package.
 */
package com.nortavo.neighborfavor.runner.features.language.picker.ui.impl;

import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker;

import javax.inject.Provider;
import navigation.NavigationActivityController;

public final class LanguagePickerFragment_MembersInjector {
  private Provider<AnalyticsTracker> analyticsTrackerProvider;
  private Provider<NavigationActivityController> navigationActivityControllerProvider;

  public static void injectAnalyticsTracker(LanguagePickerFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectNavigationActivityController(
      LanguagePickerFragment instance,
      NavigationActivityController navigationActivityController) {
    instance.navigationActivityController = navigationActivityController;
  }
}
