/*
 * Gives a VerifyAuthenticationCodeFragment its DepositPreferencesInteractor through a static
 * setter that assigns the fragment's interactor field directly. That field must therefore remain
 * accessible from this package.
 */
package com.nortavo.neighborfavor.runner.feature.settings.debit;

import javax.inject.Provider;

import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.network.DepositPreferencesInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;

public final class VerifyAuthenticationCodeFragment_MembersInjector {
  private Provider<DepositPreferencesInteractor> interactorProvider;

  private Provider<FavorRepository> favorRepositoryProvider;

  private Provider<MarketRepository> marketRepositoryProvider;

  private Provider<PreferenceStore> preferencesManagerProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

  private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;

  /**
   * The value is stored without any check. A null is kept as is, and a repeated call simply
   * replaces whatever interactor was there before.
   */
  public static void injectInteractor(VerifyAuthenticationCodeFragment instance,
      DepositPreferencesInteractor interactor) {
    instance.interactor = interactor;
  }
}
