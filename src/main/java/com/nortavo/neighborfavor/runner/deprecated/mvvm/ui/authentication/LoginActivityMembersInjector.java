package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication;

import Sg.a_2;

import android.content.SharedPreferences;

import com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningManager;
import com.nortavo.neighborfavor.runner.feature.login.interactors.LogoutInteractor;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;

public final class LoginActivityMembersInjector {
  private a_2<FavorRepository> favorRepositoryProvider;

  private a_2<SharedPreferences> sharedPreferencesProvider;

  private a_2<AccountManager> accountManagerProvider;

  private a_2<PushQueueManager> mFavorPushManagerProvider;

  private a_2<LocationWarningManager> locationCheckManagerProvider;

  private a_2<MarketRepository> marketRepositoryProvider;

  private a_2<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

  private a_2<ActiveRunnerInteractor> isRunningInteractorProvider;

  private a_2<PreferenceStore> preferencesManagerProvider;

  private a_2<LogoutInteractor> logoutInteractorProvider;

  /**
   * No null check; the value is assigned as given.
   */
  public static void injectLogoutInteractor(LoginActivity instance,
      LogoutInteractor logoutInteractor) {
    instance.logoutInteractor = logoutInteractor;
  }

  public static void injectSharedPreferences(LoginActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
