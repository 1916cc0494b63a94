/*
 * Turns a distance band into a flow of high-accuracy device locations. locationUpdates builds one
 * LocationRequest from the band. flatMapLatest then switches into a callbackFlow that registers a
 * callback with the fused provider, suspends until the registration task completes, and
 * unregisters when the collector stops. Fixes are pushed into the flow from the main looper, and
 * any equal to LocationRepository.SENTINEL are dropped.
 */
package com.nortavo.neighborfavor.runner.services.location

import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.nortavo.neighborfavor.runner.utils.LogHelper
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * [HighPrecisionLocationApi] is used to get location updates from device when the delivery person
 * is close to customer address.
 */
class HighPrecisionLocationApi(private val fusedLocationProviderClient: FusedLocationProviderClient) {
    /**
     * Callbacks are delivered on this looper, so onLocationResult runs on the main thread.
     */
    private val serviceLooper = Looper.getMainLooper()

    /**
     * Fetches user location updates from [FusedLocationProviderClient] when user is in the band.
     */
    fun locationUpdates(distanceBand: DistanceBand) = createLocationRequest(distanceBand)
        .flatMapLatest { locationRequest -> locationUpdatesFlow(locationRequest) }
        .filterNot { location -> location == LocationRepository.SENTINEL }

    /**
     * Helper method to create a location request using band information.
     */
    private fun createLocationRequest(distanceBand: DistanceBand) = flow {
        // The base interval is UPDATE_INTERVAL, so 0 s becomes 0 ms. Pacing therefore comes from
        // the band's minimum interval (for example, 5 s becomes 5000 ms) and its minimum distance.
        val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, TimeUnit.SECONDS.toMillis(UPDATE_INTERVAL))
            .setMinUpdateIntervalMillis(TimeUnit.SECONDS.toMillis(distanceBand.fastestUpdateIntervalInSeconds))
            .setMinUpdateDistanceMeters(distanceBand.distanceRadiusMeters)
            .build()
        // Emits exactly one request and completes; flatMapLatest keeps the inner updates flow
        // running after this.
        emit(locationRequest)
    }

    /**
     * Adds callback for location updates using [FusedLocationProviderClient].
     */
    @SuppressLint("MissingPermission")
    private fun locationUpdatesFlow(locationRequest: LocationRequest) = callbackFlow {
        // This callback will be used by location services to send location updates to the app.
        val locationUpdateCallback = LocationUpdateCallback(producerScope = this)
        // Suspends until registration finishes; a failed task rethrows LocationConnectionException
        // here and fails the flow before awaitClose is reached.
        awaitLocationUpdates(client = fusedLocationProviderClient, locationRequest, locationUpdateCallback)

        // Keeps the producer open until the collector cancels, then removes the callback so the
        // provider stops sending into a closed channel.
        awaitClose {
            fusedLocationProviderClient.removeLocationUpdates(locationUpdateCallback)
        }
    }

    @SuppressLint("MissingPermission")
    private suspend fun awaitLocationUpdates(
            client: FusedLocationProviderClient,
            locationRequest: LocationRequest,
            locationCallback: LocationCallback
    ) = suspendCoroutine<Unit> { continuation ->
        client.requestLocationUpdates(
                locationRequest,
                locationCallback,
                serviceLooper
        ).addOnCompleteListener(LocationTaskListener(continuation))
    }

    /**
     * Converts the Task result into a resume of the suspended registration call.
     */
    private class LocationTaskListener<TResult>(
            private val continuation: Continuation<Unit>
    ) : OnCompleteListener<TResult> {
        override fun onComplete(task: Task<TResult>) {

            // The two checks are opposite conditions, so each completion resumes the continuation
            // exactly once.
            if (!task.isSuccessful) {
                continuation.resumeWithException(
                        LocationConnectionException(
                                "Fused Location Provider failed to connect.",
                                task.exception
                        )
                )
            }

            if (task.isSuccessful) {
                continuation.resume(Unit)
            }
        }
    }

    private class LocationUpdateCallback(private val producerScope: ProducerScope<Location>) : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // Only the newest fix of each batch is forwarded; results without a lastLocation are
            // ignored.
            locationResult.lastLocation?.let { location ->
                LogHelper.log(TAG, "High-precision location update observed due to being close to customer address")
                // May block the looper thread while the flow's buffer is full; the send result is
                // ignored, so sends after close are dropped.
                producerScope.trySendBlocking(element = location)
            }
        }
    }

    companion object {
        private const val TAG = "HighPrecisionLocationApi"
        private const val UPDATE_INTERVAL: Long = 0
    }
}
