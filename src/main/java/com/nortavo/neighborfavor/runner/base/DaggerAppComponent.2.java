package com.nortavo.neighborfavor.runner.base;

import androidx.lifecycle.Lifecycle;

import appbar.AppBarInfraModule;
import appcontext.ApplicationContextModule;
import factory.ContextFactory;
import app.credentials.bridge.CredentialsBatchingAdapter;
import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.dagger.modules.DispatcherModule;
import com.nortavo.neighborfavor.runner.dagger.modules.AppModule;
import com.nortavo.neighborfavor.runner.dagger.modules.ReleaseApiModule;
import com.nortavo.neighborfavor.runner.dagger.modules.ViewModelModule;
import com.nortavo.neighborfavor.runner.dagger.modules.PreferencesModule;
import com.nortavo.neighborfavor.runner.dagger.modules.DataStoreModule;
import com.nortavo.neighborfavor.runner.data.stats.impl.StatsService;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.FavorStageResolver;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationService;
import com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl.PersonaCredentialService;
import com.nortavo.neighborfavor.runner.features.promos.data.impl.IncentiveService;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl.ExperimentalFeaturesService;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.FulfillmentService;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopFavorService;
import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager;
import com.nortavo.neighborfavor.runner.mvp.model.network.GenericApiService;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.network.repository.RunnerRepository;
import com.nortavo.neighborfavor.runner.network.service.CoreService;
import com.nortavo.neighborfavor.runner.network.service.FavorService;
import com.nortavo.neighborfavor.runner.network.service.FinancialService;
import com.nortavo.neighborfavor.runner.notifications.handler.RemoteMessageHandler;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.DefaultNotificationPayloadMessageHandlerPlugin;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.NotificationActionsMessageHandlerPlugin;
import com.nortavo.neighborfavor.runner.services.location.SingleLocationUseCase;
import com.seltenix.neighborfavor.runner.credentials.shop.data.impl.ShopCredentialService;
import com.squareup.moshi.Moshi;
import com.stripe.android.Stripe;

import connectivity.ConnectivityTrackerModule;
import app.credentials.di.CredentialBindings;
import dagger.internal.Provider;
import elitedata.EliteDataWiring;
import elite.metrics.MetricTimestampSource;
import elite.metrics.MetricsRequester;
import eliteui.EliteUiModule;
import eventbus.EventBus;
import experiments.ExperimentalFeatureRepository;
import beta.program.di.ExperimentalFeaturesModule;
import featureapi.FeatureApi;
import featureflags.FeatureFlagManager;
import featureimpl.FeatureApiImpl;
import featurewiring.FeatureApiFactory;
import idverification.CredentialResult;
import idverification.IdVerificationUseCase;
import imageauth.ImageAuthProviderWiring;
import imageauth.ImageAuthRepository;
import insulationui.InsulationUiModule;

import java.util.List;

import app.lifeline.ChannelSubscriber;
import lifelinedi.LifelineModule;
import app.analytics2.AnalyticsProvider;
import managers.FavorPushManagerFactory;
import managers.InvoiceManagerModule;
import app.analytics2.ManagerModule;
import networkstatus.NetworkStatusResolver;
import networkstatusdi.NetworkStatusResolverFactory;
import networkstatusdi.NetworkStatusResolverModule;
import notificationplugins.RemoteMessageHandlerPluginRegistry;
import okhttp3.OkHttpClient;
import app.credentials3.PersonaCredentialModule;
import promos.PromosRepository;
import promosdata.PromosDataWiring;
import app.push.PushHandler;
import app.push.PushHandlerImpl;

import retrofit2.Retrofit;

import app.runner.RunnerStats;
import app.runner.RunnerStatsKey;
import app.flow.AppScope;
import session.UserSessionProvider;
import app.contact.ContactActionSource;
import app.contact.ContactChannelSource;
import shopcredential.ShopCredential;
import shopcredentialdata.ShopCredentialDataModule;
import shopcredentialdata.ShopCredentialServiceFactory;
import shopcredentialremote.ShopCredentialMapper;
import shopcredentialremote.ShopCredentialRemoteDataSource;
import shopcredentialui.ShopCredentialNavigationFactory;
import shopcredentialui.ShopCredentialsApiFactory;
import app.shop.binding.ShopUiBindings;
import shop.service.module.ShopServiceModule;
import shopimage.ImageAuthProvider;
import app.shop2.ShopFavorRepository;
import shopping.ShoppingRepository;
import shop.wiring.ShopListBinding;
import shop.wiring.ShopModule;
import stats.StatsModule;
import store.Store;
import storekeys.ShopCredentialStoreKey;
import chat.translation.TranslationModule;

/**
 * Holds only the nested component class; nothing outside this file can construct that class,
 * because it is private.
 */
public final class DaggerAppComponent {

    /**
     * Main dependency container. It keeps shared objects as Provider fields and builds the rest on
     * demand in the create methods. The static accessors below let other code reach its private
     * state.
     */
    private static final class SingletonComponentImpl extends RunnerComponentBase {
        /**
         * These Provider fields are not final and have no initializer, so each is null until
         * something assigns it. Any create method that calls get() on one must run only after that
         * assignment.
         */
        private Provider<com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusCache> runnerStatusCacheProvider;

        private Provider<com.nortavo.neighborfavor.runner.network.ServerTimeRelay> serverTimeRelayProvider;

        private Provider<Retrofit> provideGatewayRetrofitProvider;

        /**
         * Despite its name, this field holds the PersonaCredentialService provider. The
         * StatsService provider is providesStatsServiceProvider2.
         */
        private Provider<PersonaCredentialService> providesStatsServiceProvider;

        private Provider<com.nortavo.neighborfavor.runner.network.interactor.UnauthorizedResponseHandler> unauthorizedEventHandlerProvider;

        private Provider<FavorService> provideFavorServiceProvider;

        private Provider<Moshi> provideMoshiProvider;

        private Provider<FavorApp> provideFavorApplicationProvider;

        /**
         * Provider for StatsService. It is separate from providesStatsServiceProvider, whose
         * element type is PersonaCredentialService.
         */
        private Provider<StatsService> providesStatsServiceProvider2;

        private Provider<com.nortavo.neighborfavor.runner.network.interactor.RunSessionUpdater> runSessionUpdaterProvider;

        private Provider<ExperimentalFeaturesService> providesExperimentalFeaturesServiceProvider;

        private Provider<CoreService> provideCoreServiceProvider;

        private Provider<com.nortavo.neighborfavor.runner.network.interactor.EndRunSessionInteractor> endRunSessionInteractorProvider;

        private Provider<ImageAuthProvider> providesShopImageAuthProvider;

        private Provider<IncentiveService> providesIncentiveServiceProvider;

        private Provider<EventBus> provideEventBusProvider;

        /**
         * Store keyed by RunnerStatsKey that yields RunnerStats. The String-keyed CredentialResult
         * store is the other field, providesRunnerStatsStoreProvider.
         */
        private Provider<Store<RunnerStatsKey, RunnerStats>> providesRunnerStatsStoreProvider2;

        private Provider<com.nortavo.neighborfavor.runner.feature.run.runstate.RunStateManager> runStateInteractorProvider;

        /**
         * Provides ContactActionSource, whatever the field name suggests. Callers depend on the
         * type.
         */
        private Provider<ContactActionSource> providesShopBottomBarListenerProvider;

        private Provider<ShopFavorService> providesShopFavorServiceProvider;

        private Provider<com.nortavo.neighborfavor.runner.notifications.interactors.RegisterPushTokenInteractor> registerPushTokenInteractorProvider;

        private Provider<EncryptedPreferencesManager> encryptedPreferencesManagerProvider;

        private Provider<PushHandlerImpl> pushHandlerImplProvider;

        private Provider<RemoteMessageHandler> remoteMessageHandlerProvider;

        private Provider<com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

        private Provider<com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodSelector> selectedNeighborhoodProvider;

        private Provider<com.nortavo.neighborfavor.runner.model.VehicleRepository> vehicleRepositoryProvider;

        private Provider<FavorStageResolver> provideFavorStageResolverProvider;

        private Provider<com.nortavo.neighborfavor.runner.feature.session_satisfaction.interactors.SessionStatusInteractors> sessionStatusInteractorsProvider;

        private Provider<com.nortavo.neighborfavor.runner.chat.ChatPushNotifier> runnerChatNotificationManagerProvider;

        private Provider<FeatureFlagManager> bindsFeatureFlagManagerProvider;

        private Provider<com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsStoreProvider> runnerMetricsStoreProvider;

        private Provider<com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderStoreProvider> shopOrderStoreProvider;

        private Provider<com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderStatusProvider> shopOrderStatusDataStoreProvider;

        private Provider<RunnerRepository> runnerRepositoryProvider;

        private Provider<ExperimentalFeatureRepository> providesExperimentalFeaturesRepositoryProvider;

        private Provider<Stripe> providesStripeProvider;

        private Provider<UserSessionProvider> providesUserSessionProvider;

        private Provider<com.nortavo.neighborfavor.runner.network.interactor.StartOnDemandRunSessionInteractor> startOnDemandRunSessionInteractorProvider;

        private Provider<Gson> provideGsonProvider;

        private Provider<ChannelSubscriber> providesLifelineProvider;

        /**
         * Provides ContactChannelSource. Its sibling field providesShopBottomBarListenerProvider
         * supplies ContactActionSource.
         */
        private Provider<ContactChannelSource> providesShopCommunicationDataProvider;

        private Provider<PushHandler> pushHandlerProvider;

        private Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.security.RunnerStatusSyncTrigger> runnerStatusMayBeOutdatedSignalProvider;

        private Provider<PromosRepository> providesPromosRepositoryProvider;

        /**
         * Keyed by String and yielding CredentialResult, not RunnerStats. The RunnerStats store is
         * providesRunnerStatsStoreProvider2.
         */
        private Provider<Store<String, CredentialResult>> providesRunnerStatsStoreProvider;

        private Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.TripAssignmentInteractor> tripAssignmentInteractorProvider;

        /**
         * Neighborhood store: one NeighborhoodKey maps to a whole List of Neighborhood.
         * createObservabilityComponent reads it when it builds its observer.
         */
        private Provider<Store<com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodKey, List<com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood>>> provideNeighborhoodStoreProvider;

        private Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.FavorAssignmentInteractor> favorAssignmentInteractorProvider;

        private Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager> userManagerProvider;

        private Provider<com.nortavo.neighborfavor.runner.model.manager.WarningStorage> warningsSharedPrefsStoreProvider;

        private Provider<FinancialService> provideFinancialServiceProvider;

        private Provider<IdVerificationUseCase> providesIdVerificationUseCaseProvider;

        private Provider<OkHttpClient> provideGatewayClientProvider;

        private Provider<com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingEventDispatcher> shoppingEventDispatcherProvider;

        private Provider<com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderDataStore> shopOrderDataStoreProvider;

        private Provider<com.nortavo.neighborfavor.runner.services.location.LocationController> provideLocationRepositoryProvider;

        private Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserInfoProviderImpl> userInfoProviderImplProvider;

        private Provider<RemoteMessageHandlerPluginRegistry> remoteMessageHandlerPluginRegistryProvider;

        private Provider<Store<ShopCredentialStoreKey, ShopCredential>> shopCredentialStoreProvider;

        /**
         * Holds a ShopFavorRepository provider. Go by the type, not the field name.
         */
        private Provider<ShopFavorRepository> providesShopExperienceAvailabilityProvider;

        /**
         * Module instances are final without initializers, so Java requires every constructor to
         * assign each of them exactly once. Adding a module means adding its assignment there too.
         */
        private final com.nortavo.neighborfavor.runner.dagger.modules.AccountModule accountModule;

        private final AppBarInfraModule appBarInfraModule;

        private final AnalyticsProvider analyticsModule;

        private final ConnectivityTrackerModule connectivityTrackerModule;

        private final EliteUiModule eliteUiModule;

        private final ApplicationContextModule applicationContextModule;

        private final CredentialsBatchingAdapter batchingCredentialModule;

        private final InsulationUiModule insulationUiModule;

        private final EliteDataWiring eliteDataWiring;

        private final ShopUiBindings shopCredentialUiModule;

        private final InvoiceManagerModule invoiceManagerModule;

        private final com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationModule insulationDataWiring;

        private final ImageAuthProviderWiring imageAuthProviderWiring;

        private final PreferencesModule dataModule;

        private final PersonaCredentialModule idVerificationModule;

        private final CredentialBindings credentialsDataWiring;

        private final StatsModule dataStatsModule;

        private final ShopServiceModule shopDataWiring;

        private final PromosDataWiring promosDataWiring;

        private final ShopListBinding shoppingActivityListenerModule;

        private final DataStoreModule dataStoreModule;

        private final LifelineModule lifelineModule;

        private final DispatcherModule dispatcherModule;

        private final NetworkStatusResolverModule networkStatusResolverModule;

        private final ShopModule featureFlagWiring;

        private final com.nortavo.neighborfavor.runner.feature.run.data.di.MapDataModule mapDataModule;

        private final ManagerModule favorPushManagerModule;

        private final ShopCredentialDataModule shopCredentialDataModule;

        private final TranslationModule translationModule;

        private final ExperimentalFeaturesModule experimentalFeaturesDataWiring;

        private final ReleaseApiModule releaseApiModule;

        private final com.nortavo.neighborfavor.runner.dagger.modules.ApiModule apiModule;

        private final AppModule applicationModule;

        /**
         * Self reference. The static accessors and factory code take or use a
         * SingletonComponentImpl explicitly rather than relying on an implicit this.
         */
        private final SingletonComponentImpl singletonCImpl = this;

        private Provider<AppScope> appScopeProvider2;

        private Provider<MarketRepository> marketRepositoryProvider;

        private Provider<com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager> provideAccountManagerProvider;

        private Provider<GenericApiService> provideGeofenceServiceProvider;

        private Provider<Lifecycle> provideProcessLifecycleProvider;

        private Provider<FulfillmentService> providesFulfillmentServiceProvider;

        private Provider<InsulationService> providesInsulationServiceProvider;

        private Provider<ShoppingRepository> providesShoppingRepositoryProvider;

        private Provider<com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.UploadInsulationImageUseCase> providesUploadInsulationImageUseCaseProvider;

        private Provider<com.nortavo.neighborfavor.runner.model.manager.ReadAnnouncementSharedPrefsStore> readAnnouncementSharedPrefsStoreProvider;

        private Provider<com.nortavo.neighborfavor.runner.network.interactor.RunSessionUpdatesInteractor> runSessionUpdatesInteractorProvider;

        private Provider<com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsDataStore> runnerMetricsDataStoreProvider;

        private Provider<com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.SwitchNeighborhoodTimeoutEnforcer> switchNeighborhoodTimeoutEnforcerProvider;

        // Static accessors for this component's modules, providers and factory methods.
        static DataStoreModule getDataStoreModule(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.dataStoreModule;
        }

        /**
         * Provider accessors return the raw Provider type. A caller must cast the result of get()
         * to the element type declared on the field, and a mismatch shows up only at run time as
         * ClassCastException.
         */
        static Provider getProvideFavorApplicationProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.provideFavorApplicationProvider;
        }

        static Provider getRegisterPushTokenInteractorProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.registerPushTokenInteractorProvider;
        }

        /**
         * The callCreate accessors run a create method on every invocation instead of returning a
         * stored instance. This one's declared result is AssignmentTitleResolver.
         */
        static com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentTitleResolver callCreateAssignmentSyncer(
                SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.createAssignmentSyncer();
        }

        /**
         * Declared to return ShoppingRepositoryImpl, the concrete class, not the
         * ShoppingRepository interface used by providesShoppingRepositoryProvider.
         */
        static com.nortavo.neighborfavor.runner.features.shop.data.impl.ShoppingRepositoryImpl callCreateShopOrderRepository(
                SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.createShopOrderRepository();
        }

        static DispatcherModule getDispatcherModule(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.dispatcherModule;
        }

        static Provider getProvideFavorServiceProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.provideFavorServiceProvider;
        }

        static ReleaseApiModule getReleaseApiModule(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.releaseApiModule;
        }

        /**
         * Declared result is MetricTimestampSource, whatever createEliteWiring's name suggests.
         */
        static MetricTimestampSource callCreateEliteWiring(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.createEliteWiring();
        }

        /**
         * Declared result is SingleLocationUseCase.
         */
        static SingleLocationUseCase callCreateLocationController(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.createLocationController();
        }

        static Provider getEncryptedPreferencesManagerProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.encryptedPreferencesManagerProvider;
        }

        static Provider getProvideFavorStageResolverProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.provideFavorStageResolverProvider;
        }

        static Provider getRemoteMessageHandlerProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.remoteMessageHandlerProvider;
        }

        static com.nortavo.neighborfavor.runner.features.credentials.data.api.StatusRepository callCreateCredentialsRepository(
                SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.createCredentialsRepository();
        }

        static com.nortavo.neighborfavor.runner.notifications.handler.plugins.StationaryRunnerNudgeHandlerPlugin callCreatePushNotificationPlugin(
                SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.createPushNotificationPlugin();
        }

        static Provider getEndRunSessionInteractorProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.endRunSessionInteractorProvider;
        }

        static Provider getProvideFinancialServiceProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.provideFinancialServiceProvider;
        }

        static Provider getRunSessionUpdaterProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.runSessionUpdaterProvider;
        }

        static MetricsRequester callCreateEliteDataBinding(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.createEliteDataBinding();
        }

        static com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.NeighborhoodSwitchPushHandler callCreateNeighborhoodSwitchController(
                SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.createNeighborhoodSwitchController();
        }

        static ExperimentalFeaturesModule getExperimentalFeaturesDataWiring(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.experimentalFeaturesDataWiring;
        }

        static Provider getProvideGatewayClientProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.provideGatewayClientProvider;
        }

        static Provider getRunSessionUpdatesInteractorProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.runSessionUpdatesInteractorProvider;
        }

        static com.nortavo.neighborfavor.runner.services.location.HighPrecisionLocationApi callCreateLocationService(
                SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.createLocationService();
        }

        static com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.SwitchNeighborhoodUseCase callCreateNeighborhoodSwitchPresenter(
                SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.createNeighborhoodSwitchPresenter();
        }

        static Provider getFavorAssignmentInteractorProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.favorAssignmentInteractorProvider;
        }

        static Provider getProvideGatewayRetrofitProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.provideGatewayRetrofitProvider;
        }

        static Provider getRunStateInteractorProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.runStateInteractorProvider;
        }

        /**
         * Declared result is ImageAuthRepository, not a preferences type. Callers rely on the
         * declared type.
         */
        static ImageAuthRepository callCreateEncryptedPreferences(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.createEncryptedPreferences();
        }

        static com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.TerminalAssignmentPlugin callCreateAssignmentCoordinator(
                SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.createAssignmentCoordinator();
        }

        static ManagerModule getFavorPushManagerModule(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.favorPushManagerModule;
        }

        static Provider getProvideGeofenceServiceProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.provideGeofenceServiceProvider;
        }

        static Provider getRunnerAnalyticsManagerProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.runnerAnalyticsManagerProvider;
        }

        static com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationPropertyMapper callCreateInsulationRepository(
                SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.createInsulationRepository();
        }

        static com.nortavo.neighborfavor.runner.fraud.FraudPreventionEventTracker callCreateFraudDetector(
                SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.createFraudDetector();
        }

        /**
         * Argument order must match the plugin constructor's parameter order.
         * createNotificationAnalytics is invoked twice while building this plugin: once directly,
         * and once inside createWarningsSharedPrefsStore.
         */
        private DefaultNotificationPayloadMessageHandlerPlugin createDefaultNotificationPayloadMessageHandlerPlugin(
            ) {
            return new DefaultNotificationPayloadMessageHandlerPlugin(ContextFactory.provideContext(applicationContextModule), provideProcessLifecycleProvider.get(), createNotificationAnalytics(), createWarningsSharedPrefsStore(), provideAccountManagerProvider.get(), provideEventBusProvider.get());
        }

        private com.nortavo.neighborfavor.runner.observability.NeighborhoodBoundaryObserver createObservabilityComponent(
            ) {
            // Calls get() on five providers at construction time, so all of them must already be
            // assigned. A new PolygonUtils is created for every observer built here.
            return new com.nortavo.neighborfavor.runner.observability.NeighborhoodBoundaryObserver(provideProcessLifecycleProvider.get(), runnerStatusCacheProvider.get(), provideNeighborhoodStoreProvider.get(), marketRepositoryProvider.get(), provideLocationRepositoryProvider.get(), new com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.PolygonUtils());
        }

        private com.nortavo.neighborfavor.runner.notifications.handler.plugins.ShopCredentialMessageHandlerPlugin createShopCredentialMessageHandlerPlugin(
            ) {
            // Calls createShopCredentialRepository itself. This plugin therefore does not share
            // that repository object with the one built through createShopCredentialUiImpl.
            return new com.nortavo.neighborfavor.runner.notifications.handler.plugins.ShopCredentialMessageHandlerPlugin(ContextFactory.provideContext(applicationContextModule), bindsFeatureFlagManagerProvider.get(), appScopeProvider2.get(), createShopCredentialRepository(), createNotificationAnalytics());
        }

        private com.nortavo.neighborfavor.runner.network.interactor.DeviceInfoInteractor createDeviceInfoInteractor(
            ) {
            // Every interactor gets the result of its own createSecurePreferences call, along with
            // the shared core service and user manager.
            return new com.nortavo.neighborfavor.runner.network.interactor.DeviceInfoInteractor(provideCoreServiceProvider.get(), createSecurePreferences(), userManagerProvider.get());
        }

        private NetworkStatusResolver createNetworkStatusResolver(
            ) {
            // Goes through the module's factory with the application context on every call.
            // Nothing here caches the resolver.
            return NetworkStatusResolverFactory.provideNetworkStatusResolver(networkStatusResolverModule, ContextFactory.provideContext(applicationContextModule));
        }

        private com.nortavo.neighborfavor.runner.tools.navigation.FeatureNavigator createShopCredentialNavigator(
            ) {
            // A new ShopCredentialFeatureNavigator is made per call and handed to the UI module's
            // factory, which decides what FeatureNavigator is returned.
            return ShopCredentialNavigationFactory.provideNavigator(shopCredentialUiModule, new com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialFeatureNavigator());
        }

        private com.nortavo.neighborfavor.runner.notifications.handler.plugins.EliteRunnerMessageHandlerPlugin createEliteRunnerMessageHandlerPlugin(
            ) {
            return new com.nortavo.neighborfavor.runner.notifications.handler.plugins.EliteRunnerMessageHandlerPlugin(createNotificationAnalytics(), ContextFactory.provideContext(applicationContextModule));
        }

        private NotificationActionsMessageHandlerPlugin createNotificationActionsMessageHandlerPlugin(
            ) {
            // The push manager comes from favorPushManagerModule through FavorPushManagerFactory
            // on each plugin build, not from a Provider field.
            return new NotificationActionsMessageHandlerPlugin(ContextFactory.provideContext(applicationContextModule), createNotificationAnalytics(), provideProcessLifecycleProvider.get(), provideEventBusProvider.get(), FavorPushManagerFactory.provideFavorPushManager(favorPushManagerModule), provideGsonProvider.get());
        }

        private ShopCredentialService createShopCredentialService(
            ) {
            // Built on the gateway Retrofit, the same provider exposed by
            // getProvideGatewayRetrofitProvider. It calls get() on that provider each time it is
            // invoked.
            return ShopCredentialServiceFactory.provideShopCredentialService(shopCredentialDataModule, provideGatewayRetrofitProvider.get());
        }

        private com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl.ExperimentalFeaturesPreferences createExperimentalFeaturesPreferences(
            ) {
            // Constructed from the application context only. Each call yields a new preferences
            // object.
            return new com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl.ExperimentalFeaturesPreferences(ContextFactory.provideContext(applicationContextModule));
        }

        private com.nortavo.neighborfavor.runner.notifications.handler.PayloadParser createPayloadParser(
            ) {
            return new com.nortavo.neighborfavor.runner.notifications.handler.PayloadParser(provideMoshiProvider.get());
        }

        private com.nortavo.neighborfavor.runner.credentials.shop.ui.api.ShopCredentialsApi createShopCredentialUiComponent(
            ) {
            // Each call builds a new ShopCredentialUiImpl, and with it a new shop credential
            // repository, before the module wraps it as ShopCredentialsApi.
            return ShopCredentialsApiFactory.provideShopCredentialsApi(shopCredentialUiModule, createShopCredentialUiImpl());
        }

        private com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl.ExperimentalFeaturesRepositoryImpl createExperimentalFeaturesRepository(
            ) {
            // Combines the service provider, a fresh mapper, the value from
            // ViewModelModule.provide(applicationModule) and fresh preferences. The argument order
            // must follow the repository constructor.
            return new com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl.ExperimentalFeaturesRepositoryImpl(providesExperimentalFeaturesServiceProvider.get(), new com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl.ExperimentalFeaturesMapper(), ViewModelModule.provide(applicationModule), createExperimentalFeaturesPreferences());
        }

        private com.nortavo.neighborfavor.runner.model.manager.WarningManager createWarningsSharedPrefsStore(
            ) {
            // Returns a WarningManager wrapping the WarningStorage from
            // warningsSharedPrefsStoreProvider, plus its own createNotificationAnalytics result.
            return new com.nortavo.neighborfavor.runner.model.manager.WarningManager(warningsSharedPrefsStoreProvider.get(), createNotificationAnalytics());
        }

        private com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialUiImpl createShopCredentialUiImpl(
            ) {
            return new com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialUiImpl(createShopCredentialRepository());
        }

        private com.nortavo.neighborfavor.runner.notifications.handler.plugins.FavorNotificationFallbackHandler createFavorNotificationFallbackHandler(
            ) {
            return new com.nortavo.neighborfavor.runner.notifications.handler.plugins.FavorNotificationFallbackHandler(createNotificationAnalytics(), ContextFactory.provideContext(applicationContextModule));
        }

        private FeatureApi createFeatureApi(
            ) {
            // A new FeatureApiImpl is passed to FeatureApiFactory on every call. Whatever that
            // factory returns is what callers get.
            return FeatureApiFactory.provideFeatureApi(new FeatureApiImpl());
        }

        private ShopCredentialRemoteDataSource createShopCredentialRemoteDataSource(
            ) {
            // Pairs a newly created shop credential service with a new ShopCredentialMapper.
            // Neither is shared between data sources built here.
            return new ShopCredentialRemoteDataSource(createShopCredentialService(), new ShopCredentialMapper());
        }

        private com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentsStateManager createAssignmentsStateManager(
            ) {
            // Each manager gets the queue from its own createAssignmentQueue call. The
            // outdated-status signal comes from a provider, so that provider must be assigned
            // before this runs.
            return new com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentsStateManager(createAnalyticsTracker(), ContextFactory.provideContext(applicationContextModule), provideMoshiProvider.get(), createAssignmentQueue(), runnerStatusMayBeOutdatedSignalProvider.get());
        }
    }
}
