/*
 * Static helpers that set the analytics tracker and IO dispatcher on an EditProfileFragment by
 * writing its fields directly, so those fields must stay visible within this package. No null
 * check is made.
 */
package com.nortavo.neighborfavor.runner.profile;

import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker;

public final class EditProfileFragmentMembersInjector {
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<CoroutineDispatcher> ioDispatcherProvider;

  public static void injectAnalyticsTracker(EditProfileFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectIoDispatcher(EditProfileFragment instance, CoroutineDispatcher ioDispatcher) {
    instance.ioDispatcher = ioDispatcher;
  }
}
