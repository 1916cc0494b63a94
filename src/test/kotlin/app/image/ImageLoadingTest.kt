package app.image

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import backend.BackendServer
import backend.BackendState
import com.google.android.material.navigation.NavigationView
import com.nortavo.neighborfavor.runner.R
import host.AppDriver
import host.DeviceRunner
import host.home
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Images load through the loader the app sets at start. */
@RunWith(DeviceRunner::class)
class ImageLoadingTest {

    /** The drawer's header shows the runner's picture from the backend (96 by 64), fitted to its 48 dp view, not the square placeholder. */
    @Test
    fun drawerHeaderShowsTheRunnersPicture() {
        val driver = AppDriver(state)
        val home = driver.home()
        val picture = home.findViewById<NavigationView>(R.id.nav_view)!!.getHeaderView(0).findViewById<ImageView>(R.id.image)!!
        driver.settle(10_000) { (picture.drawable as? BitmapDrawable)?.bitmap?.let { it.width > it.height } == true }
        val bitmap = (picture.drawable as BitmapDrawable).bitmap
        assertEquals(48 to 32, bitmap.width to bitmap.height)
    }

    companion object {
        lateinit var state: BackendState
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { state = BackendState.load(); backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stopBackend() = AppDriver.stopBackend(backend)
    }
}
