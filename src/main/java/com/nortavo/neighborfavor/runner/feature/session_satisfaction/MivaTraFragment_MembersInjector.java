/*
 * Sets a MivaTraFragment's analyticsInteractors field from a RunnerEventTracker through one static
 * setter that writes the field directly.
 */
package com.nortavo.neighborfavor.runner.feature.session_satisfaction;

import javax.inject.Provider;

import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker;

public final class MivaTraFragment_MembersInjector {
  private Provider<RunnerEventTracker> analyticsInteractorsProvider;

  /**
   * Overwrites any earlier value, and a null argument is stored as is, with no check.
   */
  public static void injectAnalyticsInteractors(MivaTraFragment instance,
      RunnerEventTracker analyticsInteractors) {
    instance.analyticsInteractors = analyticsInteractors;
  }
}
