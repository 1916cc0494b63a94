package com.nortavo.neighborfavor.runner.base;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import appscope.ApplicationScope;
import betaprogram.BetaProgramRepositoryFactory;
import betaprogram.BetaProgramServiceFactory;
import buildinfo.BuildScopeFactory;
import app.chat2.ChatAdapter;
import chat.ChatInitResultHandler;
import app.chat2.ChatManager;
import chat.ChatUserInfo;
import chatcollections.GroupChannelCollectionManager;
import app.chat.sync.MessageCollectionManager;
import com.nortavo.neighborfavor.runner.coroutines.AppCoroutineScope;
import com.nortavo.neighborfavor.runner.dagger.modules.AccountManagerFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.ApiEnvironmentFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.ApiInterceptorFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.ApiServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.ApiV5GsonServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.ApiV5InterceptorFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.ApiV5OkHttpClientFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.ApiV5RetrofitFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.AppEventsFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.AppInfoFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.AppInitializersFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.AppLifecycleObserverFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.AppSettingsFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.AssignmentServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.AuthServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.AwsImageServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.BaseAttributionsFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.CacheFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.ConsumerServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.CustomerServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.DispatcherFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.DynamicSyncCoordinatorFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.EndPointsFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.FavorServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.FavorsScopeFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.FirebaseMessagingFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.GatewayOkHttpClientFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.GatewayRetrofitFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.GlobalSettingsFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.GsonConverterFactoryProvider;
import com.nortavo.neighborfavor.runner.dagger.modules.GsonFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.InternalAttributionsFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.LifecycleFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.LocationAvailabilityFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.LocationRepositoryFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.LoggingInterceptorFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.MarketServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.MessageTemplatesFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.MoshiBuilderFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.MoshiFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.NetworkMonitorFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.OkHttpClientFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.PermissionsConfigFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.PreferencesManagerFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.RetrofitFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.RunnerServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.SingleLocationUseCaseFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.SyncFacadeFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.TripAssignmentServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.UnauthorizedEventHandlerFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.UserAgentFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.UserSettingsFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.WorkManagerFactory;
import com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusCache;
import com.nortavo.neighborfavor.runner.feature.run.data.di.HotspotDataSourceFactory;
import com.nortavo.neighborfavor.runner.feature.run.data.di.MarketAreaDataSourceFactory;
import com.nortavo.neighborfavor.runner.feature.run.data.di.RunnerDataSourceFactory;
import com.nortavo.neighborfavor.runner.feature.run.data.di.ZoneDataSourceFactory;
import com.nortavo.neighborfavor.runner.feature.session_satisfaction.interactors.SessionStatusInteractors;
import com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialDataStoreManager;
import com.nortavo.neighborfavor.runner.model.manager.CogsResponseCache;
import com.nortavo.neighborfavor.runner.model.manager.FavorNotificationStore;
import com.nortavo.neighborfavor.runner.model.manager.FavorSharedPrefsStore;
import com.nortavo.neighborfavor.runner.model.manager.ReadAnnouncementStore;
import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.ActivelyRunningUseCase;
import com.nortavo.neighborfavor.runner.mvp.model.managers.BootstrapManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentStateManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentTypeUseCase;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.FavorAssignmentInteractor;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.TripAssignmentInteractor;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.CurrentUserProviderFactory;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.FeatureFlagManagerFactory;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.SessionStateHolder;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2;
import com.nortavo.neighborfavor.runner.network.ServerTimeTracker;
import com.nortavo.neighborfavor.runner.network.interactor.ClockOutHandler;
import com.nortavo.neighborfavor.runner.network.interactor.RunSessionUpdatesInteractor;
import com.nortavo.neighborfavor.runner.network.interceptor.GatewayInterceptor;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.LoginRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.notifications.handler.RemoteMessageHandler;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.DefaultMessagePlugin;
import com.nortavo.neighborfavor.runner.notifications.interactors.RegisterPushTokenInteractor;
import com.nortavo.neighborfavor.runner.services.location.HighPrecisionLocationManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.utils.AttributionKeyBuilder;
import com.nortavo.neighborfavor.runner.utils.DateTimeHelper;
import connectivity.ConnectivityTrackerFactory;
import credentials.CredentialsRepositoryFactory;
import credentials.CredentialsServiceFactory;
import dagger.internal.Provider;
import favor.mapping.FavorMapper;
import lifeline.LifelineFactory;
import mappers.HotspotMapper;
import mappers.MarketAreaMapper;
import mappers.RunnerMapper;
import mappers.ZoneMapper;
import app.notifications.NotificationStateStore;
import payments.StripeFactory;
import permissions.AskPermissionsInteractor;
import push.PushMessageDispatcher;

/**
 * Holds the component's binding code. Bindings are created through one id-keyed provider class
 * rather than a separate class for each binding.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent {
  /**
   * Single-instance component. Every SwitchingProvider created inside it refers back to the same
   * instance, so all bindings resolve through one shared set of provider fields.
   */
  private static final class SingletonComponentImpl extends RunnerComponentBase {
    /**
     * Self-reference under the same name used everywhere else. Code inside this class and inside
     * SwitchingProvider can then reach the component's provider fields the same way.
     */
    private final SingletonComponentImpl singletonCImpl = this;

    /**
     * One provider class serves every binding. The integer id alone selects which object get()
     * builds, so an id must stay paired with the field it was created for. If an id points at the
     * wrong case, the cast to T is unchecked because of erasure, and the mismatch shows up as a
     * ClassCastException where the value is used, not here.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Fixed per provider. All dependencies are fetched through this component's fields.
       */
      private final SingletonComponentImpl singletonCImpl;

      /**
       * Selects the switch case below. It never changes after construction.
       */
      private final int id;

      // Creates the binding for ids 0 to 99.
      @SuppressWarnings("unchecked")
      private T getFirstHundred() {
        // Nothing in this method caches. Each call runs the matching case again, calling a
        // constructor or factory method. Repeated get() calls on one provider yield one instance
        // only if the field wrapping that provider caches. Dependencies are fetched through other
        // providers' get(), and Java evaluates arguments left to right, so a case pulls its
        // dependencies in argument order. A chain of get() calls that leads back to the same
        // binding would recurse.
        switch (id) {
          case 0:
          // Depends on case 1 through preferencesManagerProvider. That provider in turn pulls in
          // the four settings stores, Gson and the environment resolver, so the first UserManager2
          // request builds that whole chain.
          return (T) new UserManager2(singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.getEncryptedPreferences(), singletonCImpl.gsonProvider.get());

          case 1:
          // Combines the four preference stores built in cases 2 to 5 with Gson and the
          // environment resolver. The argument order here must match the factory's parameter
          // order.
          return (T) PreferencesManagerFactory.provideMPreferencesManager(singletonCImpl.dataModule, singletonCImpl.globalSettingsPreferencesProvider.get(), singletonCImpl.userSettingsPreferencesProvider.get(), singletonCImpl.appSettingsPreferencesProvider.get(), singletonCImpl.messageTemplatePreferencesProvider.get(), singletonCImpl.gsonProvider.get(), singletonCImpl.apiEnvResolverProvider.get());

          case 2:
          // Cases 2 to 5 are built the same way, from dataModule and the application context
          // module, and differ only in which preference store they produce.
          return (T) AppSettingsFactory.provideAppSettingsPreferences(singletonCImpl.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3:
          return (T) UserSettingsFactory.provideUserSettingsPreferences(singletonCImpl.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4:
          return (T) GlobalSettingsFactory.provideGlobalSettingsPreferences(singletonCImpl.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5:
          return (T) MessageTemplatesFactory.provideMessageTemplatePreferences(singletonCImpl.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6:
          // Gson and Moshi (case 22) both come from gsonMoshiInteropProvider, so a change to that
          // interop binding affects both serializers.
          return (T) GsonFactory.provideGson(singletonCImpl.applicationModule, singletonCImpl.gsonMoshiInteropProvider.get());

          case 7:
          return (T) MoshiBuilderFactory.provideMoshiBuilder(singletonCImpl.applicationModule, singletonCImpl.getSetOfInterceptor());

          case 8:
          return (T) EndPointsFactory.provideEndPoints(singletonCImpl.apiEndPointsModule);

          case 9:
          // Needs the bootstrap manager (case 23) and the location repository (case 25). Building
          // a MarketRepository can therefore trigger runner service and location setup.
          return (T) new MarketRepository(singletonCImpl.readAnnouncementSharedPrefsStoreProvider.get(), singletonCImpl.marketServiceProvider.get(), singletonCImpl.bootStrapManagerProvider.get(), singletonCImpl.locationRepositoryProvider.get());

          case 10:
          return (T) new ReadAnnouncementStore(singletonCImpl.getPreferencesModel());

          case 11:
          // Most API services here (market, runner, auth, favor, consumer, customer, assignment,
          // trip assignment, credentials, beta program) share v6GsonRetrofitProvider. Only case 53
          // uses the V5 Retrofit. Changing that one Retrofit changes all of them.
          return (T) MarketServiceFactory.provideMarketService(singletonCImpl.apiModule, singletonCImpl.v6GsonRetrofitProvider.get());

          case 12:
          // Cases 12, 54 and 89 build Retrofit instances that share the converter factory and
          // Moshi and differ only in their HTTP client.
          return (T) RetrofitFactory.provideRetrofit(singletonCImpl.apiModule, singletonCImpl.apiV6HttpClientProvider.get(), singletonCImpl.gsonConvertFactoryProvider.get(), singletonCImpl.moshiProvider.get());

          case 13:
          // Cases 13, 55 and 90 build three HTTP clients with identical arguments except the first
          // interceptor. The logging interceptor is created by a direct factory call for each
          // client, not taken from a shared provider field.
          return (T) OkHttpClientFactory.provideOkHttpClient(singletonCImpl.apiModule, singletonCImpl.apiV6InterceptorProvider.get(), LoggingInterceptorFactory.provideLoggingInterceptor(singletonCImpl.apiModule), singletonCImpl.getServerTimeSource(), singletonCImpl.getRunnerFeatureFlagsHelper(), singletonCImpl.cacheProvider.get());

          case 14:
          // Same argument list as the V5 interceptor in case 56. Keep the two in step when a
          // dependency is added to one.
          return (T) ApiInterceptorFactory.provideApiInterceptor(singletonCImpl.apiModule, singletonCImpl.apiEnvResolverProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.userAgentStringProvider.get(), singletonCImpl.provideEventBusProvider.get(), singletonCImpl.encryptedPreferencesManagerProvider.get(), singletonCImpl.appScopeProvider.get());

          case 15:
          return (T) ApiEnvironmentFactory.provideApiEnvironment(singletonCImpl.apiModule);

          case 16:
          return (T) UserAgentFactory.provideUserAgent(singletonCImpl.applicationModule);

          case 17:
          // Reads through preferencesManagerProvider (case 1). The interceptors in cases 14, 56
          // and 91 request both this manager and the preferences manager.
          return (T) new EncryptedPreferencesManager(singletonCImpl.preferencesManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 18:
          // The dispatcher is obtained by a direct factory call each time this case runs, not
          // through a provider field.
          return (T) new AppCoroutineScope(DispatcherFactory.provideDispatcher(singletonCImpl.dispatcherModule));

          case 19:
          return (T) new ServerTimeTracker(singletonCImpl.appScopeProvider.get());

          case 20:
          return (T) CacheFactory.provideCache(singletonCImpl.apiModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21:
          return (T) GsonConverterFactoryProvider.provideGsonConverterFactory(singletonCImpl.apiModule, singletonCImpl.gsonProvider.get());

          case 22:
          return (T) MoshiFactory.provideMoshi(singletonCImpl.applicationModule, singletonCImpl.gsonMoshiInteropProvider.get());

          case 23:
          return (T) new BootstrapManager(singletonCImpl.runnerServiceProvider.get(), singletonCImpl.locationRepositoryProvider.get(), singletonCImpl.getBootstrapMapper(), singletonCImpl.appEventsProvider.get());

          case 24:
          return (T) RunnerServiceFactory.provideRunnerService(singletonCImpl.apiModule, singletonCImpl.v6GsonRetrofitProvider.get());

          case 25:
          return (T) LocationRepositoryFactory.provideLocationRepository(singletonCImpl.applicationModule, singletonCImpl.getLocationDataSource());

          case 26:
          return (T) AppEventsFactory.provideAppEvents(singletonCImpl.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 27:
          // Cases 27, 74, 96 and 97 each create a new mapper per data source, so no mapper
          // instance is shared between sources.
          return (T) ZoneDataSourceFactory.provideZoneDataSource(singletonCImpl.mapDataModule, singletonCImpl.marketServiceProvider.get(), new ZoneMapper());

          case 28:
          // The permissions config is obtained by a direct factory call, with no module instance,
          // rather than through a provider field.
          return (T) new AskPermissionsInteractor(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), PermissionsConfigFactory.providePermissionsConfig(), singletonCImpl.gsonProvider.get(), singletonCImpl.getFeatureFlagChecker());

          case 29:
          return (T) FavorsScopeFactory.provideFavorsScope(singletonCImpl.applicationModule);

          case 30:
          return (T) AccountManagerFactory.provideAccountManager(singletonCImpl.accountModule, singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.marketRepositoryProvider.get(), singletonCImpl.encryptedPreferencesManagerProvider.get());

          case 31:
          // Depends on the chat adapter (case 32), which needs cases 33 and 34, and on the channel
          // collection manager (case 35), which needs case 36. One ChatManager request builds all
          // five.
          return (T) new ChatManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.chatAdapterProvider.get(), singletonCImpl.getEncryptedPreferences(), singletonCImpl.gsonProvider.get(), singletonCImpl.groupChannelCollectionManagerProvider.get());

          case 32:
          return (T) new ChatAdapter(singletonCImpl.getChatNotificationHandlerPlugin(), singletonCImpl.chatUserInfoProvider.get(), singletonCImpl.chatInitResultHandlerProvider.get());

          case 33:
          return (T) new ChatUserInfo();

          case 34:
          return (T) new ChatInitResultHandler();

          case 35:
          return (T) new GroupChannelCollectionManager(singletonCImpl.messageCollectionManagerProvider.get());

          case 36:
          return (T) new MessageCollectionManager();

          case 37:
          return (T) NetworkMonitorFactory.provideNetworkMonitor(singletonCImpl.applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideEventBusProvider.get(), singletonCImpl.connectivityTrackerProvider.get(), singletonCImpl.appScopeProvider2.get());

          case 38:
          return (T) ConnectivityTrackerFactory.provideConnectivityTracker(singletonCImpl.connectivityModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 39:
          return (T) new ApplicationScope();

          case 40:
          return (T) AuthServiceFactory.provideAuthService(singletonCImpl.apiModule, singletonCImpl.v6GsonRetrofitProvider.get());

          case 41:
          // Receives its own FavorMapper instance, separate from the one passed to
          // FavorSharedPrefsStore in case 43.
          return (T) new FavorRepository(singletonCImpl.favorServiceProvider.get(), singletonCImpl.favorSharedPrefsStoreProvider.get(), singletonCImpl.cogsResponseStoreProvider.get(), singletonCImpl.getPreferencesModel(), singletonCImpl.gsonProvider.get(), singletonCImpl.getFavorStore(), new FavorMapper());

          case 42:
          return (T) FavorServiceFactory.provideFavorService(singletonCImpl.apiModule, singletonCImpl.v6GsonRetrofitProvider.get());

          case 43:
          // Pulls in chatManagerProvider, so building this store also builds the chat graph from
          // case 31 onward. The DateTimeHelper and FavorMapper are created fresh for each store.
          return (T) new FavorSharedPrefsStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.getPreferencesModel(), singletonCImpl.getServerTimeSource2(), new DateTimeHelper(), new FavorMapper(), singletonCImpl.appScopeProvider.get(), singletonCImpl.chatManagerProvider.get(), singletonCImpl.moshiProvider.get());

          case 44:
          return (T) new CogsResponseCache(singletonCImpl.getPreferencesModel(), singletonCImpl.gsonProvider.get());

          case 45:
          return (T) AppInfoFactory.provideAppInfo(singletonCImpl.applicationModule);

          case 46:
          // Cases 46 and 67 each build their own AttributionKeyBuilder and differ only in which
          // attributions factory method is called.
          return (T) BaseAttributionsFactory.provideBaseAttributions(singletonCImpl.applicationModule, new AttributionKeyBuilder(), singletonCImpl.getAttributionSource());

          case 47:
          return (T) LocationAvailabilityFactory.provideLocationAvailability(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 48:
          return (T) ApiServiceFactory.provideApiService(singletonCImpl.apiModule, singletonCImpl.v6GsonRetrofitProvider.get());

          case 49:
          // Gets its own DateTimeHelper instance. Session status also depends on case 50, which
          // depends on UserManager2 (case 0).
          return (T) new SessionStatusInteractors(singletonCImpl.runSessionUpdatesInteractorProvider.get(), singletonCImpl.getPreferencesModel(), new DateTimeHelper());

          case 50:
          return (T) new RunSessionUpdatesInteractor(singletonCImpl.userManagerProvider.get());

          case 51:
          // The FirebaseMessaging instance comes from a direct factory call. This interactor also
          // depends on the sync facade (case 52), which reaches the V5 service chain and the
          // dynamic sync coordinator.
          return (T) new RegisterPushTokenInteractor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.syncFacadeProvider.get(), FirebaseMessagingFactory.provideFirebaseMessaging(singletonCImpl.applicationModule), singletonCImpl.getChatEventHandler(), singletonCImpl.accountManagerProvider.get(), singletonCImpl.loginRepositoryProvider.get(), singletonCImpl.appScopeProvider.get());

          case 52:
          // Argument order must match the factory's parameter list. Several arguments come from
          // providers that themselves depend on userManagerProvider and favorRepositoryProvider.
          return (T) SyncFacadeFactory.provideSyncFacade(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.apiV5GsonServiceProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.provideEventBusProvider.get(), singletonCImpl.dynamicSyncCoordinatorProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.favorRepositoryProvider.get(), singletonCImpl.runnerServiceProvider.get());

          case 53:
          // The only service built on the V5 Retrofit (case 54).
          return (T) ApiV5GsonServiceFactory.provideApiV5GsonService(singletonCImpl.apiModule, singletonCImpl.gsonApiV5RetrofitProvider.get());

          case 54:
          return (T) ApiV5RetrofitFactory.provideApiV5Retrofit(singletonCImpl.apiModule, singletonCImpl.apiV5HttpClientProvider.get(), singletonCImpl.gsonConvertFactoryProvider.get(), singletonCImpl.moshiProvider.get());

          case 55:
          return (T) ApiV5OkHttpClientFactory.provideApiV5OkHttpClient(singletonCImpl.apiModule, singletonCImpl.apiV5InterceptorProvider.get(), LoggingInterceptorFactory.provideLoggingInterceptor(singletonCImpl.apiModule), singletonCImpl.getServerTimeSource(), singletonCImpl.getRunnerFeatureFlagsHelper(), singletonCImpl.cacheProvider.get());

          case 56:
          return (T) ApiV5InterceptorFactory.provideApiV5Interceptor(singletonCImpl.apiModule, singletonCImpl.apiEnvResolverProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.userAgentStringProvider.get(), singletonCImpl.provideEventBusProvider.get(), singletonCImpl.encryptedPreferencesManagerProvider.get(), singletonCImpl.appScopeProvider.get());

          case 57:
          // Eleven positional dependencies. If adjacent parameters share a type, reordering them
          // would still compile but hand the wrong service to the coordinator.
          return (T) DynamicSyncCoordinatorFactory.provideDynamicSyncCoordinator(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.apiV5GsonServiceProvider.get(), singletonCImpl.awsImageServiceProvider.get(), singletonCImpl.provideEventBusProvider.get(), singletonCImpl.provideConsumerServiceProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.providesStripeProvider.get(), singletonCImpl.favorRepositoryProvider.get(), singletonCImpl.runnerServiceProvider.get(), singletonCImpl.authServiceProvider.get());

          case 58:
          return (T) AwsImageServiceFactory.provideAwsImageService(singletonCImpl.apiModule, singletonCImpl.gsonConvertFactoryProvider.get(), singletonCImpl.getRunnerFeatureFlagsHelper());

          case 59:
          return (T) ConsumerServiceFactory.provideConsumerService(singletonCImpl.apiModule, singletonCImpl.v6GsonRetrofitProvider.get());

          case 60:
          // Takes only the application context. No module instance is passed, unlike most factory
          // calls here.
          return (T) StripeFactory.provideStripe(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 61:
          return (T) new LoginRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.authServiceProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.encryptedPreferencesManagerProvider.get(), singletonCImpl.customerServiceProvider.get());

          case 62:
          return (T) CustomerServiceFactory.provideCustomerService(singletonCImpl.apiModule, singletonCImpl.v6GsonRetrofitProvider.get());

          case 63:
          return (T) AppLifecycleObserverFactory.provideAppLifecycleObserver(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.lifecycleProvider.get());

          case 64:
          return (T) LifecycleFactory.provideLifecycle(singletonCImpl.applicationModule);

          case 65:
          return (T) new HighPrecisionLocationManager(singletonCImpl.favorRepositoryProvider.get(), singletonCImpl.locationRepositoryProvider.get(), singletonCImpl.getLocationRepositoryService(), singletonCImpl.runSessionUpdatesInteractorProvider.get(), singletonCImpl.getLocationStore(), SingleLocationUseCaseFactory.provideSingleLocationUseCase(singletonCImpl.applicationModule));

          case 66:
          return (T) new RunnerAnalyticsManager(singletonCImpl.runnerFavorAnalyticsPlatformProvider.get());

          case 67:
          return (T) InternalAttributionsFactory.provideInternalAttributions(singletonCImpl.applicationModule, new AttributionKeyBuilder(), singletonCImpl.getAttributionSource());

          case 68:
          // Combines run-session state (case 50), lifeline (case 69), current user (case 70) and
          // feature flags (case 71).
          return (T) new ActivelyRunningUseCase(singletonCImpl.runSessionUpdatesInteractorProvider.get(), singletonCImpl.lifelineProvider.get(), singletonCImpl.currentUserProvider.get(), singletonCImpl.featureFlagManagerProvider.get());

          case 69:
          return (T) LifelineFactory.provideLifeline(singletonCImpl.appScopeProvider2.get(), singletonCImpl.getConnectivityMonitor(), singletonCImpl.moshiProvider.get());

          case 70:
          return (T) CurrentUserProviderFactory.provideCurrentUser(singletonCImpl.userManagerProvider.get(), singletonCImpl.appScopeProvider2.get(), singletonCImpl.encryptedPreferencesManagerProvider.get());

          case 71:
          return (T) FeatureFlagManagerFactory.provideFeatureFlagManager(singletonCImpl.userManagerProvider.get(), singletonCImpl.appScopeProvider2.get());

          case 72:
          // Twenty plugins are passed by position. Where several share a parameter type, such as
          // the numbered notification handler plugins, swapping two of them compiles but routes
          // messages to the wrong handler. DefaultMessagePlugin is created fresh here rather than
          // taken from the component.
          return (T) new PushMessageDispatcher(singletonCImpl.remoteMessageHandlerProvider.get(), singletonCImpl.getNotificationPlugin(), singletonCImpl.getMessageHandlerPlugin(), singletonCImpl.getNotificationDisplayPlugin(), singletonCImpl.getAssignmentsManager(), singletonCImpl.getModelUpdatePlugin(), singletonCImpl.getAssignmentUpdatePlugin(), singletonCImpl.getNotificationHandlerPlugin2(), singletonCImpl.getPluginHandler(), singletonCImpl.getAlertNotificationPlugin(), singletonCImpl.getPauseFeature(), singletonCImpl.getNotificationActionsMessageHandlerPlugin(), singletonCImpl.getDefaultPayloadHandlerPlugin(), singletonCImpl.getNotificationsPlugin(), singletonCImpl.getNotificationHandlerPlugin3(), singletonCImpl.getNotificationHandlerPlugin(), singletonCImpl.getPushNotificationPlugin(), singletonCImpl.getNotificationRouter(), new DefaultMessagePlugin(), singletonCImpl.getNeighborhoodSwitchComponent());

          case 73:
          return (T) new RemoteMessageHandler(singletonCImpl.getChatNotificationHandler());

          case 74:
          return (T) HotspotDataSourceFactory.provideHotspotDataSource(singletonCImpl.mapDataModule, singletonCImpl.marketServiceProvider.get(), new HotspotMapper());

          case 75:
          return (T) WorkManagerFactory.provideWorkManager(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 76:
          // Initializers are passed by position together with appScopeProvider2. The argument
          // order must match the factory's parameters.
          return (T) AppInitializersFactory.provideAppInitializers(singletonCImpl.applicationModule, singletonCImpl.favorApplicationProvider.get(), singletonCImpl.getAssignmentInitializer(), singletonCImpl.getAssignmentSyncInitializer(), singletonCImpl.getOkHttpClientHelper(), singletonCImpl.getFeatureFlagsInitializer(), singletonCImpl.getRunnerStatusManager(), singletonCImpl.getAnalyticsHelper(), singletonCImpl.getAssignmentCleanupInitializer(), singletonCImpl.appScopeProvider2.get(), singletonCImpl.getAssignmentsSource());

          case 77:
          // Cases 77 and 79 are built the same way. One uses assignmentServiceProvider, the other
          // tripAssignmentServiceProvider, and both take getAssignmentManager().
          return (T) new FavorAssignmentInteractor(singletonCImpl.favorRepositoryProvider.get(), singletonCImpl.assignmentServiceProvider.get(), singletonCImpl.getAssignmentManager());

          case 78:
          return (T) AssignmentServiceFactory.provideAssignmentService(singletonCImpl.apiModule, singletonCImpl.v6GsonRetrofitProvider.get());

          case 79:
          return (T) new TripAssignmentInteractor(singletonCImpl.favorRepositoryProvider.get(), singletonCImpl.tripAssignmentServiceProvider.get(), singletonCImpl.getAssignmentManager());

          case 80:
          return (T) TripAssignmentServiceFactory.provideTripAssignmentService(singletonCImpl.apiModule, singletonCImpl.v6GsonRetrofitProvider.get());

          case 81:
          return (T) new FavorNotificationStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.gsonProvider.get());

          case 82:
          return (T) new SessionStateHolder();

          case 83:
          // Depends on SessionStatusInteractors (case 49) and UserManager2 (case 0).
          return (T) new ClockOutHandler(singletonCImpl.userManagerProvider.get(), singletonCImpl.sessionStatusInteractorsProvider.get());

          case 84:
          return (T) CredentialsRepositoryFactory.provideCredentialsRepository(singletonCImpl.credentialsModule, singletonCImpl.getCredentialsRepositoryImpl());

          case 85:
          return (T) CredentialsServiceFactory.provideCredentialsService(singletonCImpl.credentialsModule, singletonCImpl.v6GsonRetrofitProvider.get());

          case 86:
          return (T) BetaProgramRepositoryFactory.provideBetaProgramRepository(singletonCImpl.betaProgramModule, singletonCImpl.getRunnerBetaProgramRepository());

          case 87:
          return (T) BetaProgramServiceFactory.provideBetaProgramService(singletonCImpl.betaProgramModule, singletonCImpl.v6GsonRetrofitProvider.get());

          case 88:
          // Takes its dependency from getNbDependency() rather than from a provider field.
          return (T) BuildScopeFactory.provideBuildScope(singletonCImpl.buildScopeModule, singletonCImpl.getNbDependency());

          case 89:
          return (T) GatewayRetrofitFactory.provideGatewayRetrofit(singletonCImpl.apiModule, singletonCImpl.gatewayClientProvider.get(), singletonCImpl.gsonConvertFactoryProvider.get(), singletonCImpl.moshiProvider.get());

          case 90:
          return (T) GatewayOkHttpClientFactory.provideGatewayOkHttpClient(singletonCImpl.apiModule, singletonCImpl.gatewayInterceptorProvider.get(), LoggingInterceptorFactory.provideLoggingInterceptor(singletonCImpl.apiModule), singletonCImpl.getServerTimeSource(), singletonCImpl.getRunnerFeatureFlagsHelper(), singletonCImpl.cacheProvider.get());

          case 91:
          // Unlike the interceptors in cases 14 and 56, this one also takes the unauthorized-event
          // handler (case 92). The argument order also differs from theirs.
          return (T) new GatewayInterceptor(singletonCImpl.appScopeProvider.get(), singletonCImpl.preferencesManagerProvider.get(), singletonCImpl.encryptedPreferencesManagerProvider.get(), singletonCImpl.userAgentStringProvider.get(), singletonCImpl.unauthorizedEventHandlerProvider.get(), singletonCImpl.apiEnvResolverProvider.get());

          case 92:
          return (T) UnauthorizedEventHandlerFactory.provideUnauthorizedEventHandler(singletonCImpl.apiModule, singletonCImpl.provideEventBusProvider.get());

          case 93:
          return (T) new CredentialDataStoreManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.getDeviceStore());

          case 94:
          return (T) new NotificationStateStore();

          case 95:
          // Uses provideEventBusProvider2 and appScopeProvider2. These are separate fields from
          // provideEventBusProvider and appScopeProvider used elsewhere, and the two pairs are not
          // interchangeable by name.
          return (T) new RunnerStatusCache(singletonCImpl.provideEventBusProvider2.get(), singletonCImpl.providesUserSessionProvider.get(), singletonCImpl.appScopeProvider2.get());

          case 96:
          return (T) RunnerDataSourceFactory.provideRunnerDataSource(singletonCImpl.mapDataModule, singletonCImpl.runnerServiceProvider.get(), new RunnerMapper());

          case 97:
          return (T) MarketAreaDataSourceFactory.provideMarketAreaDataSource(singletonCImpl.mapDataModule, singletonCImpl.marketServiceProvider.get(), new MarketAreaMapper());

          case 98:
          // Depends on case 99, which needs both assignment services. Building the state manager
          // therefore builds both services.
          return (T) new AssignmentStateManager(singletonCImpl.assignmentTypeUseCaseProvider.get(), singletonCImpl.assignmentManagerProvider.get(), singletonCImpl.appScopeProvider2.get());

          case 99:
          return (T) new AssignmentTypeUseCase(singletonCImpl.assignmentServiceProvider.get(), singletonCImpl.tripAssignmentServiceProvider.get(), singletonCImpl.getAssignmentManager());

          // Only ids 0 to 99 are handled here. Any other id, for example 100, throws at the first
          // get() instead of returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
