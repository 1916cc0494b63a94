package host

import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import java.util.concurrent.Executor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's fused location provider as the Robolectric host hands it: Play services' client, which needs
 * Google Play on a device, answered from the platform's GPS provider instead, whose fixes a test or the start
 * gives through Robolectric's LocationManager (simulateLocation).
 */
@Implements(LocationServices::class)
class DeviceLocation {

    companion object {
        /** The requests the app has made of the fused provider, in order. */
        val requests = java.util.concurrent.CopyOnWriteArrayList<com.google.android.gms.location.LocationRequest>()

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = client(context)

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = client(activity)

        private fun client(context: Context): FusedLocationProviderClient {
            val manager: LocationManager = requireNotNull(context.getSystemService(LocationManager::class.java))
            val listeners = HashMap<Any, LocationListener>()
            return Proxy.newProxyInstance(
                FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java),
            ) { proxy, method, args ->
                when (method.name) {
                    "getLastLocation", "getCurrentLocation" ->
                        Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER))
                    "requestLocationUpdates" -> {
                        args.filterIsInstance<com.google.android.gms.location.LocationRequest>().forEach(requests::add)
                        val receiver = args.first { it is LocationCallback || it is com.google.android.gms.location.LocationListener }
                        val looper = args.filterIsInstance<Looper>().firstOrNull() ?: Looper.getMainLooper()
                        val executor = args.filterIsInstance<Executor>().firstOrNull()
                        val listener = LocationListener { fix: Location ->
                            val deliver = Runnable {
                                when (receiver) {
                                    is LocationCallback -> receiver.onLocationResult(LocationResult.create(listOf(fix)))
                                    is com.google.android.gms.location.LocationListener -> receiver.onLocationChanged(fix)
                                }
                            }
                            executor?.execute(deliver) ?: deliver.run()
                        }
                        listeners.put(receiver, listener)?.let(manager::removeUpdates)
                        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, listener, looper)
                        Tasks.forResult(null)
                    }
                    "removeLocationUpdates" -> {
                        listeners.remove(args[0])?.let(manager::removeUpdates)
                        Tasks.forResult(null)
                    }
                    "flushLocations", "setMockMode", "setMockLocation" -> Tasks.forResult(null)
                    "equals" -> proxy === args[0]
                    "hashCode" -> System.identityHashCode(proxy)
                    "toString" -> "DeviceLocation client"
                    else -> Tasks.forException<Any>(UnsupportedOperationException(method.name))
                }
            } as FusedLocationProviderClient
        }
    }
}
