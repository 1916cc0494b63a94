/*
 * Writes three dependencies into a ChatPushEntryActivity: an account manager, an assignment state
 * manager and the app object. Each static method assigns its argument directly to one field of the
 * activity and does nothing else. The three methods touch separate fields, so no call order is
 * required and each can run alone. Provider fields for these and other types are declared, but no
 * method shown reads them.
 */
package com.nortavo.neighborfavor.runner.chat;

import javax.inject.Provider;
import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.base.FavorActivityAssignmentCompanion;
import com.nortavo.neighborfavor.runner.base.FavorApp;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentStateManager;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker;

public final class ChatPushEntryActivityMembersInjector  {
  private Provider<com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager> mAccountManagerProvider;

  private Provider<com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore> mPreferencesManagerProvider;

  private Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager> mFavorPushManagerProvider;

  private Provider<FavorActivityAssignmentCompanion> assignmentCompanionProvider;

  private Provider<FavorRepository> favorRepositoryProvider;

  private Provider<MarketRepository> marketRepositoryProvider;

  private Provider<org.greenrobot.eventbus.EventBus> eventBusProvider;

  private Provider<Gson> gsonProvider;

  private Provider<DarkModeChecker> nightModeUtilsProvider;

  private Provider<com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager> firebaseAnalyticsPlatformProvider;

  private Provider<com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor> isRunningInteractorProvider;

  private Provider<FavorApp> favorAppProvider;

  /**
   * This field has the same type as mAccountManagerProvider, so only their names tell the two
   * apart.
   */
  private Provider<com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager> accountManagerProvider;

  private Provider<AssignmentStateManager> assignmentStateManagerProvider;

  private Provider<com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager> mRunnerAnalyticsManagerProvider;

  /**
   * Replaces the activity's accountManager field without checking the argument, so passing null
   * clears it. The field must be visible from this package for the assignment to compile.
   */
  public static void injectAccountManager(ChatPushEntryActivity instance,
      com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  /**
   * Assigns assignmentStateManager in the same way, and any earlier value is lost.
   */
  public static void injectAssignmentStateManager(ChatPushEntryActivity instance,
      AssignmentStateManager assignmentStateManager) {
    instance.assignmentStateManager = assignmentStateManager;
  }

  /**
   * Sets favorApp on the activity, which has the same visibility requirement as the other fields.
   */
  public static void injectFavorApp(ChatPushEntryActivity instance, FavorApp favorApp) {
    instance.favorApp = favorApp;
  }
}
