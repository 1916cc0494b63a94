package com.nortavo.neighborfavor.runner.base;
import androidx.lifecycle.Lifecycle;

import appcontext.AppContextFactory;
import assignment.AssignmentHandlerRegistry;
import assignment.AssignmentPushHandler;
import banking.BankAccountLinkerFactory;
import banking.BankServiceFactory;
import app.chat2.ChatManager;
import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.chat.ChatPushNotifier;
import app.flow.AppScope;
import com.nortavo.neighborfavor.runner.dagger.modules.ApiClientFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.ApplicationProviderFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.CancelServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.CheckoutFTUEServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.DataStoreFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.FinancialServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.GenericApiServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.GlobalKeySetFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.InboxServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.KeySetFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.RxLifecycleObserverFactory;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.ApiExternalInterceptor;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.NeighborhoodsViewModel;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.OldNeighborhoodsVmRunnerStatusObserver;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.OldNeighborhoodsVmRunnerStatusObserverFactory;
import com.nortavo.neighborfavor.runner.feature.cancel.CancelRepository;
import com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningManager;
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.SwitchNeighborhoodTimeoutEnforcer;
import com.nortavo.neighborfavor.runner.feature.pause.PauseRepository;
import com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusCache;
import com.nortavo.neighborfavor.runner.feature.run.data.di.NeighborhoodOverlaysFactory;
import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2;
import com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotLocalDataStore;
import com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotRepository;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodSelector;
import com.nortavo.neighborfavor.runner.feature.run.runstate.RunStateManager;
import com.nortavo.neighborfavor.runner.feature.shopping.ShoppingBindingFactory;
import com.nortavo.neighborfavor.runner.feature.shopping.ShoppingProvidesFactory;
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsDataStoreProvider;
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsMapper;
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsStoreProvider;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationDataSourceFactory;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationServiceFactory;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderDataStore;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderStatusProvider;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderStoreProvider;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderStoreUpdater;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ChatDetailsUseCase;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingEventDispatcher;
import com.nortavo.neighborfavor.runner.model.VehicleRepository;
import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferencesManager;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.BootStrapManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.CurrentUserManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserInfoProviderImpl;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.mvp.model.network.GenericApiService;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.interactor.EndRunSessionInteractor;
import com.nortavo.neighborfavor.runner.network.interactor.RunSessionUpdater;
import com.nortavo.neighborfavor.runner.network.interactor.RunSessionUpdatesInteractor;
import com.nortavo.neighborfavor.runner.network.interactor.StartOnDemandRunSessionInteractor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.network.repository.RunnerRepository;
import com.nortavo.neighborfavor.runner.network.service.CancelService;
import com.nortavo.neighborfavor.runner.network.service.CoreService;
import com.nortavo.neighborfavor.runner.network.service.MarketService;
import com.nortavo.neighborfavor.runner.network.service.RunnerService;
import com.nortavo.neighborfavor.runner.notifications.PushNotificationListenerMembersInjector;
import com.nortavo.neighborfavor.runner.notifications.PushNotificationListenerService;
import com.nortavo.neighborfavor.runner.notifications.handler.RemoteMessageHandler;
import com.nortavo.neighborfavor.runner.notifications.interactors.RegisterPushTokenInteractor;
import com.nortavo.neighborfavor.runner.services.LifecycleAwareServiceInjector;
import com.nortavo.neighborfavor.runner.services.geofence.GeofenceTransitionsInjector;
import com.nortavo.neighborfavor.runner.services.geofence.GeofenceTransitionsJobIntentService;
import com.nortavo.neighborfavor.runner.services.location.FavorLocationMembersInjector;
import com.nortavo.neighborfavor.runner.services.location.FavorLocationService;
import com.nortavo.neighborfavor.runner.services.location.LocationRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.utils.DayTimeParser;
import com.nortavo.neighborfavor.runner.utils.OpeningHoursFormatter;
import com.nortavo.neighborfavor.runner.utils.analytics.AnalyticsReporter;
import com.nortavo.neighborfavor.runner.utils.commons.rx.RxLifecycleObserver;
import concurrency.WorkScope;
import dagger.internal.Provider;
import com.nortavo.neighborfavor.runner.coroutines.DispatcherScope;
import events.AppEventBus;
import idverification.IdVerificationApiFactory;
import idverification.IdVerificationRepositoryFactory;
import idverification.VerificationCredentialsFactory;
import imageauth.ImageAuthFactory;
import favor.mapping.FavorMapper;
import promos.PromosApiFactory;
import promos.PromosFeatureFactory;
import runstatus.RunnerStatusStore;
import session.UserSession;
import shopchat.ShopCommunicationData;
import shopdata.ShopApiFactory;
import shopdata.ShopDataFactory;
import shopdata.ShopGatewayApiFactory;
import shopdata.ShopOrderSourceFactory;
import shoppinglistener.ShoppingActivityListenerFactory;
import stats.StatsApiFactory;
import stats.StatsDataSourceFactory;
import sync.SyncCoordinator;

import java.util.function.Consumer;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Wiring for the app's object graph. It holds an application-wide component and a component that
 * fills the fields of Android services, which the framework instantiates itself.
 */
public final class DaggerAppComponent {
  /**
   * Application-wide component. Its nested providers reach bindings through static accessors that
   * take the component instance, so every lookup names the component explicitly.
   */
  private static final class SingletonComponentImpl extends RunnerComponentBase {
    /**
     * Self-reference under the same name the nested classes use, so accessor calls read the same
     * way everywhere.
     */
    private final SingletonComponentImpl singletonCImpl = this;

    /**
     * One provider class serves many bindings, and the id fixed at construction selects which type
     * get() builds. An id must be paired with the type parameter its caller expects, because the
     * (T) casts below are unchecked. A mismatch does not fail here; it shows up as a
     * ClassCastException where the caller uses the value.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * The shop API and the shop gateway API are built from different Retrofit providers, so they
       * go through separately configured clients even though both use the shop wiring module.
       */
      private final SingletonComponentImpl singletonCImpl;

      private final int id;

      /**
       * Builds the bindings numbered 100 to 159. Every call constructs or provides a value afresh,
       * and nothing in this method caches, so any sharing of instances has to come from the
       * providers the accessors return. Ids 160 to 199 fall through to the default branch, so a
       * binding added in that range needs a case here as well.
       */
      private T createInstanceInSecondHundred() {
        switch (id) {
          // Dependencies are resolved through their providers when this case runs. Whether
          // PauseRepository shares a RunnerService with other consumers therefore depends on that
          // provider, not on this line.
          case 100: return (T) new PauseRepository((RunnerService) SingletonComponentImpl.getRunnerServiceProvider(singletonCImpl).get());

          // The DispatcherScope comes from getAppScopeProvider2, which is a different accessor
          // from the AppScope one used by ChatPushNotifier and VehicleRepository. The two are
          // distinct types, so one cannot be passed where the other is expected.
          case 101: return (T) new SwitchNeighborhoodTimeoutEnforcer(SingletonComponentImpl.getNeighborhoodSwitchSource(singletonCImpl), (RunnerStatusCache) SingletonComponentImpl.getRunnerStatusCacheProvider(singletonCImpl).get(), (DispatcherScope) SingletonComponentImpl.getAppScopeProvider2(singletonCImpl).get());

          case 102: return (T) new ActiveRunnerInteractor((UserManager) SingletonComponentImpl.getUserManagerProvider(singletonCImpl).get());

          case 103: return (T) new LocationWarningManager((FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(), (LocationRepository) SingletonComponentImpl.getLocationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getPreferencesModel(singletonCImpl), (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get(), SingletonComponentImpl.getV3Analytics(singletonCImpl));

          case 104: return (T) KeySetFactory.provide(SingletonComponentImpl.getDataModule(singletonCImpl),(PreferencesManager) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());

          case 105: return (T) GlobalKeySetFactory.provide(SingletonComponentImpl.getDataModule(singletonCImpl),(PreferencesManager) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());

          case 106: return (T) new UserInfoProviderImpl((CurrentUserManager) SingletonComponentImpl.getCurrentUserProvider(singletonCImpl).get(),(PreferencesManager) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get(),(DispatcherScope) SingletonComponentImpl.getAppScopeProvider2(singletonCImpl).get(),(UserSession) SingletonComponentImpl.getProvidesUserSessionProvider(singletonCImpl).get());

          case 107: return (T) CheckoutFTUEServiceFactory.provide(SingletonComponentImpl.getApiModule(singletonCImpl),(Retrofit) SingletonComponentImpl.getGsonV6RetrofitProvider(singletonCImpl).get());

          case 108: return (T) new RunnerRepository((RunnerService) SingletonComponentImpl.getRunnerServiceProvider(singletonCImpl).get(),(UserManager) SingletonComponentImpl.getUserManagerProvider(singletonCImpl).get());

          case 109: return (T) ApplicationProviderFactory.provide(SingletonComponentImpl.getApplicationModule(singletonCImpl));

          // The view model receives an observer factory rather than an observer, so it can create
          // observers later with its own WorkScope and run-state consumer.
          case 110: return (T) new NeighborhoodsViewModel(AppContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)),(AppEventBus) SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get(),(SyncCoordinator) SingletonComponentImpl.getSyncCoordinatorProvider(singletonCImpl).get(),(AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(),(LocationRepository) SingletonComponentImpl.getLocationRepositoryProvider(singletonCImpl).get(),(BootStrapManager) SingletonComponentImpl.getBootStrapManagerProvider(singletonCImpl).get(),(FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(),(MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get(),(RunSessionUpdatesInteractor) SingletonComponentImpl.getRunSessionUpdatesInteractorProvider(singletonCImpl).get(),(ActiveRunnerInteractor) SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get(),(RunStateManager) SingletonComponentImpl.getRunStateInteractorProvider(singletonCImpl).get(),SingletonComponentImpl.getHotSpotFeature(singletonCImpl),(DispatcherScope) SingletonComponentImpl.getAppScopeProvider2(singletonCImpl).get(),(OldNeighborhoodsVmRunnerStatusObserverFactory) SingletonComponentImpl.getOldNeighborhoodsVmRunnerStatusObserverFactoryProvider(singletonCImpl).get());

          case 111: return (T) new RunStateManager((AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(),(LocationRepository) SingletonComponentImpl.getLocationRepositoryProvider(singletonCImpl).get(),(ActiveRunnerInteractor) SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get(),(FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(),(MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get(),(HotSpotRepository) SingletonComponentImpl.getHotSpotRepositoryProvider(singletonCImpl).get(),SingletonComponentImpl.getStoreUtils(singletonCImpl),SingletonComponentImpl.getPauseManager(singletonCImpl),SingletonComponentImpl.getRunStateService(singletonCImpl),(NeighborhoodSelector) SingletonComponentImpl.getSelectedNeighborhoodProvider(singletonCImpl).get(),(RunnerStatusCache) SingletonComponentImpl.getRunnerStatusCacheProvider(singletonCImpl).get());

          case 112: return (T) new HotSpotRepository((CoreService) SingletonComponentImpl.getProvideCoreServiceProvider(singletonCImpl).get(),(HotSpotLocalDataStore) SingletonComponentImpl.getHotSpotLocalDataStoreProvider(singletonCImpl).get());

          case 113: return (T) new HotSpotLocalDataStore();

          case 114: return (T) new NeighborhoodSelector();

          // The factory holds no RunnerStatusCache of its own. It resolves one on each create
          // call, while the scope and consumer come from the caller, so each observer can carry a
          // different scope.
          case 115: return (T) new OldNeighborhoodsVmRunnerStatusObserverFactory() {
            @Override
            public OldNeighborhoodsVmRunnerStatusObserver create(WorkScope scope,
                Consumer<RunState2> runStateConsumer) {
              // Inside the anonymous class the component is reached through the enclosing provider
              // (SwitchingProvider.this) and not through a captured local.
              return new OldNeighborhoodsVmRunnerStatusObserver(scope, (RunnerStatusCache) SingletonComponentImpl.getRunnerStatusCacheProvider(SwitchingProvider.getSingletonCImpl(SwitchingProvider.this)).get(), runStateConsumer);
            }
          };

          case 116: return (T) new AnalyticsReporter((RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get(),AppContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)),(AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(),(MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get(),(PreferencesManager) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());

          case 117: return (T) FinancialServiceFactory.provide(SingletonComponentImpl.getApiModule(singletonCImpl),(Retrofit) SingletonComponentImpl.getGsonV6RetrofitProvider(singletonCImpl).get());

          case 118: return (T) NeighborhoodOverlaysFactory.provide(SingletonComponentImpl.getMapDataModule(singletonCImpl),(MarketService) SingletonComponentImpl.getMarketServiceProvider(singletonCImpl).get());

          // Each CancelRepository gets its own FavorMapper, and the mapper is not drawn from the
          // graph. The same holds for ShopOrderStoreUpdater and RunnerMetricsMapper below.
          case 119: return (T) new CancelRepository((CancelService) SingletonComponentImpl.getCancelServiceProvider(singletonCImpl).get(),new FavorMapper());

          case 120: return (T) CancelServiceFactory.provide(SingletonComponentImpl.getApiModule(singletonCImpl),(Retrofit) SingletonComponentImpl.getGsonV6RetrofitProvider(singletonCImpl).get());

          case 121: return (T) new ChatPushNotifier(AppContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)),(AppScope) SingletonComponentImpl.getAppScopeProvider(singletonCImpl).get(),(ChatManager) SingletonComponentImpl.getChatManagerProvider(singletonCImpl).get(),SingletonComponentImpl.getChatSupportHandler(singletonCImpl),SingletonComponentImpl.getNotificationsAnalytics(singletonCImpl));

          case 122: return (T) ShopOrderSourceFactory.provide(SingletonComponentImpl.getShopDataWiring(singletonCImpl),SingletonComponentImpl.getShopOrderDataSource(singletonCImpl));

          case 123: return (T) ShopApiFactory.provide(SingletonComponentImpl.getShopDataWiring(singletonCImpl),(Retrofit) SingletonComponentImpl.getGsonApiV5RetrofitProvider(singletonCImpl).get());

          case 124: return (T) ShopGatewayApiFactory.provide(SingletonComponentImpl.getShopDataWiring(singletonCImpl),(Retrofit) SingletonComponentImpl.getGatewayRetrofitProvider(singletonCImpl).get());

          case 125: return (T) ImageAuthFactory.provide(SingletonComponentImpl.getImageAuthProviderWiring(singletonCImpl),SingletonComponentImpl.getImageAuthSource(singletonCImpl));

          case 126: return (T) new ShopOrderStoreProvider(SingletonComponentImpl.getShopDataLookup(singletonCImpl),SingletonComponentImpl.getShopDataRepository(singletonCImpl),SingletonComponentImpl.getShopDataSource(singletonCImpl),new ShopOrderStoreUpdater());

          case 127: return (T) new ShopOrderDataStore(AppContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)));

          case 128: return (T) ShopDataFactory.provide(SingletonComponentImpl.getShopDataWiring(singletonCImpl),SingletonComponentImpl.getShopDataImpl(singletonCImpl));

          case 129: return (T) new ShopOrderStatusProvider();

          case 130: return (T) new OpeningHoursFormatter(AppContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)),(DayTimeParser) SingletonComponentImpl.getDayTimeParserProvider(singletonCImpl).get());

          case 131: return (T) new DayTimeParser();

          case 132: return (T) InboxServiceFactory.provide(SingletonComponentImpl.getApiModule(singletonCImpl),(Retrofit) SingletonComponentImpl.getGsonV6RetrofitProvider(singletonCImpl).get());

          case 133: return (T) InsulationDataSourceFactory.provide(SingletonComponentImpl.getInsulationDataWiring(singletonCImpl),SingletonComponentImpl.getInsulationDataStore(singletonCImpl));

          case 134: return (T) InsulationServiceFactory.provide(SingletonComponentImpl.getInsulationDataWiring(singletonCImpl),(Retrofit) SingletonComponentImpl.getGsonV6RetrofitProvider(singletonCImpl).get());

          case 135: return (T) BankAccountLinkerFactory.provide(SingletonComponentImpl.getBankAccountLinker(singletonCImpl));

          // Unlike its neighbours, this factory takes no module instance, only the GsonV6
          // Retrofit.
          case 136: return (T) BankServiceFactory.provide((Retrofit) SingletonComponentImpl.getGsonV6RetrofitProvider(singletonCImpl).get());

          case 137: return (T) new StartOnDemandRunSessionInteractor(SingletonComponentImpl.getNetworkInteractor(singletonCImpl),(UserManager) SingletonComponentImpl.getUserManagerProvider(singletonCImpl).get(),(LocationRepository) SingletonComponentImpl.getLocationRepositoryProvider(singletonCImpl).get(),(VehicleRepository) SingletonComponentImpl.getVehicleRepositoryProvider(singletonCImpl).get(),SingletonComponentImpl.getOnDemandRunSettings(singletonCImpl),(NeighborhoodSelector) SingletonComponentImpl.getSelectedNeighborhoodProvider(singletonCImpl).get(),SingletonComponentImpl.getNetworkRepository(singletonCImpl));

          case 138: return (T) new VehicleRepository(SingletonComponentImpl.getRunnerPreferences(singletonCImpl),(AppScope) SingletonComponentImpl.getAppScopeProvider(singletonCImpl).get(),(MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());

          case 139: return (T) DataStoreFactory.provide(SingletonComponentImpl.getDataStoreModule(singletonCImpl),AppContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)));

          case 140: return (T) IdVerificationRepositoryFactory.provide(SingletonComponentImpl.getIdVerificationModule(singletonCImpl),SingletonComponentImpl.getIdVerificationRepository(singletonCImpl));

          case 141: return (T) VerificationCredentialsFactory.provide(SingletonComponentImpl.getIdVerificationModule(singletonCImpl),SingletonComponentImpl.getVerificationCredentials(singletonCImpl));

          case 142: return (T) IdVerificationApiFactory.provide(SingletonComponentImpl.getIdVerificationModule(singletonCImpl),(Retrofit) SingletonComponentImpl.getGatewayRetrofitProvider(singletonCImpl).get());

          case 143: return (T) new EndRunSessionInteractor((UserManager) SingletonComponentImpl.getUserManagerProvider(singletonCImpl).get(),SingletonComponentImpl.getNetworkInteractor(singletonCImpl));

          case 144: return (T) new RunSessionUpdater((RunnerStatusStore) SingletonComponentImpl.getRunnerStatusStoreProvider(singletonCImpl).get(),(UserManager) SingletonComponentImpl.getUserManagerProvider(singletonCImpl).get(),(UserSession) SingletonComponentImpl.getProvidesUserSessionProvider(singletonCImpl).get(),(DispatcherScope) SingletonComponentImpl.getAppScopeProvider2(singletonCImpl).get());

          case 145: return (T) new RunnerMetricsStoreProvider(SingletonComponentImpl.getRunnerMetricsService(singletonCImpl),new RunnerMetricsMapper());

          case 146: return (T) new RunnerMetricsDataStoreProvider(AppContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)),SingletonComponentImpl.getDeviceStore(singletonCImpl));

          case 147: return (T) StatsDataSourceFactory.provide(SingletonComponentImpl.getDataStatsModule(singletonCImpl),SingletonComponentImpl.getStatsDataSource(singletonCImpl));

          case 148: return (T) StatsApiFactory.provide(SingletonComponentImpl.getDataStatsModule(singletonCImpl),(Retrofit) SingletonComponentImpl.getGsonApiV5RetrofitProvider(singletonCImpl).get());

          case 149: return (T) PromosFeatureFactory.provide(SingletonComponentImpl.getPromosDataWiring(singletonCImpl),SingletonComponentImpl.getPromosFeature(singletonCImpl));

          case 150: return (T) PromosApiFactory.provide(SingletonComponentImpl.getPromosDataWiring(singletonCImpl),(Retrofit) SingletonComponentImpl.getGsonV6RetrofitProvider(singletonCImpl).get());

          case 151: return (T) new ShoppingEventDispatcher((DispatcherScope) SingletonComponentImpl.getAppScopeProvider2(singletonCImpl).get());

          case 152: return (T) ShoppingProvidesFactory.provide(SingletonComponentImpl.getShoppingRepository(singletonCImpl));

          case 153: return (T) new ChatDetailsUseCase((ShopCommunicationData) SingletonComponentImpl.getShopCommunicationDataProvider(singletonCImpl).get(),(ChatManager) SingletonComponentImpl.getChatManagerProvider(singletonCImpl).get());

          case 154: return (T) ShoppingBindingFactory.provide(SingletonComponentImpl.getShoppingFeature(singletonCImpl));

          case 155: return (T) ShoppingActivityListenerFactory.provide(SingletonComponentImpl.getShoppingActivityListenerModule(singletonCImpl),(ShoppingEventDispatcher) SingletonComponentImpl.getShoppingEventDispatcherProvider(singletonCImpl).get());

          case 156: return (T) new AssignmentHandlerRegistry(SingletonComponentImpl.getAssignmentHandlers(singletonCImpl));

          case 157: return (T) GenericApiServiceFactory.provide(SingletonComponentImpl.getApiModule(singletonCImpl),(ApiExternalInterceptor) SingletonComponentImpl.getApiExternalInterceptorProvider(singletonCImpl).get(),(GsonConverterFactory) SingletonComponentImpl.getGsonConvertFactoryProvider(singletonCImpl).get(),SingletonComponentImpl.getRunnerFeatureFlagsHelper(singletonCImpl));

          case 158: return (T) ApiClientFactory.provide(SingletonComponentImpl.getApiModule(singletonCImpl),(EncryptedPreferencesManager) SingletonComponentImpl.getEncryptedPreferencesManagerProvider(singletonCImpl).get(),(String) SingletonComponentImpl.getUserAgentStringProvider(singletonCImpl).get(),(AppScope) SingletonComponentImpl.getAppScopeProvider(singletonCImpl).get());

          case 159: return (T) RxLifecycleObserverFactory.provide(SingletonComponentImpl.getApplicationModule(singletonCImpl),(Lifecycle) SingletonComponentImpl.getProcessLifecycleProvider(singletonCImpl).get());

          // Given how get() dispatches, only ids 160 to 199 can arrive here. The error message
          // carries the id.
          default: throw new AssertionError(id);
        }
      }

      // Ids are split into blocks of a hundred, each served by its own factory method.
      @Override
      public T get() {
        // Integer division picks the block. For example, id 137 gives 1 and goes to the
        // second-hundred method, while id 42 gives 0 and goes to the first. Ids of 200 or more
        // give 2 or higher and throw an AssertionError carrying the id, so a new block needs both
        // a case here and a new factory method.
        switch (id / 100) {
          case 0: return createInstanceInFirstHundred();

          case 1: return createInstanceInSecondHundred();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Fills the fields of framework-created services (location, geofence, push) after the system
   * instantiates them. It keeps the application-wide component, so every injected value comes from
   * those shared bindings.
   */
  private static final class ServiceComponentImpl extends ServiceComponent {
    private final SingletonComponentImpl singletonCImpl;

    /**
     * Self-reference kept for symmetry with the application-wide component.
     */
    private final ServiceComponentImpl serviceCImpl = this;

    /**
     * Sets every injectable field of the given service and returns that same instance. Each value
     * is fetched from its provider at injection time, so the service keeps what was handed out
     * then and does not see later replacements. The lifecycle observer is set first, through the
     * shared lifecycle-aware injector, and the location service's own fields follow.
     */
    private FavorLocationService injectFavorLocationService2(FavorLocationService instance) {
      LifecycleAwareServiceInjector.injectLifecycleObserver(instance, (RxLifecycleObserver) SingletonComponentImpl.getLifecycleObserverProvider(singletonCImpl).get());
      FavorLocationMembersInjector.injectLocationRepository(instance, (LocationRepository) SingletonComponentImpl.getLocationRepositoryProvider(singletonCImpl).get());
      FavorLocationMembersInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorLocationMembersInjector.injectSyncCoordinator(instance, (DynamicSyncCoordinator) SingletonComponentImpl.getProvideDynamicSyncCoordinatorProvider(singletonCImpl).get());
      FavorLocationMembersInjector.injectRunSessionUpdatesInteractor(instance, (RunSessionUpdatesInteractor) SingletonComponentImpl.getRunSessionUpdatesInteractorProvider(singletonCImpl).get());
      FavorLocationMembersInjector.injectUserManager(instance, (UserManager) SingletonComponentImpl.getUserManagerProvider(singletonCImpl).get());
      FavorLocationMembersInjector.injectLocationFeatureFlag(instance, SingletonComponentImpl.getLocationFeatureFlag(singletonCImpl));
      FavorLocationMembersInjector.injectAppScope(instance, (AppScope) SingletonComponentImpl.getAppScopeProvider(singletonCImpl).get());
      FavorLocationMembersInjector.injectAnalyticsInteractors(instance, SingletonComponentImpl.getAnalyticsHelper(singletonCImpl));
      return instance;
    }

    /**
     * Only one field is filled here: the GenericApiService from the geofence accessor. Returns the
     * same instance it was given.
     */
    private GeofenceTransitionsJobIntentService injectGeofenceTransitionsJobIntentService2(
        GeofenceTransitionsJobIntentService instance) {
      GeofenceTransitionsInjector.injectGenericApiService(instance, (GenericApiService) SingletonComponentImpl.getGeofenceServiceProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Fills the push listener's account, analytics, scope, chat notification, token and assignment
     * collaborators, each fetched at injection time. Returns the same instance it was given.
     */
    private PushNotificationListenerService injectPushNotificationListenerService2(
        PushNotificationListenerService instance) {
      PushNotificationListenerMembersInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      PushNotificationListenerMembersInjector.injectAnalyticsInteractors(instance, SingletonComponentImpl.getAnalyticsHelper(singletonCImpl));
      PushNotificationListenerMembersInjector.injectAppScope(instance, (AppScope) SingletonComponentImpl.getAppScopeProvider(singletonCImpl).get());
      // The chat notifier is typed as ChatPushNotifier, although the accessor that supplies it is
      // named for a runner chat notification manager.
      PushNotificationListenerMembersInjector.injectRunnerChatNotificationManager(instance, (ChatPushNotifier) SingletonComponentImpl.getRunnerChatNotificationManagerProvider(singletonCImpl).get());
      PushNotificationListenerMembersInjector.injectChatTokenManager(instance, SingletonComponentImpl.getChatTokenManager(singletonCImpl));
      PushNotificationListenerMembersInjector.injectRegisterPushTokenInteractor(instance, (RegisterPushTokenInteractor) SingletonComponentImpl.getRegisterPushTokenInteractorProvider(singletonCImpl).get());
      PushNotificationListenerMembersInjector.injectRemoteMessageHandler(instance, (RemoteMessageHandler) SingletonComponentImpl.getRemoteMessageHandlerProvider(singletonCImpl).get());
      PushNotificationListenerMembersInjector.injectPushHandler(instance, (AssignmentPushHandler) SingletonComponentImpl.getPushHandlerProvider(singletonCImpl).get());
      return instance;
    }
  }
}
