/*
 * Static setters that write LoginActivity's logoutInteractor and sharedPreferences fields
 * directly, which works because those fields are package-private and this class shares their
 * package. The class also keeps Provider fields for ten dependency types.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication;

import javax.inject.Provider;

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
  private Provider<FavorRepository> favorRepositoryProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<PushQueueManager> mFavorPushManagerProvider;

  private Provider<LocationWarningManager> locationCheckManagerProvider;

  private Provider<MarketRepository> marketRepositoryProvider;

  private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

  private Provider<ActiveRunnerInteractor> isRunningInteractorProvider;

  private Provider<PreferenceStore> preferencesManagerProvider;

  private Provider<LogoutInteractor> logoutInteractorProvider;

  /**
   * LoginActivity reads this field on back press and when onCreate finds a stale session, so it
   * has to be set before onCreate runs.
   */
  public static void injectLogoutInteractor(LoginActivity instance,
      LogoutInteractor logoutInteractor) {
    instance.logoutInteractor = logoutInteractor;
  }

  /**
   * onCreate reads the unauthorized-response flag through this instance, so it also has to be set
   * before onCreate.
   */
  public static void injectSharedPreferences(LoginActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
