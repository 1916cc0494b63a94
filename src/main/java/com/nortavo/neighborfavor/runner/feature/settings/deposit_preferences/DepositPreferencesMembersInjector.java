/*
 * Holds providers for the deposit preferences fragment's dependencies and offers a static setter
 * that writes an interactor straight into the fragment's field.
 */
package com.nortavo.neighborfavor.runner.feature.settings.deposit_preferences;

import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.network.DepositPreferencesInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;

import javax.inject.Provider;

public final class DepositPreferencesMembersInjector {
  private Provider<PreferenceStore> preferencesManagerProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;

  private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

  private Provider<DepositPreferencesInteractor> interactorProvider;

  private Provider<FavorRepository> favorRepositoryProvider;

  private Provider<MarketRepository> marketRepositoryProvider;

  /**
   * Assigns with no null check, so whatever is passed, including null, replaces the fragment's
   * current interactor. It works only because the field is reachable from this package, so callers
   * must pass a fragment of this type rather than a subclass elsewhere expecting different wiring.
   */
  public static void injectInteractor(DepositPreferencesFragment receiver,
      DepositPreferencesInteractor interactor) {
    receiver.interactor = interactor;
  }
}
