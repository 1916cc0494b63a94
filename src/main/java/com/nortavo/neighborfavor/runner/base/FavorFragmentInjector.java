package com.nortavo.neighborfavor.runner.base;

import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;

public final class FavorFragmentInjector {
  private Sg.a_2<FavorRepository> favorRepositoryProvider;

  private Sg.a_2<PreferenceStore> preferencesManagerProvider;

  private Sg.a_2<AnalyticsManager> firebaseAnalyticsPlatformProvider;

  private Sg.a_2<AccountManager> accountManagerProvider;

  private Sg.a_2<MarketRepository> marketRepositoryProvider;

  private Sg.a_2<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

  public static void injectFavorRepository(FavorFragment instance, FavorRepository favorRepository) {
    instance.favorRepository = favorRepository;
  }

  public static void injectPreferencesManager(FavorFragment instance, PreferenceStore preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectFirebaseAnalyticsPlatform(FavorFragment instance, AnalyticsManager firebaseAnalyticsPlatform) {
    instance.firebaseAnalyticsPlatform = firebaseAnalyticsPlatform;
  }

  public static void injectAccountManager(FavorFragment instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectMarketRepository(FavorFragment instance, MarketRepository marketRepository) {
    instance.marketRepository = marketRepository;
  }

  public static void injectRunnerAnalyticsManager(
      FavorFragment instance, RunnerAnalyticsManager runnerAnalyticsManager) {
    instance.runnerAnalyticsManager = runnerAnalyticsManager;
  }

}
