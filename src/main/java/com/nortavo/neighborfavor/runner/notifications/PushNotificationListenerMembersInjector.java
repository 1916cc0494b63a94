/*
 * Static setters that write dependencies straight into the matching fields of a
 * PushNotificationListenerService. Each inject method takes the instance and one value and assigns
 * it without any check, so a null argument leaves that field null. The eight Provider fields line
 * up with the eight setters, each typed to the value its setter accepts.
 */
package com.nortavo.neighborfavor.runner.notifications;

import javax.inject.Provider;
import app.chat2.PushTokenRegistrar;
import app.push.PushHandler;

import com.nortavo.neighborfavor.runner.chat.ChatPushNotifier;
import com.nortavo.neighborfavor.runner.coroutines.DispatcherScope;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.notifications.handler.RemoteMessageHandler;
import com.nortavo.neighborfavor.runner.notifications.interactors.RegisterPushTokenInteractor;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker;

public final class PushNotificationListenerMembersInjector {
  private Provider<AccountManager> accountManagerProvider;

  private Provider<RegisterPushTokenInteractor> registerPushTokenInteractorProvider;

  private Provider<RemoteMessageHandler> remoteMessageHandlerProvider;

  private Provider<ChatPushNotifier> runnerChatNotificationManagerProvider;

  private Provider<PushTokenRegistrar> chatTokenManagerProvider;

  private Provider<PushHandler> pushHandlerProvider;

  private Provider<DispatcherScope> appScopeProvider;

  private Provider<RunnerEventTracker> analyticsInteractorsProvider;

  /**
   * Writes the value directly, so the target field must be visible from this package; making it
   * private in PushNotificationListenerService breaks this setter.
   */
  public static void injectAccountManager(
      PushNotificationListenerService instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectRegisterPushTokenInteractor(
      PushNotificationListenerService instance,
      RegisterPushTokenInteractor registerPushTokenInteractor) {
    instance.registerPushTokenInteractor = registerPushTokenInteractor;
  }

  public static void injectRemoteMessageHandler(
      PushNotificationListenerService instance, RemoteMessageHandler remoteMessageHandler) {
    instance.remoteMessageHandler = remoteMessageHandler;
  }

  public static void injectRunnerChatNotificationManager(
      PushNotificationListenerService instance,
      ChatPushNotifier runnerChatNotificationManager) {
    instance.runnerChatNotificationManager = runnerChatNotificationManager;
  }

  public static void injectChatTokenManager(
      PushNotificationListenerService instance, PushTokenRegistrar chatTokenManager) {
    instance.chatTokenManager = chatTokenManager;
  }

  public static void injectPushHandler(
      PushNotificationListenerService instance, PushHandler pushHandler) {
    instance.pushHandler = pushHandler;
  }

  /**
   * Stores the DispatcherScope reference as given, with no copy, so the service and any other
   * holder of that object share the same scope.
   */
  public static void injectAppScope(PushNotificationListenerService instance, DispatcherScope appScope) {
    instance.appScope = appScope;
  }

  /**
   * Each of the eight setters touches a single field, so the order in which they are called does
   * not change the result.
   */
  public static void injectAnalyticsInteractors(
      PushNotificationListenerService instance,
      RunnerEventTracker analyticsInteractors) {
    instance.analyticsInteractors = analyticsInteractors;
  }
}
