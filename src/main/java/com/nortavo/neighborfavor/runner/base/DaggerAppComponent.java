package com.nortavo.neighborfavor.runner.base;

import imageauth.ImageAuthProviderWiring;
import android.content.SharedPreferences;
import android.os.PowerManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;

import app.chat2.ChatManager;
import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.dagger.modules.DispatcherModule;
import com.nortavo.neighborfavor.runner.dagger.modules.ApplicationModule;
import com.nortavo.neighborfavor.runner.dagger.modules.ReleaseApiModule;
import com.nortavo.neighborfavor.runner.dagger.modules.DataModule;
import com.nortavo.neighborfavor.runner.dagger.modules.DataStoreModule;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.FavorStageResolver;
import com.nortavo.neighborfavor.runner.feature.cancel.CancelRepository;
import com.nortavo.neighborfavor.runner.feature.inbox.InboxService;
import com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl.BankAccountService;
import com.nortavo.neighborfavor.runner.features.credentials.data.api.Credential;
import com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialService;
import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.ActivelyRunningUseCase;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentStateManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentTypeUseCase;
import com.nortavo.neighborfavor.runner.mvp.model.network.ApiV5GsonService;
import com.nortavo.neighborfavor.runner.mvp.model.network.AwsImageService;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.mvp.model.network.GenericApiService;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.LoginRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.network.service.AssignmentService;
import com.nortavo.neighborfavor.runner.network.service.AuthService;
import com.nortavo.neighborfavor.runner.network.service.CancelService;
import com.nortavo.neighborfavor.runner.network.service.CheckoutFTUEService;
import com.nortavo.neighborfavor.runner.network.service.ConsumerService;
import com.nortavo.neighborfavor.runner.network.service.CoreService;
import com.nortavo.neighborfavor.runner.network.service.CustomerService;
import com.nortavo.neighborfavor.runner.network.service.FavorService;
import com.nortavo.neighborfavor.runner.network.service.FinancialService;
import com.nortavo.neighborfavor.runner.network.service.MarketService;
import com.nortavo.neighborfavor.runner.network.service.RunnerService;
import com.nortavo.neighborfavor.runner.network.service.TripAssignmentService;
import com.nortavo.neighborfavor.runner.services.ServiceLauncher;
import com.nortavo.neighborfavor.runner.utils.commons.rx.RxLifecycleObserver;
import com.squareup.moshi.Moshi;

import java.util.List;
import java.util.Set;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Entry point for building the app-wide component. The class is final, and createBuilder is the
 * only way to get a builder from outside.
 */
public final class DaggerAppComponent {
    /**
     * Each call returns a new, empty builder. Builders share no state, so two components built
     * from two builders get separate module instances.
     */
    public static DaggerAppComponent.AppComponentBuilder createBuilder() {
        return new AppComponentBuilder();
    }

    /**
     * Collects module instances before build(). Every field stays null until build() fills it in.
     * In this builder only setApplicationContextModule assigns a module from outside.
     */
    public static final class AppComponentBuilder {
        private com.nortavo.neighborfavor.runner.dagger.modules.AccountModule accountModule;
        private managermodules.AnalyticsModule analyticsModule;
        private com.nortavo.neighborfavor.runner.dagger.modules.ApiModule apiModule;
        private appbarinfra.AppBarInfraModule appBarInfraModule;
        private appcontext.ApplicationContextModule applicationContextModule;
        private ApplicationModule applicationModule;
        private batchingcredential.BatchingCredentialModule batchingCredentialModule;
        private connectivitydi.ConnectivityTrackerModule connectivityTrackerModule;
        private credentialsdata.CredentialsDataWiring credentialsDataWiring;
        private DataModule dataModule;
        private datastats.DataStatsModule dataStatsModule;
        private DataStoreModule dataStoreModule;
        private DispatcherModule dispatcherModule;
        private elitedata.EliteDataWiring eliteDataWiring;
        private eliteui.EliteUiModule eliteUiModule;
        private experimentalfeatures.ExperimentalFeaturesDataWiring experimentalFeaturesDataWiring;
        private managermodules.FavorPushManagerModule favorPushManagerModule;
        private wiring.FeatureFlagWiring featureFlagWiring;
        private idverification.IdVerificationModule idVerificationModule;
        private ImageAuthProviderWiring imageAuthProviderWiring;
        private com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationDataWiring insulationDataWiring;
        private insulationui.InsulationUiModule insulationUiModule;
        private managermodules.InvoiceManagerModule invoiceManagerModule;
        private lifeline.LifelineModule lifelineModule;
        private com.nortavo.neighborfavor.runner.feature.run.data.di.MapDataModule mapDataModule;
        private networkstatus.NetworkStatusResolverModule networkStatusResolverModule;
        private promos.PromosDataWiring promosDataWiring;
        private ReleaseApiModule releaseApiModule;
        private shopcredentialdata.ShopCredentialDataModule shopCredentialDataModule;
        private shopcredentialui.ShopCredentialUiModule shopCredentialUiModule;
        private shopdata.ShopDataWiring shopDataWiring;
        private wiring.ShoppingActivityListenerModule shoppingActivityListenerModule;
        private chat.translation.TranslationModule translationModule;

        /**
         * Null is rejected here with a NullPointerException, so a missing context fails at the
         * call site rather than later inside build(). Calling this again replaces the earlier
         * module. It returns this so calls can be chained before build().
         */
        public DaggerAppComponent.AppComponentBuilder setApplicationContextModule(appcontext.ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = dagger.internal.Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        // Modules that were not supplied fall back to default instances; the application context module is required.
        public RunnerComponentBase build() {
            // The defaults are written back into the builder's fields. Calling build() twice on
            // one builder therefore hands the same module instances to both components. Only the
            // modules passed to each component's constructor differ between builders.
            if (accountModule == null) {
                accountModule = new com.nortavo.neighborfavor.runner.dagger.modules.AccountModule();
            }
            if (analyticsModule == null) {
                analyticsModule = new managermodules.AnalyticsModule();
            }
            if (apiModule == null) {
                apiModule = new com.nortavo.neighborfavor.runner.dagger.modules.ApiModule();
            }
            if (appBarInfraModule == null) {
                appBarInfraModule = new appbarinfra.AppBarInfraModule();
            }
            // This throws an IllegalStateException if setApplicationContextModule was never
            // called. The defaults assigned above it stay in the fields even when it throws. A
            // later build() after the context is set reuses those instances instead of creating
            // new ones.
            dagger.internal.Preconditions.checkBuilderRequirement(applicationContextModule, appcontext.ApplicationContextModule.class);
            // The checks run in alphabetical field order, and the required-module check sits at
            // its alphabetical place. Moving it does not change the result, only how many defaults
            // exist when it throws.
            if (applicationModule == null) {
                applicationModule = new ApplicationModule();
            }
            if (batchingCredentialModule == null) {
                batchingCredentialModule = new batchingcredential.BatchingCredentialModule();
            }
            if (connectivityTrackerModule == null) {
                connectivityTrackerModule = new connectivitydi.ConnectivityTrackerModule();
            }
            if (credentialsDataWiring == null) {
                credentialsDataWiring = new credentialsdata.CredentialsDataWiring();
            }
            if (dataModule == null) {
                dataModule = new DataModule();
            }
            if (dataStatsModule == null) {
                dataStatsModule = new datastats.DataStatsModule();
            }
            if (dataStoreModule == null) {
                dataStoreModule = new DataStoreModule();
            }
            if (dispatcherModule == null) {
                dispatcherModule = new DispatcherModule();
            }
            if (eliteDataWiring == null) {
                eliteDataWiring = new elitedata.EliteDataWiring();
            }
            if (eliteUiModule == null) {
                eliteUiModule = new eliteui.EliteUiModule();
            }
            if (experimentalFeaturesDataWiring == null) {
                experimentalFeaturesDataWiring = new experimentalfeatures.ExperimentalFeaturesDataWiring();
            }
            if (favorPushManagerModule == null) {
                favorPushManagerModule = new managermodules.FavorPushManagerModule();
            }
            if (featureFlagWiring == null) {
                featureFlagWiring = new wiring.FeatureFlagWiring();
            }
            if (idVerificationModule == null) {
                idVerificationModule = new idverification.IdVerificationModule();
            }
            if (imageAuthProviderWiring == null) {
                imageAuthProviderWiring = new ImageAuthProviderWiring();
            }
            if (insulationDataWiring == null) {
                insulationDataWiring = new com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationDataWiring();
            }
            if (insulationUiModule == null) {
                insulationUiModule = new insulationui.InsulationUiModule();
            }
            if (invoiceManagerModule == null) {
                invoiceManagerModule = new managermodules.InvoiceManagerModule();
            }
            if (lifelineModule == null) {
                lifelineModule = new lifeline.LifelineModule();
            }
            if (mapDataModule == null) {
                mapDataModule = new com.nortavo.neighborfavor.runner.feature.run.data.di.MapDataModule();
            }
            if (networkStatusResolverModule == null) {
                networkStatusResolverModule = new networkstatus.NetworkStatusResolverModule();
            }
            if (promosDataWiring == null) {
                promosDataWiring = new promos.PromosDataWiring();
            }
            if (releaseApiModule == null) {
                releaseApiModule = new ReleaseApiModule();
            }
            if (shopCredentialDataModule == null) {
                shopCredentialDataModule = new shopcredentialdata.ShopCredentialDataModule();
            }
            if (shopCredentialUiModule == null) {
                shopCredentialUiModule = new shopcredentialui.ShopCredentialUiModule();
            }
            if (shopDataWiring == null) {
                shopDataWiring = new shopdata.ShopDataWiring();
            }
            if (shoppingActivityListenerModule == null) {
                shoppingActivityListenerModule = new wiring.ShoppingActivityListenerModule();
            }
            if (translationModule == null) {
                translationModule = new chat.translation.TranslationModule();
            }
            // The modules are passed by position in the same alphabetical order as the fields.
            // Every argument has a distinct type, so a swapped pair fails to compile rather than
            // miswiring. The declared return type is RunnerComponentBase, so callers never depend
            // on this implementation class.
            return new SingletonComponentImpl(accountModule, analyticsModule, apiModule, appBarInfraModule, applicationContextModule,
                    applicationModule, batchingCredentialModule, connectivityTrackerModule, credentialsDataWiring,
                    dataModule, dataStatsModule, dataStoreModule, dispatcherModule, eliteDataWiring, eliteUiModule,
                    experimentalFeaturesDataWiring, favorPushManagerModule, featureFlagWiring, idVerificationModule,
                    imageAuthProviderWiring, insulationDataWiring, insulationUiModule, invoiceManagerModule,
                    lifelineModule, mapDataModule, networkStatusResolverModule, promosDataWiring, releaseApiModule,
                    shopCredentialDataModule, shopCredentialUiModule, shopDataWiring, shoppingActivityListenerModule,
                    translationModule);
        }

        /**
         * The private constructor forces every builder to come from createBuilder.
         */
        private AppComponentBuilder() {}
    }

    /**
     * The component's object graph, held as one provider field per binding. The fields are
     * assigned after construction, which is why none are final.
     */
    private static final class SingletonComponentImpl extends RunnerComponentBase {
        private dagger.internal.Provider<ActivelyRunningUseCase> activelyRunningUseCaseProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.utils.analytics.AnalyticsTrackerImpl> analyticsTrackerImplProvider;
        private dagger.internal.Provider<appbar.AppBarNotificationManagerImpl> appBarNotificationManagerImplProvider;
        /**
         * Two providers are both named after an app scope but produce different types. The second
         * field carries a numeric suffix only to avoid the name clash. Which one a consumer needs
         * depends on whether it expects the flow scope or the coroutine scope type.
         */
        private dagger.internal.Provider<app.flow.AppScope> appScopeProvider;
        private dagger.internal.Provider<coroutinescope.CoroutineAppScope> appScopeProvider2;
        private dagger.internal.Provider<AssignmentStateManager> assignmentStateManagerProvider;
        private dagger.internal.Provider<AssignmentTypeUseCase> assignmentTypeUseCaseProvider;
        /**
         * This is the interface-typed view of the analytics tracker, separate from the
         * implementation provider above. Consumers that ask for the interface receive whatever
         * this binding supplies.
         */
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker> bindsAnalyticsTrackerProvider;
        /**
         * The same split as the analytics tracker: an interface-typed binding kept apart from the
         * FeatureFlagManagerImpl provider.
         */
        private dagger.internal.Provider<featureflag.FeatureFlagManager> bindsFeatureFlagManagerProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.BootStrapManager> bootStrapManagerProvider;
        private dagger.internal.Provider<CancelRepository> cancelRepositoryProvider;
        private dagger.internal.Provider<app.chat2.ChatAdapter> chatAdapterProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.features.shop.ui.impl.ChatDetailsUseCase> chatDetailsUseCaseProvider;
        private dagger.internal.Provider<chat.ChatInitResultHandler> chatInitResultHandlerProvider;
        private dagger.internal.Provider<ChatManager> chatManagerProvider;
        private dagger.internal.Provider<chat.ChatUserInfo> chatUserInfoProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.network.interactor.ClockOutPushReceivedInteractor> clockOutPushReceivedInteractorProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.model.manager.CogsResponseStore> cogsResponseStoreProvider;
        private dagger.internal.Provider<EncryptedPreferencesManager> encryptedPreferencesManagerProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.network.interactor.EndRunSessionInteractor> endRunSessionInteractorProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.FavorAssignmentInteractor> favorAssignmentInteractorProvider;
        private dagger.internal.Provider<FavorRepository> favorRepositoryProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.model.manager.FavorSharedPrefsStore> favorSharedPrefsStoreProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagAttributeHelper> featureFlagAttributeHelperProvider;
        private dagger.internal.Provider<app.flags.FeatureFlagManagerImpl> featureFlagManagerImplProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.network.interceptor.GatewayInterceptor> gatewayInterceptorProvider;
        private dagger.internal.Provider<chatcollections.GroupChannelCollectionManager> groupChannelCollectionManagerProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.services.location.HighPrecisionLocationManager> highPrecisionLocationManagerProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotLocalDataStore> hotSpotLocalDataStoreProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotRepository> hotSpotRepositoryProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.network.interactor.IsRunningInteractor> isRunningInteractorProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.feature.locationwarning.LocationCheckManager> locationCheckManagerProvider;
        private dagger.internal.Provider<LoginRepository> loginRepositoryProvider;
        private dagger.internal.Provider<MarketRepository> marketRepositoryProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.utils.MerchantOpenPeriodUtils> merchantOpenPeriodUtilsProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.utils.MerchantPeriodDayTimeUtils> merchantPeriodDayTimeUtilsProvider;
        private dagger.internal.Provider<app.chat.sync.MessageCollectionManager> messageCollectionManagerProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.OldNeighborhoodsViewModel> oldNeighborhoodsViewModelProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.OldNeighborhoodsVmRunnerStatusObserverFactory> oldNeighborhoodsVmRunnerStatusObserverFactoryProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.feature.pause.PauseRepository> pauseRepositoryProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.features.credentials.data.impl.PropertyStatusDataStoreProviderImpl> propertyStatusDataStoreProviderImplProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager> provideAccountManagerProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.deprecated.datalayer.api.ApiEnvResolver> provideApiEnvResolverProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.deprecated.datalayer.api.ApiExternalInterceptor> provideApiExternalInterceptorProvider;
        private dagger.internal.Provider<ApiV5GsonService> provideApiV5GsonServiceProvider;
        /**
         * This is the first of three OkHttpClient providers, with the V6 client and the gateway
         * client below it. All three share one type, so a wrong field compiles and runs while
         * silently sending requests through the wrong client and interceptors.
         */
        private dagger.internal.Provider<OkHttpClient> provideApiV5HttpClientProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.deprecated.datalayer.api.ApiV5Interceptor> provideApiV5InterceptorProvider;
        private dagger.internal.Provider<OkHttpClient> provideApiV6HttpClientProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.deprecated.datalayer.api.ApiV6Interceptor> provideApiV6InterceptorProvider;
        /**
         * This is one of four SharedPreferences providers: app settings, global settings, message
         * templates and user settings. They are distinguishable only by field name, so swapping
         * two reads and writes the wrong preference file without any error.
         */
        private dagger.internal.Provider<SharedPreferences> provideAppSettingsPreferencesProvider;
        private dagger.internal.Provider<AssignmentService> provideAssignmentServiceProvider;
        private dagger.internal.Provider<AuthService> provideAuthServiceProvider;
        private dagger.internal.Provider<AwsImageService> provideAwsImageServiceProvider;
        /**
         * Each keyed store is a separate binding per key type. Two stores with similar value types
         * still cannot be mixed up, because the key type differs.
         */
        private dagger.internal.Provider<cache.KeyedStore<com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.BonusNeighborhoodKey, List<com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.BonusNeighborhood>>> provideBonusNeighborhoodStoreProvider;
        private dagger.internal.Provider<Cache> provideCacheProvider;
        private dagger.internal.Provider<CancelService> provideCancelServiceProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.services.connectivity.ConnectivityMonitor> provideConnectivityMonitorProvider;
        private dagger.internal.Provider<ConsumerService> provideConsumerServiceProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.model.ContactlessVerifyRepository> provideContactlessVerifyRepositoryProvider;
        private dagger.internal.Provider<CoreService> provideCoreServiceProvider;
        private dagger.internal.Provider<CustomerService> provideCustomerServiceProvider;
        private dagger.internal.Provider<DynamicSyncCoordinator> provideDynamicSyncCoordinatorProvider;
        private dagger.internal.Provider<events.AppEventBus> provideEventBusProvider;
        private dagger.internal.Provider<CheckoutFTUEService> provideFTUEServiceProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.utils.analytics.platforms.FavorAnalyticsPlatform> provideFavorAnalyticsPlatformProvider;
        private dagger.internal.Provider<FavorApp> provideFavorApplicationProvider;
        private dagger.internal.Provider<FavorService> provideFavorServiceProvider;
        private dagger.internal.Provider<FavorStageResolver> provideFavorStageResolverProvider;
        private dagger.internal.Provider<FinancialService> provideFinancialServiceProvider;
        private dagger.internal.Provider<OkHttpClient> provideGatewayClientProvider;
        /**
         * This is one of three Retrofit providers: gateway, Gson API v5 and Gson V6. Like the HTTP
         * clients, they share a type, and a swap would point a service at the wrong base
         * configuration without any failure.
         */
        private dagger.internal.Provider<Retrofit> provideGatewayRetrofitProvider;
        private dagger.internal.Provider<GenericApiService> provideGeofenceServiceProvider;
        private dagger.internal.Provider<SharedPreferences> provideGlobalSettingsPreferencesProvider;
        private dagger.internal.Provider<Retrofit> provideGsonApiV5RetrofitProvider;
        private dagger.internal.Provider<GsonConverterFactory> provideGsonConvertFactoryProvider;
        private dagger.internal.Provider<Gson> provideGsonProvider;
        private dagger.internal.Provider<InboxService> provideInboxServiceProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.services.location.LocationRepository> provideLocationRepositoryProvider;
        private dagger.internal.Provider<MarketService> provideMarketServiceProvider;
        private dagger.internal.Provider<cache.KeyedStore<com.nortavo.neighborfavor.runner.feature.run.data.MarketKey, com.nortavo.neighborfavor.runner.feature.run.domain.Market>> provideMarketStoreProvider;
        private dagger.internal.Provider<SharedPreferences> provideMessageTemplatePreferencesProvider;
        /**
         * This provider and the verified-favors preference below it have the identical type
         * prefs.StoredPreference<Set<String>>. Only the field name tells them apart, so they must
         * not be exchanged.
         */
        private dagger.internal.Provider<prefs.StoredPreference<Set<String>>> provideMessageTemplateTimestampsPreferenceProvider;
        private dagger.internal.Provider<com.slack.moshi.interop.gson.k_2> provideMoshiGsonInteropProvider;
        /**
         * Moshi and Gson are both bound in this graph alongside an interop provider. Services
         * built on the Gson converter factory and those using Moshi may serialize the same model
         * differently.
         */
        private dagger.internal.Provider<Moshi> provideMoshiProvider;
        private dagger.internal.Provider<cache.KeyedStore<com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodHealthKey, List<com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth>>> provideNeighborhoodHealthStoreProvider;
        private dagger.internal.Provider<cache.KeyedStore<com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodKey, List<com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood>>> provideNeighborhoodStoreProvider;
        private dagger.internal.Provider<NotificationManagerCompat> provideNotificationManagerProvider;
        private dagger.internal.Provider<PowerManager> providePowerManagerProvider;
        private dagger.internal.Provider<prefstore.KeyValueStore<prefkeys.PreferenceMap>> providePreferencesDataStoreProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.PreferencesManager> providePreferencesManagerProvider;
        private dagger.internal.Provider<RxLifecycleObserver> provideProcessLifecycleObserverProvider;
        private dagger.internal.Provider<Lifecycle> provideProcessLifecycleProvider;
        private dagger.internal.Provider<shopprogress.ProgressShoppingFavorUseCase> provideProgressShoppingFavorUseCaseProvider;
        private dagger.internal.Provider<runneranalytics.RunnerFavorAnalyticsPlatform> provideRunnerFavorAnalyticsPlatformProvider;
        private dagger.internal.Provider<RunnerService> provideRunnerServiceProvider;
        private dagger.internal.Provider<cache.KeyedStore<com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusKey, com.nortavo.neighborfavor.runner.feature.run.domain.RunnerStatus>> provideRunnerStatusStoreProvider;
        private dagger.internal.Provider<ServiceLauncher> provideServiceLauncherProvider;
        private dagger.internal.Provider<sync.SyncCoordinator> provideSyncCoordinatorProvider;
        private dagger.internal.Provider<TripAssignmentService> provideTripAssignmentServiceProvider;
        /**
         * This is a plain String binding, so any other String-typed dependency added to the graph
         * must stay distinct from it. Otherwise the user-agent value could be injected where a
         * different string is expected.
         */
        private dagger.internal.Provider<String> provideUserAgentStringProvider;
        private dagger.internal.Provider<SharedPreferences> provideUserSettingsPreferencesProvider;
        private dagger.internal.Provider<Retrofit> provideV6GsonRetrofitProvider;
        private dagger.internal.Provider<prefs.StoredPreference<Set<String>>> provideVerifiedFavorsPreferenceProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentManager> providesAssignmentManagerProvider;
        private dagger.internal.Provider<bankaccount.BankAccountRepo> providesBankAccountRepoProvider;
        private dagger.internal.Provider<BankAccountService> providesBankAccountServiceProvider;
        private dagger.internal.Provider<connectivitytracker.ConnectivityTracker> providesConnectivityTrackerProvider;
        private dagger.internal.Provider<CredentialService> providesCredentialServiceProvider;
        /**
         * The credential store is keyed by CredentialStoreKey and holds single Credential values.
         * This differs from the list-valued stores above, which return a List per key.
         */
        private dagger.internal.Provider<cache.KeyedStore<credentialstore.CredentialStoreKey, Credential>> providesCredentialStoreProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.security.CurrentUser> providesCurrentUserProvider;
    }
}
