/*
 * Measures how far a courier is from each favor's delivery address and stores the results per
 * favor in shared preferences as Gson JSON. At construction it subscribes to locations from the
 * repository. Each location passed to onLocationUpdate is kept, and every current favor in a check
 * stage gets a historical check that can only set the historical pass flag. checkFavorAtLocation
 * runs a separate current check that records distance and coordinates; observeCurrentLocation can
 * supply a single fused high-accuracy fix for it. Issue answers use a second key suffix, and
 * clearWarningState removes both keys for a favor.
 */
package com.nortavo.neighborfavor.runner.feature.locationwarning

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Bundle
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.gson.Gson
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorStage
import com.nortavo.neighborfavor.runner.extensions.coroutines.asObservable
import com.nortavo.neighborfavor.runner.extensions.toLatLng
import com.nortavo.neighborfavor.runner.model.AtomicSharedPreferences
import com.nortavo.neighborfavor.runner.network.gsonModel.request.LocationIssue
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.services.location.LocationRepository
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsElement
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsElementId
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsEventId
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsEventName
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsScreenId
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.PermissionUtils
import app.mapping.toLatLng as toAddressLatLng
import rx.Single
import rx.SingleEmitter
import rx.Subscriber
import rx.Subscription
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit

/*
 * This manager is responsible for checking the location of the
 * courier when their favor is at a certain stage via onLocationUpdate.
 *
 * There are common methods such as clear the state of the location warnings via
 * clearWarningState or calculating distance via distanceMeters
 *
 */
class LocationWarningManager(
    private val favorRepository: FavorRepository,
    private val locationRepository: LocationRepository,
    private val sharedPrefs: AtomicSharedPreferences,
    private val gson: Gson,
    private val firebaseAnalyticsPlatform: AnalyticsManager,
) {
    /**
     * Most recent location passed to onLocationUpdate. It is null until the first one arrives, and
     * until then checkDistance only logs and returns.
     */
    private var lastLocationUpdateReceived: Location? = null
    /**
     * Assigned in subscribeToLocation during init, so it is set before any public method can run.
     * The same subscription is also added to compositeSubscription.
     */
    private lateinit var locationSubscription: Subscription
    private val compositeSubscription = CompositeSubscription()

    companion object {
        private const val TAG = "LocationCheckManager"
        private const val LAT_KEY = "lat"
        private const val LNG_KEY = "lng"
        const val FAVOR_ID_KEY = "favor_id"
        private const val DISTANCE_FROM_CUSTOMER_KEY = "distance_from_customer"
        private const val LOCATION_REQUEST_SUCCEEDED_KEY = "location_request_succeeded"
        // Per-favor keys are the favor id followed by a suffix, so favor "42" stores its warning
        // info under "42_LOCATION_WARNING_INFO". The two suffixes keep a favor's two records
        // apart.
        private const val LOCATION_WARNING_INFO_SUFFIX = "_LOCATION_WARNING_INFO"
        private const val LOCATION_ISSUE_ANSWER_SUFFIX = "_LOCATION_ISSUE_ANSWER"

        // Returns null when nothing was saved for this favor; otherwise deserializes the JSON
        // written by saveLocationIssueAnswer.
        fun loadLocationIssueAnswer(
            favorId: String,
            sharedPrefs: AtomicSharedPreferences,
            gson: Gson
        ): LocationIssue? {
            val json = sharedPrefs.getString(favorId + LOCATION_ISSUE_ANSWER_SUFFIX, null)
            return json?.let { gson.fromJson(it, LocationIssue::class.java) }
        }

        // Takes the preferences as an argument because it is a companion method and cannot use the
        // instance's fields. It removes the two per-favor keys in two separate edits.
        fun clearWarningState(favorId: String, sharedPrefs: AtomicSharedPreferences) {
            val locationWarningInfoKey = favorId + LOCATION_WARNING_INFO_SUFFIX
            val locationIssueAnswerKey = favorId + LOCATION_ISSUE_ANSWER_SUFFIX
            sharedPrefs.applyEdit { remove(locationWarningInfoKey) }
            sharedPrefs.applyEdit { remove(locationIssueAnswerKey) }
            LogHelper.log(TAG, "sharedPrefs cleared for favorId: $favorId")
        }

        // Location.distanceBetween writes the distance in meters into element 0 of the one-slot
        // array, and that element is returned. A null point yields 0, which would count as inside
        // the radius, so checkDistance returns early on null points before calling this.
        fun distanceMeters(latLong1: LatLng?, latLong2: LatLng?): Float {
            if (latLong1 != null && latLong2 != null) {
                return FloatArray(1)
                    .apply {
                        Location.distanceBetween(
                            latLong1.latitude,
                            latLong1.longitude,
                            latLong2.latitude,
                            latLong2.longitude,
                            this
                        )
                    }[0]
            }
            return 0f
        }
    }

    /**
     * Subscribing here means that constructing the manager starts location delivery at once.
     */
    init {
        subscribeToLocation()
    }

    /**
     * With historical true (the subscription path), it only sets passHistoricalLocationCheck, and
     * only the first time the runner is inside the radius. With historical false
     * (checkFavorAtLocation), it always overwrites distance and coordinates and sets
     * passCurrentLocationCheck when inside. For example, 500 m passes because 500 < 804.67, while
     * 900 m leaves the flags as they were.
     */
    private fun checkDistance(
        favor: Favor,
        runnerLatLong: LatLng?,
        historical: Boolean
    ) {
        if (runnerLatLong == null) {
            LogHelper.log(TAG, "LastLocationUpdateReceived LatLng is NULL")
            return
        }

        val currentFavorEndLatLong = favor.deliveryAddress.toAddressLatLng()

        if (currentFavorEndLatLong == null) {
            LogHelper.log(TAG, "CurrentFavor DeliveryAddress LatLng is NULL")
            return
        }

        val distanceMeters = distanceMeters(
            runnerLatLong,
            currentFavorEndLatLong
        )

        LogHelper.log(TAG, "Distance in meters: $distanceMeters")

        // A historical reading outside the radius changes nothing and saves nothing.
        if (historical && distanceMeters < getWarningRadiusMeters()) {
            val locationWarningInfo = getLocationWarningInfo(favor.favorId)
            if (!locationWarningInfo.passHistoricalLocationCheck) {
                locationWarningInfo.passHistoricalLocationCheck = true
                saveLocationWarningInfo(favor.favorId, locationWarningInfo)
                LogHelper.log(
                    TAG,
                    "Historical location check has passed: $locationWarningInfo"
                )
            } else {
                LogHelper.log(
                    TAG,
                    "Historical location check has already passed: $locationWarningInfo"
                )
            }
        }
        if (!historical) {
            val locationWarningInfo = getLocationWarningInfo(favor.favorId)
            locationWarningInfo.distanceFromDeliveryAddress = distanceMeters
            locationWarningInfo.currentLocationLatitude = runnerLatLong.latitude
            locationWarningInfo.currentLocationLongitude = runnerLatLong.longitude
            // The comparison is strict, so a distance of exactly 804.67 m does not pass. A flag
            // loaded as true stays true even if a later reading is farther away, because only the
            // inside case assigns it.
            if (distanceMeters < getWarningRadiusMeters()) {
                locationWarningInfo.passCurrentLocationCheck = true
                LogHelper.log(
                    TAG,
                    "Current location check has passed: $locationWarningInfo"
                )
            }
            saveLocationWarningInfo(favor.favorId, locationWarningInfo)
        }
    }

    /**
     * The numeric stageId is converted to a string before it is mapped. Any stage other than the
     * four listed returns false, so those favors are skipped by the streaming check.
     */
    private fun isLocationCheckStage(favor: Favor): Boolean {
        when (FavorStage.fromApiStageValue(favor.stageId.toString())) {
            FavorStage.ARRIVED_STORE,
            FavorStage.PRICE_RIGHT,
            FavorStage.LEAVING_STORE,
            FavorStage.AT_DOOR -> {
                return true
            }
            else -> return false
        }
    }

    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    private fun fetchCurrentLocation(
        context: Context,
        emitter: SingleEmitter<Location>
    ) {
        // A missing permission is reported through the Single's error channel rather than thrown.
        if (!PermissionUtils.hasLocationPermission(context)) {
            emitter.onError(Throwable("Location permission not enabled"))
            return
        }

        val cancellationTokenSource = CancellationTokenSource()
        // Unsubscribing from the Single cancels the pending fused-location request through this
        // token.
        emitter.setCancellation { cancellationTokenSource.cancel() }

        // getCurrentLocation can succeed with a null location. That case is turned into an error,
        // so every request ends in either a Location or an error.
        LocationServices.getFusedLocationProviderClient(context)
            .getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                cancellationTokenSource.token
            )
            .addOnSuccessListener { locationResult ->
                if (locationResult != null) {
                    LogHelper.log(
                        TAG,
                        "getCurrentLocation: lat=${locationResult.latitude} lon=${locationResult.longitude}"
                    )
                    emitter.onSuccess(locationResult)
                } else {
                    emitter.onError(Throwable("Location is null"))
                }
            }
            .addOnFailureListener { exception ->
                emitter.onError(exception)
            }
    }

    /**
     * Both the historical and current checks compare against this value with strict less-than.
     */
    private fun getWarningRadiusMeters(): Double {
        // Roughly half a mile, in meters
        return 804.67
    }

    /**
     * Uses the stored last location, not a fresh fix, and only checks favors whose stage passes
     * isLocationCheckStage.
     */
    private fun checkFavorLocation(favor: Favor) {
        LogHelper.log(TAG, "CurrentFavor: $favor")

        if (isLocationCheckStage(favor)) {
            checkDistance(
                favor,
                lastLocationUpdateReceived?.toLatLng(),
                true
            )
        }
    }

    private fun subscribeToLocation() {
        // When an error occurs, retryWhen waits five seconds and then resubscribes, so source
        // errors never reach onError. onError only logs if the retry handler itself fails.
        locationSubscription =
            locationRepository.getLocationAsSingle(5, 5)
                .asObservable()
                .retryWhen { errors -> errors.delay(5, TimeUnit.SECONDS) }
                .subscribe(object : Subscriber<Location>() {
                    override fun onNext(location: Location) {
                        onLocationUpdate(location)
                    }

                    override fun onCompleted() {
                        // no-op
                    }

                    override fun onError(e: Throwable) {
                        LogHelper.log(TAG, e.toString())
                    }
                })
                .also { compositeSubscription.add(it) }
    }

    /**
     * Runs the current check without any stage filter. The caller chooses the favor and supplies
     * the location.
     */
    fun checkFavorAtLocation(favor: Favor, location: Location) {
        checkDistance(
            favor,
            location.toLatLng(),
            false
        )
    }

    @SuppressLint("MissingPermission")
    fun observeCurrentLocation(
        context: Context
    ): Single<Location> {
        // The fetch runs once per subscription, so each subscriber starts its own location
        // request.
        return Single.fromEmitter<Location>(
            { emitter -> fetchCurrentLocation(context = context, emitter = emitter) }
        )
    }

    /**
     * Returns a default LocationWarningInfo when nothing is stored. Changes to the returned object
     * persist only if it is passed back to saveLocationWarningInfo.
     */
    fun getLocationWarningInfo(favorId: String): LocationWarningInfo {
        val json = sharedPrefs.getString(favorId + LOCATION_WARNING_INFO_SUFFIX, null)
        return if (json != null) {
            gson.fromJson(json, LocationWarningInfo::class.java)
        } else {
            LocationWarningInfo()
        }
    }

    /**
     * Public, so callers can also push a location here directly. Each call replaces the stored fix
     * and rechecks all current favors against it.
     */
    fun onLocationUpdate(location: Location) {
        lastLocationUpdateReceived = location

        LogHelper.log(
            TAG,
            "LastLocationUpdateReceived: lat=${lastLocationUpdateReceived?.latitude} lon=${lastLocationUpdateReceived?.longitude}"
        )

        // Every favor in the repository's current list is checked against the same fix, in list
        // order.
        favorRepository.currentFavors().value.forEach { checkFavorLocation(it) }
    }

    /**
     * Serializes the whole object and overwrites any earlier record for the favor, so callers must
     * save the full updated object.
     */
    fun saveLocationWarningInfo(favorId: String, locationWarningInfo: LocationWarningInfo) {
        val locationWarningInfoKey = favorId + LOCATION_WARNING_INFO_SUFFIX
        val json = gson.toJson(locationWarningInfo)
        sharedPrefs.commitEdit {
            putString(
                locationWarningInfoKey,
                json
            )
        }
        LogHelper.log(TAG, "LocationWarningInfo: $locationWarningInfo")
    }

    /**
     * When succeeded is false, only the favor id and the flag are sent. When succeeded is true but
     * warningInfo is null, the safe calls produce the string "null" for latitude, longitude and
     * distance.
     */
    fun trackLocationCheckResult(
        favorId: String,
        warningInfo: LocationWarningInfo?,
        succeeded: Boolean
    ) {
        val bundle = Bundle().apply {
            if (succeeded) {
                putString(LAT_KEY, warningInfo?.currentLocationLatitude.toString())
                putString(LNG_KEY, warningInfo?.currentLocationLongitude.toString())
                putString(
                    DISTANCE_FROM_CUSTOMER_KEY,
                    warningInfo?.distanceFromDeliveryAddress.toString()
                )
            }
            putString(FAVOR_ID_KEY, favorId)
            putBoolean(LOCATION_REQUEST_SUCCEEDED_KEY, succeeded)
        }
        firebaseAnalyticsPlatform.logEvent2(
            AnalyticsEventName.STATUS_UPDATE,
            AnalyticsScreenId.FAVOR_DETAILS,
            AnalyticsElement(
                AnalyticsElementId.NA,
                AnalyticsEventId.DELIVERY_LOCATION_CHECK_RESULT
            ),
            bundle
        )
    }

    /**
     * Overwrites any earlier answer for the favor. loadLocationIssueAnswer reads it back and
     * clearWarningState removes it.
     */
    fun saveLocationIssueAnswer(favorId: String, locationIssue: LocationIssue) {
        val locationIssueAnswerKey = favorId + LOCATION_ISSUE_ANSWER_SUFFIX
        val json = gson.toJson(locationIssue)
        sharedPrefs.commitEdit {
            putString(
                locationIssueAnswerKey,
                json
            )
        }
        LogHelper.log(TAG, "LocationIssueAnswer: $locationIssue")
    }
}
