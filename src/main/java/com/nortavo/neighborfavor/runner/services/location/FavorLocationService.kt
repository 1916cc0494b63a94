/*
 * Android service that keeps the device location flowing to the server while a user is present or
 * clocked in. On start it starts location updates, then sends one last-known location (falling
 * back to a retried repository fetch) and collects a clocked-in flow that samples repository
 * locations and posts each one; every server response is published back to the repository. A
 * lifecycle subscription combines app background state with user changes to pick foreground mode,
 * background mode or shutdown. All location subscriptions share one CompositeSubscription, which
 * is cleared on each start and on stop, and isRequestingLocation keeps a second start from running
 * while a request is pending or active.
 */
package com.nortavo.neighborfavor.runner.services.location

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.os.Looper
import com.nortavo.neighborfavor.runner.coroutines.DispatcherScope
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.extensions.coroutines.asObservable
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator
import com.nortavo.neighborfavor.runner.network.interactor.ClockedInObserver
import com.nortavo.neighborfavor.runner.network.interactor.whileClockedIn
import com.nortavo.neighborfavor.runner.services.ServiceMonitor
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker
import com.nortavo.neighborfavor.runner.utils.ContextLogger
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.PermissionUtils
import com.nortavo.neighborfavor.runner.utils.analytics.Trackable
import com.nortavo.neighborfavor.runner.utils.commons.rx.RxLifecycleObserver
import dagger.hilt.android.AndroidEntryPoint
import models.json.LocationJson
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.sample
import rx.Observable
import rx.Single
import rx.SingleSubscriber
import rx.Subscriber
import rx.Subscription
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import user.User2
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class FavorLocationService : Hilt_FavorLocationService(){

    @Inject
    lateinit var locationRepository: LocationRepository

    @Inject lateinit var runSessionUpdatesInteractor : ClockedInObserver
    @Inject
    lateinit var analyticsInteractors: RunnerEventTracker

    @Inject
    lateinit var userManager: UserManager2

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var syncCoordinator: DynamicSyncCoordinator

    @Inject
    lateinit var locationFeatureFlag: LocationFeatureFlag

    /**
     * Holds every subscription made by the start path and the posts it triggers, so one clear() in
     * startLocationClient or stopLocationClient cancels them together; clear() leaves the
     * composite usable for later adds.
     */
    private var locationSubscriptionManager: CompositeSubscription = CompositeSubscription()


    /**
     * Trackable passed with the start and destroy analytics events; screenId is never assigned
     * here, so getScreenId2 returns null.
     */
    private val iTrackable = object : Trackable {
        private var screenId: String? = null

        override fun getContext2(): Context {
            return applicationContext
        }

        override fun getScreenId2(): String? {
            return screenId
        }

    }

    private lateinit var locationApi: LocationApi

    /**
     * Assigned in onCreate, which the platform calls before onStartCommand, so it is set by the
     * time subscribeToBroadcastLocation collects it.
     */
    private lateinit var broadcastLocationWhileClockedInObservable: Flow<LocationJson>

    @Inject lateinit var appScope: DispatcherScope

    /**
     * Set before the start request is made and reset on start failure or stop, so repeated
     * onStartCommand calls don't restart updates that are pending or running.
     */
    private var isRequestingLocation = false

    /**
     * Starts location updates and, once they are running, subscribes to the fused location and
     * to the clocked-in location broadcast.
     */
    @SuppressLint("MissingPermission")
    private fun startLocationClient() {
        // Drops subscriptions left from an earlier start so the fused and broadcast subscriptions
        // are never doubled.
        locationSubscriptionManager.clear()
        isRequestingLocation = true

        locationSubscriptionManager.add(
            locationApi
                .startLocationUpdates()
                .subscribeOn(Schedulers.io())
                .observeOn(serviceScheduler)
                .subscribe(object : SingleSubscriber<Boolean>() {
                    override fun onSuccess(aBoolean: Boolean) {
                        // Both subscriptions begin only after startLocationUpdates succeeds; the
                        // emitted Boolean is ignored, so a false value starts them too.
                        subscribeToFusedLocation()
                        subscribeToBroadcastLocation()
                    }

                    override fun onError(error: Throwable) {
                        LogHelper.logException(
                            error,
                            "There was a problem starting the fused location client."
                        )
                        // Resetting the flag lets the next onStartCommand try again.
                        isRequestingLocation = false
                    }
                })
        )
    }

    /**
     * Fetches the last known location, falling back to a retried fetch from the repository when
     * none is available, then publishes the location and posts it to the server.
     */
    private fun subscribeToFusedLocation() {
        locationSubscriptionManager.add(
            locationApi
                .getLastKnownLocation()
                .onErrorResumeNext { e ->
                    if (e is LocationNotAvailableException) {
                        // Only LocationNotAvailableException reaches this fallback, with
                        // RETRY_COUNT and RETRY_DELAY_SECONDS (10 and 2); toSingle makes the
                        // result an error if the repository observable completes without exactly
                        // one item. Any other error is passed on unchanged.
                        locationRepository
                            .fetchLocationWithRetry(RETRY_COUNT, RETRY_DELAY_SECONDS)
                            .toSingle()
                    } else {
                        Single.error(e)
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(serviceScheduler)
                .subscribe(object : SingleSubscriber<Location?>() {
                    override fun onSuccess(location: Location?) {
                        // A null location ends the chain silently; otherwise the location is
                        // published to the repository before it is posted, so hasRealLocation is
                        // read after the publish.
                        location?.let {
                            locationRepository.publishLocation(it)
                            postLocationUpdate(it)
                        }
                    }

                    override fun onError(error: Throwable) {
                        LogHelper.logException(
                            error,
                            "There was a problem fetching the last known location."
                        )
                    }
                })
        )
    }


    /**
     * Subscribes to the clocked-in location flow and publishes each server response to the
     * repository.
     */
    private fun subscribeToBroadcastLocation() {
        // Converting the coroutine flow to an Rx Observable puts it in the same composite, so
        // clear() also cancels the flow's collection.
        locationSubscriptionManager.add(
            broadcastLocationWhileClockedInObservable
                .asObservable()
                .observeOn(serviceScheduler)
                .subscribe(object : Subscriber<LocationJson>() {
                    override fun onNext(locationJson: LocationJson) {
                        locationRepository.publishLocationJson(locationJson)
                    }

                    // The clocked-in flow finishing needs no action; nothing is restarted here.
                    override fun onCompleted() {
                    }

                    override fun onError(e: Throwable) {
                        LogHelper.logException(
                            e,
                            "Observable for broadcasting location while clocked in has crashed."
                        )
                    }
                })
        )
    }

    /**
     * Posts a single location to the server and publishes the response.
     */
    private fun postLocationUpdate(location: Location) {
        // The user id and hasRealLocation are read when this is called, not when the request is
        // sent; the response is published the same way as responses from the clocked-in flow, so
        // repository observers see both.
        locationSubscriptionManager.add(
            syncCoordinator
                .sendLocationUpdate(
                    accountManager.currentUser.id,
                    location,
                    locationRepository.hasRealLocation()
                )
                .toSingle()
                .observeOn(serviceScheduler)
                .subscribe(object: SingleSubscriber<LocationJson>(){
                    override fun onSuccess(locationJson: LocationJson) {
                        locationRepository.publishLocationJson(locationJson)
                    }

                    override fun onError(error: Throwable) {

                    }
                })
        )
    }

    /**
     * Stops any location updates from being received.
     */
    private fun stopLocationClient() {
        // Subscriptions are cancelled before the platform updates are stopped, so no callback from
        // this composite runs after the stop.
        locationSubscriptionManager.clear()
        locationApi.stopLocationUpdates()
        // Reset so a later onStartCommand starts the client again.
        isRequestingLocation = false
    }

    /**
     * While the user is clocked in, samples location updates at the configured interval, posts
     * each one to the server and emits the server responses.
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    private fun broadcastLocationWhileClockedInFlow(): Flow<LocationJson> {
        // The location config is fetched inside the block, and its interval is converted from
        // seconds to milliseconds: 5 s gives a 5000 ms sample window that emits only the latest
        // location per window. distinctUntilChanged drops consecutive equal locations before
        // sampling.
        val clockedIn = runSessionUpdatesInteractor.whileClockedIn {
            val locationConfig = locationFeatureFlag.fetchLocationConfig()
            locationRepository.getLocationSubject()
                .asFlow()
                .distinctUntilChanged()
                .sample(TimeUnit.SECONDS.toMillis(locationConfig.defaultFastestUpdateIntervalInSeconds))
        }

        // Locations equal to LocationRepository.SENTINEL are never posted.
        return clockedIn
            .filter { location -> LocationRepository.SENTINEL != location }
            .flatMapLatest { location: Location ->
                LogHelper.logMessage(TAG, "Posting location update to backend")
                syncCoordinator.sendLocationUpdate(
                    accountManager.currentUser.id,
                    location,
                    locationRepository.hasRealLocation(),
                )
                    .asFlow()
                    .catch { t: Throwable ->
                        LogHelper.logException(t, "Failed to post location update to backend")
                    }
            }
    }

    /**
     * Re-evaluates the state whenever the background flag changes or the user observable emits a
     * distinct value; the emitted user is ignored and getCurrentUser is read instead.
     */
    override fun createLifecycleSubscription(observedLifecycle: RxLifecycleObserver): Subscription {
        return Observable.combineLatest(
            observedLifecycle.observeBackground(),
            userManager.userObservable.distinctUntilChanged()
        ) { appInBackground: Boolean, _: User2? ->
            val currentUser: User2? = userManager.getCurrentUser()
            val isClockedIn: Boolean = currentUser?.isClockedIn ?: false

            ContextLogger.logMessage(
                this@FavorLocationService,
                TAG,
                "BREAD-2715:subscribeToLifecycle:combineLatest:$this"
            )
            LogHelper.logMessage("BREAD-2715:subscribeToLifecycle:combineLatest:$this", currentUser)

            // Below API 34: clocked in gives RunInForeground even when the app is in the
            // background; not clocked in, app visible and a user present gives RunInBackground; no
            // user, or the app in the background without clocking in, gives Shutdown.
            val shouldRunInBackground = !appInBackground &&
                    currentUser != null
            val shouldRunInForeground = isClockedIn

            //Ensure we have permissions and shutdown if not
            if (!PermissionUtils.hasLocationPermission(this)) {
                LocationServiceState.Shutdown
            } else {
                //From API 34 on, the service only ever runs in foreground mode
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    // Here the visible, signed-in but not clocked-in case gives RunInForeground
                    // rather than RunInBackground.
                    if (shouldRunInBackground || shouldRunInForeground) {
                        LocationServiceState.RunInForeground
                    } else {
                        LocationServiceState.Shutdown
                    }
                } else if (shouldRunInForeground) {
                    LocationServiceState.RunInForeground
                } else if (shouldRunInBackground) {
                    LocationServiceState.RunInBackground
                } else {
                    LocationServiceState.Shutdown
                }
            }
        }
            .doOnNext { newState: LocationServiceState ->
                ContextLogger.logMessage(
                    this,
                    TAG,
                    "BREAD-2715:subscribeToLifecycle:doOnNext:$this: new state = $newState"
                )
                // Each state maps to exactly one mode call, and the when covers every enum value,
                // so a new state must be handled here.
                when (newState) {
                    LocationServiceState.RunInForeground -> {
                        startForegroundMode()
                    }
                    LocationServiceState.RunInBackground -> {
                        stopForegroundMode()
                    }
                    LocationServiceState.Shutdown -> {
                        stopServiceSafely()
                    }
                }
            }
            .retryWhen { failures ->
                failures.doOnNext {
                    ContextLogger.logMessage(
                        this,
                        TAG,
                        "BREAD-2715:subscribeToLifecycle:retryWhen:switchMap:$this"
                    )
                }
                    .switchMap { error ->
                        //Retry after a second on a SecurityException; any other error ends the retries
                        if (error is SecurityException) {
                            Observable.just("").delay(1, TimeUnit.SECONDS)
                        } else {
                            Observable.error(error)
                        }
                    }
            }
            .onErrorResumeNext { error ->
                LogHelper.logError(
                    TAG,
                    ForegroundServiceModeChangeFailed(error),
                    "FavorLocationService $this has encountered a fatal problem managing foreground mode"
                )
                Observable.empty<LocationServiceState>()
            }
            .subscribe()
    }

    override fun onBind(intent: Intent): IBinder? {
        // Each bind returns a new LocalBinder, which exposes no members.
        return LocalBinder()
    }

    inner class LocalBinder : Binder()

    /**
     * Builds the clocked-in location flow and the location API.
     */
    @SuppressLint("MissingPermission")
    override fun onCreate() {
        super.onCreate()
        LogHelper.logMessage(TAG, "BREAD-2715:onCreate")
        /**
         * The filter and flatMapLatest steps run only once subscribeToBroadcastLocation collects
         * this flow.
         */
        broadcastLocationWhileClockedInObservable = broadcastLocationWhileClockedInFlow()
        /**
         * onCreate runs on the main thread, so this is the main Looper; requireNotNull throws if
         * the thread has none.
         */
        locationApi =
            LocationApi(locationRepository, this, requireNotNull(Looper.myLooper()), locationFeatureFlag)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The destroy event is tracked before the location client is stopped.
        analyticsInteractors.trackSimpleEvent(iTrackable, SERVICE_DESTROYED)
        ServiceMonitor.logServiceEvent(
            ServiceMonitor.ServiceEvent.OnDestroy,
            TAG,
            isForegroundRequested,
            isInForeground
        )
        // Cancels all location subscriptions, including in-flight posts, and stops platform
        // updates.
        stopLocationClient()
    }

    /**
     * Tracks the start and starts location updates unless they are already being requested.
     */
    override fun onStartCommand(
        intent: Intent,
        flags: Int,
        startId: Int
    ): Int {
        LogHelper.logMessage(TAG, "BREAD-2715:onStartCommand")
        analyticsInteractors.trackSimpleEvent(iTrackable, SERVICE_STARTED)
        super.onStartCommand(intent, flags, startId)
        // Guards against a second start while a start request is pending or updates are running.
        if (!isRequestingLocation) {
            startLocationClient()
        }
        // If the process is killed, the system restarts the service and redelivers the last
        // intent.
        return START_REDELIVER_INTENT
    }

    /**
     * Wraps the cause so the fatal lifecycle error is logged under its own type.
     */
    class ForegroundServiceModeChangeFailed(cause: Throwable) : RuntimeException(cause)

    /**
     * Produced by createLifecycleSubscription from permission, API level, clock-in state and app
     * visibility.
     */
    enum class LocationServiceState {
        RunInForeground,
        RunInBackground,
        Shutdown,
    }

    companion object {
        private const val SERVICE_STARTED = "location_service_started"

        private const val SERVICE_DESTROYED = "location_service_destroyed"

        const val TAG: String = "FavorLocationService"

        /**
         * Used only by the fallback fetch in subscribeToFusedLocation.
         */
        const val RETRY_COUNT: Int = 10

        const val RETRY_DELAY_SECONDS: Int = 2

        /**
         * Builds an explicit intent naming this service class, for starting or binding it.
         */
        fun createIntent(packageContext: Context?): Intent {
            return Intent(packageContext, FavorLocationService::class.java)
        }
    }
}
