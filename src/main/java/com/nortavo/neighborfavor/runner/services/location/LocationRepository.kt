/*
 * Holds the device location in a BehaviorSubject that starts on a placeholder Location, so reads
 * never return null. A second subject relays LocationJson values. Callers push fixes with
 * publishLocation, and the fetch methods read them back. fetchAvailableLocation waits until a real
 * fix arrives. fetchCurrentLocation fails at once with LocationNotAvailableException while only
 * the placeholder is held. The public fetch methods wrap these in RetryWithDelay for that
 * exception.
 */
package com.nortavo.neighborfavor.runner.services.location

import androidx.annotation.Keep
import android.location.Location
import android.os.Build
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.commons.rx.RetryWithDelay
import models.json.LocationJson
import rx.Observable
import rx.subjects.BehaviorSubject
import kotlinx.coroutines.flow.Flow

class LocationRepository(
    private val locationAvailabilityUtil: AppLocationGate
) {
    /**
     * Starts on SENTINEL, so value is non-null before any publishLocation call.
     */
    private val locationSubject = BehaviorSubject.create<Location>(SENTINEL)
    private val locationJsonSubject = BehaviorSubject.create<LocationJson>()

    fun getLocationSubject() = locationSubject

    /**
     * Returns null instead of the placeholder, so callers can tell that no fix has been published
     * yet.
     */
    @Keep
    fun getLastKnownLocation(): Location? = locationSubject.value
        .takeIf { it.provider != DUMMY_PROVIDER }

    fun getLocationJsonUpdates(): Observable<LocationJson> = locationJsonSubject

    fun getAvailableLocationStream(): Observable<Location> = fetchAvailableLocation()

    /**
     * Requires both a published, non-placeholder fix and location support from the gate.
     */
    fun hasRealLocation(): Boolean {
        return !DUMMY_PROVIDER.equals(locationSubject.value.provider, ignoreCase = true) &&
            locationAvailabilityUtil.isLocationSupported()
    }

    /**
     * Uses the companion defaults: 3 retries, 2 seconds apart.
     */
    fun fetchLocationWithDefaultRetry(): Observable<Location> {
        return fetchLocationWithRetry(retryCount = RETRY_COUNT, retryDelaySeconds = RETRY_DELAY)
    }

    /**
     * Each resubscription triggered by retryWhen re-runs the deferred read in
     * fetchCurrentLocation, so a retry sees any location published since the previous attempt.
     */
    fun fetchLocationWithRetry(retryCount: Int, retryDelaySeconds: Int): Observable<Location> {
        return fetchCurrentLocation()
            .retryWhen(
                RetryWithDelay(
                    LocationNotAvailableException::class.java,
                    retryCount,
                    retryDelaySeconds
                )
            )
    }

    /**
     * Retries only cover the error raised when location is unsupported. While supported, the
     * stream waits on the subject and passes on each real location published.
     */
    fun getLocationAsSingle(
        retryCount: Int,
        retryDelaySeconds: Int
    ): Flow<Location> {
        return fetchAvailableLocation()
            .retryWhen(
                RetryWithDelay(
                    LocationNotAvailableException::class.java,
                    retryCount,
                    retryDelaySeconds
                )
            )
            .asFlow()
    }

    /**
     * Reads the mock flag from the latest held value, using isMock on API 31+ and
     * isFromMockProvider below that. A positive result is also reported as a throwable through
     * LogHelper.
     */
    fun isMockLocation(): Boolean {
        val mockLocationEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            locationSubject.value.run { isMock }
        } else {
            locationSubject.value.run { isFromMockProvider }
        }
        if (mockLocationEnabled) {
            LogHelper.logThrowable(TAG, Throwable("The runner is using mock location"))
        }

        return mockLocationEnabled
    }

    // Waits on the location stream for a real fix, failing when location is not supported.
    private fun fetchAvailableLocation(): Observable<Location> =
        Observable.fromCallable { locationAvailabilityUtil.isLocationSupported() }
            .flatMap { isLocationSupported ->
                if (isLocationSupported) {
                    // The placeholder is filtered out, so subscribers wait for a real fix. Because
                    // a BehaviorSubject replays its latest value, an already published fix is
                    // emitted immediately.
                    locationSubject
                        .filter { it.provider != DUMMY_PROVIDER }
                } else {
                    Observable.error<Location>(
                        LocationNotAvailableException()
                    )
                }
            }

    // Takes the latest value only, failing while it is still the placeholder.
    private fun fetchCurrentLocation(): Observable<Location> =
        Observable.defer {
            // defer reads the subject's value at subscription time rather than when the chain is
            // built, which is what lets retries pick up newer locations.
            Observable.just(locationSubject.value)
        }.flatMap {
            // The provider is compared ignoring case, unlike the exact comparison in
            // getLastKnownLocation.
            if (DUMMY_PROVIDER.equals(it.provider, ignoreCase = true)) {
                Observable.error<Location>(LocationNotAvailableException())
            } else {
                Observable.just(it)
            }
        }

    fun publishLocationJson(locationJson: LocationJson) {
        locationJsonSubject.onNext(locationJson)
    }

    fun publishLocation(location: Location) {
        // Releases any subscriber waiting in fetchAvailableLocation and becomes the value read by
        // the next fetchCurrentLocation.
        locationSubject.onNext(location)
    }

    companion object {
        // Placeholder held by the subject until a real location is published.
        @JvmField
        val SENTINEL = Location(DUMMY_PROVIDER)
        private const val DUMMY_PROVIDER = "Favor"
        private const val RETRY_COUNT = 3
        private const val RETRY_DELAY = 2
        private const val TAG = "LocationRepository"
        private const val RELEASE_BUILD_TYPE = "release"
    }
}
