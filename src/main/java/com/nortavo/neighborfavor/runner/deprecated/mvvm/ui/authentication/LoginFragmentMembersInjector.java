/*
 * Writes LoginFragment's package-private prefiller field directly; the class also holds Provider
 * fields for seven dependency types.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication;

import javax.inject.Provider;

import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;

public final class LoginFragmentMembersInjector {
  private Provider<FavorRepository> favorRepositoryProvider;

  private Provider<MarketRepository> marketRepositoryProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

  private Provider<PreferenceStore> preferencesManagerProvider;

  private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;

  private Provider<LoginFragment.Prefiller> prefillerProvider;

  /**
   * onViewCreated calls prefill on this field without a null check, so it must be set before the
   * fragment's view is created; Prefiller.DEFAULT is a no-op value that meets this.
   */
  public static void injectPrefiller(LoginFragment instance, LoginFragment.Prefiller prefiller) {
    instance.prefiller = prefiller;
  }
}
