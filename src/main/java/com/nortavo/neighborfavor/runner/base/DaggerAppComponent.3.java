package com.nortavo.neighborfavor.runner.base;

import app.analytics2.AnalyticsFactory;
import app.analytics2.AnalyticsProvider;

import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;

import appcontext.ApplicationContextModule;
import appcontext.ApplicationContextProvider;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.chat.RunnerChatNotificationManager;
import com.nortavo.neighborfavor.runner.dagger.modules.AppModule;
import com.nortavo.neighborfavor.runner.dagger.modules.AppModule_ProvideCoroutineDispatcherFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.AppModule_ProvideFeatureFlagManagerFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.AppModule_ProvideFusedLocationProviderClientFactory;
import com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagAttributeHelper;
import com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagManager;
import com.nortavo.neighborfavor.runner.feature.inbox.InboxService;
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.NeighborhoodSwitchTimeoutObserver;
import com.nortavo.neighborfavor.runner.feature.pause.DeclinePauseNotificationHandler;
import com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusCache;
import com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotLocalDataStore;
import com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotRepository;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodSelector;
import com.nortavo.neighborfavor.runner.feature.session_satisfaction.interactors.SessionStatusInteractors;
import com.nortavo.neighborfavor.runner.feature.shopping.ShoppingActivityLauncher;
import com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialsMapper;
import com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl.PersonaCredentialMapper;
import com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl.PersonaCredentialRepository;
import com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl.PersonaCredentialService;
import com.nortavo.neighborfavor.runner.features.promos.data.impl.PromoMapper;
import com.nortavo.neighborfavor.runner.features.promos.data.impl.PromosRepository;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.FulfillmentRepository;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.FulfillmentService;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopFavorMapper;
import app.shop2.ShopFavorRepository;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopFavorService;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopItemMapper;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderDataSource;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderDataStore;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderMapper;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderStatusProvider;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderStatusSource;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderStoreProvider;
import com.nortavo.neighborfavor.runner.model.manager.FavorCacheStore;
import com.nortavo.neighborfavor.runner.model.manager.FavorSharedPrefsStore;
import com.nortavo.neighborfavor.runner.model.manager.RunnerProfileStore;
import com.nortavo.neighborfavor.runner.mvp.model.managers.BootstrapManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentView;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentsFetcher;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentsRefresher;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.PlaceAssignmentsInQueueOnUpdatesInitializer;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.PlaceAssignmentsInQueueUseCase;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.RunnerStatusMayBeOutdatedSignal;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2;
import com.nortavo.neighborfavor.runner.network.interactor.RunnerProfileInteractor;
import com.nortavo.neighborfavor.runner.network.interceptor.GatewayInterceptor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.FavorsAppBarNotificationInitializer;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.network.repository.RunnerProfileRepository;
import com.nortavo.neighborfavor.runner.network.repository.RunnerRepository;
import com.nortavo.neighborfavor.runner.network.service.MarketService;
import com.nortavo.neighborfavor.runner.notifications.analytics.NotificationChannelManager;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.AccountMessageHandlerPlugin;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.FavorMessageHandlerPlugin;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.GeneralMessageHandlerPlugin;
import com.nortavo.neighborfavor.runner.services.WakeLockHelper;
import com.nortavo.neighborfavor.runner.services.location.LocationRepository;
import com.nortavo.neighborfavor.runner.services.location.SingleLocationUseCase;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;
import com.nortavo.neighborfavor.runner.utils.AppStatusMetaData;
import com.nortavo.neighborfavor.runner.utils.AttributionKeyBuilder;
import com.nortavo.neighborfavor.runner.utils.DateTimeHelper;
import com.nortavo.neighborfavor.runner.utils.analytics.platforms.FavorAnalyticsPlatform;
import com.squareup.moshi.Moshi;

import credentialkey.ShopCredentialKey;
import credentials.PropertyStatusStore;
import credentialsdomain.CredentialsStore;
import credentialswiring.CredentialsDataWiring_ProvideCredentialsStoreFactory;
import credentialswiring.CredentialsDataWiring_ProvidePropertyStatusStoreFactory;
import dagger.internal.Provider;
import elite.EliteStatusRepository;
import elite.RunnerMetrics;
import elite.RunnerMetricsKey;
import elitewiring.EliteDataWiring_ProvideEliteStatusRepositoryFactory;
import elitewiring.EliteDataWiring_ProvideRunnerMetricsStoreFactory;
import experiments.FeatureSwitch;
import featureflag.ShopCredentialManager;
import app.chat.sync.GroupChannelListController;
import app.credentials3.PersonaCredentialModule;
import imageauth.ImageAuthProvider;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import app.flow.AppScope;
import shopcredential.ShopCredentialData;
import shopcredential.ShopCredentialSource;
import shopcredentialimpl.UserSessionRepository;
import shopcredentialwiring.ShopCredentialDataModule;
import shopcredentialwiring.ShopCredentialDataModule_ProvideShopCredentialSourceFactory;
import shopexperience.ShopExperienceAvailabilityUseCase;
import shoppingeligibility.ShoppingEligibilityChecker;
import shopmapping.OrderItemMapper;
import shopmapping.OrderReceiptMapper;
import store.Store;
import usersession.UserSessionProvider;

/**
 * Holds the app-wide object graph. Objects are built only through the nested implementation.
 */
public final class DaggerAppComponent {
  /**
   * Module instances are final and fixed for the life of the component. The Provider fields are
   * not final, so each must be assigned before any create method that reads it runs. Otherwise
   * get() is called on null and throws NullPointerException.
   */
  private static final class SingletonComponentImpl extends RunnerComponentBase {
    private final AppModule applicationModule;

    private final ApplicationContextModule applicationContextModule;

    private final AnalyticsProvider analyticsModule;

    private final ShopCredentialDataModule shopCredentialDataModule;

    private final PersonaCredentialModule idVerificationModule;

    /**
     * Objects needed in several places are reached through these Provider fields. Each create
     * method below builds a new object on every call and keeps no reference to it.
     */
    private Provider<Gson> provideGsonProvider;

    private Provider<Retrofit> provideGsonApiV5RetrofitProvider;

    private Provider<MarketRepository> marketRepositoryProvider;

    private Provider<SharedPreferences> provideGlobalSettingsPreferencesProvider;

    private Provider<FavorSharedPrefsStore> favorSharedPrefsStoreProvider;

    private Provider<MarketService> provideMarketServiceProvider;

    private Provider<GatewayInterceptor> gatewayInterceptorProvider;

    private Provider<Store<ShopCredentialKey, ShopCredentialData>> shopCredentialStoreProvider;

    private Provider<UserSessionProvider> providesUserSessionProvider;

    private Provider<Moshi> provideMoshiProvider;

    private Provider<ShopOrderStatusProvider> shopOrderStatusDataStoreProvider;

    private Provider<ShopOrderDataStore> shopOrderDataStoreProvider;

    private Provider<ShopOrderStoreProvider> shopOrderStoreProvider;

    private Provider<BootstrapManager> bootStrapManagerProvider;

    private Provider<ShopCredentialManager> bindsFeatureFlagManagerProvider;

    private Provider<FeatureFlagAttributeHelper> featureFlagAttributeHelperProvider;

    private Provider<UserManager2> userManagerProvider;

    private Provider<RunnerStatusCache> runnerStatusCacheProvider;

    private Provider<PersonaCredentialService> providesStatsServiceProvider;

    private Provider<GsonConverterFactory> provideGsonConvertFactoryProvider;

    private Provider<GroupChannelListController> groupChannelCollectionManagerProvider;

    private Provider<RunnerRepository> runnerRepositoryProvider;

    private Provider<RunnerChatNotificationManager> runnerChatNotificationManagerProvider;

    private Provider<FavorRepository> favorRepositoryProvider;

    private Provider<FavorAnalyticsPlatform> provideFavorAnalyticsPlatformProvider;

    private Provider<NotificationManagerCompat> provideNotificationManagerProvider;

    private Provider<FulfillmentService> providesFulfillmentServiceProvider;

    private Provider<ShopFavorService> providesShopFavorServiceProvider;

    private Provider<ImageAuthProvider> providesShopImageAuthProvider;

    private Provider<ShopExperienceAvailabilityUseCase> providesShopExperienceAvailabilityProvider;

    private Provider<SessionStatusInteractors> sessionStatusInteractorsProvider;

    private Provider<HotSpotLocalDataStore> hotSpotLocalDataStoreProvider;

    private Provider<HotSpotRepository> hotSpotRepositoryProvider;

    private Provider<LocationRepository> provideLocationRepositoryProvider;

    private Provider<NeighborhoodSelector> selectedNeighborhoodProvider;

    private Provider<RunnerStatusMayBeOutdatedSignal> runnerStatusMayBeOutdatedSignalProvider;

    private Provider<InboxService> provideInboxServiceProvider;

    private Provider<Lifecycle> provideProcessLifecycleProvider;

    private Provider<FeatureSwitch> providesExperimentalFeaturesRepositoryProvider;

    private Provider<AssignmentView> providesAssignmentManagerProvider;

    private Provider<AppScope> appScopeProvider2;

    /**
     * Every call builds a new NotificationChannelManager. The pause handler and each message
     * handler plugin therefore get separate instances, even though they share the notification
     * manager from the provider.
     */
    private NotificationChannelManager createNotificationAnalytics() {
      return new NotificationChannelManager(provideNotificationManagerProvider.get(), createAnalyticsTracker(), ApplicationContextProvider.provideContext(applicationContextModule));
    }

    /**
     * The analytics instance comes from the factory on each call. It is not cached here.
     */
    private FirebaseAnalytics createFirebaseAnalytics() {
      return AnalyticsFactory.provideAnalytics(analyticsModule, ApplicationContextProvider.provideContext(applicationContextModule));
    }

    /**
     * Each call builds a new AnalyticsManager with its own attribution key builder. It also calls
     * createFirebaseAnalytics, so the factory runs once per manager built.
     */
    private AnalyticsManager createAnalyticsV3Tracker() {
      return new AnalyticsManager(createFirebaseAnalytics(), provideFavorAnalyticsPlatformProvider.get(), createV3AnalyticsTracker(), new AttributionKeyBuilder(), createIbAdapter());
    }

    /**
     * The handler also receives the process Lifecycle and the outdated-status signal. Both must be
     * set before this runs.
     */
    private DeclinePauseNotificationHandler createPauseStatusTracker() {
      return new DeclinePauseNotificationHandler(createNotificationAnalytics(), runnerStatusMayBeOutdatedSignalProvider.get(), ApplicationContextProvider.provideContext(applicationContextModule), provideProcessLifecycleProvider.get());
    }

    private AppStatusMetaData createAppStatusMetaData() {
      return new AppStatusMetaData(ApplicationContextProvider.provideContext(applicationContextModule));
    }

    /**
     * The handler takes both the experimental-features switch and the user manager. Both providers
     * must be set before a plugin is created.
     */
    private AccountMessageHandlerPlugin createAccountMessageHandlerPlugin() {
      return new AccountMessageHandlerPlugin(ApplicationContextProvider.provideContext(applicationContextModule), createNotificationAnalytics(), providesExperimentalFeaturesRepositoryProvider.get(), userManagerProvider.get());
    }

    /**
     * A new UserSessionRepository is built for every source. Every repository reads the same
     * provider-held credential store, so they all see the same credential data.
     */
    private ShopCredentialSource createShopCredentialSource() {
      return ShopCredentialDataModule_ProvideShopCredentialSourceFactory.provideShopCredentialSource(shopCredentialDataModule, createUserSessionRepository());
    }

    private FavorMessageHandlerPlugin createFavorMessageHandlerPlugin() {
      return new FavorMessageHandlerPlugin(ApplicationContextProvider.provideContext(applicationContextModule), createNotificationAnalytics(), favorRepositoryProvider.get());
    }

    /**
     * Joins the current user session with the keyed shop credential store. Both come from Provider
     * fields.
     */
    private UserSessionRepository createUserSessionRepository() {
      return new UserSessionRepository(providesUserSessionProvider.get(), shopCredentialStoreProvider.get());
    }

    /**
     * Uses its own preferences, not the global settings preferences held in
     * provideGlobalSettingsPreferencesProvider.
     */
    private FavorCacheStore createFavorCacheStore() {
      return new FavorCacheStore(createFavorCachePreferences(), provideGsonProvider.get());
    }

    private ShopOrderStatusSource createShopOrderStatusSource() {
      return new ShopOrderStatusSource(shopOrderStatusDataStoreProvider.get());
    }

    /**
     * Reads the app scope, the process Lifecycle and the favor repository. Building this before
     * those providers are set fails with NullPointerException.
     */
    private FavorsAppBarNotificationInitializer createFavorsAppBarNotificationInitializer() {
      return new FavorsAppBarNotificationInitializer(appScopeProvider2.get(), provideProcessLifecycleProvider.get(), favorRepositoryProvider.get(), createAppBarNotifier());
    }

    /**
     * The item mapper has no dependencies, so a new one per order mapper costs little.
     */
    private ShopOrderMapper createShopOrderMapper() {
      return new ShopOrderMapper(new ShopItemMapper());
    }

    /**
     * The manager is rebuilt from five providers on each call. Its inputs include the bootstrap
     * manager and the market repository, so those providers must be ready first.
     */
    private FeatureFlagManager createFeatureFlagManager() {
      return AppModule_ProvideFeatureFlagManagerFactory.provideFeatureFlagManager(applicationModule, userManagerProvider.get(), marketRepositoryProvider.get(), bindsFeatureFlagManagerProvider.get(), featureFlagAttributeHelperProvider.get(), bootStrapManagerProvider.get());
    }

    private PersonaCredentialRepository createPersonaCredentialRepository() {
      return new PersonaCredentialRepository(providesStatsServiceProvider.get(), new PersonaCredentialMapper());
    }

    private FulfillmentRepository createFulfillmentRepository() {
      return new FulfillmentRepository(providesFulfillmentServiceProvider.get());
    }

    /**
     * Each use case gets a fresh assignment store but shares the assignment view held in the
     * provider.
     */
    private PlaceAssignmentsInQueueUseCase createPlaceAssignmentsInQueueUseCase() {
      return new PlaceAssignmentsInQueueUseCase(providesAssignmentManagerProvider.get(), createAssignmentStore());
    }

    private ShopOrderDataSource createShopOrderDataSource() {
      return new ShopOrderDataSource(shopOrderDataStoreProvider.get());
    }

    /**
     * The coroutine dispatcher is requested from the application module on every build. It is not
     * held in a field.
     */
    private PlaceAssignmentsInQueueOnUpdatesInitializer createPlaceAssignmentsInQueueOnUpdatesInitializer() {
      return new PlaceAssignmentsInQueueOnUpdatesInitializer(favorRepositoryProvider.get(), createPlaceAssignmentsInQueueUseCase(), AppModule_ProvideCoroutineDispatcherFactory.provideCoroutineDispatcher(applicationModule));
    }

    /**
     * Argument order follows the constructor. The three mappers are new per repository, and the
     * service, image auth, order store, availability check and Moshi all come from shared
     * providers.
     */
    private ShopFavorRepository createShopFavorRepository() {
      return new ShopFavorRepository(providesShopFavorServiceProvider.get(), providesFulfillmentServiceProvider.get(), new ShopFavorMapper(), new OrderItemMapper(), new OrderReceiptMapper(), providesShopImageAuthProvider.get(), shopOrderStoreProvider.get(), providesShopExperienceAvailabilityProvider.get(), provideMoshiProvider.get());
    }

    /**
     * Each call builds the whole chain again: interactor, then profile repository, then profile
     * store. That includes two separate DateTimeHelper instances.
     */
    private RunnerProfileInteractor createRunnerProfileInteractor() {
      return new RunnerProfileInteractor(createRunnerProfileRepository(), userManagerProvider.get(), new DateTimeHelper());
    }

    private WakeLockHelper createWakeLockHelper() {
      return new WakeLockHelper(ApplicationContextProvider.provideContext(applicationContextModule), providePowerManagerProvider.get());
    }

    /**
     * Reads the same location repository that createShoppingActivityLauncher uses.
     */
    private SingleLocationUseCase createSingleLocationUseCase() {
      return new SingleLocationUseCase(provideLocationRepositoryProvider.get());
    }

    /**
     * The profile store is built with its own profile preferences, the shared Gson and a new
     * DateTimeHelper.
     */
    private RunnerProfileStore createRunnerProfileStore() {
      return new RunnerProfileStore(createRunnerProfilePreferences(), provideGsonProvider.get(), new DateTimeHelper());
    }

    /**
     * Building a launcher also builds a new ShoppingEligibilityChecker, which in turn builds its
     * own eligibility source.
     */
    private ShoppingActivityLauncher createShoppingActivityLauncher() {
      return new ShoppingActivityLauncher(ApplicationContextProvider.provideContext(applicationContextModule), favorRepositoryProvider.get(), provideLocationRepositoryProvider.get(), createShoppingEligibilityChecker());
    }

    private GeneralMessageHandlerPlugin createGeneralMessageHandlerPlugin() {
      return new GeneralMessageHandlerPlugin(createNotificationAnalytics(), ApplicationContextProvider.provideContext(applicationContextModule));
    }

    /**
     * The fetcher and the refresher below are built from the same two assignment interactors. They
     * differ only in their type.
     */
    private AssignmentsFetcher createAssignmentsFetcher() {
      return new AssignmentsFetcher(favorAssignmentInteractorProvider.get(), tripAssignmentInteractorProvider.get());
    }

    /**
     * A new location client is requested from the module with the application context on each
     * call.
     */
    private FusedLocationProviderClient createFusedLocationProviderClient() {
      return AppModule_ProvideFusedLocationProviderClientFactory.provideFusedLocationProviderClient(applicationModule, ApplicationContextProvider.provideContext(applicationContextModule));
    }

    private PromosRepository createPromosRepository() {
      return new PromosRepository(providesIncentiveServiceProvider.get(), new PromoMapper());
    }

    /**
     * The metrics store is built over the data store from runnerMetricsStoreProvider.
     */
    private Store<RunnerMetricsKey, RunnerMetrics> createRunnerMetricsStore() {
      return EliteDataWiring_ProvideRunnerMetricsStoreFactory.provideRunnerMetricsStore(eliteDataWiring, runnerMetricsStoreProvider.get());
    }

    private AssignmentsRefresher createAssignmentsRefresher() {
      return new AssignmentsRefresher(favorAssignmentInteractorProvider.get(), tripAssignmentInteractorProvider.get());
    }

    /**
     * Each repository gets its own RunnerProfileStore. Only the runner service comes from a
     * provider.
     */
    private RunnerProfileRepository createRunnerProfileRepository() {
      return new RunnerProfileRepository(provideRunnerServiceProvider.get(), createRunnerProfileStore());
    }

    private PropertyStatusStore createPropertyStatusStore() {
      return CredentialsDataWiring_ProvidePropertyStatusStoreFactory.providePropertyStatusStore(credentialsDataWiring, propertyStatusDataStoreProviderImplProvider.get());
    }

    /**
     * The observer shares the app scope with FavorsAppBarNotificationInitializer.
     */
    private NeighborhoodSwitchTimeoutObserver createNeighborhoodSwitchTimeoutObserver() {
      return new NeighborhoodSwitchTimeoutObserver(switchNeighborhoodTimeoutEnforcerProvider.get(), appScopeProvider2.get());
    }

    /**
     * The third argument is the ShopCredentialManager from bindsFeatureFlagManagerProvider. It is
     * not the FeatureFlagManager from createFeatureFlagManager.
     */
    private ShoppingEligibilityChecker createShoppingEligibilityChecker() {
      return new ShoppingEligibilityChecker(favorRepositoryProvider.get(), createShopEligibilitySource(), bindsFeatureFlagManagerProvider.get());
    }

    /**
     * A new elite status source is built for each repository.
     */
    private EliteStatusRepository createEliteStatusRepository() {
      return EliteDataWiring_ProvideEliteStatusRepositoryFactory.provideEliteStatusRepository(eliteDataWiring, createEliteStatusSource());
    }

    /**
     * The credentials store gets a new CredentialsMapper on every call.
     */
    private CredentialsStore createCredentialsStore() {
      return CredentialsDataWiring_ProvideCredentialsStoreFactory.provideCredentialsStore(credentialsDataWiring, new CredentialsMapper());
    }
  }
}
