/*
 * Application object that, in onCreate, starts crash reporting, analytics, messaging, chat,
 * feature flags and the feature initializers, and then tracks the whole process moving between
 * foreground and background. An ActivityWatcher registered as activity lifecycle callbacks records
 * which activities are visible, started or stopped. The process lifecycle observer reads that
 * record to decide when to log app opened and app closed events. EventBus delivers
 * UnauthorizedEvent here, which logs the user out and restarts at LaunchActivity. Other code
 * reaches the instance through from(context) and uses its foreground, location and connectivity
 * helpers.
 */
package com.nortavo.neighborfavor.runner.base

import android.app.Activity
import android.content.ComponentCallbacks
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.chat2.ChatManager
import app.flow.CoroutineLauncher
import app.image.ImageLoaderSetup
import app.sync.SyncFacade
import app.sync.UnauthorizedEvent
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.forter.mobile.fortersdk.ForterSDK
import com.forter.mobile.fortersdk.models.TrackType
import device.FallbackIdProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.coroutines.DispatcherScope
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.FavorStageResolver
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import com.nortavo.neighborfavor.runner.extensions.coroutines.awaitSingle
import com.nortavo.neighborfavor.runner.feature.flag.FeatureFlagInitializer
import com.nortavo.neighborfavor.runner.feature.login.interactors.LogoutInteractor
import com.nortavo.neighborfavor.runner.feature.login.interactors.SessionStateInteractor
import com.google.android.gms.maps.MapsInitializer
import com.nortavo.neighborfavor.runner.feature.settings.RefreshCredentialUseCase
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.mvp.model.managers.RunnerSessionHeartbeatMaintainer
import com.nortavo.neighborfavor.runner.mvp.view.OnboardingWizardActivity
import com.nortavo.neighborfavor.runner.mvp.view.SplashScreenActivity
import com.nortavo.neighborfavor.runner.network.TimeCorrectnessInspector
import com.nortavo.neighborfavor.runner.network.interactor.DeviceInfoInteractor
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.notifications.analytics.NotificationChannelManager
import com.nortavo.neighborfavor.runner.notifications.interactors.NotificationChannels
import com.nortavo.neighborfavor.runner.notifications.interactors.RegisterPushTokenInteractor
import com.nortavo.neighborfavor.runner.services.ServiceLauncher
import com.nortavo.neighborfavor.runner.services.connectivity.ConnectivityMonitor
import com.nortavo.neighborfavor.runner.services.location.FavorLocationService
import com.nortavo.neighborfavor.runner.services.location.HighPrecisionLocationManager
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager
import com.nortavo.neighborfavor.runner.tools.androidAuto.AndroidAutoConnectionDetector
import com.nortavo.neighborfavor.runner.tools.androidAuto.ConnectionState2
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.PermissionUtils
import com.nortavo.neighborfavor.runner.utils.JobUtils
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable
import com.nortavo.neighborfavor.runner.utils.getLastExitReason
import notifications.registry.NotificationPluginRegistrar
import connectivity.FavorConnectivityCallback
import startup.Initializer
import rx.CompletableSubscriber
import rx.Subscription
import kotlinx.coroutines.delay
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds

class FavorApp : BaseFavorApplication() {

    /**
     * Single source of activity state, read by the open/close tracking, isAppInForeground,
     * currentActivity and the app state updates; it only sees activities after
     * registerActivityWatcher runs in onCreate.
     */
    private val activityHierarchyWatcher = ActivityWatcher()
    /**
     * Set when the process lifecycle reports ON_CREATE and cleared only when an app opened event
     * is actually logged, so the first logged open after process start is tagged as a cold launch.
     */
    private var coldLaunch = false
    /**
     * Screen identity passed with process-level events such as process__start and
     * android_auto_connected, which have no activity of their own.
     */
    private val iTrackable = ScreenTrackable(this)

    /**
     * These lateinit fields must all be assigned before onCreate reaches them; reading one that
     * was never assigned throws UninitializedPropertyAccessException.
     */
    lateinit var accountManager: AccountManager
    lateinit var analyticsInteractors: RunnerEventTracker
    lateinit var connectivityMonitor: ConnectivityMonitor
    lateinit var deviceInfoInteractor: DeviceInfoInteractor
    lateinit var logoutInteractor: LogoutInteractor
    lateinit var serviceLauncher: ServiceLauncher
    lateinit var sharedPreferences: SharedPreferences
    lateinit var preferencesManager: PreferenceStore
    lateinit var eventBus: org.greenrobot.eventbus.EventBus
    lateinit var refreshCredentials: RefreshCredentialUseCase
    lateinit var isLoggedInInteractor: SessionStateInteractor
    lateinit var timeCorrectnessInspector: TimeCorrectnessInspector
    lateinit var registerPushTokenInteractor: RegisterPushTokenInteractor
    lateinit var favorRepository: FavorRepository
    lateinit var remoteMessageHandlerPluginRegistry: NotificationPluginRegistrar
    lateinit var firebaseAnalyticsPlatform: AnalyticsManager
    lateinit var runnerSessionHeartbeatMaintainer: RunnerSessionHeartbeatMaintainer
    lateinit var favorNotificationManager: NotificationChannelManager
    lateinit var highPrecisionLocationManager: HighPrecisionLocationManager
    lateinit var syncCoordinator: SyncFacade
    lateinit var featureFlagHelper: FeatureFlagInitializer
    lateinit var chatManager: ChatManager
    /**
     * JvmSuppressWildcards keeps the element type as a plain Initializer in the JVM signature
     * instead of a wildcard type.
     */
    lateinit var featureInitializers: Set<@JvmSuppressWildcards Initializer>
    lateinit var appScope: DispatcherScope
    lateinit var androidAutoConnectionDetector: AndroidAutoConnectionDetector
    lateinit var favorStageResolver: FavorStageResolver

    /**
     * Formats the current time as month/day/year with a 12-hour clock and AM/PM marker. Locale.US
     * keeps the digits and the marker the same whatever the device language is.
     */
    private fun createTimestampBundle(): Bundle {
        val timestamp = Calendar.getInstance().time

        val sdf = SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", java.util.Locale.US)
        val timeString = sdf.format(timestamp)

        val timestampBundle = Bundle()
        timestampBundle.putString("timestamp", timeString)

        return timestampBundle
    }

    private fun registerActivityWatcher() {
        registerActivityLifecycleCallbacks(activityHierarchyWatcher)
    }

    /**
     * A missing LOCATION_MODE setting counts as mode 0, which is LOCATION_MODE_OFF, so any failed
     * lookup reports location as disabled.
     */
    fun isLocationEnabled(): Boolean {
        val mode = try {
            Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE)
        } catch (e: Settings.SettingNotFoundException) {
            0
        }
        return mode != 0
    }

    /**
     * True while the watcher reports a visible activity, so the answer depends on the watcher
     * having been registered in onCreate.
     */
    fun isAppInForeground(): Boolean {
        return activityHierarchyWatcher.hasVisibleActivity()
    }

    fun getStoredConfig() = preferencesManager.apiEnvPreference.get()

    fun getAppStateUpdates() = activityHierarchyWatcher.appStates()

    /**
     * The order here matters: the lifecycle observer and the activity watcher are registered
     * before any activity starts, and EventBus registration needs the onUnauthorizedResponseEvent
     * subscriber method below.
     */
    override fun onCreate() {
        super.onCreate()
        LogHelper.logMessage(getLastExitReason())

        // The exit reason and launch time are attached as custom keys, so any crash report from
        // this process carries them.
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKey("last exit reason", getLastExitReason())

        val timeCrash = currentTimestamp()
        crashlytics.setCustomKey("app cold-launch timestamp", timeCrash)

        analyticsInteractors.trackSimpleEvent(iTrackable, "process__start")

        MapsInitializer.initialize(this)

        // ProcessLifecycleOwner dispatches ON_CREATE once per process, ON_START and ON_RESUME when
        // the first activity comes up, and ON_PAUSE and ON_STOP after the last activity goes away.
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            LifecycleEventObserver { owner, event ->
                dispatchLifecycleEvent(
                    owner,
                    event
                )
            }
        )
        registerActivityWatcher()

        // The stored preference must be non-null, because the !! throws a NullPointerException
        // during startup otherwise.
        val nightMode = preferencesManager.nightModePreference.get()!!.toInt()
        AppCompatDelegate.setDefaultNightMode(nightMode)

        NotificationChannels.createChannels(applicationContext, favorNotificationManager)
        favorNotificationManager.trackNotificationPermissions()
        configureBraze()
        // Device info and the push token are sent here only when a valid session already exists at
        // process start.
        sendLoggedInDeviceData()
        initAnalyticsTracker()

        featureFlagHelper.refreshFeatureFlags()
        chatManager.initialize()

        remoteMessageHandlerPluginRegistry.registerPlugins()
        connectivityMonitor.addCallbacks(
            FavorConnectivityCallback(
                context = this,
                syncCoordinator = syncCoordinator,
                accountManager = accountManager,
                favorRepository = favorRepository
            )
        )
        // Events posted before this line are not delivered to onUnauthorizedResponseEvent.
        eventBus.register(this)

        ImageLoaderSetup.setupImageLoader(this)
        // Cancels the job with this id at every startup.
        JobUtils.cancelJob(this, 11235813)

        // Runs after the core SDKs above are set up. A failing initializer is logged and does not
        // stop the rest.
        initializeFeatures()

        // Invokes the use case as a function.
        refreshCredentials()

        // Waits ten seconds, then collects the connection status for as long as appScope lives.
        // Every Connected value the flow emits logs one more event.
        CoroutineLauncher.launch(appScope) {
            delay(10.seconds)
            androidAutoConnectionDetector.androidAutoConnectionStatus.collect {
                if (it == ConnectionState2.Connected) {
                    analyticsInteractors.trackSimpleEvent(iTrackable, EVENT_ANDROID_AUTO_CONNECTED)
                }
            }
        }
    }

    /**
     * ON_DESTROY and any other event are ignored on purpose, so only the five events above trigger
     * tracking.
     */
    private fun dispatchLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                markColdLaunch()
            }

            Lifecycle.Event.ON_START -> {
                trackAppOpened()
            }

            Lifecycle.Event.ON_RESUME -> {
                trackAppResume()
            }

            Lifecycle.Event.ON_PAUSE -> {
                trackAppPause()
            }

            Lifecycle.Event.ON_STOP -> {
                trackAppClosed()
            }

            Lifecycle.Event.ON_DESTROY -> {}
            else -> {}
        }
    }

    private fun markColdLaunch() {
        coldLaunch = true
    }

    private fun trackAppPause() {
        ForterSDK.getInstance().track(TrackType.APP_PAUSE)
    }

    /**
     * The location service is restarted on every return to the foreground, but only for a valid
     * session. The fraud SDK is told about the activity change either way.
     */
    private fun trackAppResume() {
        if (accountManager.hasValidSession()) {
            LogHelper.logMessage("BREAD-2715:onAppResume")
            startLocationService()
        }

        ForterSDK.getInstance().track(TrackType.APP_ACTIVE)
    }

    /**
     * The open is reported only when exactly one activity is visible, taken as coming back from
     * the background, and that activity implements Trackable. With zero or several visible
     * activities, or a non-Trackable activity, nothing is logged and coldLaunch stays set. For
     * example, if a non-Trackable splash is showing at start, the next qualifying open is still
     * reported as cold-launch.
     */
    private fun trackAppOpened() {
        val currentActivity = activityHierarchyWatcher.currentActivity
        val isBackgroundedToForegrounded = activityHierarchyWatcher.visibleActivities.size == 1

        if (isBackgroundedToForegrounded && currentActivity is Trackable) {
            val timestampBundle = createTimestampBundle().apply {
                putString("os_locale", Locale.getDefault().toString())
                if (coldLaunch) {
                    putString("context", "cold-launch")
                    coldLaunch = false
                } else {
                    putString("context", "resume")
                }
            }

            firebaseAnalyticsPlatform.logActivityEvent(currentActivity, "app__opened", timestampBundle)
        }
    }

    /**
     * Uses the most recently stopped activity recorded by the watcher. No event is logged when
     * that activity is not Trackable.
     */
    private fun trackAppClosed() {
        val lastStoppedActivity = activityHierarchyWatcher.stoppedActivity

        if (lastStoppedActivity is Trackable) {
            val timestampBundle = createTimestampBundle()
            firebaseAnalyticsPlatform.logActivityEvent(lastStoppedActivity, "app__closed", timestampBundle)
        }
    }

    /**
     * EventBus calls this on the thread set by the default Subscribe mode, the poster's thread.
     */
    @org.greenrobot.eventbus.Subscribe
    fun onUnauthorizedResponseEvent(e: UnauthorizedEvent) {
        handleUnauthorizedResponse()
    }

    override fun unregisterComponentCallbacks(callback: ComponentCallbacks) {
        super.unregisterComponentCallbacks(callback)
    }

    /**
     * Does nothing unless the user is logged in. It writes the unauthorized_response_key flag,
     * then logs out asynchronously. Only a successful logout restarts into LaunchActivity; a
     * failed one is only logged.
     */
    private fun handleUnauthorizedResponse() {
        synchronized(this) {
            if (isLoggedInInteractor.isLoggedIn()) {
                val currentActivity = this.currentActivity
                if (currentActivity != null) {
                    LogHelper.log(TAG, "401 response received. Current activity: ${currentActivity.componentName}")
                }
                sharedPreferences.edit().putBoolean("unauthorized_response_key", true).apply()
                logoutInteractor.logout().subscribe(object : CompletableSubscriber {
                    override fun onCompleted() {
                        restartIntoLaunchActivity()
                    }

                    override fun onError(e: Throwable) {
                        LogHelper.logError(TAG, e, "Unable to logout")
                    }

                    override fun onSubscribe(d: Subscription) {}
                })
            }
        }
    }

    /**
     * Fire-and-forget in appScope. The CancellationException branch rethrows so cancelling the
     * scope still stops the coroutine, because the broad Throwable catch would otherwise swallow
     * it.
     */
    private fun registerPushToken() {
        CoroutineLauncher.launch(appScope) {
            @Suppress("TooGenericExceptionCaught")
            try {
                registerPushTokenInteractor.fetchPushToken().awaitSingle()
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                LogHelper.logException(error, "Failed to Register Token")
            }
        }
    }

    /**
     * Both coroutines are launched independently, so one failing does not prevent the other.
     */
    private fun sendLoggedInDeviceData() {
        if (accountManager.hasValidSession()) {
            sendDeviceInfo()
            registerPushToken()
        }
    }

    private fun sendDeviceInfo() {
        CoroutineLauncher.launch(appScope) {
            @Suppress("TooGenericExceptionCaught")
            try {
                deviceInfoInteractor.sendDeviceInfo().awaitSingle()
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                LogHelper.logError(TAG, error, "Device Info Failed.")
            }
        }
    }

    /**
     * The splash, launch and onboarding activities go in the exclusion set given to the Braze
     * lifecycle listener. The two flags and the final empty set are passed as fixed values.
     */
    private fun configureBraze() {
        val exceptions = HashSet<Class<*>>()
        exceptions.add(SplashScreenActivity::class.java)
        exceptions.add(LaunchActivity::class.java)
        exceptions.add(OnboardingWizardActivity::class.java)
        registerActivityLifecycleCallbacks(
            BrazeActivityLifecycleCallbackListener(
                true,
                true,
                exceptions,
                setOf()
            )
        )
        // The default notification channel name and description come from string resources, so
        // they follow the device language.
        val brazeConfig =
            BrazeConfig.Builder()
                .setDefaultNotificationChannelName(getString(R.string.channel_favor_default))
                .setDefaultNotificationChannelDescription(getString(R.string.channel_favor_default_description))
                .build()
        Braze.configure(this, brazeConfig)
    }

    /**
     * The fallback id from FallbackIdProvider is passed to init. The SDK's own activity callbacks
     * are registered after init so it sees activity transitions from then on.
     */
    private fun initAnalyticsTracker() {
        val fallbackId = FallbackIdProvider.getForterMobileUid(this)
        val tracker = ForterSDK.getInstance()
        tracker.init(this, "YOUR_SITE_ID", fallbackId)
        registerActivityLifecycleCallbacks(tracker.getActivityLifecycleCallbacks())
    }

    /**
     * Starting an activity from the application context, not from an Activity, requires
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private fun restartIntoLaunchActivity() {
        val intent = Intent(this, LaunchActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Each initializer runs inside its own try. Its Exception is wrapped with the initializer's
     * class name and logged. An Error is not caught and escapes onCreate.
     */
    private fun initializeFeatures() {
        featureInitializers.forEach { initializer ->
            try {
                initializer.initialize()
            } catch (exception: Exception) {
                LogHelper.logThrowable(
                    TAG,
                    FeatureInitializerFailure(
                        message = "Feature initializer ${initializer::class.simpleName} has failed",
                        cause = exception
                    )
                )
            }
        }
    }

    /**
     * Year-first, 24-hour format in Locale.US, used for the cold-launch crash key. It differs from
     * the analytics bundle format above.
     */
    private fun currentTimestamp(): String {
        val timestamp = Date()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
        return sdf.format(timestamp)
    }

    /**
     * Without location permission this does nothing and logs nothing.
     */
    fun startLocationService() {
        if (PermissionUtils.hasLocationPermission(this)) {
            LogHelper.log("FavorLocationService", "BREAD-2715:startLocationService")
            serviceLauncher.launch(FavorLocationService.createIntent(this))
        }
    }

    /**
     * Delegates to the watcher, so it is null whenever the watcher has no current activity.
     */
    val currentActivity: Activity?
        get() = activityHierarchyWatcher.run {
            currentActivity
        }

    val isNetworkConnected: Boolean
        get() = connectivityMonitor.hasNetworkConnection()

    fun startConnectivityMonitor() {
        connectivityMonitor.startMonitoring()
    }

    /**
     * Wraps an initializer's exception with a message naming the failing initializer, keeping the
     * original exception as the cause.
     */
    private class FeatureInitializerFailure(message: String, cause: Exception) : RuntimeException(message, cause)

    private class ScreenTrackable(private val app: FavorApp) : Trackable {

        /**
         * Nothing assigns this, so the screen id is reported as null.
         */
        private var screenId: String? = null

        override fun getScreenId2() = screenId
        override fun getContext2() = app.applicationContext

    }

    companion object {
        /**
         * Held in process memory only, so it reads false again after every process start until
         * setSplashChecksSucceeded is called.
         */
        private var isRequiredSplashChecksSucceeded = false

        fun isSplashChecksSucceeded(): Boolean {
            return isRequiredSplashChecksSucceeded
        }

        fun setSplashChecksSucceeded(enabled: Boolean) {
            isRequiredSplashChecksSucceeded = enabled
        }

        /**
         * True under the Robolectric test host, whose build fingerprint is "robolectric".
         */
        @JvmStatic
        fun isRunningInTest(): Boolean {
            return "robolectric" == android.os.Build.FINGERPRINT
        }

        @JvmStatic
        fun from(context: Context): FavorApp {
            return context.applicationContext as FavorApp
        }

        private const val EVENT_ANDROID_AUTO_CONNECTED = "android_auto_connected"

        const val TAG = "FavorApp"
    }
}
