/*
 * Builds the app-wide Dagger object graph: system services, named SharedPreferences stores wrapped
 * in AtomicSharedPreferences, the JSON serializers, and the sync, assignment, connectivity,
 * analytics and location components. Most providers are @Singleton, so Dagger creates each once
 * per component and gives the same instance to every consumer. Unscoped providers run again on
 * each injection. Providers feed one another through their parameters. For example, the process
 * Lifecycle reaches ServiceLauncher and RxLifecycleObserver, and the object from
 * provideMoshiGsonInterop feeds both provideGson and provideMoshi. @Named qualifiers keep
 * same-typed bindings apart, such as the several AtomicSharedPreferences stores and the two
 * CompositeSubscription providers.
 */
package com.nortavo.neighborfavor.runner.dagger.modules

import app.analytics.FavorAnalyticsTracker
import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import services.battery.BatteryOptimizationState
import app.buildinfo.BuildConfigFieldsProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.nortavo.neighborfavor.runner.base.FavorApp
import com.nortavo.neighborfavor.runner.data.favor.api.model.CustomerContactPreference
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorPlaceOrderPreferredType
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorProperty
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorSubType
import com.nortavo.neighborfavor.runner.data.favor.api.model.OrderItemPickStatus
import com.nortavo.neighborfavor.runner.data.favor.api.model.ProductLine
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.FavorStageResolver
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.mvp.model.managers.BootstrapManager
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentDetailsRouter
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentManagerV2
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentTimeUtils
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentTimeCalculator
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentTitleResolver
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentUpdateRouter
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentView
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.DeclineAssignmentUseCase
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2
import com.nortavo.neighborfavor.runner.mvp.model.network.ApiV5GsonService
import com.nortavo.neighborfavor.runner.mvp.model.network.AwsImageService
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator
import com.nortavo.neighborfavor.runner.model.AtomicSharedPreferences
import com.nortavo.neighborfavor.runner.model.VerifyImagesStore
import com.nortavo.neighborfavor.runner.model.manager.WarningManager
import com.nortavo.neighborfavor.runner.network.DurationTypeAdapter
import com.nortavo.neighborfavor.runner.network.InstantTypeAdapter
import com.nortavo.neighborfavor.runner.network.ListTypeAdapter
import com.nortavo.neighborfavor.runner.network.LoginResponseGsonConverter
import com.nortavo.neighborfavor.runner.network.UserTypeAdapter
import com.nortavo.neighborfavor.runner.network.UtcDateTypeAdapter
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository
import com.nortavo.neighborfavor.runner.network.service.AuthService
import com.nortavo.neighborfavor.runner.network.service.ConsumerService
import com.nortavo.neighborfavor.runner.network.service.RunnerService
import com.nortavo.neighborfavor.runner.notifications.analytics.NotificationChannelManager
import com.nortavo.neighborfavor.runner.services.ServiceLauncher
import com.nortavo.neighborfavor.runner.services.connectivity.ConnectivityMonitor
import com.nortavo.neighborfavor.runner.services.connectivity.ConnectivityMonitorImpl
import com.nortavo.neighborfavor.runner.services.location.LocationRepository
import com.nortavo.neighborfavor.runner.services.location.AppLocationGate
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker
import com.nortavo.neighborfavor.runner.utils.AttributionKeyBuilder
import com.nortavo.neighborfavor.runner.utils.VersionInfoProvider
import com.nortavo.neighborfavor.runner.utils.commons.rx.RxLifecycleObserver
import com.nortavo.neighborfavor.runner.utils.analytics.platforms.FavorAnalyticsPlatform
import com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagAttributes
import com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagInitializer
import com.stripe.android.Stripe
import com.squareup.moshi.Moshi
import tracker.ConnectivityTracker
import dagger.Module
import dagger.Provides
import feature.flags.FlagStore
import java.time.Duration
import java.time.Instant
import java.util.Date
import javax.inject.Named
import javax.inject.Singleton
import login.LoginResponse
import app.moshi.MoshiConfigurator
import moshi.MoshiDelegates
import app.flow.AppScope
import app.sync.SyncFacade
import user.User2

@Module
class AppModule {

    @Provides
    @Singleton
    internal fun provideFavorApp(application: Application): FavorApp {
        // The cast assumes the Application given to Dagger is FavorApp; any other Application type
        // throws ClassCastException when this singleton is first requested.
        return application as FavorApp
    }

    @Provides
    fun provideDefaultSharedPreferences(application: Application): SharedPreferences {
        // This provider is unscoped, but Android returns one cached SharedPreferences object per
        // file name within a process, so every caller shares the same data.
        // provideModelPreferences and the Sendbird id lookup both read this same default file.
        return android.preference.PreferenceManager.getDefaultSharedPreferences(application)
    }

    @Provides
    @Singleton
    @Named("favor_shared_prefs_store")
    fun provideFavorPreferences(context: Context): SharedPreferences {
        // The qualifier and the file name are the same literal. Changing only the file name would
        // point existing installs at an empty store, while the old data stays in the old file.
        return context.getSharedPreferences(
            "favor_shared_prefs_store",
            Context.MODE_PRIVATE
        )
    }

    @Provides
    @Singleton
    @Named("stage_params_shared_prefs_store")
    fun provideStageParamsStore(context: Context): AtomicSharedPreferences {
        val preferences: SharedPreferences = context.getSharedPreferences(
            "stage_params_shared_prefs_store",
            Context.MODE_PRIVATE
        )
        // This is a singleton, so every consumer shares one wrapper around the stage params file.
        return AtomicSharedPreferences(preferences)
    }

    @Provides
    fun provideFavorStageResolver(): FavorStageResolver {
        // This is unscoped, so each injection builds a new FavorStageResolver.
        return FavorStageResolver()
    }

    @Provides
    @Named("ftue_shared_prefs_store")
    fun provideFtuePreferences(context: Context): AtomicSharedPreferences {
        // Unlike the stage and receipt stores, this provider is unscoped. Each injection gets a
        // new AtomicSharedPreferences, but all of them sit over the same ftue file.
        val preferences: SharedPreferences = context.getSharedPreferences(
            "ftue_shared_prefs_store",
            Context.MODE_PRIVATE
        )
        return AtomicSharedPreferences(preferences)
    }

    @Provides
    @Singleton
    internal fun provideFirebaseMessaging(): FirebaseMessaging {
        return FirebaseMessaging.getInstance()
    }

    @Provides
    @Singleton
    fun provideFusedLocationClient(context: Context): FusedLocationProviderClient {
        // Because this is a singleton, every location consumer shares one client built from the
        // injected Context.
        return LocationServices.getFusedLocationProviderClient(context)
    }

    @Provides
    @Singleton
    fun provideGson(
        moshiGsonInterop: com.slack.moshi.interop.gson.k_2
    ): Gson {
        // Both this and provideMoshi take the singleton from provideMoshiGsonInterop, so the type
        // adapters registered there are set up once for the whole graph.
        return moshiGsonInterop.b()
    }

    @Provides
    @Singleton
    fun provideMoshi(
        moshiGsonInterop: com.slack.moshi.interop.gson.k_2
    ): Moshi {
        return moshiGsonInterop.a()
    }

    @Provides
    @Singleton
    fun provideMoshiGsonInterop(
        moshiBuilderDelegates: Set<MoshiConfigurator>
    ): com.slack.moshi.interop.gson.k_2 {
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(
                User2::class.java,
                UserTypeAdapter()
            )
            .registerTypeAdapter(
                List::class.java,
                ListTypeAdapter()
            )
            .registerTypeAdapter(
                LoginResponse::class.java,
                LoginResponseGsonConverter()
            )
            .registerTypeAdapter(
                Date::class.java,
                UtcDateTypeAdapter()
            )
            .registerTypeAdapter(
                Instant::class.java,
                InstantTypeAdapter()
            )
            .registerTypeAdapter(
                Duration::class.java,
                DurationTypeAdapter()
            )
            .disableHtmlEscaping()
            .create()
        // The injected configurators are applied to a fresh builder before the enum adapters are
        // added. Moshi uses the first matching adapter in the order added, so any adapter for
        // these enums placed by a configurator would win. withUnknownFallback makes an
        // unrecognised JSON string decode to the given constant instead of throwing. For example,
        // an unknown pick status becomes OrderItemPickStatus.UNKNOWN, while ContactType falls back
        // to RUNNER_JUDGMENT. Only the first two adapters are wrapped in nullSafe, which lets a
        // JSON null decode as null.
        val moshi: Moshi = MoshiDelegates.applyDelegates(
            Moshi.Builder(),
            moshiBuilderDelegates
        ).add(
            OrderItemPickStatus::class.java,
            com.squareup.moshi.adapters.EnumJsonAdapter.create(OrderItemPickStatus::class.java)
                .withUnknownFallback(OrderItemPickStatus.UNKNOWN).nullSafe()
        ).add(
            FavorProperty::class.java,
            com.squareup.moshi.adapters.EnumJsonAdapter.create(FavorProperty::class.java)
                .withUnknownFallback(FavorProperty.UNKNOWN).nullSafe()
        ).add(
            CustomerContactPreference.ContactType::class.java,
            com.squareup.moshi.adapters.EnumJsonAdapter.create(CustomerContactPreference.ContactType::class.java)
                .withUnknownFallback(CustomerContactPreference.ContactType.RUNNER_JUDGMENT)
        ).add(
            FavorSubType::class.java,
            com.squareup.moshi.adapters.EnumJsonAdapter.create(FavorSubType::class.java)
                .withUnknownFallback(FavorSubType.UNKNOWN)
        )
            .add(
                FavorPlaceOrderPreferredType::class.java,
                com.squareup.moshi.adapters.EnumJsonAdapter
                    .create(FavorPlaceOrderPreferredType::class.java)
                    .withUnknownFallback(FavorPlaceOrderPreferredType.UNKNOWN)
            )
            .add(
                ProductLine::class.java,
                com.squareup.moshi.adapters.EnumJsonAdapter.create(ProductLine::class.java)
                    .withUnknownFallback(ProductLine.UNKNOWN)
            ).build()
        // The configured Moshi and Gson are both passed in here, and the result is the singleton
        // that provideGson and provideMoshi read from.
        return com.slack.moshi.interop.gson.n_2.a(moshi, gson)
    }

    @Provides
    @Singleton
    fun provideNotificationManager(applicationContext: Context): NotificationManagerCompat {
        return NotificationManagerCompat.from(applicationContext)
    }

    @Provides
    fun providePowerManager(context: Context): PowerManager {
        // This is unscoped, so the system service lookup runs on each injection.
        return context.getSystemService(Context.POWER_SERVICE) as PowerManager
    }

    @Provides
    @Singleton
    fun provideServiceLauncher(
        appContext: Context,
        applicationLifecycle: Lifecycle
    ): ServiceLauncher {
        // The Lifecycle here is the process lifecycle from provideProcessLifecycle, not an
        // activity's.
        return ServiceLauncher(appContext, applicationLifecycle)
    }

    @Provides
    fun provideRxLifecycleObserver(processLifecycle: Lifecycle): RxLifecycleObserver {
        // This is unscoped, so each injection gets a new observer on the same process Lifecycle.
        return RxLifecycleObserver(processLifecycle)
    }

    @Provides
    @Named("receipt_shared_prefs_store")
    @Singleton
    fun provideReceiptPreferences(context: Context): AtomicSharedPreferences {
        val preferences: SharedPreferences = context.getSharedPreferences(
            "receipt_shared_prefs_store",
            Context.MODE_PRIVATE
        )
        // This is a singleton, so every consumer shares one wrapper for the receipt file.
        return AtomicSharedPreferences(preferences)
    }

    @Provides
    @Singleton
    fun provideSyncManager(
        context: Context,
        apiV5GsonService: ApiV5GsonService,
        preferencesManager: PreferenceStore,
        eventBus: org.greenrobot.eventbus.EventBus,
        dynamicSyncCoordinator: DynamicSyncCoordinator,
        userManager: UserManager2,
        favorRepository: FavorRepository,
        runnerService: RunnerService
    ): SyncFacade {
        // The arguments are positional, so their order must follow SyncFacade's constructor. The
        // DynamicSyncCoordinator passed in is the singleton from provideDynamicSyncCoordinator.
        return SyncFacade(
            context,
            apiV5GsonService,
            preferencesManager,
            eventBus,
            dynamicSyncCoordinator,
            userManager,
            favorRepository,
            runnerService
        )
    }

    @Provides
    @Singleton
    fun provideAssignmentManager(
        context: FavorApp,
        ackAssignmentReceivedUseCase: AssignmentUpdateRouter,
        ackAssignmentDisplayedUseCase: AssignmentDetailsRouter,
        declineAssignmentUseCase: DeclineAssignmentUseCase,
        favorNotificationManager: NotificationChannelManager,
        notificationWarningsManager: WarningManager,
        analyticsInteractors: RunnerEventTracker,
        assignmentTimeUtils: AssignmentTimeCalculator,
        appScope: AppScope,
        getImplicitDeclineNotificationMessage: AssignmentTitleResolver
    ): AssignmentView {
        // The result is bound as AssignmentView, so consumers see only that type. Named arguments
        // map the parameter names onto the constructor's, such as ackAssignmentReceivedUseCase to
        // ackAssignmentReceived. The lifecycle is read straight from ProcessLifecycleOwner instead
        // of being injected, and it is the same process lifecycle that provideProcessLifecycle
        // returns.
        return AssignmentManagerV2(
            context = context,
            ackAssignmentReceived = ackAssignmentReceivedUseCase,
            ackAssignmentDisplayed = ackAssignmentDisplayedUseCase,
            declineAssignment = declineAssignmentUseCase,
            favorNotificationManager = favorNotificationManager,
            notificationWarningsManager = notificationWarningsManager,
            analyticsInteractors = analyticsInteractors,
            assignmentTimeUtils = assignmentTimeUtils,
            applicationLifecycle = androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle,
            appScope = appScope,
            getImplicitDeclineNotificationMessage = getImplicitDeclineNotificationMessage
        )
    }

    @Provides
    @Singleton
    @Named("zk_helper")
    internal fun provideZkHelper(): rx.subscriptions.CompositeSubscription {
        // This is a qualified singleton, kept apart by its name from the unqualified, unscoped
        // CompositeSubscription at the bottom of the module. Injecting without the name gets a
        // fresh holder instead of this shared one.
        return rx.subscriptions.CompositeSubscription()
    }

    @Provides
    @Singleton
    internal fun provideFeatureFlagAttributeHelper(): FeatureFlagAttributes {
        return FeatureFlagAttributes()
    }

    @Provides
    @Singleton
    fun provideFeatureFlagManager(
        userManager: UserManager2,
        marketRepository: MarketRepository,
        featureFlagManager: FlagStore,
        featureFlagAttributeHelper: FeatureFlagAttributes,
        bootStrapManager: BootstrapManager
    ): FeatureFlagInitializer {
        // Named arguments map the parameter names onto the constructor's, so featureFlagManager
        // becomes flagStore and bootStrapManager becomes bootstrapManager.
        return FeatureFlagInitializer(
            userManager = userManager,
            marketRepository = marketRepository,
            flagStore = featureFlagManager,
            featureFlagAttributesHelper = featureFlagAttributeHelper,
            bootstrapManager = bootStrapManager
        )
    }

    @Provides
    @Named("model_store_shared_prefs_store")
    @Singleton
    fun provideModelPreferences(
        sharedPreferences: SharedPreferences
    ): AtomicSharedPreferences {
        // This wraps the default SharedPreferences from provideDefaultSharedPreferences. It
        // therefore shares its file with every direct user of the default preferences, including
        // the key_sendbird_app setting.
        return AtomicSharedPreferences(sharedPreferences)
    }

    /**
     * Bound only as BuildConfigFieldsProvider; VersionInfoProvider itself has no binding in this module.
     */
    @Provides
    @Singleton
    internal fun provideUtilsHelper(): BuildConfigFieldsProvider {
        return VersionInfoProvider()
    }

    /**
     * This is unscoped, so key_sendbird_app is read again on each injection, and objects built
     * after the setting changes get the new id. A missing key reads as the empty default and takes
     * the else branch.
     */
    @Provides
    @Named("sendbird_app_id")
    fun provideSendbirdAppId(
        sharedPreferences: SharedPreferences
    ): String {
        // Only the QA app has its own id; any other stored value falls back to the default one.
        return when (sharedPreferences.getString("key_sendbird_app", "")) {
            "sendbird_dev_app" -> "YOUR_SENDBIRD_APP_ID"
            "sendbird_qa_app" -> "YOUR_SENDBIRD_QA_APP_ID"
            "sendbird_production_app" -> "YOUR_SENDBIRD_APP_ID"
            else -> "YOUR_SENDBIRD_APP_ID"
        }
    }

    @Provides
    @Singleton
    internal fun provideConnectivityMonitor(
        application: Application,
        eventBus: org.greenrobot.eventbus.EventBus,
        connectivityTracker: ConnectivityTracker,
        appScope: AppScope
    ): ConnectivityMonitor {
        // The result is bound as the ConnectivityMonitor interface and receives the shared event
        // bus singleton.
        return ConnectivityMonitorImpl(
            application = application,
            eventBus = eventBus,
            connectivityTracker = connectivityTracker,
            appScope = appScope
        )
    }

    @Provides
    @Singleton
    internal fun provideModelHelper(): VerifyImagesStore {
        return VerifyImagesStore()
    }

    /**
     * This singleton is bound under CoroutineScope only; the return type decides the binding, so an
     * AppScope parameter is not served by this method.
     */
    @Provides
    @Singleton
    internal fun provideRunnerScope(): kotlinx.coroutines.CoroutineScope {
        return AppScope()
    }

    @Provides
    @Singleton
    fun provideDynamicSyncCoordinator(
        context: Context,
        apiV5GsonService: ApiV5GsonService,
        awsImageService: AwsImageService,
        eventBus: org.greenrobot.eventbus.EventBus,
        consumerService: ConsumerService,
        userManager: UserManager2,
        stripe: Stripe,
        favorRepository: FavorRepository,
        runnerService: RunnerService,
        authService: AuthService
    ): DynamicSyncCoordinator {
        // The arguments are positional, so consumerService comes before eventBus here to follow
        // the constructor's order, the reverse of the parameter list above. Because the types
        // differ, swapping them back would not compile unless the constructor changed too.
        return DynamicSyncCoordinator(
            context,
            apiV5GsonService,
            awsImageService,
            consumerService,
            eventBus,
            userManager,
            stripe,
            favorRepository,
            runnerService,
            authService
        )
    }

    /**
     * Despite the method name, the result is the org.greenrobot.eventbus.EventBus singleton injected as eventBus into the
     * sync, connectivity and dynamic sync providers. Every one of them shares this single
     * instance.
     */
    @Provides
    @Singleton
    fun provideAnalyticsConfig(): org.greenrobot.eventbus.EventBus {
        // With these three flags off, an event nobody subscribes to is neither logged nor reposted
        // as a NoSubscriberEvent. An exception thrown by a subscriber is also not reposted as a
        // SubscriberExceptionEvent.
        val eventBus = org.greenrobot.eventbus.EventBus.builder()
            .logNoSubscriberMessages(false)
            .sendNoSubscriberEvent(false)
            .sendSubscriberExceptionEvent(false)
            .build()
        return eventBus
    }

    @Provides
    @Singleton
    fun provideAttributionAnalytics(
        attributionUtils: AttributionKeyBuilder,
        batteryAnalyticsUtils: BatteryOptimizationState
    ): FavorAnalyticsTracker {
        // This singleton is separate from the FavorAnalyticsPlatform below, though both are built
        // from the same two dependencies, so each type gets its own instance.
        return FavorAnalyticsTracker(
            attributionUtils = attributionUtils,
            batteryAnalyticsUtils = batteryAnalyticsUtils
        )
    }

    @Provides
    @Singleton
    internal fun provideAnalyticsPlatform(
        attributionUtils: AttributionKeyBuilder,
        batteryAnalyticsUtils: BatteryOptimizationState
    ): FavorAnalyticsPlatform {
        return FavorAnalyticsPlatform(attributionUtils, batteryAnalyticsUtils)
    }

    @Provides
    @Singleton
    fun provideLocationAvailability(
        locationAvailabilityUtil: AppLocationGate
    ): LocationRepository {
        return LocationRepository(
            locationAvailabilityUtil = locationAvailabilityUtil
        )
    }

    @Provides
    fun provideProcessLifecycle(): Lifecycle {
        // This is unscoped, but ProcessLifecycleOwner.get() returns the one process-wide owner, so
        // each call yields the same lifecycle object.
        return androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle
    }

    /**
     * Unscoped: every injection gets its own subscription holder.
     */
    @Provides
    fun provideLocalStore(): rx.subscriptions.CompositeSubscription {
        return rx.subscriptions.CompositeSubscription()
    }
}
