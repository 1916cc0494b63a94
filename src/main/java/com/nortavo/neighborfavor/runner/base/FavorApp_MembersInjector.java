package com.nortavo.neighborfavor.runner.base;

import javax.inject.Provider;
import android.content.SharedPreferences;

import app.chat2.ChatManager;

import com.nortavo.neighborfavor.runner.coroutines.DispatcherScope;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.FavorStageResolver;
import com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagInitializer;
import com.nortavo.neighborfavor.runner.feature.login.interactors.LogoutInteractor;
import com.nortavo.neighborfavor.runner.feature.login.interactors.SessionStateInteractor;
import com.nortavo.neighborfavor.runner.feature.settings.RefreshCredentialUseCase;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.RunnerSessionHeartbeatMaintainer;
import com.nortavo.neighborfavor.runner.network.TimeCorrectnessInspector;
import com.nortavo.neighborfavor.runner.network.interactor.DeviceInfoInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.notifications.analytics.NotificationChannelManager;
import com.nortavo.neighborfavor.runner.notifications.interactors.RegisterPushTokenInteractor;
import com.nortavo.neighborfavor.runner.services.ServiceLauncher;
import com.nortavo.neighborfavor.runner.services.connectivity.ConnectivityMonitor;
import com.nortavo.neighborfavor.runner.services.location.HighPrecisionLocationManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;
import com.nortavo.neighborfavor.runner.tools.androidAuto.AndroidAutoConnectionDetector;

import org.greenrobot.eventbus.EventBus;

import java.util.Set;

import notifications.registry.NotificationPluginRegistrar;

import startup.Initializer;

import app.sync.SyncFacade;

public final class FavorApp_MembersInjector {
  private Provider<EventBus> eventBusProvider;

  private Provider<TimeCorrectnessInspector> timeCorrectnessInspectorProvider;

  private Provider<PreferenceStore> preferencesManagerProvider;

  private Provider<ConnectivityMonitor> connectivityMonitorProvider;

  private Provider<RunnerSessionHeartbeatMaintainer> runnerSessionHeartbeatMaintainerProvider;

  private Provider<FavorRepository> favorRepositoryProvider;

  private Provider<NotificationChannelManager> favorNotificationManagerProvider;

  private Provider<FavorStageResolver> favorStageResolverProvider;

  private Provider<ServiceLauncher> serviceLauncherProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<ChatManager> chatManagerProvider;

  private Provider<AndroidAutoConnectionDetector> androidAutoConnectionDetectorProvider;

  private Provider<Set<Initializer>> featureInitializersProvider;

  private Provider<FeatureFlagInitializer> featureFlagHelperProvider;

  private Provider<RegisterPushTokenInteractor> registerPushTokenInteractorProvider;

  private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;

  private Provider<RefreshCredentialUseCase> refreshCredentialsProvider;

  private Provider<RunnerEventTracker> analyticsInteractorsProvider;

  private Provider<SyncFacade> syncCoordinatorProvider;

  private Provider<SessionStateInteractor> isLoggedInInteractorProvider;

  private Provider<LogoutInteractor> logoutInteractorProvider;

  private Provider<NotificationPluginRegistrar> remoteMessageHandlerPluginRegistryProvider;

  private Provider<HighPrecisionLocationManager> highPrecisionLocationManagerProvider;

  private Provider<AccountManager> accountManagerProvider;

  private Provider<DeviceInfoInteractor> deviceInfoInteractorProvider;

  private Provider<DispatcherScope> appScopeProvider;

  public static void injectEventBus(FavorApp instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }

  public static void injectTimeCorrectnessInspector(FavorApp instance, TimeCorrectnessInspector timeCorrectnessInspector) {
    instance.timeCorrectnessInspector = timeCorrectnessInspector;
  }

  public static void injectPreferencesManager(FavorApp instance, PreferenceStore preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectConnectivityMonitor(FavorApp instance, ConnectivityMonitor connectivityMonitor) {
    instance.connectivityMonitor = connectivityMonitor;
  }

  public static void injectRunnerSessionHeartbeatMaintainer(FavorApp instance, RunnerSessionHeartbeatMaintainer runnerSessionHeartbeatMaintainer) {
    instance.runnerSessionHeartbeatMaintainer = runnerSessionHeartbeatMaintainer;
  }

  public static void injectFavorRepository(FavorApp instance, FavorRepository favorRepository) {
    instance.favorRepository = favorRepository;
  }

  public static void injectFavorNotificationManager(FavorApp instance, NotificationChannelManager favorNotificationManager) {
    instance.favorNotificationManager = favorNotificationManager;
  }

  public static void injectFavorStageResolver(FavorApp instance, FavorStageResolver favorStageResolver) {
    instance.favorStageResolver = favorStageResolver;
  }

  public static void injectServiceLauncher(FavorApp instance, ServiceLauncher serviceLauncher) {
    instance.serviceLauncher = serviceLauncher;
  }

  public static void injectSharedPreferences(FavorApp instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectChatManager(FavorApp instance, ChatManager chatManager) {
    instance.chatManager = chatManager;
  }

  public static void injectAndroidAutoConnectionDetector(
      FavorApp instance, AndroidAutoConnectionDetector androidAutoConnectionDetector) {
    instance.androidAutoConnectionDetector = androidAutoConnectionDetector;
  }

  public static void injectFeatureInitializers(FavorApp instance, Set<Initializer> featureInitializers) {
    instance.featureInitializers = featureInitializers;
  }

  public static void injectFeatureFlagHelper(FavorApp instance, FeatureFlagInitializer featureFlagHelper) {
    instance.featureFlagHelper = featureFlagHelper;
  }

  public static void injectRegisterPushTokenInteractor(
      FavorApp instance, RegisterPushTokenInteractor registerPushTokenInteractor) {
    instance.registerPushTokenInteractor = registerPushTokenInteractor;
  }

  public static void injectFirebaseAnalyticsPlatform(FavorApp instance, AnalyticsManager firebaseAnalyticsPlatform) {
    instance.firebaseAnalyticsPlatform = firebaseAnalyticsPlatform;
  }

  public static void injectRefreshCredentials(FavorApp instance, RefreshCredentialUseCase refreshCredentials) {
    instance.refreshCredentials = refreshCredentials;
  }

  public static void injectAnalyticsInteractors(FavorApp instance, RunnerEventTracker analyticsInteractors) {
    instance.analyticsInteractors = analyticsInteractors;
  }

  public static void injectSyncCoordinator(FavorApp instance, SyncFacade syncCoordinator) {
    instance.syncCoordinator = syncCoordinator;
  }

  public static void injectIsLoggedInInteractor(FavorApp instance, SessionStateInteractor isLoggedInInteractor) {
    instance.isLoggedInInteractor = isLoggedInInteractor;
  }

  public static void injectLogoutInteractor(FavorApp instance, LogoutInteractor logoutInteractor) {
    instance.logoutInteractor = logoutInteractor;
  }

  public static void injectRemoteMessageHandlerPluginRegistry(
      FavorApp instance, NotificationPluginRegistrar remoteMessageHandlerPluginRegistry) {
    instance.remoteMessageHandlerPluginRegistry = remoteMessageHandlerPluginRegistry;
  }

  public static void injectHighPrecisionLocationManager(
      FavorApp instance, HighPrecisionLocationManager highPrecisionLocationManager) {
    instance.highPrecisionLocationManager = highPrecisionLocationManager;
  }

  public static void injectAccountManager(FavorApp instance, AccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectDeviceInfoInteractor(FavorApp instance, DeviceInfoInteractor deviceInfoInteractor) {
    instance.deviceInfoInteractor = deviceInfoInteractor;
  }

  public static void injectAppScope(FavorApp instance, DispatcherScope appScope) {
    instance.appScope = appScope;
  }
}
