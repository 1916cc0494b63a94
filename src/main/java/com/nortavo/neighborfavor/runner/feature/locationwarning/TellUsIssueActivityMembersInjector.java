/*
 * Supplies a TellUsIssueActivity with its dependencies: it keeps one javax.inject Provider for
 * each dependency type, and a static method writes a LocationWarningManager straight into the
 * activity's field.
 */
package com.nortavo.neighborfavor.runner.feature.locationwarning;

import javax.inject.Provider;

import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.base.FavorActivityAssignmentCompanion;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker;

import org.greenrobot.eventbus.EventBus;

public final class TellUsIssueActivityMembersInjector {

  /**
   * Each Provider hands out its dependency through get(), and the Provider contract lets that call
   * return either a fresh or a shared instance.
   */
  private Provider<FavorActivityAssignmentCompanion> assignmentCompanionProvider;

  private Provider<EventBus> eventBusProvider;

  private Provider<FavorRepository> favorRepositoryProvider;

  private Provider<Gson> gsonProvider;

  private Provider<AccountManager> mAccountManagerProvider;

  private Provider<PreferenceStore> mPreferencesManagerProvider;

  private Provider<PushQueueManager> mFavorPushManagerProvider;

  private Provider<DarkModeChecker> nightModeUtilsProvider;

  private Provider<ActiveRunnerInteractor> isRunningInteractorProvider;

  private Provider<MarketRepository> marketRepositoryProvider;

  private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;

  /**
   * This is the only Provider whose type matches the static injection method below.
   */
  private Provider<LocationWarningManager> locationCheckManagerProvider;

  private Provider<RunnerAnalyticsManager> mRunnerAnalyticsManagerProvider;

  /**
   * The method is static, so it needs no injector object; a null instance throws
   * NullPointerException, while a null manager is stored as given and replaces any earlier value.
   */
  public static void injectLocationCheckManager(TellUsIssueActivity instance, LocationWarningManager locationCheckManager) {
    instance.locationCheckManager = locationCheckManager;
  }
}
