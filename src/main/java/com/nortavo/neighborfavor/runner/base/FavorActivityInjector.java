/*
 * Supplies each collaborator of FavorActivity through a static method that writes the value
 * straight into the matching field, which works because both classes share a package. Each method
 * takes the instance and the value and does nothing else, with no null check and no ordering
 * between methods. Callers must run at least injectAssignmentCompanion before
 * FavorActivity.onCreate, because onCreate activates the companion.
 */
package com.nortavo.neighborfavor.runner.base;

import javax.inject.Provider;
import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker;

public final class FavorActivityInjector {
  /**
   * There is one Provider field per injected type, matching the twelve static inject methods one
   * for one.
   */
  private Provider<FavorActivityAssignmentCompanion> assignmentCompanionProvider;

  private Provider<org.greenrobot.eventbus.EventBus> eventBusProvider;

  private Provider<FavorRepository> favorRepositoryProvider;

  private Provider<MarketRepository> marketRepositoryProvider;

  private Provider<PushQueueManager> mFavorPushManagerProvider;

  private Provider<RunnerAnalyticsManager> mRunnerAnalyticsManagerProvider;

  private Provider<AccountManager> mAccountManagerProvider;

  private Provider<PreferenceStore> mPreferencesManagerProvider;

  private Provider<ActiveRunnerInteractor> isRunningInteractorProvider;

  private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;

  private Provider<Gson> gsonProvider;

  private Provider<DarkModeChecker> nightModeUtilsProvider;

  /**
   * Must run before onCreate, because attachAssignmentCompanion calls activate on this value
   * there.
   */
  public static void injectAssignmentCompanion(FavorActivity instance, FavorActivityAssignmentCompanion assignmentCompanion) {
    instance.assignmentCompanion = assignmentCompanion;
  }

  /**
   * The bus is used in onStart and onStop, so it has to be set before the activity starts.
   */
  public static void injectEventBus(FavorActivity instance, org.greenrobot.eventbus.EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectFavorRepository(FavorActivity instance, FavorRepository favorRepository) {
    instance.favorRepository = favorRepository;
  }

  public static void injectMarketRepository(FavorActivity instance, MarketRepository marketRepository) {
    instance.marketRepository = marketRepository;
  }

  public static void injectMFavorPushManager(FavorActivity instance,
      PushQueueManager mFavorPushManager) {
    instance.mFavorPushManager = mFavorPushManager;
  }

  public static void injectMRunnerAnalyticsManager(FavorActivity instance,
      RunnerAnalyticsManager mRunnerAnalyticsManager) {
    instance.mRunnerAnalyticsManager = mRunnerAnalyticsManager;
  }

  /**
   * mAccountManager is package-private in FavorActivity, which is why this same-package class can
   * assign it.
   */
  public static void injectMAccountManager(FavorActivity instance, AccountManager mAccountManager) {
    instance.mAccountManager = mAccountManager;
  }

  public static void injectMPreferencesManager(FavorActivity instance,
      PreferenceStore mPreferencesManager) {
    instance.mPreferencesManager = mPreferencesManager;
  }

  public static void injectIsRunningInteractor(FavorActivity instance,
      ActiveRunnerInteractor isRunningInteractor) {
    instance.isRunningInteractor = isRunningInteractor;
  }

  public static void injectFirebaseAnalyticsPlatform(FavorActivity instance,
      AnalyticsManager firebaseAnalyticsPlatform) {
    instance.firebaseAnalyticsPlatform = firebaseAnalyticsPlatform;
  }

  public static void injectGson(FavorActivity instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * configureSystemBars reads this each time it runs, so it must be set before that call.
   */
  public static void injectNightModeUtils(FavorActivity instance, DarkModeChecker nightModeUtils) {
    instance.nightModeUtils = nightModeUtils;
  }
}
