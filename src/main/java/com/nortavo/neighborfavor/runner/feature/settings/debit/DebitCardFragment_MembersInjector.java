/*
 * Hands a DepositPreferencesInteractor to a DebitCardFragment through a static setter that assigns
 * the fragment's interactor field directly. That field must therefore stay visible to this
 * package.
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

public final class DebitCardFragment_MembersInjector {
  private Provider<DepositPreferencesInteractor> interactorProvider;

  private Provider<FavorRepository> favorRepositoryProvider;

  private Provider<MarketRepository> marketRepositoryProvider;

  private Provider<PreferenceStore> preferencesManagerProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

  private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;

  /**
   * No null check is made, so a null interactor is stored as is. A second call replaces the first
   * value.
   */
  public static void injectInteractor(DebitCardFragment instance,
      DepositPreferencesInteractor interactor) {
    instance.interactor = interactor;
  }
}
