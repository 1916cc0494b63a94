package connectivity

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import backend.BackendServer
import backend.BackendState
import host.AppDriver
import host.DeviceRunner
import host.frames
import host.home
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Instant

@RunWith(DeviceRunner::class)
class ConnectivityResyncTest {

    private val driver = AppDriver(state)

    /**
     * The app's connectivity monitor hands a network change to the app's callback; a favor given to
     * the runner while the device was offline is fetched once the network comes back.
     */
    @Test
    fun favorGivenWhileOfflineIsFetchedWhenTheNetworkReturns() {
        driver.home()
        val app = driver.app
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val connectivity = shadowOf(manager)
        val network = manager.activeNetwork!!
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        driver.frames(1_000)

        val favor = synchronized(state) {
            state.favors.values.first { it.runnerId == null }.apply { runnerId = "501"; acceptedAt = Instant.now() }
        }
        fun held() = app.favorRepository.favors.value.orEmpty().any { it.id == favor.id }
        driver.frames(3_000) { held() }
        assertFalse("the favor came without a network", held())

        val validated = ShadowNetworkCapabilities.newInstance()
        shadowOf(validated).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        connectivity.networkCallbacks.forEach { it.onCapabilitiesChanged(network, validated) }
        driver.frames(10_000) { held() }
        assertTrue("the favor given while offline was not fetched", held())
    }

    companion object {
        private val state = BackendState.load()
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = AppDriver.startBackend(state)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = AppDriver.stopBackend(backend)
    }
}
