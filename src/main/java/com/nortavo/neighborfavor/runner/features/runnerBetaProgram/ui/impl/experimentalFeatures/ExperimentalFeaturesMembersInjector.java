/*
 * Static setters that store an AnalyticsTracker and a NavigationActivityController directly into
 * an ExperimentalFeaturesFragment's fields of the same names. Because they assign the fields
 * themselves, those fields need package-level or wider visibility. Each setter is independent of
 * the other, and a second call simply overwrites the stored reference.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures;

import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker;

import navigation.NavigationActivityController;
import javax.inject.Provider;

public final class ExperimentalFeaturesMembersInjector {
  private Provider<AnalyticsTracker> analyticsTrackerProvider;
  private Provider<NavigationActivityController> navigationActivityControllerProvider;

  public static void injectAnalyticsTracker(ExperimentalFeaturesFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectNavigationActivityController(ExperimentalFeaturesFragment instance,
      NavigationActivityController navigationActivityController) {
    // No null check: whatever is passed, null included, is stored as is.
    instance.navigationActivityController = navigationActivityController;
  }
}
