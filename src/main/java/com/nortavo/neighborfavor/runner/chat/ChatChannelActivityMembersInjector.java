package com.nortavo.neighborfavor.runner.chat;

import app.chat2.ChatManager;

import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.base.FavorActivityAssignmentCompanion;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker;
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker;

/**
 * Static setters write straight into the activity's fields, so those fields cannot be private.
 */
public final class ChatChannelActivityMembersInjector  {
  private Sg.a_2<com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager> mAccountManagerProvider;

  private Sg.a_2<com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore> mPreferencesManagerProvider;

  private Sg.a_2<com.nortavo.neighborfavor.runner.mvp.model.managers.PushQueueManager> mFavorPushManagerProvider;

  private Sg.a_2<FavorActivityAssignmentCompanion> assignmentCompanionProvider;

  private Sg.a_2<FavorRepository> favorRepositoryProvider;

  private Sg.a_2<MarketRepository> marketRepositoryProvider;

  private Sg.a_2<qk.c_2> eventBusProvider;

  private Sg.a_2<Gson> gsonProvider;

  private Sg.a_2<DarkModeChecker> nightModeUtilsProvider;

  private Sg.a_2<com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager> firebaseAnalyticsPlatformProvider;

  private Sg.a_2<com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor> isRunningInteractorProvider;

  private Sg.a_2<RunnerEventTracker> analyticsInteractorsProvider;

  private Sg.a_2<com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager> mRunnerAnalyticsManagerProvider;

  private Sg.a_2<ChatManager> chatManagerProvider;

  /**
   * Stores the argument as given. There is no null check.
   */
  public static void injectAnalyticsInteractors(ChatChannelActivity instance,
      RunnerEventTracker analyticsInteractors) {
    instance.analyticsInteractors = analyticsInteractors;
  }

  /**
   * Stores the argument as given. There is no null check, and any previous manager is replaced.
   */
  public static void injectChatManager(ChatChannelActivity instance, ChatManager chatManager) {
    instance.chatManager = chatManager;
  }
}
