package com.nortavo.neighborfavor.runner.base;

import com.nortavo.neighborfavor.runner.mvp.view.IdVerifyActivityMembersInjector;
import com.nortavo.neighborfavor.runner.mvp.view.settings.vehiclesettings.VehicleSettingsViewModel;
import com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsViewModel;
import com.nortavo.neighborfavor.runner.feature.shopping.ShoppingViewModel;
import com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardManagementViewModel;
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.list.PromoListViewModel;
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.details.PromoDetailsViewModel;
import com.nortavo.neighborfavor.runner.feature.session_satisfaction.MivaTraViewModel;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.VerifyNumberViewModel;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.TerminalAssignmentPlugin;
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.SwitchNeighborhoodUseCase;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.ShoppingItemDetailsViewModel;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditViewModel;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditSuccessViewModel;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditRestrictedItemsViewModel;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditPrepViewModel;
import com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialOverviewViewModel;
import com.nortavo.neighborfavor.runner.feature.settings.user.SettingsNavigationModule;
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerMetricsViewModel;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker;
import com.nortavo.neighborfavor.runner.mvp.view.ReturnFavorViewModel;
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptSummaryViewModel;
import com.nortavo.neighborfavor.runner.feature.run.hotspots.HotSpotInteractor;
import com.nortavo.neighborfavor.runner.services.location.HighPrecisionLocationApi;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.FavorNotificationHandlerPlugin;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentTitleResolver;
import com.nortavo.neighborfavor.runner.model.manager.WarningManager;
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.UpdateEliteModalStatusUseCaseImpl;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.TripAssignmentNotificationHandler;
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsRepositoryImpl;
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptFTUEViewModel;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.PollAuditResultUseCase;
import com.nortavo.neighborfavor.runner.notifications.handler.PayloadParser;
import com.nortavo.neighborfavor.runner.feature.pause.PauseStateObserver;
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.NeighborhoodSwitchDecisionRepository;
import com.nortavo.neighborfavor.runner.feature.run.domain.usecase.NeighborhoodHealthPollingUseCase;
import com.nortavo.neighborfavor.runner.observability.NeighborhoodBoundaryObserver;
import com.nortavo.neighborfavor.runner.features.credentials.data.impl.GetPropertyStatusUseCaseImpl;
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.GetMetricsTimestampUseCaseImpl;
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.GetEliteModalStatusUseCaseImpl;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.FavorNotificationFallbackHandler;
import com.nortavo.neighborfavor.runner.mvp.presenter.CardStateHolder;
import com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.BatchingEligibilityNotificationsInitializer;
import com.nortavo.neighborfavor.runner.fraud.AlvotiaInitializer;
import com.nortavo.neighborfavor.runner.network.interactor.UnauthorizedResponseHandler;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.StationaryRunnerNudgeHandlerPlugin;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShoppingRepositoryImpl;
import com.nortavo.neighborfavor.runner.credentials.shop.ui.api.ShopCredentialsApi;
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.RoutingNumberValidator;
import com.nortavo.neighborfavor.runner.features.promos.data.impl.PromosRepositoryImpl;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.OrderAutoProgressedHandlerPlugin;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.OpenUrlMessageHandlerPlugin;
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.NeighborhoodSwitchPushHandler;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationNavRoutes;
import com.nortavo.neighborfavor.runner.fraud.FraudConfigFactory;
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.EliteRatingNavigation;
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.BankAccountErrorMapper;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentUpdateRouter;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentDetailsRouter;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.ApiV5Interceptor;
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.AccountNumberValidator;
import imageauth.ImageAuthProviderWiring;
import android.content.SharedPreferences;
import android.os.PowerManager;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.Lifecycle;
import app.chat2.ChatManager;
import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.dagger.modules.DispatcherModule;
import com.nortavo.neighborfavor.runner.dagger.modules.ReleaseApiModule;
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
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import factory.ContextFactory;
import app.credentials.bridge.CredentialsBatchingAdapter;
import com.nortavo.neighborfavor.runner.dagger.modules.AppModule;
import com.nortavo.neighborfavor.runner.dagger.modules.PreferencesModule;
import com.nortavo.neighborfavor.runner.data.stats.impl.StatsService;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationService;
import com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl.PersonaCredentialService;
import com.nortavo.neighborfavor.runner.features.promos.data.impl.IncentiveService;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl.ExperimentalFeaturesService;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.FulfillmentService;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopFavorService;
import com.nortavo.neighborfavor.runner.network.repository.RunnerRepository;
import com.nortavo.neighborfavor.runner.notifications.handler.RemoteMessageHandler;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.DefaultNotificationPayloadMessageHandlerPlugin;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.NotificationActionsMessageHandlerPlugin;
import com.nortavo.neighborfavor.runner.services.location.SingleLocationUseCase;
import com.seltenix.neighborfavor.runner.credentials.shop.data.impl.ShopCredentialService;
import com.stripe.android.Stripe;
import connectivity.ConnectivityTrackerModule;
import app.credentials.di.CredentialBindings;
import dagger.internal.Provider;
import elite.metrics.MetricTimestampSource;
import elite.metrics.MetricsRequester;
import org.greenrobot.eventbus.EventBus;
import experiments.ExperimentalFeatureRepository;
import beta.program.di.ExperimentalFeaturesModule;
import domain.CredentialResult;
import domain.CredentialService2;
import imageauth.ImageAuthRepository;
import insulationui.InsulationUiModule;
import app.lifeline.ChannelSubscriber;
import app.analytics2.AnalyticsProvider;
import app.analytics2.InvoiceManagerModule;
import app.analytics2.ManagerModule;
import networkdetails.AlertPresenter;
import notifications.registry.NotificationPluginRegistrar;
import app.credentials3.PersonaCredentialModule;
import promo.PromosRepository;
import app.push.PushHandler;
import app.push.PushHandlerImpl;
import app.runner.RunnerStats;
import app.runner.RunnerStatsKey;
import app.flow.AppScope;
import session.UserSessionProvider;
import app.contact.ContactActionSource;
import app.contact.ContactChannelSource;
import shopcredential.ShopCredentialData;
import shopcredentialdata.ShopCredentialDataModule;
import shopcredentialdata.ShopCredentialServiceFactory;
import shopcredentialremote.ShopCredentialMapper;
import shopcredentialremote.ShopCredentialRemoteDataSource;
import shopcredentialui.ShopCredentialsApiFactory;
import app.shop.binding.ShopUiBindings;
import shop.service.module.ShopServiceModule;
import app.shop2.ShopFavorRepository;
import shop.wiring.ShopListBinding;
import shop.wiring.ShopModule;
import stats.StatsModule;
import org.mobilenativefoundation.store.store5.Store;
import storekeys.ShopCredentialStoreKey;
import chat.translation.TranslationModule;
import app.analytics2.AnalyticsFactory;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nortavo.neighborfavor.runner.dagger.modules.AppModule_ProvideFeatureFlagManagerFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.AppModule_ProvideFusedLocationProviderClientFactory;
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.SwitchNeighborhoodFeatureInitializer;
import com.nortavo.neighborfavor.runner.feature.pause.DeclinePauseNotificationHandler;
import com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusCache;
import com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotLocalDataStore;
import com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotRepository;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodSelector;
import com.nortavo.neighborfavor.runner.feature.session_satisfaction.interactors.SessionStatusInteractors;
import com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl.PersonaCredentialMapper;
import com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl.PersonaCredentialRepositoryImpl;
import com.nortavo.neighborfavor.runner.features.promos.data.impl.CampaignPageMapper;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderStoreFetcher;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopItemMapper;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderSourceOfTruth;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderDataStore;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderMapper;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderStatusProvider;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopExperienceAvailabilityImpl;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderStoreProvider;
import com.nortavo.neighborfavor.runner.model.manager.FavorSharedPrefsStore;
import com.nortavo.neighborfavor.runner.model.manager.FtueStore;
import com.nortavo.neighborfavor.runner.mvp.model.managers.BootstrapManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentView;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.PlaceAssignmentsInQueueOnUpdatesInitializer;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2;
import com.nortavo.neighborfavor.runner.network.interactor.FtueInteractor;
import com.nortavo.neighborfavor.runner.network.interceptor.GatewayInterceptor;
import com.nortavo.neighborfavor.runner.network.repository.FavorsAppBarNotificationInitializer;
import com.nortavo.neighborfavor.runner.network.repository.FtueRepository;
import com.nortavo.neighborfavor.runner.notifications.analytics.NotificationChannelManager;
import com.nortavo.neighborfavor.runner.services.BatteryOptimizationChecker;
import com.nortavo.neighborfavor.runner.services.location.LocationRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;
import com.nortavo.neighborfavor.runner.utils.AttributionKeyBuilder;
import com.nortavo.neighborfavor.runner.utils.DateTimeHelper;
import com.nortavo.neighborfavor.runner.utils.analytics.platforms.FavorAnalyticsPlatform;
import com.nortavo.neighborfavor.runner.features.credentials.data.api.PropertyStatusStore;
import credentialswiring.CredentialsDataWiring_ProvidePropertyStatusStoreFactory;
import elite.metrics.EliteModalStatusProvider;
import elite.metrics.RunnerMetricsResponse;
import elite.metrics.EliteCredentialsKey;
import app.credentials.EliteDataSourceFactory;
import imageauth.ImageAuthProvider;
import shopcredential.ShopCredentialSource;
import shopcredentialimpl.UserSessionRepository;
import shopcredentialdata.ShopCredentialDataModule;
import shopcredentialdata.ShopCredentialDataModule_ProvideShopCredentialSourceFactory;
import com.nortavo.neighborfavor.runner.network.gsonModel.mappers.OrderItemMapper;
import session.UserSessionProvider;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import app.notification.NotificationStatusProvider;
import app.notification.ProviderNotificationListener;
import app.notifications.NotificationStateStore;
import appbarinfra.AppBarInfraModule;
import services.battery.BatteryOptimizationState;
import com.brivodor.delivery.shared.chat.translation.TranslationService;
import elite.metrics.EliteModalStatusStore;
import app.credentials.EliteCacheFactory;
import app.chat.sync.MessageCollectionManager;
import com.pusher.client.Pusher;
import app.connection2.PusherConnectionManager;
import securestorage.EncryptedPreferences;
import app.observability.LifecycleInitializer;
import shop.wiring.ShopBindings;
import startup.Initializer;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentRouter;
import com.nortavo.neighborfavor.runner.coroutines.DispatcherScope;
import com.nortavo.neighborfavor.runner.dagger.modules.AccountModule;
import com.nortavo.neighborfavor.runner.dagger.modules.ApiModule;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.ApiExternalInterceptor;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.ApiV6Interceptor;
import com.nortavo.neighborfavor.runner.feature.favor.store.FavorLocalStore;
import com.nortavo.neighborfavor.runner.feature.pause.RunPauseInitializer;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.UploadInsulationImageUseCaseImpl;
import com.nortavo.neighborfavor.runner.model.manager.CogsResponseCache;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.network.ServerTimeRelay;
import com.nortavo.neighborfavor.runner.network.gsonModel.mappers.BootstrapMapper;
import com.nortavo.neighborfavor.runner.profile.ProfileBindingFactory;
import com.nortavo.neighborfavor.runner.profile.UpdateProfileImageUseCaseImpl;
import tracker.ConnectivityTracker;
import dagger.internal.DoubleCheck;
import feature.flags.FlagStore;
import app.flags.FeatureFlagManagerImpl;
import runner.mappers.MarketMapper;
import usecase.UpdateProfileImageUseCase;
import com.pusher.client.ChannelAuthorizer;
import app.chat2.PushTokenRegistrar;
import com.nortavo.neighborfavor.runner.dagger.modules.UploadProfileImageServiceFactory;
import com.nortavo.neighborfavor.runner.feature.run.data.di.MapDataModule;
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsService;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationModule;
import com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl.PersonaCredentialRepositoryImpl;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.SecurityImplFactory;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.SecurityImplSecondFactory;
import com.nortavo.neighborfavor.runner.mvp.model.network.UploadProfileImageService;
import com.nortavo.neighborfavor.runner.network.repository.ShiftsRepository;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.CardDeclineHandlerPlugin;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.MessageHandlerPlugin;
import credentials.CredentialFetcher;
import credentials.CredentialKey;
import dagger.internal.SingleCheck;
import pusher.PusherClientFactory;
import user.UserInfoSource;
import user.CacheKeyManager;
import app.storage.StoreProvider;
import com.nortavo.neighborfavor.runner.data.stats.impl.RunnerStatsStoreProvider;
import com.nortavo.neighborfavor.runner.feature.login.interactors.SessionStateInteractor;
import com.nortavo.neighborfavor.runner.feature.pause.IsPausedInteractor;
import com.nortavo.neighborfavor.runner.feature.run.hotspots.HotSpotFacade;
import com.nortavo.neighborfavor.runner.feature.shopping.ShopCommunicationDataProviderImpl;
import com.nortavo.neighborfavor.runner.feature.web.ContextWebInterface;
import com.nortavo.neighborfavor.runner.feature.web.WebRouteFactory;
import com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl.CreateBankAccountTokenUseCaseImpl;
import com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialResponseMapper;
import com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialsKeyProvider;
import com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialStoreProvider;
import com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialsStartupInitializer;
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.EliteDateFormatter;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationPropertyMapper;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationPropertyMapperImpl;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationRemoteSourceFactory;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl.ExperimentalFeaturesRepositoryImpl;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ChatDetailsUseCase;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingEventDispatcher;
import com.nortavo.neighborfavor.runner.model.VehicleDataStore;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.managers.RunnerSessionHeartbeatMaintainer;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.RunnerStatusSyncInitializer;
import com.nortavo.neighborfavor.runner.network.ServerTimeInterceptor;
import com.nortavo.neighborfavor.runner.network.interactor.DeviceInfoInteractor;
import com.nortavo.neighborfavor.runner.network.interactor.ClockedInObserver;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.ClockOutMessageHandlerPlugin;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.CredentialMessageHandlerPlugin;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.EliteRunnerMessageHandlerPlugin;
import com.nortavo.neighborfavor.runner.notifications.handler.plugins.ShopCredentialMessageHandlerPlugin;
import com.nortavo.neighborfavor.runner.notifications.interactors.RegisterPushTokenInteractor;
import com.nortavo.neighborfavor.runner.services.connectivity.ConnectivityMonitor;
import com.nortavo.neighborfavor.runner.services.location.AppLocationGate;
import com.nortavo.neighborfavor.runner.services.location.HighPrecisionLocationManager;
import com.nortavo.neighborfavor.runner.services.location.LocationFeatureFlag;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AttributionInfoProvider;
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker;
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor;
import tracker.ConnectivityTracker;
import credentials.CredentialSource;
import domain.CredentialResult;
import credentialswiring.CredentialsFacadeFactory;
import elite.metrics.MetricScreenListener;
import app.credentials.EliteServiceFactory;
import app.credentials.RunnerMetricsServiceFactory;
import app.lifeline.LifelineConfig;
import app.observability.UserSessionLogger;
import com.nortavo.neighborfavor.runner.feature.shopping.ProgressShoppingFavorUseCase;
import chat.translation.ChatTranslationInitializer;
import app.format.UrlTitleFormatter;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import com.google.common.collect.ImmutableSet;
import com.nortavo.neighborfavor.runner.dagger.modules.ApiKeyModule;
import com.nortavo.neighborfavor.runner.dagger.modules.SharedPreferencesModule;
import com.nortavo.neighborfavor.runner.dagger.modules.PreferencesModelFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.SharedPreferencesFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.StorageModelFactory;
import com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagFactory03;
import com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagFactory04;
import promos.PromosDataWiring;
import buildinfo.BuildScopeFactory;
import app.chat.sync.GroupChannelListController;
import com.nortavo.neighborfavor.runner.dagger.modules.AccountFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.ApiInterceptorFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.ApiV5GsonServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.ApiInterceptorSecondaryFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.PrimaryOkHttpClientFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.ApiV5RetrofitFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.AppSettingsFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.AssignmentServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.AuthServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.AwsImageServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.CacheFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.ConsumerServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.CustomerServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.DynamicSyncCoordinatorFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.FavorServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.FirebaseMessagingFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.SecondaryOkHttpClientFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.SecondRetrofitFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.GlobalSettingsFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.GsonConverterFactoryProvider;
import com.nortavo.neighborfavor.runner.dagger.modules.GsonFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.LifecycleFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.LocationAvailabilityFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.TimeoutOverrideInterceptorFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.MarketServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.MessageTemplatesFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.MoshiBuilderFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.MoshiFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.OkHttpClientFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.PreferencesManagerFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.RetrofitFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.RunnerServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.SyncManagerFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.TripAssignmentServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.UnauthorizedEventHandlerFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.UserSettingsFactory;
import com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialDataStoreManager;
import com.nortavo.neighborfavor.runner.model.manager.ReadAnnouncementStore;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.FavorAssignmentInteractor;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.TripAssignmentInteractor;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.CurrentUserProviderFactory;
import com.nortavo.neighborfavor.runner.network.interactor.ClockOutHandler;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import favor.mapping.FavorMapper;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentPushHandler;
import com.nortavo.neighborfavor.runner.chat.ChatPushNotifier;
import com.nortavo.neighborfavor.runner.dagger.modules.ApiClientFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.CancelServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.CheckoutFTUEServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.DataStoreFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.FinancialServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.GenericApiServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.GlobalKeySetFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.InboxServiceFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.KeySetFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.RxLifecycleObserverFactory;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.NeighborhoodsViewModel;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.OldNeighborhoodsVmRunnerStatusObserver;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.OldNeighborhoodsVmRunnerStatusObserverFactory;
import com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningManager;
import com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.SwitchNeighborhoodTimeoutEnforcer;
import com.nortavo.neighborfavor.runner.feature.pause.PauseRepository;
import com.nortavo.neighborfavor.runner.feature.run.data.di.NeighborhoodOverlaysFactory;
import com.nortavo.neighborfavor.runner.feature.run.domain.RunState2;
import com.nortavo.neighborfavor.runner.feature.run.runstate.RunStateManager;
import com.nortavo.neighborfavor.runner.feature.shopping.ShoppingBindingFactory;
import com.nortavo.neighborfavor.runner.feature.shopping.ShoppingProvidesFactory;
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsDataStoreProvider;
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsMapper;
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsStoreProvider;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationDataSourceFactory;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationServiceFactory;
import com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderStoreUpdater;
import com.nortavo.neighborfavor.runner.model.VehicleRepository;
import com.nortavo.neighborfavor.runner.mvp.model.managers.BootstrapManager;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.CurrentUserProvider;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserInfoProviderImpl;
import com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor;
import com.nortavo.neighborfavor.runner.network.interactor.EndRunSessionInteractor;
import com.nortavo.neighborfavor.runner.network.interactor.RunSessionUpdater;
import com.nortavo.neighborfavor.runner.network.interactor.StartOnDemandRunSessionInteractor;
import com.nortavo.neighborfavor.runner.notifications.PushNotificationListenerMembersInjector;
import com.nortavo.neighborfavor.runner.notifications.PushNotificationListenerService;
import com.nortavo.neighborfavor.runner.services.LifecycleAwareServiceInjector;
import com.nortavo.neighborfavor.runner.services.geofence.GeofenceTransitionsInjector;
import com.nortavo.neighborfavor.runner.services.geofence.GeofenceTransitionsJobIntentService;
import com.nortavo.neighborfavor.runner.services.location.FavorLocationMembersInjector;
import com.nortavo.neighborfavor.runner.services.location.FavorLocationService;
import com.nortavo.neighborfavor.runner.utils.DayTimeParser;
import com.nortavo.neighborfavor.runner.utils.OpeningHoursFormatter;
import com.nortavo.neighborfavor.runner.utils.analytics.AnalyticsReporter;
import kotlinx.coroutines.CoroutineScope;
import session.UserSession;
import java.util.function.Consumer;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import android.app.Service;
import androidx.lifecycle.SavedStateHandle;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.ShopExperienceUseCase;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroViewModel;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroViewModel2;
import com.nortavo.neighborfavor.runner.feature.pause.PauseFragmentViewModel;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.BonusNeighborhoodListViewModel;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.NeighborhoodOverlayViewModel;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingDetailsAnalyticsTracker;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingListAnalyticsTracker;
import app.shop.audit.ShopAuditAnalytics;
import app.shop.audit.ShopAuditPrepAnalytics;
import app.shop.audit.AuditSuccessAnalytics;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import app.shop2.ShopOrderRepository;
import com.nortavo.neighborfavor.runner.chat.ChatChannelViewModel2;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ChangeNumberViewModel;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorProgressionCtaUseCase;
import com.nortavo.neighborfavor.runner.feature.AnnouncementViewModel;
import com.nortavo.neighborfavor.runner.feature.cancel.CancelViewModel;
import com.nortavo.neighborfavor.runner.feature.customCamera.CameraViewModel;
import com.nortavo.neighborfavor.runner.feature.favor.AssignmentFragmentViewModel;
import com.nortavo.neighborfavor.runner.feature.help.HelpViewModel;
import com.nortavo.neighborfavor.runner.feature.inbox.InboxViewModel;
import com.nortavo.neighborfavor.runner.feature.login.LoginMfaViewModel;
import com.nortavo.neighborfavor.runner.feature.login.LoginViewModel;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodViewModel;
import com.nortavo.neighborfavor.runner.mvp.presenter.ActivateCardViewModel;
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountViewModel;
import com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub.BatchingOverviewViewModel;
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.PerformanceMetricViewModel;
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerBenefitsViewModel;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationImageCaptureViewModel;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationVerificationViewModel;
import com.nortavo.neighborfavor.runner.features.help.ui.impl.HelpTopicsViewModel;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures.ExperimentalFeaturesViewModel;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures.IncludedFeaturesViewModel;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.PaymentUseCase;
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentView;
import com.nortavo.neighborfavor.runner.mvp.view.CheckoutFlowViewModel;
import com.nortavo.neighborfavor.runner.network.repository.CheckoutFtueRepository;
import com.nortavo.neighborfavor.runner.notifications.NotificationWarningsViewModel;
import com.nortavo.neighborfavor.runner.profile.EditProfileViewModel;
import com.nortavo.neighborfavor.runner.profile.ProfileViewModel;
import dagger.hilt.android.ViewModelLifecycle;
import app.cardinput.RunnerCardBuilder;
import com.google.common.collect.ImmutableMap;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroViewModel2;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;
import androidx.lifecycle.ViewModel;
import app.shop.items.ProductDetailsScreenMapper;
import app.shop.items.ScanOverlayMapper;
import app.shop.items.ShopProductItemsMapper;
import com.nortavo.neighborfavor.runner.dagger.modules.LocalStoreFactory;
import com.nortavo.neighborfavor.runner.network.gsonModel.mappers.OrderItemMapper;
import navigation.CommonActivityNavigator;
import navigation.NavigationAppBarController;
import android.app.Activity;
import app.analytics2.ContextServiceFactory;
import app.analytics2.ManagerFactory;
import app.analytics2.InvoiceManagerFactory;
import app.analytics2.PlainPresenterModule;
import app.analytics2.AddonPresenterFactory;
import app.analytics2.AddonPresenterModule;
import app.analytics2.CheckoutPresenterModule;
import app.analytics2.ReceiptPresenterModule;
import app.analytics2.SdkModule;
import app.analytics2.ViewModelFactory;
import app.analytics2.ViewModelModule;
import app.module.FeatureAdapter;
import com.nortavo.neighborfavor.runner.chat.ChatChannelActivity;
import com.nortavo.neighborfavor.runner.chat.ChatChannelActivityMembersInjector;
import com.nortavo.neighborfavor.runner.chat.ChatPushEntryActivity;
import com.nortavo.neighborfavor.runner.chat.ChatPushEntryActivityMembersInjector;
import com.nortavo.neighborfavor.runner.dagger.modules.ActivityModule;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.view_models.MainViewModel;
import com.nortavo.neighborfavor.runner.feature.AppRestarter;
import com.nortavo.neighborfavor.runner.feature.NavigatorFactory;
import com.nortavo.neighborfavor.runner.feature.cancel.CancelFavorActivity;
import com.nortavo.neighborfavor.runner.feature.cancel.CancelFavorActivityMembersInjector;
import com.nortavo.neighborfavor.runner.feature.cancel.CancelFavorReasonActivity;
import com.nortavo.neighborfavor.runner.feature.customCamera.CameraActivity;
import com.nortavo.neighborfavor.runner.fraud.TrackFraudPreventionEventUseCase;
import com.nortavo.neighborfavor.runner.model.manager.FtueResponseCache;
import com.nortavo.neighborfavor.runner.mvp.presenter.ApplicantPresenter;
import com.nortavo.neighborfavor.runner.mvp.presenter.MarketAnnouncementPresenter;
import com.nortavo.neighborfavor.runner.mvp.view.AddonActivity;
import com.nortavo.neighborfavor.runner.mvp.view.AddonActivityInjector;
import com.nortavo.neighborfavor.runner.mvp.view.AddonActivityInjector2;
import com.nortavo.neighborfavor.runner.mvp.view.ApplicantActivity;
import com.nortavo.neighborfavor.runner.mvp.view.ApplicantActivityInjector;
import com.nortavo.neighborfavor.runner.mvp.view.settings.MessageTemplateListViewModel;
import com.nortavo.neighborfavor.runner.network.repository.CheckoutFtueRepository;
import com.nortavo.neighborfavor.runner.tools.navigation.NavGraphPopulator;
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker;
import pelterel.AdvancePelteRelUseCase;
import navigation.CommonActivityNavigator;
import navigation.NavigationActivityController;
import navigation.NavigationAppBarController;
import app.navigation2.AppBarController;
import app.navigation2.NavigationBindings;
import preferences.Preference;
import com.google.android.play.core.review.ReviewManager;
import app.settings.SettingsModule;
import app.settings.SettingsViewFactory;
import app.sync.SyncFacade;
import com.nortavo.neighborfavor.runner.dagger.modules.ActivityModule_ProvideStartupLauncherFactory;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.BaseActivityInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.LoginActivity;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.LoginActivityMembersInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroActivity;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroActivityInjections;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorNotesActivity;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorNotesActivityMembersInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt.LegacyReceiptActivity;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt.LegacyReceiptActivityMembersInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivityMembersInjector;
import com.nortavo.neighborfavor.runner.feature.help.HelpWebActivity;
import com.nortavo.neighborfavor.runner.mvp.view.CheckoutFlowActivity;
import com.nortavo.neighborfavor.runner.mvp.view.CheckoutFlowActivityMembersInjector;
import com.nortavo.neighborfavor.runner.mvp.view.IdVerifyActivity;
import com.nortavo.neighborfavor.runner.mvp.view.web.DocSignWebviewActivity;
import app.analytics2.PlainPresenterFactory;
import app.analytics2.CheckoutPresenterFactory;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.VerifyNumberActivity;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.VerifyNumberInjectorModule;
import com.nortavo.neighborfavor.runner.feature.NavigationActivity;
import com.nortavo.neighborfavor.runner.feature.NavigationActivity_MembersInjector;
import com.nortavo.neighborfavor.runner.feature.locationwarning.TellUsIssueActivity;
import com.nortavo.neighborfavor.runner.feature.locationwarning.TellUsIssueActivity_MembersInjector;
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptFTUEActivity;
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptFTUEActivity_MembersInjector;
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.VerifyOrderDetailsActivity;
import com.nortavo.neighborfavor.runner.feature.shopping.ShoppingActivity;
import com.nortavo.neighborfavor.runner.feature.shopping.ShoppingActivity_MembersInjector;
import com.nortavo.neighborfavor.runner.mvp.view.OnboardingWizardActivity;
import com.nortavo.neighborfavor.runner.mvp.view.OnboardingWizardActivityInjector;
import com.nortavo.neighborfavor.runner.mvp.view.ReceiptDetailsActivity;
import com.nortavo.neighborfavor.runner.mvp.view.ReceiptDetailsActivityMembersInjector;
import com.nortavo.neighborfavor.runner.mvp.view.ReturnFavorActivity;
import com.nortavo.neighborfavor.runner.mvp.view.SplashScreenActivity;
import com.nortavo.neighborfavor.runner.mvp.view.SplashScreenActivityMembersInjector;
import app.analytics2.ReceiptPresenterFactory;
import com.nortavo.neighborfavor.runner.chat.ChatFeatureFlag;
import com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialFeatureFlag;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ChangeNumberFeatureToggle;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ResetPasswordFeatureToggle;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.VerifyNumberFeatureToggle;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorFeatureToggle;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroViewModel_HiltModules;
import com.nortavo.neighborfavor.runner.feature.AlwaysEnabledFeature;
import com.nortavo.neighborfavor.runner.feature.AlwaysEnabledFlag;
import com.nortavo.neighborfavor.runner.feature.cancel.CancelFeatureFlags;
import com.nortavo.neighborfavor.runner.feature.customCamera.CameraFeatureFlags;
import com.nortavo.neighborfavor.runner.feature.favor.FavorFeatureFlags;
import com.nortavo.neighborfavor.runner.feature.favor.models.ModelFeatureFlags;
import com.nortavo.neighborfavor.runner.feature.help.HelpFeatureFlags;
import com.nortavo.neighborfavor.runner.feature.inbox.InboxFeatureFlag;
import com.nortavo.neighborfavor.runner.feature.login.LoginAlwaysTrueFlag;
import com.nortavo.neighborfavor.runner.feature.login.LoginAlwaysTrueGate;
import com.nortavo.neighborfavor.runner.feature.pause.PauseAlwaysTrueFlag;
import com.nortavo.neighborfavor.runner.feature.run.RunFeatures;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodsFeatureFlags;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.BonusNeighborhoodFeatureFlags;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.NeighborhoodOverlayFeatureFlags;
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptFtueFlags;
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptSummaryFlags;
import com.nortavo.neighborfavor.runner.feature.session_satisfaction.MivaTraFeatures;
import com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.CardManagementFeatureFlag;
import com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardFeatureFlag;
import com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsFeatureFlags;
import com.nortavo.neighborfavor.runner.feature.shopping.ShoppingFeatureFlags;
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.FeatureFlags;
import com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub.BatchingOverviewFlags;
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.ElitePerformanceFlags;
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.PerformanceMetricFlags;
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerMetricsFlags;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.ImageCaptureFeatureFlags;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.VerificationStatusFeatureFlags;
import com.nortavo.neighborfavor.runner.features.help.ui.impl.HelpTopicsFeatureFlags;
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.details.PromoDetailsEnabledCheck;
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.list.PromosListEnabledCheck;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures.ExperimentalFeaturesEnabledCheck;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures.BetaProgramFeatureFlag;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditFeatureFlag;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditPrepFeatureFlag;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditRestrictedItemsFeatureFlag;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditSuccessFeatureFlag;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.ShoppingItemDetailsFeatures;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingListFeatures;
import com.nortavo.neighborfavor.runner.mvp.presenter.OnboardingFeatureFlags;
import com.nortavo.neighborfavor.runner.mvp.view.FeatureAlwaysEnabled;
import com.nortavo.neighborfavor.runner.mvp.view.RolloutAlwaysEnabled;
import com.nortavo.neighborfavor.runner.mvp.view.settings.vehiclesettings.VehicleSettingsFeatureFlags;
import com.nortavo.neighborfavor.runner.notifications.PushFeatureFlags;
import com.nortavo.neighborfavor.runner.profile.EditProfileFeatureFlags;
import com.nortavo.neighborfavor.runner.profile.ProfileScreenFeatureFlags;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.FavorMap;
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.details.PromoDetailsFragmentV2;
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.details.PromoDetailsFragmentV2MembersInjector;
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.list.PromosListFragmentV2;
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.list.PromosListFragmentV2MembersInjector;
import app.review.InAppReviewPrompter;
import ab.GooglePlayInAppReviewManager;
import chat.ChatChannelFragmentMembersInjector;
import com.brivodor.delivery.shared.chat.ChatChannelFragment;
import com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialOverviewFragment;
import com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialOverviewFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.dagger.modules.DispatcherModule_ProvideDispatcherFactory;
import com.nortavo.neighborfavor.runner.dagger.modules.DispatcherModule_GetPrimaryScopeFactory;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.BaseFragmentInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.ChangeNumberFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.ResetPasswordFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.ABNewFavorDialogFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.BaseNewFavorDialogInjections;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.profile.AnnouncementFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.profile.AnnouncementFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.feature.cancel.AdditionalCommentsFragment;
import com.nortavo.neighborfavor.runner.feature.cancel.RunnerEducationFragment;
import com.nortavo.neighborfavor.runner.feature.cancel.RunnerOutcomeFragment;
import com.nortavo.neighborfavor.runner.feature.customCamera.CameraFragment;
import com.nortavo.neighborfavor.runner.feature.customCamera.CameraFragment_MembersInjector;
import com.nortavo.neighborfavor.runner.feature.favor.AssignmentFragment;
import com.nortavo.neighborfavor.runner.feature.favor.AssignmentFragment_MembersInjector;
import com.nortavo.neighborfavor.runner.feature.run.RunFragment;
import com.nortavo.neighborfavor.runner.feature.run.RunFragment_MembersInjector;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.view.BonusNeighborhoodListFragment;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.MarkerInfoWindowOffsetsHelper;
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptSummaryFragment;
import com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptSummaryFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.feature.session_satisfaction.MivaTraFragment;
import com.nortavo.neighborfavor.runner.feature.session_satisfaction.MivaTraFragment_MembersInjector;
import com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.ActivateCardFragment;
import com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardManagementFragment;
import com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub.BatchingOverviewFragment;
import com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub.BatchingOverviewFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerMetricsFragment;
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerMetricsFragmentFieldInjector;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditFragment;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.mvp.view.AnnouncementListFragment;
import com.nortavo.neighborfavor.runner.mvp.view.AnnouncementListFragmentInjector;
import com.nortavo.neighborfavor.runner.profile.ReferralFragment;
import chat.ui.ImageUtils;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorChecklistFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorChecklistFragmentInjections;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroFragmentInjections;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt.VerifyItemsListFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt.VerifyItemsListFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.feature.settings.debit.DebitCardFragment;
import com.nortavo.neighborfavor.runner.feature.settings.debit.DebitCardFragment_MembersInjector;
import com.nortavo.neighborfavor.runner.feature.settings.debit.VerifyAuthenticationCodeFragment;
import com.nortavo.neighborfavor.runner.feature.settings.debit.VerifyAuthenticationCodeFragment_MembersInjector;
import com.nortavo.neighborfavor.runner.feature.settings.deposit_preferences.DepositPreferencesFragment;
import com.nortavo.neighborfavor.runner.feature.settings.deposit_preferences.DepositPreferencesMembersInjector;
import com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsFragment;
import com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.feature.web.EarningsWebFragment;
import com.nortavo.neighborfavor.runner.feature.web.WebFragment;
import com.nortavo.neighborfavor.runner.feature.web.WebFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures.ExperimentalFeaturesFragment;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures.ExperimentalFeaturesMembersInjector;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.faq.FaqExperimentalFeaturesFragment;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.faq.FaqExperimentalFeaturesMembersInjector;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditPrepFragment;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditPrepFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditRestrictedItemsFragment;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditRestrictedItemsFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditSuccessFragment;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditSuccessFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.ShoppingItemDetailsFragment;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.ShoppingItemDetailsMembersInjector;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingListFragment;
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingListMembersInjector;
import com.nortavo.neighborfavor.runner.model.VerifyImagesStore;
import preferences.Preference;
import com.nortavo.neighborfavor.runner.mvp.view.ContactlessIdCheckRequiredWarningFragment;
import com.nortavo.neighborfavor.runner.mvp.view.ContactlessIdComparisonFragment;
import com.nortavo.neighborfavor.runner.mvp.view.ContactlessIdComparisonFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.mvp.view.settings.EditMessageTemplateFragment;
import com.nortavo.neighborfavor.runner.mvp.view.settings.EditMessageTemplateFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.mvp.view.settings.vehiclesettings.VehicleSettingsFragment;
import com.nortavo.neighborfavor.runner.profile.EditProfileFragment;
import com.nortavo.neighborfavor.runner.profile.EditProfileFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.utils.commons.utils.LocationUtils;
import com.alvotia.core.KeyValueStore;
import chat.translation.MessageTranslationHelper;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.LoginFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.LoginFragmentFactory;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.LoginFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroFragmentNew;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorNotesFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorNotesFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroFragmentNewInjections;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.FavorsListFragment;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.FavorsListFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.feature.help.HelpWebFragment;
import com.nortavo.neighborfavor.runner.feature.inbox.ui.InboxFragment;
import com.nortavo.neighborfavor.runner.feature.instant_pay.InstantPayFragment;
import com.nortavo.neighborfavor.runner.feature.instant_pay.InstantPayFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.feature.login.LoginLandingFragment;
import com.nortavo.neighborfavor.runner.feature.login.LoginMfaFragment;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.NeighborhoodsOverlayFragment;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.NeighborhoodsOverlayFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountFragment;
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.ImageCaptureFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationImageCaptureFragment;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationVerificationStatusFragment;
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.VerificationStatusFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.features.help.ui.impl.HelpTopicsFragment;
import com.nortavo.neighborfavor.runner.features.help.ui.impl.HelpTopicsFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.features.language.picker.ui.impl.LanguagePickerFragment;
import com.nortavo.neighborfavor.runner.features.language.picker.ui.impl.LanguagePickerFragment_MembersInjector;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures.IncludedFeaturesFragment;
import com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures.IncludedFeaturesMembersInjector;
import com.nortavo.neighborfavor.runner.mvp.view.IdVerifyFragment;
import com.nortavo.neighborfavor.runner.mvp.view.IdVerifyFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.mvp.view.ImageInspectionFragment;
import com.nortavo.neighborfavor.runner.mvp.view.settings.MessageTemplateListFragment;
import com.nortavo.neighborfavor.runner.mvp.view.settings.MessageTemplateListFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.mvp.view.settings.MessageTemplateOptionsBottomSheet;
import com.nortavo.neighborfavor.runner.mvp.view.settings.MessageTemplateOptionsBottomSheetMembersInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.NewFavorDialogFragment;
import com.nortavo.neighborfavor.runner.feature.cancel.ContactOptionsFragment;
import com.nortavo.neighborfavor.runner.feature.customCamera.PhotoReviewFragment;
import com.nortavo.neighborfavor.runner.feature.pause.PauseFragment;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodsRootMapFragment;
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodsRootMapFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.PerformanceMetricFragment;
import com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.PerformanceMetricFragmentMembersInjector;
import com.nortavo.neighborfavor.runner.mvp.RouteOptionsFragment;
import com.nortavo.neighborfavor.runner.mvp.model.network.DepositPreferencesInteractor;
import com.nortavo.neighborfavor.runner.mvp.view.OnboardingFragment;
import com.nortavo.neighborfavor.runner.profile.ProfileFragment;
import com.nortavo.neighborfavor.runner.profile.ProfileFragmentMembersInjector;
import androidx.fragment.app.Fragment;
import com.nortavo.neighborfavor.runner.feature.settings.debit.VerificationHelpOptionsFragment;


/**
 * Entry point for building the app-wide component. The class is final, and createBuilder is the
 * only way to get a builder from outside.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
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
     * In this builder only applicationContextModule assigns a module from outside.
     */
    public static final class AppComponentBuilder {
        private com.nortavo.neighborfavor.runner.dagger.modules.AccountModule accountModule;
        private AnalyticsProvider analyticsModule;
        private com.nortavo.neighborfavor.runner.dagger.modules.ApiModule apiModule;
        private appbarinfra.AppBarInfraModule appBarInfraModule;
        private dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule;
        private AppModule applicationModule;
        private CredentialsBatchingAdapter batchingCredentialModule;
        private connectivity.ConnectivityTrackerModule connectivityTrackerModule;
        private CredentialBindings credentialsDataWiring;
        private PreferencesModule dataModule;
        private StatsModule dataStatsModule;
        private DataStoreModule dataStoreModule;
        private DispatcherModule dispatcherModule;
        private app.credentials.CredentialsModule eliteDataWiring;
        private app.credentials2.CredentialsModule eliteUiModule;
        private ExperimentalFeaturesModule experimentalFeaturesDataWiring;
        private ManagerModule favorPushManagerModule;
        private ShopModule featureFlagWiring;
        private PersonaCredentialModule idVerificationModule;
        private ImageAuthProviderWiring imageAuthProviderWiring;
        private com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationModule insulationDataWiring;
        private insulationui.InsulationUiModule insulationUiModule;
        private app.analytics2.InvoiceManagerModule invoiceManagerModule;
        private pusher.PusherClientFactory lifelineModule;
        private com.nortavo.neighborfavor.runner.feature.run.data.di.MapDataModule mapDataModule;
        private ContextFactory networkStatusResolverModule;
        private promos.PromosDataWiring promosDataWiring;
        private ReleaseApiModule releaseApiModule;
        private shopcredentialdata.ShopCredentialDataModule shopCredentialDataModule;
        private ShopUiBindings shopCredentialUiModule;
        private ShopServiceModule shopDataWiring;
        private ShopListBinding shoppingActivityListenerModule;
        private chat.translation.TranslationModule translationModule;

        /**
         * Null is rejected here with a NullPointerException, so a missing context fails at the
         * call site rather than later inside build(). Calling this again replaces the earlier
         * module. It returns this so calls can be chained before build().
         */
        public DaggerAppComponent.AppComponentBuilder applicationContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = dagger.internal.Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        // Modules that were not supplied fall back to default instances; the application context module is required.
        public FavorBase build() {
            // The defaults are written back into the builder's fields. Calling build() twice on
            // one builder therefore hands the same module instances to both components. Only the
            // modules passed to each component's constructor differ between builders.
            if (accountModule == null) {
                accountModule = new com.nortavo.neighborfavor.runner.dagger.modules.AccountModule();
            }
            if (analyticsModule == null) {
                analyticsModule = new AnalyticsProvider();
            }
            if (apiModule == null) {
                apiModule = new com.nortavo.neighborfavor.runner.dagger.modules.ApiModule();
            }
            if (appBarInfraModule == null) {
                appBarInfraModule = new appbarinfra.AppBarInfraModule();
            }
            // This throws an IllegalStateException if applicationContextModule was never
            // called. The defaults assigned above it stay in the fields even when it throws. A
            // later build() after the context is set reuses those instances instead of creating
            // new ones.
            dagger.internal.Preconditions.checkBuilderRequirement(applicationContextModule, dagger.hilt.android.internal.modules.ApplicationContextModule.class);
            // The checks run in alphabetical field order, and the required-module check sits at
            // its alphabetical place. Moving it does not change the result, only how many defaults
            // exist when it throws.
            if (applicationModule == null) {
                applicationModule = new AppModule();
            }
            if (batchingCredentialModule == null) {
                batchingCredentialModule = new CredentialsBatchingAdapter();
            }
            if (connectivityTrackerModule == null) {
                connectivityTrackerModule = new connectivity.ConnectivityTrackerModule();
            }
            if (credentialsDataWiring == null) {
                credentialsDataWiring = new CredentialBindings();
            }
            if (dataModule == null) {
                dataModule = new PreferencesModule();
            }
            if (dataStatsModule == null) {
                dataStatsModule = new StatsModule();
            }
            if (dataStoreModule == null) {
                dataStoreModule = new DataStoreModule();
            }
            if (dispatcherModule == null) {
                dispatcherModule = new DispatcherModule();
            }
            if (eliteDataWiring == null) {
                eliteDataWiring = new app.credentials.CredentialsModule();
            }
            if (eliteUiModule == null) {
                eliteUiModule = new app.credentials2.CredentialsModule();
            }
            if (experimentalFeaturesDataWiring == null) {
                experimentalFeaturesDataWiring = new ExperimentalFeaturesModule();
            }
            if (favorPushManagerModule == null) {
                favorPushManagerModule = new ManagerModule();
            }
            if (featureFlagWiring == null) {
                featureFlagWiring = new ShopModule();
            }
            if (idVerificationModule == null) {
                idVerificationModule = new PersonaCredentialModule();
            }
            if (imageAuthProviderWiring == null) {
                imageAuthProviderWiring = new ImageAuthProviderWiring();
            }
            if (insulationDataWiring == null) {
                insulationDataWiring = new com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationModule();
            }
            if (insulationUiModule == null) {
                insulationUiModule = new insulationui.InsulationUiModule();
            }
            if (invoiceManagerModule == null) {
                invoiceManagerModule = new app.analytics2.InvoiceManagerModule();
            }
            if (lifelineModule == null) {
                lifelineModule = new pusher.PusherClientFactory();
            }
            if (mapDataModule == null) {
                mapDataModule = new com.nortavo.neighborfavor.runner.feature.run.data.di.MapDataModule();
            }
            if (networkStatusResolverModule == null) {
                networkStatusResolverModule = new ContextFactory();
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
                shopCredentialUiModule = new ShopUiBindings();
            }
            if (shopDataWiring == null) {
                shopDataWiring = new ShopServiceModule();
            }
            if (shoppingActivityListenerModule == null) {
                shoppingActivityListenerModule = new ShopListBinding();
            }
            if (translationModule == null) {
                translationModule = new chat.translation.TranslationModule();
            }
            // The modules are passed by position in the same alphabetical order as the fields.
            // Every argument has a distinct type, so a swapped pair fails to compile rather than
            // miswiring. The declared return type is FavorBase, so callers never depend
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
        private AppComponentBuilder() {}}

    /**
     * The component's object graph, held as one provider field per binding. The fields are
     * assigned after construction, which is why none are final.
     */
    private static final class SingletonComponentImpl extends FavorBase {
        private dagger.internal.Provider<ActivelyRunningUseCase> activelyRunningUseCaseProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.utils.analytics.AnalyticsReporter> analyticsTrackerImplProvider;
        private dagger.internal.Provider<app.notifications.NotificationStateStore> appBarNotificationManagerImplProvider;
        /**
         * Two providers are both named after an app scope but produce different types. The second
         * field carries a numeric suffix only to avoid the name clash. Which one a consumer needs
         * depends on whether it expects the flow scope or the coroutine scope type.
         */
        private dagger.internal.Provider<app.flow.AppScope> appScopeProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.coroutines.DispatcherScope> appScopeProvider2;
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
        private dagger.internal.Provider<feature.flags.FlagStore> bindsFeatureFlagManagerProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.BootstrapManager> bootStrapManagerProvider;
        private dagger.internal.Provider<CancelRepository> cancelRepositoryProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.features.shop.ui.impl.ChatDetailsUseCase> chatDetailsUseCaseProvider;
        private dagger.internal.Provider<ChatManager> chatManagerProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.network.interactor.ClockOutHandler> clockOutPushReceivedInteractorProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.model.manager.CogsResponseCache> cogsResponseStoreProvider;
        private dagger.internal.Provider<EncryptedPreferencesManager> encryptedPreferencesManagerProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.network.interactor.EndRunSessionInteractor> endRunSessionInteractorProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.FavorAssignmentInteractor> favorAssignmentInteractorProvider;
        private dagger.internal.Provider<FavorRepository> favorRepositoryProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.model.manager.FavorSharedPrefsStore> favorSharedPrefsStoreProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagAttributes> featureFlagAttributeHelperProvider;
        private dagger.internal.Provider<app.flags.FeatureFlagManagerImpl> featureFlagManagerImplProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.network.interceptor.GatewayInterceptor> gatewayInterceptorProvider;
        private dagger.internal.Provider<app.chat.sync.GroupChannelListController> groupChannelCollectionManagerProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.services.location.HighPrecisionLocationManager> highPrecisionLocationManagerProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotLocalDataStore> hotSpotLocalDataStoreProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotRepository> hotSpotRepositoryProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor> isRunningInteractorProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningManager> locationCheckManagerProvider;
        private dagger.internal.Provider<LoginRepository> loginRepositoryProvider;
        private dagger.internal.Provider<MarketRepository> marketRepositoryProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.utils.OpeningHoursFormatter> merchantOpenPeriodUtilsProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.utils.DayTimeParser> merchantPeriodDayTimeUtilsProvider;
        private dagger.internal.Provider<app.chat.sync.MessageCollectionManager> messageCollectionManagerProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.NeighborhoodsViewModel> oldNeighborhoodsViewModelProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.OldNeighborhoodsVmRunnerStatusObserverFactory> oldNeighborhoodsVmRunnerStatusObserverFactoryProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.feature.pause.PauseRepository> pauseRepositoryProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialDataStoreManager> propertyStatusDataStoreProviderImplProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager> provideAccountManagerProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.deprecated.datalayer.api.HttpUrlResolver> provideApiEnvResolverProvider;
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
        private dagger.internal.Provider<org.mobilenativefoundation.store.store5.Store<com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.BonusNeighborhoodKey, List<com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.BonusNeighborhood>>> provideBonusNeighborhoodStoreProvider;
        private dagger.internal.Provider<Cache> provideCacheProvider;
        private dagger.internal.Provider<CancelService> provideCancelServiceProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.services.connectivity.ConnectivityMonitor> provideConnectivityMonitorProvider;
        private dagger.internal.Provider<ConsumerService> provideConsumerServiceProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.model.VerifyImagesStore> provideContactlessVerifyRepositoryProvider;
        private dagger.internal.Provider<CoreService> provideCoreServiceProvider;
        private dagger.internal.Provider<CustomerService> provideCustomerServiceProvider;
        private dagger.internal.Provider<DynamicSyncCoordinator> provideDynamicSyncCoordinatorProvider;
        private dagger.internal.Provider<EventBus> provideEventBusProvider;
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
        private dagger.internal.Provider<org.mobilenativefoundation.store.store5.Store<com.nortavo.neighborfavor.runner.feature.run.data.Coordinates, com.nortavo.neighborfavor.runner.feature.run.domain.Market>> provideMarketStoreProvider;
        private dagger.internal.Provider<SharedPreferences> provideMessageTemplatePreferencesProvider;
        /**
         * This provider and the verified-favors preference below it have the identical type
         * preferences.Preference<Set<String>>. Only the field name tells them apart, so they must
         * not be exchanged.
         */
        private dagger.internal.Provider<preferences.Preference<Set<String>>> provideMessageTemplateTimestampsPreferenceProvider;
        private dagger.internal.Provider<com.slack.moshi.interop.gson.k_2> provideMoshiGsonInteropProvider;
        /**
         * Moshi and Gson are both bound in this graph alongside an interop provider. Services
         * built on the Gson converter factory and those using Moshi may serialize the same model
         * differently.
         */
        private dagger.internal.Provider<Moshi> provideMoshiProvider;
        private dagger.internal.Provider<org.mobilenativefoundation.store.store5.Store<com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodHealthKey, List<com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth>>> provideNeighborhoodHealthStoreProvider;
        private dagger.internal.Provider<org.mobilenativefoundation.store.store5.Store<com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodKey, List<com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood>>> provideNeighborhoodStoreProvider;
        private dagger.internal.Provider<NotificationManagerCompat> provideNotificationManagerProvider;
        private dagger.internal.Provider<PowerManager> providePowerManagerProvider;
        private dagger.internal.Provider<androidx.datastore.core.DataStore<androidx.datastore.preferences.core.Preferences>> providePreferencesDataStoreProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore> providePreferencesManagerProvider;
        private dagger.internal.Provider<RxLifecycleObserver> provideProcessLifecycleObserverProvider;
        private dagger.internal.Provider<Lifecycle> provideProcessLifecycleProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.feature.shopping.ProgressShoppingFavorUseCase> provideProgressShoppingFavorUseCaseProvider;
        private dagger.internal.Provider<app.analytics.FavorAnalyticsTracker> provideRunnerFavorAnalyticsPlatformProvider;
        private dagger.internal.Provider<RunnerService> provideRunnerServiceProvider;
        private dagger.internal.Provider<org.mobilenativefoundation.store.store5.Store<com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusKey, com.nortavo.neighborfavor.runner.feature.run.domain.RunState2>> provideRunnerStatusStoreProvider;
        private dagger.internal.Provider<ServiceLauncher> provideServiceLauncherProvider;
        private dagger.internal.Provider<app.sync.SyncFacade> provideSyncCoordinatorProvider;
        private dagger.internal.Provider<TripAssignmentService> provideTripAssignmentServiceProvider;
        /**
         * This is a plain String binding, so any other String-typed dependency added to the graph
         * must stay distinct from it. Otherwise the user-agent value could be injected where a
         * different string is expected.
         */
        private dagger.internal.Provider<String> provideUserAgentStringProvider;
        private dagger.internal.Provider<SharedPreferences> provideUserSettingsPreferencesProvider;
        private dagger.internal.Provider<Retrofit> provideV6GsonRetrofitProvider;
        private dagger.internal.Provider<preferences.Preference<Set<String>>> provideVerifiedFavorsPreferenceProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentView> providesAssignmentManagerProvider;
        private dagger.internal.Provider<bank.BankAccountService2> providesBankAccountRepoProvider;
        private dagger.internal.Provider<BankAccountService> providesBankAccountServiceProvider;
        private dagger.internal.Provider<tracker.ConnectivityTracker> providesConnectivityTrackerProvider;
        private dagger.internal.Provider<CredentialService> providesCredentialServiceProvider;
        /**
         * The credential store is keyed by CredentialStoreKey and holds single Credential values.
         * This differs from the list-valued stores above, which return a List per key.
         */
        private dagger.internal.Provider<org.mobilenativefoundation.store.store5.Store<credentials.CredentialKey, Credential>> providesCredentialStoreProvider;
        private dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.security.CurrentUserProvider> providesCurrentUserProvider;
        /**
         * These Provider fields are not final and have no initializer, so each is null until
         * something assigns it. Any create method that calls get() on one must run only after that
         * assignment.
         */
        private Provider<com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusCache> runnerStatusCacheProvider;

        private Provider<com.nortavo.neighborfavor.runner.network.ServerTimeRelay> serverTimeRelayProvider;

        /**
         * Despite its name, this field holds the PersonaCredentialService provider. The
         * StatsService provider is providesStatsServiceProvider2.
         */
        private Provider<PersonaCredentialService> providesStatsServiceProvider;

        private Provider<com.nortavo.neighborfavor.runner.network.interactor.UnauthorizedResponseHandler> unauthorizedEventHandlerProvider;

        /**
         * Provider for StatsService. It is separate from providesStatsServiceProvider, whose
         * element type is PersonaCredentialService.
         */
        private Provider<StatsService> providesStatsServiceProvider2;

        private Provider<com.nortavo.neighborfavor.runner.network.interactor.RunSessionUpdater> runSessionUpdaterProvider;

        private Provider<ExperimentalFeaturesService> providesExperimentalFeaturesServiceProvider;

        private Provider<ImageAuthProvider> providesShopImageAuthProvider;

        private Provider<IncentiveService> providesIncentiveServiceProvider;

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

        private Provider<PushHandlerImpl> pushHandlerImplProvider;

        private Provider<RemoteMessageHandler> remoteMessageHandlerProvider;

        private Provider<com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

        private Provider<com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodSelector> selectedNeighborhoodProvider;

        private Provider<com.nortavo.neighborfavor.runner.model.VehicleRepository> vehicleRepositoryProvider;

        private Provider<com.nortavo.neighborfavor.runner.feature.session_satisfaction.interactors.SessionStatusInteractors> sessionStatusInteractorsProvider;

        private Provider<com.nortavo.neighborfavor.runner.chat.ChatPushNotifier> runnerChatNotificationManagerProvider;

        private Provider<com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsStoreProvider> runnerMetricsStoreProvider;

        private Provider<com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderStoreProvider> shopOrderStoreProvider;

        private Provider<com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderStatusProvider> shopOrderStatusDataStoreProvider;

        private Provider<RunnerRepository> runnerRepositoryProvider;

        private Provider<ExperimentalFeatureRepository> providesExperimentalFeaturesRepositoryProvider;

        private Provider<Stripe> providesStripeProvider;

        private Provider<UserSessionProvider> providesUserSessionProvider;

        private Provider<com.nortavo.neighborfavor.runner.network.interactor.StartOnDemandRunSessionInteractor> startOnDemandRunSessionInteractorProvider;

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

        private Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2> userManagerProvider;

        private Provider<com.nortavo.neighborfavor.runner.model.manager.WarningStorage> warningsSharedPrefsStoreProvider;

        private Provider<CredentialService2> providesIdVerificationUseCaseProvider;

        private Provider<com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingEventDispatcher> shoppingEventDispatcherProvider;

        private Provider<com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderDataStore> shopOrderDataStoreProvider;

        private Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserInfoProviderImpl> userInfoProviderImplProvider;

        private Provider<NotificationPluginRegistrar> remoteMessageHandlerPluginRegistryProvider;

        private Provider<Store<ShopCredentialStoreKey, ShopCredentialData>> shopCredentialStoreProvider;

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

        private final app.credentials2.CredentialsModule eliteUiModule;

        private final ApplicationContextModule applicationContextModule;

        private final CredentialsBatchingAdapter batchingCredentialModule;

        private final InsulationUiModule insulationUiModule;

        private final app.credentials.CredentialsModule eliteDataWiring;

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

        private final PusherClientFactory lifelineModule;

        private final DispatcherModule dispatcherModule;

        private final ContextFactory networkStatusResolverModule;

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

        private Provider<FulfillmentService> providesFulfillmentServiceProvider;

        private Provider<InsulationService> providesInsulationServiceProvider;

        private Provider<ShopOrderRepository> providesShoppingRepositoryProvider;

        private Provider<com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.UploadInsulationImageUseCase> providesUploadInsulationImageUseCaseProvider;

        private Provider<com.nortavo.neighborfavor.runner.model.manager.ReadAnnouncementStore> readAnnouncementSharedPrefsStoreProvider;

        private Provider<com.nortavo.neighborfavor.runner.network.interactor.ClockedInObserver> runSessionUpdatesInteractorProvider;

        private Provider<com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsDataStoreProvider> runnerMetricsDataStoreProvider;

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
        static dagger.internal.Provider<FavorApp> getProvideFavorApplicationProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.provideFavorApplicationProvider;
        }

        static Provider<com.nortavo.neighborfavor.runner.notifications.interactors.RegisterPushTokenInteractor> getRegisterPushTokenInteractorProvider(SingletonComponentImpl singletonCImpl) {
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

        static dagger.internal.Provider<FavorService> getProvideFavorServiceProvider(SingletonComponentImpl singletonCImpl) {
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
            return singletonCImpl.createSingleLocationUseCase();
        }

        static dagger.internal.Provider<EncryptedPreferencesManager> getEncryptedPreferencesManagerProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.encryptedPreferencesManagerProvider;
        }

        static dagger.internal.Provider<FavorStageResolver> getProvideFavorStageResolverProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.provideFavorStageResolverProvider;
        }

        static Provider<RemoteMessageHandler> getRemoteMessageHandlerProvider(SingletonComponentImpl singletonCImpl) {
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

        static dagger.internal.Provider<com.nortavo.neighborfavor.runner.network.interactor.EndRunSessionInteractor> getEndRunSessionInteractorProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.endRunSessionInteractorProvider;
        }

        static dagger.internal.Provider<FinancialService> getProvideFinancialServiceProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.provideFinancialServiceProvider;
        }

        static Provider<com.nortavo.neighborfavor.runner.network.interactor.RunSessionUpdater> getRunSessionUpdaterProvider(SingletonComponentImpl singletonCImpl) {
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

        static dagger.internal.Provider<OkHttpClient> getProvideGatewayClientProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.provideGatewayClientProvider;
        }

        static Provider<com.nortavo.neighborfavor.runner.network.interactor.ClockedInObserver> getRunSessionUpdatesInteractorProvider(SingletonComponentImpl singletonCImpl) {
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

        static dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.FavorAssignmentInteractor> getFavorAssignmentInteractorProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.favorAssignmentInteractorProvider;
        }

        static dagger.internal.Provider<Retrofit> getProvideGatewayRetrofitProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.provideGatewayRetrofitProvider;
        }

        static Provider<com.nortavo.neighborfavor.runner.feature.run.runstate.RunStateManager> getRunStateInteractorProvider(SingletonComponentImpl singletonCImpl) {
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

        static dagger.internal.Provider<GenericApiService> getProvideGeofenceServiceProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.provideGeofenceServiceProvider;
        }

        static Provider<com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager> getRunnerAnalyticsManagerProvider(SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.runnerAnalyticsManagerProvider;
        }

        static com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationPropertyMapper callCreateInsulationRepository(
                SingletonComponentImpl singletonCImpl) {
            return singletonCImpl.createInsulationPropertyMapper();
        }

        static com.nortavo.neighborfavor.runner.fraud.TrackFraudPreventionEventUseCase callCreateFraudDetector(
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
            return new DefaultNotificationPayloadMessageHandlerPlugin(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideProcessLifecycleProvider.get(), createNotificationAnalytics(), createWarningsSharedPrefsStore(), provideAccountManagerProvider.get(), provideEventBusProvider.get());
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
            return new com.nortavo.neighborfavor.runner.notifications.handler.plugins.ShopCredentialMessageHandlerPlugin(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), bindsFeatureFlagManagerProvider.get(), appScopeProvider.get(), createShopCredentialRepository(), createNotificationAnalytics());
        }

        private com.nortavo.neighborfavor.runner.network.interactor.DeviceInfoInteractor createDeviceInfoInteractor(
            ) {
            // Every interactor gets the result of its own createSecurePreferences call, along with
            // the shared core service and user manager.
            return new com.nortavo.neighborfavor.runner.network.interactor.DeviceInfoInteractor(provideCoreServiceProvider.get(), createDefaultSharedPreferences(), userManagerProvider.get());
        }

        private AlertPresenter createNetworkStatusResolver(
            ) {
            // Goes through the module's factory with the application context on every call.
            // Nothing here caches the resolver.
            return networkStatusResolverModule.create(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        private com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor createShopCredentialNavigator(
            ) {
            // A new ShopCredentialFeatureNavigator is made per call and handed to the UI module's
            // factory, which decides what NavGraphContributor is returned.
            return shopCredentialUiModule.bindNavigator(new com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialOverviewNavigation());
        }

        private com.nortavo.neighborfavor.runner.notifications.handler.plugins.EliteRunnerMessageHandlerPlugin createEliteRunnerMessageHandlerPlugin(
            ) {
            return new com.nortavo.neighborfavor.runner.notifications.handler.plugins.EliteRunnerMessageHandlerPlugin(createNotificationAnalytics(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        private NotificationActionsMessageHandlerPlugin createNotificationActionsMessageHandlerPlugin(
            ) {
            // The push manager comes from favorPushManagerModule through ManagerFactory
            // on each plugin build, not from a Provider field.
            return new NotificationActionsMessageHandlerPlugin(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), createNotificationAnalytics(), provideProcessLifecycleProvider.get(), provideEventBusProvider.get(), ManagerFactory.proxyProvideManager(favorPushManagerModule), provideGsonProvider.get());
        }

        private ShopCredentialService createShopCredentialService(
            ) {
            // Built on the gateway Retrofit, the same provider exposed by
            // getProvideGatewayRetrofitProvider. It calls get() on that provider each time it is
            // invoked.
            return ShopCredentialServiceFactory.provideShopCredentialService(shopCredentialDataModule, provideGatewayRetrofitProvider.get());
        }

        private shopcredential.GetShopCredential createShopCredentialRepository() {
            return new shopcredential.GetShopCredential(createShopCredentialSource());
        }

        private com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl.ExperimentalFeaturesDataStore createExperimentalFeaturesPreferences(
            ) {
            // Constructed from the application context only. Each call yields a new preferences
            // object.
            return new com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl.ExperimentalFeaturesDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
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
            // the build-config fields (VersionInfoProvider, what AppModule binds) and fresh preferences. The argument order
            // must follow the repository constructor.
            return new com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl.ExperimentalFeaturesRepositoryImpl(providesExperimentalFeaturesServiceProvider.get(), new com.nortavo.neighborfavor.runner.features.runnerBetaProgram.data.impl.ExperimentalFeaturesMapper(), new com.nortavo.neighborfavor.runner.utils.VersionInfoProvider(), createExperimentalFeaturesPreferences());
        }

        private com.nortavo.neighborfavor.runner.model.manager.WarningManager createWarningsSharedPrefsStore(
            ) {
            // Returns a WarningManager wrapping the WarningStorage from
            // warningsSharedPrefsStoreProvider, plus its own createNotificationAnalytics result.
            return new com.nortavo.neighborfavor.runner.model.manager.WarningManager(warningsSharedPrefsStoreProvider.get(), createNotificationAnalytics());
        }

        private com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialStatusUseCaseImpl createShopCredentialUiImpl(
            ) {
            return new com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialStatusUseCaseImpl(createShopCredentialRepository());
        }

        private com.nortavo.neighborfavor.runner.notifications.handler.plugins.FavorNotificationFallbackHandler createFavorNotificationFallbackHandler(
            ) {
            return new com.nortavo.neighborfavor.runner.notifications.handler.plugins.FavorNotificationFallbackHandler(createNotificationAnalytics(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        private final buildinfo.BuildScopeModule buildScopeModule = new buildinfo.BuildScopeModule();

        private ShopCredentialRemoteDataSource getNbDependency() {
            return createShopCredentialRemoteDataSource();
        }

        private ShopCredentialRemoteDataSource createShopCredentialRemoteDataSource(
            ) {
            // Pairs a newly created shop credential service with a new ShopCredentialMapper.
            // Neither is shared between data sources built here.
            return new ShopCredentialRemoteDataSource(createShopCredentialService(), new ShopCredentialMapper());
        }

        private com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentPushHandler createAssignmentsStateManager(
            ) {
            // Each manager gets the queue from its own createAssignmentQueue call. The
            // outdated-status signal comes from a provider, so that provider must be assigned
            // before this runs.
            return new com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentPushHandler(createAnalyticsTracker(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideMoshiProvider.get(), createPlaceAssignmentsInQueueUseCase(), runnerStatusMayBeOutdatedSignalProvider.get());
        }

    /**
     * Every call builds a new NotificationChannelManager. The pause handler and each message
     * handler plugin therefore get separate instances, even though they share the notification
     * manager from the provider.
     */
    private com.nortavo.neighborfavor.runner.notifications.handler.plugins.StationaryRunnerNudgeHandlerPlugin createPushNotificationPlugin() {
      return new com.nortavo.neighborfavor.runner.notifications.handler.plugins.StationaryRunnerNudgeHandlerPlugin(createNotificationAnalytics(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private com.nortavo.neighborfavor.runner.utils.PermissionsProvider createAppUtils() {
      return new com.nortavo.neighborfavor.runner.utils.PermissionsProvider(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private NotificationChannelManager createNotificationAnalytics() {
      return new NotificationChannelManager(provideNotificationManagerProvider.get(), createAnalyticsTracker(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl.PersonaCredentialStoreProvider createIdVerificationService() {
      return new com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl.PersonaCredentialStoreProvider(providesStatsServiceProvider.get(), new PersonaCredentialMapper());
    }

    /**
     * The analytics instance comes from the factory on each call. It is not cached here.
     */
    private FirebaseAnalytics createFirebaseAnalytics() {
      return AnalyticsFactory.proxyProvideAnalytics(analyticsModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Each call builds a new AnalyticsManager with its own attribution key builder. It also calls
     * createFirebaseAnalytics, so the factory runs once per manager built.
     */
    private AnalyticsManager createAnalyticsV3Tracker() {
      return new AnalyticsManager(createFirebaseAnalytics(), provideFavorAnalyticsPlatformProvider.get(), createV3AnalyticsTracker(), new AttributionKeyBuilder(), createBatteryOptimizationState());
    }

    /**
     * The handler also receives the process Lifecycle and the outdated-status signal. Both must be
     * set before this runs.
     */
    private DeclinePauseNotificationHandler createPauseStatusTracker() {
      return new DeclinePauseNotificationHandler(createNotificationAnalytics(), runnerStatusMayBeOutdatedSignalProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideProcessLifecycleProvider.get());
    }

    /**
     * The handler takes both the experimental-features switch and the user manager. Both providers
     * must be set before a plugin is created.
     */
    private com.nortavo.neighborfavor.runner.notifications.handler.plugins.OpenUrlMessageHandlerPlugin createAppNotificationPlugin() {
      return new com.nortavo.neighborfavor.runner.notifications.handler.plugins.OpenUrlMessageHandlerPlugin(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), createNotificationAnalytics(), providesExperimentalFeaturesRepositoryProvider.get(), userManagerProvider.get());
    }

    /**
     * A new UserSessionRepository is built for every source. Every repository reads the same
     * provider-held credential store, so they all see the same credential data.
     */
    private ShopCredentialSource createShopCredentialSource() {
      return ShopCredentialDataModule_ProvideShopCredentialSourceFactory.provideShopCredentialSource(shopCredentialDataModule, createUserSessionRepository());
    }

    private com.nortavo.neighborfavor.runner.notifications.handler.plugins.OrderAutoProgressedHandlerPlugin createNotificationHandlerPlugin() {
      return new com.nortavo.neighborfavor.runner.notifications.handler.plugins.OrderAutoProgressedHandlerPlugin(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), createNotificationAnalytics(), favorRepositoryProvider.get());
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
    private FavorLocalStore createFavorCacheStore() {
      return new FavorLocalStore(createPreferencesModel(), provideGsonProvider.get());
    }

    private ShopExperienceAvailabilityImpl createShopOrderStatusSource() {
      return new ShopExperienceAvailabilityImpl(shopOrderStatusDataStoreProvider.get());
    }

    /**
     * The shop module's Moshi defaults, bound as a MoshiConfigurator with a new MoshiEnumDefaults
     * per call, as in getSetOfMoshiConfigurator.
     */
    private app.moshi.MoshiConfigurator createShopBinding() {
      return shopDataWiring.bindShopFavorSource(new com.nortavo.neighborfavor.runner.features.shop.data.impl.MoshiEnumDefaults());
    }

    /**
     * Reads the app scope, the process Lifecycle and the favor repository. Building this before
     * those providers are set fails with NullPointerException.
     */
    private FavorsAppBarNotificationInitializer createFavorsAppBarNotificationInitializer() {
      return new FavorsAppBarNotificationInitializer(appScopeProvider.get(), provideProcessLifecycleProvider.get(), favorRepositoryProvider.get(), createAppBarNotifier());
    }

    /**
     * The item mapper has no dependencies, so a new one per order mapper costs little.
     */
    private ShopOrderMapper createShopOrderMapper() {
      return new ShopOrderMapper();
    }


    /**
     * The manager is rebuilt from five providers on each call. Its inputs include the bootstrap
     * manager and the market repository, so those providers must be ready first.
     */
    private com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagInitializer createFeatureFlagManager() {
      return AppModule_ProvideFeatureFlagManagerFactory.provideFeatureFlagManager(applicationModule, userManagerProvider.get(), marketRepositoryProvider.get(), bindsFeatureFlagManagerProvider.get(), featureFlagAttributeHelperProvider.get(), bootStrapManagerProvider.get());
    }

    private PersonaCredentialRepositoryImpl createPersonaCredentialRepository() {
      return new PersonaCredentialRepositoryImpl(providesRunnerStatsStoreProvider.get());
    }

    private ShopOrderStoreFetcher createFulfillmentRepository() {
      return new ShopOrderStoreFetcher(providesFulfillmentServiceProvider.get());
    }

    /**
     * Each use case gets a fresh assignment store but shares the assignment view held in the
     * provider.
     */
    private com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentQueueInteractor createPlaceAssignmentsInQueueUseCase() {
      return new com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentQueueInteractor(providesAssignmentManagerProvider.get(), new com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentTimeCalculator(new com.nortavo.neighborfavor.runner.utils.DateTimeHelper()));
    }

    private ShopOrderSourceOfTruth createShopOrderDataSource() {
      return new ShopOrderSourceOfTruth(shopOrderDataStoreProvider.get());
    }

    /**
     * The coroutine dispatcher is requested from the application module on every build. It is not
     * held in a field.
     */
    private PlaceAssignmentsInQueueOnUpdatesInitializer createPlaceAssignmentsInQueueOnUpdatesInitializer() {
      return new PlaceAssignmentsInQueueOnUpdatesInitializer(favorRepositoryProvider.get(), createPlaceAssignmentsInQueueUseCase(), appScopeProvider2.get());
    }

    /**
     * Argument order follows the constructor. The three mappers are new per repository, and the
     * service, image auth, order store, availability check and Moshi all come from shared
     * providers.
     */
    private com.nortavo.neighborfavor.runner.features.shop.data.impl.ShoppingRepositoryImpl createShopOrderRepository() {
      return new com.nortavo.neighborfavor.runner.features.shop.data.impl.ShoppingRepositoryImpl(providesShopFavorServiceProvider.get(), providesFulfillmentServiceProvider.get(), new com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderItemMapper(), new app.shop.mapper.ShoppedItemMapper(), new app.shop.mapper.WarningMapper(), providesShopImageAuthProvider.get(), shopOrderStoreProvider.get(), providesShopExperienceAvailabilityProvider.get(), provideMoshiProvider.get());
    }

    /**
     * Each call builds the whole chain again: interactor, then profile repository, then profile
     * store. That includes two separate DateTimeHelper instances.
     */
    private FtueInteractor createRunnerProfileInteractor() {
      return new FtueInteractor(createRunnerProfileRepository(), userManagerProvider.get(), new DateTimeHelper());
    }

    private BatteryOptimizationChecker createWakeLockHelper() {
      return new BatteryOptimizationChecker(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), providePowerManagerProvider.get());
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
    private com.nortavo.neighborfavor.runner.model.manager.FavorStageParamsStore getServerTimeSource2() {
      return new com.nortavo.neighborfavor.runner.model.manager.FavorStageParamsStore(applicationModule.provideStageParamsStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)), provideGsonProvider.get());
    }

    private FtueStore createRunnerProfileStore() {
      return new FtueStore(createRunnerProfilePreferences(), provideGsonProvider.get(), new DateTimeHelper());
    }

    private com.nortavo.neighborfavor.runner.model.AtomicSharedPreferences createRunnerProfilePreferences() {
      return applicationModule.provideFtuePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * Building a launcher also builds a new ShoppingEligibilityChecker, which in turn builds its
     * own eligibility source.
     */
    private com.nortavo.neighborfavor.runner.feature.shopping.ProgressShoppingFavorUseCase createShoppingController() {
      return new com.nortavo.neighborfavor.runner.feature.shopping.ProgressShoppingFavorUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), favorRepositoryProvider.get(), provideLocationRepositoryProvider.get(), createShoppingEligibilityChecker());
    }

    private com.nortavo.neighborfavor.runner.notifications.handler.plugins.StationaryRunnerNudgeHandlerPlugin createGeneralMessageHandlerPlugin() {
      return new com.nortavo.neighborfavor.runner.notifications.handler.plugins.StationaryRunnerNudgeHandlerPlugin(createNotificationAnalytics(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * The fetcher and the refresher below are built from the same two assignment interactors. They
     * differ only in their type.
     */
    private com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentDetailsRouter createFavorAssignmentBundle() {
      return new com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentDetailsRouter(favorAssignmentInteractorProvider.get(), tripAssignmentInteractorProvider.get());
    }

    /**
     * A new location client is requested from the module with the application context on each
     * call.
     */
    private FusedLocationProviderClient createFusedLocationProviderClient() {
      return AppModule_ProvideFusedLocationProviderClientFactory.provideFusedLocationProviderClient(applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private PromosRepositoryImpl createPromosRepository() {
      return new PromosRepositoryImpl(providesIncentiveServiceProvider.get(), new CampaignPageMapper());
    }

    /**
     * The metrics store is built over the data store from runnerMetricsStoreProvider.
     */
    private Store<EliteCredentialsKey, RunnerMetricsResponse> createRunnerMetricsStore() {
      return eliteDataWiring.provideCredentialsMemoizer(runnerMetricsStoreProvider.get());
    }

    private com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentUpdateRouter createTripAssignmentBundle() {
      return new com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentUpdateRouter(favorAssignmentInteractorProvider.get(), tripAssignmentInteractorProvider.get());
    }

    /**
     * Each repository gets its own RunnerProfileStore. Only the runner service comes from a
     * provider.
     */
    private FtueRepository createRunnerProfileRepository() {
      return new FtueRepository(provideRunnerServiceProvider.get(), createRunnerProfileStore());
    }

    private credentials.CredentialRepository createPropertyStatusStore() {
      return CredentialsDataWiring_ProvidePropertyStatusStoreFactory.providePropertyStatusStore(credentialsDataWiring, propertyStatusDataStoreProviderImplProvider.get());
    }

    /**
     * The observer shares the app scope with FavorsAppBarNotificationInitializer.
     */
    private SwitchNeighborhoodFeatureInitializer createNeighborhoodSwitchTimeoutObserver() {
      return new SwitchNeighborhoodFeatureInitializer(switchNeighborhoodTimeoutEnforcerProvider.get(), appScopeProvider.get());
    }

    /**
     * The third argument is the ShopCredentialManager from bindsFeatureFlagManagerProvider. It is
     * not the FeatureFlagManager from createFeatureFlagManager.
     */
    private pelterel.AdvancePelteRelUseCase createShoppingEligibilityChecker() {
      return new pelterel.AdvancePelteRelUseCase(favorRepositoryProvider.get(), createFraudDetector(), bindsFeatureFlagManagerProvider.get());
    }

    /**
     * A new elite status source is built for each repository.
     */
    private EliteModalStatusProvider createEliteStatusRepository() {
      return EliteDataSourceFactory.proxyProvideDataSource(eliteDataWiring, createEliteDataSource());
    }

    /**
     * The credentials store gets a new CredentialsMapper on every call.
     */
    private Store<credentials.CredentialKey, Credential> createCredentialsStore() {
      return credentialsDataWiring.provideCredentialStore(createCredentialsRepositoryImpl());
    }

    // <editor-fold defaultstate="collapsed" desc="getters">
    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningManager> getLocationCheckManagerProvider(SingletonComponentImpl component) {
      return component.locationCheckManagerProvider;
    }

    static dagger.internal.Provider<Moshi> getMoshiProvider(SingletonComponentImpl component) {
      return component.provideMoshiProvider;
    }

    static Provider<com.nortavo.neighborfavor.runner.network.interactor.UnauthorizedResponseHandler> getUnauthorizedEventHandlerProvider(
        SingletonComponentImpl component) {
      return component.unauthorizedEventHandlerProvider;
    }

    static com.nortavo.neighborfavor.runner.notifications.handler.plugins.OpenUrlMessageHandlerPlugin getNotificationHandlerPlugin(
        SingletonComponentImpl component) {
      // Returns a new OpenUrlMessageHandlerPlugin from createAppNotificationPlugin on each call.
      // The return type, not the accessor name, says what is built.
      return component.createAppNotificationPlugin();
    }

    static dagger.internal.Provider<LoginRepository> getLoginRepositoryProvider(SingletonComponentImpl component) {
      return component.loginRepositoryProvider;
    }

    static dagger.internal.Provider<org.mobilenativefoundation.store.store5.Store<com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodHealthKey, List<com.nortavo.neighborfavor.runner.feature.run.domain.NeighborhoodHealth>>> getNeighborhoodHealthStoreProvider(
        SingletonComponentImpl component) {
      return component.provideNeighborhoodHealthStoreProvider;
    }

    static Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2> getUserManagerProvider(SingletonComponentImpl component) {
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

    static dagger.internal.Provider<org.mobilenativefoundation.store.store5.Store<com.nortavo.neighborfavor.runner.feature.run.data.NeighborhoodKey, List<com.nortavo.neighborfavor.runner.feature.run.domain.Neighborhood>>> getNeighborhoodStoreProvider(SingletonComponentImpl component) {
      return component.provideNeighborhoodStoreProvider;
    }

    static Provider<com.nortavo.neighborfavor.runner.model.VehicleRepository> getVehicleRepositoryProvider(SingletonComponentImpl component) {
      return component.vehicleRepositoryProvider;
    }

    static com.nortavo.neighborfavor.runner.feature.pause.DeclinePauseNotificationHandler getPauseFeature(
        SingletonComponentImpl component) {
      // Returns a DeclinePauseNotificationHandler built by createPauseStatusTracker. Each call
      // yields a new handler.
      return component.createPauseStatusTracker();
    }

    static dagger.internal.Provider<MarketRepository> getMarketRepositoryProvider(SingletonComponentImpl component) {
      return component.marketRepositoryProvider;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore> getPreferencesManagerProvider(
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

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.utils.OpeningHoursFormatter> getMerchantOpenPeriodUtilsProvider(
        SingletonComponentImpl component) {
      return component.merchantOpenPeriodUtilsProvider;
    }

    static dagger.internal.Provider<RxLifecycleObserver> getProcessLifecycleObserverProvider(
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

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.utils.DayTimeParser> getMerchantPeriodDayTimeUtilsProvider(
        SingletonComponentImpl component) {
      return component.merchantPeriodDayTimeUtilsProvider;
    }

    static dagger.internal.Provider<Lifecycle> getProcessLifecycleProvider(
        SingletonComponentImpl component) {
      return component.provideProcessLifecycleProvider;
    }

    static com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker getRunnerEventTracker(
        SingletonComponentImpl component) {
      // Each call builds a new RunnerEventTracker. Holders of separate results do not share a
      // tracker instance.
      return component.createAnalyticsTracker();
    }

    static com.nortavo.neighborfavor.runner.services.BatteryOptimizationChecker getPowerService(
        SingletonComponentImpl component) {
      return component.createWakeLockHelper();
    }

    static dagger.internal.Provider<app.chat.sync.MessageCollectionManager> getMessageCollectionManagerProvider(
        SingletonComponentImpl component) {
      return component.messageCollectionManagerProvider;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.feature.shopping.ProgressShoppingFavorUseCase> getProgressShoppingFavorUseCaseProvider(
        SingletonComponentImpl component) {
      return component.provideProgressShoppingFavorUseCaseProvider;
    }

    static NotificationStatusProvider getAppBarNotifierProvider(
        SingletonComponentImpl component) {
      // Builds a new AppBarBadgeNotifier per call, always wrapping whatever
      // appBarNotificationManagerImplProvider yields at that moment.
      return component.createAppBarBadgeNotifier();
    }

    static com.nortavo.neighborfavor.runner.feature.shopping.ProgressShoppingFavorUseCase getShoppingFeature(
        SingletonComponentImpl component) {
      return component.createShoppingController();
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.NeighborhoodsViewModel> getOldNeighborhoodsViewModelProvider(
        SingletonComponentImpl component) {
      return component.oldNeighborhoodsViewModelProvider;
    }

    static dagger.internal.Provider<app.analytics.FavorAnalyticsTracker> getRunnerFavorAnalyticsPlatformProvider(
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

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.OldNeighborhoodsVmRunnerStatusObserverFactory> getOldNeighborhoodsVmRunnerStatusObserverFactoryProvider(
        SingletonComponentImpl component) {
      return component.oldNeighborhoodsVmRunnerStatusObserverFactoryProvider;
    }

    static dagger.internal.Provider<RunnerService> getRunnerServiceProvider(
        SingletonComponentImpl component) {
      return component.provideRunnerServiceProvider;
    }

    static com.nortavo.neighborfavor.runner.model.AtomicSharedPreferences getPreferencesModel(
        SingletonComponentImpl component) {
      // Each call also rebuilds the underlying SharedPreferences object via
      // createSharedPreferences before wrapping it.
      return component.createPreferencesModel();
    }

    static credentials.CredentialRepository getCredentialsSource(SingletonComponentImpl component) {
      // Delegates to createCredentialsSource, the same helper createCredentialsDataSource calls.
      // The source held inside a data source is therefore a different instance from one obtained
      // here.
      return component.createCredentialsSource();
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.feature.pause.PauseRepository> getPauseRepositoryProvider(SingletonComponentImpl component) {
      return component.pauseRepositoryProvider;
    }

    static dagger.internal.Provider<org.mobilenativefoundation.store.store5.Store<com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusKey, com.nortavo.neighborfavor.runner.feature.run.domain.RunState2>> getRunnerStatusStoreProvider(SingletonComponentImpl component) {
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

    static PromosDataWiring getPromosDataWiring(SingletonComponentImpl component) {
      // Exposes the module instance rather than a binding built from it.
      return component.promosDataWiring;
    }

    static dagger.internal.Provider<app.sync.SyncFacade> getSyncCoordinatorProvider(SingletonComponentImpl component) {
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

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager> getAccountManagerProvider(SingletonComponentImpl component) {
      return component.provideAccountManagerProvider;
    }

    static dagger.internal.Provider<TripAssignmentService> getTripAssignmentServiceProvider(
        SingletonComponentImpl component) {
      return component.provideTripAssignmentServiceProvider;
    }

    static BatteryOptimizationState getBatteryOptimizationState(SingletonComponentImpl component) {
      return component.createBatteryOptimizationState();
    }

    static PusherConnectionManager getConnectivityMonitor(SingletonComponentImpl component) {
      // Each call goes through createSyncRequester, so every returned RealtimeConnectionManager
      // has its own newly built RealtimeClient.
      return component.createConnectivityMonitor();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="helpers">
    private com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.NeighborhoodSwitchPushHandler createNeighborhoodSwitchController(
        ) {
      // Runs createNotificationAnalytics on every call. The status signal and process lifecycle
      // come from their Provider fields.
      return new com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.NeighborhoodSwitchPushHandler(createNotificationAnalytics(), runnerStatusMayBeOutdatedSignalProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideProcessLifecycleProvider.get());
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
      return com.nortavo.neighborfavor.runner.observability.ObserverBindings.INSTANCE.bindMarketObserver(createMarketObservability());
    }

    private com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.NeighborhoodSwitchDecisionRepository createNeighborhoodSwitchService(
        ) {
      return new com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.NeighborhoodSwitchDecisionRepository(provideRunnerServiceProvider.get());
    }

    private com.nortavo.neighborfavor.runner.tools.androidAuto.AndroidAutoConnectionDetector createAndroidAutoDetector(
        ) {
      return new com.nortavo.neighborfavor.runner.tools.androidAuto.AndroidAutoConnectionDetector(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), appScopeProvider.get());
    }

    private com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentTitleResolver createAssignmentSyncer(
        ) {
      return new com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentTitleResolver(favorRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private Initializer createLifecycleObservabilityTwo() {
      return com.nortavo.neighborfavor.runner.observability.ObserverBindings.INSTANCE.bindNeighborhoodObserver(createRunnerStatusObservability());
    }

    private com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.SwitchNeighborhoodUseCase createNeighborhoodSwitchPresenter(
        ) {
      // Builds a new NeighborhoodSwitchDecisionRepository and location controller per call. The
      // status signal and RunnerStatusCache come from Provider fields.
      return new com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.SwitchNeighborhoodUseCase(createNeighborhoodSwitchService(), createSingleLocationUseCase(), runnerStatusMayBeOutdatedSignalProvider.get(), runnerStatusCacheProvider.get());
    }

    private com.nortavo.neighborfavor.runner.network.repository.AnnouncementsAppBarNotificationInitializer createNetworkRepository(
        ) {
      // The last argument is a new ProviderNotificationListener from createAppBarNotifier, not one
      // shared with other callers of that helper.
      return new com.nortavo.neighborfavor.runner.network.repository.AnnouncementsAppBarNotificationInitializer(appScopeProvider.get(), provideProcessLifecycleProvider.get(), marketRepositoryProvider.get(), createAppBarNotifier());
    }

    private EliteModalStatusStore createUpdateEliteModalStatusUseCase() {
      // Builds a fresh UpdateEliteModalStatusUseCaseImpl through createEliteSettingsStore before
      // binding it with eliteDataWiring.
      return eliteDataWiring.bindCredentialsClient(createEliteSettingsStore());
    }

    private Initializer createSessionLifecycleInitializer() {
      return adapters.ImplAdapters.INSTANCE.asSessionImpl(new LifecycleInitializer(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule)));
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
      return appBarNotificationManagerImplProvider.get();
    }

    private com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.UpdateEliteModalStatusUseCaseImpl createEliteSettingsStore(
        ) {
      return new com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.UpdateEliteModalStatusUseCaseImpl(providesUserSessionProvider.get(), runnerMetricsDataStoreProvider.get());
    }

    private com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor createEliteNavigator(
        ) {
      return eliteUiModule.provideNavigator(new com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.EliteRatingNavigation());
    }

    private com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.TerminalAssignmentPlugin createAssignmentCoordinator(
        ) {
      // Builds a new TerminalAssignmentHandler via createAssignmentStore on every call.
      return new com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.TerminalAssignmentPlugin(favorRepositoryProvider.get(), createAssignmentStore(), provideEventBusProvider.get());
    }

    private NotificationStatusProvider createAppBarBadgeNotifier() {
      return appBarNotificationManagerImplProvider.get();
    }

    private com.nortavo.neighborfavor.runner.features.credentials.data.api.StatusRepository createCredentialsRepository(
        ) {
      // Each call creates a new GetPropertyStatusUseCaseImpl, which in turn creates a new
      // CredentialsSource.
      return credentialsDataWiring.bindCredentialApi(createCredentialsDataSource());
    }

    private com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor createInsulationNavigator(
        ) {
      return new com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationNavRoutes();
    }

    private com.nortavo.neighborfavor.runner.network.TimeCorrectnessInspector createServerTimeInterceptor(
        ) {
      // Takes appScopeProvider (DispatcherScope), unlike the helpers using appScopeProvider2
      // (AppScope). It also builds its own RunnerEventTracker.
      return new com.nortavo.neighborfavor.runner.network.TimeCorrectnessInspector(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), createAnalyticsTracker(), serverTimeRelayProvider.get(), appScopeProvider2.get());
    }

    private com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentStateInitializer createAssignmentStateObserver(
        ) {
      return new com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentStateInitializer(assignmentStateManagerProvider.get());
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
      return credentialsDataWiring.bindJanitorInitializer(createCredentialsStartupInitializer());
    }

    private com.nortavo.neighborfavor.runner.fraud.TrackFraudPreventionEventUseCase createFraudDetector(
        ) {
      return new com.nortavo.neighborfavor.runner.fraud.TrackFraudPreventionEventUseCase(appScopeProvider.get(), providesUserSessionProvider.get(), bindsFeatureFlagManagerProvider.get());
    }

    private com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentTimeUtils createAssignmentTimeUtils(
        ) {
      // Each AssignmentTimeUtils gets its own new DateTimeHelper, so no time helper state is shared
      // between results.
      return new com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentTimeUtils(new com.nortavo.neighborfavor.runner.utils.DateTimeHelper());
    }

    private MetricsRequester createEliteDataBinding() {
      // Chain: RunnerMetricsRepositoryImpl is built over createEliteDataStore, then bound through
      // eliteDataWiring. All of it is rebuilt per call.
      return EliteCacheFactory.proxyProvideCache(eliteDataWiring, createEliteMetricsStore2());
    }

    private Initializer createObservabilityBinding() {
      return com.nortavo.neighborfavor.runner.observability.ObserverBindings.INSTANCE.bindRunnerStatusObserver(createObservabilityComponent());
    }

    private Initializer createTranslationBinding() {
      return translationModule.provideInitializer(buildFeatureFlagSyncer());
    }

    private com.nortavo.neighborfavor.runner.model.AtomicSharedPreferences createPreferencesModel(
        ) {
      // The SharedPreferences from createSharedPreferences is passed to AtomicPreferencesFactory
      // together with applicationModule.
      return com.nortavo.neighborfavor.runner.dagger.modules.AtomicPreferencesFactory.create(applicationModule, createSharedPreferences());
    }

    private com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsRepositoryImpl createEliteMetricsStore2(
        ) {
      return new com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.RunnerMetricsRepositoryImpl(providesUserSessionProvider.get(), runnerMetricsStoreProvider.get().getRunnerMetricsStore());
    }

    private Initializer createLifecycleObservabilityThree() {
      return com.nortavo.neighborfavor.runner.observability.ObserverBindings.INSTANCE.bindRunSessionObserver(createObservabilityManager());
    }

    private TranslationService createTranslationService() {
      // Uses the gateway Retrofit binding. The resulting TranslationService is tied to whatever
      // base configuration that Retrofit carries.
      return translationModule.createTranslationService(provideGatewayRetrofitProvider.get());
    }

    private com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl.BankAccountsRepoImpl createBankAccountLinker(
        ) {
      // Pairs the BankAccountService binding with a newly built link data source on each call.
      return new com.nortavo.neighborfavor.runner.features.bankaccount.link.data.impl.BankAccountsRepoImpl(providesBankAccountServiceProvider.get(), createBankAccountLinkRepository());
    }

    private com.nortavo.neighborfavor.runner.services.location.HighPrecisionLocationApi createLocationService(
        ) {
      return new com.nortavo.neighborfavor.runner.services.location.HighPrecisionLocationApi(applicationModule.provideFusedLocationClient(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)));
    }

    private com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.TripAssignmentNotificationHandler createAssignmentPoller(
        ) {
      // Builds its own RunnerEventTracker and assignment queue per call, while Moshi comes from
      // provideMoshiProvider.
      return new com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.TripAssignmentNotificationHandler(createAnalyticsTracker(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideMoshiProvider.get(), createPlaceAssignmentsInQueueUseCase());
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
      return adapters.ImplAdapters.INSTANCE.asTrackerImpl(createUserSessionTracker());
    }

    private MetricTimestampSource createEliteWiring() {
      return eliteDataWiring.bindCredentialsStore(createEliteRunnerMetrics());
    }

    private Initializer createBatchingBinding() {
      // Binds through batchingCredentialModule, which is not among the final module fields listed
      // above.
      return batchingCredentialModule.adapt(createBatchingUi());
    }

    private Initializer createFraudBinding() {
      return com.nortavo.neighborfavor.runner.fraud.FraudModule.INSTANCE.provideFraudPreventionService(createFraudDetectorImpl());
    }

    private Pusher createSyncRequester() {
      // Connection factory and client config are both built fresh here, so each RealtimeClient
      // starts from new inputs.
      return app.pusher.PusherFactory.INSTANCE.createPusher(createLifelineClient(), createChannelAuthorizer());
    }

    private com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.GetMetricsTimestampUseCaseImpl createEliteRunnerMetrics(
        ) {
      return new com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.GetMetricsTimestampUseCaseImpl(providesUserSessionProvider.get(), runnerMetricsDataStoreProvider.get());
    }

    private com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.BatchingEligibilityNotificationsInitializer createBatchingUi(
        ) {
      // Builds a new credentials repository and app bar notifier per call. The scope and lifecycle
      // come from Provider fields.
      return new com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.BatchingEligibilityNotificationsInitializer(appScopeProvider.get(), provideProcessLifecycleProvider.get(), createCredentialsRepository(), createAppBarNotifier());
    }

    private com.nortavo.neighborfavor.runner.fraud.AlvotiaInitializer createFraudDetectorImpl(
        ) {
      // Same scope, flag manager and session inputs as createFraudDetector, plus the context
      // value. The two fraud helpers build different classes from overlapping bindings.
      return new com.nortavo.neighborfavor.runner.fraud.AlvotiaInitializer(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), appScopeProvider.get(), bindsFeatureFlagManagerProvider.get(), providesUserSessionProvider.get());
    }

    private PusherConnectionManager createConnectivityMonitor() {
      // Argument order is scope, realtime client, connectivity tracker, session. The client is
      // newly built via createSyncRequester each time.
      return app.pusher.PusherFactory.INSTANCE.createConnectionManager(appScopeProvider.get(), createSyncRequester(), providesConnectivityTrackerProvider.get(), providesUserSessionProvider.get());
    }

    private PauseStateObserver createPauseStatusObserver(
        ) {
      // Wraps pauseRepositoryProvider's current value. A new observer is built on every call.
      return new PauseStateObserver(pauseRepositoryProvider.get());
    }
    // </editor-fold>
  

        /**
         * Each field wraps a SwitchingProvider, keyed by an integer id, in DoubleCheck.
         * DoubleCheck does not call the wrapped provider until the first get(). After that it
         * returns the same instance, guarded for concurrent first access. The result is one
         * instance per component, created lazily. Assigning the fields does not build anything, so
         * the assignment order here does not decide creation order.
         */
        private void initialize(
        AccountModule accountModule,
        AnalyticsProvider analyticsModule,
        ApiModule apiModule,
        AppBarInfraModule appBarInfraModule,
        ApplicationContextModule applicationContextModule,
        AppModule applicationModule,
        CredentialsBatchingAdapter batchingCredentialModule,
        ConnectivityTrackerModule connectivityTrackerModule,
        CredentialBindings credentialsDataWiring,
        PreferencesModule dataModule,
        StatsModule dataStatsModule,
        DataStoreModule dataStoreModule,
        DispatcherModule dispatcherModule,
        app.credentials.CredentialsModule eliteDataWiring,
        app.credentials2.CredentialsModule eliteUiModule,
        ExperimentalFeaturesModule experimentalFeaturesDataWiring,
        ManagerModule favorPushManagerModule,
        ShopModule featureFlagWiring,
        PersonaCredentialModule idVerificationModule,
        ImageAuthProviderWiring imageAuthProviderWiring,
        com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationModule insulationDataWiring,
        InsulationUiModule insulationUiModule,
        InvoiceManagerModule invoiceManagerModule,
        PusherClientFactory lifelineModule,
        MapDataModule mapDataModule,
        ContextFactory networkStatusResolverModule,
        PromosDataWiring promosDataWiring,
        ReleaseApiModule releaseApiModule,
        ShopCredentialDataModule shopCredentialDataModule,
        ShopUiBindings shopCredentialUiModule,
        ShopServiceModule shopDataWiring,
        ShopListBinding shoppingActivityListenerModule,
        TranslationModule translationModule) {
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
            return new FavorLocalStore(createPreferencesModel(), provideGsonProvider.get());
        }

        /**
         * Goes through a static factory rather than a constructor. It builds a fresh
         * ProfileManager each time, so the returned use case never shares a manager with another
         * caller.
         */
        private UpdateProfileImageUseCase createProfileHelper() {
            return ProfileBindingFactory.provideInstance(createProfileManager());
        }

        /**
         * Both the mapper and its ConfigMapper are new objects on every call. No state carries
         * over between calls.
         */
        private BootstrapMapper createBootstrapMapper() {
            return new BootstrapMapper(new MarketMapper());
        }

        /**
         * Same scheme as initialize: each field is a DoubleCheck-wrapped SwitchingProvider
         * with a fixed id. For the feature flags, only bindsFeatureFlagManagerProvider goes
         * through DoubleCheck. featureFlagManagerImplProvider keeps the bare SwitchingProvider, so
         * get() calls made on it directly bypass that cache. The raw Provider cast is needed
         * because Java generics are invariant: a provider typed to the implementation cannot be
         * wrapped as a Provider<FlagStore> without it.
         */
        private void initialize2(
        AccountModule accountModule,
        AnalyticsProvider analyticsModule,
        ApiModule apiModule,
        AppBarInfraModule appBarInfraModule,
        ApplicationContextModule applicationContextModule,
        AppModule applicationModule,
        CredentialsBatchingAdapter batchingCredentialModule,
        ConnectivityTrackerModule connectivityTrackerModule,
        CredentialBindings credentialsDataWiring,
        PreferencesModule dataModule,
        StatsModule dataStatsModule,
        DataStoreModule dataStoreModule,
        DispatcherModule dispatcherModule,
        app.credentials.CredentialsModule eliteDataWiring,
        app.credentials2.CredentialsModule eliteUiModule,
        ExperimentalFeaturesModule experimentalFeaturesDataWiring,
        ManagerModule favorPushManagerModule,
        ShopModule featureFlagWiring,
        PersonaCredentialModule idVerificationModule,
        ImageAuthProviderWiring imageAuthProviderWiring,
        com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationModule insulationDataWiring,
        InsulationUiModule insulationUiModule,
        InvoiceManagerModule invoiceManagerModule,
        PusherClientFactory lifelineModule,
        MapDataModule mapDataModule,
        ContextFactory networkStatusResolverModule,
        PromosDataWiring promosDataWiring,
        ReleaseApiModule releaseApiModule,
        ShopCredentialDataModule shopCredentialDataModule,
        ShopUiBindings shopCredentialUiModule,
        ShopServiceModule shopDataWiring,
        ShopListBinding shoppingActivityListenerModule,
        TranslationModule translationModule) {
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
        private com.nortavo.neighborfavor.runner.feature.settings.RefreshCredentialUseCase createSettingsFeature() {
            return new com.nortavo.neighborfavor.runner.feature.settings.RefreshCredentialUseCase(appScopeProvider.get(), createSettingsRepository());
        }

        private com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialUseCaseImpl createSettingsRepository() {
            return new com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialUseCaseImpl(providesUserSessionProvider.get(), providesCredentialStoreProvider.get());
        }

        /**
         * The AppScope and the user session are singletons shared with every other caller. The
         * data source and image uploader are created fresh for this manager only.
         * providesUserSessionProvider is assigned in initSessionProviders, so calling this before
         * that method has run finds the field null.
         */
        private UpdateProfileImageUseCaseImpl createProfileManager() {
            return new UpdateProfileImageUseCaseImpl(appScopeProvider.get(),
                    providesUserSessionProvider.get(), createUploadProfileImageService(), userInfoProviderImplProvider.get());
        }

        /**
         * Third init block in the same DoubleCheck/SwitchingProvider scheme. Ids 50 and 49 come
         * first because runSessionUpdatesInteractorProvider is also read directly by
         * createPauseInteractor. It and providesUserSessionProvider must be set before any create
         * method that reads them is called.
         */
        private void initialize3(
        AccountModule accountModule,
        AnalyticsProvider analyticsModule,
        ApiModule apiModule,
        AppBarInfraModule appBarInfraModule,
        ApplicationContextModule applicationContextModule,
        AppModule applicationModule,
        CredentialsBatchingAdapter batchingCredentialModule,
        ConnectivityTrackerModule connectivityTrackerModule,
        CredentialBindings credentialsDataWiring,
        PreferencesModule dataModule,
        StatsModule dataStatsModule,
        DataStoreModule dataStoreModule,
        DispatcherModule dispatcherModule,
        app.credentials.CredentialsModule eliteDataWiring,
        app.credentials2.CredentialsModule eliteUiModule,
        ExperimentalFeaturesModule experimentalFeaturesDataWiring,
        ManagerModule favorPushManagerModule,
        ShopModule featureFlagWiring,
        PersonaCredentialModule idVerificationModule,
        ImageAuthProviderWiring imageAuthProviderWiring,
        com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationModule insulationDataWiring,
        InsulationUiModule insulationUiModule,
        InvoiceManagerModule invoiceManagerModule,
        PusherClientFactory lifelineModule,
        MapDataModule mapDataModule,
        ContextFactory networkStatusResolverModule,
        PromosDataWiring promosDataWiring,
        ReleaseApiModule releaseApiModule,
        ShopCredentialDataModule shopCredentialDataModule,
        ShopUiBindings shopCredentialUiModule,
        ShopServiceModule shopDataWiring,
        ShopListBinding shoppingActivityListenerModule,
        TranslationModule translationModule) {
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
        private RunPauseInitializer createPauseInteractor() {
            return new RunPauseInitializer(appScopeProvider.get(),
                    runSessionUpdatesInteractorProvider.get(), createPauseController());
        }

        /**
         * A new ScaleImageFileUseCase is created for every use case. The session and insulation service
         * are shared component-wide.
         */
        private UploadInsulationImageUseCaseImpl createInsulationRepository() {
            return new UploadInsulationImageUseCaseImpl(providesUserSessionProvider.get(),
                    new com.nortavo.neighborfavor.runner.tools.imageutils.ScaleImageFileUseCase(),
                    providesInsulationServiceProvider.get());
        }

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

    static RunnerStatsStoreProvider getStatsRepository(SingletonComponentImpl component) {
      // A new repository is built on every call. It is not cached by this component.
      return component.createStatsRepository();
    }

    static AppModule getApplicationModule(SingletonComponentImpl component) {
      return component.applicationModule;
    }

    static dagger.internal.Provider<OkHttpClient> getProvideApiV6HttpClientProvider(SingletonComponentImpl component) {
      return component.provideApiV6HttpClientProvider;
    }

    static dagger.internal.Provider<bank.BankAccountService2> getProvidesBankAccountRepoProvider(SingletonComponentImpl component) {
      return component.providesBankAccountRepoProvider;
    }

    static CredentialFetcher getCredentialProvider(SingletonComponentImpl component) {
      return component.createCredentialsFacade();
    }

    static HotSpotFacade getHotSpotFeature(SingletonComponentImpl component) {
      return component.createHotSpotsRepository();
    }

    static dagger.internal.Provider getAssignmentStateManagerProvider(SingletonComponentImpl component) {
      // This returns the DoubleCheck provider assigned with id 98. It is null until the second
      // initialize method has run.
      return component.assignmentStateManagerProvider;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.deprecated.datalayer.api.ApiV6Interceptor> getProvideApiV6InterceptorProvider(SingletonComponentImpl component) {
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

    private CardDeclineHandlerPlugin createCardDeclineHandlerPlugin() {
      // A new plugin is built on each call. Its analytics and warnings store come from create
      // methods, not from the cached warningsSharedPrefsStoreProvider.
      return new CardDeclineHandlerPlugin(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideProcessLifecycleProvider.get(), createNotificationAnalytics(), createWarningsSharedPrefsStore());
    }

    private ChannelAuthorizer createChannelAuthorizer() {
      return app.pusher.PusherFactory.INSTANCE.createChannelAuthorizer(createLifelineClient());
    }

    private PushTokenRegistrar createPushTokenRegistrar() {
      // A new registrar is built on each call. Its preferences come from a fresh
      // createDefaultSharedPreferences() call.
      return new PushTokenRegistrar(createDefaultSharedPreferences(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private UploadProfileImageService createUploadProfileImageService() {
      // The service is built on the Gson ApiV5 Retrofit instance, together with the apiModule held
      // by this component.
      return UploadProfileImageServiceFactory.provide(apiModule, provideGsonApiV5RetrofitProvider.get());
    }

    private UserInfoSource createSecurityDelegate() {
      // userInfoProviderImplProvider is DoubleCheck-wrapped (id 106). This delegate and the one
      // from createSecurityDelegateTwo therefore receive the same user info instance, although
      // each call builds a new delegate.
      return SecurityImplFactory.newInstance(userInfoProviderImplProvider.get());
    }

    private CacheKeyManager createSecurityDelegateTwo() {
      return SecurityImplSecondFactory.newInstance(userInfoProviderImplProvider.get());
    }

    /**
     * This method and the two that follow are what assign the provider fields. Any field whose
     * assignment has not run yet is still null, so all three must complete before any provider or
     * static accessor is used.
     */
    @SuppressWarnings("unchecked")
    private void initialize4(
        AccountModule accountModule,
        AnalyticsProvider analyticsModule,
        ApiModule apiModule,
        AppBarInfraModule appBarInfraModule,
        ApplicationContextModule applicationContextModule,
        AppModule applicationModule,
        CredentialsBatchingAdapter batchingCredentialModule,
        ConnectivityTrackerModule connectivityTrackerModule,
        CredentialBindings credentialsDataWiring,
        PreferencesModule dataModule,
        StatsModule dataStatsModule,
        DataStoreModule dataStoreModule,
        DispatcherModule dispatcherModule,
        app.credentials.CredentialsModule eliteDataWiring,
        app.credentials2.CredentialsModule eliteUiModule,
        ExperimentalFeaturesModule experimentalFeaturesDataWiring,
        ManagerModule favorPushManagerModule,
        ShopModule featureFlagWiring,
        PersonaCredentialModule idVerificationModule,
        ImageAuthProviderWiring imageAuthProviderWiring,
        com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationModule insulationDataWiring,
        InsulationUiModule insulationUiModule,
        InvoiceManagerModule invoiceManagerModule,
        PusherClientFactory lifelineModule,
        MapDataModule mapDataModule,
        ContextFactory networkStatusResolverModule,
        PromosDataWiring promosDataWiring,
        ReleaseApiModule releaseApiModule,
        ShopCredentialDataModule shopCredentialDataModule,
        ShopUiBindings shopCredentialUiModule,
        ShopServiceModule shopDataWiring,
        ShopListBinding shoppingActivityListenerModule,
        TranslationModule translationModule) {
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
    private void initialize5(
        AccountModule accountModule,
        AnalyticsProvider analyticsModule,
        ApiModule apiModule,
        AppBarInfraModule appBarInfraModule,
        ApplicationContextModule applicationContextModule,
        AppModule applicationModule,
        CredentialsBatchingAdapter batchingCredentialModule,
        ConnectivityTrackerModule connectivityTrackerModule,
        CredentialBindings credentialsDataWiring,
        PreferencesModule dataModule,
        StatsModule dataStatsModule,
        DataStoreModule dataStoreModule,
        DispatcherModule dispatcherModule,
        app.credentials.CredentialsModule eliteDataWiring,
        app.credentials2.CredentialsModule eliteUiModule,
        ExperimentalFeaturesModule experimentalFeaturesDataWiring,
        ManagerModule favorPushManagerModule,
        ShopModule featureFlagWiring,
        PersonaCredentialModule idVerificationModule,
        ImageAuthProviderWiring imageAuthProviderWiring,
        com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationModule insulationDataWiring,
        InsulationUiModule insulationUiModule,
        InvoiceManagerModule invoiceManagerModule,
        PusherClientFactory lifelineModule,
        MapDataModule mapDataModule,
        ContextFactory networkStatusResolverModule,
        PromosDataWiring promosDataWiring,
        ReleaseApiModule releaseApiModule,
        ShopCredentialDataModule shopCredentialDataModule,
        ShopUiBindings shopCredentialUiModule,
        ShopServiceModule shopDataWiring,
        ShopListBinding shoppingActivityListenerModule,
        TranslationModule translationModule) {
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
    private void initialize6(
        AccountModule accountModule,
        AnalyticsProvider analyticsModule,
        ApiModule apiModule,
        AppBarInfraModule appBarInfraModule,
        ApplicationContextModule applicationContextModule,
        AppModule applicationModule,
        CredentialsBatchingAdapter batchingCredentialModule,
        ConnectivityTrackerModule connectivityTrackerModule,
        CredentialBindings credentialsDataWiring,
        PreferencesModule dataModule,
        StatsModule dataStatsModule,
        DataStoreModule dataStoreModule,
        DispatcherModule dispatcherModule,
        app.credentials.CredentialsModule eliteDataWiring,
        app.credentials2.CredentialsModule eliteUiModule,
        ExperimentalFeaturesModule experimentalFeaturesDataWiring,
        ManagerModule favorPushManagerModule,
        ShopModule featureFlagWiring,
        PersonaCredentialModule idVerificationModule,
        ImageAuthProviderWiring imageAuthProviderWiring,
        com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationModule insulationDataWiring,
        InsulationUiModule insulationUiModule,
        InvoiceManagerModule invoiceManagerModule,
        PusherClientFactory lifelineModule,
        MapDataModule mapDataModule,
        ContextFactory networkStatusResolverModule,
        PromosDataWiring promosDataWiring,
        ReleaseApiModule releaseApiModule,
        ShopCredentialDataModule shopCredentialDataModule,
        ShopUiBindings shopCredentialUiModule,
        ShopServiceModule shopDataWiring,
        ShopListBinding shoppingActivityListenerModule,
        TranslationModule translationModule) {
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

    // Static accessors to the component's providers and factory methods.
    static dagger.internal.Provider<tracker.ConnectivityTracker> accessProvidesConnectivityTrackerProvider(SingletonComponentImpl impl) {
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
      return new ChatTranslationInitializer(new chat.translation.SetUserLanguageUseCase(createTranslationService(), providesUserSessionProvider.get()), bindsFeatureFlagManagerProvider.get(), appScopeProvider.get());
    }

    /**
     * Only assigns providers here. DoubleCheck.provider does not call get() on its delegate, so
     * nothing is constructed until a field is first read. The order of these assignments does not
     * decide construction order.
     */
    private void initialize7(
        AccountModule accountModule,
        AnalyticsProvider analyticsModule,
        ApiModule apiModule,
        AppBarInfraModule appBarInfraModule,
        ApplicationContextModule applicationContextModule,
        AppModule applicationModule,
        CredentialsBatchingAdapter batchingCredentialModule,
        ConnectivityTrackerModule connectivityTrackerModule,
        CredentialBindings credentialsDataWiring,
        PreferencesModule dataModule,
        StatsModule dataStatsModule,
        DataStoreModule dataStoreModule,
        DispatcherModule dispatcherModule,
        app.credentials.CredentialsModule eliteDataWiring,
        app.credentials2.CredentialsModule eliteUiModule,
        ExperimentalFeaturesModule experimentalFeaturesDataWiring,
        ManagerModule favorPushManagerModule,
        ShopModule featureFlagWiring,
        PersonaCredentialModule idVerificationModule,
        ImageAuthProviderWiring imageAuthProviderWiring,
        com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationModule insulationDataWiring,
        InsulationUiModule insulationUiModule,
        InvoiceManagerModule invoiceManagerModule,
        PusherClientFactory lifelineModule,
        MapDataModule mapDataModule,
        ContextFactory networkStatusResolverModule,
        PromosDataWiring promosDataWiring,
        ReleaseApiModule releaseApiModule,
        ShopCredentialDataModule shopCredentialDataModule,
        ShopUiBindings shopCredentialUiModule,
        ShopServiceModule shopDataWiring,
        ShopListBinding shoppingActivityListenerModule,
        TranslationModule translationModule) {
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
      this.pushHandlerProvider = DoubleCheck.provider((Provider) pushHandlerImplProvider);
      this.provideApiExternalInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 158));
      this.provideGeofenceServiceProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 157));
      this.provideProcessLifecycleObserverProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 159));
    }

    /**
     * A new metrics service per call. The Retrofit instance comes from
     * provideV6GsonRetrofitProvider and is whatever that provider returns.
     */
    private RunnerMetricsService createRunnerMetricsService() {
      return RunnerMetricsServiceFactory.proxyProvideMetricsService(eliteDataWiring, provideV6GsonRetrofitProvider.get());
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
    static dagger.internal.Provider<AssignmentTypeUseCase> accessAssignmentTypeUseCaseProvider(SingletonComponentImpl impl) {
      return impl.assignmentTypeUseCaseProvider;
    }

    static dagger.internal.Provider<SharedPreferences> accessProvideAppSettingsPreferencesProvider(SingletonComponentImpl impl) {
      return impl.provideAppSettingsPreferencesProvider;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.security.CurrentUserProvider> accessProvidesCurrentUserProvider(SingletonComponentImpl impl) {
      return impl.providesCurrentUserProvider;
    }

    static CredentialStoreProvider accessCreateCredentialsRepositoryImpl(SingletonComponentImpl impl) {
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
      FavorApp_MembersInjector.injectAppScope(instance, appScopeProvider2.get());
      FavorApp_MembersInjector.injectChatManager(instance, chatManagerProvider.get());
      FavorApp_MembersInjector.injectConnectivityMonitor(instance, provideConnectivityMonitorProvider.get());
      FavorApp_MembersInjector.injectDeviceInfoInteractor(instance, createDeviceInfoInteractor());
      FavorApp_MembersInjector.injectEventBus(instance, provideEventBusProvider.get());
      FavorApp_MembersInjector.injectFavorRepository(instance, favorRepositoryProvider.get());
      FavorApp_MembersInjector.injectFavorStageResolver(instance, provideFavorStageResolverProvider.get());
      FavorApp_MembersInjector.injectFirebaseAnalyticsPlatform(instance, createAnalyticsV3Tracker());
      FavorApp_MembersInjector.injectIsLoggedInInteractor(instance, createSessionStateInteractor());
      FavorApp_MembersInjector.injectLogoutInteractor(instance, createLoginInteractor());
      FavorApp_MembersInjector.injectPreferencesManager(instance, providePreferencesManagerProvider.get());
      FavorApp_MembersInjector.injectRegisterPushTokenInteractor(instance, registerPushTokenInteractorProvider.get());
      FavorApp_MembersInjector.injectServiceLauncher(instance, provideServiceLauncherProvider.get());
      FavorApp_MembersInjector.injectSharedPreferences(instance, createDefaultSharedPreferences());
      FavorApp_MembersInjector.injectSyncCoordinator(instance, provideSyncCoordinatorProvider.get());
      FavorApp_MembersInjector.injectHighPrecisionLocationManager(instance, highPrecisionLocationManagerProvider.get());
      FavorApp_MembersInjector.injectTimeCorrectnessInspector(instance, createServerTimeInterceptor());
      FavorApp_MembersInjector.injectRunnerSessionHeartbeatMaintainer(instance, createSessionHeartbeatMaintainer());
      FavorApp_MembersInjector.injectRemoteMessageHandlerPluginRegistry(instance, remoteMessageHandlerPluginRegistryProvider.get());
      FavorApp_MembersInjector.injectFavorNotificationManager(instance, createNotificationAnalytics());
      FavorApp_MembersInjector.injectRefreshCredentials(instance, createSettingsFeature());
      FavorApp_MembersInjector.injectAndroidAutoConnectionDetector(instance, createAndroidAutoDetector());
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
      return new RunnerSessionHeartbeatMaintainer(runSessionUpdatesInteractorProvider.get(), appScopeProvider.get(), createNetworkStatusResolver(), createAnalyticsTracker(), provideProcessLifecycleProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), activelyRunningUseCaseProvider.get(), bindsFeatureFlagManagerProvider.get());
    }

    /**
     * A new state per call over a new checker; the power manager is the singleton one.
     */
    private BatteryOptimizationState createBatteryOptimizationState() {
      return new BatteryOptimizationState(new com.nortavo.neighborfavor.runner.services.BatteryOptimizationChecker(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), providePowerManagerProvider.get()));
    }

    static dagger.internal.Provider<VehicleDataStore> getVehicleStoreProvider(SingletonComponentImpl component) {
      return component::createDataStoreModel;
    }

    /**
     * The OkHttp instrumentation every client builder passes through; a new one per client.
     */
    private http.config.OkHttpConfigurer createOkHttpConfigurer() {
      return new app.observability.OkHttpClientConfigurer();
    }

    private VehicleDataStore createDataStoreModel() {
      return new VehicleDataStore(providePreferencesDataStoreProvider.get());
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker> accessBindsAnalyticsTrackerProvider(SingletonComponentImpl impl) {
      return impl.bindsAnalyticsTrackerProvider;
    }

    static dagger.internal.Provider<AssignmentService> accessProvideAssignmentServiceProvider(SingletonComponentImpl impl) {
      return impl.provideAssignmentServiceProvider;
    }

    static Provider<ExperimentalFeatureRepository> accessProvidesExperimentalFeaturesRepositoryProvider(SingletonComponentImpl impl) {
      return impl.providesExperimentalFeaturesRepositoryProvider;
    }

    static CredentialFetcher accessCreateCredentialsFacade(SingletonComponentImpl impl) {
      return impl.createCredentialsFacade();
    }

    static Set accessCreateNotificationHandlerPluginSet(SingletonComponentImpl impl) {
      return impl.createNotificationsHandlerSet();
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
    private InsulationPropertyMapper createInsulationPropertyMapper() {
      return InsulationRemoteSourceFactory.provideRemoteSource(insulationDataWiring, new InsulationPropertyMapperImpl());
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

    static dagger.internal.Provider<feature.flags.FlagStore> accessBindsFeatureFlagManagerProvider(SingletonComponentImpl impl) {
      return impl.bindsFeatureFlagManagerProvider;
    }

    static dagger.internal.Provider<AuthService> accessProvideAuthServiceProvider(SingletonComponentImpl impl) {
      return impl.provideAuthServiceProvider;
    }

    static Provider<CredentialService2> accessProvidesIdVerificationUseCaseProvider(SingletonComponentImpl impl) {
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

    private SessionStateInteractor createSessionStateInteractor() {
      return new SessionStateInteractor(userManagerProvider.get(), encryptedPreferencesManagerProvider.get());
    }

    /**
     * Reads many shared providers at construction. If any of those fields has not been assigned
     * yet, this call fails before the initializer exists.
     */
    private RunnerStatusSyncInitializer createStatusSyncInitializer() {
      return new RunnerStatusSyncInitializer(runSessionUpdatesInteractorProvider.get(), favorRepositoryProvider.get(), provideProcessLifecycleProvider.get(), provideRunnerStatusStoreProvider.get(), providesUserSessionProvider.get(), createPauseController(), userManagerProvider.get(), runnerStatusMayBeOutdatedSignalProvider.get());
    }

    private com.nortavo.neighborfavor.runner.feature.pause.UpdatePauseStateInteractor createPauseController() {
      return new com.nortavo.neighborfavor.runner.feature.pause.UpdatePauseStateInteractor(pauseRepositoryProvider.get());
    }

    private ContextWebInterface createWebLauncher() {
      return new ContextWebInterface(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.BootstrapManager> accessBootStrapManagerProvider(SingletonComponentImpl impl) {
      return impl.bootStrapManagerProvider;
    }

    static dagger.internal.Provider<AwsImageService> accessProvideAwsImageServiceProvider(SingletonComponentImpl impl) {
      return impl.provideAwsImageServiceProvider;
    }

    static Provider<ChannelSubscriber> accessProvidesLifelineProvider(SingletonComponentImpl impl) {
      return impl.providesLifelineProvider;
    }

    static AssignmentView accessCreateAssignmentsManager(SingletonComponentImpl impl) {
      return impl.providesAssignmentManagerProvider.get();
    }

    static Set accessCreateLifecycleObserverSet(SingletonComponentImpl impl) {
      return impl.createNeighborhoodSwitchSet();
    }

    /**
     * A new CredentialsKeyProvider per call. Two sources built by separate calls do not share one
     * key provider.
     */
    private CredentialSource createCredentialSource() {
      return credentialsDataWiring.bindCredentialRepository(new CredentialsKeyProvider());
    }

    private credentials.CredentialRepository createCredentialsSource() {
      return credentialsDataWiring.bindCredentialCache(propertyStatusDataStoreProviderImplProvider.get());
    }

    private IsPausedInteractor createIsPausedInteractor() {
      return new IsPausedInteractor(pauseRepositoryProvider.get(), isRunningInteractorProvider.get());
    }

    private HotSpotFacade createHotSpotsRepository() {
      return new HotSpotFacade(hotSpotRepositoryProvider.get());
    }

    static dagger.internal.Provider<CancelRepository> accessCancelRepositoryProvider(SingletonComponentImpl impl) {
      return impl.cancelRepositoryProvider;
    }

    static dagger.internal.Provider<org.mobilenativefoundation.store.store5.Store<com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.BonusNeighborhoodKey, List<com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.BonusNeighborhood>>> accessProvideBonusNeighborhoodStoreProvider(SingletonComponentImpl impl) {
      return impl.provideBonusNeighborhoodStoreProvider;
    }

    static Provider<PromosRepository> accessProvidesPromosRepositoryProvider(SingletonComponentImpl impl) {
      return impl.providesPromosRepositoryProvider;
    }

    static DefaultNotificationPayloadMessageHandlerPlugin accessCreateDefaultNotificationPayloadPlugin(SingletonComponentImpl impl) {
      return impl.createDefaultNotificationPayloadMessageHandlerPlugin();
    }

    static SharedPreferences accessCreateSecurePreferences(SingletonComponentImpl impl) {
      return impl.createDefaultSharedPreferences();
    }

    private CredentialsStartupInitializer createCredentialsStartupInitializer() {
      return new CredentialsStartupInitializer(createCredentialsSyncManager());
    }

    private LifelineConfig createLifelineClient() {
      return lifelineModule.createPusherClient(provideApiV6HttpClientProvider.get());
    }

    private AttributionInfoProvider createV3AnalyticsTracker() {
      return new AttributionInfoProvider(provideAccountManagerProvider.get(), providePreferencesManagerProvider.get());
    }

    static dagger.internal.Provider<Cache> accessProvideCacheProvider(SingletonComponentImpl impl) {
      return impl.provideCacheProvider;
    }

    static Provider<Store<RunnerStatsKey, RunnerStats>> accessProvidesRunnerStatsStoreProvider2(SingletonComponentImpl impl) {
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
      return new CredentialMessageHandlerPlugin(createNotificationAnalytics(), createCredentialsFacade(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), appScopeProvider2.get());
    }

    private AppLocationGate createFavorLocationService() {
      return new AppLocationGate(provideFavorApplicationProvider.get());
    }

    private ServerTimeInterceptor createServerTimeSource() {
      return new ServerTimeInterceptor(serverTimeRelayProvider.get());
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.features.shop.ui.impl.ChatDetailsUseCase> accessChatDetailsUseCaseProvider(SingletonComponentImpl impl) {
      return impl.chatDetailsUseCaseProvider;
    }

    static dagger.internal.Provider<CancelService> accessProvideCancelServiceProvider(SingletonComponentImpl impl) {
      return impl.provideCancelServiceProvider;
    }

    static Provider<ContactActionSource> accessProvidesShopBottomBarListenerProvider(SingletonComponentImpl impl) {
      return impl.providesShopBottomBarListenerProvider;
    }

    static EliteRunnerMessageHandlerPlugin accessCreateEliteRunnerPlugin(SingletonComponentImpl impl) {
      return impl.createEliteRunnerMessageHandlerPlugin();
    }

    static ShopCredentialMessageHandlerPlugin accessCreateShopCredentialPlugin(SingletonComponentImpl impl) {
      return impl.createShopCredentialMessageHandlerPlugin();
    }

    /**
     * A new CredentialResponseMapper per repository. The credential service itself is shared
     * through its provider.
     */
    private CredentialStoreProvider createCredentialsRepositoryImpl() {
      return new CredentialStoreProvider(providesCredentialServiceProvider.get(), new CredentialResponseMapper());
    }

    private LocationFeatureFlag createLocationFlags() {
      return new LocationFeatureFlag(bindsFeatureFlagManagerProvider.get());
    }

    private MetricScreenListener createEliteFeature() {
      return EliteServiceFactory.proxyProvideService(eliteDataWiring, createEliteUseCase());
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.services.connectivity.ConnectivityMonitor> accessProvideConnectivityMonitorProvider(SingletonComponentImpl impl) {
      return impl.provideConnectivityMonitorProvider;
    }

    static Provider<ContactChannelSource> accessProvidesShopCommunicationDataProvider(SingletonComponentImpl impl) {
      return impl.providesShopCommunicationDataProvider;
    }

    static ExperimentalFeaturesRepositoryImpl accessCreateExperimentalFeaturesRepository(SingletonComponentImpl impl) {
      return impl.createExperimentalFeaturesRepository();
    }

    static NavGraphContributor accessCreateNavGraphContributor(SingletonComponentImpl impl) {
      return impl.createShopCredentialNavigator();
    }

    /**
     * Each call goes through the factory with a fresh implementation from
     * createCredentialsFacadeImpl. Callers that need one shared facade must keep the returned
     * object.
     */
    private CredentialFetcher createCredentialsFacade() {
      return CredentialsFacadeFactory.provideCredentialsFacade(credentialsDataWiring, createCredentialRepository());
    }

    private com.nortavo.neighborfavor.runner.feature.login.interactors.LogoutInteractor createLoginInteractor() {
      // Arguments are positional and must match the LoginInteractor constructor order.
      // Provider-backed values come from get() on each call, while the network interactor and
      // push-token registrar are built new for every login interactor.
      return new com.nortavo.neighborfavor.runner.feature.login.interactors.LogoutInteractor(providePreferencesManagerProvider.get(),
          userManagerProvider.get(), bootStrapManagerProvider.get(), favorRepositoryProvider.get(),
          provideAuthServiceProvider.get(), sessionStatusInteractorsProvider.get(), createRunnerProfileInteractor(),
          createPushTokenRegistrar(), encryptedPreferencesManagerProvider.get());
    }

    private com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.SetMetricsTimestampUseCaseImpl createEliteUseCase() {
      return new com.nortavo.neighborfavor.runner.features.credentials.elite.data.impl.SetMetricsTimestampUseCaseImpl(providesUserSessionProvider.get(),
          createEliteDataBinding(), createEliteWiring(), runnerMetricsDataStoreProvider.get(), appScopeProvider.get());
    }

    private com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialUseCaseImpl createCredentialRepository() {
      return new com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialUseCaseImpl(providesUserSessionProvider.get(),
          providesCredentialStoreProvider.get());
    }

    private com.nortavo.neighborfavor.runner.notifications.handler.plugins.MarketCloseMessageHandlerPlugin createNeighborhoodUpdatePlugin() {
      return new com.nortavo.neighborfavor.runner.notifications.handler.plugins.MarketCloseMessageHandlerPlugin(provideLocationRepositoryProvider.get(),
          provideMarketStoreProvider.get(), provideNeighborhoodHealthStoreProvider.get(),
          marketRepositoryProvider.get());
    }

    private Set<app.moshi.MoshiConfigurator> getSetOfMoshiConfigurator() {
      return ImmutableSet.<app.moshi.MoshiConfigurator>of(shopDataWiring.bindShopFavorSource(new com.nortavo.neighborfavor.runner.features.shop.data.impl.MoshiEnumDefaults()),
          new com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.dto.NeighborhoodSwitchMoshiConfig());
    }

    private Set<feature.flags.Flag> createFeatureFlags() {
      // A new set is built on every call, so each flag factory runs again and no flag instance is
      // shared between calls. Guava's ImmutableSet.of rejects null elements with a
      // NullPointerException and keeps only the first of any equal elements. A factory returning
      // null fails the whole call, and two equal flags count once.
      return ImmutableSet.<feature.flags.Flag>of(com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagFactory05.provideFlag(),
          com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagFactory06.provideFlag(),
          com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagFactory08.provideFlag(),
          com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagFactory07.provideFlag(),
          com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagFactory10.provideFlag(),
          com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagFactory09.provideFlag(),
          com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagFactory13.provideFlag(),
          FeatureFlagFactory03.provideFlag(), FeatureFlagFactory04.provideFlag(),
          com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagFactory02.provideFlag(),
          com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagFactory01.provideFlag(),
          com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagFactory11.provideFlag(),
          com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagFactory12.provideFlag(),
          extras.ExtraFlagFactory.provideFlag(), extras.ExtraFlagFactory.provideAlcoholFlag(),
          featureFlagWiring.provideIdleState(),
          featureFlagWiring.provideLoadingState(), featureFlagWiring.provideErrorState(),
          com.nortavo.neighborfavor.runner.fraud.FraudConfigFactory.provideConfig(),
          shopcredentials.ShopCredentialFlagFactory.provideFlag(shopCredentialDataModule),
          translationModule.getFeatureFlag(), extras.ExtraFlagFactory.provideBetaProgramFlag());
    }

    private com.nortavo.neighborfavor.runner.observability.CurrentMarketObserver createMarketObservability() {
      return new com.nortavo.neighborfavor.runner.observability.CurrentMarketObserver(provideProcessLifecycleProvider.get(),
          marketRepositoryProvider.get());
    }

    private Set<startup.Initializer> createInitializerSet() {
      // Iteration follows this argument order, so anything that runs initializers in set order
      // sees them in this sequence, and moving an entry changes it. Every initializer is created
      // fresh per call, and an entry equal to an earlier one is dropped.
      return ImmutableSet.<startup.Initializer>of(createBatchingBinding(), createCredentialsBinding(), createFraudBinding(),
          createFavorsAppBarNotificationInitializer(), createSessionBinding(), createObservabilityBinding(), createLifecycleObservability(),
          createLifecycleObservabilityTwo(), createTranslationBinding(), createLifecycleObservabilityThree(),
          createNetworkRepository(), createAssignmentStateObserver(), createPlaceAssignmentsInQueueOnUpdatesInitializer(),
          createSessionLifecycleInitializer(), createPauseInteractor(), createStatusSyncInitializer(),
          createNeighborhoodSwitchTimeoutObserver());
    }

    private com.nortavo.neighborfavor.runner.observability.CurrentNeighborhoodObserver createRunnerStatusObservability() {
      return new com.nortavo.neighborfavor.runner.observability.CurrentNeighborhoodObserver(provideProcessLifecycleProvider.get(),
          runnerStatusCacheProvider.get());
    }

    private com.nortavo.neighborfavor.runner.model.AtomicSharedPreferences createStorageModel() {
      // The storage, preferences and atomic preferences models share the PreferencesModel type and
      // the same context argument. They differ only in the providing module, so calling the wrong
      // factory still compiles but hands consumers a different model.
      return StorageModelFactory.create(applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private Set<com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor> createNavGraphContributorSet() {
      return ImmutableSet.<com.nortavo.neighborfavor.runner.tools.navigation.NavGraphContributor>of(createShopCredentialNavigator(), createEliteNavigator(), createInsulationNavigator());
    }

    private Set<Object> createNeighborhoodSwitchSet() {
      // The Moshi config is constructed directly, so each call puts a new instance beside the two
      // hook bindings.
      return ImmutableSet.<Object>of(createCredentialsStartupInitializer(), createShopBinding(),
          new com.nortavo.neighborfavor.runner.feature.neighborhoodswitch.dto.NeighborhoodSwitchMoshiConfig());
    }

    private environment.ApiEnvironment createAppEnvironment() {
      return environment.ApiEnvironment.Companion.current(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    private com.nortavo.neighborfavor.runner.model.AtomicSharedPreferences createContextPreferencesModel() {
      return PreferencesModelFactory.create(applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private Set<app.push.PushHandlerPlugin> createNotificationsHandlerSet() {
      return ImmutableSet.<app.push.PushHandlerPlugin>of(new com.nortavo.neighborfavor.runner.notifications.handler.plugins.BrazeMessageHandlerPlugin(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)));
    }

    private com.nortavo.neighborfavor.runner.features.credentials.data.impl.DataStoreFileJanitor createCredentialsSyncManager() {
      return new com.nortavo.neighborfavor.runner.features.credentials.data.impl.DataStoreFileJanitor(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
          appScopeProvider.get(), providesUserSessionProvider.get(), createCredentialSource());
    }

    private chat.translation.SetUserLanguageUseCase createTranslationRepository() {
      return new chat.translation.SetUserLanguageUseCase(createTranslationService(), providesUserSessionProvider.get());
    }

    private EliteDateFormatter createEliteUi() {
      // RunnerDateFormatter is constructed here and handed to the module, which decides which
      // EliteDateFormatter is returned.
      return eliteUiModule.provideEliteCredentialsView(
          new com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerDateFormatter());
    }

    private SharedPreferences createSharedPreferences() {
      return SharedPreferencesModule.provide(applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    private SharedPreferences createDefaultSharedPreferences() {
      // This passes ApplicationContextModule_ProvideApplicationFactory.a where createSharedPreferences passes ApplicationContextModule_ProvideContextFactory.a. The two methods return
      // the same type but are not interchangeable.
      return SharedPreferencesFactory.create(applicationModule, ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
    }

    private com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentDispatcher createAssignmentInteractor() {
      return new com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentDispatcher(favorAssignmentInteractorProvider.get(),
          tripAssignmentInteractorProvider.get());
    }

    private String createApiKey() {
      // The key is read from a default SharedPreferences instance created just for this call, not
      // from createSharedPreferences.
      return ApiKeyModule.provide(applicationModule, createDefaultSharedPreferences());
    }

    private ShopCommunicationDataProviderImpl createShoppingService() {
      return new ShopCommunicationDataProviderImpl(runnerRepositoryProvider.get(),
          favorRepositoryProvider.get());
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new adapter bound to the same singletonCImpl; nothing is cached here.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public void inject(FavorApp app) {
      // Member injection for the application object is delegated to injectFavorApp.
      injectFavorApp(app);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Always an empty set, so this component contributes no Boolean values.
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each call returns a new builder bound to the same singletonCImpl.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * This constructor is private, so only DaggerAppComponent itself can create the component.
     * Parameters follow alphabetical order of module type. Every initialize call passes them on in
     * that same order, and since several share no common type, a swapped pair of the same type
     * would compile silently.
     */
    private SingletonComponentImpl(
        AccountModule accountModule,
        AnalyticsProvider analyticsModule,
        ApiModule apiModule,
        AppBarInfraModule appBarInfraModule,
        ApplicationContextModule applicationContextModule,
        AppModule applicationModule,
        CredentialsBatchingAdapter batchingCredentialModule,
        ConnectivityTrackerModule connectivityTrackerModule,
        CredentialBindings credentialsDataWiring,
        PreferencesModule dataModule,
        StatsModule dataStatsModule,
        DataStoreModule dataStoreModule,
        DispatcherModule dispatcherModule,
        app.credentials.CredentialsModule eliteDataWiring,
        app.credentials2.CredentialsModule eliteUiModule,
        ExperimentalFeaturesModule experimentalFeaturesDataWiring,
        ManagerModule favorPushManagerModule,
        ShopModule featureFlagWiring,
        PersonaCredentialModule idVerificationModule,
        ImageAuthProviderWiring imageAuthProviderWiring,
        com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationModule insulationDataWiring,
        InsulationUiModule insulationUiModule,
        InvoiceManagerModule invoiceManagerModule,
        PusherClientFactory lifelineModule,
        MapDataModule mapDataModule,
        ContextFactory networkStatusResolverModule,
        PromosDataWiring promosDataWiring,
        ReleaseApiModule releaseApiModule,
        ShopCredentialDataModule shopCredentialDataModule,
        ShopUiBindings shopCredentialUiModule,
        ShopServiceModule shopDataWiring,
        ShopListBinding shoppingActivityListenerModule,
        TranslationModule translationModule) {
      // Every module field is assigned before the first initialize step runs. Whatever field a
      // step reads is therefore already set, and moving any of these assignments below the calls
      // would break that.
      this.applicationModule = applicationModule;
      this.dataModule = dataModule;
      this.applicationContextModule = applicationContextModule;
      this.credentialsDataWiring = credentialsDataWiring;
      this.shopDataWiring = shopDataWiring;
      this.releaseApiModule = releaseApiModule;
      this.apiModule = apiModule;
      this.dispatcherModule = dispatcherModule;
      this.mapDataModule = mapDataModule;
      this.featureFlagWiring = featureFlagWiring;
      this.shopCredentialDataModule = shopCredentialDataModule;
      this.translationModule = translationModule;
      this.accountModule = accountModule;
      this.connectivityTrackerModule = connectivityTrackerModule;
      this.analyticsModule = analyticsModule;
      this.networkStatusResolverModule = networkStatusResolverModule;
      this.lifelineModule = lifelineModule;
      this.favorPushManagerModule = favorPushManagerModule;
      this.experimentalFeaturesDataWiring = experimentalFeaturesDataWiring;
      this.batchingCredentialModule = batchingCredentialModule;
      this.appBarInfraModule = appBarInfraModule;
      this.eliteUiModule = eliteUiModule;
      this.insulationUiModule = insulationUiModule;
      this.shopCredentialUiModule = shopCredentialUiModule;
      this.invoiceManagerModule = invoiceManagerModule;
      this.insulationDataWiring = insulationDataWiring;
      this.imageAuthProviderWiring = imageAuthProviderWiring;
      this.dataStoreModule = dataStoreModule;
      this.idVerificationModule = idVerificationModule;
      this.eliteDataWiring = eliteDataWiring;
      this.dataStatsModule = dataStatsModule;
      this.promosDataWiring = promosDataWiring;
      this.shoppingActivityListenerModule = shoppingActivityListenerModule;
      // Provider setup is split across several methods to keep each one small.
      initialize(accountModule, analyticsModule, apiModule, appBarInfraModule, applicationContextModule,
          applicationModule, batchingCredentialModule, connectivityTrackerModule, credentialsDataWiring,
          dataModule, dataStatsModule, dataStoreModule, dispatcherModule, eliteDataWiring, eliteUiModule,
          experimentalFeaturesDataWiring, favorPushManagerModule, featureFlagWiring, idVerificationModule,
          imageAuthProviderWiring, insulationDataWiring, insulationUiModule, invoiceManagerModule,
          lifelineModule, mapDataModule, networkStatusResolverModule, promosDataWiring, releaseApiModule,
          shopCredentialDataModule, shopCredentialUiModule, shopDataWiring, shoppingActivityListenerModule,
          translationModule);
      // The steps run one after another on the constructing thread, each with the same 33
      // arguments. Adding a module means adding it to the constructor, to its field, and to all
      // seven argument lists.
      initialize2(accountModule, analyticsModule, apiModule, appBarInfraModule, applicationContextModule,
          applicationModule, batchingCredentialModule, connectivityTrackerModule, credentialsDataWiring,
          dataModule, dataStatsModule, dataStoreModule, dispatcherModule, eliteDataWiring, eliteUiModule,
          experimentalFeaturesDataWiring, favorPushManagerModule, featureFlagWiring, idVerificationModule,
          imageAuthProviderWiring, insulationDataWiring, insulationUiModule, invoiceManagerModule,
          lifelineModule, mapDataModule, networkStatusResolverModule, promosDataWiring, releaseApiModule,
          shopCredentialDataModule, shopCredentialUiModule, shopDataWiring, shoppingActivityListenerModule,
          translationModule);
      initialize3(accountModule, analyticsModule, apiModule, appBarInfraModule, applicationContextModule,
          applicationModule, batchingCredentialModule, connectivityTrackerModule, credentialsDataWiring,
          dataModule, dataStatsModule, dataStoreModule, dispatcherModule, eliteDataWiring, eliteUiModule,
          experimentalFeaturesDataWiring, favorPushManagerModule, featureFlagWiring, idVerificationModule,
          imageAuthProviderWiring, insulationDataWiring, insulationUiModule, invoiceManagerModule,
          lifelineModule, mapDataModule, networkStatusResolverModule, promosDataWiring, releaseApiModule,
          shopCredentialDataModule, shopCredentialUiModule, shopDataWiring, shoppingActivityListenerModule,
          translationModule);
      initialize4(accountModule, analyticsModule, apiModule, appBarInfraModule, applicationContextModule,
          applicationModule, batchingCredentialModule, connectivityTrackerModule, credentialsDataWiring,
          dataModule, dataStatsModule, dataStoreModule, dispatcherModule, eliteDataWiring, eliteUiModule,
          experimentalFeaturesDataWiring, favorPushManagerModule, featureFlagWiring, idVerificationModule,
          imageAuthProviderWiring, insulationDataWiring, insulationUiModule, invoiceManagerModule,
          lifelineModule, mapDataModule, networkStatusResolverModule, promosDataWiring, releaseApiModule,
          shopCredentialDataModule, shopCredentialUiModule, shopDataWiring, shoppingActivityListenerModule,
          translationModule);
      initialize5(accountModule, analyticsModule, apiModule, appBarInfraModule, applicationContextModule,
          applicationModule, batchingCredentialModule, connectivityTrackerModule, credentialsDataWiring,
          dataModule, dataStatsModule, dataStoreModule, dispatcherModule, eliteDataWiring, eliteUiModule,
          experimentalFeaturesDataWiring, favorPushManagerModule, featureFlagWiring, idVerificationModule,
          imageAuthProviderWiring, insulationDataWiring, insulationUiModule, invoiceManagerModule,
          lifelineModule, mapDataModule, networkStatusResolverModule, promosDataWiring, releaseApiModule,
          shopCredentialDataModule, shopCredentialUiModule, shopDataWiring, shoppingActivityListenerModule,
          translationModule);
      initialize6(accountModule, analyticsModule, apiModule, appBarInfraModule, applicationContextModule,
          applicationModule, batchingCredentialModule, connectivityTrackerModule, credentialsDataWiring,
          dataModule, dataStatsModule, dataStoreModule, dispatcherModule, eliteDataWiring, eliteUiModule,
          experimentalFeaturesDataWiring, favorPushManagerModule, featureFlagWiring, idVerificationModule,
          imageAuthProviderWiring, insulationDataWiring, insulationUiModule, invoiceManagerModule,
          lifelineModule, mapDataModule, networkStatusResolverModule, promosDataWiring, releaseApiModule,
          shopCredentialDataModule, shopCredentialUiModule, shopDataWiring, shoppingActivityListenerModule,
          translationModule);
      initialize7(accountModule, analyticsModule, apiModule, appBarInfraModule, applicationContextModule,
          applicationModule, batchingCredentialModule, connectivityTrackerModule, credentialsDataWiring,
          dataModule, dataStatsModule, dataStoreModule, dispatcherModule, eliteDataWiring, eliteUiModule,
          experimentalFeaturesDataWiring, favorPushManagerModule, featureFlagWiring, idVerificationModule,
          imageAuthProviderWiring, insulationDataWiring, insulationUiModule, invoiceManagerModule,
          lifelineModule, mapDataModule, networkStatusResolverModule, promosDataWiring, releaseApiModule,
          shopCredentialDataModule, shopCredentialUiModule, shopDataWiring, shoppingActivityListenerModule,
          translationModule);
    }

    // Static accessors used by the nested components and switching providers.
    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor> getActiveRunnerInteractorProvider(SingletonComponentImpl component) {
      return component.isRunningInteractorProvider;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.utils.DayTimeParser> getDayTimeParserProvider(SingletonComponentImpl component) {
      return component.merchantPeriodDayTimeUtilsProvider;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningManager> getLocationWarningManagerProvider(SingletonComponentImpl component) {
      return component.locationCheckManagerProvider;
    }

    static dagger.internal.Provider<EventBus> getAppEventBusProvider(SingletonComponentImpl component) {
      return component.provideEventBusProvider;
    }

    static Provider<ExperimentalFeatureRepository> getExperimentalFeatureRepositoryProvider(SingletonComponentImpl component) {
      return component.providesExperimentalFeaturesRepositoryProvider;
    }

    static Provider<com.nortavo.neighborfavor.runner.feature.run.runstate.RunStateManager> getRunStateManagerProvider(SingletonComponentImpl component) {
      return component.runStateInteractorProvider;
    }

    static Provider<ShopFavorRepository> getShopFavorRepositoryProvider(SingletonComponentImpl component) {
      return component.providesShopExperienceAvailabilityProvider;
    }

    static dagger.internal.Provider<FavorApp> getFavorAppProvider(SingletonComponentImpl component) {
      return component.provideFavorApplicationProvider;
    }

    static dagger.internal.Provider<CheckoutFTUEService> getCheckoutFTUEServiceProvider(SingletonComponentImpl component) {
      return component.provideFTUEServiceProvider;
    }

    static dagger.internal.Provider<Lifecycle> getLifecycleProvider(SingletonComponentImpl component) {
      return component.provideProcessLifecycleProvider;
    }

    static Provider<UserSessionProvider> getUserSessionProviderProvider(SingletonComponentImpl component) {
      return component.providesUserSessionProvider;
    }

    static Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2> getUserManager2(SingletonComponentImpl component) {
      return component.userManagerProvider;
    }

    static AnalyticsManager getV3Analytics(SingletonComponentImpl component) {
      return component.createAnalyticsV3Tracker();
    }

    static AnalyticsManager firebaseAnalyticsPlatform(SingletonComponentImpl component) {
      return component.createAnalyticsV3Tracker();
    }

    static dagger.internal.Provider<Gson> getGsonProvider(SingletonComponentImpl component) {
      return component.provideGsonProvider;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker> getAnalyticsTrackerProvider(SingletonComponentImpl component) {
      return component.bindsAnalyticsTrackerProvider;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore> getPreferencesManager2(SingletonComponentImpl component) {
      return component.providePreferencesManagerProvider;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager> getAccountManager(SingletonComponentImpl component) {
      return component.provideAccountManagerProvider;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore> preferencesManagerProvider(SingletonComponentImpl component) {
      return component.providePreferencesManagerProvider;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager> accountManagerProvider(SingletonComponentImpl component) {
      return component.provideAccountManagerProvider;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.services.location.LocationRepository> getLocationRepositoryProvider(SingletonComponentImpl component) {
      return component.provideLocationRepositoryProvider;
    }

    static dagger.internal.Provider<EventBus> getEventBusProvider(SingletonComponentImpl component) {
      return component.provideEventBusProvider;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker> analyticsTrackerProvider(SingletonComponentImpl component) {
      return component.bindsAnalyticsTrackerProvider;
    }

    static dagger.internal.Provider<DynamicSyncCoordinator> getDynamicSyncCoordinatorProvider(SingletonComponentImpl component) {
      return component.provideDynamicSyncCoordinatorProvider;
    }

    static dagger.internal.Provider<FavorStageResolver> getFavorStageResolverProvider(SingletonComponentImpl component) {
      return component.provideFavorStageResolverProvider;
    }

    static dagger.internal.Provider<Gson> gsonProvider(SingletonComponentImpl component) {
      return component.provideGsonProvider;
    }

    static dagger.internal.Provider<feature.flags.FlagStore> getFeatureFlagManagerProvider(SingletonComponentImpl component) {
      return component.bindsFeatureFlagManagerProvider;
    }

    static dagger.internal.Provider<EventBus> getEventBus(SingletonComponentImpl component) {
      return component.provideEventBusProvider;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.services.connectivity.ConnectivityMonitor> getConnectivityMonitorProvider(SingletonComponentImpl component) {
      return component.provideConnectivityMonitorProvider;
    }

    static dagger.internal.Provider<preferences.Preference<Set<String>>> getMessageTemplateTimestampsPreferenceProvider(SingletonComponentImpl component) {
      return component.provideMessageTemplateTimestampsPreferenceProvider;
    }

    static dagger.internal.Provider<Retrofit> getGsonApiV5RetrofitProvider(SingletonComponentImpl component) {
      return component.provideGsonApiV5RetrofitProvider;
    }

    static dagger.internal.Provider<Retrofit> getGatewayRetrofitProvider(SingletonComponentImpl component) {
      return component.provideGatewayRetrofitProvider;
    }

    static dagger.internal.Provider<Retrofit> getGsonV6RetrofitProvider(SingletonComponentImpl component) {
      return component.provideV6GsonRetrofitProvider;
    }

    static dagger.internal.Provider<FavorStageResolver> getFavorStageResolver(SingletonComponentImpl component) {
      return component.provideFavorStageResolverProvider;
    }

    static dagger.internal.Provider<RunnerService> runnerServiceProvider(SingletonComponentImpl component) {
      return component.provideRunnerServiceProvider;
    }

    static dagger.internal.Provider<Moshi> moshiProvider(SingletonComponentImpl component) {
      return component.provideMoshiProvider;
    }

    static dagger.internal.Provider<preferences.Preference<Set<String>>> messageTemplateTimestampsPreferenceProvider(SingletonComponentImpl component) {
      return component.provideMessageTemplateTimestampsPreferenceProvider;
    }

    static dagger.internal.Provider<preferences.Preference<Set<String>>> getVerifiedFavorsPreferenceProvider(SingletonComponentImpl component) {
      return component.provideVerifiedFavorsPreferenceProvider;
    }

    static Provider<UserSessionProvider> getUserSessionProvider(SingletonComponentImpl component) {
      return component.providesUserSessionProvider;
    }

    static dagger.internal.Provider<String> getUserAgentStringProvider(SingletonComponentImpl component) {
      return component.provideUserAgentStringProvider;
    }

    static dagger.internal.Provider<app.sync.SyncFacade> getSyncCoordinator(SingletonComponentImpl component) {
      return component.provideSyncCoordinatorProvider;
    }

    static Provider<ShopOrderRepository> getShoppingRepository(SingletonComponentImpl component) {
      return component.providesShoppingRepositoryProvider;
    }

    static Provider<ShopOrderRepository> getShopOrderRepositoryProvider(SingletonComponentImpl component) {
      return component.providesShoppingRepositoryProvider;
    }

    static Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserInfoProviderImpl> getUserInfoProviderImplProvider(SingletonComponentImpl component) {
      return component.userInfoProviderImplProvider;
    }

    static Provider<ContactChannelSource> getShopCommunicationDataProvider(SingletonComponentImpl component) {
      return component.providesShopCommunicationDataProvider;
    }

    static dagger.internal.Provider<MarketService> getMarketServiceProvider(SingletonComponentImpl component) {
      return component.provideMarketServiceProvider;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.services.location.LocationRepository> getLocationRepository(SingletonComponentImpl component) {
      return component.provideLocationRepositoryProvider;
    }

    static dagger.internal.Provider<InboxService> getInboxServiceProvider(SingletonComponentImpl component) {
      return component.provideInboxServiceProvider;
    }

    static dagger.internal.Provider<GsonConverterFactory> getGsonConvertFactoryProvider(SingletonComponentImpl component) {
      return component.provideGsonConvertFactoryProvider;
    }

    static dagger.internal.Provider<Gson> getGson(SingletonComponentImpl component) {
      return component.provideGsonProvider;
    }

    static dagger.internal.Provider<GenericApiService> getGeofenceServiceProvider(SingletonComponentImpl component) {
      return component.provideGeofenceServiceProvider;
    }

    static dagger.internal.Provider<FinancialService> getFinancialServiceProvider(SingletonComponentImpl component) {
      return component.provideFinancialServiceProvider;
    }

    static dagger.internal.Provider<FavorApp> getFavorApplicationProvider(SingletonComponentImpl component) {
      return component.provideFavorApplicationProvider;
    }

    static dagger.internal.Provider<FavorApp> getFavorApplication(SingletonComponentImpl component) {
      return component.provideFavorApplicationProvider;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.security.CurrentUserProvider> getCurrentUserProvider(SingletonComponentImpl component) {
      return component.providesCurrentUserProvider;
    }

    static dagger.internal.Provider<CancelService> getCancelServiceProvider(SingletonComponentImpl component) {
      return component.provideCancelServiceProvider;
    }

    static dagger.internal.Provider<BankAccountService> getBankAccountServiceProvider(SingletonComponentImpl component) {
      return component.providesBankAccountServiceProvider;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentView> getAssignmentManagerProvider(SingletonComponentImpl component) {
      return component.providesAssignmentManagerProvider;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.deprecated.datalayer.api.ApiExternalInterceptor> getApiExternalInterceptorProvider(SingletonComponentImpl component) {
      return component.provideApiExternalInterceptorProvider;
    }

    static dagger.internal.Provider<FinancialService> financialServiceProvider(SingletonComponentImpl component) {
      return component.provideFinancialServiceProvider;
    }

    static dagger.internal.Provider<FavorStageResolver> favorStageResolverProvider(SingletonComponentImpl component) {
      return component.provideFavorStageResolverProvider;
    }

    static dagger.internal.Provider<FavorRepository> getFavorRepositoryProvider(SingletonComponentImpl component) {
      return component.favorRepositoryProvider;
    }

    static dagger.internal.Provider<EventBus> getProvideEventBusProvider(SingletonComponentImpl component) {
      return component.provideEventBusProvider;
    }

    static Provider<com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager> getRunnerAnalyticsManager(SingletonComponentImpl component) {
      return component.runnerAnalyticsManagerProvider;
    }

    static dagger.internal.Provider<MarketRepository> getMarketRepository(SingletonComponentImpl component) {
      return component.marketRepositoryProvider;
    }

    static dagger.internal.Provider<FavorRepository> getFavorRepository(SingletonComponentImpl component) {
      return component.favorRepositoryProvider;
    }

    static Provider<com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager> runnerAnalyticsManagerProvider(SingletonComponentImpl component) {
      return component.runnerAnalyticsManagerProvider;
    }

    static dagger.internal.Provider<MarketRepository> marketRepositoryProvider(SingletonComponentImpl component) {
      return component.marketRepositoryProvider;
    }

    static Provider<RunnerRepository> getRunnerRepositoryProvider(SingletonComponentImpl component) {
      return component.runnerRepositoryProvider;
    }

    static dagger.internal.Provider<DynamicSyncCoordinator> getProvideDynamicSyncCoordinatorProvider(SingletonComponentImpl component) {
      return component.provideDynamicSyncCoordinatorProvider;
    }

    static dagger.internal.Provider<FavorRepository> favorRepositoryProvider(SingletonComponentImpl component) {
      return component.favorRepositoryProvider;
    }

    static dagger.internal.Provider<app.flow.AppScope> getAppScopeProvider(SingletonComponentImpl component) {
      return component.appScopeProvider;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.coroutines.DispatcherScope> getAppScopeProvider2(SingletonComponentImpl component) {
      return component.appScopeProvider2;
    }

    static com.nortavo.neighborfavor.runner.dagger.modules.ApiModule getApiModule(SingletonComponentImpl component) {
      return component.apiModule;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotRepository> getHotSpotRepositoryProvider(SingletonComponentImpl component) {
      return component.hotSpotRepositoryProvider;
    }

    static dagger.internal.Provider<EventBus> provideEventBusProvider(SingletonComponentImpl component) {
      return component.provideEventBusProvider;
    }

    static ShopServiceModule getShopDataWiring(SingletonComponentImpl component) {
      return component.shopDataWiring;
    }

    static dagger.internal.Provider<ChatManager> getChatManagerProvider(SingletonComponentImpl component) {
      return component.chatManagerProvider;
    }

    static com.nortavo.neighborfavor.runner.feature.login.interactors.LogoutInteractor getLoginInteractor(SingletonComponentImpl component) {
      return component.createLoginInteractor();
    }

    static PersonaCredentialModule getIdVerificationModule(SingletonComponentImpl component) {
      return component.idVerificationModule;
    }

    static com.nortavo.neighborfavor.runner.features.credentials.data.api.StatusRepository getCredentialsRepository(SingletonComponentImpl component) {
      return component.createCredentialsRepository();
    }

    static dagger.internal.Provider<DynamicSyncCoordinator> provideDynamicSyncCoordinatorProvider(SingletonComponentImpl component) {
      return component.provideDynamicSyncCoordinatorProvider;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.NeighborhoodsViewModel> oldNeighborhoodsViewModelProvider(SingletonComponentImpl component) {
      return component.oldNeighborhoodsViewModelProvider;
    }

    static Provider<com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodSelector> getSelectedNeighborhoodProvider(SingletonComponentImpl component) {
      return component.selectedNeighborhoodProvider;
    }

    static Provider<com.nortavo.neighborfavor.runner.feature.run.data.RunnerStatusCache> getRunnerStatusCacheProvider(SingletonComponentImpl component) {
      return component.runnerStatusCacheProvider;
    }

    static Provider<UserSessionProvider> getProvidesUserSessionProvider(SingletonComponentImpl component) {
      return component.providesUserSessionProvider;
    }

    static InvoiceManagerModule getInvoiceManagerModule(SingletonComponentImpl component) {
      return component.invoiceManagerModule;
    }

    static com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.InsulationModule getInsulationDataWiring(SingletonComponentImpl component) {
      return component.insulationDataWiring;
    }

    static EncryptedPreferences getEncryptedPreferences(SingletonComponentImpl component) {
      return component.createEncryptedPreferences();
    }

    static StatsModule getDataStatsModule(SingletonComponentImpl component) {
      return component.dataStatsModule;
    }

    static PreferencesModule getDataModule(SingletonComponentImpl component) {
      return component.dataModule;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.BootstrapManager> getBootStrapManagerProvider(SingletonComponentImpl component) {
      return component.bootStrapManagerProvider;
    }

    static Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2> userManagerProvider(SingletonComponentImpl component) {
      return component.userManagerProvider;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.model.VerifyImagesStore> provideContactlessVerifyRepositoryProvider(SingletonComponentImpl component) {
      return component.provideContactlessVerifyRepositoryProvider;
    }

    static Provider<com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.TripAssignmentInteractor> getTripAssignmentInteractorProvider(SingletonComponentImpl component) {
      return component.tripAssignmentInteractorProvider;
    }

    static Provider<com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingEventDispatcher> getShoppingEventDispatcherProvider(SingletonComponentImpl component) {
      return component.shoppingEventDispatcherProvider;
    }

    static ShopListBinding getShoppingActivityListenerModule(SingletonComponentImpl component) {
      return component.shoppingActivityListenerModule;
    }

    static ShopOrderSourceOfTruth getShopOrderDataSource(SingletonComponentImpl component) {
      return component.createShopOrderDataSource();
    }

    static Provider<com.nortavo.neighborfavor.runner.chat.ChatPushNotifier> getRunnerChatNotificationManagerProvider(SingletonComponentImpl component) {
      return component.runnerChatNotificationManagerProvider;
    }

    static Provider<com.nortavo.neighborfavor.runner.feature.run.runstate.RunStateManager> getRunStateInteractor(SingletonComponentImpl component) {
      return component.runStateInteractorProvider;
    }

    static Provider<PushHandler> getPushHandlerProvider(SingletonComponentImpl component) {
      return component.pushHandlerProvider;
    }

    static Provider<Stripe> getProvidesStripeProvider(SingletonComponentImpl component) {
      return component.providesStripeProvider;
    }

    static Provider<ShopOrderRepository> getProvidesShoppingRepositoryProvider(SingletonComponentImpl component) {
      return component.providesShoppingRepositoryProvider;
    }

    static dagger.internal.Provider<CustomerService> getProvideCustomerServiceProvider(SingletonComponentImpl component) {
      return component.provideCustomerServiceProvider;
    }

    static dagger.internal.Provider<CoreService> getProvideCoreServiceProvider(SingletonComponentImpl component) {
      return component.provideCoreServiceProvider;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.model.VerifyImagesStore> getVerifyImagesStoreProvider(SingletonComponentImpl component) {
      return component.provideContactlessVerifyRepositoryProvider;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.model.VerifyImagesStore> getProvideContactlessVerifyRepositoryProvider(SingletonComponentImpl component) {
      return component.provideContactlessVerifyRepositoryProvider;
    }

    static dagger.internal.Provider<ConsumerService> getProvideConsumerServiceProvider(SingletonComponentImpl component) {
      return component.provideConsumerServiceProvider;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.feature.pause.PauseRepository> getPauseRepository(SingletonComponentImpl component) {
      return component.pauseRepositoryProvider;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.neighborhoods.view_models.NeighborhoodsViewModel> getOldNeighborhoodsViewModel(SingletonComponentImpl component) {
      return component.oldNeighborhoodsViewModelProvider;
    }

    static com.nortavo.neighborfavor.runner.network.repository.AnnouncementsAppBarNotificationInitializer getNetworkRepository(SingletonComponentImpl component) {
      return component.createNetworkRepository();
    }

    static ImageAuthProviderWiring getImageAuthProviderWiring(SingletonComponentImpl component) {
      return component.imageAuthProviderWiring;
    }

    static dagger.internal.Provider<com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotLocalDataStore> getHotSpotLocalDataStoreProvider(SingletonComponentImpl component) {
      return component.hotSpotLocalDataStoreProvider;
    }

    static dagger.internal.Provider<ChatManager> getChatManager(SingletonComponentImpl component) {
      return component.chatManagerProvider;
    }

    static dagger.internal.Provider<CancelRepository> getCancelRepositoryProvider(SingletonComponentImpl component) {
      return component.cancelRepositoryProvider;
    }

    static AppModule applicationModule(SingletonComponentImpl component) {
      return component.applicationModule;
    }

    /**
     * Static nested class, so it carries no hidden reference to an enclosing instance. The
     * component it serves must be passed in explicitly.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Explicit link back to the owning component. It is needed because a static nested class
       * cannot reach the outer instance on its own.
       */
      private final SingletonComponentImpl singletonCImpl;

      /**
       * Fixed at construction. Together with the component reference, it is the only state an
       * instance carries.
       */
      private final int id;

      /**
       * Package-private and unchecked: any int is accepted as id, and the component reference is
       * stored as given.
       */
      SwitchingProvider(SingletonComponentImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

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
          return (T) new UserManager2(singletonCImpl.providePreferencesManagerProvider.get(), SingletonComponentImpl.getEncryptedPreferences(singletonCImpl), singletonCImpl.provideGsonProvider.get());

          case 1:
          // Combines the four preference stores built in cases 2 to 5 with Gson and the
          // environment resolver. The argument order here must match the factory's parameter
          // order.
          return (T) PreferencesManagerFactory.provide(singletonCImpl.dataModule, singletonCImpl.provideGlobalSettingsPreferencesProvider.get(), singletonCImpl.provideUserSettingsPreferencesProvider.get(), singletonCImpl.provideAppSettingsPreferencesProvider.get(), singletonCImpl.provideMessageTemplatePreferencesProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.provideApiEnvResolverProvider.get());

          case 2:
          // Cases 2 to 5 are built the same way, from dataModule and the application context
          // module, and differ only in which preference store they produce.
          return (T) GlobalSettingsFactory.provide(singletonCImpl.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3:
          return (T) UserSettingsFactory.provide(singletonCImpl.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4:
          return (T) AppSettingsFactory.provide(singletonCImpl.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5:
          return (T) MessageTemplatesFactory.provide(singletonCImpl.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6:
          // Gson and Moshi (case 22) both come from gsonMoshiInteropProvider, so a change to that
          // interop binding affects both serializers.
          return (T) GsonFactory.create(singletonCImpl.applicationModule, singletonCImpl.provideMoshiGsonInteropProvider.get());

          case 7:
          return (T) MoshiBuilderFactory.create(singletonCImpl.applicationModule, singletonCImpl.getSetOfMoshiConfigurator());

          case 8:
          return (T) new com.nortavo.neighborfavor.runner.deprecated.datalayer.api.DefaultHttpUrlResolver();

          case 9:
          // Needs the bootstrap manager (case 23) and the location repository (case 25). Building
          // a MarketRepository can therefore trigger runner service and location setup.
          return (T) new MarketRepository(singletonCImpl.readAnnouncementSharedPrefsStoreProvider.get(), singletonCImpl.provideMarketServiceProvider.get(), singletonCImpl.bootStrapManagerProvider.get(), singletonCImpl.provideLocationRepositoryProvider.get());

          case 10:
          return (T) new ReadAnnouncementStore(SingletonComponentImpl.getPreferencesModel(singletonCImpl));

          case 11:
          // Most API services here (market, runner, auth, favor, consumer, customer, assignment,
          // trip assignment, credentials, beta program) share v6GsonRetrofitProvider. Only case 53
          // uses the V5 Retrofit. Changing that one Retrofit changes all of them.
          return (T) MarketServiceFactory.provideMarketService(singletonCImpl.apiModule, singletonCImpl.provideV6GsonRetrofitProvider.get());

          case 12:
          // Cases 12, 54 and 89 build Retrofit instances that share the converter factory and
          // Moshi and differ only in their HTTP client.
          return (T) RetrofitFactory.provide(singletonCImpl.apiModule, singletonCImpl.provideApiV6HttpClientProvider.get(), singletonCImpl.provideGsonConvertFactoryProvider.get(), singletonCImpl.provideMoshiProvider.get());

          case 13:
          // Cases 13, 55 and 90 build three HTTP clients with identical arguments except the first
          // interceptor. The timeout-override interceptor is created by a direct factory call for each
          // client, not taken from a shared provider field.
          return (T) SecondaryOkHttpClientFactory.create(singletonCImpl.apiModule, singletonCImpl.provideApiV6InterceptorProvider.get(), TimeoutOverrideInterceptorFactory.provide(singletonCImpl.apiModule), singletonCImpl.createServerTimeSource(), singletonCImpl.createOkHttpConfigurer(), singletonCImpl.provideCacheProvider.get());

          case 14:
          // Same argument list as the V5 interceptor in case 56. Keep the two in step when a
          // dependency is added to one.
          return (T) ApiInterceptorSecondaryFactory.create(singletonCImpl.apiModule, singletonCImpl.provideApiEnvResolverProvider.get(), singletonCImpl.providePreferencesManagerProvider.get(), singletonCImpl.provideUserAgentStringProvider.get(), singletonCImpl.provideEventBusProvider.get(), singletonCImpl.encryptedPreferencesManagerProvider.get(), singletonCImpl.appScopeProvider2.get());

          case 15:
          return (T) singletonCImpl.apiModule.userAgent();

          case 16:
          return (T) singletonCImpl.applicationModule.provideAnalyticsConfig();

          case 17:
          // Reads through preferencesManagerProvider (case 1). The interceptors in cases 14, 56
          // and 91 request both this manager and the preferences manager.
          return (T) new EncryptedPreferencesManager(singletonCImpl.providePreferencesManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 18:
          // The dispatcher is obtained by a direct factory call each time this case runs, not
          // through a provider field.
          return (T) new app.flow.AppScope();

          case 19:
          return (T) new com.nortavo.neighborfavor.runner.network.ServerTimeRelay(singletonCImpl.appScopeProvider2.get());

          case 20:
          return (T) CacheFactory.create(singletonCImpl.apiModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 21:
          return (T) GsonConverterFactoryProvider.provide(singletonCImpl.apiModule, singletonCImpl.provideGsonProvider.get());

          case 22:
          return (T) MoshiFactory.create(singletonCImpl.applicationModule, singletonCImpl.provideMoshiGsonInteropProvider.get());

          case 23:
          return (T) new BootstrapManager(singletonCImpl.provideRunnerServiceProvider.get(), singletonCImpl.provideLocationRepositoryProvider.get(), singletonCImpl.createBootstrapMapper(), singletonCImpl.provideMarketStoreProvider.get());

          case 24:
          return (T) RunnerServiceFactory.provideRunnerService(singletonCImpl.apiModule, singletonCImpl.provideV6GsonRetrofitProvider.get());

          case 25:
          return (T) singletonCImpl.applicationModule.provideLocationAvailability(new com.nortavo.neighborfavor.runner.services.location.AppLocationGate(singletonCImpl.provideFavorApplicationProvider.get()));

          case 26:
          return (T) (FavorApp) ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule);

          case 27:
          // Cases 27, 74, 96 and 97 each create a new mapper per data source, so no mapper
          // instance is shared between sources.
          return (T) singletonCImpl.mapDataModule.provideMarketStore(singletonCImpl.provideMarketServiceProvider.get(), new runner.mappers.MarketMapper());

          case 28:
          // The permissions config is obtained by a direct factory call, with no module instance,
          // rather than through a provider field.
          return (T) new app.flags.FeatureFlagManagerImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), com.nortavo.neighborfavor.runner.dagger.modules.MobileAppIdProvider.INSTANCE.getMobileAppId(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.createFeatureFlags());

          case 29:
          return (T) new com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagAttributes();

          case 30:
          return (T) AccountFactory.create(singletonCImpl.accountModule, singletonCImpl.providePreferencesManagerProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.marketRepositoryProvider.get(), singletonCImpl.encryptedPreferencesManagerProvider.get());

          case 31:
          // The chat manager refreshes the channel list controller (case 35, over the message
          // collection manager of case 36) when a user logs in.
          return (T) new ChatManager(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), SingletonComponentImpl.getEncryptedPreferences(singletonCImpl), singletonCImpl.provideGsonProvider.get(), singletonCImpl.groupChannelCollectionManagerProvider.get());

          case 35:
          return (T) new GroupChannelListController(singletonCImpl.messageCollectionManagerProvider.get());

          case 36:
          return (T) new MessageCollectionManager();

          case 37:
          return (T) new com.nortavo.neighborfavor.runner.services.connectivity.ConnectivityMonitorImpl(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideEventBusProvider.get(), singletonCImpl.providesConnectivityTrackerProvider.get(), singletonCImpl.appScopeProvider2.get());

          case 38:
          return (T) new connectivity.ConnectivityTrackerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appScopeProvider2.get());

          case 39:
          // The app scope's own dispatcher: the main thread, entered at once from the main thread, so a
          // token stored there reaches the request interceptors' copies before the next request.
          return (T) new com.nortavo.neighborfavor.runner.coroutines.DispatcherScope(kotlinx.coroutines.Dispatchers.getMain().getImmediate());

          case 40:
          return (T) com.nortavo.neighborfavor.runner.dagger.modules.CoreServiceFactory.provide(singletonCImpl.apiModule, singletonCImpl.provideV6GsonRetrofitProvider.get());

          case 41:
          // Receives its own FavorMapper instance, separate from the one passed to
          // FavorSharedPrefsStore in case 43.
          return (T) new FavorRepository(singletonCImpl.provideFavorServiceProvider.get(), singletonCImpl.favorSharedPrefsStoreProvider.get(), singletonCImpl.cogsResponseStoreProvider.get(), SingletonComponentImpl.getPreferencesModel(singletonCImpl), singletonCImpl.provideGsonProvider.get(), singletonCImpl.createFavorStore(), new FavorMapper());

          case 42:
          return (T) FavorServiceFactory.provide(singletonCImpl.apiModule, singletonCImpl.provideV6GsonRetrofitProvider.get());

          case 43:
          // Pulls in chatManagerProvider, so building this store also builds the chat graph from
          // case 31 onward. The DateTimeHelper and FavorMapper are created fresh for each store.
          return (T) new FavorSharedPrefsStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), SingletonComponentImpl.getPreferencesModel(singletonCImpl), singletonCImpl.getServerTimeSource2(), new DateTimeHelper(), new FavorMapper(), singletonCImpl.appScopeProvider2.get(), singletonCImpl.chatManagerProvider.get(), singletonCImpl.provideMoshiProvider.get());

          case 44:
          return (T) new CogsResponseCache(SingletonComponentImpl.getPreferencesModel(singletonCImpl), singletonCImpl.provideGsonProvider.get());

          case 45:
          return (T) singletonCImpl.applicationModule.provideFavorStageResolver();

          case 46:
          // Cases 46 and 67 each build their own AttributionKeyBuilder and differ only in which
          // attributions factory method is called.
          return (T) new com.nortavo.neighborfavor.runner.utils.analytics.platforms.FavorAnalyticsPlatform(new AttributionKeyBuilder(), SingletonComponentImpl.getBatteryOptimizationState(singletonCImpl));

          case 47:
          return (T) com.nortavo.neighborfavor.runner.dagger.modules.PowerManagerFactory.create(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 48:
          return (T) singletonCImpl.apiModule.createAuthService(singletonCImpl.provideV6GsonRetrofitProvider.get());

          case 49:
          // Gets its own DateTimeHelper instance. Session status also depends on case 50, which
          // depends on UserManager2 (case 0).
          return (T) new SessionStatusInteractors(singletonCImpl.runSessionUpdatesInteractorProvider.get(), SingletonComponentImpl.getPreferencesModel(singletonCImpl), new DateTimeHelper());

          case 50:
          return (T) new ClockedInObserver(singletonCImpl.userManagerProvider.get());

          case 51:
          // The FirebaseMessaging instance comes from a direct factory call. This interactor also
          // depends on the sync facade (case 52), which reaches the V5 service chain and the
          // dynamic sync coordinator.
          return (T) new RegisterPushTokenInteractor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSyncCoordinatorProvider.get(), FirebaseMessagingFactory.provideFirebaseMessaging(singletonCImpl.applicationModule), singletonCImpl.createPushTokenRegistrar(), singletonCImpl.provideAccountManagerProvider.get(), singletonCImpl.loginRepositoryProvider.get(), singletonCImpl.appScopeProvider2.get());

          case 52:
          // Argument order must match the factory's parameter list. Several arguments come from
          // providers that themselves depend on userManagerProvider and favorRepositoryProvider.
          return (T) SyncManagerFactory.provide(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideApiV5GsonServiceProvider.get(), singletonCImpl.providePreferencesManagerProvider.get(), singletonCImpl.provideEventBusProvider.get(), singletonCImpl.provideDynamicSyncCoordinatorProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.favorRepositoryProvider.get(), singletonCImpl.provideRunnerServiceProvider.get());

          case 53:
          // The only service built on the V5 Retrofit (case 54).
          return (T) ApiV5GsonServiceFactory.create(singletonCImpl.apiModule, singletonCImpl.provideGsonApiV5RetrofitProvider.get());

          case 54:
          return (T) ApiV5RetrofitFactory.provideApiV5Retrofit(singletonCImpl.apiModule, singletonCImpl.provideApiV5HttpClientProvider.get(), singletonCImpl.provideGsonConvertFactoryProvider.get(), singletonCImpl.provideMoshiProvider.get());

          case 55:
          return (T) PrimaryOkHttpClientFactory.create(singletonCImpl.apiModule, singletonCImpl.provideApiV5InterceptorProvider.get(), TimeoutOverrideInterceptorFactory.provide(singletonCImpl.apiModule), singletonCImpl.createServerTimeSource(), singletonCImpl.createOkHttpConfigurer(), singletonCImpl.provideCacheProvider.get());

          case 56:
          return (T) ApiInterceptorFactory.create(singletonCImpl.apiModule, singletonCImpl.provideApiEnvResolverProvider.get(), singletonCImpl.providePreferencesManagerProvider.get(), singletonCImpl.provideUserAgentStringProvider.get(), singletonCImpl.provideEventBusProvider.get(), singletonCImpl.encryptedPreferencesManagerProvider.get(), singletonCImpl.appScopeProvider2.get());

          case 57:
          // Eleven positional dependencies. If adjacent parameters share a type, reordering them
          // would still compile but hand the wrong service to the coordinator.
          return (T) DynamicSyncCoordinatorFactory.provideDynamicSyncCoordinator(singletonCImpl.applicationModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideApiV5GsonServiceProvider.get(), singletonCImpl.provideAwsImageServiceProvider.get(), singletonCImpl.provideEventBusProvider.get(), singletonCImpl.provideConsumerServiceProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.providesStripeProvider.get(), singletonCImpl.favorRepositoryProvider.get(), singletonCImpl.provideRunnerServiceProvider.get(), singletonCImpl.provideAuthServiceProvider.get());

          case 58:
          return (T) AwsImageServiceFactory.create(singletonCImpl.apiModule, singletonCImpl.provideGsonConvertFactoryProvider.get(), singletonCImpl.createOkHttpConfigurer());

          case 59:
          return (T) ConsumerServiceFactory.provide(singletonCImpl.apiModule, singletonCImpl.provideV6GsonRetrofitProvider.get());

          case 60:
          // Takes only the application context. No module instance is passed, unlike most factory
          // calls here.
          return (T) app.payment.di.BankModule.INSTANCE.provideStripe(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 61:
          return (T) new LoginRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAuthServiceProvider.get(), singletonCImpl.userManagerProvider.get(), singletonCImpl.providePreferencesManagerProvider.get(), singletonCImpl.encryptedPreferencesManagerProvider.get(), singletonCImpl.provideCustomerServiceProvider.get());

          case 62:
          return (T) CustomerServiceFactory.provide(singletonCImpl.apiModule, singletonCImpl.provideV6GsonRetrofitProvider.get());

          case 63:
          return (T) singletonCImpl.applicationModule.provideServiceLauncher(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideProcessLifecycleProvider.get());

          case 64:
          return (T) LifecycleFactory.create(singletonCImpl.applicationModule);

          case 65:
          return (T) new HighPrecisionLocationManager(singletonCImpl.favorRepositoryProvider.get(), singletonCImpl.provideLocationRepositoryProvider.get(), singletonCImpl.createLocationService(), singletonCImpl.runSessionUpdatesInteractorProvider.get(), new com.nortavo.neighborfavor.runner.services.location.LocationFeatureFlag(singletonCImpl.bindsFeatureFlagManagerProvider.get()), singletonCImpl.appScopeProvider2.get());

          case 66:
          return (T) new RunnerAnalyticsManager(singletonCImpl.provideRunnerFavorAnalyticsPlatformProvider.get());

          case 67:
          return (T) singletonCImpl.applicationModule.provideAttributionAnalytics(new AttributionKeyBuilder(), SingletonComponentImpl.getBatteryOptimizationState(singletonCImpl));

          case 68:
          // Combines run-session state (case 50), lifeline (case 69), current user (case 70) and
          // feature flags (case 71).
          return (T) new ActivelyRunningUseCase(singletonCImpl.runSessionUpdatesInteractorProvider.get(), singletonCImpl.providesLifelineProvider.get(), singletonCImpl.providesCurrentUserProvider.get(), singletonCImpl.bindsFeatureFlagManagerProvider.get());

          case 69:
          return (T) app.pusher.PusherFactory.INSTANCE.createConnection(SingletonComponentImpl.getConnectivityMonitor(singletonCImpl), singletonCImpl.appScopeProvider.get(), singletonCImpl.provideMoshiProvider.get());

          case 70:
          return (T) com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserSessionProviderFactory.INSTANCE.createSessionProvider(singletonCImpl.userManagerProvider.get(), singletonCImpl.appScopeProvider.get(), singletonCImpl.encryptedPreferencesManagerProvider.get());

          case 71:
          return (T) new com.nortavo.neighborfavor.runner.mvp.model.managers.security.CurrentUserProvider(singletonCImpl.userManagerProvider.get(), singletonCImpl.appScopeProvider2.get());

          case 72:
          // Twenty plugins are passed by position. Where several share a parameter type, such as
          // the numbered notification handler plugins, swapping two of them compiles but routes
          // messages to the wrong handler. DefaultMessagePlugin is created fresh here rather than
          // taken from the component.
          return (T) new NotificationPluginRegistrar(singletonCImpl.remoteMessageHandlerProvider.get(), singletonCImpl.createNeighborhoodUpdatePlugin(), singletonCImpl.createPushNotificationPlugin(), singletonCImpl.createNotificationHandlerPlugin(), singletonCImpl.createAssignmentsStateManager(), singletonCImpl.createAssignmentPoller(), singletonCImpl.createAssignmentCoordinator(), singletonCImpl.createClockOutPushPlugin(), singletonCImpl.createCardDeclineHandlerPlugin(), singletonCImpl.createNotificationHandler(), singletonCImpl.createPauseStatusTracker(), singletonCImpl.createNotificationActionsMessageHandlerPlugin(), singletonCImpl.createDefaultNotificationPayloadMessageHandlerPlugin(), singletonCImpl.createFavorNotificationFallbackHandler(), singletonCImpl.createNotificationPlugin(), singletonCImpl.createAppNotificationPlugin(), singletonCImpl.createEliteRunnerMessageHandlerPlugin(), singletonCImpl.createShopCredentialMessageHandlerPlugin(), new com.nortavo.neighborfavor.runner.notifications.handler.plugins.NoOpHandlerPlugin(), singletonCImpl.createNeighborhoodSwitchController());

          case 73:
          return (T) new RemoteMessageHandler(singletonCImpl.createPayloadParser());

          case 74:
          return (T) singletonCImpl.mapDataModule.provideNeighborhoodHealthStore(singletonCImpl.provideMarketServiceProvider.get(), new runner.mappers.NeighborhoodHealthMapper());

          case 75:
          return (T) singletonCImpl.applicationModule.provideNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 76:
          // Collaborators are passed by position together with the AppScope. The argument
          // order must match the factory's parameters.
          return (T) com.nortavo.neighborfavor.runner.dagger.modules.AssignmentManagerFactory.provide(singletonCImpl.applicationModule, singletonCImpl.provideFavorApplicationProvider.get(), singletonCImpl.createTripAssignmentBundle(), singletonCImpl.createFavorAssignmentBundle(), new com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentRouter(singletonCImpl.favorAssignmentInteractorProvider.get(), singletonCImpl.tripAssignmentInteractorProvider.get()), singletonCImpl.createNotificationAnalytics(), singletonCImpl.createWarningsSharedPrefsStore(), singletonCImpl.createAnalyticsTracker(), new com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentTimeCalculator(new com.nortavo.neighborfavor.runner.utils.DateTimeHelper()), singletonCImpl.appScopeProvider.get(), singletonCImpl.createAssignmentSyncer());

          case 77:
          // Cases 77 and 79 are built the same way. One uses assignmentServiceProvider, the other
          // tripAssignmentServiceProvider, and both take createSingleLocationUseCase().
          return (T) new FavorAssignmentInteractor(singletonCImpl.favorRepositoryProvider.get(), singletonCImpl.provideAssignmentServiceProvider.get(), singletonCImpl.createSingleLocationUseCase());

          case 78:
          return (T) AssignmentServiceFactory.create(singletonCImpl.apiModule, singletonCImpl.provideV6GsonRetrofitProvider.get());

          case 79:
          return (T) new TripAssignmentInteractor(singletonCImpl.favorRepositoryProvider.get(), singletonCImpl.provideTripAssignmentServiceProvider.get(), singletonCImpl.createSingleLocationUseCase());

          case 80:
          return (T) TripAssignmentServiceFactory.provideTripAssignmentService(singletonCImpl.apiModule, singletonCImpl.provideV6GsonRetrofitProvider.get());

          case 81:
          return (T) new com.nortavo.neighborfavor.runner.model.manager.WarningStorage(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideGsonProvider.get());

          case 82:
          return (T) new com.nortavo.neighborfavor.runner.mvp.model.managers.security.RunnerStatusSyncTrigger();

          case 83:
          // Depends on SessionStatusInteractors (case 49) and UserManager2 (case 0).
          return (T) new ClockOutHandler(singletonCImpl.userManagerProvider.get(), singletonCImpl.sessionStatusInteractorsProvider.get());

          case 84:
          return (T) singletonCImpl.credentialsDataWiring.provideCredentialStore(new com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialStoreProvider(singletonCImpl.providesCredentialServiceProvider.get(), new com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialResponseMapper()));

          case 85:
          return (T) singletonCImpl.credentialsDataWiring.provideCredentialService(singletonCImpl.provideV6GsonRetrofitProvider.get());

          case 86:
          return (T) singletonCImpl.experimentalFeaturesDataWiring.bindFeatures(singletonCImpl.createExperimentalFeaturesRepository());

          case 87:
          return (T) singletonCImpl.experimentalFeaturesDataWiring.provideService(singletonCImpl.provideV6GsonRetrofitProvider.get());

          case 88:
          // Takes its dependency from getNbDependency() rather than from a provider field.
          return (T) BuildScopeFactory.provideBuildScope(singletonCImpl.buildScopeModule, singletonCImpl.getNbDependency());

          case 89:
          return (T) SecondRetrofitFactory.provide(singletonCImpl.apiModule, singletonCImpl.provideGatewayClientProvider.get(), singletonCImpl.provideGsonConvertFactoryProvider.get(), singletonCImpl.provideMoshiProvider.get());

          case 90:
          return (T) OkHttpClientFactory.provide(singletonCImpl.apiModule, singletonCImpl.gatewayInterceptorProvider.get(), TimeoutOverrideInterceptorFactory.provide(singletonCImpl.apiModule), singletonCImpl.createServerTimeSource(), singletonCImpl.createOkHttpConfigurer(), singletonCImpl.provideCacheProvider.get());

          case 91:
          // Unlike the interceptors in cases 14 and 56, this one also takes the unauthorized-event
          // handler (case 92). The argument order also differs from theirs.
          return (T) new GatewayInterceptor(singletonCImpl.appScopeProvider2.get(), singletonCImpl.providePreferencesManagerProvider.get(), singletonCImpl.encryptedPreferencesManagerProvider.get(), singletonCImpl.provideUserAgentStringProvider.get(), singletonCImpl.unauthorizedEventHandlerProvider.get(), singletonCImpl.provideApiEnvResolverProvider.get());

          case 92:
          return (T) UnauthorizedEventHandlerFactory.provideUnauthorizedEventHandler(singletonCImpl.apiModule, singletonCImpl.provideEventBusProvider.get());

          case 93:
          return (T) new CredentialDataStoreManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.createCredentialSource());

          case 94:
          return (T) new NotificationStateStore();

          case 95:
          // Uses provideEventBusProvider2 and appScopeProvider2. These are separate fields from
          // provideEventBusProvider and appScopeProvider used elsewhere, and the two pairs are not
          // interchangeable by name.
          return (T) new RunnerStatusCache(singletonCImpl.provideRunnerStatusStoreProvider.get(), singletonCImpl.providesUserSessionProvider.get(), singletonCImpl.appScopeProvider.get());

          case 96:
          return (T) singletonCImpl.mapDataModule.provideRunnerStatusStore(singletonCImpl.provideRunnerServiceProvider.get(), new runner.mappers.RunnerStatusMapper());

          case 97:
          return (T) singletonCImpl.mapDataModule.provideNeighborhoodStore(singletonCImpl.provideMarketServiceProvider.get(), new runner.mappers.NeighborhoodMapper());

          case 98:
          // Depends on case 99, which needs both assignment services. Building the state manager
          // therefore builds both services.
          return (T) new AssignmentStateManager(singletonCImpl.assignmentTypeUseCaseProvider.get(), singletonCImpl.providesAssignmentManagerProvider.get(), singletonCImpl.appScopeProvider2.get());

          case 99:
          return (T) new AssignmentTypeUseCase(singletonCImpl.provideAssignmentServiceProvider.get(), singletonCImpl.provideTripAssignmentServiceProvider.get(), singletonCImpl.createSingleLocationUseCase());

          // Only ids 0 to 99 are handled here. Any other id, for example 100, throws at the first
          // get() instead of returning null.
          default: throw new AssertionError(id);
        }
      }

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
          case 101: return (T) new SwitchNeighborhoodTimeoutEnforcer(singletonCImpl.createNeighborhoodSwitchPresenter(), (RunnerStatusCache) SingletonComponentImpl.getRunnerStatusCacheProvider(singletonCImpl).get(), (AppScope) SingletonComponentImpl.getAppScopeProvider(singletonCImpl).get());

          case 102: return (T) new ActiveRunnerInteractor((UserManager2) SingletonComponentImpl.getUserManagerProvider(singletonCImpl).get());

          case 103: return (T) new LocationWarningManager((FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(), (LocationRepository) SingletonComponentImpl.getLocationRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.getPreferencesModel(singletonCImpl), (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get(), SingletonComponentImpl.getV3Analytics(singletonCImpl));

          case 104: return (T) KeySetFactory.provide(SingletonComponentImpl.getDataModule(singletonCImpl),(PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());

          case 105: return (T) GlobalKeySetFactory.provide(SingletonComponentImpl.getDataModule(singletonCImpl),(PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());

          case 106: return (T) new UserInfoProviderImpl((CurrentUserProvider) SingletonComponentImpl.getCurrentUserProvider(singletonCImpl).get(),(PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get(),(AppScope) SingletonComponentImpl.getAppScopeProvider(singletonCImpl).get(),(UserSessionProvider) SingletonComponentImpl.getProvidesUserSessionProvider(singletonCImpl).get());

          case 107: return (T) CheckoutFTUEServiceFactory.provide(SingletonComponentImpl.getApiModule(singletonCImpl),(Retrofit) SingletonComponentImpl.getGsonV6RetrofitProvider(singletonCImpl).get());

          case 108: return (T) new RunnerRepository((RunnerService) SingletonComponentImpl.getRunnerServiceProvider(singletonCImpl).get(),(UserManager2) SingletonComponentImpl.getUserManagerProvider(singletonCImpl).get());

          case 109: return (T) new com.nortavo.neighborfavor.runner.model.VerifyImagesStore();

          // The view model receives an observer factory rather than an observer, so it can create
          // observers later with its own WorkScope and run-state consumer.
          case 110: return (T) new NeighborhoodsViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)),(EventBus) SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get(),(SyncFacade) SingletonComponentImpl.getSyncCoordinatorProvider(singletonCImpl).get(),(AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(),(LocationRepository) SingletonComponentImpl.getLocationRepositoryProvider(singletonCImpl).get(),(BootstrapManager) SingletonComponentImpl.getBootStrapManagerProvider(singletonCImpl).get(),(FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(),(MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get(),(ClockedInObserver) SingletonComponentImpl.getRunSessionUpdatesInteractorProvider(singletonCImpl).get(),(ActiveRunnerInteractor) SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get(),(RunStateManager) SingletonComponentImpl.getRunStateInteractorProvider(singletonCImpl).get(),SingletonComponentImpl.getHotSpotFeature(singletonCImpl),(AppScope) SingletonComponentImpl.getAppScopeProvider(singletonCImpl).get(),(OldNeighborhoodsVmRunnerStatusObserverFactory) SingletonComponentImpl.getOldNeighborhoodsVmRunnerStatusObserverFactoryProvider(singletonCImpl).get());

          case 111: return (T) new RunStateManager((AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(),(LocationRepository) SingletonComponentImpl.getLocationRepositoryProvider(singletonCImpl).get(),(ActiveRunnerInteractor) SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get(),(FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(),(MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get(),(HotSpotRepository) SingletonComponentImpl.getHotSpotRepositoryProvider(singletonCImpl).get(),SingletonComponentImpl.getStoreUtils(singletonCImpl),singletonCImpl.createIsPausedInteractor(),singletonCImpl.createWakeLockHelper(),(NeighborhoodSelector) SingletonComponentImpl.getSelectedNeighborhoodProvider(singletonCImpl).get(),(RunnerStatusCache) SingletonComponentImpl.getRunnerStatusCacheProvider(singletonCImpl).get());

          case 112: return (T) new HotSpotRepository((CoreService) SingletonComponentImpl.getProvideCoreServiceProvider(singletonCImpl).get(),(HotSpotLocalDataStore) SingletonComponentImpl.getHotSpotLocalDataStoreProvider(singletonCImpl).get());

          case 113: return (T) new HotSpotLocalDataStore();

          case 114: return (T) new NeighborhoodSelector();

          // The factory holds no RunnerStatusCache of its own. It resolves one on each create
          // call, while the scope and consumer come from the caller, so each observer can carry a
          // different scope.
          case 115: return (T) new OldNeighborhoodsVmRunnerStatusObserverFactory() {
            @Override
            public OldNeighborhoodsVmRunnerStatusObserver create(CoroutineScope scope,
                Consumer<RunState2> runStateConsumer) {
              // Inside the anonymous class the component is reached through the enclosing provider
              // (SwitchingProvider.this) and not through a captured local.
              return new OldNeighborhoodsVmRunnerStatusObserver(scope, (RunnerStatusCache) SingletonComponentImpl.getRunnerStatusCacheProvider(SwitchingProvider.this.singletonCImpl).get(), runStateConsumer);
            }
          };

          case 116: return (T) new AnalyticsReporter((RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get(),ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)),(AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(),(MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get(),(PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());

          case 117: return (T) FinancialServiceFactory.provide(SingletonComponentImpl.getApiModule(singletonCImpl),(Retrofit) SingletonComponentImpl.getGsonV6RetrofitProvider(singletonCImpl).get());

          case 118: return (T) NeighborhoodOverlaysFactory.provideNeighborhoodOverlays(SingletonComponentImpl.getMapDataModule(singletonCImpl),(MarketService) SingletonComponentImpl.getMarketServiceProvider(singletonCImpl).get());

          // Each CancelRepository gets its own FavorMapper, and the mapper is not drawn from the
          // graph. The same holds for ShopOrderStoreUpdater and RunnerMetricsMapper below.
          case 119: return (T) new CancelRepository((CancelService) SingletonComponentImpl.getCancelServiceProvider(singletonCImpl).get(),new FavorMapper());

          case 120: return (T) CancelServiceFactory.create(SingletonComponentImpl.getApiModule(singletonCImpl),(Retrofit) SingletonComponentImpl.getGsonV6RetrofitProvider(singletonCImpl).get());

          case 121: return (T) new ChatPushNotifier(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)),(AppScope) SingletonComponentImpl.getAppScopeProvider(singletonCImpl).get(),(ChatManager) SingletonComponentImpl.getChatManagerProvider(singletonCImpl).get(),new com.nortavo.neighborfavor.runner.chat.ChatSupportHandler(singletonCImpl.provideGsonProvider.get()),singletonCImpl.createNotificationAnalytics());

          case 122: return (T) SingletonComponentImpl.getShopDataWiring(singletonCImpl).bindFulfillmentSource(SingletonComponentImpl.callCreateShopOrderRepository(singletonCImpl));

          case 123: return (T) SingletonComponentImpl.getShopDataWiring(singletonCImpl).provideShopFavorService((Retrofit) SingletonComponentImpl.getGsonApiV5RetrofitProvider(singletonCImpl).get());

          case 124: return (T) SingletonComponentImpl.getShopDataWiring(singletonCImpl).provideFulfillmentService((Retrofit) SingletonComponentImpl.getGatewayRetrofitProvider(singletonCImpl).get());

          case 125: return (T) SingletonComponentImpl.getImageAuthProviderWiring(singletonCImpl).provideImageAuthProvider(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), singletonCImpl.encryptedPreferencesManagerProvider.get());

          case 126: return (T) new ShopOrderStoreProvider(new com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderStoreFetcher(singletonCImpl.providesFulfillmentServiceProvider.get()),new com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderSourceOfTruth(singletonCImpl.shopOrderDataStoreProvider.get()),new com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopOrderStoreConverter(singletonCImpl.createShopOrderMapper()),new ShopOrderStoreUpdater());

          case 127: return (T) new ShopOrderDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)));

          case 128: return (T) SingletonComponentImpl.getShopDataWiring(singletonCImpl).bindFulfillmentData(new com.nortavo.neighborfavor.runner.features.shop.data.impl.ShopExperienceAvailabilityImpl(singletonCImpl.shopOrderStatusDataStoreProvider.get()));

          case 129: return (T) new ShopOrderStatusProvider();

          case 130: return (T) new OpeningHoursFormatter(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)),(DayTimeParser) SingletonComponentImpl.getDayTimeParserProvider(singletonCImpl).get());

          case 131: return (T) new DayTimeParser();

          case 132: return (T) InboxServiceFactory.provide(SingletonComponentImpl.getApiModule(singletonCImpl),(Retrofit) SingletonComponentImpl.getGsonV6RetrofitProvider(singletonCImpl).get());

          case 133: return (T) InsulationDataSourceFactory.provideDataSource(SingletonComponentImpl.getInsulationDataWiring(singletonCImpl),new com.nortavo.neighborfavor.runner.features.credentials.insulation.data.api.UploadInsulationImageUseCaseImpl(singletonCImpl.providesUserSessionProvider.get(), new com.nortavo.neighborfavor.runner.tools.imageutils.ScaleImageFileUseCase(), singletonCImpl.providesInsulationServiceProvider.get()));

          case 134: return (T) InsulationServiceFactory.provideInsulationService(SingletonComponentImpl.getInsulationDataWiring(singletonCImpl),(Retrofit) SingletonComponentImpl.getGsonV6RetrofitProvider(singletonCImpl).get());

          case 135: return (T) app.payment.di.BankModule.INSTANCE.provideBankAccountRepository(SingletonComponentImpl.getBankAccountLinker(singletonCImpl));

          // Unlike its neighbours, this factory takes no module instance, only the GsonV6
          // Retrofit.
          case 136: return (T) app.payment.di.BankModule.INSTANCE.provideBankAccountService((Retrofit) SingletonComponentImpl.getGsonV6RetrofitProvider(singletonCImpl).get());

          case 137: return (T) new StartOnDemandRunSessionInteractor(singletonCImpl.createRunnerRepository2(),(UserManager2) SingletonComponentImpl.getUserManagerProvider(singletonCImpl).get(),(LocationRepository) SingletonComponentImpl.getLocationRepositoryProvider(singletonCImpl).get(),(VehicleRepository) SingletonComponentImpl.getVehicleRepositoryProvider(singletonCImpl).get(),new com.nortavo.neighborfavor.runner.network.interactor.MultipleSessionErrorHandler(singletonCImpl.userManagerProvider.get(), singletonCImpl.provideRunnerStatusStoreProvider.get()),(NeighborhoodSelector) SingletonComponentImpl.getSelectedNeighborhoodProvider(singletonCImpl).get(),singletonCImpl.createFraudDetector());

          case 138: return (T) new VehicleRepository(singletonCImpl.createDataStoreModel(),(com.nortavo.neighborfavor.runner.coroutines.DispatcherScope) SingletonComponentImpl.getAppScopeProvider2(singletonCImpl).get(),(MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());

          case 139: return (T) DataStoreFactory.provide(SingletonComponentImpl.getDataStoreModule(singletonCImpl),ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)));

          case 140: return (T) SingletonComponentImpl.getIdVerificationModule(singletonCImpl).bindCredentialService(SingletonComponentImpl.getIdVerificationRepository(singletonCImpl));

          case 141: return (T) SingletonComponentImpl.getIdVerificationModule(singletonCImpl).provideCredentialMap(new com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl.PersonaCredentialStoreProvider(singletonCImpl.providesStatsServiceProvider.get(), new com.nortavo.neighborfavor.runner.features.credentials.runner.id.verification.data.impl.PersonaCredentialMapper()));

          case 142: return (T) SingletonComponentImpl.getIdVerificationModule(singletonCImpl).providePersonaCredentialService((Retrofit) SingletonComponentImpl.getGatewayRetrofitProvider(singletonCImpl).get());

          case 143: return (T) new EndRunSessionInteractor((UserManager2) SingletonComponentImpl.getUserManagerProvider(singletonCImpl).get(),singletonCImpl.createRunnerRepository2());

          case 144: return (T) new RunSessionUpdater(SingletonComponentImpl.getRunnerStatusStoreProvider(singletonCImpl).get(),(UserManager2) SingletonComponentImpl.getUserManagerProvider(singletonCImpl).get(),(UserSessionProvider) SingletonComponentImpl.getProvidesUserSessionProvider(singletonCImpl).get(),(AppScope) SingletonComponentImpl.getAppScopeProvider(singletonCImpl).get());

          case 145: return (T) new RunnerMetricsStoreProvider(SingletonComponentImpl.getRunnerMetricsService(singletonCImpl),new RunnerMetricsMapper());

          case 146: return (T) new RunnerMetricsDataStoreProvider(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)),singletonCImpl.createCredentialSource());

          case 147: return (T) SingletonComponentImpl.getDataStatsModule(singletonCImpl).provideStatsStore(new com.nortavo.neighborfavor.runner.data.stats.impl.RunnerStatsStoreProvider(singletonCImpl.providesStatsServiceProvider2.get()));

          case 148: return (T) SingletonComponentImpl.getDataStatsModule(singletonCImpl).provideStatsService((Retrofit) SingletonComponentImpl.getGsonApiV5RetrofitProvider(singletonCImpl).get());

          case 149: return (T) SingletonComponentImpl.getPromosDataWiring(singletonCImpl).bindPromosRepository(SingletonComponentImpl.getPromosFeature(singletonCImpl));

          case 150: return (T) SingletonComponentImpl.getPromosDataWiring(singletonCImpl).provideIncentiveService((Retrofit) SingletonComponentImpl.getGsonV6RetrofitProvider(singletonCImpl).get());

          case 151: return (T) new ShoppingEventDispatcher((AppScope) SingletonComponentImpl.getAppScopeProvider(singletonCImpl).get());

          case 152: return (T) ShoppingProvidesFactory.provideBinding(new com.nortavo.neighborfavor.runner.feature.shopping.ShopCommunicationDataProviderImpl(singletonCImpl.runnerRepositoryProvider.get(), singletonCImpl.favorRepositoryProvider.get()));

          case 153: return (T) new ChatDetailsUseCase();

          case 154: return (T) ShoppingBindingFactory.provideBinding(SingletonComponentImpl.getShoppingFeature(singletonCImpl));

          case 155: return (T) SingletonComponentImpl.getShoppingActivityListenerModule(singletonCImpl).provideListPresenter((ShoppingEventDispatcher) SingletonComponentImpl.getShoppingEventDispatcherProvider(singletonCImpl).get());

          case 156: return (T) new app.push.PushHandlerImpl(singletonCImpl.createNotificationsHandlerSet());

          case 157: return (T) GenericApiServiceFactory.provide(SingletonComponentImpl.getApiModule(singletonCImpl),(ApiExternalInterceptor) SingletonComponentImpl.getApiExternalInterceptorProvider(singletonCImpl).get(),(GsonConverterFactory) SingletonComponentImpl.getGsonConvertFactoryProvider(singletonCImpl).get(),singletonCImpl.createOkHttpConfigurer());

          case 158: return (T) ApiClientFactory.create(SingletonComponentImpl.getApiModule(singletonCImpl),(EncryptedPreferencesManager) SingletonComponentImpl.getEncryptedPreferencesManagerProvider(singletonCImpl).get(),(String) SingletonComponentImpl.getUserAgentStringProvider(singletonCImpl).get(),SingletonComponentImpl.getAppScopeProvider2(singletonCImpl).get());

          case 159: return (T) RxLifecycleObserverFactory.create(SingletonComponentImpl.getApplicationModule(singletonCImpl),(Lifecycle) SingletonComponentImpl.getProcessLifecycleProvider(singletonCImpl).get());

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
          case 0: return getFirstHundred();

          case 1: return createInstanceInSecondHundred();

          default: throw new AssertionError(id);
        }
      }}}

  /**
   * Fills the fields of framework-created services (location, geofence, push) after the system
   * instantiates them. It keeps the application-wide component, so every injected value comes from
   * those shared bindings.
   */
  private static final class ServiceComponentImpl extends BaseService {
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
      LifecycleAwareServiceInjector.injectLifecycleObserver(instance, (RxLifecycleObserver) SingletonComponentImpl.getProcessLifecycleObserverProvider(singletonCImpl).get());
      FavorLocationMembersInjector.injectLocationRepository(instance, (LocationRepository) SingletonComponentImpl.getLocationRepositoryProvider(singletonCImpl).get());
      FavorLocationMembersInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorLocationMembersInjector.injectSyncCoordinator(instance, (DynamicSyncCoordinator) SingletonComponentImpl.getProvideDynamicSyncCoordinatorProvider(singletonCImpl).get());
      FavorLocationMembersInjector.injectRunSessionUpdatesInteractor(instance, (ClockedInObserver) SingletonComponentImpl.getRunSessionUpdatesInteractorProvider(singletonCImpl).get());
      FavorLocationMembersInjector.injectUserManager(instance, (UserManager2) SingletonComponentImpl.getUserManagerProvider(singletonCImpl).get());
      FavorLocationMembersInjector.injectLocationFeatureFlag(instance, singletonCImpl.createLocationFlags());
      FavorLocationMembersInjector.injectAppScope(instance, (com.nortavo.neighborfavor.runner.coroutines.DispatcherScope) SingletonComponentImpl.getAppScopeProvider2(singletonCImpl).get());
      FavorLocationMembersInjector.injectAnalyticsInteractors(instance, SingletonComponentImpl.getRunnerEventTracker(singletonCImpl));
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
      PushNotificationListenerMembersInjector.injectAnalyticsInteractors(instance, SingletonComponentImpl.getRunnerEventTracker(singletonCImpl));
      PushNotificationListenerMembersInjector.injectAppScope(instance, (com.nortavo.neighborfavor.runner.coroutines.DispatcherScope) SingletonComponentImpl.getAppScopeProvider2(singletonCImpl).get());
      // The chat notifier is typed as ChatPushNotifier, although the accessor that supplies it is
      // named for a runner chat notification manager.
      PushNotificationListenerMembersInjector.injectRunnerChatNotificationManager(instance, (ChatPushNotifier) SingletonComponentImpl.getRunnerChatNotificationManagerProvider(singletonCImpl).get());
      PushNotificationListenerMembersInjector.injectChatTokenManager(instance, singletonCImpl.createPushTokenRegistrar());
      PushNotificationListenerMembersInjector.injectRegisterPushTokenInteractor(instance, (RegisterPushTokenInteractor) SingletonComponentImpl.getRegisterPushTokenInteractorProvider(singletonCImpl).get());
      PushNotificationListenerMembersInjector.injectRemoteMessageHandler(instance, (RemoteMessageHandler) SingletonComponentImpl.getRemoteMessageHandlerProvider(singletonCImpl).get());
      PushNotificationListenerMembersInjector.injectPushHandler(instance, (PushHandler) SingletonComponentImpl.getPushHandlerProvider(singletonCImpl).get());
      return instance;
    }

    private ServiceComponentImpl(SingletonComponentImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Each override forwards to the matching inject...2 method, so the public entry points stay
     * fixed while the member-injection logic lives in one place per service type.
     */
    @Override
    public void inject(FavorLocationService service) {
      injectFavorLocationService2(service);
    }

    @Override
    public void inject(PushNotificationListenerService service) {
      injectPushNotificationListenerService2(service);
    }

    @Override
    public void injectService(GeofenceTransitionsJobIntentService service) {
      injectGeofenceTransitionsJobIntentService2(service);
    }}

  /**
   * Activity-retained component. It owns the feature navigators and the single lifecycle provider
   * that the retained scope hands out through b().
   */
  private static final class ActivityRetainedCImpl extends BaseHiltFragment {
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * A field initializer runs before the constructor body, so this reference is already set when
     * initialize() passes it to SwitchingProvider.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final SingletonComponentImpl singletonCImpl;

    private final com.nortavo.neighborfavor.runner.feature.settings.user.SettingsNavigationModule settingsNavigationModule;

    /**
     * The static accessors take the component as an argument so sibling nested classes can reach
     * the private factory methods below. Each call builds a new navigator and does not reuse an
     * earlier one.
     */
    static NavGraphContributor getBatchingNavigator(ActivityRetainedCImpl component) {
      return component.batchingNavigator();
    }

    static NavGraphContributor getExperimentalFeaturesNavigator(ActivityRetainedCImpl component) {
      return component.experimentalFeaturesNavigator();
    }

    static NavGraphContributor getHelpNavigator(ActivityRetainedCImpl component) {
      return component.helpNavigator();
    }

    static NavGraphContributor getLanguagePickerNavigator(ActivityRetainedCImpl component) {
      return component.languagePickerNavigator();
    }

    static NavGraphContributor getLinkBankAccountNavigator(ActivityRetainedCImpl component) {
      return component.linkBankAccountNavigator();
    }

    static NavGraphContributor getPromosNavigator(ActivityRetainedCImpl component) {
      return component.promosNavigator();
    }

    static NavGraphContributor getUserSettingsNavigator(ActivityRetainedCImpl component) {
      return component.userSettingsNavigator();
    }

    static NavGraphContributor getShopNavigator(ActivityRetainedCImpl component) {
      return component.shopNavigator();
    }

    static app.contact.ContactNavigator getShopApi(ActivityRetainedCImpl component) {
      return component.shopApi();
    }

    /**
     * Called only from the constructor. It must run after singletonCImpl is assigned, because the
     * SwitchingProvider built here copies the field's value at construction time. Run earlier,
     * that copy would stay null.
     */
    private void initialize(
        com.nortavo.neighborfavor.runner.feature.settings.user.SettingsNavigationModule settingsNavigationModuleParam,
        SavedStateHandleHolder holder) {
      // The lifecycle provider is created once per retained component with switch id 0. b()
      // depends on this field being set, so it must not be called before initialize() finishes.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Every call wraps a newly constructed BatchingNavigatorImpl, and the other navigator methods
     * below do the same with their own impl. Navigators from separate calls are therefore distinct
     * objects.
     */
    private NavGraphContributor batchingNavigator() {
      return app.credentials.bridge.NavigationAdapter.INSTANCE.toNavigation(new com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.BatchingCredentialsNavigation());
    }

    private NavGraphContributor experimentalFeaturesNavigator() {
      return new com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures.ExperimentalFeaturesNavigation();
    }

    private NavGraphContributor helpNavigator() {
      return new com.nortavo.neighborfavor.runner.features.help.ui.impl.HelpNavigation();
    }

    private NavGraphContributor languagePickerNavigator() {
      return new com.nortavo.neighborfavor.runner.features.language.picker.ui.impl.LanguagePickerNavigation();
    }

    private NavGraphContributor linkBankAccountNavigator() {
      return app.banklink.BankLinkNavigationAdapter.INSTANCE.asNavigator(new com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountNavGraph());
    }

    private NavGraphContributor promosNavigator() {
      return app.navigation.PromoNavigation.INSTANCE.asNavigation(new com.nortavo.neighborfavor.runner.features.promos.ui.impl.PromosNavigation());
    }

    /**
     * This is the only navigator that needs a module instance. It uses the
     * settingsNavigationModule stored by the constructor, which must be assigned before anything
     * calls this method.
     */
    private NavGraphContributor userSettingsNavigator() {
      return settingsNavigationModule.bindFeature(
          new com.nortavo.neighborfavor.runner.feature.settings.user.SettingsNavigationRegistrar());
    }

    private NavGraphContributor shopNavigator() {
      return shop.wiring.ShopBindings.INSTANCE.provideNavigator(new com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopNavigation());
    }

    private app.contact.ContactNavigator shopApi() {
      return shop.wiring.ShopBindings.INSTANCE.provideShopPresenter(shopApiImpl());
    }

    /**
     * The repository comes from the singleton provider. Every ShopApiImpl built here therefore
     * shares one ShopOrderRepository, even though the ShopApiImpl itself is new on each call. The
     * cast is needed because the provider accessor does not carry the concrete type.
     */
    private com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopRouterImpl shopApiImpl() {
      return new com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopRouterImpl((ShopOrderRepository) SingletonComponentImpl.getShopOrderRepositoryProvider(singletonCImpl).get());
    }

    /**
     * Returns a new activity builder on every call. Each builder is tied to this retained
     * component, so activities created under it share its navigators' scope.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new DaggerAppComponent.ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Field assignment comes before initialize() on purpose; see the note on initialize().
     */
    private ActivityRetainedCImpl(SingletonComponentImpl singletonCImpl,
        com.nortavo.neighborfavor.runner.feature.settings.user.SettingsNavigationModule settingsNavigationModuleParam,
        SavedStateHandleHolder holder) {
      this.singletonCImpl = singletonCImpl;
      this.settingsNavigationModule = settingsNavigationModuleParam;
      initialize(settingsNavigationModuleParam, holder);
    }

    // The id selects which binding this provider creates.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Only id 0 is defined. A provider constructed with any other id fails with an
        // AssertionError carrying that id, so a new binding needs both a new case here and a
        // matching id where the provider is created.
        switch (id) {
          case 0:
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }}}

  /**
   * ViewModel-scoped component. It is created per SavedStateHandle and keeps references to both
   * parent components, which its bindings use to reach singleton repositories, services and
   * analytics.
   */
  private static final class ViewModelCImpl extends AbstractRunnerCallbacks {
    private final SavedStateHandle savedStateHandle;

    /**
     * Like the retained component, this self-reference is set by a field initializer before the
     * constructor body runs.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Provider<com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroViewModel> dranoTroViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.BonusNeighborhoodListViewModel> bonusNeighborhoodListViewModelProvider;

    private Provider<DranoTroViewModel2> dranoTroViewModelNewProvider;

    private Provider<NeighborhoodOverlayViewModel> neighborhoodOverlayViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.AnnouncementViewModel> announcementsViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodViewModel> neighborhoodViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerMetricsViewModel> runnerMetricsViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerBenefitsViewModel> eliteRunnerBenefitsViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.PerformanceMetricViewModel> performanceMetricViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.promos.ui.impl.list.PromoListViewModel> promoListViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.NavigationActivityViewModel> navigationActivityViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptSummaryViewModel> receiptSummaryViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.session_satisfaction.MivaTraViewModel> mivaTraViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.favor.models.FavorListViewModel> favorListViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.VerifyNumberViewModel> verifyNumberViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ChangeNumberViewModel> changeNumberViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.login.LoginViewModel> loginViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.login.LoginMfaViewModel> loginMfaViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ResetPasswordViewModel> resetPasswordViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialOverviewViewModel> shopCredentialOverviewViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.cancel.CancelViewModel> cancelViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.mvp.presenter.OnboardingViewModel> onboardingViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub.BatchingOverviewViewModel> batchingOverviewViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardManagementViewModel> runnerCardManagementViewModelProvider;
    private Provider<com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardViewModel> runnerCardViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.mvp.presenter.ActivateCardViewModel> activateCardViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.run.RunViewModel> runViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures.IncludedFeaturesViewModel> includedFeaturesViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures.ExperimentalFeaturesViewModel> experimentalFeaturesViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.shopping.ShoppingViewModel> shoppingViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.mvp.view.settings.vehiclesettings.VehicleSettingsViewModel> vehicleSettingsViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.ShoppingItemDetailsViewModel> shoppingItemDetailsViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.promos.ui.impl.details.PromoDetailsViewModel> promoDetailsViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.help.HelpViewModel> helpViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditViewModel> shoppingAuditViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditSuccessViewModel> shoppingAuditSuccessViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingListViewModel> shoppingListViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountViewModel> linkBankAccountViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsViewModel> userSettingsViewModelProvider;

    private Provider<PauseFragmentViewModel> pauseFragmentViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.chat.ChatChannelViewModel2> chatChannelViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.profile.ProfileViewModel> profileViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.favor.AssignmentFragmentViewModel> assignmentFragmentViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptFTUEViewModel> receiptFTUEViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditPrepViewModel> shoppingAuditPrepViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.mvp.view.ReturnFavorViewModel> returnFavorViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.mvp.view.CheckoutFlowViewModel> checkoutFlowViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.inbox.InboxViewModel> inboxViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.notifications.NotificationWarningsViewModel> notificationWarningsViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.profile.EditProfileViewModel> editProfileViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.feature.customCamera.CameraViewModel> cameraViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationImageCaptureViewModel> insulationImageCaptureViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationVerificationViewModel> insulationVerificationStatusViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditRestrictedItemsViewModel> shoppingAuditRestrictedItemsViewModelProvider;

    private Provider<com.nortavo.neighborfavor.runner.features.help.ui.impl.HelpTopicsViewModel> helpTopicsViewModelProvider;

    /**
     * The static get... methods below let other nested classes call this component's private
     * factory methods. Every call returns a newly built object, not a cached one.
     */
    static com.nortavo.neighborfavor.runner.network.repository.RunnerRepository getRunnerRepository(ViewModelCImpl component) {
      return (com.nortavo.neighborfavor.runner.network.repository.RunnerRepository) SingletonComponentImpl.getRunnerRepositoryProvider(component.singletonCImpl).get();
    }

    /**
     * checkout.mapping.RemovableItemsMapper, app.shop.items.ProductDetailsStateMapper and app.shop.state.ShopItemsMapper each create their own
     * ShopItemMapper, so no mapper instance is shared between them.
     */
    private checkout.mapping.RemovableItemsMapper auditItemMapper() {
      return new checkout.mapping.RemovableItemsMapper(new com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopItemMapper());
    }

    static com.nortavo.neighborfavor.runner.features.shop.ui.impl.AdvanceShopStageUseCase getCheckoutUseCase(ViewModelCImpl component) {
      return component.shopCheckoutUseCase();
    }

    /**
     * The repository is the singleton one, while the use case and its state mapper are rebuilt on
     * every call.
     */
    private com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditUseCase shoppingAuditUseCase() {
      return new com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditUseCase((ShopOrderRepository) SingletonComponentImpl.getShopOrderRepositoryProvider(singletonCImpl).get(), checkoutStateMapper());
    }

    static com.nortavo.neighborfavor.runner.feature.run.hotspots.HotSpotInteractor getHotSpotInteractor(ViewModelCImpl component) {
      return component.presenterProvider();
    }

    private com.nortavo.neighborfavor.runner.feature.login.interactors.LoginInteractor loginInteractor() {
      return new com.nortavo.neighborfavor.runner.feature.login.interactors.LoginInteractor((FavorApp) SingletonComponentImpl.getFavorAppProvider(singletonCImpl).get(), (LoginRepository) SingletonComponentImpl.getLoginRepositoryProvider(singletonCImpl).get(),
          SingletonComponentImpl.accessCreateDeviceInfoInteractor(singletonCImpl), (com.nortavo.neighborfavor.runner.notifications.interactors.RegisterPushTokenInteractor) SingletonComponentImpl.getRegisterPushTokenInteractorProvider(singletonCImpl).get(),
          (PreferenceStore) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get(), (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(),
          (app.sync.SyncFacade) SingletonComponentImpl.getSyncCoordinatorProvider(singletonCImpl).get(), (DynamicSyncCoordinator) SingletonComponentImpl.getDynamicSyncCoordinatorProvider(singletonCImpl).get(),
          (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(), SingletonComponentImpl.callCreateFraudDetector(singletonCImpl));
    }

    static com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditUseCase getShoppingAuditUseCase(ViewModelCImpl component) {
      return component.shoppingAuditUseCase();
    }

    /**
     * SessionManager is rebuilt per call, but both of its dependencies come from singleton
     * providers. Every session manager therefore reads and writes the same account and preference
     * state.
     */
    private com.nortavo.neighborfavor.runner.utils.RouteCreator sessionManager() {
      return new com.nortavo.neighborfavor.runner.utils.RouteCreator((com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(), (com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
    }

    /**
     * A new repository per call, over the singleton runner service, account manager and sync
     * coordinator.
     */
    private com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardRepository runnerCardRepository() {
      return new com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardRepository((RunnerService) SingletonComponentImpl.runnerServiceProvider(singletonCImpl).get(), (com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(), (DynamicSyncCoordinator) SingletonComponentImpl.getDynamicSyncCoordinatorProvider(singletonCImpl).get());
    }

    /**
     * A new use case per call; the scope, session, upload service and cache-key manager are the
     * singleton ones.
     */
    private com.nortavo.neighborfavor.runner.profile.UpdateProfileImageUseCaseImpl updateProfileImageUseCase() {
      return new com.nortavo.neighborfavor.runner.profile.UpdateProfileImageUseCaseImpl(singletonCImpl.appScopeProvider.get(), singletonCImpl.providesUserSessionProvider.get(), singletonCImpl.createUploadProfileImageService(), singletonCImpl.userInfoProviderImplProvider.get());
    }

    static com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardRepository getRunnerCardRepository(ViewModelCImpl component) {
      return component.runnerCardRepository();
    }

    static com.nortavo.neighborfavor.runner.feature.login.interactors.LoginInteractor getLoginInteractor(ViewModelCImpl component) {
      return component.loginInteractor();
    }

    /**
     * All three dependencies are singletons. Only the interactor wrapper is per call.
     */
    private com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardRepository cardManagementInteractor() {
      return new com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardRepository((RunnerService) SingletonComponentImpl.getRunnerServiceProvider(singletonCImpl).get(), (com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(), (DynamicSyncCoordinator) SingletonComponentImpl.getDynamicSyncCoordinatorProvider(singletonCImpl).get());
    }

    static com.nortavo.neighborfavor.runner.utils.RouteCreator getSessionManager(ViewModelCImpl component) {
      return component.sessionManager();
    }

    private com.nortavo.neighborfavor.runner.feature.session_satisfaction.MivaTraRepository satisfactionInteractor() {
      return new com.nortavo.neighborfavor.runner.feature.session_satisfaction.MivaTraRepository((RunnerService) SingletonComponentImpl.getRunnerServiceProvider(singletonCImpl).get());
    }

    static com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardRepository getCardManagementInteractor(ViewModelCImpl component) {
      return component.cardManagementInteractor();
    }

    /**
     * Combines three singleton data sources. Order matters only to match the constructor's
     * parameter order.
     */
    private ShopExperienceUseCase shopExperienceUseCase() {
      return new ShopExperienceUseCase((ShopOrderRepository) SingletonComponentImpl.getShopOrderRepositoryProvider(singletonCImpl).get(), (FavorStageResolver) SingletonComponentImpl.getFavorStageResolverProvider(singletonCImpl).get(), singletonCImpl.providesShopExperienceAvailabilityProvider.get());
    }

    static com.nortavo.neighborfavor.runner.feature.session_satisfaction.MivaTraRepository getSatisfactionInteractor(ViewModelCImpl component) {
      return component.satisfactionInteractor();
    }

    private com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases.ShopProductDetailsUseCase itemDetailsUseCase() {
      return new com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases.ShopProductDetailsUseCase((ShopOrderRepository) SingletonComponentImpl.getShopOrderRepositoryProvider(singletonCImpl).get());
    }

    static ShopExperienceUseCase getShopExperienceUseCase(ViewModelCImpl component) {
      return component.shopExperienceUseCase();
    }

    /**
     * Every analytics tracker below is a new object around the same singleton Analytics instance.
     * Creating several trackers does not create several analytics clients.
     */
    private ShopAuditAnalytics shoppingAuditAnalyticsTracker() {
      return new ShopAuditAnalytics((com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
    }

    static com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases.ShopProductDetailsUseCase getItemDetailsUseCase(ViewModelCImpl component) {
      return component.itemDetailsUseCase();
    }

    private ShopAuditPrepAnalytics shoppingAuditPrepAnalyticsTracker() {
      return new ShopAuditPrepAnalytics((com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
    }

    static ShopAuditAnalytics getShoppingAuditAnalyticsTracker(ViewModelCImpl component) {
      return component.shoppingAuditAnalyticsTracker();
    }

    private ShoppingListAnalyticsTracker shoppingListEventsTracker() {
      return new ShoppingListAnalyticsTracker((com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
    }

    static ShopAuditPrepAnalytics getShoppingAuditPrepAnalyticsTracker(ViewModelCImpl component) {
      return component.shoppingAuditPrepAnalyticsTracker();
    }

    private app.shop.items.ProductDetailsStateMapper itemDetailsStateFactory() {
      return new app.shop.items.ProductDetailsStateMapper(new com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopItemMapper());
    }

    static ShoppingListAnalyticsTracker getShoppingListEventsTracker(ViewModelCImpl component) {
      return component.shoppingListEventsTracker();
    }

    /**
     * This calls shopListItemMapper() again, so the item-details list mapper and the shopping list
     * use case each get a separate app.shop.state.ShopItemsMapper.
     */
    private com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShopListStateFactory itemDetailsListMapper() {
      return new com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShopListStateFactory(shopListItemMapper());
    }

    static app.shop.items.ProductDetailsStateMapper getItemDetailsStateFactory(ViewModelCImpl component) {
      return component.itemDetailsStateFactory();
    }

    private AuditSuccessAnalytics shoppingAuditSuccessAnalyticsTracker() {
      return new AuditSuccessAnalytics((com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
    }

    static com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShopListStateFactory getItemDetailsListMapper(ViewModelCImpl component) {
      return component.itemDetailsListMapper();
    }

    private ShoppingDetailsAnalyticsTracker shoppingDetailsAnalyticsTracker() {
      return new ShoppingDetailsAnalyticsTracker((com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
    }

    static AuditSuccessAnalytics getShoppingAuditSuccessAnalyticsTracker(ViewModelCImpl component) {
      return component.shoppingAuditSuccessAnalyticsTracker();
    }

    private ShoppingListAnalyticsTracker shoppingListAnalyticsTracker() {
      return new ShoppingListAnalyticsTracker((com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
    }

    static ShoppingDetailsAnalyticsTracker getShoppingDetailsAnalyticsTracker(ViewModelCImpl component) {
      return component.shoppingDetailsAnalyticsTracker();
    }

    private app.shop.state.ShopItemsMapper shopListItemMapper() {
      return new app.shop.state.ShopItemsMapper(new com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopItemMapper());
    }

    static ShoppingListAnalyticsTracker getShoppingListAnalyticsTracker(ViewModelCImpl component) {
      return component.shoppingListAnalyticsTracker();
    }

    /**
     * Like itemDetailsListMapper(), this builds its own mapper chain down to a new ShopItemMapper,
     * with no state shared between use case instances.
     */
    private com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShopListStateFactory shoppingListUseCase() {
      return new com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShopListStateFactory(shopListItemMapper());
    }

    static com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShopListStateFactory getShoppingListUseCase(ViewModelCImpl component) {
      return component.shoppingListUseCase();
    }

        /**
         * Builds a new com.nortavo.neighborfavor.runner.feature.pause.EndPauseInteractor on every call; two calls give two controllers that share
         * only whatever the pause repository and security-state providers return.
         */
        private com.nortavo.neighborfavor.runner.feature.pause.EndPauseInteractor pauseController() {
            // Each cast must match the constructor parameter type; a provider yielding another
            // type fails with ClassCastException when this runs, not at compile time.
            return new com.nortavo.neighborfavor.runner.feature.pause.EndPauseInteractor((PauseRepository) SingletonComponentImpl.getPauseRepositoryProvider(singletonCImpl)
                    .get(),
                    (com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2) SingletonComponentImpl.getUserManagerProvider(singletonCImpl).get());
        }

        /**
         * Static accessors like this one let code outside this class reach the private factory
         * methods. Each call returns a freshly constructed object, not a cached one.
         */
        static com.nortavo.neighborfavor.runner.feature.pause.EndPauseInteractor getPauseController(ViewModelCImpl viewModel) {
            return viewModel.pauseController();
        }

        /**
         * The shopping-details, payment and shop-checkout use cases are all built on the same
         * ShopOrderRepository provider, so they see one order source.
         */
        private com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases.ShopProductDetailsUseCase shoppingDetailsUseCase() {
            return new com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases.ShopProductDetailsUseCase((ShopOrderRepository) SingletonComponentImpl.getShopOrderRepositoryProvider(singletonCImpl)
                    .get());
        }

        static com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases.ShopProductDetailsUseCase getShoppingDetailsUseCase(ViewModelCImpl viewModel) {
            return viewModel.shoppingDetailsUseCase();
        }

        private com.nortavo.neighborfavor.runner.fraud.TrackFraudPreventionEventUseCase fraudEventReporter() {
            // The app scope handed in here bounds any work the reporter starts; it comes from the
            // singleton component, not from this view-model component.
            return new com.nortavo.neighborfavor.runner.fraud.TrackFraudPreventionEventUseCase((AppScope) SingletonComponentImpl.getAppScopeProvider(singletonCImpl).get(),
                    singletonCImpl.providesUserSessionProvider.get(), (feature.flags.FlagStore) SingletonComponentImpl.getFeatureFlagManagerProvider(singletonCImpl).get());
        }

        static com.nortavo.neighborfavor.runner.fraud.TrackFraudPreventionEventUseCase getFraudEventReporter(ViewModelCImpl viewModel) {
            return viewModel.fraudEventReporter();
        }

        /**
         * Combines the favor and trip assignment interactors; both come from singleton providers,
         * and only the manager wrapping them is new per call.
         */
        private AssignmentRouter assignmentManager() {
            return new AssignmentRouter((FavorAssignmentInteractor) SingletonComponentImpl.getFavorAssignmentInteractorProvider(singletonCImpl)
                    .get(),
                    (TripAssignmentInteractor) SingletonComponentImpl.getTripAssignmentInteractorProvider(singletonCImpl).get());
        }

        private pelterel.AdvancePelteRelUseCase favorsFlowHelper() {
            // Calls fraudEventReporter() directly, so each helper gets its own new reporter,
            // separate from any returned by getFraudEventReporter.
            return new pelterel.AdvancePelteRelUseCase((FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(), fraudEventReporter(), (feature.flags.FlagStore) SingletonComponentImpl.getFeatureFlagManagerProvider(singletonCImpl).get());
        }

        private PaymentUseCase paymentUseCase() {
            return new PaymentUseCase((ShopOrderRepository) SingletonComponentImpl.getShopOrderRepositoryProvider(singletonCImpl)
                    .get());
        }

        private com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.BonusNeighborhoodInteractor neighborhoodOverlayUseCase() {
            // Uses the overlay store; com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.GetNeighborhoodUseCase and RunUseCase take other
            // CachedStore providers. All share the CachedStore type, so the compiler will not
            // catch a swapped provider. A new DateTimeHelper is created per call.
            return new com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.BonusNeighborhoodInteractor(singletonCImpl.provideBonusNeighborhoodStoreProvider.get(), new DateTimeHelper());
        }

        private CheckoutFtueRepository checkoutFTUERepository() {
            // Each call also builds a new FtueResponseCache, so two repositories never share a manager
            // instance even though the store and Gson behind it come from the singleton side.
            return new CheckoutFtueRepository(ftueManager(),
                    (CheckoutFTUEService) SingletonComponentImpl.getCheckoutFTUEServiceProvider(singletonCImpl).get(),
                    (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
        }

        private FtueResponseCache ftueManager() {
            // The FTUE store is read through a plain accessor rather than a provider, so no cast
            // is applied to it, unlike the Gson instance next to it.
            return new FtueResponseCache(SingletonComponentImpl.getPreferencesModel(singletonCImpl),
                    (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
        }

        static SavedStateHandle getSavedStateHandle(ViewModelCImpl viewModel) {
            return viewModel.savedStateHandle;
        }

        /**
         * Takes the same two dependencies as pauseController(), but the two factories return
         * different types and share no instance.
         */
        private com.nortavo.neighborfavor.runner.feature.pause.StartPauseInteractor pauseManager() {
            return new com.nortavo.neighborfavor.runner.feature.pause.StartPauseInteractor((PauseRepository) SingletonComponentImpl.getPauseRepositoryProvider(singletonCImpl)
                    .get(),
                    (com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2) SingletonComponentImpl.getUserManagerProvider(singletonCImpl).get());
        }

        static AssignmentRouter getAssignmentManager(ViewModelCImpl viewModel) {
            return viewModel.assignmentManager();
        }

        private FavorProgressionCtaUseCase favorProgressionCtaUseCase() {
            // The progression CTA helper is passed straight through; the use case adds no other
            // dependency.
            return new FavorProgressionCtaUseCase(shopExperienceUseCase());
        }

        static pelterel.AdvancePelteRelUseCase getFavorsFlowHelper(ViewModelCImpl viewModel) {
            return viewModel.favorsFlowHelper();
        }

        private com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationFilesDirectory insulationCredentialsPresenter() {
            // Receives the application context from the context module, not an activity context,
            // so the presenter can outlive any single screen without holding one.
            return new com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationFilesDirectory(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)));
        }

        static PaymentUseCase getPaymentUseCase(ViewModelCImpl viewModel) {
            return viewModel.paymentUseCase();
        }

        static com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.BonusNeighborhoodInteractor getNeighborhoodOverlayUseCase(ViewModelCImpl viewModel) {
            return viewModel.neighborhoodOverlayUseCase();
        }

        private com.nortavo.neighborfavor.runner.feature.run.hotspots.CurrentHotSpotsProvider getHotSpotsUseCase() {
            // com.nortavo.neighborfavor.runner.feature.run.hotspots.CurrentHotSpotsProvider and com.nortavo.neighborfavor.runner.feature.run.hotspots.HotSpotUpdatesProvider read the same HotSpotRepository
            // provider, so a refresh through one is visible to reads through the other when that
            // provider returns a shared repository.
            return new com.nortavo.neighborfavor.runner.feature.run.hotspots.CurrentHotSpotsProvider((HotSpotRepository) SingletonComponentImpl.getHotSpotRepositoryProvider(singletonCImpl)
                    .get());
        }

        static CheckoutFtueRepository getCheckoutFTUERepository(ViewModelCImpl viewModel) {
            return viewModel.checkoutFTUERepository();
        }

        private com.nortavo.neighborfavor.runner.feature.run.hotspots.HotSpotUpdatesProvider refreshHotSpotsUseCase() {
            return new com.nortavo.neighborfavor.runner.feature.run.hotspots.HotSpotUpdatesProvider((HotSpotRepository) SingletonComponentImpl.getHotSpotRepositoryProvider(singletonCImpl)
                    .get());
        }

        static com.nortavo.neighborfavor.runner.feature.pause.StartPauseInteractor getPauseManager(ViewModelCImpl viewModel) {
            return viewModel.pauseManager();
        }

        private com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.GetNeighborhoodUseCase neighborhoodOverlayPresenter() {
            // Reads from the neighborhood store, not the overlay store that
            // com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.BonusNeighborhoodInteractor reads, despite the shared overlay naming.
            return new com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.GetNeighborhoodUseCase(singletonCImpl.provideNeighborhoodStoreProvider.get());
        }

        static FavorProgressionCtaUseCase getFavorProgressionCtaUseCase(ViewModelCImpl viewModel) {
            return viewModel.favorProgressionCtaUseCase();
        }

        private com.nortavo.neighborfavor.runner.features.shop.ui.impl.AdvanceShopStageUseCase shopCheckoutUseCase() {
            return new com.nortavo.neighborfavor.runner.features.shop.ui.impl.AdvanceShopStageUseCase((ShopOrderRepository) SingletonComponentImpl.getShopOrderRepositoryProvider(singletonCImpl)
                    .get());
        }

        static com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationFilesDirectory getInsulationCredentialsPresenter(ViewModelCImpl viewModel) {
            return viewModel.insulationCredentialsPresenter();
        }

        private com.nortavo.neighborfavor.runner.feature.inbox.InboxRepository inboxPresenter() {
            // The inbox service is the presenter's only dependency; the presenter itself is new
            // per call.
            return new com.nortavo.neighborfavor.runner.feature.inbox.InboxRepository((InboxService) SingletonComponentImpl.getInboxServiceProvider(singletonCImpl).get());
        }

        // Switching-provider ids 0-24.
        private void initialize(SavedStateHandle savedStateHandleParam, ViewModelLifecycle lifecycleParam) {
            // The three component arguments are the same for every provider, so the trailing
            // integer is the only thing that tells them apart. Each id must be unique and stay
            // tied to the same view model, or a request returns the wrong type.
            activateCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            announcementsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
            assignmentFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
            batchingOverviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
            bonusNeighborhoodListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
            cameraViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
            cancelViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
            changeNumberViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
            chatChannelViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
            checkoutFlowViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
            editProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
            eliteRunnerBenefitsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
            experimentalFeaturesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
            dranoTroViewModelNewProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
            dranoTroViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
            favorListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
            helpTopicsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
            helpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
            inboxViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
            includedFeaturesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
            // Ids continue in steps of one with no gaps; a new view model takes the next free id
            // after the current highest, 53.
            insulationImageCaptureViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
                    20);
            insulationVerificationStatusViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 21);
            linkBankAccountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
            loginMfaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
            loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
        }

        static com.nortavo.neighborfavor.runner.feature.run.hotspots.CurrentHotSpotsProvider getGetHotSpotsUseCase(ViewModelCImpl viewModel) {
            return viewModel.getHotSpotsUseCase();
        }

        // Switching-provider ids 25-49.
        private void initialize2(SavedStateHandle savedStateHandleParam, ViewModelLifecycle lifecycleParam) {
            // Continues the numbering from the first batch without restarting; the three batches
            // together must cover every id once.
            navigationActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
            neighborhoodOverlayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
            neighborhoodViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
            notificationWarningsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
            onboardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
            pauseFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
            performanceMetricViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
            profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
            // Fields set from here on are still assigned by id just like the earlier ones, so the
            // same uniqueness rule applies.
            promoDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
            promoListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
            receiptFTUEViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
            receiptSummaryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
            resetPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
            returnFavorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
            runViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
            runnerCardManagementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
            runnerMetricsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
            mivaTraViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
            shopCredentialOverviewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl,
                    43);
            shoppingAuditPrepViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
            shoppingAuditRestrictedItemsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl,
                    viewModelCImpl, 45);
            shoppingAuditSuccessViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
            shoppingAuditViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
            shoppingItemDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
            shoppingListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
        }

        static com.nortavo.neighborfavor.runner.feature.run.hotspots.HotSpotUpdatesProvider getRefreshHotSpotsUseCase(ViewModelCImpl viewModel) {
            return viewModel.refreshHotSpotsUseCase();
        }

        // Switching-provider ids 50-53.
        private void initialize3(SavedStateHandle savedStateHandleParam, ViewModelLifecycle lifecycleParam) {
            // The last batch holds only four ids; new providers can be appended here as long as
            // the id sequence stays contiguous.
            shoppingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
            userSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
            vehicleSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
            verifyNumberViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
            runnerCardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
        }

        static com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.GetNeighborhoodUseCase getNeighborhoodOverlayPresenter(ViewModelCImpl viewModel) {
            return viewModel.neighborhoodOverlayPresenter();
        }

        private com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationVerificationUseCase insulationPresenter() {
            // All three insulation collaborators come from plain singleton accessors instead of
            // providers, so no casts are involved.
            return new com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationVerificationUseCase(credentialFetcher(),
                    getShopCredential(), singletonCImpl.createInsulationPropertyMapper());
        }

        static com.nortavo.neighborfavor.runner.features.shop.ui.impl.AdvanceShopStageUseCase getShopCheckoutUseCase(ViewModelCImpl viewModel) {
            return viewModel.shopCheckoutUseCase();
        }

        private com.nortavo.neighborfavor.runner.feature.pause.PauseActiveChecker pauseRequestHandler() {
            // Pairs the pause repository with the active-runner interactor; like the other
            // factories here, it builds a new handler on every call.
            return new com.nortavo.neighborfavor.runner.feature.pause.PauseActiveChecker((PauseRepository) SingletonComponentImpl.getPauseRepositoryProvider(singletonCImpl)
                    .get(), (ActiveRunnerInteractor) SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
        }

    private ViewModelCImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      // The parent references and the handle are stored before any provider is registered.
      // Providers built in the register calls can then already see them.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // Every provider must be assigned by one of these three calls. The order among them is free
      // only as long as no call reads a field that a later call sets.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);
      initialize3(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Unscoped: each call builds fresh mappers, so no two callers ever share a
     * ProductDetailsScreenMapper or its ShopProductItemsMapper and ScanOverlayMapper.
     */
    private ProductDetailsScreenMapper productDetailsScreenMapper() {
      return new ProductDetailsScreenMapper(new ShopProductItemsMapper(), new ScanOverlayMapper(), itemDetailsStateFactory());
    }

    /**
     * A new LocationUtils on every call, over the context taken from the singleton component.
     */
    private com.nortavo.neighborfavor.runner.utils.commons.utils.LocationUtils locationUtils() {
      return new com.nortavo.neighborfavor.runner.utils.commons.utils.LocationUtils(DispatcherModule_GetPrimaryScopeFactory.getPrimaryScope(SingletonComponentImpl.getDispatcherModule(singletonCImpl)));
    }

    /**
     * Both dependencies come from singleton-level providers; only the use case itself is new per
     * call.
     */
    private com.nortavo.neighborfavor.runner.feature.run.domain.usecase.NeighborhoodHealthPollingUseCase neighborhoodHealthPollingUseCase() {
      return new com.nortavo.neighborfavor.runner.feature.run.domain.usecase.NeighborhoodHealthPollingUseCase((MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get(), singletonCImpl.provideNeighborhoodHealthStoreProvider.get());
    }

    /**
     * Reads the same HotSpotRepository provider as presenterProvider(). Whether the two share one
     * repository instance rests on that provider's scope, not on this method.
     */
    private com.nortavo.neighborfavor.runner.feature.run.hotspots.HotSpotUpdatesProvider hotSpotUpdatesProvider() {
      return new com.nortavo.neighborfavor.runner.feature.run.hotspots.HotSpotUpdatesProvider((com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotRepository) SingletonComponentImpl.getHotSpotRepositoryProvider(singletonCImpl).get());
    }

    /**
     * Each CardStateHolder gets its own RunnerCardBuilder; builder state is never shared between
     * holders.
     */
    private com.nortavo.neighborfavor.runner.mvp.presenter.CardStateHolder cardStateHolder() {
      return new com.nortavo.neighborfavor.runner.mvp.presenter.CardStateHolder(new RunnerCardBuilder());
    }

    /**
     * A new observer per call over the singleton-level PauseRepository.
     */
    private com.nortavo.neighborfavor.runner.feature.pause.PauseStateObserver pauseStateObserver() {
      return new com.nortavo.neighborfavor.runner.feature.pause.PauseStateObserver((com.nortavo.neighborfavor.runner.feature.pause.PauseRepository) SingletonComponentImpl.getPauseRepositoryProvider(singletonCImpl).get());
    }

    /**
     * A new repository per call; the CustomerService and UserManager it wraps come from the
     * singleton component.
     */
    private com.nortavo.neighborfavor.runner.network.repository.PhoneNumberRepository customerServiceRepository() {
      return new com.nortavo.neighborfavor.runner.network.repository.PhoneNumberRepository((CustomerService) SingletonComponentImpl.getProvideCustomerServiceProvider(singletonCImpl).get(), (com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2) SingletonComponentImpl.getUserManagerProvider(singletonCImpl).get());
    }

    /**
     * Returns a PollAuditResultUseCase despite the method name. Each call builds a new one over
     * the singleton-level ShoppingRepository.
     */
    private com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.PollAuditResultUseCase newCheckoutPresenter() {
      return new com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.PollAuditResultUseCase((ShopOrderRepository) SingletonComponentImpl.getProvidesShoppingRepositoryProvider(singletonCImpl).get());
    }

    /**
     * A new HotSpotInteractor per call; the repository and ActiveRunnerInteractor behind it come
     * from singleton-level providers.
     */
    private com.nortavo.neighborfavor.runner.feature.run.hotspots.HotSpotInteractor presenterProvider() {
      return new com.nortavo.neighborfavor.runner.feature.run.hotspots.HotSpotInteractor((com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotRepository) SingletonComponentImpl.getHotSpotRepositoryProvider(singletonCImpl).get(), (com.nortavo.neighborfavor.runner.network.interactor.ActiveRunnerInteractor) SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
    }

    /**
     * A new credential use case per call, over the singleton user session and credential store.
     */
    private credentials.CredentialFetcher credentialFetcher() {
      return singletonCImpl.credentialsDataWiring.bindCredentialUseCase(new com.nortavo.neighborfavor.runner.features.credentials.data.impl.CredentialUseCaseImpl(singletonCImpl.providesUserSessionProvider.get(), singletonCImpl.providesCredentialStoreProvider.get()));
    }

    /**
     * A new shop-credential use case per call, over the shop credential source (the one store
     * keyed by runner).
     */
    private shopcredential.GetShopCredential getShopCredential() {
      return new shopcredential.GetShopCredential(singletonCImpl.createShopCredentialSource());
    }

    /**
     * A new checkout state mapper per call; it holds no state of its own.
     */
    private checkout.mapping.CheckoutStateMapper checkoutStateMapper() {
      return new checkout.mapping.CheckoutStateMapper();
    }

    // Keys are class-name strings; the map resolves them to classes lazily.
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // The map is rebuilt on each call, but the provider objects in it are the same ones, and no
      // ViewModel is created until a provider's get() is called. There are 54 entries, matching
      // the expected size, which only presizes the builder. build() throws
      // IllegalArgumentException if two entries share a key string. A ViewModel class missing from
      // this list cannot be resolved through this map.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(54).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_settings_runnerCardManagement_ActivateCardViewModel, (javax.inject.Provider) activateCardViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_AnnouncementsViewModel, (javax.inject.Provider) announcementsViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_favor_AssignmentFragmentViewModel, (javax.inject.Provider) assignmentFragmentViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_credentials_batching_ui_impl_hub_BatchingOverviewViewModel, (javax.inject.Provider) batchingOverviewViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_run_neighborhoods_bonusNeighborhood_BonusNeighborhoodListViewModel, (javax.inject.Provider) bonusNeighborhoodListViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_customCamera_CameraViewModel, (javax.inject.Provider) cameraViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_cancel_CancelViewModel, (javax.inject.Provider) cancelViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_ChangeNumberViewModel, (javax.inject.Provider) changeNumberViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_chat_ChatChannelViewModel, (javax.inject.Provider) chatChannelViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_mvp_view_CheckoutFlowViewModel, (javax.inject.Provider) checkoutFlowViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_profile_EditProfileViewModel, (javax.inject.Provider) editProfileViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_EliteRunnerBenefitsViewModel, (javax.inject.Provider) eliteRunnerBenefitsViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_runnerBetaProgram_ui_impl_experimentalFeatures_ExperimentalFeaturesViewModel, (javax.inject.Provider) experimentalFeaturesViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_favors_DranoTroViewModelNew, (javax.inject.Provider) dranoTroViewModelNewProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_favors_view_models_DranoTroViewModel, (javax.inject.Provider) dranoTroViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_favor_models_FavorListViewModel, (javax.inject.Provider) favorListViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_help_ui_impl_HelpTopicsViewModel, (javax.inject.Provider) helpTopicsViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_help_HelpViewModel, (javax.inject.Provider) helpViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_inbox_InboxViewModel, (javax.inject.Provider) inboxViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_runnerBetaProgram_ui_impl_includedFeatures_IncludedFeaturesViewModel, (javax.inject.Provider) includedFeaturesViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_credentials_insulation_ui_impl_InsulationImageCaptureViewModel, (javax.inject.Provider) insulationImageCaptureViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_credentials_insulation_ui_impl_InsulationVerificationStatusViewModel, (javax.inject.Provider) insulationVerificationStatusViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_bankaccount_link_ui_impl_LinkBankAccountViewModel, (javax.inject.Provider) linkBankAccountViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_login_LoginMfaViewModel, (javax.inject.Provider) loginMfaViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_login_LoginViewModel, (javax.inject.Provider) loginViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_NavigationActivityViewModel, (javax.inject.Provider) navigationActivityViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_run_neighborhoods_neighborhood_overlay_NeighborhoodOverlayViewModel, (javax.inject.Provider) neighborhoodOverlayViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_run_neighborhoods_NeighborhoodViewModel, (javax.inject.Provider) neighborhoodViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_notifications_NotificationWarningsViewModel, (javax.inject.Provider) notificationWarningsViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_mvp_presenter_OnboardingViewModel, (javax.inject.Provider) onboardingViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_pause_PauseFragmentViewModel, (javax.inject.Provider) pauseFragmentViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_PerformanceMetricViewModel, (javax.inject.Provider) performanceMetricViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_profile_ProfileViewModel, (javax.inject.Provider) profileViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_promos_ui_impl_details_PromoDetailsViewModel, (javax.inject.Provider) promoDetailsViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_promos_ui_impl_list_PromoListViewModel, (javax.inject.Provider) promoListViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_runnerReceipt_ReceiptFTUEViewModel, (javax.inject.Provider) receiptFTUEViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_runnerReceipt_ReceiptSummaryViewModel, (javax.inject.Provider) receiptSummaryViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_ResetPasswordViewModel, (javax.inject.Provider) resetPasswordViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_mvp_view_ReturnFavorViewModel, (javax.inject.Provider) returnFavorViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_run_RunViewModel, (javax.inject.Provider) runViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_settings_runnerCardManagement_RunnerCardManagementViewModel, (javax.inject.Provider) runnerCardManagementViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_settings_runnerCardManagement_RunnerCardViewModel, (javax.inject.Provider) runnerCardViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_RunnerMetricsViewModel, (javax.inject.Provider) runnerMetricsViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_session_satisfaction_MivaTraViewModel, (javax.inject.Provider) mivaTraViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_credentials_shop_ui_impl_ShopCredentialOverviewViewModel, (javax.inject.Provider) shopCredentialOverviewViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditPrepViewModel, (javax.inject.Provider) shoppingAuditPrepViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditRestrictedItemsViewModel, (javax.inject.Provider) shoppingAuditRestrictedItemsViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditSuccessViewModel, (javax.inject.Provider) shoppingAuditSuccessViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditViewModel, (javax.inject.Provider) shoppingAuditViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_shop_ui_impl_details_ShoppingItemDetailsViewModel, (javax.inject.Provider) shoppingItemDetailsViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_shop_ui_impl_list_ShoppingListViewModel, (javax.inject.Provider) shoppingListViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_shopping_ShoppingViewModel, (javax.inject.Provider) shoppingViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_settings_user_UserSettingsViewModel, (javax.inject.Provider) userSettingsViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_mvp_view_settings_vehiclesettings_VehicleSettingsViewModel, (javax.inject.Provider) vehicleSettingsViewModelProvider).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_VerifyNumberViewModel, (javax.inject.Provider) verifyNumberViewModelProvider).build());
    }

    /**
     * No ViewModel here uses assisted injection, so there are no factories to hand out.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // An empty immutable map: any lookup returns null and any attempt to modify it throws
      // UnsupportedOperationException.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One provider class can stand for many bindings. The final id fixed at construction tells
     * them apart, and the three component references give it every scope it may need to build
     * from.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Set once in the constructor and never changed, so a given provider always answers for the
       * same binding.
       */
      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Builds the object chosen by id. Nothing is cached here: every call runs a constructor, so
       * two calls on the same provider return two distinct instances. Keeping a single instance
       * per owner has to happen in the caller. The (T) casts are unchecked. An id paired with the
       * wrong T does not fail here; it fails later, where the caller first uses the result as T.
       */
      @Override
      public T get() {
        // Each argument list must follow the constructor's parameter order exactly. Several
        // constructors take more than one argument of the same type, and a swap between those
        // still compiles.
        switch (id) {
          case 40:
            // A new RunnerCardMapper is built for each instance. Case 29 builds its own mapper
            // too, so the two never share one.
            return (T) new com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardManagementViewModel(
                new app.cardinput.RunnerCardBuilder(),
                ViewModelCImpl.getRunnerCardRepository(viewModelCImpl),
                (com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
          case 1:
            return (T) new com.nortavo.neighborfavor.runner.feature.AnnouncementViewModel(
                (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
          case 2:
            // The SavedStateHandle comes from this view-model scope, while the Gson, Lifecycle and
            // repositories come from the application-wide scope through their providers.
            return (T) new com.nortavo.neighborfavor.runner.feature.favor.AssignmentFragmentViewModel(
                (com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentView) SingletonComponentImpl.getAssignmentManagerProvider(singletonCImpl).get(),
                new com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentDispatcher((FavorAssignmentInteractor) SingletonComponentImpl.getFavorAssignmentInteractorProvider(singletonCImpl).get(), (TripAssignmentInteractor) SingletonComponentImpl.getTripAssignmentInteractorProvider(singletonCImpl).get()),
                viewModelCImpl.assignmentManager(),
                (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(),
                new com.nortavo.neighborfavor.runner.utils.RouteCreator((com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(), (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get()),
                (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get(),
                new com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentTimeCalculator(new DateTimeHelper()),
                (Lifecycle) SingletonComponentImpl.getLifecycleProvider(singletonCImpl).get(),
                new com.nortavo.neighborfavor.runner.fraud.TrackFraudPreventionEventUseCase((app.flow.AppScope) SingletonComponentImpl.getAppScopeProvider(singletonCImpl).get(), singletonCImpl.providesUserSessionProvider.get(), (feature.flags.FlagStore) SingletonComponentImpl.getFeatureFlagManagerProvider(singletonCImpl).get()),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl));
          case 3:
            return (T) new com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub.BatchingOverviewViewModel(
                viewModelCImpl.credentialFetcher(),
                singletonCImpl.propertyStatusDataStoreProviderImplProvider.get(),
                singletonCImpl.createInsulationPropertyMapper(),
                singletonCImpl.createWebFeature());
          case 4:
            // ClockProvider and MapPolygonMapper are constructed inline, so this view model owns
            // private copies. Case 26 creates separate ones.
            return (T) new BonusNeighborhoodListViewModel(
                (com.nortavo.neighborfavor.runner.mvp.model.managers.BootstrapManager) SingletonComponentImpl.getBootStrapManagerProvider(singletonCImpl).get(),
                new com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.GetNeighborhoodUseCase(singletonCImpl.provideNeighborhoodStoreProvider.get()),
                new DateTimeHelper(),
                new com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.PolygonUtils(),
                viewModelCImpl.locationUtils(),
                new com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.BonusNeighborhoodInteractor(singletonCImpl.provideBonusNeighborhoodStoreProvider.get(), new DateTimeHelper()),
                (com.nortavo.neighborfavor.runner.services.location.LocationRepository) SingletonComponentImpl.getLocationRepositoryProvider(singletonCImpl).get());
          case 5:
            return (T) new com.nortavo.neighborfavor.runner.feature.customCamera.CameraViewModel(
                (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl));
          case 6:
            return (T) new com.nortavo.neighborfavor.runner.feature.cancel.CancelViewModel(
                (CancelRepository) SingletonComponentImpl.getCancelRepositoryProvider(singletonCImpl).get(),
                (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
          case 7:
            return (T) new com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ChangeNumberViewModel(
                (RunnerRepository) SingletonComponentImpl.getRunnerRepositoryProvider(singletonCImpl).get());
          case 8:
            // The dispatcher goes through DispatcherModule_ProvideDispatcherFactory.proxyProvideDispatcher on every
            // get(), not through a provider. Whether repeated calls hand back the same dispatcher
            // depends on that module method. Case 36 obtains its dispatcher the same way.
            return (T) new com.nortavo.neighborfavor.runner.chat.ChatChannelViewModel2(
                (com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(),
                (app.chat2.ChatManager) SingletonComponentImpl.getChatManagerProvider(singletonCImpl).get(),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(),
                SingletonComponentImpl.getMessageTemplateTimestampsPreferenceProvider(singletonCImpl).get(),
                (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get(),
                SingletonComponentImpl.getRunnerChatNotificationManagerProvider(singletonCImpl).get(),
                DispatcherModule_ProvideDispatcherFactory.proxyProvideDispatcher(SingletonComponentImpl.getDispatcherModule(singletonCImpl)));
          case 9:
            return (T) new com.nortavo.neighborfavor.runner.mvp.view.CheckoutFlowViewModel(
                singletonCImpl.runSessionUpdatesInteractorProvider.get(),
                (RunnerRepository) SingletonComponentImpl.getRunnerRepositoryProvider(singletonCImpl).get());
          case 32:
            return (T) new com.nortavo.neighborfavor.runner.profile.ProfileViewModel(
                singletonCImpl.providesRunnerStatsStoreProvider2.get(),
                singletonCImpl.providesUserSessionProvider.get(),
                singletonCImpl.userInfoProviderImplProvider.get(),
                viewModelCImpl.updateProfileImageUseCase(),
                singletonCImpl.appBarNotificationManagerImplProvider.get(),
                new com.nortavo.neighborfavor.runner.utils.PhoneNumberFormatter());
          case 11:
            return (T) new com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerBenefitsViewModel(
                (com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
          case 12:
            return (T) new com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures.ExperimentalFeaturesViewModel(
                (experiments.ExperimentalFeatureRepository) SingletonComponentImpl.getExperimentalFeatureRepositoryProvider(singletonCImpl).get(),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                SingletonComponentImpl.getUserInfoProviderImplProvider(singletonCImpl).get(),
                (feature.flags.FlagStore) SingletonComponentImpl.getFeatureFlagManagerProvider(singletonCImpl).get());
          case 13:
            // This is DranoTroViewModel2 from the mvvm.ui.favors package. Case 14 builds a
            // different class with a similar name, and the two are told apart only by the imports
            // at the top of the file.
            return (T) new DranoTroViewModel2(
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(),
                singletonCImpl.chatManagerProvider.get(),
                viewModelCImpl.shopExperienceUseCase(),
                singletonCImpl.providesShopExperienceAvailabilityProvider.get(),
                (feature.flags.FlagStore) SingletonComponentImpl.getFeatureFlagManagerProvider(singletonCImpl).get(),
                SingletonComponentImpl.getMerchantOpenPeriodUtilsProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.services.connectivity.ConnectivityMonitor) SingletonComponentImpl.getConnectivityMonitorProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
          case 14:
            // The DranoTroViewModel built here is the one imported from the view_models
            // package. It is also the only case that receives the application context, which comes
            // from the context module each time this runs.
            return (T) new DranoTroViewModel(
                ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)),
                (com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.services.location.LocationRepository) SingletonComponentImpl.getLocationRepositoryProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningManager) SingletonComponentImpl.getLocationWarningManagerProvider(singletonCImpl).get(),
                (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get(),
                (RunnerRepository) SingletonComponentImpl.getRunnerRepositoryProvider(singletonCImpl).get(),
                (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(),
                singletonCImpl.runSessionUpdatesInteractorProvider.get(),
                new com.nortavo.neighborfavor.runner.network.interactor.FtueInteractor(new com.nortavo.neighborfavor.runner.network.repository.FtueRepository((RunnerService) SingletonComponentImpl.runnerServiceProvider(singletonCImpl).get(), singletonCImpl.createRunnerProfileStore()), (com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2) SingletonComponentImpl.getUserManagerProvider(singletonCImpl).get(), new DateTimeHelper()),
                (feature.flags.FlagStore) SingletonComponentImpl.getFeatureFlagManagerProvider(singletonCImpl).get(),
                new pelterel.AdvancePelteRelUseCase((FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(), new com.nortavo.neighborfavor.runner.fraud.TrackFraudPreventionEventUseCase((app.flow.AppScope) SingletonComponentImpl.getAppScopeProvider(singletonCImpl).get(), singletonCImpl.providesUserSessionProvider.get(), (feature.flags.FlagStore) SingletonComponentImpl.getFeatureFlagManagerProvider(singletonCImpl).get()), (feature.flags.FlagStore) SingletonComponentImpl.getFeatureFlagManagerProvider(singletonCImpl).get()),
                viewModelCImpl.favorProgressionCtaUseCase());
          case 15:
            // The local store is produced by calling LocalStoreFactory.provideLocalStore directly
            // on each construction. Case 51 does the same.
            return (T) new com.nortavo.neighborfavor.runner.feature.favor.models.FavorListViewModel(
                (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(),
                LocalStoreFactory.provide(SingletonComponentImpl.getApplicationModule(singletonCImpl)),
                singletonCImpl.provideEventBusProvider.get(),
                (com.nortavo.neighborfavor.runner.services.connectivity.ConnectivityMonitor) SingletonComponentImpl.getConnectivityMonitorProvider(singletonCImpl).get());
          case 16:
            // This constructor takes no dependencies, so none of the scopes is consulted.
            return (T) new com.nortavo.neighborfavor.runner.features.help.ui.impl.HelpTopicsViewModel();
          case 17:
            return (T) new com.nortavo.neighborfavor.runner.feature.help.HelpViewModel(
                singletonCImpl.provideFavorApplicationProvider.get(),
                singletonCImpl.runSessionUpdatesInteractorProvider.get(),
                singletonCImpl.runnerRepositoryProvider.get(),
                singletonCImpl.oldNeighborhoodsViewModelProvider.get());
          case 18:
            return (T) new com.nortavo.neighborfavor.runner.feature.inbox.InboxViewModel(
                new com.nortavo.neighborfavor.runner.feature.inbox.InboxRepository(singletonCImpl.provideInboxServiceProvider.get()),
                (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(),
                singletonCImpl.chatManagerProvider.get());
          case 19:
            return (T) new com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures.IncludedFeaturesViewModel(
                (experiments.ExperimentalFeatureRepository) SingletonComponentImpl.getExperimentalFeatureRepositoryProvider(singletonCImpl).get());
          case 20:
            return (T) new com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationImageCaptureViewModel(
                singletonCImpl.providesUploadInsulationImageUseCaseProvider.get(),
                (app.flow.AppScope) SingletonComponentImpl.getAppScopeProvider(singletonCImpl).get(),
                viewModelCImpl.credentialFetcher(),
                viewModelCImpl.getShopCredential(),
                new com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationFilesDirectory(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl))),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl));
          case 21:
            return (T) new com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationVerificationViewModel(
                new com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationVerificationUseCase(viewModelCImpl.credentialFetcher(), viewModelCImpl.getShopCredential(), singletonCImpl.createInsulationPropertyMapper()),
                (com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get(),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl));
          case 22:
            return (T) new com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountViewModel(
                new userprofile.ProfileRepositoryImpl(singletonCImpl.providesUserSessionProvider.get()),
                SingletonComponentImpl.getProvidesBankAccountRepoProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get(),
                new com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.RoutingNumberValidator(),
                new com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.AccountNumberValidator(),
                new com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.BankAccountErrorMapper(),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl));
          case 23:
            return (T) new com.nortavo.neighborfavor.runner.feature.login.LoginMfaViewModel(
                new com.nortavo.neighborfavor.runner.feature.login.interactors.MfaRequestInteractor((LoginRepository) SingletonComponentImpl.getLoginRepositoryProvider(singletonCImpl).get()),
                ViewModelCImpl.getLoginInteractor(viewModelCImpl));
          case 24:
            return (T) new com.nortavo.neighborfavor.runner.feature.login.LoginViewModel(
                ViewModelCImpl.getLoginInteractor(viewModelCImpl));
          case 25:
            // The session-satisfaction use case comes from this scope, and the interactor comes
            // from the application-wide scope. Case 42 receives the same pair.
            return (T) new com.nortavo.neighborfavor.runner.feature.NavigationActivityViewModel(
                singletonCImpl.sessionStatusInteractorsProvider.get(),
                new com.nortavo.neighborfavor.runner.feature.session_satisfaction.MivaTraRepository(singletonCImpl.provideRunnerServiceProvider.get()),
                (experiments.ExperimentalFeatureRepository) SingletonComponentImpl.getExperimentalFeatureRepositoryProvider(singletonCImpl).get());
          case 26:
            // Two arguments here are Stores: the runner-status store comes first, then the
            // neighborhood store, with AccountManager and VehicleRepository between them. Only
            // their position tells them apart, so reordering them still compiles but wires the
            // wrong store.
            return (T) new NeighborhoodOverlayViewModel(
                (com.nortavo.neighborfavor.runner.feature.run.runstate.RunStateManager) SingletonComponentImpl.getRunStateManagerProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.services.location.LocationRepository) SingletonComponentImpl.getLocationRepositoryProvider(singletonCImpl).get(),
                (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get(),
                singletonCImpl.startOnDemandRunSessionInteractorProvider.get(),
                new com.nortavo.neighborfavor.runner.feature.run.neighborhoods.map.PolygonUtils(),
                singletonCImpl.createHotSpotsRepository(),
                new com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.BonusNeighborhoodInteractor(singletonCImpl.provideBonusNeighborhoodStoreProvider.get(), new DateTimeHelper()),
                singletonCImpl.createNotificationAnalytics(),
                (feature.flags.FlagStore) SingletonComponentImpl.getFeatureFlagManagerProvider(singletonCImpl).get(),
                new DateTimeHelper(),
                new com.nortavo.neighborfavor.runner.feature.run.domain.usecase.GetActiveNeighborhoodHealthUseCase(singletonCImpl.provideNeighborhoodHealthStoreProvider.get()),
                viewModelCImpl.neighborhoodHealthPollingUseCase(),
                singletonCImpl.createNeighborhoodSwitchPresenter(),
                singletonCImpl.runnerStatusCacheProvider.get(),
                singletonCImpl.selectedNeighborhoodProvider.get(),
                singletonCImpl.provideRunnerStatusStoreProvider.get(),
                (com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(),
                SingletonComponentImpl.getVehicleRepositoryProvider(singletonCImpl).get(),
                singletonCImpl.provideNeighborhoodStoreProvider.get(),
                singletonCImpl.providesIdVerificationUseCaseProvider.get(),
                (com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
          case 27:
            // Three Store arguments appear here, in this order: neighborhood, neighborhood-health,
            // and, after the inbox repository, runner-status. Their position is the only thing that
            // distinguishes them. The same neighborhood and runner-status store providers feed
            // case 26.
            return (T) new com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodViewModel(
                (com.nortavo.neighborfavor.runner.services.location.LocationRepository) SingletonComponentImpl.getLocationRepositoryProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.mvp.model.managers.BootstrapManager) SingletonComponentImpl.getBootStrapManagerProvider(singletonCImpl).get(),
                (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get(),
                viewModelCImpl.presenterProvider(),
                viewModelCImpl.hotSpotUpdatesProvider(),
                new com.nortavo.neighborfavor.runner.feature.run.hotspots.CurrentHotSpotsProvider((com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotRepository) SingletonComponentImpl.getHotSpotRepositoryProvider(singletonCImpl).get()),
                new com.nortavo.neighborfavor.runner.feature.run.hotspots.HotSpotTypeFinder((com.nortavo.neighborfavor.runner.feature.run.hotspots.model.HotSpotRepository) SingletonComponentImpl.getHotSpotRepositoryProvider(singletonCImpl).get()),
                (com.nortavo.neighborfavor.runner.feature.run.runstate.RunStateManager) SingletonComponentImpl.getRunStateManagerProvider(singletonCImpl).get(),
                SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get(),
                singletonCImpl.runSessionUpdatesInteractorProvider.get(),
                singletonCImpl.createHotSpotsRepository(),
                new com.nortavo.neighborfavor.runner.feature.pause.StartPauseInteractor(singletonCImpl.pauseRepositoryProvider.get(), singletonCImpl.userManagerProvider.get()),
                new com.nortavo.neighborfavor.runner.feature.pause.EndPauseInteractor(singletonCImpl.pauseRepositoryProvider.get(), singletonCImpl.userManagerProvider.get()),
                new com.nortavo.neighborfavor.runner.feature.pause.PauseActiveChecker(singletonCImpl.pauseRepositoryProvider.get(), singletonCImpl.isRunningInteractorProvider.get()),
                singletonCImpl.endRunSessionInteractorProvider.get(),
                (com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(),
                (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get(),
                singletonCImpl.provideNeighborhoodStoreProvider.get(),
                singletonCImpl.provideNeighborhoodHealthStoreProvider.get(),
                new com.nortavo.neighborfavor.runner.feature.inbox.InboxRepository(singletonCImpl.provideInboxServiceProvider.get()),
                singletonCImpl.provideRunnerStatusStoreProvider.get(),
                SingletonComponentImpl.getCredentialsRepository(singletonCImpl),
                singletonCImpl.selectedNeighborhoodProvider.get(),
                singletonCImpl.userInfoProviderImplProvider.get(),
                singletonCImpl.runSessionUpdaterProvider.get(),
                singletonCImpl.runnerStatusCacheProvider.get());
          case 28:
            return (T) new com.nortavo.neighborfavor.runner.notifications.NotificationWarningsViewModel(
                singletonCImpl.createWarningsSharedPrefsStore());
          case 29:
            // OnboardingViewModel takes no dependencies. The unchecked cast means nothing here
            // checks its type against the T the caller expects.
            return (T) new com.nortavo.neighborfavor.runner.mvp.presenter.OnboardingViewModel();
          case 30:
            // This case and case 27 both call getPauseStatusUseCase, but each receives whatever
            // that helper returns for its own construction.
            return (T) new PauseFragmentViewModel(
                new com.nortavo.neighborfavor.runner.feature.pause.PauseStateObserver(singletonCImpl.pauseRepositoryProvider.get()),
                new com.nortavo.neighborfavor.runner.feature.pause.UpdatePauseStateInteractor(singletonCImpl.pauseRepositoryProvider.get()),
                singletonCImpl.endRunSessionInteractorProvider.get(),
                new com.nortavo.neighborfavor.runner.feature.pause.EndPauseInteractor(singletonCImpl.pauseRepositoryProvider.get(), singletonCImpl.userManagerProvider.get()));
          case 31:
            return (T) new com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.PerformanceMetricViewModel(
                singletonCImpl.createEliteDataBinding(),
                singletonCImpl.createWebFeature(),
                (com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get(),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                singletonCImpl.createEliteWiring(),
                singletonCImpl.createEliteFeature());
          case 10:
            // The profile state comes from the same provider that case 41 uses, so any sharing
            // between the two depends on that provider.
            return (T) new com.nortavo.neighborfavor.runner.profile.EditProfileViewModel(
                singletonCImpl.userInfoProviderImplProvider.get(),
                singletonCImpl.providesUserSessionProvider.get(),
                singletonCImpl.provideSyncCoordinatorProvider.get(),
                viewModelCImpl.updateProfileImageUseCase(),
                new com.nortavo.neighborfavor.runner.utils.PhoneNumberFormatter());
          case 33:
            return (T) new com.nortavo.neighborfavor.runner.features.promos.ui.impl.details.PromoDetailsViewModel(
                (promo.PromosRepository) SingletonComponentImpl.accessProvidesPromosRepositoryProvider(singletonCImpl).get(),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl));
          case 34:
            return (T) new com.nortavo.neighborfavor.runner.features.promos.ui.impl.list.PromoListViewModel(
                (promo.PromosRepository) SingletonComponentImpl.accessProvidesPromosRepositoryProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get(),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl));
          case 35:
            return (T) new com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptFTUEViewModel(
                (com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(),
                viewModelCImpl.checkoutFTUERepository(),
                (RunnerRepository) SingletonComponentImpl.getRunnerRepositoryProvider(singletonCImpl).get(),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl));
          case 36:
            // OrderItemMapper is created fresh per instance, and the dispatcher comes from the
            // module call, as in case 8.
            return (T) new com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptSummaryViewModel(
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(),
                new OrderItemMapper(),
                DispatcherModule_ProvideDispatcherFactory.proxyProvideDispatcher(SingletonComponentImpl.getDispatcherModule(singletonCImpl)));
          case 37:
            return (T) new com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ResetPasswordViewModel(
                (LoginRepository) SingletonComponentImpl.getLoginRepositoryProvider(singletonCImpl).get());
          case 38:
            return (T) new com.nortavo.neighborfavor.runner.mvp.view.ReturnFavorViewModel(
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.services.connectivity.ConnectivityMonitor) SingletonComponentImpl.getConnectivityMonitorProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.services.location.LocationRepository) SingletonComponentImpl.getLocationRepositoryProvider(singletonCImpl).get());
          case 39:
            // RunViewModel and NeighborhoodsViewModel (case 27) both get RunStateManager from the
            // same provider and call the same getRunStateUseCase helper.
            return (T) new com.nortavo.neighborfavor.runner.feature.run.RunViewModel(
                (com.nortavo.neighborfavor.runner.feature.run.runstate.RunStateManager) SingletonComponentImpl.getRunStateManagerProvider(singletonCImpl).get(),
                new com.nortavo.neighborfavor.runner.feature.pause.IsPausedInteractor(singletonCImpl.pauseRepositoryProvider.get(), singletonCImpl.isRunningInteractorProvider.get()),
                singletonCImpl.isRunningInteractorProvider.get(),
                singletonCImpl.chatManagerProvider.get());
          case 54:
            return (T) new com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardViewModel(
                ViewModelCImpl.getRunnerCardRepository(viewModelCImpl),
                (com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(),
                new runner.mappers.RunnerCardMapper());
          case 0:
            return (T) new com.nortavo.neighborfavor.runner.mvp.presenter.ActivateCardViewModel(
                viewModelCImpl.cardStateHolder(),
                new app.cardinput.RunnerCardBuilder());
          case 41:
            return (T) new com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerMetricsViewModel(
                singletonCImpl.createEliteDataBinding(),
                singletonCImpl.providesRunnerStatsStoreProvider2.get(),
                singletonCImpl.userInfoProviderImplProvider.get(),
                singletonCImpl.providesUserSessionProvider.get(),
                singletonCImpl.createEliteUi(),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                singletonCImpl.appBarNotificationManagerImplProvider.get(),
                singletonCImpl.createEliteDataSource(),
                singletonCImpl.createEliteSettingsStore(),
                singletonCImpl.createEliteWiring(),
                singletonCImpl.createEliteFeature());
          case 42:
            return (T) new com.nortavo.neighborfavor.runner.feature.session_satisfaction.MivaTraViewModel(
                new com.nortavo.neighborfavor.runner.feature.session_satisfaction.MivaTraRepository(singletonCImpl.provideRunnerServiceProvider.get()),
                singletonCImpl.appScopeProvider2.get(),
                singletonCImpl.sessionStatusInteractorsProvider.get());
          case 43:
            return (T) new com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialOverviewViewModel(
                viewModelCImpl.getShopCredential(),
                singletonCImpl.createWebFeature(),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl));
          case 44:
            return (T) new com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditPrepViewModel(
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                singletonCImpl.shoppingEventDispatcherProvider.get(),
                singletonCImpl.providesShoppingRepositoryProvider.get(),
                new checkout.mapping.CheckoutStateMapper(),
                singletonCImpl.providesShopCommunicationDataProvider.get(),
                new com.nortavo.neighborfavor.runner.features.shop.ui.impl.AdvanceShopStageUseCase(singletonCImpl.providesShoppingRepositoryProvider.get()),
                singletonCImpl.chatDetailsUseCaseProvider.get(),
                new app.shop.audit.ShopAuditPrepAnalytics((com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get()));
          case 45:
            return (T) new com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditRestrictedItemsViewModel(
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                singletonCImpl.shoppingEventDispatcherProvider.get(),
                new checkout.mapping.RemovableItemsMapper(new com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopItemMapper()),
                new com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.GetRemovableRestrictedProductsUseCase(singletonCImpl.providesShoppingRepositoryProvider.get()),
                new com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.RemoveRestrictedProductsUseCase(singletonCImpl.providesShoppingRepositoryProvider.get(), new com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.GetRemovableRestrictedProductsUseCase(singletonCImpl.providesShoppingRepositoryProvider.get())),
                singletonCImpl.providesShoppingRepositoryProvider.get(),
                singletonCImpl.providesShopCommunicationDataProvider.get(),
                singletonCImpl.chatDetailsUseCaseProvider.get(),
                new app.shop.audit.RestrictedItemsAnalytics((com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get()));
          case 46:
            return (T) new com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditSuccessViewModel(
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                singletonCImpl.shoppingEventDispatcherProvider.get(),
                singletonCImpl.provideProgressShoppingFavorUseCaseProvider.get(),
                singletonCImpl.providesShopCommunicationDataProvider.get(),
                singletonCImpl.providesShoppingRepositoryProvider.get(),
                singletonCImpl.chatDetailsUseCaseProvider.get(),
                new app.shop.audit.AuditSuccessAnalytics((com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get()));
          case 47:
            return (T) new com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditViewModel(
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                singletonCImpl.shoppingEventDispatcherProvider.get(),
                singletonCImpl.providesShoppingRepositoryProvider.get(),
                new checkout.mapping.AuditStateMapper(new app.shop.state.ShopItemsMapper(new com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopItemMapper())),
                new com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.PollAuditResultUseCase(singletonCImpl.providesShoppingRepositoryProvider.get()),
                new com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.GetRemovableRestrictedProductsUseCase(singletonCImpl.providesShoppingRepositoryProvider.get()),
                new com.nortavo.neighborfavor.runner.features.shop.ui.impl.AdvanceShopStageUseCase(singletonCImpl.providesShoppingRepositoryProvider.get()),
                singletonCImpl.providesShopCommunicationDataProvider.get(),
                singletonCImpl.chatDetailsUseCaseProvider.get(),
                new app.shop.audit.ShopAuditAnalytics((com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get()));
          case 48:
            return (T) new com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.ShoppingItemDetailsViewModel(
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                singletonCImpl.providesShoppingRepositoryProvider.get(),
                new app.shop.items.ProductDetailsScreenMapper(new app.shop.items.ShopProductItemsMapper(), new app.shop.items.ScanOverlayMapper(), new app.shop.items.ProductDetailsStateMapper(new com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopItemMapper())),
                singletonCImpl.shoppingEventDispatcherProvider.get(),
                new com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.BarcodeScanner(),
                new com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases.ShopProductDetailsUseCase(singletonCImpl.providesShoppingRepositoryProvider.get()),
                new com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases.SubstitutionsUseCase(singletonCImpl.providesShoppingRepositoryProvider.get()),
                new com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.usecases.BarcodeParser(),
                new com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShoppingDetailsAnalyticsTracker((com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get()),
                singletonCImpl.bindsFeatureFlagManagerProvider.get(),
                singletonCImpl.providesShopCommunicationDataProvider.get(),
                singletonCImpl.chatDetailsUseCaseProvider.get());
          case 49:
            return (T) new com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingListViewModel(
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                (app.shop2.ShopOrderRepository) SingletonComponentImpl.getShopOrderRepositoryProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get(),
                singletonCImpl.providesShopCommunicationDataProvider.get(),
                singletonCImpl.chatDetailsUseCaseProvider.get(),
                singletonCImpl.shoppingEventDispatcherProvider.get(),
                singletonCImpl.bindsFeatureFlagManagerProvider.get());
          case 50:
            // The only case that uses the activity-retained scope. It passes that scope's
            // lifecycle instead of the Lifecycle provider that case 2 reads from the
            // application-wide scope.
            return (T) new com.nortavo.neighborfavor.runner.feature.shopping.ShoppingViewModel(
                (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(),
                shop.wiring.ShopBindings.INSTANCE.provideShopPresenter(new com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopRouterImpl(singletonCImpl.providesShoppingRepositoryProvider.get())),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl),
                singletonCImpl.providesShopBottomBarListenerProvider.get(),
                singletonCImpl.providesShoppingRepositoryProvider.get());
          case 51:
            // The dynamic sync coordinator and the sync facade are separate dependencies, both
            // taken from application-wide providers. Case 10 uses the same SyncFacade provider.
            return (T) new com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsViewModel(
                (DynamicSyncCoordinator) SingletonComponentImpl.getDynamicSyncCoordinatorProvider(singletonCImpl).get(),
                (app.sync.SyncFacade) SingletonComponentImpl.getSyncCoordinatorProvider(singletonCImpl).get(),
                (com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(),
                (feature.flags.FlagStore) SingletonComponentImpl.getFeatureFlagManagerProvider(singletonCImpl).get(),
                (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get(),
                LocalStoreFactory.provide(SingletonComponentImpl.getApplicationModule(singletonCImpl)),
                singletonCImpl.createCredentialsDataSource(),
                viewModelCImpl.credentialFetcher(),
                singletonCImpl.createInsulationPropertyMapper(),
                singletonCImpl.createShopCredentialUiComponent(),
                ViewModelCImpl.getSavedStateHandle(viewModelCImpl));
          case 52:
            return (T) new com.nortavo.neighborfavor.runner.mvp.view.settings.vehiclesettings.VehicleSettingsViewModel(
                SingletonComponentImpl.getVehicleRepositoryProvider(singletonCImpl).get(),
                SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
          case 53:
            return (T) new com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.VerifyNumberViewModel(
                new com.nortavo.neighborfavor.runner.network.repository.PhoneNumberRepository((CustomerService) SingletonComponentImpl.getProvideCustomerServiceProvider(singletonCImpl).get(), (com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2) SingletonComponentImpl.getUserManagerProvider(singletonCImpl).get()));
          // Reached only when id has no case above. The error carries the id, so a mismatched id
          // fails immediately with that value, and no view model is built.
          default:
            // An AssertionError is thrown rather than returning null, so a caller can never
            // receive a missing view model from this provider.
            throw new AssertionError(id);
        }
      }}

    // View-model class names used as lookup keys, with one typed field per view model.
    private static final class ViewModelClassNames {
      /**
       * The value, not the field name, is the key string, and here they differ: the field spells
       * out a full class path while the value ends in a short segment. A field can be renamed
       * freely, but editing a value changes the key. These fields are static but not final, so any
       * code in the package can reassign them at runtime, and every reader then sees the new
       * value.
       */
      static String com_nortavo_neighborfavor_runner_chat_ChatChannelViewModel = "com.nortavo.neighborfavor.runner.chat.ChatChannelViewModel2";
      static String com_nortavo_neighborfavor_runner_credentials_shop_ui_impl_ShopCredentialOverviewViewModel = "com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialOverviewViewModel";
      static String com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_ChangeNumberViewModel = "com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ChangeNumberViewModel";
      static String com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_ResetPasswordViewModel = "com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ResetPasswordViewModel";
      static String com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_VerifyNumberViewModel = "com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.VerifyNumberViewModel";
      static String com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_favors_DranoTroViewModelNew = "com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroViewModel2";
      /**
       * This value is the full name of the imported DranoTroViewModel class, as are the pause,
       * bonus neighborhood list and neighborhood overlay keys. These four change if their class is
       * moved or renamed. The remaining values do not match the last segment of their field name.
       */
      static String com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_favors_view_models_DranoTroViewModel = "com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroViewModel";
      static String com_nortavo_neighborfavor_runner_feature_AnnouncementsViewModel = "com.nortavo.neighborfavor.runner.feature.AnnouncementViewModel";
      static String com_nortavo_neighborfavor_runner_feature_NavigationActivityViewModel = "com.nortavo.neighborfavor.runner.feature.NavigationActivityViewModel";
      static String com_nortavo_neighborfavor_runner_feature_cancel_CancelViewModel = "com.nortavo.neighborfavor.runner.feature.cancel.CancelViewModel";
      static String com_nortavo_neighborfavor_runner_feature_customCamera_CameraViewModel = "com.nortavo.neighborfavor.runner.feature.customCamera.CameraViewModel";
      static String com_nortavo_neighborfavor_runner_feature_favor_AssignmentFragmentViewModel = "com.nortavo.neighborfavor.runner.feature.favor.AssignmentFragmentViewModel";
      static String com_nortavo_neighborfavor_runner_feature_favor_models_FavorListViewModel = "com.nortavo.neighborfavor.runner.feature.favor.models.FavorListViewModel";
      static String com_nortavo_neighborfavor_runner_feature_help_HelpViewModel = "com.nortavo.neighborfavor.runner.feature.help.HelpViewModel";
      static String com_nortavo_neighborfavor_runner_feature_inbox_InboxViewModel = "com.nortavo.neighborfavor.runner.feature.inbox.InboxViewModel";
      static String com_nortavo_neighborfavor_runner_feature_login_LoginMfaViewModel = "com.nortavo.neighborfavor.runner.feature.login.LoginMfaViewModel";
      static String com_nortavo_neighborfavor_runner_feature_login_LoginViewModel = "com.nortavo.neighborfavor.runner.feature.login.LoginViewModel";
      /**
       * Matches the imported PauseFragmentViewModel class name exactly. Moving or renaming that
       * class changes this key.
       */
      static String com_nortavo_neighborfavor_runner_feature_pause_PauseFragmentViewModel = "com.nortavo.neighborfavor.runner.feature.pause.PauseFragmentViewModel";
      static String com_nortavo_neighborfavor_runner_feature_run_RunViewModel = "com.nortavo.neighborfavor.runner.feature.run.RunViewModel";
      static String com_nortavo_neighborfavor_runner_feature_run_neighborhoods_NeighborhoodViewModel = "com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodViewModel";
      /**
       * Matches the imported BonusNeighborhoodListViewModel class name. Keep it in step with that
       * class's package and name.
       */
      static String com_nortavo_neighborfavor_runner_feature_run_neighborhoods_bonusNeighborhood_BonusNeighborhoodListViewModel = "com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.BonusNeighborhoodListViewModel";
      /**
       * Matches the imported NeighborhoodOverlayViewModel class name, including its underscore
       * package segment.
       */
      static String com_nortavo_neighborfavor_runner_feature_run_neighborhoods_neighborhood_overlay_NeighborhoodOverlayViewModel = "com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.NeighborhoodOverlayViewModel";
      static String com_nortavo_neighborfavor_runner_feature_runnerReceipt_ReceiptFTUEViewModel = "com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptFTUEViewModel";
      static String com_nortavo_neighborfavor_runner_feature_runnerReceipt_ReceiptSummaryViewModel = "com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptSummaryViewModel";
      static String com_nortavo_neighborfavor_runner_feature_session_satisfaction_MivaTraViewModel = "com.nortavo.neighborfavor.runner.feature.session_satisfaction.MivaTraViewModel";
      static String com_nortavo_neighborfavor_runner_feature_settings_runnerCardManagement_ActivateCardViewModel = "com.nortavo.neighborfavor.runner.mvp.presenter.ActivateCardViewModel";
      static String com_nortavo_neighborfavor_runner_feature_settings_runnerCardManagement_RunnerCardManagementViewModel = "com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardManagementViewModel";
      static String com_nortavo_neighborfavor_runner_feature_settings_runnerCardManagement_RunnerCardViewModel = "com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardViewModel";
      static String com_nortavo_neighborfavor_runner_feature_settings_user_UserSettingsViewModel = "com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsViewModel";
      static String com_nortavo_neighborfavor_runner_feature_shopping_ShoppingViewModel = "com.nortavo.neighborfavor.runner.feature.shopping.ShoppingViewModel";
      static String com_nortavo_neighborfavor_runner_features_bankaccount_link_ui_impl_LinkBankAccountViewModel = "com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountViewModel";
      static String com_nortavo_neighborfavor_runner_features_credentials_batching_ui_impl_hub_BatchingOverviewViewModel = "com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub.BatchingOverviewViewModel";
      static String com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_EliteRunnerBenefitsViewModel = "com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerBenefitsViewModel";
      static String com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_PerformanceMetricViewModel = "com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.PerformanceMetricViewModel";
      static String com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_RunnerMetricsViewModel = "com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerMetricsViewModel";
      static String com_nortavo_neighborfavor_runner_features_credentials_insulation_ui_impl_InsulationImageCaptureViewModel = "com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationImageCaptureViewModel";
      static String com_nortavo_neighborfavor_runner_features_credentials_insulation_ui_impl_InsulationVerificationStatusViewModel = "com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationVerificationViewModel";
      static String com_nortavo_neighborfavor_runner_features_help_ui_impl_HelpTopicsViewModel = "com.nortavo.neighborfavor.runner.features.help.ui.impl.HelpTopicsViewModel";
      static String com_nortavo_neighborfavor_runner_features_promos_ui_impl_details_PromoDetailsViewModel = "com.nortavo.neighborfavor.runner.features.promos.ui.impl.details.PromoDetailsViewModel";
      static String com_nortavo_neighborfavor_runner_features_promos_ui_impl_list_PromoListViewModel = "com.nortavo.neighborfavor.runner.features.promos.ui.impl.list.PromoListViewModel";
      static String com_nortavo_neighborfavor_runner_features_runnerBetaProgram_ui_impl_experimentalFeatures_ExperimentalFeaturesViewModel = "com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures.ExperimentalFeaturesViewModel";
      static String com_nortavo_neighborfavor_runner_features_runnerBetaProgram_ui_impl_includedFeatures_IncludedFeaturesViewModel = "com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures.IncludedFeaturesViewModel";
      static String com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditPrepViewModel = "com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditPrepViewModel";
      static String com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditRestrictedItemsViewModel = "com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditRestrictedItemsViewModel";
      static String com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditSuccessViewModel = "com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditSuccessViewModel";
      static String com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditViewModel = "com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditViewModel";
      static String com_nortavo_neighborfavor_runner_features_shop_ui_impl_details_ShoppingItemDetailsViewModel = "com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.ShoppingItemDetailsViewModel";
      static String com_nortavo_neighborfavor_runner_features_shop_ui_impl_list_ShoppingListViewModel = "com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingListViewModel";
      static String com_nortavo_neighborfavor_runner_mvp_presenter_OnboardingViewModel = "com.nortavo.neighborfavor.runner.mvp.presenter.OnboardingViewModel";
      static String com_nortavo_neighborfavor_runner_mvp_view_CheckoutFlowViewModel = "com.nortavo.neighborfavor.runner.mvp.view.CheckoutFlowViewModel";
      static String com_nortavo_neighborfavor_runner_mvp_view_ReturnFavorViewModel = "com.nortavo.neighborfavor.runner.mvp.view.ReturnFavorViewModel";
      static String com_nortavo_neighborfavor_runner_mvp_view_settings_vehiclesettings_VehicleSettingsViewModel = "com.nortavo.neighborfavor.runner.mvp.view.settings.vehiclesettings.VehicleSettingsViewModel";
      static String com_nortavo_neighborfavor_runner_notifications_NotificationWarningsViewModel = "com.nortavo.neighborfavor.runner.notifications.NotificationWarningsViewModel";
      static String com_nortavo_neighborfavor_runner_profile_EditProfileViewModel = "com.nortavo.neighborfavor.runner.profile.EditProfileViewModel";
      static String com_nortavo_neighborfavor_runner_profile_ProfileViewModel = "com.nortavo.neighborfavor.runner.profile.ProfileViewModel";
      /**
       * These typed fields pair one-to-one with the keys above by the same name plus a trailing
       * "2": 54 keys and 54 fields. They are instance fields, so each ViewModelClassNames object
       * carries its own set, and each starts as null until assigned. When adding a view model, add
       * both the key and its typed field so the two lists stay equal in length and order.
       */
      com.nortavo.neighborfavor.runner.chat.ChatChannelViewModel2 com_nortavo_neighborfavor_runner_chat_ChatChannelViewModel2;
      com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialOverviewViewModel com_nortavo_neighborfavor_runner_credentials_shop_ui_impl_ShopCredentialOverviewViewModel2;
      com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ChangeNumberViewModel com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_ChangeNumberViewModel2;
      com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ResetPasswordViewModel com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_ResetPasswordViewModel2;
      com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.VerifyNumberViewModel com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_VerifyNumberViewModel2;
      /**
       * Declared through the import, not a fully qualified name. Moving DranoTroViewModel2
       * means updating the import, while its key string above stays as it is.
       */
      DranoTroViewModel2 com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_favors_DranoTroViewModelNew2;
      DranoTroViewModel com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_favors_view_models_DranoTroViewModel2;
      com.nortavo.neighborfavor.runner.feature.AnnouncementViewModel com_nortavo_neighborfavor_runner_feature_AnnouncementsViewModel2;
      com.nortavo.neighborfavor.runner.feature.NavigationActivityViewModel com_nortavo_neighborfavor_runner_feature_NavigationActivityViewModel2;
      com.nortavo.neighborfavor.runner.feature.cancel.CancelViewModel com_nortavo_neighborfavor_runner_feature_cancel_CancelViewModel2;
      com.nortavo.neighborfavor.runner.feature.customCamera.CameraViewModel com_nortavo_neighborfavor_runner_feature_customCamera_CameraViewModel2;
      com.nortavo.neighborfavor.runner.feature.favor.AssignmentFragmentViewModel com_nortavo_neighborfavor_runner_feature_favor_AssignmentFragmentViewModel2;
      com.nortavo.neighborfavor.runner.feature.favor.models.FavorListViewModel com_nortavo_neighborfavor_runner_feature_favor_models_FavorListViewModel2;
      com.nortavo.neighborfavor.runner.feature.help.HelpViewModel com_nortavo_neighborfavor_runner_feature_help_HelpViewModel2;
      com.nortavo.neighborfavor.runner.feature.inbox.InboxViewModel com_nortavo_neighborfavor_runner_feature_inbox_InboxViewModel2;
      com.nortavo.neighborfavor.runner.feature.login.LoginMfaViewModel com_nortavo_neighborfavor_runner_feature_login_LoginMfaViewModel2;
      com.nortavo.neighborfavor.runner.feature.login.LoginViewModel com_nortavo_neighborfavor_runner_feature_login_LoginViewModel2;
      PauseFragmentViewModel com_nortavo_neighborfavor_runner_feature_pause_PauseFragmentViewModel2;
      com.nortavo.neighborfavor.runner.feature.run.RunViewModel com_nortavo_neighborfavor_runner_feature_run_RunViewModel2;
      com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodViewModel com_nortavo_neighborfavor_runner_feature_run_neighborhoods_NeighborhoodViewModel2;
      BonusNeighborhoodListViewModel com_nortavo_neighborfavor_runner_feature_run_neighborhoods_bonusNeighborhood_BonusNeighborhoodListViewModel2;
      NeighborhoodOverlayViewModel com_nortavo_neighborfavor_runner_feature_run_neighborhoods_neighborhood_overlay_NeighborhoodOverlayViewModel2;
      com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptFTUEViewModel com_nortavo_neighborfavor_runner_feature_runnerReceipt_ReceiptFTUEViewModel2;
      com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptSummaryViewModel com_nortavo_neighborfavor_runner_feature_runnerReceipt_ReceiptSummaryViewModel2;
      com.nortavo.neighborfavor.runner.feature.session_satisfaction.MivaTraViewModel com_nortavo_neighborfavor_runner_feature_session_satisfaction_MivaTraViewModel2;
      /**
       * The field name follows the runnerCardManagement key above, but the declared type is in
       * mvp.presenter. Go by the declared type when resolving what this field holds.
       */
      com.nortavo.neighborfavor.runner.mvp.presenter.ActivateCardViewModel com_nortavo_neighborfavor_runner_feature_settings_runnerCardManagement_ActivateCardViewModel2;
      com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardManagementViewModel com_nortavo_neighborfavor_runner_feature_settings_runnerCardManagement_RunnerCardManagementViewModel2;
      com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsViewModel com_nortavo_neighborfavor_runner_feature_settings_user_UserSettingsViewModel2;
      com.nortavo.neighborfavor.runner.feature.shopping.ShoppingViewModel com_nortavo_neighborfavor_runner_feature_shopping_ShoppingViewModel2;
      com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountViewModel com_nortavo_neighborfavor_runner_features_bankaccount_link_ui_impl_LinkBankAccountViewModel2;
      com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub.BatchingOverviewViewModel com_nortavo_neighborfavor_runner_features_credentials_batching_ui_impl_hub_BatchingOverviewViewModel2;
      com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerBenefitsViewModel com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_EliteRunnerBenefitsViewModel2;
      com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.PerformanceMetricViewModel com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_PerformanceMetricViewModel2;
      com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerMetricsViewModel com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_RunnerMetricsViewModel2;
      com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationImageCaptureViewModel com_nortavo_neighborfavor_runner_features_credentials_insulation_ui_impl_InsulationImageCaptureViewModel2;
      com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationVerificationViewModel com_nortavo_neighborfavor_runner_features_credentials_insulation_ui_impl_InsulationVerificationStatusViewModel2;
      com.nortavo.neighborfavor.runner.features.help.ui.impl.HelpTopicsViewModel com_nortavo_neighborfavor_runner_features_help_ui_impl_HelpTopicsViewModel2;
      com.nortavo.neighborfavor.runner.features.promos.ui.impl.details.PromoDetailsViewModel com_nortavo_neighborfavor_runner_features_promos_ui_impl_details_PromoDetailsViewModel2;
      com.nortavo.neighborfavor.runner.features.promos.ui.impl.list.PromoListViewModel com_nortavo_neighborfavor_runner_features_promos_ui_impl_list_PromoListViewModel2;
      com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures.ExperimentalFeaturesViewModel com_nortavo_neighborfavor_runner_features_runnerBetaProgram_ui_impl_experimentalFeatures_ExperimentalFeaturesViewModel2;
      com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures.IncludedFeaturesViewModel com_nortavo_neighborfavor_runner_features_runnerBetaProgram_ui_impl_includedFeatures_IncludedFeaturesViewModel2;
      com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditPrepViewModel com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditPrepViewModel2;
      com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditRestrictedItemsViewModel com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditRestrictedItemsViewModel2;
      com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditSuccessViewModel com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditSuccessViewModel2;
      com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditViewModel com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditViewModel2;
      com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.ShoppingItemDetailsViewModel com_nortavo_neighborfavor_runner_features_shop_ui_impl_details_ShoppingItemDetailsViewModel2;
      com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingListViewModel com_nortavo_neighborfavor_runner_features_shop_ui_impl_list_ShoppingListViewModel2;
      com.nortavo.neighborfavor.runner.mvp.presenter.OnboardingViewModel com_nortavo_neighborfavor_runner_mvp_presenter_OnboardingViewModel2;
      com.nortavo.neighborfavor.runner.mvp.view.CheckoutFlowViewModel com_nortavo_neighborfavor_runner_mvp_view_CheckoutFlowViewModel2;
      com.nortavo.neighborfavor.runner.mvp.view.ReturnFavorViewModel com_nortavo_neighborfavor_runner_mvp_view_ReturnFavorViewModel2;
      com.nortavo.neighborfavor.runner.mvp.view.settings.vehiclesettings.VehicleSettingsViewModel com_nortavo_neighborfavor_runner_mvp_view_settings_vehiclesettings_VehicleSettingsViewModel2;
      com.nortavo.neighborfavor.runner.notifications.NotificationWarningsViewModel com_nortavo_neighborfavor_runner_notifications_NotificationWarningsViewModel2;
      com.nortavo.neighborfavor.runner.profile.EditProfileViewModel com_nortavo_neighborfavor_runner_profile_EditProfileViewModel2;
      com.nortavo.neighborfavor.runner.profile.ProfileViewModel com_nortavo_neighborfavor_runner_profile_ProfileViewModel2;}}

  /**
   * Activity-level component extending BaseScreen. It holds the providers for the navigation
   * objects used by one activity.
   */
  private static final class ActivityComponentImpl extends BaseScreen {
    /**
     * Provider typed to the concrete navigator class. It is a separate field from the
     * interface-typed provider below, so code that needs the concrete type and code that needs the
     * interface read different fields. Each provider field stays null until assigned, and calling
     * get() on it before then throws a NullPointerException.
     */
    private Provider<com.nortavo.neighborfavor.runner.feature.ContactHelpNavigator> commonActivityNavigatorImplProvider;

    /**
     * Typed to the NavigationAppBarController interface from the navigation package. Callers get
     * whatever implementation this provider is built with and cannot rely on a concrete type.
     */
    private Provider<NavigationAppBarController> providesAppBarControllerProvider;

    /**
     * Interface-typed provider for CommonActivityNavigator. Replacing either this field or the
     * concrete-type provider above does not update the other.
     */
    private Provider<CommonActivityNavigator> providesCommonActivityNavigatorProvider;

    private dagger.internal.Provider<NavigationActivityController> providesNavigationActivityControllerProvider;

    /**
     * Passed into each SwitchingProvider so the lazily built bindings can call back into this
     * component.
     */
    private final ActivityComponentImpl activityCImpl = this;

    /**
     * Every singleton-scoped dependency is reached through this reference. This component does not
     * create or own those objects.
     */
    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityModule launchActivityModule;

    private final NavigatorFactory navigationGraphModule;

    private final AddonPresenterModule addonModule;

    private final CheckoutPresenterModule checkOutModule;

    private final PlainPresenterModule idModule;

    private final ReceiptPresenterModule receiptDetailsModule;

    private final ViewModelModule navigationModule;

    /**
     * The activity this component was built for. appBarController(), appRestarter(),
     * googleClient() and messageTemplateListViewModel() tie their results to it.
     */
    private final Activity activity;

    private final SdkModule googleModule;

    private final NavigationBindings navigationActivityInteropWiring;

    private final FeatureAdapter commonActivityInteropWiring;

    private final SettingsModule profileActivityModule;

    /**
     * Builds a new MainViewModel through the module on every call; nothing is kept here. It is
     * handed the application context, not the activity, unlike messageTemplateListViewModel().
     */
    private MainViewModel mainViewModel() {
      return ViewModelFactory.proxyProvideViewModel(navigationModule, ApplicationContextModule_ProvideContextFactory.provideContext(SingletonComponentImpl.getApplicationContextModule(singletonCImpl)), (SyncFacade) SingletonComponentImpl.getSyncCoordinatorProvider(singletonCImpl).get(), (DynamicSyncCoordinator) SingletonComponentImpl.getDynamicSyncCoordinatorProvider(singletonCImpl).get(), (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(), (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get(), (RunnerRepository) SingletonComponentImpl.getRunnerRepositoryProvider(singletonCImpl).get(), (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(), new com.nortavo.neighborfavor.runner.network.interactor.FtueInteractor(new com.nortavo.neighborfavor.runner.network.repository.FtueRepository((RunnerService) SingletonComponentImpl.runnerServiceProvider(singletonCImpl).get(), singletonCImpl.createRunnerProfileStore()), (com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2) SingletonComponentImpl.getUserManagerProvider(singletonCImpl).get(), new DateTimeHelper()), (FlagStore) SingletonComponentImpl.getFeatureFlagManagerProvider(singletonCImpl).get());
    }

    /**
     * Receives the activity itself, so the result must not outlive that activity. It is built anew
     * on every call.
     */
    private MessageTemplateListViewModel messageTemplateListViewModel() {
      return SettingsViewFactory.proxyProvideSettingsView(profileActivityModule, activity, (SyncFacade) SingletonComponentImpl.getSyncCoordinatorProvider(singletonCImpl).get(), (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(), (Preference) SingletonComponentImpl.getMessageTemplateTimestampsPreferenceProvider(singletonCImpl).get(), (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
    }

    /**
     * Not memoised: each call returns a new AppBarController for the same activity. The
     * activity-scoped NavigationAppBarController is the one held in
     * providesAppBarControllerProvider.
     */
    private AppBarController appBarController() {
      return new AppBarController(activity);
    }

    /**
     * A new instance per call, bound to this activity.
     */
    private AppRestarter appRestarter() {
      return new AppRestarter(activity);
    }

    // Static accessors used by the other component classes.
    static Activity getActivity(ActivityComponentImpl component) {
      return component.activity;
    }

    static android.content.Context getContext(ActivityComponentImpl component) {
      return component.activity;
    }

    /**
     * Recomputes the contributor set on every call, so the navigators are built again each time.
     */
    private NavGraphPopulator navigator() {
      return navigationGraphModule.createNavigator(setOfNavGraphContributor());
    }

    static FeatureAdapter getCommonActivityInteropWiring(ActivityComponentImpl component) {
      return component.commonActivityInteropWiring;
    }

    /**
     * The service is created from the activity, not the application context, and is rebuilt on
     * every call.
     */
    private ReviewManager googleClient() {
      return ContextServiceFactory.proxyProvideSdkClient(googleModule, activity);
    }

    static dagger.internal.Provider getCommonActivityNavigatorImplProvider(ActivityComponentImpl component) {
      return component.commonActivityNavigatorImplProvider;
    }

    /**
     * Guava's ImmutableSet.of takes six leading elements plus a varargs array. Iteration follows
     * this listed order, and a repeated element keeps only its first position. A null from any of
     * these getters makes the call throw NullPointerException, so every navigator must be non-null
     * here.
     */
    private Set<NavGraphContributor> setOfNavGraphContributor() {
      return com.google.common.collect.ImmutableSet.of(SingletonComponentImpl.getNavigator(singletonCImpl), SingletonComponentImpl.getInsulationNavigator(singletonCImpl), SingletonComponentImpl.accessCreateNavGraphContributor(singletonCImpl), ActivityRetainedCImpl.getBatchingNavigator(activityRetainedCImpl), ActivityRetainedCImpl.getExperimentalFeaturesNavigator(activityRetainedCImpl), ActivityRetainedCImpl.getHelpNavigator(activityRetainedCImpl), new NavGraphContributor[]{ActivityRetainedCImpl.getLanguagePickerNavigator(activityRetainedCImpl), ActivityRetainedCImpl.getLinkBankAccountNavigator(activityRetainedCImpl), ActivityRetainedCImpl.getPromosNavigator(activityRetainedCImpl), ActivityRetainedCImpl.getUserSettingsNavigator(activityRetainedCImpl), ActivityRetainedCImpl.getShopNavigator(activityRetainedCImpl)});
    }

    static NavigationBindings getNavigationActivityInteropWiring(ActivityComponentImpl component) {
      return component.navigationActivityInteropWiring;
    }

    /**
     * Not cached. paymentHandler() gets its own tracker each time it is called.
     */
    private com.nortavo.neighborfavor.runner.fraud.TrackFraudPreventionEventUseCase fraudChecker() {
      return new com.nortavo.neighborfavor.runner.fraud.TrackFraudPreventionEventUseCase((AppScope) SingletonComponentImpl.getAppScopeProvider(singletonCImpl).get(), (UserSessionProvider) SingletonComponentImpl.getUserSessionProviderProvider(singletonCImpl).get(), (FlagStore) SingletonComponentImpl.getFeatureFlagManagerProvider(singletonCImpl).get());
    }

    static dagger.internal.Provider getProvidesAppBarControllerProvider(ActivityComponentImpl component) {
      return component.providesAppBarControllerProvider;
    }

    static dagger.internal.Provider getProvidesCommonActivityNavigatorProvider(ActivityComponentImpl component) {
      return component.providesCommonActivityNavigatorProvider;
    }

    static dagger.internal.Provider getProvidesNavigationActivityControllerProvider(ActivityComponentImpl component) {
      return component.providesNavigationActivityControllerProvider;
    }

    static MarketAnnouncementPresenter getProfilePresenter(ActivityComponentImpl component) {
      return component.profilePresenter();
    }

    static CheckoutFtueRepository getNetworkRepository(ActivityComponentImpl component) {
      return component.networkRepository();
    }

    static MainViewModel getMainViewModel(ActivityComponentImpl component) {
      return component.mainViewModel();
    }

    static MessageTemplateListViewModel getMessageTemplateListViewModel(ActivityComponentImpl component) {
      return component.messageTemplateListViewModel();
    }

    static AppBarController getAppBarController(ActivityComponentImpl component) {
      return component.appBarController();
    }

    static AppRestarter getAppRestarter(ActivityComponentImpl component) {
      return component.appRestarter();
    }

    static ReviewManager getGoogleClient(ActivityComponentImpl component) {
      return component.googleClient();
    }

    /**
     * Every call builds a new use case with a new fraud tracker. Only the repository and flag
     * store come from the singleton component.
     */
    private AdvancePelteRelUseCase paymentHandler() {
      return new AdvancePelteRelUseCase((FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get(), fraudChecker(), (FlagStore) SingletonComponentImpl.getFeatureFlagManagerProvider(singletonCImpl).get());
    }

    /**
     * Delegates to the settings module with the market repository; nothing is cached on this
     * component.
     */
    private MarketAnnouncementPresenter profilePresenter() {
      return profileActivityModule.providePresenter((MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
    }

    /**
     * A new presenter per call, so each injected ApplicantActivity gets its own.
     */
    private ApplicantPresenter applicantPresenter() {
      return new ApplicantPresenter((AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(), (DynamicSyncCoordinator) SingletonComponentImpl.getDynamicSyncCoordinatorProvider(singletonCImpl).get(), SingletonComponentImpl.getLoginInteractor(singletonCImpl));
    }

    /**
     * Each call rebuilds the whole chain, including a new FtueResponseCache. Any state these
     * objects keep in memory is not shared between callers.
     */
    private CheckoutFtueRepository networkRepository() {
      return new CheckoutFtueRepository(modelManager(), (CheckoutFTUEService) SingletonComponentImpl.getCheckoutFTUEServiceProvider(singletonCImpl).get(), (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
    }

    /**
     * Wraps the singleton preferences model and Gson. Only the wrapper is new per call.
     */
    private FtueResponseCache modelManager() {
      return new FtueResponseCache(SingletonComponentImpl.getPreferencesModel(singletonCImpl), (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
    }

    /**
     * A new interactor per injected activity, all sharing the one favor repository and assignment
     * service from the singleton component.
     */
    private FavorAssignmentInteractor assignmentHelper() {
      return new FavorAssignmentInteractor(singletonCImpl.favorRepositoryProvider.get(), singletonCImpl.provideAssignmentServiceProvider.get(), singletonCImpl.createSingleLocationUseCase());
    }

    private FavorActivityAssignmentCompanion createAssignmentHelper() {
      return new FavorActivityAssignmentCompanion((AssignmentStateManager) SingletonComponentImpl.getAssignmentStateManagerProvider(singletonCImpl).get());
    }

    /**
     * Same pattern as modelManager(): a new wrapper around the shared preferences model.
     */
    private com.nortavo.neighborfavor.runner.model.FlowCompletionStore preferencesBackedModel() {
      return new com.nortavo.neighborfavor.runner.model.FlowCompletionStore(SingletonComponentImpl.getPreferencesModel(singletonCImpl));
    }

    /**
     * Only the four provider fields are set here. The module and activity fields are final, so
     * they are assigned before this runs.
     */
    private void initialize(final AddonPresenterModule addonModule,
        final CheckoutPresenterModule checkOutModule,
        final FeatureAdapter commonActivityInteropWiring, final SdkModule googleModule,
        final PlainPresenterModule idModule, final ActivityModule launchActivityModule,
        final NavigationBindings navigationActivityInteropWiring,
        final NavigatorFactory navigationGraphModule, final ViewModelModule navigationModule,
        final SettingsModule profileActivityModule,
        final ReceiptPresenterModule receiptDetailsModule, final Activity activity) {
      // DoubleCheck.provider memoises the wrapped provider. The first get() builds the object
      // under a lock, and later calls return that same object, so each binding is one instance per
      // component. The trailing int picks which binding the SwitchingProvider builds.
      this.providesAppBarControllerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
      this.providesNavigationActivityControllerProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 1));
      // Ids 3 and 2 are wired in this order so the implementation provider is in place before the
      // provider of index 2. Both are lazy, so nothing is built until the first get().
      this.commonActivityNavigatorImplProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 3));
      this.providesCommonActivityNavigatorProvider = dagger.internal.DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, 2));
    }

    /**
     * Base-class fields are injected first, then the AddonActivity ones. Each injector writes only
     * the fields its own class declares, so a name that appears twice refers to two separate
     * fields.
     */
    private AddonActivity injectAddonActivity2(AddonActivity activity) {
      FavorActivityInjector.injectMAccountManager(activity, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMarketRepository(activity, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectMPreferencesManager(activity, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMRunnerAnalyticsManager(activity, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      // The module is asked for a manager on every injection; this component keeps no copy.
      FavorActivityInjector.injectMFavorPushManager(activity, ManagerFactory.proxyProvideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivityInjector.injectFavorRepository(activity, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectGson(activity, (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivityInjector.injectEventBus(activity, (EventBus) SingletonComponentImpl.getEventBusProvider(singletonCImpl).get());
      FavorActivityInjector.injectFirebaseAnalyticsPlatform(activity, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivityInjector.injectIsRunningInteractor(activity, (ActiveRunnerInteractor) SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      // Each activity gets its own DarkModeChecker.
      FavorActivityInjector.injectNightModeUtils(activity, new DarkModeChecker());
      // A fresh interactor per activity; see assignmentHelper().
      FavorActivityInjector.injectAssignmentCompanion(activity, createAssignmentHelper());
      // Produced from the activity-scoped addon module each time an AddonActivity is injected.
      AddonActivityInjector2.setPresenter(activity, AddonPresenterFactory.proxyProvideAddonPresenter(addonModule));
      // Fills the AccountManager field declared on AddonActivity itself, which is separate from
      // the BaseActivity one set above.
      AddonActivityInjector2.setAccountManager(activity, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      AddonActivityInjector2.setSyncCoordinator(activity, (SyncFacade) SingletonComponentImpl.getSyncCoordinatorProvider(singletonCImpl).get());
      AddonActivityInjector2.setDynamicSyncCoordinator(activity, (DynamicSyncCoordinator) SingletonComponentImpl.getDynamicSyncCoordinatorProvider(singletonCImpl).get());
      // Like the push manager, asked from its module on every injection, not cached here.
      AddonActivityInjector2.setInvoiceManager(activity, InvoiceManagerFactory.proxyProvideInvoiceManager(SingletonComponentImpl.getInvoiceManagerModule(singletonCImpl)));
      AddonActivityInjector2.setFavorRepository(activity, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      AddonActivityInjector2.setGson(activity, (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      AddonActivityInjector2.setFavorMapper(activity, new FavorMapper());
      return activity;
    }

    /**
     * Same base-class steps as the other activities, followed by the applicant field and
     * presenter. Returns the same activity it was given.
     */
    private ApplicantActivity injectApplicantActivity2(ApplicantActivity activity) {
      FavorActivityInjector.injectMAccountManager(activity, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMarketRepository(activity, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectMPreferencesManager(activity, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMRunnerAnalyticsManager(activity, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMFavorPushManager(activity, ManagerFactory.proxyProvideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivityInjector.injectFavorRepository(activity, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectGson(activity, (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivityInjector.injectEventBus(activity, (EventBus) SingletonComponentImpl.getEventBusProvider(singletonCImpl).get());
      FavorActivityInjector.injectFirebaseAnalyticsPlatform(activity, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivityInjector.injectIsRunningInteractor(activity, (ActiveRunnerInteractor) SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivityInjector.injectNightModeUtils(activity, new DarkModeChecker());
      FavorActivityInjector.injectAssignmentCompanion(activity, createAssignmentHelper());
      // The subclass's own AccountManager field, set after the base-class one.
      ApplicantActivityInjector.setAccountManager(activity, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      ApplicantActivityInjector.setPresenter(activity, applicantPresenter());
      return activity;
    }

    /**
     * CameraActivity needs only the base-class members. The returned object is the argument, now
     * filled in.
     */
    private CameraActivity injectCameraActivity2(CameraActivity activity) {
      FavorActivityInjector.injectMAccountManager(activity, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMarketRepository(activity, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectMPreferencesManager(activity, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMRunnerAnalyticsManager(activity, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMFavorPushManager(activity, ManagerFactory.proxyProvideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivityInjector.injectFavorRepository(activity, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectGson(activity, (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivityInjector.injectEventBus(activity, (EventBus) SingletonComponentImpl.getEventBusProvider(singletonCImpl).get());
      FavorActivityInjector.injectFirebaseAnalyticsPlatform(activity, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivityInjector.injectIsRunningInteractor(activity, (ActiveRunnerInteractor) SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivityInjector.injectNightModeUtils(activity, new DarkModeChecker());
      FavorActivityInjector.injectAssignmentCompanion(activity, createAssignmentHelper());
      return activity;
    }

    /**
     * Base-class members come first, then the two fields declared on CancelFavorActivity.
     */
    private CancelFavorActivity injectCancelFavorActivity2(CancelFavorActivity activity) {
      FavorActivityInjector.injectMAccountManager(activity, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMarketRepository(activity, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectMPreferencesManager(activity, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMRunnerAnalyticsManager(activity, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMFavorPushManager(activity, ManagerFactory.proxyProvideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivityInjector.injectFavorRepository(activity, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectGson(activity, (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivityInjector.injectEventBus(activity, (EventBus) SingletonComponentImpl.getEventBusProvider(singletonCImpl).get());
      FavorActivityInjector.injectFirebaseAnalyticsPlatform(activity, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivityInjector.injectIsRunningInteractor(activity, (ActiveRunnerInteractor) SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivityInjector.injectNightModeUtils(activity, new DarkModeChecker());
      FavorActivityInjector.injectAssignmentCompanion(activity, createAssignmentHelper());
      // A separate field from the BaseActivity AccountManager, filled from the same provider.
      CancelFavorActivityMembersInjector.injectAccountManager(activity, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      CancelFavorActivityMembersInjector.injectGson(activity, (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      return activity;
    }

    /**
     * Only base-class members are injected, same as CameraActivity.
     */
    private CancelFavorReasonActivity injectCancelFavorReasonActivity2(CancelFavorReasonActivity activity) {
      FavorActivityInjector.injectMAccountManager(activity, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMarketRepository(activity, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectMPreferencesManager(activity, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMRunnerAnalyticsManager(activity, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMFavorPushManager(activity, ManagerFactory.proxyProvideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivityInjector.injectFavorRepository(activity, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectGson(activity, (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivityInjector.injectEventBus(activity, (EventBus) SingletonComponentImpl.getEventBusProvider(singletonCImpl).get());
      FavorActivityInjector.injectFirebaseAnalyticsPlatform(activity, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivityInjector.injectIsRunningInteractor(activity, (ActiveRunnerInteractor) SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivityInjector.injectNightModeUtils(activity, new DarkModeChecker());
      FavorActivityInjector.injectAssignmentCompanion(activity, createAssignmentHelper());
      return activity;
    }

    /**
     * Base-class members come first, then the chat manager and analytics helper declared on
     * ChatChannelActivity.
     */
    private ChatChannelActivity injectChatChannelActivity2(ChatChannelActivity activity) {
      FavorActivityInjector.injectMAccountManager(activity, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMarketRepository(activity, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectMPreferencesManager(activity, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMRunnerAnalyticsManager(activity, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMFavorPushManager(activity, ManagerFactory.proxyProvideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivityInjector.injectFavorRepository(activity, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectGson(activity, (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivityInjector.injectEventBus(activity, (EventBus) SingletonComponentImpl.getEventBusProvider(singletonCImpl).get());
      FavorActivityInjector.injectFirebaseAnalyticsPlatform(activity, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivityInjector.injectIsRunningInteractor(activity, (ActiveRunnerInteractor) SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivityInjector.injectNightModeUtils(activity, new DarkModeChecker());
      FavorActivityInjector.injectAssignmentCompanion(activity, createAssignmentHelper());
      // The chat manager comes from the singleton component, so every chat screen uses the one the
      // provider returns.
      ChatChannelActivityMembersInjector.injectChatManager(activity, (ChatManager) SingletonComponentImpl.getChatManagerProvider(singletonCImpl).get());
      ChatChannelActivityMembersInjector.injectAnalyticsInteractors(activity, SingletonComponentImpl.getRunnerEventTracker(singletonCImpl));
      return activity;
    }

    /**
     * Base-class members come first, then the three fields ChatPushEntryActivity declares itself.
     */
    private ChatPushEntryActivity injectChatPushEntryActivity2(ChatPushEntryActivity activity) {
      FavorActivityInjector.injectMAccountManager(activity, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMarketRepository(activity, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectMPreferencesManager(activity, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMRunnerAnalyticsManager(activity, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMFavorPushManager(activity, ManagerFactory.proxyProvideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivityInjector.injectFavorRepository(activity, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectGson(activity, (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivityInjector.injectEventBus(activity, (EventBus) SingletonComponentImpl.getEventBusProvider(singletonCImpl).get());
      FavorActivityInjector.injectFirebaseAnalyticsPlatform(activity, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivityInjector.injectIsRunningInteractor(activity, (ActiveRunnerInteractor) SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivityInjector.injectNightModeUtils(activity, new DarkModeChecker());
      FavorActivityInjector.injectAssignmentCompanion(activity, createAssignmentHelper());
      // Injects the application object obtained from the singleton component.
      ChatPushEntryActivityMembersInjector.injectFavorApp(activity, (FavorApp) SingletonComponentImpl.getFavorAppProvider(singletonCImpl).get());
      ChatPushEntryActivityMembersInjector.injectAccountManager(activity, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      // This screen receives the AssignmentStateManager directly as well as through the interactor
      // set above.
      ChatPushEntryActivityMembersInjector.injectAssignmentStateManager(activity, (AssignmentStateManager) SingletonComponentImpl.getAssignmentStateManagerProvider(singletonCImpl).get());
      return activity;
    }

    /**
     * Fills a checkout activity in two passes: first the members shared by every activity on the
     * FavorActivityInjector base, then those declared on CheckoutFlowActivity. Later calls are
     * made after earlier ones, so if both passes touch the same field, the second value is the one
     * kept. The same instance that was passed in is returned.
     */
    private CheckoutFlowActivity injectCheckoutFlowMembers(CheckoutFlowActivity instance) {
      // Each line calls get() on its own provider. Whether two activities share one object depends
      // on that provider's scope, not on this method.
      FavorActivityInjector.injectMAccountManager(instance, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMarketRepository(instance, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectMPreferencesManager(instance, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMRunnerAnalyticsManager(instance, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      // ManagerFactory.provideManager is called again for every injected activity. Nothing here
      // caches its result between activities.
      FavorActivityInjector.injectMFavorPushManager(instance, ManagerFactory.proxyProvideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivityInjector.injectFavorRepository(instance, SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectGson(instance, SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivityInjector.injectEventBus(instance, SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorActivityInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivityInjector.injectIsRunningInteractor(instance, SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      // A new DarkModeChecker is built per activity, so no checker state is shared between
      // screens.
      FavorActivityInjector.injectNightModeUtils(instance, new DarkModeChecker());
      // createAssignmentHelper() runs once for each activity that goes through the
      // FavorActivityInjector base. That covers checkout, doc sign, favor details, help and ID
      // verification.
      FavorActivityInjector.injectAssignmentCompanion(instance, createAssignmentHelper());
      // The account manager was already set through the base injector above. It is set again here
      // from the same provider, for the field CheckoutFlowActivity declares itself.
      CheckoutFlowActivityMembersInjector.injectAccountManager(instance, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      // Checkout receives both the sync coordinator and the dynamic sync coordinator. These come
      // from two different providers.
      CheckoutFlowActivityMembersInjector.injectSyncCoordinator(instance, SingletonComponentImpl.getSyncCoordinatorProvider(singletonCImpl).get());
      CheckoutFlowActivityMembersInjector.injectDynamicSyncCoordinator(instance, SingletonComponentImpl.getProvideDynamicSyncCoordinatorProvider(singletonCImpl).get());
      // The presenter is built from checkOutModule, which this activity component holds. It is
      // therefore tied to the module this component was created with, not to the singleton graph.
      CheckoutFlowActivityMembersInjector.injectCheckoutPresenter(instance, CheckoutPresenterFactory.proxyProvideCheckoutPresenter(checkOutModule));
      CheckoutFlowActivityMembersInjector.injectInvoiceManager(instance, InvoiceManagerFactory.proxyProvideInvoiceManager(SingletonComponentImpl.getInvoiceManagerModule(singletonCImpl)));
      CheckoutFlowActivityMembersInjector.injectLocationRepository(instance, SingletonComponentImpl.getLocationRepositoryProvider(singletonCImpl).get());
      CheckoutFlowActivityMembersInjector.injectRunnerRepository(instance, SingletonComponentImpl.getRunnerRepositoryProvider(singletonCImpl).get());
      // The FTUE repository is built by networkRepository() on each injection rather than
      // taken from a singleton provider.
      CheckoutFlowActivityMembersInjector.injectCheckoutFtueRepository(instance, networkRepository());
      CheckoutFlowActivityMembersInjector.injectMoshi(instance, SingletonComponentImpl.getMoshiProvider(singletonCImpl).get());
      // A new FavorMapper per activity; it is not shared with the favor details screen.
      CheckoutFlowActivityMembersInjector.injectFavorMapper(instance, new FavorMapper());
      // paymentHandler() runs on each injection of a checkout activity.
      CheckoutFlowActivityMembersInjector.injectAdvancePelteRelUseCase(instance, paymentHandler());
      return instance;
    }

    /**
     * The doc sign screen gets the full FavorActivityInjector base set plus two members of its
     * own. The instance passed in is returned.
     */
    private DocSignWebviewActivity injectDocSignWebviewMembers(DocSignWebviewActivity instance) {
      FavorActivityInjector.injectMAccountManager(instance, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMarketRepository(instance, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectMPreferencesManager(instance, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMRunnerAnalyticsManager(instance, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMFavorPushManager(instance, ManagerFactory.proxyProvideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivityInjector.injectFavorRepository(instance, SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectGson(instance, SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivityInjector.injectEventBus(instance, SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorActivityInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivityInjector.injectIsRunningInteractor(instance, SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivityInjector.injectNightModeUtils(instance, new DarkModeChecker());
      FavorActivityInjector.injectAssignmentCompanion(instance, createAssignmentHelper());
      com.nortavo.neighborfavor.runner.mvp.view.web.DocSignWebviewActivityMembersInjector.injectPreferencesManager(instance, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      // The field named sync coordinator is filled from the dynamic sync coordinator provider.
      // getSyncCoordinatorProvider is not used for this screen.
      com.nortavo.neighborfavor.runner.mvp.view.web.DocSignWebviewActivityMembersInjector.injectSyncCoordinator(instance, SingletonComponentImpl.getProvideDynamicSyncCoordinatorProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The favor details screen gets the FavorActivityInjector base set, then its own members. The
     * account manager and preferences manager are set in both passes from the same providers.
     */
    private DranoTroActivity injectDranoTroActivityMembers(DranoTroActivity instance) {
      FavorActivityInjector.injectMAccountManager(instance, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMarketRepository(instance, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectMPreferencesManager(instance, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMRunnerAnalyticsManager(instance, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMFavorPushManager(instance, ManagerFactory.proxyProvideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivityInjector.injectFavorRepository(instance, SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectGson(instance, SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivityInjector.injectEventBus(instance, SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorActivityInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivityInjector.injectIsRunningInteractor(instance, SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivityInjector.injectNightModeUtils(instance, new DarkModeChecker());
      FavorActivityInjector.injectAssignmentCompanion(instance, createAssignmentHelper());
      DranoTroActivityInjections.injectAccountManager(instance, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      DranoTroActivityInjections.injectPreferencesManager(instance, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      DranoTroActivityInjections.injectVerifiedFavorsPreference(instance, SingletonComponentImpl.getVerifiedFavorsPreferenceProvider(singletonCImpl).get());
      DranoTroActivityInjections.injectMessageTemplateTimestamps(instance, SingletonComponentImpl.getMessageTemplateTimestampsPreferenceProvider(singletonCImpl).get());
      DranoTroActivityInjections.injectFavorStageResolver(instance, SingletonComponentImpl.getFavorStageResolverProvider(singletonCImpl).get());
      DranoTroActivityInjections.injectDynamicSyncCoordinator(instance, SingletonComponentImpl.getProvideDynamicSyncCoordinatorProvider(singletonCImpl).get());
      // The flow-completion store is built on each injection; no other screen here receives it.
      DranoTroActivityInjections.injectFavorSharedPrefs(instance, new com.nortavo.neighborfavor.runner.model.FlowCompletionStore(SingletonComponentImpl.getPreferencesModel(singletonCImpl)));
      DranoTroActivityInjections.injectLocationCheckManager(instance, SingletonComponentImpl.getLocationCheckManagerProvider(singletonCImpl).get());
      // The field named composite subscription receives LocalStoreFactory.provide(...) on the
      // application module. It is a new call per activity.
      DranoTroActivityInjections.injectCompositeSubscription(instance, LocalStoreFactory.provide(SingletonComponentImpl.getApplicationModule(singletonCImpl)));
      // Analytics interactors come from getRunnerEventTracker, a plain getter on the singleton
      // component rather than a provider's get().
      DranoTroActivityInjections.injectAnalyticsInteractors(instance, SingletonComponentImpl.getRunnerEventTracker(singletonCImpl));
      DranoTroActivityInjections.injectFavorMapper(instance, new FavorMapper());
      DranoTroActivityInjections.injectMoshi(instance, SingletonComponentImpl.getMoshiProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The notes screen uses the older BaseActivityInjector base. That base sets no Gson, event bus
     * or night mode utils, so this screen's own injector supplies the event bus and night mode
     * utils.
     */
    private FavorNotesActivity injectFavorNotesMembers(FavorNotesActivity instance) {
      // BaseActivityInjector sets runner analytics, account, market, preferences, push, favor
      // repository, location check and running interactor. The same eight are set, in this order,
      // for launch, receipt and login.
      BaseActivityInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectAccountManager(instance, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectMarketRepository(instance, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      BaseActivityInjector.injectPreferencesManager(instance, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectFavorPushManager(instance, ManagerFactory.proxyProvideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      BaseActivityInjector.injectFavorRepository(instance, SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      BaseActivityInjector.injectLocationCheckManager(instance, SingletonComponentImpl.getLocationCheckManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectRunningInteractor(instance, SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorNotesActivityMembersInjector.injectEventBus(instance, SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorNotesActivityMembersInjector.injectMoshi(instance, SingletonComponentImpl.getMoshiProvider(singletonCImpl).get());
      FavorNotesActivityMembersInjector.injectNightModeUtils(instance, new DarkModeChecker());
      return instance;
    }

    /**
     * The help screen needs only the FavorActivityInjector base set and has no members of its own.
     */
    private HelpWebActivity injectHelpWebMembers(HelpWebActivity instance) {
      FavorActivityInjector.injectMAccountManager(instance, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMarketRepository(instance, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectMPreferencesManager(instance, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMRunnerAnalyticsManager(instance, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMFavorPushManager(instance, ManagerFactory.proxyProvideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivityInjector.injectFavorRepository(instance, SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectGson(instance, SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivityInjector.injectEventBus(instance, SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorActivityInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivityInjector.injectIsRunningInteractor(instance, SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivityInjector.injectNightModeUtils(instance, new DarkModeChecker());
      FavorActivityInjector.injectAssignmentCompanion(instance, createAssignmentHelper());
      return instance;
    }

    /**
     * ID verification gets the FavorActivityInjector base set, then its own members. Runner
     * analytics is set in both passes from the same provider.
     */
    private IdVerifyActivity injectIdVerifyMembers(IdVerifyActivity instance) {
      FavorActivityInjector.injectMAccountManager(instance, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMarketRepository(instance, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectMPreferencesManager(instance, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMRunnerAnalyticsManager(instance, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMFavorPushManager(instance, ManagerFactory.proxyProvideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivityInjector.injectFavorRepository(instance, SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectGson(instance, SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivityInjector.injectEventBus(instance, SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorActivityInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivityInjector.injectIsRunningInteractor(instance, SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivityInjector.injectNightModeUtils(instance, new DarkModeChecker());
      FavorActivityInjector.injectAssignmentCompanion(instance, createAssignmentHelper());
      com.nortavo.neighborfavor.runner.mvp.view.IdVerifyActivityMembersInjector.injectDynamicSyncCoordinator(instance, SingletonComponentImpl.getProvideDynamicSyncCoordinatorProvider(singletonCImpl).get());
      com.nortavo.neighborfavor.runner.mvp.view.IdVerifyActivityMembersInjector.injectConsumerService(instance, SingletonComponentImpl.getProvideConsumerServiceProvider(singletonCImpl).get());
      // The presenter is built from idModule, held by this activity component. Like the checkout
      // presenter, it follows this component's module, not the singleton graph.
      com.nortavo.neighborfavor.runner.mvp.view.IdVerifyActivityMembersInjector.injectPresenter(instance, PlainPresenterFactory.proxyProvidePlainPresenter(idModule));
      com.nortavo.neighborfavor.runner.mvp.view.IdVerifyActivityMembersInjector.injectRunnerRepository(instance, SingletonComponentImpl.getRunnerRepositoryProvider(singletonCImpl).get());
      com.nortavo.neighborfavor.runner.mvp.view.IdVerifyActivityMembersInjector.injectContactlessVerifyRepository(instance, SingletonComponentImpl.getProvideContactlessVerifyRepositoryProvider(singletonCImpl).get());
      com.nortavo.neighborfavor.runner.mvp.view.IdVerifyActivityMembersInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      com.nortavo.neighborfavor.runner.mvp.view.IdVerifyActivityMembersInjector.injectNeighborhoodsViewModel(instance, SingletonComponentImpl.getOldNeighborhoodsViewModelProvider(singletonCImpl).get());
      com.nortavo.neighborfavor.runner.mvp.view.IdVerifyActivityMembersInjector.injectLocationRepository(instance, SingletonComponentImpl.getLocationRepositoryProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The launch screen gets the BaseActivityInjector base set plus the startup launcher.
     */
    private LaunchActivity injectLaunchMembers(LaunchActivity instance) {
      BaseActivityInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectAccountManager(instance, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectMarketRepository(instance, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      BaseActivityInjector.injectPreferencesManager(instance, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectFavorPushManager(instance, ManagerFactory.proxyProvideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      BaseActivityInjector.injectFavorRepository(instance, SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      BaseActivityInjector.injectLocationCheckManager(instance, SingletonComponentImpl.getLocationCheckManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectRunningInteractor(instance, SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      // The startup launcher comes from launchActivityModule, which is
      // fixed for the life of this component.
      LaunchActivityMembersInjector.injectMStartupLauncher(instance, ActivityModule_ProvideStartupLauncherFactory.provideStartupLauncher(launchActivityModule));
      return instance;
    }

    /**
     * The receipt screen gets the BaseActivityInjector base set. The account manager is then set
     * again from the same provider for the field the receipt screen declares.
     */
    private LegacyReceiptActivity injectLegacyReceiptMembers(LegacyReceiptActivity instance) {
      BaseActivityInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectAccountManager(instance, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectMarketRepository(instance, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      BaseActivityInjector.injectPreferencesManager(instance, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectFavorPushManager(instance, ManagerFactory.proxyProvideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      BaseActivityInjector.injectFavorRepository(instance, SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      BaseActivityInjector.injectLocationCheckManager(instance, SingletonComponentImpl.getLocationCheckManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectRunningInteractor(instance, SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      LegacyReceiptActivityMembersInjector.injectAccountManager(instance, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      LegacyReceiptActivityMembersInjector.injectEventBus(instance, SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      LegacyReceiptActivityMembersInjector.injectFavorStageResolver(instance, SingletonComponentImpl.getFavorStageResolverProvider(singletonCImpl).get());
      LegacyReceiptActivityMembersInjector.injectNightModeUtils(instance, new DarkModeChecker());
      return instance;
    }

    /**
     * The login screen gets the BaseActivityInjector base set plus shared preferences and the
     * logout interactor.
     */
    private LoginActivity injectLoginMembers(LoginActivity instance) {
      BaseActivityInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectAccountManager(instance, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectMarketRepository(instance, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      BaseActivityInjector.injectPreferencesManager(instance, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectFavorPushManager(instance, ManagerFactory.proxyProvideManager(SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      BaseActivityInjector.injectFavorRepository(instance, SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      BaseActivityInjector.injectLocationCheckManager(instance, SingletonComponentImpl.getLocationCheckManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectRunningInteractor(instance, SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      // Shared preferences here are the encrypted preferences from the singleton component, not
      // the preferences manager used by the base set.
      LoginActivityMembersInjector.injectSharedPreferences(instance, SingletonComponentImpl.getEncryptedPreferences(singletonCImpl));
      LoginActivityMembersInjector.injectLogoutInteractor(instance, SingletonComponentImpl.getLoginInteractor(singletonCImpl));
      return instance;
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a new builder on each call. It gets the singleton and retained components but not
      // this one, so view-model bindings cannot reach anything held by this activity component.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Unlike the view-model builder, fragment builders also receive this component.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Fills the BaseActivity fields first, then the wizard's own. This is the BaseActivity path,
     * so it gets none of the Gson, event bus, analytics platform, night-mode or assignment fields
     * the FavorActivity path adds.
     */
    private OnboardingWizardActivity injectOnboardingWizardMembers2(
        OnboardingWizardActivity instance) {
      // Each .get() asks the singleton-side provider. Whether two activities share the object
      // depends on that provider, not on this method.
      BaseActivityInjector.injectRunnerAnalyticsManager(instance, DaggerAppComponent.SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectMarketRepository(instance, DaggerAppComponent.SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      BaseActivityInjector.injectPreferencesManager(instance, DaggerAppComponent.SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      // The push manager comes from a direct factory call on a module object, not from a provider.
      // The factory therefore runs again on every injection.
      BaseActivityInjector.injectFavorPushManager(instance, ManagerFactory.proxyProvideManager(DaggerAppComponent.SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      BaseActivityInjector.injectFavorRepository(instance, DaggerAppComponent.SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      BaseActivityInjector.injectLocationCheckManager(instance, DaggerAppComponent.SingletonComponentImpl.getLocationCheckManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectRunningInteractor(instance, DaggerAppComponent.SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      OnboardingWizardActivityInjector.setSyncCoordinator(instance, DaggerAppComponent.SingletonComponentImpl.getProvideDynamicSyncCoordinatorProvider(singletonCImpl).get());
      OnboardingWizardActivityInjector.setMoshi(instance, DaggerAppComponent.SingletonComponentImpl.getMoshiProvider(singletonCImpl).get());
      OnboardingWizardActivityInjector.setAppScope(instance, DaggerAppComponent.SingletonComponentImpl.getAppScopeProvider(singletonCImpl).get());
      OnboardingWizardActivityInjector.setUpdateProfileImageUseCase(instance, new com.nortavo.neighborfavor.runner.profile.UpdateProfileImageUseCaseImpl(singletonCImpl.appScopeProvider.get(), singletonCImpl.providesUserSessionProvider.get(), singletonCImpl.createUploadProfileImageService(), singletonCImpl.userInfoProviderImplProvider.get()));
      return instance;
    }

    /**
     * Only the shared FavorActivity field set, with nothing of its own. Every method below repeats
     * these twelve injections. A field added to FavorActivity has to be injected in each of them,
     * or it is left unset for that screen.
     */
    private ReturnFavorActivity injectReturnFavorMembers2(ReturnFavorActivity instance) {
      FavorActivityInjector.injectMAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMarketRepository(instance, DaggerAppComponent.SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectMPreferencesManager(instance, DaggerAppComponent.SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMRunnerAnalyticsManager(instance, DaggerAppComponent.SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMFavorPushManager(instance, ManagerFactory.proxyProvideManager(DaggerAppComponent.SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivityInjector.injectFavorRepository(instance, DaggerAppComponent.SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectGson(instance, DaggerAppComponent.SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivityInjector.injectEventBus(instance, DaggerAppComponent.SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorActivityInjector.injectFirebaseAnalyticsPlatform(instance, DaggerAppComponent.SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivityInjector.injectIsRunningInteractor(instance, DaggerAppComponent.SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      // A new checker is created for each injected activity, not shared across screens.
      FavorActivityInjector.injectNightModeUtils(instance, new DarkModeChecker());
      // The component's factory method is called once per injection here. It is not looked up
      // through a provider.
      FavorActivityInjector.injectAssignmentCompanion(instance, createAssignmentHelper());
      return instance;
    }

    /**
     * Same BaseActivity path as the wizard, plus one extra field. VerifyNumberInjectorModule acts
     * here as the injector for the user manager.
     */
    private VerifyNumberActivity injectVerifyNumberMembers2(VerifyNumberActivity instance) {
      BaseActivityInjector.injectRunnerAnalyticsManager(instance, DaggerAppComponent.SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectMarketRepository(instance, DaggerAppComponent.SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      BaseActivityInjector.injectPreferencesManager(instance, DaggerAppComponent.SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectFavorPushManager(instance, ManagerFactory.proxyProvideManager(DaggerAppComponent.SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      BaseActivityInjector.injectFavorRepository(instance, DaggerAppComponent.SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      BaseActivityInjector.injectLocationCheckManager(instance, DaggerAppComponent.SingletonComponentImpl.getLocationCheckManagerProvider(singletonCImpl).get());
      BaseActivityInjector.injectRunningInteractor(instance, DaggerAppComponent.SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      VerifyNumberInjectorModule.injectUserManager(instance, DaggerAppComponent.SingletonComponentImpl.getUserManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Base FavorActivity fields first, then NavigationActivity's own. The account manager, favor
     * repository, preferences and Gson are injected twice, into the base field and the subclass
     * field. Both values come from the same getter, so they match only if that getter returns one
     * shared object.
     */
    private NavigationActivity injectNavigationMembers2(NavigationActivity instance) {
      FavorActivityInjector.injectMAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMarketRepository(instance, DaggerAppComponent.SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectMPreferencesManager(instance, DaggerAppComponent.SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMRunnerAnalyticsManager(instance, DaggerAppComponent.SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMFavorPushManager(instance, ManagerFactory.proxyProvideManager(DaggerAppComponent.SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivityInjector.injectFavorRepository(instance, DaggerAppComponent.SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectGson(instance, DaggerAppComponent.SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivityInjector.injectEventBus(instance, DaggerAppComponent.SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorActivityInjector.injectFirebaseAnalyticsPlatform(instance, DaggerAppComponent.SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivityInjector.injectIsRunningInteractor(instance, DaggerAppComponent.SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivityInjector.injectNightModeUtils(instance, new DarkModeChecker());
      FavorActivityInjector.injectAssignmentCompanion(instance, createAssignmentHelper());
      // createNavigator is called separately here and in ShoppingActivity. Any sharing between the
      // two screens depends on that method, not on this call.
      NavigationActivity_MembersInjector.injectNavigationConfigurator(instance, navigator());
      NavigationActivity_MembersInjector.injectAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      NavigationActivity_MembersInjector.injectFavorRepository(instance, DaggerAppComponent.SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      NavigationActivity_MembersInjector.injectDynamicSyncCoordinator(instance, DaggerAppComponent.SingletonComponentImpl.getProvideDynamicSyncCoordinatorProvider(singletonCImpl).get());
      NavigationActivity_MembersInjector.injectPreferencesManager(instance, DaggerAppComponent.SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      NavigationActivity_MembersInjector.injectGson(instance, DaggerAppComponent.SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      NavigationActivity_MembersInjector.injectLogoutInteractor(instance, DaggerAppComponent.SingletonComponentImpl.getLoginInteractor(singletonCImpl));
      NavigationActivity_MembersInjector.injectAppBarNotificationStateProvider(instance, DaggerAppComponent.SingletonComponentImpl.getAppBarNotifierProvider(singletonCImpl));
      NavigationActivity_MembersInjector.injectUserInfoProvider(instance, (user.UserInfoSource) DaggerAppComponent.SingletonComponentImpl.getUserInfoProviderImplProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Shared FavorActivity fields, then the splash screen's own. The account manager and
     * preferences are injected again into the subclass fields, alongside the location repository,
     * bootstrap manager, sync coordinator and runner repository.
     */
    private SplashScreenActivity injectSplashScreenMembers2(SplashScreenActivity instance) {
      FavorActivityInjector.injectMAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMarketRepository(instance, DaggerAppComponent.SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectMPreferencesManager(instance, DaggerAppComponent.SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMRunnerAnalyticsManager(instance, DaggerAppComponent.SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMFavorPushManager(instance, ManagerFactory.proxyProvideManager(DaggerAppComponent.SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivityInjector.injectFavorRepository(instance, DaggerAppComponent.SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectGson(instance, DaggerAppComponent.SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivityInjector.injectEventBus(instance, DaggerAppComponent.SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorActivityInjector.injectFirebaseAnalyticsPlatform(instance, DaggerAppComponent.SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivityInjector.injectIsRunningInteractor(instance, DaggerAppComponent.SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivityInjector.injectNightModeUtils(instance, new DarkModeChecker());
      FavorActivityInjector.injectAssignmentCompanion(instance, createAssignmentHelper());
      SplashScreenActivityMembersInjector.injectMAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      SplashScreenActivityMembersInjector.injectLocationRepository(instance, DaggerAppComponent.SingletonComponentImpl.getLocationRepositoryProvider(singletonCImpl).get());
      SplashScreenActivityMembersInjector.injectMDynamicSyncCoordinatior(instance, DaggerAppComponent.SingletonComponentImpl.getProvideDynamicSyncCoordinatorProvider(singletonCImpl).get());
      SplashScreenActivityMembersInjector.injectMBootStrapManager(instance, DaggerAppComponent.SingletonComponentImpl.getBootStrapManagerProvider(singletonCImpl).get());
      SplashScreenActivityMembersInjector.injectMPreferencesManager(instance, DaggerAppComponent.SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      SplashScreenActivityMembersInjector.injectRunnerRepository(instance, DaggerAppComponent.SingletonComponentImpl.getRunnerRepositoryProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Only method that reads receiptDetailsModule.
     */
    private ReceiptDetailsActivity injectReceiptDetailsMembers2(ReceiptDetailsActivity instance) {
      FavorActivityInjector.injectMAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMarketRepository(instance, DaggerAppComponent.SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectMPreferencesManager(instance, DaggerAppComponent.SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMRunnerAnalyticsManager(instance, DaggerAppComponent.SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMFavorPushManager(instance, ManagerFactory.proxyProvideManager(DaggerAppComponent.SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivityInjector.injectFavorRepository(instance, DaggerAppComponent.SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectGson(instance, DaggerAppComponent.SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivityInjector.injectEventBus(instance, DaggerAppComponent.SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorActivityInjector.injectFirebaseAnalyticsPlatform(instance, DaggerAppComponent.SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivityInjector.injectIsRunningInteractor(instance, DaggerAppComponent.SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivityInjector.injectNightModeUtils(instance, new DarkModeChecker());
      FavorActivityInjector.injectAssignmentCompanion(instance, createAssignmentHelper());
      // The presenter is built straight from the module with no provider in between. Injecting the
      // same activity again calls the factory again and overwrites the field.
      ReceiptDetailsActivityMembersInjector.injectReceiptDetailsPresenter(instance, ReceiptPresenterFactory.proxyProvideReceiptPresenter(receiptDetailsModule));
      ReceiptDetailsActivityMembersInjector.injectAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      ReceiptDetailsActivityMembersInjector.injectFavorRepository(instance, DaggerAppComponent.SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      ReceiptDetailsActivityMembersInjector.injectDynamicSyncCoordinator(instance, DaggerAppComponent.SingletonComponentImpl.getProvideDynamicSyncCoordinatorProvider(singletonCImpl).get());
      // Like the push manager, the invoice manager is made by a direct factory call. The module
      // object it comes from is held by the singleton component.
      ReceiptDetailsActivityMembersInjector.injectInvoiceManager(instance, InvoiceManagerFactory.proxyProvideInvoiceManager(DaggerAppComponent.SingletonComponentImpl.getInvoiceManagerModule(singletonCImpl)));
      ReceiptDetailsActivityMembersInjector.injectRunnerRepository(instance, DaggerAppComponent.SingletonComponentImpl.getRunnerRepositoryProvider(singletonCImpl).get());
      ReceiptDetailsActivityMembersInjector.injectRunSessionUpdatesInteractor(instance, DaggerAppComponent.SingletonComponentImpl.getRunSessionUpdatesInteractorProvider(singletonCImpl).get());
      ReceiptDetailsActivityMembersInjector.injectMoshi(instance, DaggerAppComponent.SingletonComponentImpl.getMoshiProvider(singletonCImpl).get());
      // Built with its no-argument constructor, so the mapper takes nothing from the graph.
      ReceiptDetailsActivityMembersInjector.injectFavorMapper(instance, new FavorMapper());
      return instance;
    }

    /**
     * Only the shared FavorActivity fields; the list is identical to ReturnFavorActivity's.
     */
    private VerifyOrderDetailsActivity injectVerifyOrderDetailsMembers2(
        VerifyOrderDetailsActivity instance) {
      FavorActivityInjector.injectMAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMarketRepository(instance, DaggerAppComponent.SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectMPreferencesManager(instance, DaggerAppComponent.SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMRunnerAnalyticsManager(instance, DaggerAppComponent.SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMFavorPushManager(instance, ManagerFactory.proxyProvideManager(DaggerAppComponent.SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivityInjector.injectFavorRepository(instance, DaggerAppComponent.SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectGson(instance, DaggerAppComponent.SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivityInjector.injectEventBus(instance, DaggerAppComponent.SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorActivityInjector.injectFirebaseAnalyticsPlatform(instance, DaggerAppComponent.SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivityInjector.injectIsRunningInteractor(instance, DaggerAppComponent.SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivityInjector.injectNightModeUtils(instance, new DarkModeChecker());
      FavorActivityInjector.injectAssignmentCompanion(instance, createAssignmentHelper());
      return instance;
    }

    /**
     * Shared fields, then the FTUE screen's own account manager and checkout repository.
     */
    private ReceiptFTUEActivity injectReceiptFtueMembers2(ReceiptFTUEActivity instance) {
      FavorActivityInjector.injectMAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMarketRepository(instance, DaggerAppComponent.SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectMPreferencesManager(instance, DaggerAppComponent.SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMRunnerAnalyticsManager(instance, DaggerAppComponent.SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMFavorPushManager(instance, ManagerFactory.proxyProvideManager(DaggerAppComponent.SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivityInjector.injectFavorRepository(instance, DaggerAppComponent.SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectGson(instance, DaggerAppComponent.SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivityInjector.injectEventBus(instance, DaggerAppComponent.SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorActivityInjector.injectFirebaseAnalyticsPlatform(instance, DaggerAppComponent.SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivityInjector.injectIsRunningInteractor(instance, DaggerAppComponent.SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivityInjector.injectNightModeUtils(instance, new DarkModeChecker());
      FavorActivityInjector.injectAssignmentCompanion(instance, createAssignmentHelper());
      ReceiptFTUEActivity_MembersInjector.injectAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      // The repository comes from this component's factory method on each injection, not from a
      // singleton provider.
      ReceiptFTUEActivity_MembersInjector.injectCheckoutFtueRepository(instance, networkRepository());
      return instance;
    }

    /**
     * Public entry point the activity's injection goes through. It forwards to a private helper
     * that does the field writes, and the returned instance is not used.
     */
    @Override
    public void inject(ChatPushEntryActivity arg0) {
      injectChatPushEntryActivity2(arg0);
    }

    @Override
    public void injectCameraActivity(CameraActivity arg0) {
      injectCameraActivity2(arg0);
    }

    @Override
    public void inject(ChatChannelActivity arg0) {
      injectChatChannelActivity2(arg0);
    }

    @Override
    public void injectActivity(ShoppingActivity arg0) {
      // The helper returns the activity, but only its side effects on the fields matter here.
      injectShoppingMembers(arg0);
    }

    /**
     * Shared FavorActivity fields plus a navigator. Unlike NavigationActivity, the services are
     * not injected a second time into subclass fields.
     */
    private ShoppingActivity injectShoppingMembers(ShoppingActivity instance) {
      FavorActivityInjector.injectMAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMarketRepository(instance, DaggerAppComponent.SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectMPreferencesManager(instance, DaggerAppComponent.SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMRunnerAnalyticsManager(instance, DaggerAppComponent.SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMFavorPushManager(instance, ManagerFactory.proxyProvideManager(DaggerAppComponent.SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivityInjector.injectFavorRepository(instance, DaggerAppComponent.SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectGson(instance, DaggerAppComponent.SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivityInjector.injectEventBus(instance, DaggerAppComponent.SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorActivityInjector.injectFirebaseAnalyticsPlatform(instance, DaggerAppComponent.SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivityInjector.injectIsRunningInteractor(instance, DaggerAppComponent.SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivityInjector.injectNightModeUtils(instance, new DarkModeChecker());
      FavorActivityInjector.injectAssignmentCompanion(instance, createAssignmentHelper());
      // Same navigator factory method as NavigationActivity uses, called anew for this activity.
      ShoppingActivity_MembersInjector.injectNavigationConfigurator(instance, navigator());
      return instance;
    }

    @Override
    public void injectCancelFavorActivity(CancelFavorActivity arg0) {
      injectCancelFavorActivity2(arg0);
    }

    /**
     * Pairs the view-model class map with a view-model builder. Both are created on every call, so
     * repeated calls share no builder state.
     */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The builder gets the same singleton and retained components as
      // getViewModelComponentBuilder, and likewise not this activity component.
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public void inject(IdVerifyActivity arg0) {
      injectIdVerifyMembers(arg0);
    }

    /**
     * Its name breaks the pattern of the other entry points. It still forwards to the private
     * helper directly below.
     */
    @Override
    public void inject(TellUsIssueActivity arg0) {
      injectTellUsIssueMembers(arg0);
    }

    /**
     * Shared FavorActivity fields plus the location check manager. On the BaseActivity path that
     * manager is a base-class field; here it is injected into the subclass.
     */
    private TellUsIssueActivity injectTellUsIssueMembers(TellUsIssueActivity instance) {
      FavorActivityInjector.injectMAccountManager(instance, DaggerAppComponent.SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMarketRepository(instance, DaggerAppComponent.SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectMPreferencesManager(instance, DaggerAppComponent.SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMRunnerAnalyticsManager(instance, DaggerAppComponent.SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorActivityInjector.injectMFavorPushManager(instance, ManagerFactory.proxyProvideManager(DaggerAppComponent.SingletonComponentImpl.getFavorPushManagerModule(singletonCImpl)));
      FavorActivityInjector.injectFavorRepository(instance, DaggerAppComponent.SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorActivityInjector.injectGson(instance, DaggerAppComponent.SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      FavorActivityInjector.injectEventBus(instance, DaggerAppComponent.SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
      FavorActivityInjector.injectFirebaseAnalyticsPlatform(instance, DaggerAppComponent.SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorActivityInjector.injectIsRunningInteractor(instance, DaggerAppComponent.SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      FavorActivityInjector.injectNightModeUtils(instance, new DarkModeChecker());
      FavorActivityInjector.injectAssignmentCompanion(instance, createAssignmentHelper());
      // Same getter as the BaseActivity path uses, so both paths read the location check manager
      // from one provider.
      TellUsIssueActivity_MembersInjector.injectLocationCheckManager(instance, DaggerAppComponent.SingletonComponentImpl.getLocationCheckManagerProvider(singletonCImpl).get());
      return instance;
    }

    private ActivityComponentImpl(SingletonComponentImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, AddonPresenterModule addonModuleParam,
        CheckoutPresenterModule checkOutModuleParam, FeatureAdapter commonActivityInteropWiringParam,
        SdkModule googleModuleParam, PlainPresenterModule idModuleParam,
        ActivityModule launchActivityModuleParam,
        NavigationBindings navigationActivityInteropWiringParam,
        NavigatorFactory navigationGraphModuleParam, ViewModelModule navigationModuleParam,
        SettingsModule profileActivityModuleParam, ReceiptPresenterModule receiptDetailsModuleParam,
        Activity activityParam) {
      // Every field is assigned before initialize runs, so anything initialize builds that reads
      // these fields through the access helpers sees them set. Moving initialize above these lines
      // would expose null modules.
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.launchActivityModule = launchActivityModuleParam;
      this.navigationGraphModule = navigationGraphModuleParam;
      this.addonModule = addonModuleParam;
      this.checkOutModule = checkOutModuleParam;
      this.idModule = idModuleParam;
      this.receiptDetailsModule = receiptDetailsModuleParam;
      this.navigationModule = navigationModuleParam;
      this.activity = activityParam;
      this.googleModule = googleModuleParam;
      this.navigationActivityInteropWiring = navigationActivityInteropWiringParam;
      this.commonActivityInteropWiring = commonActivityInteropWiringParam;
      this.profileActivityModule = profileActivityModuleParam;

      // Modules are passed to initialize again as parameters, in alphabetical order by parameter
      // name, not in the order of the fields above.
      initialize(addonModuleParam, checkOutModuleParam, commonActivityInteropWiringParam, googleModuleParam, idModuleParam, launchActivityModuleParam, navigationActivityInteropWiringParam, navigationGraphModuleParam, navigationModuleParam, profileActivityModuleParam, receiptDetailsModuleParam, activityParam);

    }

    /**
     * Each inject override hands the activity straight to a private members helper. Two helpers
     * end in 2, because a private method with the same name and parameter type as the override
     * would clash with it.
     */
    @Override
    public void inject(VerifyNumberActivity activity) {
      injectVerifyNumberMembers2(activity);
    }

    @Override
    public void inject(FavorNotesActivity activity) {
      injectFavorNotesMembers(activity);
    }

    @Override
    public void inject(CheckoutFlowActivity activity) {
      injectCheckoutFlowMembers(activity);
    }

    @Override
    public void injectHelpWebActivity(HelpWebActivity activity) {
      injectHelpWebMembers(activity);
    }

    @Override
    public void injectActivity(DocSignWebviewActivity activity) {
      injectDocSignWebviewMembers(activity);
    }

    @Override
    public void injectLaunchActivity(LaunchActivity activity) {
      injectLaunchMembers(activity);
    }

    @Override
    public void injectDranoTroActivity(DranoTroActivity activity) {
      injectDranoTroActivityMembers(activity);
    }

    @Override
    public void inject(LegacyReceiptActivity activity) {
      injectLegacyReceiptMembers(activity);
    }

    @Override
    public void injectLoginActivity(LoginActivity activity) {
      injectLoginMembers(activity);
    }

    @Override
    public void injectActivity(ReceiptFTUEActivity activity) {
      injectReceiptFtueMembers2(activity);
    }

    @Override
    public void inject(ApplicantActivity activity) {
      injectApplicantActivity2(activity);
    }

    @Override
    public void injectNavigationActivity(NavigationActivity activity) {
      injectNavigationMembers2(activity);
    }

    @Override
    public void inject(OnboardingWizardActivity activity) {
      injectOnboardingWizardMembers2(activity);
    }

    @Override
    public void injectCancelFavorReasonActivity(CancelFavorReasonActivity activity) {
      injectCancelFavorReasonActivity2(activity);
    }

    @Override
    public void injectActivity(VerifyOrderDetailsActivity activity) {
      injectVerifyOrderDetailsMembers2(activity);
    }

    @Override
    public void inject(ReceiptDetailsActivity activity) {
      injectReceiptDetailsMembers2(activity);
    }

    @Override
    public void onSplashScreen(SplashScreenActivity activity) {
      injectSplashScreenMembers2(activity);
    }

    @Override
    public void injectAddonActivity(AddonActivity activity) {
      injectAddonActivity2(activity);
    }

    @Override
    public void injectReturnFavorActivity(ReturnFavorActivity activity) {
      injectReturnFavorMembers2(activity);
    }

    // View model class names, keyed lazily by class, that this activity component can provide.
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The 54 passed up front equals the number of .f entries chained after it. Keep the two in
      // step when a view model is added or removed. Keys are the String values from
      // ViewModelClassNames, not the field names, so a lookup only matches the exact string
      // stored. Each Boolean comes from that view model's own flag or toggle provide() call at the
      // moment this method runs, so calling it again reflects any change in those flags. Entries
      // run alphabetically by the simple view model name in each key's field name.
      return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(54).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_settings_runnerCardManagement_ActivateCardViewModel, CardManagementFeatureFlag.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_AnnouncementsViewModel, AlwaysEnabledFeature.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_favor_AssignmentFragmentViewModel, FavorFeatureFlags.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_credentials_batching_ui_impl_hub_BatchingOverviewViewModel, BatchingOverviewFlags.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_run_neighborhoods_bonusNeighborhood_BonusNeighborhoodListViewModel, BonusNeighborhoodFeatureFlags.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_customCamera_CameraViewModel, CameraFeatureFlags.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_cancel_CancelViewModel, CancelFeatureFlags.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_ChangeNumberViewModel, ChangeNumberFeatureToggle.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_chat_ChatChannelViewModel, ChatFeatureFlag.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_mvp_view_CheckoutFlowViewModel, FeatureAlwaysEnabled.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_profile_EditProfileViewModel, EditProfileFeatureFlags.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_EliteRunnerBenefitsViewModel, RunnerMetricsFlags.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_runnerBetaProgram_ui_impl_experimentalFeatures_ExperimentalFeaturesViewModel, ExperimentalFeaturesEnabledCheck.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_favors_DranoTroViewModelNew, FavorFeatureToggle.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_favors_view_models_DranoTroViewModel, DranoTroViewModel_HiltModules.KeyModule.provide()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_favor_models_FavorListViewModel, ModelFeatureFlags.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_help_ui_impl_HelpTopicsViewModel, HelpTopicsFeatureFlags.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_help_HelpViewModel, HelpFeatureFlags.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_inbox_InboxViewModel, InboxFeatureFlag.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_runnerBetaProgram_ui_impl_includedFeatures_IncludedFeaturesViewModel, BetaProgramFeatureFlag.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_credentials_insulation_ui_impl_InsulationImageCaptureViewModel, ImageCaptureFeatureFlags.alwaysEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_credentials_insulation_ui_impl_InsulationVerificationStatusViewModel, VerificationStatusFeatureFlags.alwaysEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_bankaccount_link_ui_impl_LinkBankAccountViewModel, FeatureFlags.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_login_LoginMfaViewModel, LoginAlwaysTrueFlag.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_login_LoginViewModel, LoginAlwaysTrueGate.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_NavigationActivityViewModel, AlwaysEnabledFlag.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_run_neighborhoods_neighborhood_overlay_NeighborhoodOverlayViewModel, NeighborhoodOverlayFeatureFlags.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_run_neighborhoods_NeighborhoodViewModel, NeighborhoodsFeatureFlags.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_notifications_NotificationWarningsViewModel, PushFeatureFlags.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_mvp_presenter_OnboardingViewModel, OnboardingFeatureFlags.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_pause_PauseFragmentViewModel, PauseAlwaysTrueFlag.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_PerformanceMetricViewModel, ElitePerformanceFlags.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_profile_ProfileViewModel, ProfileScreenFeatureFlags.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_promos_ui_impl_details_PromoDetailsViewModel, PromoDetailsEnabledCheck.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_promos_ui_impl_list_PromoListViewModel, PromosListEnabledCheck.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_runnerReceipt_ReceiptFTUEViewModel, ReceiptFtueFlags.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_runnerReceipt_ReceiptSummaryViewModel, ReceiptSummaryFlags.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_ResetPasswordViewModel, ResetPasswordFeatureToggle.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_mvp_view_ReturnFavorViewModel, RolloutAlwaysEnabled.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_run_RunViewModel, RunFeatures.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_settings_runnerCardManagement_RunnerCardManagementViewModel, RunnerCardFeatureFlag.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_settings_runnerCardManagement_RunnerCardViewModel, RunnerCardFeatureFlag.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_RunnerMetricsViewModel, PerformanceMetricFlags.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_session_satisfaction_MivaTraViewModel, MivaTraFeatures.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_credentials_shop_ui_impl_ShopCredentialOverviewViewModel, ShopCredentialFeatureFlag.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditPrepViewModel, ShoppingAuditPrepFeatureFlag.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditRestrictedItemsViewModel, ShoppingAuditRestrictedItemsFeatureFlag.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditSuccessViewModel, ShoppingAuditSuccessFeatureFlag.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditViewModel, ShoppingAuditFeatureFlag.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_shop_ui_impl_details_ShoppingItemDetailsViewModel, ShoppingItemDetailsFeatures.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_features_shop_ui_impl_list_ShoppingListViewModel, ShoppingListFeatures.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_shopping_ShoppingViewModel, ShoppingFeatureFlags.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_feature_settings_user_UserSettingsViewModel, UserSettingsFeatureFlags.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_mvp_view_settings_vehiclesettings_VehicleSettingsViewModel, VehicleSettingsFeatureFlags.isEnabled()).put(ViewModelClassNames.com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_VerifyNumberViewModel, VerifyNumberFeatureToggle.isEnabled()).build());
    }

    /**
     * Each field name spells a full view model class path, while its value is the name the class
     * carries at runtime. Only the value matters for the map above. Renaming a field changes
     * nothing at runtime, but editing a value changes the key. The DranoTroViewModel entry is
     * the one whose value matches its field path.
     */
    private static final class ViewModelClassNames {
      static String com_nortavo_neighborfavor_runner_chat_ChatChannelViewModel = "com.nortavo.neighborfavor.runner.chat.ChatChannelViewModel2";

      static String com_nortavo_neighborfavor_runner_credentials_shop_ui_impl_ShopCredentialOverviewViewModel = "com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialOverviewViewModel";

      static String com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_ChangeNumberViewModel = "com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ChangeNumberViewModel";

      static String com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_ResetPasswordViewModel = "com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ResetPasswordViewModel";

      static String com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_VerifyNumberViewModel = "com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.VerifyNumberViewModel";

      static String com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_favors_DranoTroViewModelNew = "com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroViewModel2";

      static String com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_favors_view_models_DranoTroViewModel = "com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.DranoTroViewModel";

      static String com_nortavo_neighborfavor_runner_feature_AnnouncementsViewModel = "com.nortavo.neighborfavor.runner.feature.AnnouncementViewModel";

      static String com_nortavo_neighborfavor_runner_feature_NavigationActivityViewModel = "com.nortavo.neighborfavor.runner.feature.NavigationActivityViewModel";

      static String com_nortavo_neighborfavor_runner_feature_cancel_CancelViewModel = "com.nortavo.neighborfavor.runner.feature.cancel.CancelViewModel";

      static String com_nortavo_neighborfavor_runner_feature_customCamera_CameraViewModel = "com.nortavo.neighborfavor.runner.feature.customCamera.CameraViewModel";
      /**
       * Each key is a static String whose value is the runtime class name to match. The value does
       * not always spell the name the field carries, so when a view model moves or is renamed,
       * update the string by hand; a stale string still compiles. These fields are not final, so
       * any code in this file can reassign them.
       */
      static String com_nortavo_neighborfavor_runner_feature_favor_AssignmentFragmentViewModel = "com.nortavo.neighborfavor.runner.feature.favor.AssignmentFragmentViewModel";
      static String com_nortavo_neighborfavor_runner_feature_favor_models_FavorListViewModel = "com.nortavo.neighborfavor.runner.feature.favor.models.FavorListViewModel";
      static String com_nortavo_neighborfavor_runner_feature_help_HelpViewModel = "com.nortavo.neighborfavor.runner.feature.help.HelpViewModel";
      static String com_nortavo_neighborfavor_runner_feature_inbox_InboxViewModel = "com.nortavo.neighborfavor.runner.feature.inbox.InboxViewModel";
      static String com_nortavo_neighborfavor_runner_feature_login_LoginMfaViewModel = "com.nortavo.neighborfavor.runner.feature.login.LoginMfaViewModel";
      static String com_nortavo_neighborfavor_runner_feature_login_LoginViewModel = "com.nortavo.neighborfavor.runner.feature.login.LoginViewModel";
      /**
       * This value and the bonus neighborhood and overlay entries name classes that are also
       * imported above. Renaming those classes updates the imports but not these strings, so they
       * must be changed together.
       */
      static String com_nortavo_neighborfavor_runner_feature_pause_PauseFragmentViewModel = "com.nortavo.neighborfavor.runner.feature.pause.PauseFragmentViewModel";
      static String com_nortavo_neighborfavor_runner_feature_run_RunViewModel = "com.nortavo.neighborfavor.runner.feature.run.RunViewModel";
      static String com_nortavo_neighborfavor_runner_feature_run_neighborhoods_NeighborhoodViewModel = "com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodViewModel";
      static String com_nortavo_neighborfavor_runner_feature_run_neighborhoods_bonusNeighborhood_BonusNeighborhoodListViewModel = "com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.BonusNeighborhoodListViewModel";
      static String com_nortavo_neighborfavor_runner_feature_run_neighborhoods_neighborhood_overlay_NeighborhoodOverlayViewModel = "com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.NeighborhoodOverlayViewModel";
      static String com_nortavo_neighborfavor_runner_feature_runnerReceipt_ReceiptFTUEViewModel = "com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptFTUEViewModel";
      static String com_nortavo_neighborfavor_runner_feature_runnerReceipt_ReceiptSummaryViewModel = "com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptSummaryViewModel";
      static String com_nortavo_neighborfavor_runner_feature_session_satisfaction_MivaTraViewModel = "com.nortavo.neighborfavor.runner.feature.session_satisfaction.MivaTraViewModel";
      static String com_nortavo_neighborfavor_runner_feature_settings_runnerCardManagement_ActivateCardViewModel = "com.nortavo.neighborfavor.runner.mvp.presenter.ActivateCardViewModel";
      static String com_nortavo_neighborfavor_runner_feature_settings_runnerCardManagement_RunnerCardManagementViewModel = "com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardManagementViewModel";
      static String com_nortavo_neighborfavor_runner_feature_settings_runnerCardManagement_RunnerCardViewModel = "com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardViewModel";
      static String com_nortavo_neighborfavor_runner_feature_settings_user_UserSettingsViewModel = "com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsViewModel";
      static String com_nortavo_neighborfavor_runner_feature_shopping_ShoppingViewModel = "com.nortavo.neighborfavor.runner.feature.shopping.ShoppingViewModel";
      static String com_nortavo_neighborfavor_runner_features_bankaccount_link_ui_impl_LinkBankAccountViewModel = "com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountViewModel";
      static String com_nortavo_neighborfavor_runner_features_credentials_batching_ui_impl_hub_BatchingOverviewViewModel = "com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub.BatchingOverviewViewModel";
      static String com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_EliteRunnerBenefitsViewModel = "com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerBenefitsViewModel";
      static String com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_PerformanceMetricViewModel = "com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.PerformanceMetricViewModel";
      static String com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_RunnerMetricsViewModel = "com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerMetricsViewModel";
      static String com_nortavo_neighborfavor_runner_features_credentials_insulation_ui_impl_InsulationImageCaptureViewModel = "com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationImageCaptureViewModel";
      static String com_nortavo_neighborfavor_runner_features_credentials_insulation_ui_impl_InsulationVerificationStatusViewModel = "com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationVerificationViewModel";
      static String com_nortavo_neighborfavor_runner_features_help_ui_impl_HelpTopicsViewModel = "com.nortavo.neighborfavor.runner.features.help.ui.impl.HelpTopicsViewModel";
      static String com_nortavo_neighborfavor_runner_features_promos_ui_impl_details_PromoDetailsViewModel = "com.nortavo.neighborfavor.runner.features.promos.ui.impl.details.PromoDetailsViewModel";
      static String com_nortavo_neighborfavor_runner_features_promos_ui_impl_list_PromoListViewModel = "com.nortavo.neighborfavor.runner.features.promos.ui.impl.list.PromoListViewModel";
      static String com_nortavo_neighborfavor_runner_features_runnerBetaProgram_ui_impl_experimentalFeatures_ExperimentalFeaturesViewModel = "com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures.ExperimentalFeaturesViewModel";
      static String com_nortavo_neighborfavor_runner_features_runnerBetaProgram_ui_impl_includedFeatures_IncludedFeaturesViewModel = "com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures.IncludedFeaturesViewModel";
      static String com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditPrepViewModel = "com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditPrepViewModel";
      static String com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditRestrictedItemsViewModel = "com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditRestrictedItemsViewModel";
      static String com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditSuccessViewModel = "com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditSuccessViewModel";
      static String com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditViewModel = "com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditViewModel";
      static String com_nortavo_neighborfavor_runner_features_shop_ui_impl_details_ShoppingItemDetailsViewModel = "com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.ShoppingItemDetailsViewModel";
      static String com_nortavo_neighborfavor_runner_features_shop_ui_impl_list_ShoppingListViewModel = "com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingListViewModel";
      static String com_nortavo_neighborfavor_runner_mvp_presenter_OnboardingViewModel = "com.nortavo.neighborfavor.runner.mvp.presenter.OnboardingViewModel";
      static String com_nortavo_neighborfavor_runner_mvp_view_CheckoutFlowViewModel = "com.nortavo.neighborfavor.runner.mvp.view.CheckoutFlowViewModel";
      static String com_nortavo_neighborfavor_runner_mvp_view_ReturnFavorViewModel = "com.nortavo.neighborfavor.runner.mvp.view.ReturnFavorViewModel";
      static String com_nortavo_neighborfavor_runner_mvp_view_settings_vehiclesettings_VehicleSettingsViewModel = "com.nortavo.neighborfavor.runner.mvp.view.settings.vehiclesettings.VehicleSettingsViewModel";
      static String com_nortavo_neighborfavor_runner_notifications_NotificationWarningsViewModel = "com.nortavo.neighborfavor.runner.notifications.NotificationWarningsViewModel";
      static String com_nortavo_neighborfavor_runner_profile_EditProfileViewModel = "com.nortavo.neighborfavor.runner.profile.EditProfileViewModel";
      static String com_nortavo_neighborfavor_runner_profile_ProfileViewModel = "com.nortavo.neighborfavor.runner.profile.ProfileViewModel";

      /**
       * One typed field per view model, named after its String key with a trailing 2 so the two
       * never clash. They are package-private instance fields and hold null until something sets
       * them.
       */
      com.nortavo.neighborfavor.runner.chat.ChatChannelViewModel2 com_nortavo_neighborfavor_runner_chat_ChatChannelViewModel2;

      com.nortavo.neighborfavor.runner.credentials.shop.ui.impl.ShopCredentialOverviewViewModel com_nortavo_neighborfavor_runner_credentials_shop_ui_impl_ShopCredentialOverviewViewModel2;

      com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ChangeNumberViewModel com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_ChangeNumberViewModel2;

      com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.ResetPasswordViewModel com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_ResetPasswordViewModel2;

      com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.view_models.VerifyNumberViewModel com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_authentication_view_models_VerifyNumberViewModel2;

      DranoTroViewModel2 com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_favors_DranoTroViewModelNew2;

      DranoTroViewModel com_nortavo_neighborfavor_runner_deprecated_mvvm_ui_favors_view_models_DranoTroViewModel2;

      com.nortavo.neighborfavor.runner.feature.AnnouncementViewModel com_nortavo_neighborfavor_runner_feature_AnnouncementsViewModel2;

      com.nortavo.neighborfavor.runner.feature.NavigationActivityViewModel com_nortavo_neighborfavor_runner_feature_NavigationActivityViewModel2;

      com.nortavo.neighborfavor.runner.feature.cancel.CancelViewModel com_nortavo_neighborfavor_runner_feature_cancel_CancelViewModel2;

      com.nortavo.neighborfavor.runner.feature.customCamera.CameraViewModel com_nortavo_neighborfavor_runner_feature_customCamera_CameraViewModel2;

      com.nortavo.neighborfavor.runner.feature.favor.AssignmentFragmentViewModel com_nortavo_neighborfavor_runner_feature_favor_AssignmentFragmentViewModel2;

      com.nortavo.neighborfavor.runner.feature.favor.models.FavorListViewModel com_nortavo_neighborfavor_runner_feature_favor_models_FavorListViewModel2;

      com.nortavo.neighborfavor.runner.feature.help.HelpViewModel com_nortavo_neighborfavor_runner_feature_help_HelpViewModel2;

      com.nortavo.neighborfavor.runner.feature.inbox.InboxViewModel com_nortavo_neighborfavor_runner_feature_inbox_InboxViewModel2;

      com.nortavo.neighborfavor.runner.feature.login.LoginMfaViewModel com_nortavo_neighborfavor_runner_feature_login_LoginMfaViewModel2;

      com.nortavo.neighborfavor.runner.feature.login.LoginViewModel com_nortavo_neighborfavor_runner_feature_login_LoginViewModel2;

      PauseFragmentViewModel com_nortavo_neighborfavor_runner_feature_pause_PauseFragmentViewModel2;

      com.nortavo.neighborfavor.runner.feature.run.RunViewModel com_nortavo_neighborfavor_runner_feature_run_RunViewModel2;

      com.nortavo.neighborfavor.runner.feature.run.neighborhoods.NeighborhoodViewModel com_nortavo_neighborfavor_runner_feature_run_neighborhoods_NeighborhoodViewModel2;

      BonusNeighborhoodListViewModel com_nortavo_neighborfavor_runner_feature_run_neighborhoods_bonusNeighborhood_BonusNeighborhoodListViewModel2;

      NeighborhoodOverlayViewModel com_nortavo_neighborfavor_runner_feature_run_neighborhoods_neighborhood_overlay_NeighborhoodOverlayViewModel2;

      com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptFTUEViewModel com_nortavo_neighborfavor_runner_feature_runnerReceipt_ReceiptFTUEViewModel2;

      com.nortavo.neighborfavor.runner.feature.runnerReceipt.ReceiptSummaryViewModel com_nortavo_neighborfavor_runner_feature_runnerReceipt_ReceiptSummaryViewModel2;

      com.nortavo.neighborfavor.runner.feature.session_satisfaction.MivaTraViewModel com_nortavo_neighborfavor_runner_feature_session_satisfaction_MivaTraViewModel2;

      com.nortavo.neighborfavor.runner.mvp.presenter.ActivateCardViewModel com_nortavo_neighborfavor_runner_feature_settings_runnerCardManagement_ActivateCardViewModel2;

      com.nortavo.neighborfavor.runner.feature.settings.runnerCardManagement.RunnerCardManagementViewModel com_nortavo_neighborfavor_runner_feature_settings_runnerCardManagement_RunnerCardManagementViewModel2;

      com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsViewModel com_nortavo_neighborfavor_runner_feature_settings_user_UserSettingsViewModel2;

      com.nortavo.neighborfavor.runner.feature.shopping.ShoppingViewModel com_nortavo_neighborfavor_runner_feature_shopping_ShoppingViewModel2;

      com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountViewModel com_nortavo_neighborfavor_runner_features_bankaccount_link_ui_impl_LinkBankAccountViewModel2;

      com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub.BatchingOverviewViewModel com_nortavo_neighborfavor_runner_features_credentials_batching_ui_impl_hub_BatchingOverviewViewModel2;

      com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerBenefitsViewModel com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_EliteRunnerBenefitsViewModel2;

      com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.PerformanceMetricViewModel com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_PerformanceMetricViewModel2;

      com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl.RunnerMetricsViewModel com_nortavo_neighborfavor_runner_features_credentials_elite_ui_impl_RunnerMetricsViewModel2;

      com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationImageCaptureViewModel com_nortavo_neighborfavor_runner_features_credentials_insulation_ui_impl_InsulationImageCaptureViewModel2;

      com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationVerificationViewModel com_nortavo_neighborfavor_runner_features_credentials_insulation_ui_impl_InsulationVerificationStatusViewModel2;

      com.nortavo.neighborfavor.runner.features.help.ui.impl.HelpTopicsViewModel com_nortavo_neighborfavor_runner_features_help_ui_impl_HelpTopicsViewModel2;

      com.nortavo.neighborfavor.runner.features.promos.ui.impl.details.PromoDetailsViewModel com_nortavo_neighborfavor_runner_features_promos_ui_impl_details_PromoDetailsViewModel2;

      com.nortavo.neighborfavor.runner.features.promos.ui.impl.list.PromoListViewModel com_nortavo_neighborfavor_runner_features_promos_ui_impl_list_PromoListViewModel2;

      com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures.ExperimentalFeaturesViewModel com_nortavo_neighborfavor_runner_features_runnerBetaProgram_ui_impl_experimentalFeatures_ExperimentalFeaturesViewModel2;

      com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures.IncludedFeaturesViewModel com_nortavo_neighborfavor_runner_features_runnerBetaProgram_ui_impl_includedFeatures_IncludedFeaturesViewModel2;

      com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditPrepViewModel com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditPrepViewModel2;

      com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditRestrictedItemsViewModel com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditRestrictedItemsViewModel2;

      com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditSuccessViewModel com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditSuccessViewModel2;

      com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.ShoppingAuditViewModel com_nortavo_neighborfavor_runner_features_shop_ui_impl_checkout_ShoppingAuditViewModel2;

      com.nortavo.neighborfavor.runner.features.shop.ui.impl.details.ShoppingItemDetailsViewModel com_nortavo_neighborfavor_runner_features_shop_ui_impl_details_ShoppingItemDetailsViewModel2;

      com.nortavo.neighborfavor.runner.features.shop.ui.impl.list.ShoppingListViewModel com_nortavo_neighborfavor_runner_features_shop_ui_impl_list_ShoppingListViewModel2;

      com.nortavo.neighborfavor.runner.mvp.presenter.OnboardingViewModel com_nortavo_neighborfavor_runner_mvp_presenter_OnboardingViewModel2;

      com.nortavo.neighborfavor.runner.mvp.view.CheckoutFlowViewModel com_nortavo_neighborfavor_runner_mvp_view_CheckoutFlowViewModel2;

      com.nortavo.neighborfavor.runner.mvp.view.ReturnFavorViewModel com_nortavo_neighborfavor_runner_mvp_view_ReturnFavorViewModel2;

      com.nortavo.neighborfavor.runner.mvp.view.settings.vehiclesettings.VehicleSettingsViewModel com_nortavo_neighborfavor_runner_mvp_view_settings_vehiclesettings_VehicleSettingsViewModel2;

      com.nortavo.neighborfavor.runner.notifications.NotificationWarningsViewModel com_nortavo_neighborfavor_runner_notifications_NotificationWarningsViewModel2;

      com.nortavo.neighborfavor.runner.profile.EditProfileViewModel com_nortavo_neighborfavor_runner_profile_EditProfileViewModel2;

      com.nortavo.neighborfavor.runner.profile.ProfileViewModel com_nortavo_neighborfavor_runner_profile_ProfileViewModel2;}

    // Creates the activity-scoped binding selected by id.
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonComponentImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityComponentImpl activityCImpl;

      /**
       * Chosen at construction and never changed. It picks which case in get() runs, so each
       * provider instance always yields the same kind of object.
       */
      private final int id;

      SwitchingProvider(SingletonComponentImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // get() keeps no state of its own. Case 3 builds a new NavigationGraphController on every
        // call. If one shared controller is needed, it has to come from whatever wraps this
        // provider, not from here.
        switch (id) {
          case 0: {
            // Cases 0 and 1 take the same navigation interop wiring module and differ only in the
            // second dependency fetched from the component.
            return (T) ActivityComponentImpl.getNavigationActivityInteropWiring(activityCImpl).bindAppBarController(ActivityComponentImpl.getAppBarController(activityCImpl));
          }
          case 1: {
            return (T) ActivityComponentImpl.getNavigationActivityInteropWiring(activityCImpl).bindHeaderController(ActivityComponentImpl.getAppRestarter(activityCImpl));
          }
          case 2: {
            // The controller is pulled from its provider each time this case runs. Whether that is
            // the same instance as earlier calls depends on how that provider is held, not on this
            // switch.
            return (T) app.module.ModuleBindingFactory.provideImpl(ActivityComponentImpl.getCommonActivityInteropWiring(activityCImpl), (com.nortavo.neighborfavor.runner.feature.ContactHelpNavigator) ActivityComponentImpl.getCommonActivityNavigatorImplProvider(activityCImpl).get());
          }
          case 3: {
            return (T) new com.nortavo.neighborfavor.runner.feature.ContactHelpNavigator(ActivityComponentImpl.getActivity(activityCImpl));
          }
          // Any id outside 0 to 3 fails at once with the id in the error, rather than returning
          // null into a cast that would fail later and further from the cause.
          default: throw new AssertionError(id);
        }
      }}}

  /**
   * Fragment-level component. It keeps references to its singleton, retained and activity parents,
   * so each factory below pulls wider-scoped bindings from them instead of holding copies.
   */
  private static final class FragmentComponentImpl extends BaseFeatureFragment {

    private final FragmentComponentImpl fragmentCImpl = this;

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Every activity-scoped value this component hands out, including the context, the activity
     * and the app bar controller, is read through this one reference. A fragment component
     * therefore always serves a single activity.
     */
    private final ActivityComponentImpl activityCImpl;

    /**
     * Builds a new FavorMap on every call; nothing here caches it. Gson is read from the singleton
     * provider at call time and the activity from the activity component. A map kept past that
     * activity keeps the activity reachable.
     */
    private FavorMap createNeighborhoodMapPresenter() {
      return new FavorMap(ActivityComponentImpl.getActivity(activityCImpl), new DarkModeChecker(), SingletonComponentImpl.getGsonProvider(singletonCImpl).get(), new com.nortavo.neighborfavor.runner.utils.commons.utils.LocationUtils(DispatcherModule_ProvideDispatcherFactory.proxyProvideDispatcher(SingletonComponentImpl.getDispatcherModule(singletonCImpl))));
    }

    /**
     * Builds a new InAppReviewPrompter per call. Its second argument is the
     * GooglePlayInAppReviewManager returned by createAbTestHelper, whatever that method's name
     * suggests, so changing that factory changes what the prompter receives.
     */
    private InAppReviewPrompter createFavorPresenter() {
      return new InAppReviewPrompter(SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get(), createAbTestHelper());
    }

    /**
     * Members injection on an instance the caller already built: only the analytics tracker is
     * set, and the same object is returned so the call can be chained. Call it before the fragment
     * reads its tracker.
     */
    private PromoDetailsFragmentV2 injectPromoDetailsFragmentV2(PromoDetailsFragmentV2 instance) {
      // The tracker comes from the singleton scope, so every fragment injected here shares the
      // tracker that provider returns, not one per activity.
      PromoDetailsFragmentV2MembersInjector.injectAnalyticsTracker(instance, SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The context and the activity both come from the same activity component, so they always
     * belong to one activity. Each call returns a fresh manager, and nothing here shares one
     * between callers.
     */
    private GooglePlayInAppReviewManager createAbTestHelper() {
      return new GooglePlayInAppReviewManager(ActivityComponentImpl.getContext(activityCImpl), ActivityComponentImpl.getActivity(activityCImpl));
    }

    /**
     * Members injection for the promo list fragment. It sets two members and returns the same
     * instance.
     */
    private PromosListFragmentV2 injectPromosListFragmentV2(PromosListFragmentV2 instance) {
      // The controller comes from the activity component, which ties the fragment to the activity
      // whose component built this fragment component. Injecting it from another activity's
      // component would give it the wrong app bar.
      PromosListFragmentV2MembersInjector.injectNavigationAppBarController(instance, (NavigationAppBarController) ActivityComponentImpl.getProvidesAppBarControllerProvider(activityCImpl).get());
      // The tracker is read from the singleton provider, as for the promo details fragment, so the
      // list and details screens report through the same provider.
      PromosListFragmentV2MembersInjector.injectAnalyticsTracker(instance, SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Sets the six FavorFragmentInjector base fields first, then the receipt navigator. The same
     * instance passed in is returned.
     */
    private ReceiptSummaryFragment injectReceiptSummaryFragment(
        ReceiptSummaryFragment instance) {
      // Each .get() is resolved now and cast to the field's type. A binding of another type fails
      // here with a ClassCastException, not later inside the fragment.
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      // getV3Analytics is passed straight in, without a provider, to the slot named for the
      // Firebase analytics platform.
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      // The receipt navigator is the one activity-level value this fragment gets, taken directly
      // rather than through a provider.
      ReceiptSummaryFragmentMembersInjector.injectCheckoutFtueRepository(instance, ActivityComponentImpl.getNetworkRepository(activityCImpl));
      return instance;
    }

    /**
     * Uses BaseNewFavorDialogInjections, not FavorFragmentInjector. The dialog gets twelve fields,
     * among them the event bus, application, sync coordinator, location repository and Gson, but
     * no V3 analytics.
     */
    private ABNewFavorDialogFragment injectABNewFavorDialogFragment(
        ABNewFavorDialogFragment instance) {
      BaseNewFavorDialogInjections.injectMFavorStageResolver(instance, (FavorStageResolver) SingletonComponentImpl.getFavorStageResolver(singletonCImpl).get());
      BaseNewFavorDialogInjections.injectMEventBus(instance, (EventBus) SingletonComponentImpl.getEventBus(singletonCImpl).get());
      BaseNewFavorDialogInjections.injectMApp(instance, (FavorApp) SingletonComponentImpl.getFavorApplication(singletonCImpl).get());
      BaseNewFavorDialogInjections.injectMSyncCoordinator(instance, (SyncFacade) SingletonComponentImpl.getSyncCoordinator(singletonCImpl).get());
      BaseNewFavorDialogInjections.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      BaseNewFavorDialogInjections.injectLocationRepository(instance, (LocationRepository) SingletonComponentImpl.getLocationRepository(singletonCImpl).get());
      BaseNewFavorDialogInjections.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      BaseNewFavorDialogInjections.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      BaseNewFavorDialogInjections.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      BaseNewFavorDialogInjections.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      BaseNewFavorDialogInjections.injectGson(instance, (Gson) SingletonComponentImpl.getGson(singletonCImpl).get());
      // The notification-manager slot is filled from getNotificationsAnalytics, taken directly
      // rather than through a provider.
      BaseNewFavorDialogInjections.injectFavorNotificationManager(instance, singletonCImpl.createNotificationAnalytics());
      return instance;
    }

    /**
     * Only the six FavorFragmentInjector base fields. Eight other fragments here repeat exactly
     * these six steps, so a new base field has to be added to each of them as well.
     */
    private ReferralFragment injectReferralFragment(ReferralFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      return instance;
    }

    /**
     * Same six base fields as injectReferralFragment and nothing else.
     */
    private ActivateCardFragment injectActivateCardFragment(ActivateCardFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      return instance;
    }

    /**
     * Same six base fields as injectReferralFragment and nothing else.
     */
    private ResetPasswordFragment injectResetPasswordFragmentMembers(ResetPasswordFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      return instance;
    }

    /**
     * Same six base fields as injectReferralFragment and nothing else.
     */
    private AdditionalCommentsFragment injectAdditionalCommentsFragmentMembers(
        AdditionalCommentsFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      return instance;
    }

    /**
     * Base fields first, then nine RunFragment fields. This is the only fragment here that
     * receives the chat manager, run state interactor and user manager.
     */
    private RunFragment injectRunFragment2(RunFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      RunFragment_MembersInjector.injectChatManager(instance, (ChatManager) SingletonComponentImpl.getChatManager(singletonCImpl).get());
      RunFragment_MembersInjector.injectEventBus(instance, (EventBus) SingletonComponentImpl.getEventBus(singletonCImpl).get());
      RunFragment_MembersInjector.injectFavorStageResolver(instance, (FavorStageResolver) SingletonComponentImpl.getFavorStageResolver(singletonCImpl).get());
      // The main view model is taken from the activity component, not the singleton one.
      RunFragment_MembersInjector.injectMainViewModel(instance, ActivityComponentImpl.getMainViewModel(activityCImpl));
      // The neighborhoods view model comes from getOldNeighborhoodsViewModel on the singleton
      // component, not from the activity.
      RunFragment_MembersInjector.injectNeighborhoodsViewModel(instance, (NeighborhoodsViewModel) SingletonComponentImpl.getOldNeighborhoodsViewModel(singletonCImpl).get());
      // A new DarkModeChecker on every injection; nothing in this component keeps or reuses it.
      RunFragment_MembersInjector.injectNightModeUtils(instance, new DarkModeChecker());
      RunFragment_MembersInjector.injectRunStateInteractor(instance, (com.nortavo.neighborfavor.runner.feature.run.runstate.RunStateManager) SingletonComponentImpl.getRunStateInteractor(singletonCImpl).get());
      RunFragment_MembersInjector.injectUserManager(instance, (UserManager2) SingletonComponentImpl.getUserManager2(singletonCImpl).get());
      // Same analytics helper source that MivaTraFragment receives.
      RunFragment_MembersInjector.injectAnalyticsInteractors(instance, SingletonComponentImpl.getRunnerEventTracker(singletonCImpl));
      return instance;
    }

    /**
     * BaseFragmentInjector sets only four base fields, leaving out the V3 analytics and the favor
     * repository that FavorFragmentInjector adds.
     */
    private AnnouncementFragment injectAnnouncementFragmentMembers(AnnouncementFragment instance) {
      BaseFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      BaseFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      BaseFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      BaseFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      AnnouncementFragmentMembersInjector.injectMEventBus(instance, (EventBus) SingletonComponentImpl.getEventBus(singletonCImpl).get());
      return instance;
    }

    /**
     * Same six base fields as injectReferralFragment and nothing else.
     */
    private RunnerCardManagementFragment injectRunnerCardManagementFragmentMembers(
        RunnerCardManagementFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      return instance;
    }

    /**
     * Base fields plus an announcements presenter.
     */
    private AnnouncementListFragment injectAnnouncementListFragment(
        AnnouncementListFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      // The presenter is resolved from the activity component, so the list follows its hosting
      // activity.
      AnnouncementListFragmentInjector.setAnnouncementsPresenter(instance, ActivityComponentImpl.getProfilePresenter(activityCImpl));
      return instance;
    }

    /**
     * Same six base fields as injectReferralFragment and nothing else.
     */
    private RunnerEducationFragment injectRunnerEducationFragment2(
        RunnerEducationFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      return instance;
    }

    /**
     * Base fields, then a map presenter and an offsets helper.
     */
    private AssignmentFragment injectAssignmentFragment2(AssignmentFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      // createNeighborhoodMapPresenter is called on every injection, so each AssignmentFragment
      // gets the presenter from its own call.
      AssignmentFragment_MembersInjector.injectFavorMap(instance, createNeighborhoodMapPresenter());
      // A new offsets helper per injection, not shared between fragments.
      AssignmentFragment_MembersInjector.injectMarkerInfoWindowOffsetsHelper(instance, new MarkerInfoWindowOffsetsHelper());
      return instance;
    }

    /**
     * Sets none of the base fields. It gets only an analytics tracker, an activity-level app-bar
     * controller and a web route provider.
     */
    private RunnerMetricsFragment injectRunnerMetricsFragment(RunnerMetricsFragment instance) {
      RunnerMetricsFragmentFieldInjector.setAnalyticsTracker(instance, (AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
      RunnerMetricsFragmentFieldInjector.setNavigationAppBarController(instance, (NavigationAppBarController) ActivityComponentImpl.getProvidesAppBarControllerProvider(activityCImpl).get());
      // The web route provider slot takes getFeatureAccessSource directly, without a provider.
      RunnerMetricsFragmentFieldInjector.setWebRouteProvider(instance, singletonCImpl.createWebFeature());
      return instance;
    }

    /**
     * Only the analytics tracker. These newer fragments use AnalyticsTracker rather than
     * RunnerAnalyticsManager and skip the base fields.
     */
    private BatchingOverviewFragment injectBatchingOverviewFragment(
        BatchingOverviewFragment instance) {
      BatchingOverviewFragmentMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Same six base fields as injectReferralFragment and nothing else.
     */
    private RunnerOutcomeFragment injectRunnerOutcomeFragment2(RunnerOutcomeFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      return instance;
    }

    /**
     * Same six base fields as injectReferralFragment and nothing else.
     */
    private BonusNeighborhoodListFragment injectBonusNeighborhoodListFragment(
        BonusNeighborhoodListFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      return instance;
    }

    /**
     * Only the analytics helper, passed directly without a provider.
     */
    private MivaTraFragment injectMivaTraFragment(
        MivaTraFragment instance) {
      MivaTraFragment_MembersInjector.injectAnalyticsInteractors(instance, SingletonComponentImpl.getRunnerEventTracker(singletonCImpl));
      return instance;
    }

    /**
     * Base fields, then the main dispatcher.
     */
    private CameraFragment injectCameraFragmentMembers(CameraFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      // The dispatcher is produced on each injection by calling the dispatcher module directly,
      // not through a provider's get().
      CameraFragment_MembersInjector.injectMainDispatcher(instance, DispatcherModule_ProvideDispatcherFactory.proxyProvideDispatcher(SingletonComponentImpl.getDispatcherModule(singletonCImpl)));
      return instance;
    }

    /**
     * Only the analytics tracker; no base fields.
     */
    private ShopCredentialOverviewFragment injectShopCredentialOverviewFragment(
        ShopCredentialOverviewFragment instance) {
      ShopCredentialOverviewFragmentMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Same six base fields as injectReferralFragment and nothing else.
     */
    private ChangeNumberFragment injectChangeNumberFragment2(ChangeNumberFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManager(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManager(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepository(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManager2(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepository(singletonCImpl).get());
      return instance;
    }

    /**
     * The navigator is resolved from the activity component and the tracker from the singleton
     * one; no base fields are set.
     */
    private ShoppingAuditFragment injectShoppingAuditFragment2(ShoppingAuditFragment instance) {
      ShoppingAuditFragmentMembersInjector.injectCommonActivityNavigator(instance, (CommonActivityNavigator) ActivityComponentImpl.getProvidesCommonActivityNavigatorProvider(activityCImpl).get());
      ShoppingAuditFragmentMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * No base fields and no singleton or activity lookups. All three values are made on each call
     * by this component's own create methods or constructors.
     */
    private ChatChannelFragment injectChatChannelFragmentMembers(ChatChannelFragment instance) {
      ChatChannelFragmentMembersInjector.injectChannelProvider(instance, createDelegate());
      ChatChannelFragmentMembersInjector.injectImageUtils(instance, new ImageUtils());
      // The slot named for the translation helper takes whatever createMessageTranslationHelper returns.
      ChatChannelFragmentMembersInjector.injectTranslationHelper(instance, createMessageTranslationHelper());
      return instance;
    }

    /**
     * Fills the settings screen's fields in place and returns the same instance it was given. The
     * shared FavorFragmentInjector members are set first, then the two declared by this fragment.
     */
    private UserSettingsFragment injectUserSettingsFragment(UserSettingsFragment instance) {
      // Each get() result is cast to the declared type. A binding of the wrong type fails here
      // with a ClassCastException during injection, not later when the field is used.
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      // V3 analytics comes from a direct accessor on the singleton component, not through a
      // provider with a cast.
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      // The members declared by the settings fragment itself are set after the six shared
      // FavorFragmentInjector members.
      UserSettingsFragmentMembersInjector.injectIsRunningInteractor(instance, (ActiveRunnerInteractor) SingletonComponentImpl.getActiveRunnerInteractorProvider(singletonCImpl).get());
      // The feature access source also comes from a direct accessor rather than a provider get().
      UserSettingsFragmentMembersInjector.injectWebRouteProvider(instance, singletonCImpl.createWebFeature());
      return instance;
    }

    /**
     * The FAQ screen needs only an analytics tracker from the singleton component and a beta
     * program navigator from the activity component.
     */
    private FaqExperimentalFeaturesFragment injectFaqExperimentalFeaturesFragmentMembers(
        FaqExperimentalFeaturesFragment instance) {
      FaqExperimentalFeaturesMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
      // The navigator comes from the activity component rather than the singleton one, so it
      // follows the hosting activity's component and not the application's.
      FaqExperimentalFeaturesMembersInjector.injectNavigationActivityController(instance, (NavigationActivityController) ActivityComponentImpl.getProvidesNavigationActivityControllerProvider(activityCImpl).get());
      return instance;
    }

    /**
     * The restricted items audit screen sets the navigator first and then the tracker.
     */
    private ShoppingAuditRestrictedItemsFragment injectShoppingAuditRestrictedItemsFragment2(
        ShoppingAuditRestrictedItemsFragment instance) {
      // The shop navigator is looked up on the activity component. Moving this binding to the
      // singleton component would change which instance the fragment sees.
      ShoppingAuditRestrictedItemsFragmentMembersInjector.injectCommonActivityNavigator(instance, (CommonActivityNavigator) ActivityComponentImpl.getProvidesCommonActivityNavigatorProvider(activityCImpl).get());
      ShoppingAuditRestrictedItemsFragmentMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Injects the message template editor with the six shared members plus its template store.
     */
    private EditMessageTemplateFragment injectEditMessageTemplateFragment(
        EditMessageTemplateFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      // This store comes from the message-template binding, not the receipt one. Both are typed
      // KeyValueStore, so a swapped provider still compiles but points this screen at the wrong
      // data.
      EditMessageTemplateFragmentMembersInjector.injectTimestampsPreference(instance, SingletonComponentImpl.getMessageTemplateTimestampsPreferenceProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * This fragment receives only the six shared FavorFragmentInjector members and declares none
     * of its own.
     */
    private ContactlessIdCheckRequiredWarningFragment injectContactlessIdCheckRequiredWarningFragment2(
        ContactlessIdCheckRequiredWarningFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * After the shared members, the comparison screen gets the verify images store.
     */
    private ContactlessIdComparisonFragment injectContactlessIdComparisonFragment2(
        ContactlessIdComparisonFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      ContactlessIdComparisonFragmentMembersInjector.injectContactlessVerifyRepository(instance, (VerifyImagesStore) SingletonComponentImpl.getProvideContactlessVerifyRepositoryProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Injects the deposit preferences screen with the six shared members plus an interactor.
     */
    private DepositPreferencesFragment injectDepositPreferencesFragmentMembers(
        DepositPreferencesFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      // Each injection calls createDepositPreferencesInteractor again, rather than reading a
      // stored field, and passes that call's result to this fragment.
      DepositPreferencesMembersInjector.injectInteractor(instance, createDepositPreferencesInteractor());
      return instance;
    }

    /**
     * The experimental features screen takes the same two dependencies as the FAQ screen, from the
     * same components.
     */
    private ExperimentalFeaturesFragment injectExperimentalFeaturesFragmentMembers(
        ExperimentalFeaturesFragment instance) {
      ExperimentalFeaturesMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
      ExperimentalFeaturesMembersInjector.injectNavigationActivityController(instance, (NavigationActivityController) ActivityComponentImpl.getProvidesNavigationActivityControllerProvider(activityCImpl).get());
      return instance;
    }

    /**
     * Injects the debit card screen with the six shared members plus an interactor.
     */
    private DebitCardFragment injectDebitCardFragment(DebitCardFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      // This is the same create call as the deposit preferences and authentication code screens
      // use. Nothing in this method hands one result to several fragments.
      DebitCardFragment_MembersInjector.injectInteractor(instance, createDepositPreferencesInteractor());
      return instance;
    }

    /**
     * Injects the receipt item verification screen. The event bus and receipt store are set after
     * the four base members.
     */
    private VerifyItemsListFragment injectVerifyItemsListFragment2(
        VerifyItemsListFragment instance) {
      // This fragment uses BaseFragmentInjector, which sets only four shared members here. V3
      // analytics is not set, and the favor repository goes through the fragment's own injector.
      BaseFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      BaseFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      VerifyItemsListFragmentMembersInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      VerifyItemsListFragmentMembersInjector.injectMEventBus(instance, (EventBus) SingletonComponentImpl.getEventBusProvider(singletonCImpl).get());
      // This store comes from the receipt-store binding, not the message-template one. Both are
      // typed KeyValueStore, so the compiler cannot catch a swap, and a swap would make this
      // screen read and write the other store's entries.
      VerifyItemsListFragmentMembersInjector.injectMVerifiedFavorsPreference(instance, SingletonComponentImpl.getVerifiedFavorsPreferenceProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The profile editor gets an IO dispatcher and an analytics tracker, and none of the shared
     * FavorFragmentInjector members.
     */
    private EditProfileFragment injectEditProfileFragment(EditProfileFragment instance) {
      // The dispatcher is built by calling the factory with the dispatcher module on every
      // injection. The result is not kept in this class.
      EditProfileFragmentMembersInjector.injectIoDispatcher(instance, DispatcherModule_ProvideDispatcherFactory.proxyProvideDispatcher(SingletonComponentImpl.getDispatcherModule(singletonCImpl)));
      EditProfileFragmentMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The item details screen pairs an activity-level shop navigator with an application-level
     * analytics tracker.
     */
    private ShoppingItemDetailsFragment injectShoppingItemDetailsFragmentMembers(
        ShoppingItemDetailsFragment instance) {
      ShoppingItemDetailsMembersInjector.injectCommonActivityNavigator(instance, (CommonActivityNavigator) ActivityComponentImpl.getProvidesCommonActivityNavigatorProvider(activityCImpl).get());
      ShoppingItemDetailsMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The audit success screen takes the same two dependencies as the other audit screens.
     */
    private ShoppingAuditSuccessFragment injectShoppingAuditSuccessFragment2(
        ShoppingAuditSuccessFragment instance) {
      ShoppingAuditSuccessFragmentMembersInjector.injectCommonActivityNavigator(instance, (CommonActivityNavigator) ActivityComponentImpl.getProvidesCommonActivityNavigatorProvider(activityCImpl).get());
      ShoppingAuditSuccessFragmentMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    private ShoppingListFragment injectShoppingListFragmentMembers(ShoppingListFragment instance) {
      // The list screen needs both navigators. Both come from the activity component, while the
      // analytics tracker comes from the singleton component.
      ShoppingListMembersInjector.injectNavigationAppBarController(instance, (NavigationAppBarController) ActivityComponentImpl.getProvidesAppBarControllerProvider(activityCImpl).get());
      ShoppingListMembersInjector.injectCommonActivityNavigator(instance, (CommonActivityNavigator) ActivityComponentImpl.getProvidesCommonActivityNavigatorProvider(activityCImpl).get());
      ShoppingListMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Injects the authentication code screen with the six shared members plus an interactor.
     */
    private VerifyAuthenticationCodeFragment injectVerifyAuthenticationCodeFragment(
        VerifyAuthenticationCodeFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      // This is the third injection that calls createDepositPreferencesInteractor, with its own
      // call and its own result.
      VerifyAuthenticationCodeFragment_MembersInjector.injectInteractor(instance, createDepositPreferencesInteractor());
      return instance;
    }

    /**
     * This fragment also receives only the six shared members.
     */
    private VehicleSettingsFragment injectVehicleSettingsFragment2(
        VehicleSettingsFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * This method is identical to injectWebFragment. The earnings screen gets the sync
     * coordinator, Gson and local store through the WebFragment injector, so any change there must
     * be made in both places.
     */
    private EarningsWebFragment injectEarningsWebFragment2(EarningsWebFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      // These three WebFragmentMembersInjector calls come after the shared members, matching the
      // order in injectWebFragment.
      WebFragmentMembersInjector.injectDynamicSyncCoordinator(instance, (DynamicSyncCoordinator) SingletonComponentImpl.getDynamicSyncCoordinatorProvider(singletonCImpl).get());
      WebFragmentMembersInjector.injectGson(instance, (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      // The local store is produced by LocalStoreFactory on each injection, not read from a
      // provider. Two web fragments injected in turn each trigger their own provide call.
      WebFragmentMembersInjector.injectCompositeSubscription(instance, LocalStoreFactory.provide(SingletonComponentImpl.getApplicationModule(singletonCImpl)));
      return instance;
    }

    /**
     * Injects the general web screen with the six shared members plus the sync coordinator, Gson
     * and local store.
     */
    private WebFragment injectWebFragment2(WebFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.getV3Analytics(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      WebFragmentMembersInjector.injectDynamicSyncCoordinator(instance, (DynamicSyncCoordinator) SingletonComponentImpl.getDynamicSyncCoordinatorProvider(singletonCImpl).get());
      WebFragmentMembersInjector.injectGson(instance, (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      WebFragmentMembersInjector.injectCompositeSubscription(instance, LocalStoreFactory.provide(SingletonComponentImpl.getApplicationModule(singletonCImpl)));
      return instance;
    }

    private DranoTroFragment injectDranoTroFragment2(DranoTroFragment instance) {
      // The base members are set through BaseFragmentInjector. Preference is then passed again
      // through DranoTroFragmentInjections, from the same provider, so each injector gets its
      // own get() call.
      BaseFragmentInjector.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      BaseFragmentInjector.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      DranoTroFragmentInjections.injectMEventBus(instance, (EventBus) SingletonComponentImpl.getEventBusProvider(singletonCImpl).get());
      // The stage resolver is taken from the singleton component, so this screen shares whatever
      // scope that binding has.
      DranoTroFragmentInjections.injectMFavorStageResolver(instance, (FavorStageResolver) SingletonComponentImpl.getFavorStageResolverProvider(singletonCImpl).get());
      DranoTroFragmentInjections.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      DranoTroFragmentInjections.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      DranoTroFragmentInjections.injectGson(instance, (Gson) SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The audit prep screen takes a shop navigator and an analytics tracker.
     */
    private ShoppingAuditPrepFragment injectShoppingAuditPrepFragment2(
        ShoppingAuditPrepFragment instance) {
      ShoppingAuditPrepFragmentMembersInjector.injectCommonActivityNavigator(instance, (CommonActivityNavigator) ActivityComponentImpl.getProvidesCommonActivityNavigatorProvider(activityCImpl).get());
      ShoppingAuditPrepFragmentMembersInjector.injectAnalyticsTracker(instance, (AnalyticsTracker) SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    private MessageTranslationHelper createMessageTranslationHelper() {
      // Each call builds a new helper around the feature flag manager taken from the singleton
      // provider. The helper itself is not cached.
      return new MessageTranslationHelper((FlagStore) SingletonComponentImpl.getFeatureFlagManagerProvider(singletonCImpl).get());
    }

    /**
     * Only FavorChecklistFragmentInjections is used here, so this screen receives no V3 analytics
     * and no event bus.
     */
    private FavorChecklistFragment injectFavorChecklistFragment2(FavorChecklistFragment instance) {
      FavorChecklistFragmentInjections.injectFavorRepository(instance, (FavorRepository) SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
      FavorChecklistFragmentInjections.injectAccountManager(instance, (AccountManager) SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
      FavorChecklistFragmentInjections.injectMarketRepository(instance, (MarketRepository) SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
      FavorChecklistFragmentInjections.injectPreferencesManager(instance, (PreferenceStore) SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
      FavorChecklistFragmentInjections.injectRunnerAnalyticsManager(instance, (RunnerAnalyticsManager) SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
      return instance;
    }

    private LocationUtils createLocationUtils() {
      // Each call builds a new LocationUtils around the application context from the module, never
      // an activity context. No instance is cached here.
      return new LocationUtils(DispatcherModule_GetPrimaryScopeFactory.getPrimaryScope(SingletonComponentImpl.getDispatcherModule(singletonCImpl)));
    }

    /**
     * Fills the base fragment fields, then the favor details fields. Returns the same instance it
     * was given.
     */
    private DranoTroFragmentNew injectDranoTroFragment(
        final DranoTroFragmentNew instance) {
      // Base-class members are set first and the fragment's own members after. Keep this order
      // when adding fields, so subclass values are set last on top of base values.
      BaseFragmentInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.runnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectAccountManager(instance, SingletonComponentImpl.accountManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectMarketRepository(instance, SingletonComponentImpl.marketRepositoryProvider(singletonCImpl).get());
      BaseFragmentInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      DranoTroFragmentNewInjections.injectMEventBus(instance,
          SingletonComponentImpl.provideEventBusProvider(singletonCImpl).get());
      DranoTroFragmentNewInjections.injectMFavorStageResolver(instance,
          SingletonComponentImpl.favorStageResolverProvider(singletonCImpl).get());
      DranoTroFragmentNewInjections.injectFavorRepository(instance,
          SingletonComponentImpl.favorRepositoryProvider(singletonCImpl).get());
      DranoTroFragmentNewInjections.injectGson(instance, SingletonComponentImpl.gsonProvider(singletonCImpl).get());
      DranoTroFragmentNewInjections.injectAnalyticsTracker(instance,
          SingletonComponentImpl.analyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Fills the base fragment fields, then the notes fields, including a JSON adapter from Moshi
     * and a fresh mapper.
     */
    private FavorNotesFragment injectFavorNotesFragment2(final FavorNotesFragment instance) {
      BaseFragmentInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.runnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectAccountManager(instance, SingletonComponentImpl.accountManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectMarketRepository(instance, SingletonComponentImpl.marketRepositoryProvider(singletonCImpl).get());
      BaseFragmentInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      FavorNotesFragmentMembersInjector.injectEventBus(instance,
          SingletonComponentImpl.provideEventBusProvider(singletonCImpl).get());
      // This fragment's own preferences field is set in addition to the base one, from a second
      // get() on the same provider. Whether both fields hold one object depends on that provider's
      // scope.
      FavorNotesFragmentMembersInjector.injectPreferencesManager(instance,
          SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      FavorNotesFragmentMembersInjector.injectMoshi(instance, SingletonComponentImpl.moshiProvider(singletonCImpl).get());
      // A new FavorMapper is built on every injection, without a provider, so no mapper is shared
      // between fragments or between injections of one fragment.
      FavorNotesFragmentMembersInjector.injectFavorMapper(instance, new FavorMapper());
      return instance;
    }

    /**
     * Combines singleton bindings with the activity's main view model. The fragment cannot be
     * injected without an activity component.
     */
    private FavorsListFragment injectFavorsListFragment(final FavorsListFragment instance) {
      BaseFragmentInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.runnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectAccountManager(instance, SingletonComponentImpl.accountManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectMarketRepository(instance, SingletonComponentImpl.marketRepositoryProvider(singletonCImpl).get());
      BaseFragmentInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      // The legacy neighborhoods view model comes from a singleton provider, unlike the main view
      // model on the next line.
      FavorsListFragmentMembersInjector.setOldNeighborhoodsViewModel(instance, SingletonComponentImpl.oldNeighborhoodsViewModelProvider(singletonCImpl).get());
      // The main view model comes from the activity component, not the singleton one. Only
      // fragments attached through this activity component can be injected here.
      FavorsListFragmentMembersInjector.setMainViewModel(instance, activityCImpl.mainViewModel());
      FavorsListFragmentMembersInjector.setUserManager(instance, SingletonComponentImpl.userManagerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Only the analytics tracker is set. This fragment does not go through either base fragment
     * injector.
     */
    private HelpTopicsFragment injectHelpTopicsFragment(final HelpTopicsFragment instance) {
      HelpTopicsFragmentMembersInjector.injectAnalyticsTracker(instance, SingletonComponentImpl.analyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Sets the six favor-fragment base members, then the web-fragment members, which hold the sync
     * coordinator, Gson and subscription store.
     */
    private HelpWebFragment injectHelpWebFragment2(final HelpWebFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.runnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, SingletonComponentImpl.accountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, SingletonComponentImpl.marketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      // The Firebase analytics platform is taken from a direct accessor, not a provider get(),
      // which is also the case in every other favor-fragment injector below.
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.firebaseAnalyticsPlatform(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, SingletonComponentImpl.favorRepositoryProvider(singletonCImpl).get());
      WebFragmentMembersInjector.injectDynamicSyncCoordinator(instance, SingletonComponentImpl.provideDynamicSyncCoordinatorProvider(singletonCImpl).get());
      WebFragmentMembersInjector.injectGson(instance, SingletonComponentImpl.gsonProvider(singletonCImpl).get());
      // The composite subscription comes from LocalStoreFactory.provide on each call, not from a
      // cached provider. Each injection of this fragment gets whatever that call returns at that
      // moment.
      WebFragmentMembersInjector.injectCompositeSubscription(instance, LocalStoreFactory.provide(SingletonComponentImpl.applicationModule(singletonCImpl)));
      return instance;
    }

    /**
     * Sets the favor-fragment base members, then the contactless verification repository.
     */
    private IdVerifyFragment injectIdVerifyFragment2(final IdVerifyFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.runnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, SingletonComponentImpl.accountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, SingletonComponentImpl.marketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.firebaseAnalyticsPlatform(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, SingletonComponentImpl.favorRepositoryProvider(singletonCImpl).get());
      IdVerifyFragmentMembersInjector.injectContactlessVerifyRepository(instance, SingletonComponentImpl.provideContactlessVerifyRepositoryProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Sets only the six favor-fragment base members. It has no fields of its own to inject.
     */
    private ImageInspectionFragment injectImageInspectionFragment2(
        final ImageInspectionFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.runnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, SingletonComponentImpl.accountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, SingletonComponentImpl.marketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.firebaseAnalyticsPlatform(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, SingletonComponentImpl.favorRepositoryProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Sets only the favor-fragment base members, the same set as the image inspection and login
     * screens.
     */
    private InboxFragment injectInboxFragment2(final InboxFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.runnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, SingletonComponentImpl.accountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, SingletonComponentImpl.marketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.firebaseAnalyticsPlatform(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, SingletonComponentImpl.favorRepositoryProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Only the analytics tracker is injected.
     */
    private IncludedFeaturesFragment injectIncludedFeaturesFragment2(
        final IncludedFeaturesFragment instance) {
      IncludedFeaturesMembersInjector.injectAnalyticsTracker(instance, SingletonComponentImpl.analyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Sets the favor-fragment base members, then the runner and financial services, the review use
     * case and Gson.
     */
    private InstantPayFragment injectInstantPayFragment2(final InstantPayFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.runnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, SingletonComponentImpl.accountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, SingletonComponentImpl.marketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.firebaseAnalyticsPlatform(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, SingletonComponentImpl.favorRepositoryProvider(singletonCImpl).get());
      InstantPayFragmentMembersInjector.injectRunnerService(instance, SingletonComponentImpl.runnerServiceProvider(singletonCImpl).get());
      InstantPayFragmentMembersInjector.injectFinancialService(instance, SingletonComponentImpl.financialServiceProvider(singletonCImpl).get());
      // The in-app review slot is filled by createFavorPresenter(), which this component calls on
      // every injection instead of fetching from a singleton provider.
      InstantPayFragmentMembersInjector.injectInAppReviewUseCase(instance, createFavorPresenter());
      InstantPayFragmentMembersInjector.injectGson(instance, SingletonComponentImpl.gsonProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Only the analytics tracker is injected, through the image capture injector.
     */
    private InsulationImageCaptureFragment injectInsulationImageCaptureFragmentMembers(
        final InsulationImageCaptureFragment instance) {
      ImageCaptureFragmentMembersInjector.injectAnalyticsTracker(instance, SingletonComponentImpl.analyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Sets the analytics tracker and the feature access source. The source comes from a direct
     * accessor, so it is fetched on every injection.
     */
    private InsulationVerificationStatusFragment injectInsulationVerificationStatusFragment2(
        final InsulationVerificationStatusFragment instance) {
      VerificationStatusFragmentMembersInjector.injectAnalyticsTracker(instance, SingletonComponentImpl.analyticsTrackerProvider(singletonCImpl).get());
      VerificationStatusFragmentMembersInjector.injectWebRoute(instance, singletonCImpl.createWebFeature());
      return instance;
    }

    /**
     * Mixes a singleton binding with an activity-scoped controller.
     */
    private LanguagePickerFragment injectLanguagePickerFragment2(
        final LanguagePickerFragment instance) {
      LanguagePickerFragment_MembersInjector.injectAnalyticsTracker(instance, SingletonComponentImpl.analyticsTrackerProvider(singletonCImpl).get());
      // The navigation controller comes from the activity component's provider, so this fragment
      // depends on the host activity component being set.
      LanguagePickerFragment_MembersInjector.injectNavigationActivityController(instance, (NavigationActivityController) ActivityComponentImpl.getProvidesNavigationActivityControllerProvider(activityCImpl).get());
      return instance;
    }

    /**
     * Only the analytics tracker is injected.
     */
    private LinkBankAccountFragment injectLinkBankAccountFragment2(
        final LinkBankAccountFragment instance) {
      LinkBankAccountFragmentMembersInjector.injectAnalyticsTracker(instance, SingletonComponentImpl.analyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Sets the favor-fragment base members, then a login prefiller.
     */
    private LoginFragment injectLoginFragment2(final LoginFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.runnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, SingletonComponentImpl.accountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, SingletonComponentImpl.marketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.firebaseAnalyticsPlatform(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, SingletonComponentImpl.favorRepositoryProvider(singletonCImpl).get());
      // The prefiller comes from a static factory with no component inputs, so it needs nothing
      // from the singleton or activity graph.
      LoginFragmentMembersInjector.injectPrefiller(instance, LoginFragmentFactory.provideLoginFragmentBuilder());
      return instance;
    }

    /**
     * Sets only the favor-fragment base members.
     */
    private LoginLandingFragment injectLoginLandingFragment2(final LoginLandingFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.runnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, SingletonComponentImpl.accountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, SingletonComponentImpl.marketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.firebaseAnalyticsPlatform(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, SingletonComponentImpl.favorRepositoryProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Sets only the favor-fragment base members.
     */
    private LoginMfaFragment injectLoginMfaFragment2(final LoginMfaFragment instance) {
      FavorFragmentInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.runnerAnalyticsManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectAccountManager(instance, SingletonComponentImpl.accountManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectMarketRepository(instance, SingletonComponentImpl.marketRepositoryProvider(singletonCImpl).get());
      FavorFragmentInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      FavorFragmentInjector.injectFirebaseAnalyticsPlatform(instance, SingletonComponentImpl.firebaseAnalyticsPlatform(singletonCImpl));
      FavorFragmentInjector.injectFavorRepository(instance, SingletonComponentImpl.favorRepositoryProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Sets the base fragment members, then the event bus, the activity view model and the
     * timestamp preference.
     */
    private MessageTemplateListFragment injectMessageTemplateListFragment2(
        final MessageTemplateListFragment instance) {
      BaseFragmentInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.runnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectAccountManager(instance, SingletonComponentImpl.accountManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectMarketRepository(instance, SingletonComponentImpl.marketRepositoryProvider(singletonCImpl).get());
      BaseFragmentInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      MessageTemplateListFragmentMembersInjector.injectEventBus(instance,
          SingletonComponentImpl.provideEventBusProvider(singletonCImpl).get());
      // The view model comes from the activity component. The options bottom sheet takes it from
      // the same accessor, so the list and the sheet read it from one source.
      MessageTemplateListFragmentMembersInjector.injectViewModel(instance, activityCImpl.messageTemplateListViewModel());
      MessageTemplateListFragmentMembersInjector.injectTimestampsPreference(instance, SingletonComponentImpl.messageTemplateTimestampsPreferenceProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Does not use a base injector. It sets only the preferences manager and the activity-scoped
     * view model.
     */
    private MessageTemplateOptionsBottomSheet injectMessageTemplateOptionsBottomSheet2(
        final MessageTemplateOptionsBottomSheet instance) {
      MessageTemplateOptionsBottomSheetMembersInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      // Same activity-component accessor as the template list fragment uses for its view model.
      MessageTemplateOptionsBottomSheetMembersInjector.injectViewModel(instance, activityCImpl.messageTemplateListViewModel());
      return instance;
    }

    /**
     * Sets the base fragment members, then the overlay's own members, which share the legacy
     * neighborhoods view model with the favors list.
     */
    private NeighborhoodsOverlayFragment injectNeighborhoodsOverlayFragmentMembers(
        final NeighborhoodsOverlayFragment instance) {
      BaseFragmentInjector.injectRunnerAnalyticsManager(instance, SingletonComponentImpl.runnerAnalyticsManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectAccountManager(instance, SingletonComponentImpl.accountManagerProvider(singletonCImpl).get());
      BaseFragmentInjector.injectMarketRepository(instance, SingletonComponentImpl.marketRepositoryProvider(singletonCImpl).get());
      BaseFragmentInjector.injectPreferencesManager(instance, SingletonComponentImpl.preferencesManagerProvider(singletonCImpl).get());
      NeighborhoodsOverlayFragmentMembersInjector.injectOldNeighborhoodsViewModel(instance, SingletonComponentImpl.oldNeighborhoodsViewModelProvider(singletonCImpl).get());
      NeighborhoodsOverlayFragmentMembersInjector.injectEventBus(instance,
          SingletonComponentImpl.provideEventBusProvider(singletonCImpl).get());
      NeighborhoodsOverlayFragmentMembersInjector.injectDynamicSyncCoordinator(instance, SingletonComponentImpl.provideDynamicSyncCoordinatorProvider(singletonCImpl).get());
      // Analytics interactors come from a direct accessor, while the tracker on the next line
      // comes from a provider.
      NeighborhoodsOverlayFragmentMembersInjector.injectAnalyticsInteractors(instance, SingletonComponentImpl.getRunnerEventTracker(singletonCImpl));
      NeighborhoodsOverlayFragmentMembersInjector.injectAnalyticsTracker(instance, SingletonComponentImpl.analyticsTrackerProvider(singletonCImpl).get());
      return instance;
    }

        /**
         * The four base fields are set through BaseFragmentInjector before the map-specific ones,
         * and AccountManager is set twice, once on each level, both times from the same provider.
         * If this fragment stops extending the base class, only the first four lines need to go.
         */
        private NeighborhoodsRootMapFragment injectNeighborhoodsRootMapFragment(NeighborhoodsRootMapFragment fragment) {
            BaseFragmentInjector.injectRunnerAnalyticsManager(fragment, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
            BaseFragmentInjector.injectAccountManager(fragment, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
            BaseFragmentInjector.injectMarketRepository(fragment, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
            BaseFragmentInjector.injectPreferencesManager(fragment, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
            NeighborhoodsRootMapFragmentMembersInjector.injectOldNeighborhoodsViewModel(fragment, SingletonComponentImpl.getOldNeighborhoodsViewModelProvider(singletonCImpl).get());
            NeighborhoodsRootMapFragmentMembersInjector.injectMAccountManager(fragment, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
            NeighborhoodsRootMapFragmentMembersInjector.injectMEventBus(fragment, SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
            // The presenter comes from createNeighborhoodMapPresenter on each injection, not from
            // a singleton provider. Injecting the same fragment twice therefore replaces its
            // presenter rather than reusing the earlier one.
            NeighborhoodsRootMapFragmentMembersInjector.injectFavorMap(fragment, createNeighborhoodMapPresenter());
            // The navigator comes from the activity component. Fragments injected through the same
            // host activity share its source, unlike the singleton-backed fields above.
            NeighborhoodsRootMapFragmentMembersInjector.injectMainViewModel(fragment, ActivityComponentImpl.getMainViewModel(activityCImpl));
            NeighborhoodsRootMapFragmentMembersInjector.injectAnalyticsInteractors(fragment, SingletonComponentImpl.getRunnerEventTracker(singletonCImpl));
            return fragment;
        }

        /**
         * Every field here, including the account, market, preferences and analytics managers that
         * other fragments take from BaseFragmentInjector, is set through
         * BaseNewFavorDialogInjections. New base fields must be added to that helper too.
         */
        private NewFavorDialogFragment injectNewFavorDialogFragment2(NewFavorDialogFragment fragment) {
            BaseNewFavorDialogInjections.injectMFavorStageResolver(fragment, SingletonComponentImpl.getFavorStageResolverProvider(singletonCImpl).get());
            BaseNewFavorDialogInjections.injectMEventBus(fragment, SingletonComponentImpl.getProvideEventBusProvider(singletonCImpl).get());
            BaseNewFavorDialogInjections.injectMApp(fragment, SingletonComponentImpl.getFavorApplicationProvider(singletonCImpl).get());
            BaseNewFavorDialogInjections.injectMSyncCoordinator(fragment, SingletonComponentImpl.getSyncCoordinatorProvider(singletonCImpl).get());
            BaseNewFavorDialogInjections.injectFavorRepository(fragment, SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
            BaseNewFavorDialogInjections.injectLocationRepository(fragment, SingletonComponentImpl.getLocationRepositoryProvider(singletonCImpl).get());
            BaseNewFavorDialogInjections.injectAccountManager(fragment, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
            BaseNewFavorDialogInjections.injectMarketRepository(fragment, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
            BaseNewFavorDialogInjections.injectPreferencesManager(fragment, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
            BaseNewFavorDialogInjections.injectRunnerAnalyticsManager(fragment, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
            BaseNewFavorDialogInjections.injectGson(fragment, SingletonComponentImpl.getGsonProvider(singletonCImpl).get());
            // NotificationsAnalytics is fetched through a direct getter on the singleton component
            // rather than through a provider's get().
            BaseNewFavorDialogInjections.injectFavorNotificationManager(fragment, singletonCImpl.createNotificationAnalytics());
            return fragment;
        }

        /**
         * OnboardingFragment receives only the four BaseFragmentInjector fields and nothing of its
         * own.
         */
        private OnboardingFragment injectOnboardingFragment2(OnboardingFragment fragment) {
            BaseFragmentInjector.injectRunnerAnalyticsManager(fragment, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
            BaseFragmentInjector.injectAccountManager(fragment, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
            BaseFragmentInjector.injectMarketRepository(fragment, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
            BaseFragmentInjector.injectPreferencesManager(fragment, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
            return fragment;
        }

        /**
         * Sets the six FavorFragmentInjector fields shared with PhotoReviewFragment and
         * ProfileFragment. V3Analytics comes from a direct getter, and the other five come from
         * providers.
         */
        private PauseFragment injectPauseFragment(PauseFragment fragment) {
            FavorFragmentInjector.injectRunnerAnalyticsManager(fragment, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
            FavorFragmentInjector.injectAccountManager(fragment, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
            FavorFragmentInjector.injectMarketRepository(fragment, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
            FavorFragmentInjector.injectPreferencesManager(fragment, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
            FavorFragmentInjector.injectFirebaseAnalyticsPlatform(fragment, SingletonComponentImpl.getV3Analytics(singletonCImpl));
            FavorFragmentInjector.injectFavorRepository(fragment, SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
            return fragment;
        }

        /**
         * Only the analytics tracker is set, so any other member of PerformanceMetricFragment
         * stays at its default after injection.
         */
        private PerformanceMetricFragment injectPerformanceMetricFragment(PerformanceMetricFragment fragment) {
            PerformanceMetricFragmentMembersInjector.injectAnalyticsTracker(fragment, SingletonComponentImpl.getAnalyticsTrackerProvider(singletonCImpl).get());
            return fragment;
        }

        /**
         * Builds a new i4.a_2 over the encrypted preferences on every call; nothing here caches
         * the result.
         */
        private repository.ChatRepository createDelegate() {
            return new repository.ChatRepository(SingletonComponentImpl.getEncryptedPreferences(singletonCImpl));
        }

        /**
         * Same six FavorFragmentInjector fields, in the same order, as PauseFragment.
         */
        private PhotoReviewFragment injectPhotoReviewFragment(PhotoReviewFragment fragment) {
            FavorFragmentInjector.injectRunnerAnalyticsManager(fragment, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
            FavorFragmentInjector.injectAccountManager(fragment, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
            FavorFragmentInjector.injectMarketRepository(fragment, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
            FavorFragmentInjector.injectPreferencesManager(fragment, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
            FavorFragmentInjector.injectFirebaseAnalyticsPlatform(fragment, SingletonComponentImpl.getV3Analytics(singletonCImpl));
            FavorFragmentInjector.injectFavorRepository(fragment, SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
            return fragment;
        }

        /**
         * Builds a new DepositPreferencesInteractor per call. Its three constructor arguments come
         * from singleton providers in this fixed order: account manager, financial service, then
         * the Stripe provider.
         */
        private DepositPreferencesInteractor createDepositPreferencesInteractor() {
            return new DepositPreferencesInteractor(SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get(), SingletonComponentImpl.getFinancialServiceProvider(singletonCImpl).get(), SingletonComponentImpl.getProvidesStripeProvider(singletonCImpl).get());
        }

        /**
         * Sets the same six FavorFragmentInjector fields as PauseFragment and PhotoReviewFragment,
         * then the two Profile-only members. The base fields are filled first.
         */
        private ProfileFragment injectProfileFragment(ProfileFragment fragment) {
            FavorFragmentInjector.injectRunnerAnalyticsManager(fragment, SingletonComponentImpl.getRunnerAnalyticsManagerProvider(singletonCImpl).get());
            FavorFragmentInjector.injectAccountManager(fragment, SingletonComponentImpl.getAccountManagerProvider(singletonCImpl).get());
            FavorFragmentInjector.injectMarketRepository(fragment, SingletonComponentImpl.getMarketRepositoryProvider(singletonCImpl).get());
            FavorFragmentInjector.injectPreferencesManager(fragment, SingletonComponentImpl.getPreferencesManagerProvider(singletonCImpl).get());
            FavorFragmentInjector.injectFirebaseAnalyticsPlatform(fragment, SingletonComponentImpl.getV3Analytics(singletonCImpl));
            FavorFragmentInjector.injectFavorRepository(fragment, SingletonComponentImpl.getFavorRepositoryProvider(singletonCImpl).get());
            // The dispatcher is produced by calling the module's provideDispatcher on each
            // injection, not taken from a provider.
            ProfileFragmentMembersInjector.injectIoDispatcher(fragment, DispatcherModule_ProvideDispatcherFactory.proxyProvideDispatcher(SingletonComponentImpl.getDispatcherModule(singletonCImpl)));
            // The app bar controller is activity-scoped, so ProfileFragment needs a host activity
            // whose component supplies it.
            ProfileFragmentMembersInjector.injectNavigationAppBarController(fragment, (NavigationAppBarController) ActivityComponentImpl.getProvidesAppBarControllerProvider(activityCImpl).get());
            return fragment;
        }

        /**
         * Each inject override forwards to its private helper and ignores the returned fragment,
         * since the helper changes the fragment in place. Calling inject again overwrites every
         * field with fresh values from the same sources.
         */
        @Override
        public void injectFragment(VehicleSettingsFragment fragment) {
            injectVehicleSettingsFragment2(fragment);
        }

        @Override
        public void injectShoppingAuditSuccessFragment(ShoppingAuditSuccessFragment fragment) {
            injectShoppingAuditSuccessFragment2(fragment);
        }

        @Override
        public void injectIncludedFeaturesFragment(IncludedFeaturesFragment fragment) {
            injectIncludedFeaturesFragment2(fragment);
        }

        /**
         * This fragment has its own helper, separate from the one used by DranoTroFragmentNew.
         */
        @Override
        public void injectDranoTroFragment(DranoTroFragment fragment) {
            injectDranoTroFragment2(fragment);
        }

        @Override
        public void inject(VerifyItemsListFragment fragment) {
            injectVerifyItemsListFragment2(fragment);
        }

        @Override
        public void injectHelpWebFragment(HelpWebFragment fragment) {
            injectHelpWebFragment2(fragment);
        }

        @Override
        public void injectRunnerEducationFragment(RunnerEducationFragment fragment) {
            injectRunnerEducationFragment2(fragment);
        }

        @Override
        public void inject(MessageTemplateListFragment fragment) {
            injectMessageTemplateListFragment2(fragment);
        }

        /**
         * Routes to the helper that uses BaseNewFavorDialogInjections, not BaseFragmentInjector.
         */
        @Override
        public void injectNewFavorDialogFragment(NewFavorDialogFragment fragment) {
            injectNewFavorDialogFragment2(fragment);
        }

        /**
         * Same field set as PauseFragment, through FavorFragmentInjector.
         */
        @Override
        public void inject(PhotoReviewFragment fragment) {
            injectPhotoReviewFragment(fragment);
        }

        @Override
        public void inject(LinkBankAccountFragment fragment) {
            injectLinkBankAccountFragment2(fragment);
        }

        @Override
        public void inject(BonusNeighborhoodListFragment fragment) {
            injectBonusNeighborhoodListFragment(fragment);
        }

        @Override
        public void inject(FavorNotesFragment fragment) {
            injectFavorNotesFragment2(fragment);
        }

        @Override
        public void inject(InsulationVerificationStatusFragment fragment) {
            injectInsulationVerificationStatusFragment2(fragment);
        }

        @Override
        public void injectRunFragment(RunFragment fragment) {
            injectRunFragment2(fragment);
        }

        /**
         * PauseFragment shares its field set with PhotoReviewFragment and ProfileFragment's base
         * part.
         */
        @Override
        public void inject(PauseFragment fragment) {
            injectPauseFragment(fragment);
        }

        @Override
        public void injectLoginFragment(LoginFragment fragment) {
            injectLoginFragment2(fragment);
        }

        /**
         * Only the analytics tracker is set on this path.
         */
        @Override
        public void inject(PerformanceMetricFragment fragment) {
            injectPerformanceMetricFragment(fragment);
        }

        @Override
        public void injectAssignmentFragment(AssignmentFragment fragment) {
            injectAssignmentFragment2(fragment);
        }

        @Override
        public void injectChangeNumberFragment(ChangeNumberFragment fragment) {
            injectChangeNumberFragment2(fragment);
        }

        @Override
        public void injectContactlessIdComparisonFragment(ContactlessIdComparisonFragment fragment) {
            injectContactlessIdComparisonFragment2(fragment);
        }

        @Override
        public void inject(MivaTraFragment fragment) {
            injectMivaTraFragment(fragment);
        }

        @Override
        public void injectImageInspectionFragment(ImageInspectionFragment fragment) {
            injectImageInspectionFragment2(fragment);
        }

        @Override
        public void inject(DebitCardFragment fragment) {
            injectDebitCardFragment(fragment);
        }

        @Override
        public void inject(BatchingOverviewFragment fragment) {
            injectBatchingOverviewFragment(fragment);
        }

        /**
         * Only the four base fields are set on this path.
         */
        @Override
        public void injectOnboardingFragment(OnboardingFragment fragment) {
            injectOnboardingFragment2(fragment);
        }

        /**
         * Delegates straight to the activity component, so the result is whatever that component
         * returns for getHiltInternalFactoryFactory().
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return this.activityCImpl.getHiltInternalFactoryFactory();
        }

        @Override
        public void injectIdVerifyFragment(IdVerifyFragment fragment) {
            injectIdVerifyFragment2(fragment);
        }

        @Override
        public void inject(ContactOptionsFragment fragment) {
        }

        @Override
        public void injectMembers(RunnerMetricsFragment fragment) {
            injectRunnerMetricsFragment(fragment);
        }

        @Override
        public void inject(RouteOptionsFragment fragment) {
        }

        @Override
        public void injectLoginLandingFragment(LoginLandingFragment fragment) {
            injectLoginLandingFragment2(fragment);
        }

        @Override
        public void inject(EditMessageTemplateFragment fragment) {
            injectEditMessageTemplateFragment(fragment);
        }

        @Override
        public void injectFragment(UserSettingsFragment fragment) {
            injectUserSettingsFragment(fragment);
        }

        @Override
        public void injectFavorChecklistFragment(FavorChecklistFragment fragment) {
            injectFavorChecklistFragment2(fragment);
        }

        /**
         * This newer details fragment has its own helper, separate from the one used by
         * DranoTroFragment.
         */
        @Override
        public void injectDranoTroFragmentNew(DranoTroFragmentNew fragment) {
            injectDranoTroFragment(fragment);
        }

        @Override
        public void injectShoppingAuditFragment(ShoppingAuditFragment fragment) {
            injectShoppingAuditFragment2(fragment);
        }

        @Override
        public void injectEarningsWebFragment(EarningsWebFragment fragment) {
            injectEarningsWebFragment2(fragment);
        }

        @Override
        public void inject(ActivateCardFragment fragment) {
            injectActivateCardFragment(fragment);
        }

        @Override
        public void inject(MessageTemplateOptionsBottomSheet sheet) {
            injectMessageTemplateOptionsBottomSheet2(sheet);
        }

        @Override
        public void injectFragment(ReceiptSummaryFragment fragment) {
            injectReceiptSummaryFragment(fragment);
        }

        @Override
        public void injectShoppingAuditRestrictedItemsFragment(ShoppingAuditRestrictedItemsFragment fragment) {
            injectShoppingAuditRestrictedItemsFragment2(fragment);
        }

        @Override
        public void inject(VerifyAuthenticationCodeFragment fragment) {
            injectVerifyAuthenticationCodeFragment(fragment);
        }

        @Override
        public void inject(PromoDetailsFragmentV2 fragment) {
            injectPromoDetailsFragmentV2(fragment);
        }

        @Override
        public void inject(PromosListFragmentV2 fragment) {
            injectPromosListFragmentV2(fragment);
        }

        @Override
        public void inject(LanguagePickerFragment fragment) {
            injectLanguagePickerFragment2(fragment);
        }

        @Override
        public void inject(ReferralFragment fragment) {
            injectReferralFragment(fragment);
        }

        @Override
        public void inject(EditProfileFragment fragment) {
            injectEditProfileFragment(fragment);
        }

        /**
         * The profile helper needs both the singleton and activity components, because the app bar
         * controller is activity-scoped.
         */
        @Override
        public void inject(ProfileFragment fragment) {
            injectProfileFragment(fragment);
        }

        @Override
        public void injectFragment(FavorsListFragment fragment) {
            injectFavorsListFragment(fragment);
        }

        @Override
        public void injectContactlessIdCheckRequiredWarningFragment(ContactlessIdCheckRequiredWarningFragment fragment) {
            injectContactlessIdCheckRequiredWarningFragment2(fragment);
        }

        @Override
        public void injectWebFragment(WebFragment fragment) {
            injectWebFragment2(fragment);
        }

        @Override
        public void injectRunnerOutcomeFragment(RunnerOutcomeFragment fragment) {
            injectRunnerOutcomeFragment2(fragment);
        }

        /**
         * This variant has its own helper, separate from the one used by NewFavorDialogFragment.
         */
        @Override
        public void onDialogEvent(ABNewFavorDialogFragment fragment) {
            injectABNewFavorDialogFragment(fragment);
        }

        @Override
        public void injectAnnouncementFragment(AnnouncementFragment fragment) {
            injectAnnouncementFragmentMembers(fragment);
        }

        /**
         * The map fragment's helper sets AccountManager twice and builds a new presenter on each
         * call.
         */
        @Override
        public void inject(NeighborhoodsRootMapFragment fragment) {
            injectNeighborhoodsRootMapFragment(fragment);
        }

        @Override
        public void inject(AnnouncementListFragment fragment) {
            injectAnnouncementListFragment(fragment);
        }

        @Override
        public void injectFragment(HelpTopicsFragment fragment) {
            injectHelpTopicsFragment(fragment);
        }

        @Override
        public void injectInboxFragment(InboxFragment fragment) {
            injectInboxFragment2(fragment);
        }

        @Override
        public void injectShoppingAuditPrepFragment(ShoppingAuditPrepFragment fragment) {
            injectShoppingAuditPrepFragment2(fragment);
        }

        @Override
        public void injectLoginMfaFragment(LoginMfaFragment fragment) {
            injectLoginMfaFragment2(fragment);
        }

        @Override
        public void inject(ShopCredentialOverviewFragment fragment) {
            injectShopCredentialOverviewFragment(fragment);
        }

        @Override
        public void injectInstantPayFragment(InstantPayFragment fragment) {
            injectInstantPayFragment2(fragment);
        }

    /**
     * Each inject method hands the fragment to its own member-injection routine. A new fragment
     * type needs its own pair of methods.
     */
    @Override
    public void inject(RunnerCardManagementFragment fragment) {
      injectRunnerCardManagementFragmentMembers(fragment);
    }

    @Override
    public void inject(FaqExperimentalFeaturesFragment fragment) {
      injectFaqExperimentalFeaturesFragmentMembers(fragment);
    }

    @Override
    public void inject(ShoppingItemDetailsFragment fragment) {
      injectShoppingItemDetailsFragmentMembers(fragment);
    }

    @Override
    public void injectAdditionalCommentsFragment(AdditionalCommentsFragment fragment) {
      injectAdditionalCommentsFragmentMembers(fragment);
    }

    @Override
    public void inject(InsulationImageCaptureFragment fragment) {
      injectInsulationImageCaptureFragmentMembers(fragment);
    }

    @Override
    public void inject(ExperimentalFeaturesFragment fragment) {
      injectExperimentalFeaturesFragmentMembers(fragment);
    }

    @Override
    public void inject(ShoppingListFragment fragment) {
      injectShoppingListFragmentMembers(fragment);
    }

    @Override
    public void inject(VerificationHelpOptionsFragment fragment) {
    }

    @Override
    public void injectChatChannelFragment(ChatChannelFragment fragment) {
      injectChatChannelFragmentMembers(fragment);
    }

    @Override
    public void injectCameraFragment(CameraFragment fragment) {
      injectCameraFragmentMembers(fragment);
    }

    @Override
    public void inject(NeighborhoodsOverlayFragment fragment) {
      injectNeighborhoodsOverlayFragmentMembers(fragment);
    }

    @Override
    public void inject(ResetPasswordFragment fragment) {
      injectResetPasswordFragmentMembers(fragment);
    }

    @Override
    public void inject(DepositPreferencesFragment fragment) {
      injectDepositPreferencesFragmentMembers(fragment);
    }

    private FragmentComponentImpl(SingletonComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityComponentImpl activityCImpl, Fragment fragment) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }}

  /**
   * Builds a service component from the singleton component alone. Service bindings cannot reach
   * activity or fragment scopes.
   */
  private static final class ServiceCBuilder implements dagger.hilt.android.internal.builders.ServiceComponentBuilder {
    private Service service;

    private final SingletonComponentImpl singletonCImpl;

    @Override
    public dagger.hilt.android.components.ServiceComponent build() {
      // Throws if service(...) was never called. The null check in the setter cannot cover a
      // setter that was skipped.
      dagger.internal.Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceComponentImpl(singletonCImpl, service);
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service fails here, at the call that passed it, rather than later in build().
      this.service = dagger.internal.Preconditions.checkNotNull(service);
      return this;
    }

    private ServiceCBuilder(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }}

  /**
   * The view-model builder gets the singleton and activity-retained components but no activity
   * component. Nothing activity-scoped is reachable from a view model.
   */
  private static final class ViewModelCBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
    private androidx.lifecycle.SavedStateHandle savedStateHandle;

    private dagger.hilt.android.ViewModelLifecycle viewModelLifecycle;

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public dagger.hilt.android.components.ViewModelComponent build() {
      // Both the handle and the lifecycle must be set before build(). Either one missing throws
      // here, and the other is not checked after that failure.
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, androidx.lifecycle.SavedStateHandle.class);
      dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, dagger.hilt.android.ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }

    @Override
    public ViewModelCBuilder savedStateHandle(androidx.lifecycle.SavedStateHandle handle) {
      savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(dagger.hilt.android.ViewModelLifecycle lifecycle) {
      viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(lifecycle);
      return this;
    }

    private ViewModelCBuilder(SingletonComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }}

  /**
   * Needs the activity component as well as its ancestors, because fragments are built inside an
   * activity's graph.
   */
  private static final class FragmentCBuilder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    private Fragment fragment;

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    @Override
    public dagger.hilt.android.components.FragmentComponent build() {
      // Rejects a build() with no fragment set, even though the fragment itself is not stored by
      // the component.
      dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
      return this;
    }

    private FragmentCBuilder(SingletonComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityComponentImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }}

  /**
   * Returns this from activity(...) so calls can be chained into build().
   */
  private static final class ActivityCBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    private Activity activity;

    private final SingletonComponentImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = dagger.internal.Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public dagger.hilt.android.components.ActivityComponent build() {
      dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Every build() creates fresh module instances. Any state held by these modules belongs to
      // one activity component and is never shared across activities. The argument order must
      // match ActivityComponentImpl's constructor, and the activity comes last.
      return new ActivityComponentImpl(singletonCImpl, activityRetainedCImpl, new AddonPresenterModule(),
          new CheckoutPresenterModule(), new FeatureAdapter(),
          new SdkModule(), new PlainPresenterModule(),
          new ActivityModule(), new NavigationBindings(),
          new com.nortavo.neighborfavor.runner.feature.NavigatorFactory(),
          new ViewModelModule(), new SettingsModule(),
          new ReceiptPresenterModule(),
          activity);
    }

    private ActivityCBuilder(SingletonComponentImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }}

  /**
   * Builds the activity-retained component. It is the parent of both the activity and view-model
   * builders.
   */
  private static final class ActivityRetainedCBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    private final SingletonComponentImpl singletonCImpl;

    @Override
    public dagger.hilt.android.components.ActivityRetainedComponent build() {
      // The holder is required. A missing holder fails here before any retained module is created.
      dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandleHolder,
          dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
      // A new SettingsNavigationModule per retained component. Its state follows that
      // component's lifetime, not the singleton's.
      return new ActivityRetainedCImpl(singletonCImpl,
          new com.nortavo.neighborfavor.runner.feature.settings.user.SettingsNavigationModule(),
          savedStateHandleHolder);
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder) {
      savedStateHandleHolder = dagger.internal.Preconditions.checkNotNull(holder);
      return this;
    }

    private ActivityRetainedCBuilder(SingletonComponentImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }}
}
