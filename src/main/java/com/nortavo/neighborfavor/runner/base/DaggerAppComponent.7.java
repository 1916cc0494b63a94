package com.nortavo.neighborfavor.runner.base;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import assignment.AssignmentRouter;
import android.content.SharedPreferences;
import androidx.lifecycle.Lifecycle;

import app.flow.AppScope;
import bankaccount.BankAccountModule;
import betaprogram.ExperimentalFeaturesRepository;
import cache.CacheModule;
import app.chat2.ChatManager;
import com.nortavo.neighborfavor.runner.coroutines.DispatcherScope;
import com.nortavo.neighborfavor.runner.dagger.modules.AccountModule;
import com.nortavo.neighborfavor.runner.dagger.modules.ApiModule;
import com.nortavo.neighborfavor.runner.dagger.modules.DataStoreModule;
import com.nortavo.neighborfavor.runner.dagger.modules.DispatcherModule;
import com.nortavo.neighborfavor.runner.dagger.modules.PreferencesModule;
import com.nortavo.neighborfavor.runner.dagger.modules.ReleaseApiModule;
import com.nortavo.neighborfavor.runner.dagger.modules.ServiceModule;
import com.nortavo.neighborfavor.runner.data.stats.impl.RunnerStatsStoreProvider;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.ApiExternalInterceptor;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.FavorStageResolver;
import com.nortavo.neighborfavor.runner.feature.login.interactors.SessionStateInteractor;
import com.nortavo.neighborfavor.runner.feature.pause.IsPausedInteractor;
import com.nortavo.neighborfavor.runner.feature.run.data.di.MapDataModule;
import com.nortavo.neighborfavor.runner.feature.run.hotspots.HotSpotFacade;
import com.nortavo.neighborfavor.runner.feature.shopping.ShopCommunicationDataProviderImpl;
import com.nortavo.neighborfavor.runner.feature.web.ContextWebInterface;
import com.nortavo.neighborfavor.runner.feature.web.WebRouteFactory;
import com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl.CreateBankAccountTokenUseCaseImpl;
import com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialResponseMapper;
import com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialsKeyProvider;
import com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialsRepositoryImpl;
import com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialsStartupInitializer;
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsService;
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.EliteDateFormatter;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationModule;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationPropertyMapper;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationPropertyMapperImpl;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationRemoteSourceFactory;
import com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl.PersonaCredentialRepositoryImpl;
import com.nortavo.neighborfavor.runner.features.promos.data.impl.IncentiveService;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl.ExperimentalFeaturesRepositoryImpl;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ChatDetailsUseCase;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingEventDispatcher;
import com.nortavo.neighborfavor.runner.model.VehicleDataStore;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.ActivelyRunningUseCase;
import com.nortavo.neighborfavor.runner.mvp.model.managers.RunnerSessionHeartbeatMaintainer;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentTypeUseCase;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentsManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.CurrentUserProvider;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.RunnerStatusSyncInitializer;
import com.nortavo.neighborfavor.runner.mvp.model.network.GenericApiService;
import com.nortavo.neighborfavor.runner.network.ServerTimeInterceptor;
import com.nortavo.neighborfavor.runner.network.interactor.ClockOutPushReceivedInteractor;
import com.nortavo.neighborfavor.runner.network.interactor.DeviceInfoInteractor;
import com.nortavo.neighborfavor.runner.network.interactor.RunSessionUpdatesInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.service.AssignmentService;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.ClockOutMessageHandlerPlugin;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.CredentialMessageHandlerPlugin;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.DefaultNotificationPayloadMessageHandlerPlugin;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.EliteRunnerMessageHandlerPlugin;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.ShopCredentialMessageHandlerPlugin;
import com.nortavo.neighborfavor.runner.notifications.interactors.RegisterPushTokenInteractor;
import com.nortavo.neighborfavor.runner.services.ServiceLauncher;
import com.nortavo.neighborfavor.runner.services.connectivity.ConnectivityMonitor;
import com.nortavo.neighborfavor.runner.services.location.AppLocationGate;
import com.nortavo.neighborfavor.runner.services.location.HighPrecisionLocationManager;
import com.nortavo.neighborfavor.runner.services.location.LocationFeatureFlag;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AttributionInfoProvider;
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker;
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor;
import com.nortavo.neighborfavor.runner.utils.commons.rx.RxLifecycleObserver;
import config.ConfigModule;
import connectivity.ConnectivityTracker;
import coremodules.AnalyticsModule;
import coremodules.AuthModule;
import app.analytics2.ManagerModule;
import credentials.CredentialSource;
import credentials.CredentialsFacade;
import credentialsmodule.CredentialsModule;
import credentialstats.CredentialResult;
import credentialswiring.CredentialSourceFactory;
import credentialswiring.CredentialsDataWiring;
import credentialswiring.CredentialsFacadeFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import elite.metrics.MetricScreenListener;
import elitewiring.EliteDataWiring;
import app.credentials.EliteServiceFactory;
import app.credentials.RunnerMetricsServiceFactory;
import beta.program.di.ExperimentalFeaturesModule;
import featureflags.FeatureFlagManager;
import geofence.GeofenceModule;
import interceptors.ApiInterceptorsModule;
import java.util.Set;
import lifeline.LifelineConfigFactory;
import lifeline.LifelineModule;
import app.lifeline.LifelineConfig;
import navigation.NavigationModule;
import observability.ObservabilityModule;
import app.credentials3.PersonaCredentialModule;
import promos.PromosRepository;
import app.push.PushHandler;
import app.push.PushHandlerImpl;
import pushplugins.RemoteMessageHandlerPluginRegistry;
import app.runner.RunnerStats;
import app.runner.RunnerStatsKey;
import session.UserSessionProvider;
import app.observability.UserSessionLogger;
import shop.wiring.ShopListBinding;
import shop.wiring.ShopModule;
import shopping.ProgressShoppingFavorUseCase;
import shopping.ShopBottomBarListener;
import shopping.ShopCommunicationDataProvider;
import shop.service.module.ShopServiceModule;
import app.shop.binding.ShopUiBindings;
import stats.StatsModule;
import sync.SyncCoordinator;
import chat.translation.ChatTranslationInitializer;
import chat.translation.TranslationModule;
import app.format.UrlTitleFormatter;

import retrofit2.Retrofit;

/**
 * Entry point for the app's dependency graph; all bindings live in the nested component below.
 */
public final class DaggerAppComponent {

  /**
   * Single component instance for the whole app. Bindings kept in DoubleCheck-wrapped fields give
   * one instance per component. The create* methods build a new object on every call.
   */
  private static final class SingletonComponentImpl extends RunnerComponentBase {
    /**
     * Each Provider field is filled in by an initialize step before first use. Calling get() on a
     * field that was never assigned throws a NullPointerException.
     */
    private Provider<ActivelyRunningUseCase> activelyRunningUseCaseProvider;

    /**
     * Supplies DispatcherScope, not AppScope. injectFavorApp and createNotificationPlugin read
     * this one, so the two scope providers must not be swapped.
     */
    private Provider<DispatcherScope> appScopeProvider;

    /**
     * Supplies AppScope, a separate type from the DispatcherScope above despite the similar name.
     * buildFeatureFlagSyncer and createSessionHeartbeatMaintainer read this one.
     */
    private Provider<AppScope> appScopeProvider2;

    private Provider<AssignmentTypeUseCase> assignmentTypeUseCaseProvider;

    private Provider<AnalyticsTracker> bindsAnalyticsTrackerProvider;

    private Provider<FeatureFlagManager> bindsFeatureFlagManagerProvider;

    private Provider<ChatDetailsUseCase> chatDetailsUseCaseProvider;

    private Provider<ChatManager> chatManagerProvider;

    private Provider<ClockOutPushReceivedInteractor> clockOutPushReceivedInteractorProvider;

    private Provider<FavorRepository> favorRepositoryProvider;

    private Provider<HighPrecisionLocationManager> highPrecisionLocationManagerProvider;

    private Provider<AccountManager> provideAccountManagerProvider;

    private Provider<ApiExternalInterceptor> provideApiExternalInterceptorProvider;

    private Provider<SharedPreferences> provideAppSettingsPreferencesProvider;

    private Provider<AssignmentService> provideAssignmentServiceProvider;

    private Provider<ConnectivityMonitor> provideConnectivityMonitorProvider;

    private Provider<qk.c_2> provideEventBusProvider;

    private Provider<FavorStageResolver> provideFavorStageResolverProvider;

    private Provider<GenericApiService> provideGeofenceServiceProvider;

    private Provider<T1.h_2<X1.f_2>> providePreferencesDataStoreProvider;

    private Provider<PreferenceStore> providePreferencesManagerProvider;

    private Provider<RxLifecycleObserver> provideProcessLifecycleObserverProvider;

    private Provider<Lifecycle> provideProcessLifecycleProvider;

    private Provider<ProgressShoppingFavorUseCase> provideProgressShoppingFavorUseCaseProvider;

    private Provider<ServiceLauncher> provideServiceLauncherProvider;

    private Provider<SyncCoordinator> provideSyncCoordinatorProvider;

    private Provider<Retrofit> provideV6GsonRetrofitProvider;

    private Provider<ConnectivityTracker> providesConnectivityTrackerProvider;

    private Provider<CurrentUserProvider> providesCurrentUserProvider;

    private Provider<ExperimentalFeaturesRepository> providesExperimentalFeaturesRepositoryProvider;

    private Provider<IncentiveService> providesIncentiveServiceProvider;

    private Provider<PromosRepository> providesPromosRepositoryProvider;

    /**
     * Store keyed by String with CredentialResult values. createIdVerificationRepository reads it.
     */
    private Provider<Ck.l_2<String, CredentialResult>> providesRunnerStatsStoreProvider;

    /**
     * A second store with RunnerStatsKey keys and RunnerStats values. Its type differs from the
     * field above, so the two cannot stand in for each other.
     */
    private Provider<Ck.l_2<RunnerStatsKey, RunnerStats>> providesRunnerStatsStoreProvider2;

    private Provider<ShopBottomBarListener> providesShopBottomBarListenerProvider;

    private Provider<ShopCommunicationDataProvider> providesShopCommunicationDataProvider;

    private Provider<UserSessionProvider> providesUserSessionProvider;

    /**
     * Assigned without DoubleCheck in initializeFeatureProviders, so this field adds no caching of
     * its own.
     */
    private Provider<PushHandlerImpl> pushHandlerImplProvider;

    /**
     * Wraps the same delegate as pushHandlerImplProvider. Everyone asking for PushHandler through
     * this field shares the one memoized instance.
     */
    private Provider<PushHandler> pushHandlerProvider;

    private Provider<RegisterPushTokenInteractor> registerPushTokenInteractorProvider;

    private Provider<RemoteMessageHandlerPluginRegistry> remoteMessageHandlerPluginRegistryProvider;

    private Provider<RunSessionUpdatesInteractor> runSessionUpdatesInteractorProvider;

    private Provider<ShoppingEventDispatcher> shoppingEventDispatcherProvider;

    /**
     * Passed to each SwitchingProvider so it can call back into this component when a binding is
     * first requested.
     */
    private final SingletonComponentImpl singletonCImpl = this;

    private final ApplicationContextModule applicationContextModule;

    /**
     * Kept as a field because createInsulationRepository passes it to the mapper factory on every
     * call.
     */
    private final InsulationModule insulationDataWiring;

    /**
     * Kept as a field for the elite factory calls in createRunnerMetricsService and
     * createEliteFeature.
     */
    private final EliteDataWiring eliteDataWiring;

    // Static accessors to the component's providers and factory methods.
    static Provider accessProvidesConnectivityTrackerProvider(SingletonComponentImpl impl) {
      return impl.providesConnectivityTrackerProvider;
    }

    static CredentialMessageHandlerPlugin accessCreateNotificationPlugin(SingletonComponentImpl impl) {
      return impl.createNotificationPlugin();
    }

    static ServerTimeInterceptor accessCreateServerTimeSource(SingletonComponentImpl impl) {
      return impl.createServerTimeSource();
    }

    /**
     * Builds a new ChatTranslationInitializer per call. Only the feature flag manager and the
     * AppScope come from shared providers.
     */
    private ChatTranslationInitializer buildFeatureFlagSyncer() {
      return new ChatTranslationInitializer(createTranslationService(), bindsFeatureFlagManagerProvider.get(), appScopeProvider2.get());
    }

    /**
     * Only assigns providers here. DoubleCheck.provider does not call get() on its delegate, so
     * nothing is constructed until a field is first read. The order of these assignments does not
     * decide construction order.
     */
    private void initializeFeatureProviders(AccountModule accountModuleParam,
        AnalyticsModule analyticsModuleParam, ApiModule apiModuleParam,
        ConfigModule configModuleParam, ApplicationContextModule applicationContextModuleParam,
        ServiceModule serviceModuleParam, ApiInterceptorsModule apiInterceptorsModuleParam,
        CacheModule cacheModuleParam, CredentialsDataWiring credentialsDataWiringParam,
        PreferencesModule preferencesModuleParam, StatsModule statsModuleParam,
        DataStoreModule dataStoreModuleParam, DispatcherModule dispatcherModuleParam,
        EliteDataWiring eliteDataWiringParam, CredentialsModule credentialsModuleParam,
        ExperimentalFeaturesModule experimentalFeaturesModuleParam, AuthModule authModuleParam,
        ShopModule shopModuleParam, PersonaCredentialModule personaCredentialModuleParam,
        AssignmentRouter assignmentModuleParam, InsulationModule insulationDataWiringParam,
        BankAccountModule bankAccountModuleParam, ManagerModule managerModuleParam,
        LifelineModule lifelineModuleParam, MapDataModule mapDataModuleParam,
        GeofenceModule geofenceModuleParam, NavigationModule navigationModuleParam,
        ReleaseApiModule releaseApiModuleParam, ObservabilityModule observabilityModuleParam,
        ShopUiBindings shopBindingsParam, ShopServiceModule shopServiceModuleParam,
        ShopListBinding shopListBindingParam, TranslationModule translationModuleParam) {
      // The integer is the key the SwitchingProvider uses to choose a binding. It does not have to
      // follow assignment order: 150 is assigned before 149 here.
      this.providesRunnerStatsStoreProvider2 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 147));
      this.providesIncentiveServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 150));
      this.providesPromosRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 149));
      this.shoppingEventDispatcherProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 151));
      this.providesShopCommunicationDataProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 152));
      this.chatDetailsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 153));
      this.provideProgressShoppingFavorUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 154));
      this.providesShopBottomBarListenerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 155));
      // Kept as a separate field so pushHandlerProvider below can wrap this exact delegate.
      this.pushHandlerImplProvider = new SwitchingProvider<>(singletonCImpl, 156);
      // Assign pushHandlerImplProvider first. Wrapping it while it is still null would make every
      // later get() fail.
      this.pushHandlerProvider = DoubleCheck.provider(pushHandlerImplProvider);
      this.provideApiExternalInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 158));
      this.provideGeofenceServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 157));
      this.provideProcessLifecycleObserverProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 159));
    }

    /**
     * A new metrics service per call. The Retrofit instance comes from
     * provideV6GsonRetrofitProvider and is whatever that provider returns.
     */
    private RunnerMetricsService createRunnerMetricsService() {
      return RunnerMetricsServiceFactory.provideMetricsService(eliteDataWiring, provideV6GsonRetrofitProvider.get());
    }

    /**
     * A new logger per call. The session provider and process Lifecycle are read once, at
     * construction.
     */
    private UserSessionLogger createUserSessionTracker() {
      return new UserSessionLogger(providesUserSessionProvider.get(), provideProcessLifecycleProvider.get());
    }

    /**
     * Raw Provider return type. Callers must cast to Provider<AssignmentTypeUseCase> themselves,
     * and the compiler cannot check that cast.
     */
    static Provider accessAssignmentTypeUseCaseProvider(SingletonComponentImpl impl) {
      return impl.assignmentTypeUseCaseProvider;
    }

    static Provider accessProvideAppSettingsPreferencesProvider(SingletonComponentImpl impl) {
      return impl.provideAppSettingsPreferencesProvider;
    }

    static Provider accessProvidesCurrentUserProvider(SingletonComponentImpl impl) {
      return impl.providesCurrentUserProvider;
    }

    static CredentialsRepositoryImpl accessCreateCredentialsRepositoryImpl(SingletonComponentImpl impl) {
      return impl.createCredentialsRepositoryImpl();
    }

    static MetricScreenListener accessCreateEliteFeature(SingletonComponentImpl impl) {
      return impl.createEliteFeature();
    }

    /**
     * A new repository per call, sharing the String-keyed credential store from
     * providesRunnerStatsStoreProvider.
     */
    private PersonaCredentialRepositoryImpl createIdVerificationRepository() {
      return new PersonaCredentialRepositoryImpl(providesRunnerStatsStoreProvider.get());
    }

    /**
     * Injects members into an already-constructed FavorApp and returns the same object. The calls
     * run top to bottom, so a provider first read here is constructed in this order.
     */
    private FavorApp injectFavorApp(FavorApp instance) {
      // A new feature flag manager instance is built here rather than read from
      // bindsFeatureFlagManagerProvider. FavorApp may not hold the same object as other consumers.
      FavorApp_MembersInjector.injectFeatureFlagHelper(instance, createFeatureFlagManager());
      FavorApp_MembersInjector.injectAccountManager(instance, provideAccountManagerProvider.get());
      // The DispatcherScope provider, not appScopeProvider2.
      FavorApp_MembersInjector.injectAppScope(instance, appScopeProvider.get());
      FavorApp_MembersInjector.injectChatManager(instance, chatManagerProvider.get());
      FavorApp_MembersInjector.injectConnectivityMonitor(instance, provideConnectivityMonitorProvider.get());
      FavorApp_MembersInjector.injectDeviceInfoInteractor(instance, createDeviceInfoInteractor());
      FavorApp_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      FavorApp_MembersInjector.injectFavorRepository(instance, favorRepositoryProvider.get());
      FavorApp_MembersInjector.injectFavorStageResolver(instance, provideFavorStageResolverProvider.get());
      FavorApp_MembersInjector.injectFirebaseAnalyticsPlatform(instance, createFirebaseAnalyticsPlatform());
      FavorApp_MembersInjector.injectIsLoggedInInteractor(instance, createLoginInteractor());
      FavorApp_MembersInjector.injectLogoutInteractor(instance, createLogoutInteractor());
      FavorApp_MembersInjector.injectPreferencesManager(instance, providePreferencesManagerProvider.get());
      FavorApp_MembersInjector.injectRegisterPushTokenInteractor(instance, registerPushTokenInteractorProvider.get());
      FavorApp_MembersInjector.injectServiceLauncher(instance, provideServiceLauncherProvider.get());
      FavorApp_MembersInjector.injectSharedPreferences(instance, createSecurePreferences());
      FavorApp_MembersInjector.injectSyncCoordinator(instance, provideSyncCoordinatorProvider.get());
      FavorApp_MembersInjector.injectHighPrecisionLocationManager(instance, highPrecisionLocationManagerProvider.get());
      FavorApp_MembersInjector.injectTimeCorrectnessInspector(instance, createServerTimeInterceptor());
      FavorApp_MembersInjector.injectRunnerSessionHeartbeatMaintainer(instance, createSessionHeartbeatMaintainer());
      FavorApp_MembersInjector.injectRemoteMessageHandlerPluginRegistry(instance, remoteMessageHandlerPluginRegistryProvider.get());
      FavorApp_MembersInjector.injectFavorNotificationManager(instance, createNotificationAnalytics());
      FavorApp_MembersInjector.injectRefreshCredentials(instance, createSettingsFeature());
      FavorApp_MembersInjector.injectAndroidAutoConnectionDetector(instance, createAndroidAutoManager());
      FavorApp_MembersInjector.injectAnalyticsInteractors(instance, createAnalyticsTracker());
      // Last injection, so every member above is already set on the instance when the initializer
      // set is delivered.
      FavorApp_MembersInjector.injectFeatureInitializers(instance, createInitializerSet());
      return instance;
    }

    /**
     * A new maintainer per call. The AppScope here is from appScopeProvider2, and the lifecycle,
     * feature flags and running-state use case come from shared providers.
     */
    private RunnerSessionHeartbeatMaintainer createSessionHeartbeatMaintainer() {
      return new RunnerSessionHeartbeatMaintainer(runSessionUpdatesInteractorProvider.get(), appScopeProvider2.get(), createNetworkStatusResolver(), createAnalyticsTracker(), provideProcessLifecycleProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), activelyRunningUseCaseProvider.get(), bindsFeatureFlagManagerProvider.get());
    }

    private VehicleDataStore createDataStoreModel() {
      return new VehicleDataStore(providePreferencesDataStoreProvider.get());
    }

    static Provider accessBindsAnalyticsTrackerProvider(SingletonComponentImpl impl) {
      return impl.bindsAnalyticsTrackerProvider;
    }

    static Provider accessProvideAssignmentServiceProvider(SingletonComponentImpl impl) {
      return impl.provideAssignmentServiceProvider;
    }

    static Provider accessProvidesExperimentalFeaturesRepositoryProvider(SingletonComponentImpl impl) {
      return impl.providesExperimentalFeaturesRepositoryProvider;
    }

    static CredentialsFacade accessCreateCredentialsFacade(SingletonComponentImpl impl) {
      return impl.createCredentialsFacade();
    }

    static Set accessCreateNotificationHandlerPluginSet(SingletonComponentImpl impl) {
      return impl.createNotificationHandlerPluginSet();
    }

    /**
     * Each plugin gets its own analytics object from createNotificationAnalytics. The event bus
     * and lifecycle are shared through their providers.
     */
    private ClockOutMessageHandlerPlugin createClockOutPushPlugin() {
      return new ClockOutMessageHandlerPlugin(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideProcessLifecycleProvider.get(), clockOutPushReceivedInteractorProvider.get(), createNotificationAnalytics(), provideEventBusProvider.get());
    }

    /**
     * A fresh InsulationPropertyMapperImpl is created per call and handed to the factory together
     * with insulationDataWiring.
     */
    private InsulationPropertyMapper createInsulationRepository() {
      return InsulationRemoteSourceFactory.provideInsulationPropertyMapper(insulationDataWiring, new InsulationPropertyMapperImpl());
    }

    /**
     * A new stats store provider per call, backed by the shared stats service from
     * providesStatsServiceProvider2.
     */
    private RunnerStatsStoreProvider createStatsRepository() {
      return new RunnerStatsStoreProvider(providesStatsServiceProvider2.get());
    }

    /**
     * Builds a new ContextWebInterface through createWebLauncher each time, then passes it to the
     * route factory.
     */
    private UrlTitleFormatter createWebFeature() {
      return WebRouteFactory.provideRoute(createWebLauncher());
    }

    static Provider accessBindsFeatureFlagManagerProvider(SingletonComponentImpl impl) {
      return impl.bindsFeatureFlagManagerProvider;
    }

    static Provider accessProvideAuthServiceProvider(SingletonComponentImpl impl) {
      return impl.provideAuthServiceProvider;
    }

    static Provider accessProvidesIdVerificationUseCaseProvider(SingletonComponentImpl impl) {
      return impl.providesIdVerificationUseCaseProvider;
    }

    static EliteDateFormatter accessCreateEliteUi(SingletonComponentImpl impl) {
      return impl.createEliteUi();
    }

    static Set accessCreateNavGraphContributorSet(SingletonComponentImpl impl) {
      return impl.createNavGraphContributorSet();
    }

    private CreateBankAccountTokenUseCaseImpl createBankAccountLinkRepository() {
      return new CreateBankAccountTokenUseCaseImpl(providesStripeProvider.get());
    }

    private SessionStateInteractor createLoginInteractor() {
      return new SessionStateInteractor(userManagerProvider.get(), encryptedPreferencesManagerProvider.get());
    }

    /**
     * Reads many shared providers at construction. If any of those fields has not been assigned
     * yet, this call fails before the initializer exists.
     */
    private RunnerStatusSyncInitializer createStatusSyncInitializer() {
      return new RunnerStatusSyncInitializer(runSessionUpdatesInteractorProvider.get(), favorRepositoryProvider.get(), provideProcessLifecycleProvider.get(), provideRunnerStatusStoreProvider.get(), providesUserSessionProvider.get(), createPauseController(), userManagerProvider.get(), runnerStatusMayBeOutdatedSignalProvider.get());
    }

    private ContextWebInterface createWebLauncher() {
      return new ContextWebInterface(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    static Provider accessBootStrapManagerProvider(SingletonComponentImpl impl) {
      return impl.bootStrapManagerProvider;
    }

    static Provider accessProvideAwsImageServiceProvider(SingletonComponentImpl impl) {
      return impl.provideAwsImageServiceProvider;
    }

    static Provider accessProvidesLifelineProvider(SingletonComponentImpl impl) {
      return impl.providesLifelineProvider;
    }

    static AssignmentsManager accessCreateAssignmentsManager(SingletonComponentImpl impl) {
      return impl.createAssignmentsManager();
    }

    static Set accessCreateLifecycleObserverSet(SingletonComponentImpl impl) {
      return impl.createLifecycleObserverSet();
    }

    /**
     * A new CredentialsKeyProvider per call. Two sources built by separate calls do not share one
     * key provider.
     */
    private CredentialSource createCredentialSource() {
      return CredentialSourceFactory.provideCredentialSource(credentialsDataWiring, new CredentialsKeyProvider());
    }

    private IsPausedInteractor createPauseInteractor() {
      return new IsPausedInteractor(pauseRepositoryProvider.get(), isRunningInteractorProvider.get());
    }

    private HotSpotFacade createHotSpotsRepository() {
      return new HotSpotFacade(hotSpotRepositoryProvider.get());
    }

    static Provider accessCancelRepositoryProvider(SingletonComponentImpl impl) {
      return impl.cancelRepositoryProvider;
    }

    static Provider accessProvideBonusNeighborhoodStoreProvider(SingletonComponentImpl impl) {
      return impl.provideBonusNeighborhoodStoreProvider;
    }

    static Provider accessProvidesPromosRepositoryProvider(SingletonComponentImpl impl) {
      return impl.providesPromosRepositoryProvider;
    }

    static DefaultNotificationPayloadMessageHandlerPlugin accessCreateDefaultNotificationPayloadPlugin(SingletonComponentImpl impl) {
      return impl.createDefaultNotificationPayloadPlugin();
    }

    static SharedPreferences accessCreateSecurePreferences(SingletonComponentImpl impl) {
      return impl.createSecurePreferences();
    }

    private CredentialsStartupInitializer createCredentialsStore() {
      return new CredentialsStartupInitializer(createCredentialsAdapter());
    }

    private LifelineConfig createLifelineClient() {
      return LifelineConfigFactory.provideLifelineConfig(lifelineModule, provideApiV6HttpClientProvider.get());
    }

    private AttributionInfoProvider createV3AnalyticsTracker() {
      return new AttributionInfoProvider(provideAccountManagerProvider.get(), providePreferencesManagerProvider.get());
    }

    static Provider accessChatAdapterProvider(SingletonComponentImpl impl) {
      return impl.chatAdapterProvider;
    }

    static Provider accessProvideCacheProvider(SingletonComponentImpl impl) {
      return impl.provideCacheProvider;
    }

    static Provider accessProvidesRunnerStatsStoreProvider2(SingletonComponentImpl impl) {
      return impl.providesRunnerStatsStoreProvider2;
    }

    static DeviceInfoInteractor accessCreateDeviceInfoInteractor(SingletonComponentImpl impl) {
      return impl.createDeviceInfoInteractor();
    }

    static ShopCommunicationDataProviderImpl accessCreateShoppingService(SingletonComponentImpl impl) {
      return impl.createShoppingService();
    }

    /**
     * The credentials facade is also rebuilt per call through createCredentialsFacade, so this
     * plugin does not share a facade with other callers.
     */
    private CredentialMessageHandlerPlugin createNotificationPlugin() {
      return new CredentialMessageHandlerPlugin(createNotificationAnalytics(), createCredentialsFacade(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), appScopeProvider.get());
    }

    private AppLocationGate createFavorLocationService() {
      return new AppLocationGate(provideFavorApplicationProvider.get());
    }

    private ServerTimeInterceptor createServerTimeSource() {
      return new ServerTimeInterceptor(serverTimeRelayProvider.get());
    }

    static Provider accessChatDetailsUseCaseProvider(SingletonComponentImpl impl) {
      return impl.chatDetailsUseCaseProvider;
    }

    static Provider accessProvideCancelServiceProvider(SingletonComponentImpl impl) {
      return impl.provideCancelServiceProvider;
    }

    static Provider accessProvidesShopBottomBarListenerProvider(SingletonComponentImpl impl) {
      return impl.providesShopBottomBarListenerProvider;
    }

    static EliteRunnerMessageHandlerPlugin accessCreateEliteRunnerPlugin(SingletonComponentImpl impl) {
      return impl.createEliteRunnerPlugin();
    }

    static ShopCredentialMessageHandlerPlugin accessCreateShopCredentialPlugin(SingletonComponentImpl impl) {
      return impl.createShopCredentialPlugin();
    }

    /**
     * A new CredentialResponseMapper per repository. The credential service itself is shared
     * through its provider.
     */
    private CredentialsRepositoryImpl createCredentialsRepositoryImpl() {
      return new CredentialsRepositoryImpl(providesCredentialServiceProvider.get(), new CredentialResponseMapper());
    }

    private LocationFeatureFlag createLocationFlags() {
      return new LocationFeatureFlag(bindsFeatureFlagManagerProvider.get());
    }

    private MetricScreenListener createEliteFeature() {
      return EliteServiceFactory.provideService(eliteDataWiring, createCredentialsDataImpl());
    }

    static Provider accessChatInitResultHandlerProvider(SingletonComponentImpl impl) {
      return impl.chatInitResultHandlerProvider;
    }

    static Provider accessProvideConnectivityMonitorProvider(SingletonComponentImpl impl) {
      return impl.provideConnectivityMonitorProvider;
    }

    static Provider accessProvidesShopCommunicationDataProvider(SingletonComponentImpl impl) {
      return impl.providesShopCommunicationDataProvider;
    }

    static ExperimentalFeaturesRepositoryImpl accessCreateExperimentalFeaturesRepository(SingletonComponentImpl impl) {
      return impl.createExperimentalFeaturesRepository();
    }

    static NavGraphContributor accessCreateNavGraphContributor(SingletonComponentImpl impl) {
      return impl.createNavGraphContributor();
    }

    /**
     * Each call goes through the factory with a fresh implementation from
     * createCredentialsFacadeImpl. Callers that need one shared facade must keep the returned
     * object.
     */
    private CredentialsFacade createCredentialsFacade() {
      return CredentialsFacadeFactory.provideCredentialsFacade(credentialsDataWiring, createCredentialsFacadeImpl());
    }
  }
}
