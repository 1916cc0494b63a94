package com.nortavo.neighborfavor.runner.base;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import routing.AssignmentRouter;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import app.notifications.NotificationStateStore;
import app.analytics2.AnalyticsProvider;
import app.analytics2.ManagerModule;
import app.analytics2.ManagerTwoModule;
import appsetup.AppSetupModule;
import app.credentials.bridge.CredentialsBatchingAdapter;
import betaprogram.ExperimentalFeaturesRepository;
import app.credentials.di.CredentialBindings;
import channelauth.ChannelAuthorizerFactory;
import channels.ChannelAuthorizer;
import app.chat2.PushTokenRegistrar;
import app.chat2.SendbirdPushStore;
import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.dagger.modules.AccountModule;
import com.nortavo.neighborfavor.runner.dagger.modules.ApiModule;
import com.nortavo.neighborfavor.runner.dagger.modules.AppModule;
import com.nortavo.neighborfavor.runner.dagger.modules.ApplicationModuleFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.DataStoreModule;
import com.nortavo.neighborfavor.runner.dagger.modules.DispatcherModule;
import com.nortavo.neighborfavor.runner.dagger.modules.PreferencesModule;
import com.nortavo.neighborfavor.runner.dagger.modules.ReleaseApiModule;
import com.nortavo.neighborfavor.runner.dagger.modules.UploadProfileImageServiceFactory;
import com.nortavo.neighborfavor.runner.data.stats.impl.StatsRepositoryImpl;
import com.nortavo.neighborfavor.runner.feature.cancel.CancelRepository;
import com.nortavo.neighborfavor.runner.feature.run.data.di.MapDataModule;
import com.nortavo.neighborfavor.runner.feature.run.hotspots.HotSpotFeature;
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential;
import com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialService;
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsService;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationModule;
import com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl.PersonaCredentialRepositoryImpl;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl.ExperimentalFeaturesService;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentStateManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentTypeUseCase;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.SecurityImplFactory;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.SecurityImplSecondFactory;
import com.nortavo.neighborfavor.runner.mvp.model.network.UploadProfileImageService;
import com.nortavo.neighborfavor.runner.network.repository.ShiftsRepository;
import com.nortavo.neighborfavor.runner.network.service.AssignmentService;
import com.nortavo.neighborfavor.runner.network.service.CancelService;
import com.nortavo.neighborfavor.runner.network.service.TripAssignmentService;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.CardDeclineHandlerPlugin;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.MessageHandlerPlugin;
import credentialapi.CredentialProvider;
import credentialapi.CredentialStoreKey;
import credentials.CredentialsModule;
import credentialstore.CredentialStoreModule;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import beta.program.di.ExperimentalFeaturesModule;
import location.LocationModule;
import monitoring.MonitoringModule;
import networking.NetworkingModule;
import app.credentials3.PersonaCredentialModule;
import pusher.PusherClientFactory;
import remotemessage.RemoteMessageHandlerPluginRegistry;
import securitydelegates.SecurityDelegate;
import securitydelegates.SecurityDelegate2;
import shop.wiring.ShopListBinding;
import shop.wiring.ShopModule;
import shopcredentials.ShopCredential;
import shopkeys.ShopStoreKey;
import shop.service.module.ShopServiceModule;
import app.shop.binding.ShopUiBindings;
import stats.StatsModule;
import app.storage.StoreProvider;
import translation.TranslationServiceModule;

import java.util.List;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent {
  /**
   * This holds one provider field per shared binding, plus the module instances that factory
   * methods need. Bindings without a field are rebuilt on each request through a create method.
   */
  private static final class SingletonComponentImpl extends RunnerComponentBase {
    /**
     * This reference is handed to every SwitchingProvider so that, on get(), it can reach back
     * into this component's fields and factory methods.
     */
    private final SingletonComponentImpl singletonCImpl = this;

    private dagger.internal.Provider<OkHttpClient> provideGatewayClientProvider;

    private dagger.internal.Provider<NotificationStateStore> appBarNotificationManagerImplProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.utils.analytics.AnalyticsTrackerImpl> analyticsTrackerImplProvider;

    private dagger.internal.Provider<AssignmentStateManager> assignmentStateManagerProvider;

    private dagger.internal.Provider<AssignmentTypeUseCase> assignmentTypeUseCaseProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker> bindsAnalyticsTrackerProvider;

    private dagger.internal.Provider<CancelRepository> cancelRepositoryProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.network.interactor.ClockOutPushReceivedInteractor> clockOutPushReceivedInteractorProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.FavorAssignmentInteractor> favorAssignmentInteractorProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.network.interceptor.GatewayInterceptor> gatewayInterceptorProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotLocalDataStore> hotSpotLocalDataStoreProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotRepository> hotSpotRepositoryProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.features.credentials.data.impl.PropertyStatusDataStoreProviderImpl> propertyStatusDataStoreProviderImplProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.deprecated.datalayer.api.ApiV5Interceptor> provideApiV5InterceptorProvider;

    private dagger.internal.Provider<AssignmentService> provideAssignmentServiceProvider;

    private dagger.internal.Provider<CancelService> provideCancelServiceProvider;

    private dagger.internal.Provider<Retrofit> provideGatewayRetrofitProvider;

    private dagger.internal.Provider<Retrofit> provideGsonApiV5RetrofitProvider;

    private dagger.internal.Provider<Gson> provideGsonProvider;

    private dagger.internal.Provider<Ck.l_2<com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodStoreKey, List<com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood>>> provideNeighborhoodStoreProvider;

    private dagger.internal.Provider<NotificationManagerCompat> provideNotificationManagerProvider;

    private dagger.internal.Provider<Lifecycle> provideProcessLifecycleProvider;

    private dagger.internal.Provider<Ck.l_2<com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusStoreKey, com.nortavo.neighborfavor.runner.feature.run.domain.RunnerStatus>> provideRunnerStatusStoreProvider;

    private dagger.internal.Provider<TripAssignmentService> provideTripAssignmentServiceProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentManager> providesAssignmentManagerProvider;

    private dagger.internal.Provider<CredentialService> providesCredentialServiceProvider;

    private dagger.internal.Provider<Ck.l_2<CredentialStoreKey, Credential>> providesCredentialStoreProvider;

    private dagger.internal.Provider<ExperimentalFeaturesRepository> providesExperimentalFeaturesRepositoryProvider;

    private dagger.internal.Provider<ExperimentalFeaturesService> providesExperimentalFeaturesServiceProvider;

    private dagger.internal.Provider<RemoteMessageHandlerPluginRegistry> remoteMessageHandlerPluginRegistryProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.network.interactor.RunSessionUpdatesInteractor> runSessionUpdatesInteractorProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusCache> runnerStatusCacheProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.security.RunnerStatusMayBeOutdatedSignal> runnerStatusMayBeOutdatedSignalProvider;

    private dagger.internal.Provider<Ck.l_2<ShopStoreKey, ShopCredential>> shopCredentialStoreProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.TripAssignmentInteractor> tripAssignmentInteractorProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.network.interactor.UnauthorizedEventHandler> unauthorizedEventHandlerProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.model.manager.WarningsSharedPrefsStore> warningsSharedPrefsStoreProvider;

    /**
     * This module is kept as a field because create methods and the static accessor pass it to
     * factory calls on every request.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * This module is kept for createUploadProfileImageService, which passes it to the upload
     * service factory on each call.
     */
    private final ApiModule apiModule;

    // Static accessors to this component's members for the provider classes.
    static PersonaCredentialRepositoryImpl getIdVerificationRepository(SingletonComponentImpl component) {
      // This calls a factory method instead of returning a cached field, so the result is not the
      // shared instance that a DoubleCheck provider would give.
      return component.createIdVerificationRepository();
    }

    static RunnerMetricsService getRunnerMetricsService(SingletonComponentImpl component) {
      return component.createRunnerMetricsService();
    }

    static ApplicationContextModule getApplicationContextModule(SingletonComponentImpl component) {
      // The module instance is final and set once. It is returned as-is, so all callers share it.
      return component.applicationContextModule;
    }

    static dagger.internal.Provider getProvideApiV5InterceptorProvider(SingletonComponentImpl component) {
      // This returns the caching provider itself rather than a value. Callers that invoke get() on
      // it all receive the component's single interceptor.
      return component.provideApiV5InterceptorProvider;
    }

    static dagger.internal.Provider getProvidesAssignmentManagerProvider(SingletonComponentImpl component) {
      // This returns the shared, DoubleCheck-wrapped provider, so every caller sees the same
      // assignment manager.
      return component.providesAssignmentManagerProvider;
    }

    static MessageHandlerPlugin getMessageHandlerPlugin(SingletonComponentImpl component) {
      return component.createMessageHandlerPlugin();
    }

    static StatsRepositoryImpl getStatsRepository(SingletonComponentImpl component) {
      // A new repository is built on every call. It is not cached by this component.
      return component.createStatsRepository();
    }

    static AppModule getApplicationModule(SingletonComponentImpl component) {
      return component.applicationModule;
    }

    static dagger.internal.Provider getProvideApiV6HttpClientProvider(SingletonComponentImpl component) {
      return component.provideApiV6HttpClientProvider;
    }

    static dagger.internal.Provider getProvidesBankAccountRepoProvider(SingletonComponentImpl component) {
      return component.providesBankAccountRepoProvider;
    }

    static CredentialProvider getCredentialProvider(SingletonComponentImpl component) {
      return component.createCredentialProvider();
    }

    static HotSpotFeature getHotSpotFeature(SingletonComponentImpl component) {
      return component.createHotSpotFeature();
    }

    static dagger.internal.Provider getAssignmentStateManagerProvider(SingletonComponentImpl component) {
      // This returns the DoubleCheck provider assigned with id 98. It is null until the second
      // initialize method has run.
      return component.assignmentStateManagerProvider;
    }

    static dagger.internal.Provider getProvideApiV6InterceptorProvider(SingletonComponentImpl component) {
      return component.provideApiV6InterceptorProvider;
    }

    private com.nortavo.neighborfavor.runner.observability.RunSessionObserver createObservabilityManager() {
      // A new observer is built on each call. Only the lifecycle and the run session interactor
      // come from providers.
      return new com.nortavo.neighborfavor.runner.observability.RunSessionObserver(provideProcessLifecycleProvider.get(), runSessionUpdatesInteractorProvider.get());
    }

    private ShiftsRepository createRunnerRepository2() {
      return new ShiftsRepository(provideRunnerServiceProvider.get(), userManagerProvider.get());
    }

    private CardDeclineHandlerPlugin createNotificationPlugin() {
      // A new plugin is built on each call. Its analytics and warnings store come from create
      // methods, not from the cached warningsSharedPrefsStoreProvider.
      return new CardDeclineHandlerPlugin(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideProcessLifecycleProvider.get(), createNotificationAnalytics(), createWarningsSharedPrefsStore());
    }

    private ChannelAuthorizer createChannelAuthorizer() {
      return ChannelAuthorizerFactory.create(createLifelineClient());
    }

    private PushTokenRegistrar createPushTokenRegistrar() {
      // A new registrar is built on each call. Its preferences come from a fresh
      // createSecurePreferences() call.
      return new PushTokenRegistrar(createSecurePreferences(), ApplicationModuleFactory.provide(applicationModule));
    }

    private SendbirdPushStore createGsonStore() {
      // The store is new per call, but the Gson instance comes from the shared provider.
      return new SendbirdPushStore(provideGsonProvider.get(), createSecurePreferences());
    }

    private UploadProfileImageService createUploadProfileImageService() {
      // The service is built on the Gson ApiV5 Retrofit instance, together with the apiModule held
      // by this component.
      return UploadProfileImageServiceFactory.provide(apiModule, provideGsonApiV5RetrofitProvider.get());
    }

    private SecurityDelegate createSecurityDelegate() {
      // userInfoProviderImplProvider is DoubleCheck-wrapped (id 106). This delegate and the one
      // from createSecurityDelegateTwo therefore receive the same user info instance, although
      // each call builds a new delegate.
      return SecurityImplFactory.newInstance(userInfoProviderImplProvider.get());
    }

    private SecurityDelegate2 createSecurityDelegateTwo() {
      return SecurityImplSecondFactory.newInstance(userInfoProviderImplProvider.get());
    }

    /**
     * This method and the two that follow are what assign the provider fields. Any field whose
     * assignment has not run yet is still null, so all three must complete before any provider or
     * static accessor is used.
     */
    @SuppressWarnings("unchecked")
    private void initializeFirstProviders(AccountModule accountModuleParam,
        AnalyticsProvider analyticsProviderParam, ApiModule apiModuleParam,
        AppSetupModule appSetupModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        AppModule applicationModuleParam,
        CredentialsBatchingAdapter credentialsBatchingAdapterParam,
        StoreProvider flowStorageProviderParam,
        CredentialBindings credentialBindingsParam, PreferencesModule preferencesModuleParam,
        StatsModule statsModuleParam,
        DataStoreModule dataStoreModuleParam,
        DispatcherModule dispatcherModuleParam,
        CredentialsModule credentialsModuleParam, CredentialStoreModule credentialStoreModuleParam,
        ExperimentalFeaturesModule experimentalFeaturesModuleParam,
        ManagerModule managerModuleParam,
        ShopModule shopModuleParam, PersonaCredentialModule personaCredentialModuleParam,
        AssignmentRouter assignmentRouterParam,
        InsulationModule insulationModuleParam, LocationModule locationModuleParam,
        ManagerTwoModule managerTwoModuleParam,
        PusherClientFactory pusherClientFactoryParam, MapDataModule mapDataModuleParam,
        factory.ContextFactory contextFactory,
        NetworkingModule networkingModuleParam, ReleaseApiModule releaseApiModuleParam, MonitoringModule monitoringModuleParam,
        ShopUiBindings shopUiBindingsParam,
        ShopServiceModule shopServiceModuleParam, ShopListBinding shopListBindingParam,
        TranslationServiceModule translationServiceModuleParam) {
      // Each binding is wrapped in DoubleCheck, so the first get() builds the object under a lock
      // and every later get() returns that same instance. The integer picks which binding
      // SwitchingProvider builds, and it must stay unique within this component.
      this.provideNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 75));
      this.provideAssignmentServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 78));
      // Id 78 (assignment service) is assigned just above id 77 (favor interactor). Ids 80 and 79
      // follow the same pattern. The assignment manager (76) comes after both interactors and the
      // warnings store.
      this.favorAssignmentInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 77));
      this.provideTripAssignmentServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 80));
      this.tripAssignmentInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 79));
      this.warningsSharedPrefsStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 81));
      this.providesAssignmentManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 76));
      this.runnerStatusMayBeOutdatedSignalProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 82));
      this.clockOutPushReceivedInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 83));
      this.providesCredentialServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 85));
      // The credential service (85) is assigned before the credential store (84).
      this.providesCredentialStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 84));
      this.providesExperimentalFeaturesServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 87));
      this.providesExperimentalFeaturesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 86));
      this.unauthorizedEventHandlerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 92));
      this.gatewayInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 91));
      this.provideGatewayClientProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 90));
      // Assignment order follows dependencies, not ids. In this chain ids 92, 91, 90, 89 and 88
      // are set from highest to lowest: unauthorized handler, gateway interceptor, gateway client,
      // gateway Retrofit, then the shop credential store. Keep a new binding after the providers
      // its construction reads.
      this.provideGatewayRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 89));
      this.shopCredentialStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 88));
      this.remoteMessageHandlerPluginRegistryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 72));
      this.propertyStatusDataStoreProviderImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 93));
      this.appBarNotificationManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 94));
      this.provideRunnerStatusStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 96));
      // The runner status store (96) is assigned before the cache (95) that is built on it.
      this.runnerStatusCacheProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 95));
      this.provideNeighborhoodStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 97));
      this.assignmentTypeUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 99));
    }

    @SuppressWarnings("unchecked")
    private void initializeSecondProviders(AccountModule accountModuleParam,
        AnalyticsProvider analyticsProviderParam, ApiModule apiModuleParam,
        AppSetupModule appSetupModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        AppModule applicationModuleParam,
        CredentialsBatchingAdapter credentialsBatchingAdapterParam,
        StoreProvider flowStorageProviderParam,
        CredentialBindings credentialBindingsParam, PreferencesModule preferencesModuleParam,
        StatsModule statsModuleParam,
        DataStoreModule dataStoreModuleParam,
        DispatcherModule dispatcherModuleParam,
        CredentialsModule credentialsModuleParam, CredentialStoreModule credentialStoreModuleParam,
        ExperimentalFeaturesModule experimentalFeaturesModuleParam,
        ManagerModule managerModuleParam,
        ShopModule shopModuleParam, PersonaCredentialModule personaCredentialModuleParam,
        AssignmentRouter assignmentRouterParam,
        InsulationModule insulationModuleParam, LocationModule locationModuleParam,
        ManagerTwoModule managerTwoModuleParam,
        PusherClientFactory pusherClientFactoryParam, MapDataModule mapDataModuleParam,
        factory.ContextFactory contextFactory,
        NetworkingModule networkingModuleParam, ReleaseApiModule releaseApiModuleParam, MonitoringModule monitoringModuleParam,
        ShopUiBindings shopUiBindingsParam,
        ShopServiceModule shopServiceModuleParam, ShopListBinding shopListBindingParam,
        TranslationServiceModule translationServiceModuleParam) {
      // This continues the assignments from the first method. Ids keep rising from 98 through 123,
      // except where a dependency has to be assigned ahead of the binding that reads it.
      this.assignmentStateManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 98));
      this.pauseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 100));
      this.switchNeighborhoodTimeoutEnforcerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 101));
      this.isRunningInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 102));
      this.locationCheckManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 103));
      this.provideVerifiedFavorsPreferenceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 104));
      this.provideMessageTemplateTimestampsPreferenceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 105));
      this.userInfoProviderImplProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 106));
      this.provideFTUEServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 107));
      this.runnerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 108));
      this.provideContactlessVerifyRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 109));
      this.hotSpotLocalDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 113));
      // The local data store (113) is assigned before the hot spot repository (112).
      this.hotSpotRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 112));
      this.selectedNeighborhoodProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 114));
      this.runStateInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 111));
      // SingleCheck caches the first instance but does not lock. Two threads calling get() at the
      // same moment may each build a factory, so code must not rely on there being exactly one.
      // Every other provider here uses DoubleCheck and is locked.
      this.oldNeighborhoodsVmRunnerStatusObserverFactoryProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 115));
      this.oldNeighborhoodsViewModelProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 110));
      // Left unscoped on purpose: the DoubleCheck wrapper on the next line is the only place that
      // caches this binding. Wrapping this field too would add a second, redundant cache.
      this.analyticsTrackerImplProvider = new SwitchingProvider<>(singletonCImpl, 116);
      // The unscoped provider is wrapped here, so everything asking for AnalyticsTracker shares
      // one cached instance. Anything calling analyticsTrackerImplProvider.get() directly gets a
      // new AnalyticsTrackerImpl on every call. The raw cast is needed because a Provider of the
      // implementation type is not a Provider of the interface type, and it is why the method
      // suppresses unchecked warnings.
      this.bindsAnalyticsTrackerProvider = DoubleCheck.provider((dagger.internal.Provider) analyticsTrackerImplProvider);
      this.provideFinancialServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 117));
      this.provideBonusNeighborhoodStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 118));
      this.provideCancelServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 120));
      // The cancel service (120) is assigned before the cancel repository (119).
      this.cancelRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 119));
      this.runnerChatNotificationManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 121));
      this.providesShopFavorServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 123));
    }

    @SuppressWarnings("unchecked")
    private void initializeThirdProviders(AccountModule accountModuleParam,
        AnalyticsProvider analyticsProviderParam, ApiModule apiModuleParam,
        AppSetupModule appSetupModuleParam,
        ApplicationContextModule applicationContextModuleParam,
        AppModule applicationModuleParam,
        CredentialsBatchingAdapter credentialsBatchingAdapterParam,
        StoreProvider flowStorageProviderParam,
        CredentialBindings credentialBindingsParam, PreferencesModule preferencesModuleParam,
        StatsModule statsModuleParam,
        DataStoreModule dataStoreModuleParam,
        DispatcherModule dispatcherModuleParam,
        CredentialsModule credentialsModuleParam, CredentialStoreModule credentialStoreModuleParam,
        ExperimentalFeaturesModule experimentalFeaturesModuleParam,
        ManagerModule managerModuleParam,
        ShopModule shopModuleParam, PersonaCredentialModule personaCredentialModuleParam,
        AssignmentRouter assignmentRouterParam,
        InsulationModule insulationModuleParam, LocationModule locationModuleParam,
        ManagerTwoModule managerTwoModuleParam,
        PusherClientFactory pusherClientFactoryParam, MapDataModule mapDataModuleParam,
        factory.ContextFactory contextFactory,
        NetworkingModule networkingModuleParam, ReleaseApiModule releaseApiModuleParam, MonitoringModule monitoringModuleParam,
        ShopUiBindings shopUiBindingsParam,
        ShopServiceModule shopServiceModuleParam, ShopListBinding shopListBindingParam,
        TranslationServiceModule translationServiceModuleParam) {
      // This continues the assignments from the second method. Pairs such as the bank account
      // service (136) and its repository (135) keep the service first.
      this.providesFulfillmentServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 124));
      this.providesShopImageAuthProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 125));
      this.shopOrderDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 127));
      this.shopOrderStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 126));
      this.shopOrderStatusDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 129));
      this.providesShopExperienceAvailabilityProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 128));
      this.providesShoppingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 122));
      this.merchantPeriodDayTimeUtilsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 131));
      this.merchantOpenPeriodUtilsProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 130));
      this.provideInboxServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 132));
      this.providesInsulationServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 134));
      this.providesUploadInsulationImageUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 133));
      this.providesBankAccountServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 136));
      this.providesBankAccountRepoProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 135));
      this.providePreferencesDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 139));
      this.vehicleRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 138));
      this.startOnDemandRunSessionInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 137));
      this.providesStatsServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 142));
      // The stats service (142) comes before the stats store (141), and both come before the ID
      // verification use case (140).
      this.providesRunnerStatsStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 141));
      this.providesIdVerificationUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 140));
      this.endRunSessionInteractorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 143));
      this.runSessionUpdaterProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 144));
      this.runnerMetricsStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 145));
      this.runnerMetricsDataStoreProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 146));
      this.providesStatsServiceProvider2 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 148));
    }
  }
}
