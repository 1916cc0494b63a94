package com.nortavo.neighborfavor.runner.services.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.nortavo.neighborfavor.runner.extensions.coroutines.asObservable
import com.nortavo.neighborfavor.runner.utils.LogHelper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.flow
import rx.Single
import rx.SingleEmitter

/**
 * Wraps around all the actual calls to start and stop the [FusedLocationProviderClient].
 */
class LocationApi(
    private val locationRepository: LocationRepository,
    private val context: Context,
    private val serviceLooper: Looper,
    private val locationFeatureFlag: LocationFeatureFlag
) {
    private val fusedLocationProviderClient = LocationServices
        .getFusedLocationProviderClient(context)

    /**
     * Common LocationCallback instance that will be used as a parameter
     * for both requesting and stopping location updates. This cannot be instantiated
     * in both methods separately because calling stop location updates in turn
     * requires this same callback instance that was used in requesting location updates.
     */
    private val locationCallback: LocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            if (locationResult.lastLocation != null) {
                LogHelper.log(TAG, "Default 50m location update observed from FusedLocationClient")
                // lastLocation is a getter on a Java type, so the null check above does not
                // smart-cast it; requireNotNull reads it again.
                locationRepository.publishLocation(requireNotNull(locationResult.lastLocation))
            }
        }
    }

    /**
     * @return An [rx.Single] of type [Location] that will return the most known
     * recent location and will then immediately close the stream.
     */
    fun getLastKnownLocation(): Single<Location?> {
        // Both fine and coarse permission must be granted; if either is missing the Single emits
        // null instead of an error.
        return if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // lastLocation is read when this method is called, not on subscription; the listener
            // then bridges the Task into the emitter.
            Single.just(fusedLocationProviderClient.lastLocation)
                .flatMap { locationTask: Task<Location> ->
                    Single.fromEmitter { singleEmitter: SingleEmitter<Location?> ->
                        locationTask.addOnCompleteListener(LastLocationListener(singleEmitter))
                    }
                }
        } else {
            LogHelper.logMessage("Could not get location")
            // This is the only path that emits null, since the listener turns a null result into
            // an error.
            Single.just(null)
        }
    }

    /**
     * Starts requesting [FusedLocationProviderClient] location updates.
     *
     * @return [Single] of type [Boolean] where true means that it has connected to
     * the [FusedLocationProviderClient] api and is now receiving location updates.
     */
    fun startLocationUpdates(): Single<Boolean> =
        flow {
                // toSingle needs exactly one item, so the flow emits one request. With
                // UPDATE_INTERVAL at 0, the config sets the pace: by default no faster than 5 s
                // (5000 ms) and only after 50 m of movement.
                emit(
                    locationFeatureFlag.fetchLocationConfig()
                        .let { locationConfig ->
                            LocationRequest.Builder(
                                LocationRequest.PRIORITY_HIGH_ACCURACY,
                                TimeUnit.SECONDS.toMillis(UPDATE_INTERVAL)
                            ).setMinUpdateIntervalMillis(
                                TimeUnit.SECONDS.toMillis(
                                    locationConfig.defaultFastestUpdateIntervalInSeconds
                                )
                            ).setMinUpdateDistanceMeters(locationConfig.defaultDistanceRadiusMeters)
                                .build()
                        }
                )
            }
            .asObservable()
            .toSingle()
            .flatMap { locationRequest ->
                Single
                    .just(
                        fusedLocationProviderClient.requestLocationUpdates(
                            locationRequest,
                            locationCallback,
                            serviceLooper
                        )
                    ).flatMap { task: Task<Void> ->
                        // Maps the request task to a Single that emits true once connected.
                        Single.fromEmitter { singleEmitter: SingleEmitter<Boolean> ->
                            task.addOnCompleteListener(FusedConnectionListener(singleEmitter))
                        }
                    }

            }

    /**
     * Stops the [FusedLocationProviderClient] from supplying location updates.
     */
    fun stopLocationUpdates() {
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
    }

    /**
     * Cancellation is checked first, so a cancelled task is reported as such and never as an
     * ordinary failure.
     */
    private inner class LastLocationListener(private val locationEmitter: SingleEmitter<Location?>) : OnCompleteListener<Location?> {
        override fun onComplete(task: Task<Location?>) {
            if (task.isCanceled) {
                locationEmitter.onError(LocationNotAvailableException("Last location task was cancelled."))
                return
            }

            if (!task.isSuccessful) {
                if (task.exception != null) {
                    locationEmitter.onError(task.exception)
                } else {
                    locationEmitter.onError(LocationNotAvailableException("Last location task was unsuccessful."))
                }

            } else if (task.isSuccessful) {
                // A successful task can still hold no location; that case is turned into an error
                // rather than emitted.
                val result = task.result
                if (result != null) {
                    locationEmitter.onSuccess(result)
                } else {
                    locationEmitter.onError(LocationNotAvailableException("Last location task was successful yet location was null."))
                }
            }
        }
    }

    companion object {
        private const val TAG = "LocationApi"
        /**
         * In seconds; converted with TimeUnit.SECONDS, so 0 stays 0 ms.
         */
        private const val UPDATE_INTERVAL = 0L
    }
}
