/*
 * Writes two dependencies, a FavorMap and a MarkerInfoWindowOffsetsHelper, straight into an
 * existing AssignmentFragment. It does this through static methods that take the fragment and the
 * value, and neither method returns anything or checks for null.
 */
package com.nortavo.neighborfavor.runner.feature.favor;

import javax.inject.Provider;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.FavorMap;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.MarkerInfoWindowOffsetsHelper;

public final class AssignmentFragment_MembersInjector {
  private Provider<FavorRepository> favorRepositoryProvider;

  private Provider<MarketRepository> marketRepositoryProvider;

  private Provider<FavorMap> favorMapProvider;

  private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;

  private Provider<PreferenceStore> preferencesManagerProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

  private Provider<MarkerInfoWindowOffsetsHelper> markerInfoWindowOffsetsHelperProvider;

  /**
   * Assigns the field directly, so AssignmentFragment must declare favorMap with at least package
   * visibility; a null argument is stored as is, and a later call overwrites an earlier one.
   */
  public static void injectFavorMap(AssignmentFragment instance, FavorMap favorMap) {
    instance.favorMap = favorMap;
  }

  /**
   * Same direct write for the offsets helper; call order relative to injectFavorMap does not
   * matter because the two write separate fields.
   */
  public static void injectMarkerInfoWindowOffsetsHelper(AssignmentFragment instance,
      MarkerInfoWindowOffsetsHelper markerInfoWindowOffsetsHelper) {
    instance.markerInfoWindowOffsetsHelper = markerInfoWindowOffsetsHelper;
  }
}
