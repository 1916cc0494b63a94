package com.nortavo.neighborfavor.runner.base;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import androidx.lifecycle.Lifecycle;

import appbar.AppBarBadgeNotifier;
import app.notification.ProviderNotificationListener;
import app.notifications.NotificationStateStore;
import appbarinfra.AppBarBadgeBindings;
import appbarinfra.AppBarInfraModule;
import appbarinfra.AppBarNotifierBindings;
import app.flow.AppScope;
import services.battery.BatteryOptimizationState;
import batchingui.CredentialBatchingBindings;
import com.brivodor.delivery.shared.chat.translation.TranslationService;
import com.nortavo.neighborfavor.runner.dagger.modules.AppModule;
import com.nortavo.neighborfavor.runner.dagger.modules.CarConnectionFactory;
import com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl.BankAccountService;
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentStateManager;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.LoginRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.network.service.RunnerService;
import com.nortavo.neighborfavor.runner.utils.commons.rx.RxLifecycleObserver;
import com.squareup.moshi.Moshi;
import credentials.CredentialKey;
import credentialsapi.CredentialsSource;
import app.credentials.di.CredentialBindings;
import credentialsdata.CredentialStatusBindings;
import credentialsdata.CredentialStoreBindings;
import elite.metrics.MetricTimestampSource;
import elite.metrics.MetricsRequester;
import eliteapi.UpdateEliteModalStatusUseCase;
import app.credentials.EliteCacheFactory;
import elitedata.EliteDataModule;
import elitedata.EliteModalStatusBindings;
import elitedata.MetricTimestampSourceFactory;
import eliteui.EliteNavBindings;
import eliteui.EliteUiModule;
import favoranalytics.RunnerFavorAnalyticsPlatform;
import featureflags.FeatureFlagManager;
import insulationui.InsulationNavBindings;
import insulationui.InsulationUiModule;
import app.chat.sync.MessageCollectionManager;
import promosdata.PromosModule;
import realtime.RealtimeClient;
import realtimeapi.RealtimeConnectionManager;
import realtimedi.RealtimeClientFactory;
import realtimedi.RealtimeConnectionManagerFactory;
import securestorage.EncryptedPreferences;
import session.UserSessionProvider;
import sessioninit.SessionLifecycleBindings;
import sessioninit.UserSessionTrackerBindings;
import shopapi.ShopRepository;
import shopdata.ShopBindings;
import shop.service.module.ShopServiceModule;
import app.contact.OrderStatusSource;
import startup.Initializer;
import translation.TranslationBindings;
import chat.translation.TranslationModule;
import translation.TranslationServiceProvider;

import java.util.List;

import retrofit2.Retrofit;

// Holds the singleton component's provider fields, the factory methods that build its services,
// and static accessors for them.
public final class DaggerAppComponent {

  /**
   * Singleton component body. Provider fields hold one Provider per binding, and the final module
   * fields are handed to binding factories. The create methods build a fresh object graph on every
   * call, because each uses new or a factory directly and nothing caches the result.
   */
  private static final class SingletonComponentImpl extends RunnerComponentBase {
    private dagger.internal.Provider<NotificationStateStore> appBarNotificationManagerImplProvider;

    /**
     * DispatcherScope binding. appScopeProvider2 below is a separate AppScope binding, so the two
     * are not interchangeable when a constructor is rewired.
     */
    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.coroutines.DispatcherScope> appScopeProvider;

    private dagger.internal.Provider<AppScope> appScopeProvider2;

    private dagger.internal.Provider<AssignmentStateManager> assignmentStateManagerProvider;

    private dagger.internal.Provider<FeatureFlagManager> bindsFeatureFlagManagerProvider;

    private dagger.internal.Provider<FavorRepository> favorRepositoryProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningManager> locationCheckManagerProvider;

    private dagger.internal.Provider<LoginRepository> loginRepositoryProvider;

    private dagger.internal.Provider<MarketRepository> marketRepositoryProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.utils.MerchantOpenPeriodUtils> merchantOpenPeriodUtilsProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.utils.MerchantPeriodDayTimeUtils> merchantPeriodDayTimeUtilsProvider;

    private dagger.internal.Provider<MessageCollectionManager> messageCollectionManagerProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.OldNeighborhoodsViewModel> oldNeighborhoodsViewModelProvider;

    /**
     * Event bus binding. Its only reader in the helpers is createAssignmentCoordinator.
     */
    private dagger.internal.Provider<qk.c_2> provideEventBusProvider;

    private dagger.internal.Provider<Retrofit> provideGatewayRetrofitProvider;

    private dagger.internal.Provider<Moshi> provideMoshiProvider;

    /**
     * Store keyed by NeighborhoodHealthKey, yielding a list per key. It is exposed only through
     * getNeighborhoodHealthStoreProvider.
     */
    private dagger.internal.Provider<Ck.l_2<com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodHealthKey, List<com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth>>> provideNeighborhoodHealthStoreProvider;

    private dagger.internal.Provider<Ck.l_2<com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodsKey, List<com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood>>> provideNeighborhoodStoreProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.PreferencesManager> providePreferencesManagerProvider;

    private dagger.internal.Provider<RxLifecycleObserver> provideProcessLifecycleObserverProvider;

    private dagger.internal.Provider<Lifecycle> provideProcessLifecycleProvider;

    private dagger.internal.Provider<OrderStatusSource> provideProgressShoppingFavorUseCaseProvider;

    private dagger.internal.Provider<RunnerFavorAnalyticsPlatform> provideRunnerFavorAnalyticsPlatformProvider;

    private dagger.internal.Provider<RunnerService> provideRunnerServiceProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentView> providesAssignmentManagerProvider;

    private dagger.internal.Provider<BankAccountService> providesBankAccountServiceProvider;

    /**
     * Credential store keyed by CredentialKey. createCredentialsDataSource reads it alongside a
     * freshly built CredentialsSource.
     */
    private dagger.internal.Provider<Ck.l_2<CredentialKey, Credential>> providesCredentialStoreProvider;

    /**
     * Session binding read by most helpers here. Any change to its type affects the credentials,
     * elite, fraud and realtime chains together.
     */
    private dagger.internal.Provider<UserSessionProvider> providesUserSessionProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsDataStore> runnerMetricsDataStoreProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusCache> runnerStatusCacheProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.security.RunnerStatusSyncTrigger> runnerStatusMayBeOutdatedSignalProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.network.ServerTimeRelay> serverTimeRelayProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.network.interactor.UnauthorizedResponseHandler> unauthorizedEventHandlerProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2> userManagerProvider;

    private dagger.internal.Provider<com.nortavo.neighborfavor.runner.model.VehicleRepository> vehicleRepositoryProvider;

    /**
     * Passed to CarConnectionFactory and AtomicPreferencesFactory as their first argument.
     */
    private final AppModule applicationModule;

    private final ApplicationContextModule applicationContextModule;

    /**
     * Shared by CredentialStatusBindings and CredentialStoreBindings, so both credential bindings
     * see the same module instance.
     */
    private final CredentialBindings credentialsDataWiring;

    private final ShopServiceModule shopDataWiring;

    private final com.nortavo.neighborfavor.runner.feature.run.data.di.MapDataModule mapDataModule;

    private final TranslationModule translationModule;

    private final AppBarInfraModule appBarInfraModule;

    private final EliteUiModule eliteUiModule;

    private final InsulationUiModule insulationUiModule;

    /**
     * Shared by EliteModalStatusBindings, EliteCacheFactory and MetricTimestampSourceFactory.
     */
    private final EliteDataModule eliteDataWiring;

    private final PromosModule promosDataWiring;

    // <editor-fold defaultstate="collapsed" desc="getters">
    static dagger.internal.Provider getLocationCheckManagerProvider(SingletonComponentImpl component) {
      // These accessors return the raw dagger.internal.Provider type, so the element type is not
      // checked at compile time. The caller must know it matches the field's declared type
      // argument.
      return component.locationCheckManagerProvider;
    }

    static dagger.internal.Provider getMoshiProvider(SingletonComponentImpl component) {
      return component.provideMoshiProvider;
    }

    static dagger.internal.Provider getUnauthorizedEventHandlerProvider(
        SingletonComponentImpl component) {
      return component.unauthorizedEventHandlerProvider;
    }

    static com.nortavo.neighborfavor.runner.notifications.handler.plugins.OpenUrlMessageHandlerPlugin getNotificationHandlerPlugin(
        SingletonComponentImpl component) {
      // Returns a new OpenUrlMessageHandlerPlugin from createAppNotificationPlugin on each call.
      // The return type, not the accessor name, says what is built.
      return component.createAppNotificationPlugin();
    }

    static dagger.internal.Provider getLoginRepositoryProvider(SingletonComponentImpl component) {
      return component.loginRepositoryProvider;
    }

    static dagger.internal.Provider getNeighborhoodHealthStoreProvider(
        SingletonComponentImpl component) {
      return component.provideNeighborhoodHealthStoreProvider;
    }

    static dagger.internal.Provider getUserManagerProvider(SingletonComponentImpl component) {
      return component.userManagerProvider;
    }

    static com.nortavo.neighborfavor.runner.notifications.handler.plugins.OrderAutoProgressedHandlerPlugin getOrderAutoProgressedHandlerPlugin(
        SingletonComponentImpl component) {
      // Returns a new OrderAutoProgressedHandlerPlugin per call, built by
      // createNotificationHandlerPlugin. That is a different helper from
      // createNotificationHandler, which backs getFavorNotificationHandlerPlugin.
      return component.createNotificationHandlerPlugin();
    }

    static com.nortavo.neighborfavor.runner.feature.run.data.di.MapDataModule getMapDataModule(
        SingletonComponentImpl component) {
      // Hands out the module instance itself, not a Provider, so callers share this component's
      // MapDataModule.
      return component.mapDataModule;
    }

    static dagger.internal.Provider getNeighborhoodStoreProvider(SingletonComponentImpl component) {
      return component.provideNeighborhoodStoreProvider;
    }

    static dagger.internal.Provider getVehicleRepositoryProvider(SingletonComponentImpl component) {
      return component.vehicleRepositoryProvider;
    }

    static com.nortavo.neighborfavor.runner.feature.pause.DeclinePauseNotificationHandler getPauseFeature(
        SingletonComponentImpl component) {
      // Returns a DeclinePauseNotificationHandler built by createPauseStatusTracker. Each call
      // yields a new handler.
      return component.createPauseStatusTracker();
    }

    static dagger.internal.Provider getMarketRepositoryProvider(SingletonComponentImpl component) {
      return component.marketRepositoryProvider;
    }

    static dagger.internal.Provider getPreferencesManagerProvider(
        SingletonComponentImpl component) {
      return component.providePreferencesManagerProvider;
    }

    static com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentDetailsRouter getFavorAssignmentBundle(
        SingletonComponentImpl component) {
      return component.createFavorAssignmentBundle();
    }

    static com.nortavo.neighborfavor.runner.utils.PermissionsProvider getStoreUtils(
        SingletonComponentImpl component) {
      // Returns a PermissionsProvider from createAppUtils, whatever the accessor name suggests.
      return component.createAppUtils();
    }

    static dagger.internal.Provider getMerchantOpenPeriodUtilsProvider(
        SingletonComponentImpl component) {
      return component.merchantOpenPeriodUtilsProvider;
    }

    static dagger.internal.Provider getProcessLifecycleObserverProvider(
        SingletonComponentImpl component) {
      return component.provideProcessLifecycleObserverProvider;
    }

    static com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentUpdateRouter getTripAssignmentBundle(
        SingletonComponentImpl component) {
      return component.createTripAssignmentBundle();
    }

    static com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl.PersonaCredentialStoreProvider getVerificationCredentials(
        SingletonComponentImpl component) {
      return component.createIdVerificationService();
    }

    static dagger.internal.Provider getMerchantPeriodDayTimeUtilsProvider(
        SingletonComponentImpl component) {
      return component.merchantPeriodDayTimeUtilsProvider;
    }

    static dagger.internal.Provider getProcessLifecycleProvider(
        SingletonComponentImpl component) {
      return component.provideProcessLifecycleProvider;
    }

    static com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker getRunnerEventTracker(
        SingletonComponentImpl component) {
      // Each call builds a new RunnerEventTracker. Holders of separate results do not share a
      // tracker instance.
      return component.createAnalyticsTracker();
    }

    static com.nortavo.neighborfavor.runner.services.PowerService getPowerService(
        SingletonComponentImpl component) {
      return component.createPowerService();
    }

    static dagger.internal.Provider getMessageCollectionManagerProvider(
        SingletonComponentImpl component) {
      return component.messageCollectionManagerProvider;
    }

    static dagger.internal.Provider getProgressShoppingFavorUseCaseProvider(
        SingletonComponentImpl component) {
      return component.provideProgressShoppingFavorUseCaseProvider;
    }

    static AppBarBadgeNotifier getAppBarNotifierProvider(
        SingletonComponentImpl component) {
      // Builds a new AppBarBadgeNotifier per call, always wrapping whatever
      // appBarNotificationManagerImplProvider yields at that moment.
      return component.createAppBarBadgeNotifier();
    }

    static com.nortavo.neighborfavor.runner.feature.shopping.ProgressShoppingFavorUseCase getShoppingFeature(
        SingletonComponentImpl component) {
      return component.createShoppingController();
    }

    static dagger.internal.Provider getOldNeighborhoodsViewModelProvider(
        SingletonComponentImpl component) {
      return component.oldNeighborhoodsViewModelProvider;
    }

    static dagger.internal.Provider getRunnerFavorAnalyticsPlatformProvider(
        SingletonComponentImpl component) {
      return component.provideRunnerFavorAnalyticsPlatformProvider;
    }

    static com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentTimeUtils getAssignmentTimeUtils(
        SingletonComponentImpl component) {
      return component.createAssignmentTimeUtils();
    }

    static com.nortavo.neighborfavor.runner.features.promos.data.impl.PromosRepositoryImpl getPromosFeature(
        SingletonComponentImpl component) {
      // Returns the concrete PromosRepositoryImpl type, not an interface, built fresh per call.
      return component.createPromosRepository();
    }

    static dagger.internal.Provider getOldNeighborhoodsVmRunnerStatusObserverFactoryProvider(
        SingletonComponentImpl component) {
      return component.oldNeighborhoodsVmRunnerStatusObserverFactoryProvider;
    }

    static dagger.internal.Provider getRunnerServiceProvider(
        SingletonComponentImpl component) {
      return component.provideRunnerServiceProvider;
    }

    static com.nortavo.neighborfavor.runner.model.AtomicSharedPreferences getPreferencesModel(
        SingletonComponentImpl component) {
      // Each call also rebuilds the underlying SharedPreferences object via
      // createSharedPreferences before wrapping it.
      return component.createPreferencesModel();
    }

    static CredentialsSource getCredentialsSource(SingletonComponentImpl component) {
      // Delegates to createCredentialsSource, the same helper createCredentialsDataSource calls.
      // The source held inside a data source is therefore a different instance from one obtained
      // here.
      return component.createCredentialsSource();
    }

    static dagger.internal.Provider getPauseRepositoryProvider(SingletonComponentImpl component) {
      return component.pauseRepositoryProvider;
    }

    static dagger.internal.Provider getRunnerStatusStoreProvider(SingletonComponentImpl component) {
      return component.provideRunnerStatusStoreProvider;
    }

    static com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl.BankAccountsRepoImpl getBankAccountLinker(
        SingletonComponentImpl component) {
      return component.createBankAccountLinker();
    }

    static com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor getNavigator(
        SingletonComponentImpl component) {
      return component.createEliteNavigator();
    }

    static PromosModule getPromosDataWiring(SingletonComponentImpl component) {
      // Exposes the module instance rather than a binding built from it.
      return component.promosDataWiring;
    }

    static dagger.internal.Provider getSyncCoordinatorProvider(SingletonComponentImpl component) {
      return component.provideSyncCoordinatorProvider;
    }

    static com.nortavo.neighborfavor.runner.notifications.handler.plugins.FavorNotificationHandlerPlugin getFavorNotificationHandlerPlugin(
        SingletonComponentImpl component) {
      return component.createNotificationHandler();
    }

    static com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor getInsulationNavigator(
        SingletonComponentImpl component) {
      return component.createInsulationNavigator();
    }

    static dagger.internal.Provider getAccountManagerProvider(SingletonComponentImpl component) {
      return component.provideAccountManagerProvider;
    }

    static dagger.internal.Provider getTripAssignmentServiceProvider(
        SingletonComponentImpl component) {
      return component.provideTripAssignmentServiceProvider;
    }

    static BatteryOptimizationState getBatteryOptimizationState(SingletonComponentImpl component) {
      return component.createBatteryOptimizationState();
    }

    static RealtimeConnectionManager getConnectivityMonitor(SingletonComponentImpl component) {
      // Each call goes through createSyncRequester, so every returned RealtimeConnectionManager
      // has its own newly built RealtimeClient.
      return component.createConnectivityMonitor();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="helpers">
    private com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.NeighborhoodSwitchController createNeighborhoodSwitchController(
        ) {
      // Runs createNotificationAnalytics on every call. The status signal and process lifecycle
      // come from their Provider fields.
      return new com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.NeighborhoodSwitchController(createNotificationAnalytics(), runnerStatusMayBeOutdatedSignalProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideProcessLifecycleProvider.get());
    }

    private com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker createAnalyticsTracker(
        ) {
      // Reads four Provider fields. Any of them failing to resolve makes every helper that calls
      // this one fail too, including createServerTimeInterceptor and createAssignmentPoller.
      return new com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker(runnerAnalyticsManagerProvider.get(), userManagerProvider.get(), marketRepositoryProvider.get(), providePreferencesManagerProvider.get());
    }

    private com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.GetEliteModalStatusUseCaseImpl createEliteDataSource(
        ) {
      // Same two inputs as createEliteSettingsStore and createEliteRunnerMetrics. The three elite
      // use cases differ only in the class constructed.
      return new com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.GetEliteModalStatusUseCaseImpl(providesUserSessionProvider.get(), runnerMetricsDataStoreProvider.get());
    }

    private Initializer createLifecycleObservability() {
      // Wraps createObservabilityReporter's result as an Initializer. It is one of several such
      // Initializer helpers here, each building its own target object when called.
      return com.nortavo.neighborfavor.runner.observability.ObservabilityReporterBindings.b(createObservabilityReporter());
    }

    private com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.NeighborhoodSwitchDecisionRepository createNeighborhoodSwitchService(
        ) {
      return new com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.NeighborhoodSwitchDecisionRepository(provideRunnerServiceProvider.get());
    }

    private com.nortavo.neighborfavor.runner.tools.androidAuto.AndroidAutoDetector createAndroidAutoDetector(
        ) {
      return new com.nortavo.neighborfavor.runner.tools.androidAuto.AndroidAutoDetector(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), CarConnectionFactory.b(applicationModule));
    }

    private com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentTitleResolver createAssignmentSyncer(
        ) {
      return new com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentTitleResolver(favorRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private Initializer createLifecycleObservabilityTwo() {
      return com.nortavo.neighborfavor.runner.observability.RunnerStatusObservabilityBindings.b(createRunnerStatusObservability());
    }

    private com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.SwitchNeighborhoodUseCase createNeighborhoodSwitchPresenter(
        ) {
      // Builds a new NeighborhoodSwitchDecisionRepository and location controller per call. The
      // status signal and RunnerStatusCache come from Provider fields.
      return new com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.SwitchNeighborhoodUseCase(createNeighborhoodSwitchService(), createLocationController(), runnerStatusMayBeOutdatedSignalProvider.get(), runnerStatusCacheProvider.get());
    }

    private com.nortavo.neighborfavor.runner.network.repository.NetworkRepository createNetworkRepository(
        ) {
      // The last argument is a new ProviderNotificationListener from createAppBarNotifier, not one
      // shared with other callers of that helper.
      return new com.nortavo.neighborfavor.runner.network.repository.NetworkRepository(appScopeProvider2.get(), provideProcessLifecycleProvider.get(), marketRepositoryProvider.get(), createAppBarNotifier());
    }

    private UpdateEliteModalStatusUseCase createUpdateEliteModalStatusUseCase() {
      // Builds a fresh UpdateEliteModalStatusUseCaseImpl through createEliteSettingsStore before
      // binding it with eliteDataWiring.
      return EliteModalStatusBindings.b(eliteDataWiring, createEliteSettingsStore());
    }

    private Initializer createSessionLifecycleInitializer() {
      return SessionLifecycleBindings.a(createSessionLifecycleTracker());
    }

    private com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.TerminalAssignmentHandler createAssignmentStore(
        ) {
      // Reads providesAssignmentManagerProvider, which is typed AssignmentView, not
      // AssignmentStateManager.
      return new com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.TerminalAssignmentHandler(providesAssignmentManagerProvider.get());
    }

    private ProviderNotificationListener createAppBarNotifier(
        ) {
      // Uses the same binding as createAppBarBadgeNotifier but a different module binding,
      // producing a ProviderNotificationListener instead of an AppBarBadgeNotifier.
      return AppBarNotifierBindings.b(appBarInfraModule, appBarNotificationManagerImplProvider.get());
    }

    private com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.UpdateEliteModalStatusUseCaseImpl createEliteSettingsStore(
        ) {
      return new com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.UpdateEliteModalStatusUseCaseImpl(providesUserSessionProvider.get(), runnerMetricsDataStoreProvider.get());
    }

    private com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor createEliteNavigator(
        ) {
      return EliteNavBindings.b(eliteUiModule, new com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.EliteRatingNavigation());
    }

    private com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.TerminalAssignmentPlugin createAssignmentCoordinator(
        ) {
      // Builds a new TerminalAssignmentHandler via createAssignmentStore on every call.
      return new com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.TerminalAssignmentPlugin(favorRepositoryProvider.get(), createAssignmentStore(), provideEventBusProvider.get());
    }

    private AppBarBadgeNotifier createAppBarBadgeNotifier() {
      return AppBarBadgeBindings.b(appBarInfraModule, appBarNotificationManagerImplProvider.get());
    }

    private com.nortavo.neighborfavor.runner.features.credentials.data.api.StatusRepository createCredentialsRepository(
        ) {
      // Each call creates a new GetPropertyStatusUseCaseImpl, which in turn creates a new
      // CredentialsSource.
      return CredentialStatusBindings.b(credentialsDataWiring, createCredentialsDataSource());
    }

    private com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor createInsulationNavigator(
        ) {
      return InsulationNavBindings.b(insulationUiModule, new com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationNavRoutes());
    }

    private com.nortavo.neighborfavor.runner.network.ServerTimeInterceptor createServerTimeInterceptor(
        ) {
      // Takes appScopeProvider (DispatcherScope), unlike the helpers using appScopeProvider2
      // (AppScope). It also builds its own RunnerEventTracker.
      return new com.nortavo.neighborfavor.runner.network.ServerTimeInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), createAnalyticsTracker(), serverTimeRelayProvider.get(), appScopeProvider.get());
    }

    private com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentStateObserver createAssignmentStateObserver(
        ) {
      return new com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentStateObserver(assignmentStateManagerProvider.get());
    }

    private com.nortavo.neighborfavor.runner.features.credentials.data.impl.GetPropertyStatusUseCaseImpl createCredentialsDataSource(
        ) {
      // Session and credential store come from Provider fields, but the CredentialsSource is
      // rebuilt on each call.
      return new com.nortavo.neighborfavor.runner.features.credentials.data.impl.GetPropertyStatusUseCaseImpl(providesUserSessionProvider.get(), createCredentialsSource(), providesCredentialStoreProvider.get());
    }

    private Initializer createCredentialsBinding() {
      // Binds createCredentialsStore2's result through credentialsDataWiring, the same module used
      // by createCredentialsRepository.
      return CredentialStoreBindings.b(credentialsDataWiring, createCredentialsStore2());
    }

    private com.nortavo.neighborfavor.runner.fraud.FraudPreventionEventTracker createFraudDetector(
        ) {
      return new com.nortavo.neighborfavor.runner.fraud.FraudPreventionEventTracker(appScopeProvider2.get(), providesUserSessionProvider.get(), bindsFeatureFlagManagerProvider.get());
    }

    private com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentTimeUtils createAssignmentTimeUtils(
        ) {
      // Each AssignmentTimeUtils gets its own new DateTimeUtils, so no time helper state is shared
      // between results.
      return new com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentTimeUtils(new com.nortavo.neighborfavor.runner.utils.DateTimeUtils());
    }

    private MetricsRequester createEliteDataBinding() {
      // Chain: RunnerMetricsRepositoryImpl is built over createEliteDataStore, then bound through
      // eliteDataWiring. All of it is rebuilt per call.
      return EliteCacheFactory.b(eliteDataWiring, createEliteMetricsStore2());
    }

    private Initializer createObservabilityBinding() {
      return com.nortavo.neighborfavor.runner.observability.ObservabilityComponentBindings.b(createObservabilityComponent());
    }

    private Initializer createTranslationBinding() {
      return TranslationBindings.a(translationModule, createTranslationManager());
    }

    private com.nortavo.neighborfavor.runner.model.AtomicSharedPreferences createPreferencesModel(
        ) {
      // The SharedPreferences from createSharedPreferences is passed to AtomicPreferencesFactory
      // together with applicationModule.
      return com.nortavo.neighborfavor.runner.dagger.modules.AtomicPreferencesFactory.b(applicationModule, createSharedPreferences());
    }

    private com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsRepositoryImpl createEliteMetricsStore2(
        ) {
      return new com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsRepositoryImpl(providesUserSessionProvider.get(), createEliteDataStore());
    }

    private Initializer createLifecycleObservabilityThree() {
      return com.nortavo.neighborfavor.runner.observability.ObservabilityManagerBindings.b(createObservabilityManager());
    }

    private TranslationService createTranslationService() {
      // Uses the gateway Retrofit binding. The resulting TranslationService is tied to whatever
      // base configuration that Retrofit carries.
      return TranslationServiceProvider.a(translationModule, provideGatewayRetrofitProvider.get());
    }

    private com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl.BankAccountsRepoImpl createBankAccountLinker(
        ) {
      // Pairs the BankAccountService binding with a newly built link data source on each call.
      return new com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl.BankAccountsRepoImpl(providesBankAccountServiceProvider.get(), createBankAccountLinkDataSource());
    }

    private com.nortavo.neighborfavor.runner.services.location.HighPrecisionLocationApi createLocationService(
        ) {
      return new com.nortavo.neighborfavor.runner.services.location.HighPrecisionLocationApi(createFusedLocationClient());
    }

    private ShopRepository createShopRepository() {
      // Each call wraps a new ShopRepositoryImpl. Repository state is not shared between callers
      // of this helper.
      return ShopBindings.b(shopDataWiring, new com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopRepositoryImpl());
    }

    private com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.TripAssignmentNotificationHandler createAssignmentPoller(
        ) {
      // Builds its own RunnerEventTracker and assignment queue per call, while Moshi comes from
      // provideMoshiProvider.
      return new com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.TripAssignmentNotificationHandler(createAnalyticsTracker(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideMoshiProvider.get(), createAssignmentQueue());
    }

    private com.nortavo.neighborfavor.runner.notifications.handler.plugins.FavorNotificationHandlerPlugin createNotificationHandler(
        ) {
      return new com.nortavo.neighborfavor.runner.notifications.handler.plugins.FavorNotificationHandlerPlugin(createNotificationAnalytics(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private EncryptedPreferences createEncryptedPreferences() {
      // Reads encryptedPreferencesManagerProvider together with the context from
      // applicationContextModule, building a new EncryptedPreferences each time.
      return new EncryptedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), encryptedPreferencesManagerProvider.get());
    }

    private Initializer createSessionBinding() {
      return UserSessionTrackerBindings.a(createUserSessionTracker());
    }

    private MetricTimestampSource createEliteWiring() {
      return MetricTimestampSourceFactory.b(eliteDataWiring, createEliteRunnerMetrics());
    }

    private Initializer createBatchingBinding() {
      // Binds through batchingCredentialModule, which is not among the final module fields listed
      // above.
      return CredentialBatchingBindings.a(batchingCredentialModule, createBatchingUi());
    }

    private Initializer createFraudBinding() {
      return com.nortavo.neighborfavor.runner.fraud.AlvotiaInitializerBindings.b(createFraudDetectorImpl());
    }

    private RealtimeClient createSyncRequester() {
      // Connection factory and client config are both built fresh here, so each RealtimeClient
      // starts from new inputs.
      return RealtimeClientFactory.a(createRealtimeConnectionFactory(), createRealtimeClientConfig());
    }

    private com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.GetMetricsTimestampUseCaseImpl createEliteRunnerMetrics(
        ) {
      return new com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.GetMetricsTimestampUseCaseImpl(providesUserSessionProvider.get(), runnerMetricsDataStoreProvider.get());
    }

    private com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.BatchingEligibilityNotificationsInitializer createBatchingUi(
        ) {
      // Builds a new credentials repository and app bar notifier per call. The scope and lifecycle
      // come from Provider fields.
      return new com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.BatchingEligibilityNotificationsInitializer(appScopeProvider2.get(), provideProcessLifecycleProvider.get(), createCredentialsRepository(), createAppBarNotifier());
    }

    private com.nortavo.neighborfavor.runner.fraud.AlvotiaInitializer createFraudDetectorImpl(
        ) {
      // Same scope, flag manager and session inputs as createFraudDetector, plus the context
      // value. The two fraud helpers build different classes from overlapping bindings.
      return new com.nortavo.neighborfavor.runner.fraud.AlvotiaInitializer(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), appScopeProvider2.get(), bindsFeatureFlagManagerProvider.get(), providesUserSessionProvider.get());
    }

    private RealtimeConnectionManager createConnectivityMonitor() {
      // Argument order is scope, realtime client, connectivity tracker, session. The client is
      // newly built via createSyncRequester each time.
      return RealtimeConnectionManagerFactory.a(appScopeProvider2.get(), createSyncRequester(), providesConnectivityTrackerProvider.get(), providesUserSessionProvider.get());
    }

    private com.nortavo.neighborfavor.runner.feature.pause.PauseStatusObserver createPauseStatusObserver(
        ) {
      // Wraps pauseRepositoryProvider's current value. A new observer is built on every call.
      return new com.nortavo.neighborfavor.runner.feature.pause.PauseStatusObserver(pauseRepositoryProvider.get());
    }
    // </editor-fold>
  }

}
