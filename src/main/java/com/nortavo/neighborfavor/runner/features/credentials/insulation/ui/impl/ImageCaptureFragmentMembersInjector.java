/*
 * Sets the analytics tracker on an InsulationImageCaptureFragment by writing straight to its
 * field, so that field must be visible in this package.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl;

import javax.inject.Provider;
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker;

public final class ImageCaptureFragmentMembersInjector {
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  public static void injectAnalyticsTracker(InsulationImageCaptureFragment instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}
