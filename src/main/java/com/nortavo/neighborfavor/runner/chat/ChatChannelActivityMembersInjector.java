/*
 * Stores dependencies into a ChatChannelActivity by writing straight to its fields. Each of the
 * two static methods takes the activity and one object and assigns that object to the matching
 * field. The methods take their values as arguments, so callers need no instance of this class.
 * The javax.inject Provider fields, one per dependency type, are not touched by either method.
 */
package com.nortavo.neighborfavor.runner.chat;

import javax.inject.Provider;
import app.chat2.ChatManager;

import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.base.FavorActivityAssignmentCompanion;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker;
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker;

public final class ChatChannelActivityMembersInjector  {
  /**
   * Each Provider here yields an instance of its type when get() is called on it.
   */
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

  private Provider<RunnerEventTracker> analyticsInteractorsProvider;

  private Provider<com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager> mRunnerAnalyticsManagerProvider;

  private Provider<ChatManager> chatManagerProvider;

  /**
   * Overwrites whatever the activity's analyticsInteractors field held before. A null argument is
   * stored as it is, because nothing checks it. The direct write compiles only because the field
   * is visible from this package.
   */
  public static void injectAnalyticsInteractors(ChatChannelActivity instance,
      RunnerEventTracker analyticsInteractors) {
    instance.analyticsInteractors = analyticsInteractors;
  }

  /**
   * Works like injectAnalyticsInteractors but writes the chatManager field. It is independent of
   * that method, so the two may run in either order.
   */
  public static void injectChatManager(ChatChannelActivity instance, ChatManager chatManager) {
    instance.chatManager = chatManager;
  }
}
