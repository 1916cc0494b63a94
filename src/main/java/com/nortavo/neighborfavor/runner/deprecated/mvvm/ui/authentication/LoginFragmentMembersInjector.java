package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication;

import Sg.a_2;

import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;

public final class LoginFragmentMembersInjector {
  private a_2<FavorRepository> favorRepositoryProvider;

  private a_2<MarketRepository> marketRepositoryProvider;

  private a_2<AccountManager> accountManagerProvider;

  private a_2<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

  private a_2<PreferenceStore> preferencesManagerProvider;

  private a_2<AnalyticsManager> firebaseAnalyticsPlatformProvider;

  private a_2<LoginFragment.Prefiller> prefillerProvider;

  public static void injectPrefiller(LoginFragment instance, LoginFragment.Prefiller prefiller) {
    instance.prefiller = prefiller;
  }
}
