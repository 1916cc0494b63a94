package com.nortavo.neighborfavor.runner.feature.locationwarning;

import Sg.a_2;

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

import qk.c_2;

/**
 * Provider fields for the activity's dependencies. Only the location check manager has a static
 * setter here.
 */
public final class TellUsIssueActivityMembersInjector {

  private a_2<FavorActivityAssignmentCompanion> assignmentCompanionProvider;

  private a_2<c_2> eventBusProvider;

  private a_2<FavorRepository> favorRepositoryProvider;

  private a_2<Gson> gsonProvider;

  private a_2<AccountManager> mAccountManagerProvider;

  private a_2<PreferenceStore> mPreferencesManagerProvider;

  private a_2<PushQueueManager> mFavorPushManagerProvider;

  private a_2<DarkModeChecker> nightModeUtilsProvider;

  private a_2<ActiveRunnerInteractor> isRunningInteractorProvider;

  private a_2<MarketRepository> marketRepositoryProvider;

  private a_2<AnalyticsManager> firebaseAnalyticsPlatformProvider;

  private a_2<LocationWarningManager> locationCheckManagerProvider;

  private a_2<RunnerAnalyticsManager> mRunnerAnalyticsManagerProvider;

  /**
   * Assigns the field directly, so TellUsIssueActivity.locationCheckManager must stay visible
   * inside this package.
   */
  public static void injectLocationCheckManager(TellUsIssueActivity instance, LocationWarningManager locationCheckManager) {
    instance.locationCheckManager = locationCheckManager;
  }
}
