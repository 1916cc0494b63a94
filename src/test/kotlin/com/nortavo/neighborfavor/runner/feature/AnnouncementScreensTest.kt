package com.nortavo.neighborfavor.runner.feature

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import backend.BackendState
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.notifications.PushNotificationListenerService
import host.AppDriver
import host.views
import host.home
import host.drawer
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** The market's blocking announcements shown at home, and a warning pushed while the app is open. */
@RunWith(DeviceRunner::class)
class AnnouncementScreensTest {
    private val driver = AppDriver(state).device()

    private fun shownTexts(v: View) = views(v).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }.toList()

    /**
     * The market's show-immediately announcement opens at home as "/announcement" with its title and
     * text; once shown it is stored as read, and closing it returns home.
     */
    @Test
    fun marketAnnouncementOpensAtHome() {
        synchronized(state) {
            state.market("1")!!.getAsJsonArray("announcements").add(JsonParser.parseString(
                """{"id":"an-77","title":"Stadium traffic tonight","description":"Expect road closures downtown",""" +
                    """"market_id":"1","behaviors":{"requires_action":true,"show_immediate":true},"actions":[]}"""))
        }
        val home = driver.home()
        val nav = (home.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController
        driver.settle(8_000) { nav.currentDestination?.route?.startsWith("/announcement?") == true }
        assertEquals("/announcement", nav.currentDestination?.route?.substringBefore('?'))
        driver.settle(1_000)
        val texts = shownTexts(home.window.decorView)
        assertTrue("announcement text not shown: $texts", "Stadium traffic tonight" in texts && "Expect road closures downtown" in texts)
        val prefs = java.io.File(driver.app.applicationInfo.dataDir, "shared_prefs").list()!!.map { it.removeSuffix(".xml") }
        assertTrue("announcement not stored as read", prefs.any {
            (driver.app.getSharedPreferences(it, 0).all["read_announcements"] as? Set<*>)?.contains("an-77") == true })

        nav.popBackStack()
        driver.settle(2_000) { nav.currentDestination?.route == "/run" }
        assertEquals("/run", nav.currentDestination?.route)
    }

    /** The drawer's announcements list shows the market's announcements, a row each. */
    @Test
    fun announcementListShowsTheMarketsAnnouncements() {
        synchronized(state) {
            val list = state.market("1")!!.getAsJsonArray("announcements")
            while (list.size() > 0) list.remove(0)
            list.add(JsonParser.parseString(
                """{"id":"an-77-list","title":"New parking rules","description":"Use the loading zone",""" +
                    """"market_id":"1","behaviors":{"requires_action":false,"show_immediate":false},"actions":[]}"""))
        }
        val home = driver.home()
        home.drawer(R.id.nav_announcements)
        driver.settle(5_000) { "New parking rules" in shownTexts(home.window.decorView) }
        assertTrue("announcement row not shown", "New parking rules" in shownTexts(home.window.decorView))
    }

    /** A warning pushed while home is open shows its announcement in a dialog there. */
    @Test
    fun pushedWarningShowsAtHome() {
        val home = driver.home()
        driver.settle(1_000)
        Robolectric.buildService(PushNotificationListenerService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("x@fcm.googleapis.com").setData(mapOf(
                "type" to "market-warning", "title" to "Heads up", "message" to "Read this",
                "warning" to """{"id":"market-hail","blocking":false,"announcement":{"id":"w-78","title":"Hail expected",""" +
                    """"description":"Park under cover until 6 pm","behaviors":{"requires_action":false}}}""",
            )).build())
        driver.settle(5_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("no warning dialog", dialog?.isShowing == true)
        val texts = shownTexts(dialog.window!!.decorView)
        assertTrue("warning not shown: $texts", "Hail expected" in texts && "Park under cover until 6 pm" in texts)
    }

    companion object {
        private lateinit var backend: BackendServer
        private val state = BackendState.load()

        @BeforeClass @JvmStatic
        fun startBackend() { backend = AppDriver.startBackend(state) }

        @AfterClass @JvmStatic
        fun stopBackend() = AppDriver.stopBackend(backend)
    }
}
