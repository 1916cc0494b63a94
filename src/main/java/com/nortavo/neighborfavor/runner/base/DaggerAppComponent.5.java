package com.nortavo.neighborfavor.runner.base;

import app.analytics2.AnalyticsProvider;
import analytics.EventsModule;
import analytics.PusherClientModule;
import android.content.SharedPreferences;
import appcontext.AppContextFactory;
import appcontext.AppContextModule;
import assignment.AssignmentRouter;
import app.credentials.di.CredentialBindings;
import app.chat2.ChatAdapter;
import chat.ChatInitResultHandler;
import app.chat2.ChatManager;
import chat.ChatUserInfo;
import app.chat.sync.GroupChannelListController;
import app.chat.sync.MessageCollectionManager;
import cogs.CogsModule;
import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.coroutines.DispatcherScope;
import com.nortavo.neighborfavor.runner.dagger.modules.AccountModule;
import com.nortavo.neighborfavor.runner.dagger.modules.ApiModule;
import com.nortavo.neighborfavor.runner.dagger.modules.AppModule;
import com.nortavo.neighborfavor.runner.dagger.modules.DataStoreModule;
import com.nortavo.neighborfavor.runner.dagger.modules.DispatcherModule;
import com.nortavo.neighborfavor.runner.dagger.modules.PreferencesModule;
import com.nortavo.neighborfavor.runner.dagger.modules.ReleaseApiModule;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.ApiExternalInterceptor;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.ApiV6Interceptor;
import com.nortavo.neighborfavor.runner.feature.favor.store.FavorLocalStore;
import com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagAttributes;
import com.nortavo.neighborfavor.runner.feature.pause.PauseInteractor;
import com.nortavo.neighborfavor.runner.feature.run.data.di.RunDataModule;
import com.nortavo.neighborfavor.runner.feature.settings.SettingsInteractor;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationApiModule;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationRepository;
import com.nortavo.neighborfavor.runner.model.manager.CogsResponseCache;
import com.nortavo.neighborfavor.runner.model.manager.FavorSharedPrefsStore;
import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.BootstrapManager;
import com.nortavo.neighborfavor.runner.network.ServerTimeRelay;
import com.nortavo.neighborfavor.runner.network.gsonModel.mappers.BootstrapMapper;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.network.service.AuthService;
import com.nortavo.neighborfavor.runner.network.service.CoreService;
import com.nortavo.neighborfavor.runner.network.service.MarketService;
import com.nortavo.neighborfavor.runner.network.service.RunnerService;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.DefaultNotificationPlugin;
import com.nortavo.neighborfavor.runner.profile.ProfileBindingFactory_ProvideInstanceFactory;
import com.nortavo.neighborfavor.runner.profile.ProfileManager;
import com.nortavo.neighborfavor.runner.services.connectivity.ConnectivityTracker;
import com.nortavo.neighborfavor.runner.services.location.LocationRepository;
import com.nortavo.neighborfavor.runner.tools.imageutils.ImageEncoder;
import com.squareup.moshi.Moshi;
import config.ConfigModule;
import config.RemoteConfigModule;
import connect.ConnectModule;
import app.credentials.bridge.CredentialsBatchingAdapter;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import debug.FlipperDebugModule;
import deeplink.DeepLinkModule;
import events.AppEventBus;
import feature.flags.FlagStore;
import app.flags.FeatureFlagManagerImpl;
import interactors.RunnerInteractor;
import location.LocationModule;
import mappers.ConfigMapper;
import notification.NotificationModule;
import orders.OrderModule;
import persistence.PersistenceModule;
import push.PushModule;
import repositories.UxRepositoriesModule;
import app.flow.AppScope;
import security.SecurityModule;
import storage.StorageModule;
import stripe.StripeModule;
import sync.SyncModule;
import usecases.UpdateProfileImageUseCase;
import user.UserModule;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the singleton component implementation. Every binding it exposes is reached through the
 * provider fields or create methods below.
 */
public final class DaggerAppComponent {

    /**
     * Holds one Provider field per singleton binding. Methods named create* build a fresh object
     * on every call instead of caching it. The non-final provider fields are filled in by the init
     * methods below. Any get() on one of them before its init method has run finds the field still
     * null.
     */
    private static final class SingletonComponentImpl extends RunnerComponentBase {

        /**
         * This handle is passed to every SwitchingProvider so a provider can reach back into these
         * fields when it resolves its own dependencies. Because of that, all fields a binding
         * depends on must be assigned before that binding's first get().
         */
        private final SingletonComponentImpl singletonCImpl = this;

        /**
         * These two modules are final, so the language requires them to be assigned exactly once
         * during construction.
         */
        private final ApiModule apiModule;

        private final AccountModule accountModule;

        private Provider<SharedPreferences> provideGlobalSettingsPreferencesProvider;

        private Provider<SharedPreferences> provideUserSettingsPreferencesProvider;

        private Provider<SharedPreferences> provideAppSettingsPreferencesProvider;

        private Provider<SharedPreferences> provideMessageTemplatePreferencesProvider;

        private Provider<com.slack.moshi.interop.gson.k_2> provideMoshiGsonInteropProvider;

        private Provider<Gson> provideGsonProvider;

        private Provider<com.nortavo.neighborfavor.runner.deprecated.datalayer.api.HttpUrlResolver> provideApiEnvResolverProvider;

        private Provider<com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore> providePreferencesManagerProvider;

        private Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2> userManagerProvider;

        private Provider<com.nortavo.neighborfavor.runner.model.manager.ReadAnnouncementStore> readAnnouncementSharedPrefsStoreProvider;

        private Provider<MarketService> provideMarketServiceProvider;

        private Provider<String> provideUserAgentStringProvider;

        private Provider<AppEventBus> provideEventBusProvider;

        private Provider<EncryptedPreferencesManager> encryptedPreferencesManagerProvider;

        /**
         * This field and appScopeProvider2 are different bindings: this one yields a
         * DispatcherScope, the other an AppScope. The create methods below use only the AppScope.
         */
        private Provider<DispatcherScope> appScopeProvider;

        private Provider<ApiV6Interceptor> provideApiV6InterceptorProvider;

        private Provider<ServerTimeRelay> serverTimeRelayProvider;

        private Provider<Cache> provideCacheProvider;

        private Provider<OkHttpClient> provideApiV6HttpClientProvider;

        private Provider<GsonConverterFactory> provideGsonConvertFactoryProvider;

        private Provider<Moshi> provideMoshiProvider;

        private Provider<Retrofit> provideV6GsonRetrofitProvider;

        private Provider<RunnerService> provideRunnerServiceProvider;

        private Provider<FavorApp> provideFavorApplicationProvider;

        private Provider<LocationRepository> provideLocationRepositoryProvider;

        private Provider<BootstrapManager> bootStrapManagerProvider;

        private Provider<CoreService> provideCoreServiceProvider;

        private Provider<AppScope> appScopeProvider2;

        private Provider<ConnectivityTracker> provideConnectivityMonitorProvider;

        private Provider<MarketRepository> marketRepositoryProvider;

        private Provider<FlagStore> bindsFeatureFlagManagerProvider;

        private Provider<FeatureFlagManagerImpl> featureFlagManagerImplProvider;

        private Provider<FeatureFlagAttributes> featureFlagAttributeHelperProvider;

        private Provider<FavorRepository> favorRepositoryProvider;

        private Provider<AuthService> provideAuthServiceProvider;

        private Provider<FavorSharedPrefsStore> favorSharedPrefsStoreProvider;

        private Provider<CogsResponseCache> cogsResponseStoreProvider;

        private Provider<ChatManager> chatManagerProvider;

        private Provider<ChatInitResultHandler> chatInitResultHandlerProvider;

        private Provider<ChatAdapter> chatAdapterProvider;

        private Provider<ChatUserInfo> chatUserInfoProvider;

        private Provider<MessageCollectionManager> messageCollectionManagerProvider;

        private Provider<GroupChannelListController> groupChannelCollectionManagerProvider;

        private Provider<AccountManager> provideAccountManagerProvider;

        private Provider<ApiExternalInterceptor> provideApiExternalInterceptorProvider;

        /**
         * Builds a new RunnerInteractor around a new repository on every call. Nothing here caches
         * either object.
         */
        private RunnerInteractor createRunnerInteractor() {
            return new RunnerInteractor(createRunnerRepository());
        }

        /**
         * Each field wraps a SwitchingProvider, keyed by an integer id, in DoubleCheck.
         * DoubleCheck does not call the wrapped provider until the first get(). After that it
         * returns the same instance, guarded for concurrent first access. The result is one
         * instance per component, created lazily. Assigning the fields does not build anything, so
         * the assignment order here does not decide creation order.
         */
        private void initCoreProviders(AccountModule accountModuleParam, AnalyticsProvider analyticsProviderParam,
                                       ApiModule apiModuleParam, SecurityModule securityModuleParam,
                                       AppContextModule appContextModuleParam, DataStoreModule dataStoreModuleParam,
                                       CredentialsBatchingAdapter credentialsBatchingAdapterParam,
                                       PersistenceModule persistenceModuleParam, CredentialBindings credentialBindingsParam,
                                       PreferencesModule preferencesModuleParam, StorageModule storageModuleParam,
                                       ReleaseApiModule releaseApiModuleParam, AppModule appModuleParam,
                                       FlipperDebugModule flipperDebugModuleParam, NotificationModule notificationModuleParam,
                                       PushModule pushModuleParam, EventsModule eventsModuleParam,
                                       ConfigModule configModuleParam, DeepLinkModule deepLinkModuleParam,
                                       AssignmentRouter assignmentRouterParam, InsulationApiModule insulationApiModuleParam,
                                       UxRepositoriesModule uxRepositoriesModuleParam, PusherClientModule pusherClientModuleParam,
                                       LocationModule locationModuleParam, RunDataModule runDataModuleParam,
                                       SyncModule syncModuleParam, ConnectModule connectModuleParam,
                                       DispatcherModule dispatcherModuleParam, CogsModule cogsModuleParam,
                                       StripeModule stripeModuleParam, UserModule userModuleParam,
                                       RemoteConfigModule remoteConfigModuleParam, OrderModule orderModuleParam) {
            // The ids do not follow the field order, for example Gson is 6 but is assigned after
            // the interop binding with id 7. Each id is tied to the binding it is paired with
            // here. The diamond takes its type from the field and the id is a plain int, so the
            // compiler cannot check that a changed or swapped id still matches the field's type.
            this.provideGlobalSettingsPreferencesProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 2));
            this.provideUserSettingsPreferencesProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 3));
            this.provideAppSettingsPreferencesProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 4));
            this.provideMessageTemplatePreferencesProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 5));
            this.provideMoshiGsonInteropProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 7));
            this.provideGsonProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 6));
            this.provideApiEnvResolverProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 8));
            this.providePreferencesManagerProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 1));
            this.userManagerProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 0));
            this.readAnnouncementSharedPrefsStoreProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 10));
            this.provideUserAgentStringProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 15));
            this.provideEventBusProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 16));
            this.encryptedPreferencesManagerProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 17));
            this.appScopeProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 18));
            this.provideApiV6InterceptorProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 14));
            this.serverTimeRelayProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 19));
            this.provideCacheProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 20));
            // Memoized, so every Retrofit instance built from this provider shares one
            // OkHttpClient and the connection pool and Cache it was built with.
            this.provideApiV6HttpClientProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 13));
            this.provideGsonConvertFactoryProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 21));
            this.provideMoshiProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 22));
            this.provideV6GsonRetrofitProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 12));
            this.provideMarketServiceProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 11));
            this.provideRunnerServiceProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 24));
            this.provideFavorApplicationProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 26));
            this.provideLocationRepositoryProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 25));
        }

        /**
         * A new store is built on each call, but every store shares the single Gson held by
         * provideGsonProvider. Serialization settings therefore stay identical across stores.
         */
        private FavorLocalStore createFavorStore() {
            return new FavorLocalStore(createModelModuleBinding(), provideGsonProvider.get());
        }

        /**
         * Goes through a static factory rather than a constructor. It builds a fresh
         * ProfileManager each time, so the returned use case never shares a manager with another
         * caller.
         */
        private UpdateProfileImageUseCase createProfileHelper() {
            return ProfileBindingFactory_ProvideInstanceFactory.provideInstance(createProfileManager());
        }

        /**
         * Both the mapper and its ConfigMapper are new objects on every call. No state carries
         * over between calls.
         */
        private BootstrapMapper createBootstrapMapper() {
            return new BootstrapMapper(new ConfigMapper());
        }

        /**
         * Same scheme as initCoreProviders: each field is a DoubleCheck-wrapped SwitchingProvider
         * with a fixed id. For the feature flags, only bindsFeatureFlagManagerProvider goes
         * through DoubleCheck. featureFlagManagerImplProvider keeps the bare SwitchingProvider, so
         * get() calls made on it directly bypass that cache. The raw Provider cast is needed
         * because Java generics are invariant: a provider typed to the implementation cannot be
         * wrapped as a Provider<FlagStore> without it.
         */
        private void initMarketProviders(AccountModule accountModuleParam, AnalyticsProvider analyticsProviderParam,
                                         ApiModule apiModuleParam, SecurityModule securityModuleParam,
                                         AppContextModule appContextModuleParam, DataStoreModule dataStoreModuleParam,
                                         CredentialsBatchingAdapter credentialsBatchingAdapterParam,
                                         PersistenceModule persistenceModuleParam, CredentialBindings credentialBindingsParam,
                                         PreferencesModule preferencesModuleParam, StorageModule storageModuleParam,
                                         ReleaseApiModule releaseApiModuleParam, AppModule appModuleParam,
                                         FlipperDebugModule flipperDebugModuleParam, NotificationModule notificationModuleParam,
                                         PushModule pushModuleParam, EventsModule eventsModuleParam,
                                         ConfigModule configModuleParam, DeepLinkModule deepLinkModuleParam,
                                         AssignmentRouter assignmentRouterParam, InsulationApiModule insulationApiModuleParam,
                                         UxRepositoriesModule uxRepositoriesModuleParam, PusherClientModule pusherClientModuleParam,
                                         LocationModule locationModuleParam, RunDataModule runDataModuleParam,
                                         SyncModule syncModuleParam, ConnectModule connectModuleParam,
                                         DispatcherModule dispatcherModuleParam, CogsModule cogsModuleParam,
                                         StripeModule stripeModuleParam, UserModule userModuleParam,
                                         RemoteConfigModule remoteConfigModuleParam, OrderModule orderModuleParam) {
            // provideMarketStoreProvider and the other fields assigned here, but not listed among
            // the fields above, are declared elsewhere in this class.
            this.provideMarketStoreProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 27));
            this.bootStrapManagerProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 23));
            this.marketRepositoryProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 9));
            // The same implementation provider also backs the FlagStore binding.
            this.bindsFeatureFlagManagerProvider = DoubleCheck.provider(
                    (Provider) (this.featureFlagManagerImplProvider = new SwitchingProvider<>(singletonCImpl, 28)));
            this.featureFlagAttributeHelperProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 29));
            this.provideAccountManagerProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 30));
            this.chatUserInfoProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 33));
            this.chatInitResultHandlerProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 34));
            this.chatAdapterProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 32));
            this.messageCollectionManagerProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 36));
            this.groupChannelCollectionManagerProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 35));
            this.chatManagerProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 31));
            this.providesConnectivityTrackerProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 38));
            this.appScopeProvider2 = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 39));
            this.provideConnectivityMonitorProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 37));
            this.provideCoreServiceProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 40));
            this.provideFavorServiceProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 42));
            this.favorSharedPrefsStoreProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 43));
            this.cogsResponseStoreProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 44));
            this.favorRepositoryProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 41));
            this.provideFavorStageResolverProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 45));
            this.providePowerManagerProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 47));
            this.provideFavorAnalyticsPlatformProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 46));
            this.provideAuthServiceProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 48));
        }

        /**
         * A new interactor is built on each call. It shares the component-wide AppScope with the
         * other interactors built here, but gets its own repository.
         */
        private SettingsInteractor createSettingsInteractor() {
            return new SettingsInteractor(appScopeProvider2.get(), createSettingsRepository());
        }

        /**
         * The AppScope and the user session are singletons shared with every other caller. The
         * data source and image uploader are created fresh for this manager only.
         * providesUserSessionProvider is assigned in initSessionProviders, so calling this before
         * that method has run finds the field null.
         */
        private ProfileManager createProfileManager() {
            return new ProfileManager(appScopeProvider2.get(),
                    providesUserSessionProvider.get(), createProfileDataSource(), createProfileImageUploader());
        }

        /**
         * The context comes from applicationContextModule via AppContextFactory on every call. The
         * plugin itself is not cached.
         */
        private DefaultNotificationPlugin createNotificationPlugin() {
            return new DefaultNotificationPlugin(AppContextFactory.provideContext(applicationContextModule));
        }

        /**
         * Third init block in the same DoubleCheck/SwitchingProvider scheme. Ids 50 and 49 come
         * first because runSessionUpdatesInteractorProvider is also read directly by
         * createPauseInteractor. It and providesUserSessionProvider must be set before any create
         * method that reads them is called.
         */
        private void initSessionProviders(AccountModule accountModuleParam, AnalyticsProvider analyticsProviderParam,
                                          ApiModule apiModuleParam, SecurityModule securityModuleParam,
                                          AppContextModule appContextModuleParam, DataStoreModule dataStoreModuleParam,
                                          CredentialsBatchingAdapter credentialsBatchingAdapterParam,
                                          PersistenceModule persistenceModuleParam, CredentialBindings credentialBindingsParam,
                                          PreferencesModule preferencesModuleParam, StorageModule storageModuleParam,
                                          ReleaseApiModule releaseApiModuleParam, AppModule appModuleParam,
                                          FlipperDebugModule flipperDebugModuleParam, NotificationModule notificationModuleParam,
                                          PushModule pushModuleParam, EventsModule eventsModuleParam,
                                          ConfigModule configModuleParam, DeepLinkModule deepLinkModuleParam,
                                          AssignmentRouter assignmentRouterParam, InsulationApiModule insulationApiModuleParam,
                                          UxRepositoriesModule uxRepositoriesModuleParam, PusherClientModule pusherClientModuleParam,
                                          LocationModule locationModuleParam, RunDataModule runDataModuleParam,
                                          SyncModule syncModuleParam, ConnectModule connectModuleParam,
                                          DispatcherModule dispatcherModuleParam, CogsModule cogsModuleParam,
                                          StripeModule stripeModuleParam, UserModule userModuleParam,
                                          RemoteConfigModule remoteConfigModuleParam, OrderModule orderModuleParam) {
            this.runSessionUpdatesInteractorProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 50));
            this.sessionStatusInteractorsProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 49));
            this.provideApiV5InterceptorProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 56));
            this.provideApiV5HttpClientProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 55));
            this.provideGsonApiV5RetrofitProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 54));
            this.provideApiV5GsonServiceProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 53));
            this.provideAwsImageServiceProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 58));
            this.provideConsumerServiceProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 59));
            this.providesStripeProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 60));
            this.provideDynamicSyncCoordinatorProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 57));
            this.provideSyncCoordinatorProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 52));
            this.provideCustomerServiceProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 62));
            this.loginRepositoryProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 61));
            this.registerPushTokenInteractorProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 51));
            this.provideProcessLifecycleProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 64));
            this.provideServiceLauncherProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 63));
            this.highPrecisionLocationManagerProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 65));
            this.provideRunnerFavorAnalyticsPlatformProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 67));
            this.runnerAnalyticsManagerProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 66));
            // Read by createProfileManager and createInsulationRepository. Both calls return the
            // same session instance once it exists.
            this.providesUserSessionProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 70));
            this.providesLifelineProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 69));
            this.providesCurrentUserProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 71));
            this.activelyRunningUseCaseProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 68));
            this.remoteMessageHandlerProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 73));
            this.provideNeighborhoodHealthStoreProvider = DoubleCheck.provider(
                    new SwitchingProvider<>(singletonCImpl, 74));
        }

        /**
         * A new interactor and pause repository are built per call. The AppScope and the
         * run-session updates interactor are the shared singletons.
         */
        private PauseInteractor createPauseInteractor() {
            return new PauseInteractor(appScopeProvider2.get(),
                    runSessionUpdatesInteractorProvider.get(), createPauseRepository());
        }

        /**
         * A new ImageEncoder is created for every repository. The session and insulation service
         * are shared component-wide.
         */
        private InsulationRepository createInsulationRepository() {
            return new InsulationRepository(providesUserSessionProvider.get(),
                    new ImageEncoder(),
                    providesInsulationServiceProvider.get());
        }
    }
}
