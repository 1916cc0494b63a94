/*
 * Sets each of six dependencies on a FavorFragment through static methods that assign one field
 * apiece. Calls can come in any order; each overwrites that field's previous value and none checks
 * for null. The class also declares Provider fields for the same six types.
 */
package com.nortavo.neighborfavor.runner.base;

import javax.inject.Provider;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;

public final class FavorFragmentInjector {
  private Provider<FavorRepository> favorRepositoryProvider;

  private Provider<PreferenceStore> preferencesManagerProvider;

  private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<MarketRepository> marketRepositoryProvider;

  private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

  /**
   * Writes the fragment's field directly, so that field must be reachable from this package.
   */
  public static void injectFavorRepository(FavorFragment instance, FavorRepository favorRepository) {
    instance.favorRepository = favorRepository;
  }

  public static void injectPreferencesManager(FavorFragment instance, PreferenceStore preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * The AnalyticsManager lands in the field named firebaseAnalyticsPlatform, so trace uses by
   * field name rather than type.
   */
  public static void injectFirebaseAnalyticsPlatform(FavorFragment instance, AnalyticsManager firebaseAnalyticsPlatform) {
    instance.firebaseAnalyticsPlatform = firebaseAnalyticsPlatform;
  }

  public static void injectAccountManager(FavorFragment instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectMarketRepository(FavorFragment instance, MarketRepository marketRepository) {
    instance.marketRepository = marketRepository;
  }

  /**
   * Like the other setters, a second call replaces the earlier manager without any check.
   */
  public static void injectRunnerAnalyticsManager(
      FavorFragment instance, RunnerAnalyticsManager runnerAnalyticsManager) {
    instance.runnerAnalyticsManager = runnerAnalyticsManager;
  }

}
