/*
 * Assigns RunFragment's dependencies by writing straight into its fields, which therefore must be
 * visible from this package. Each static method sets exactly one field to the given value, with no
 * null check and no guard against an earlier value, so calling one again simply replaces the
 * field. A field stays at its default until its method has run. The methods are independent of
 * each other, so the order in which they are called does not change the result.
 */
package com.nortavo.neighborfavor.runner.feature.run;

import javax.inject.Provider;

import app.chat2.ChatManager;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.FavorStageResolver;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.NeighborhoodsViewModel;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.view_models.MainViewModel;
import com.nortavo.neighborfavor.runner.feature.run.runstate.RunStateManager;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker;

import org.greenrobot.eventbus.EventBus;

public final class RunFragment_MembersInjector {
  /**
   * Plain field assignment: a null argument leaves the fragment holding null for its event bus.
   */
  public static void injectEventBus(RunFragment instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  /**
   * The parameter's name differs from its type, RunnerEventTracker; the value lands in the
   * analyticsInteractors field.
   */
  public static void injectAnalyticsInteractors(RunFragment instance,
      RunnerEventTracker analyticsInteractors) {
    instance.analyticsInteractors = analyticsInteractors;
  }

  public static void injectUserManager(RunFragment instance, UserManager2 userManager) {
    instance.userManager = userManager;
  }

  public static void injectNightModeUtils(RunFragment instance, DarkModeChecker nightModeUtils) {
    instance.nightModeUtils = nightModeUtils;
  }

  public static void injectChatManager(RunFragment instance, ChatManager chatManager) {
    instance.chatManager = chatManager;
  }

  /**
   * Stores the resolver instance as passed. The fragment then shares whatever instance the caller
   * supplied.
   */
  public static void injectFavorStageResolver(RunFragment instance,
      FavorStageResolver favorStageResolver) {
    instance.favorStageResolver = favorStageResolver;
  }

  /**
   * The RunStateManager goes into the field named runStateInteractor. The two names differ, but it
   * is the same object.
   */
  public static void injectRunStateInteractor(RunFragment instance,
      RunStateManager runStateInteractor) {
    instance.runStateInteractor = runStateInteractor;
  }

  /**
   * The ViewModel is assigned as an instance, not looked up through a ViewModelProvider, so its
   * lifetime is set by whoever supplies it.
   */
  public static void injectNeighborhoodsViewModel(RunFragment instance,
      NeighborhoodsViewModel neighborhoodsViewModel) {
    instance.neighborhoodsViewModel = neighborhoodsViewModel;
  }

  /**
   * Same direct assignment as the neighborhoods ViewModel; nothing here ties the MainViewModel to
   * the fragment's lifecycle.
   */
  public static void injectMainViewModel(RunFragment instance, MainViewModel mainViewModel) {
    instance.mainViewModel = mainViewModel;
  }

  private Provider<EventBus> eventBusProvider;

  private Provider<RunnerEventTracker> analyticsInteractorsProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<UserManager2> userManagerProvider;

  private Provider<FavorRepository> favorRepositoryProvider;

  private Provider<MarketRepository> marketRepositoryProvider;

  private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;

  private Provider<DarkModeChecker> nightModeUtilsProvider;

  private Provider<PreferenceStore> preferencesManagerProvider;

  private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

  private Provider<ChatManager> chatManagerProvider;

  private Provider<FavorStageResolver> favorStageResolverProvider;

  private Provider<RunStateManager> runStateInteractorProvider;

  private Provider<NeighborhoodsViewModel> neighborhoodsViewModelProvider;

  private Provider<MainViewModel> mainViewModelProvider;
}
