package com.nortavo.neighborfavor.runner.feature.help

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import backend.BackendServer
import backend.BackendState
import com.google.android.material.navigation.NavigationView
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import helptopics.HelpTopicsDestination
import host.AppDriver
import host.views
import host.home
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The help centre and its contact menu, and the help topics, reached from home. */
@RunWith(DeviceRunner::class)
class HelpScreensTest {
    private val driver = AppDriver(state).device()

    private fun nav(home: NavigationActivity): NavController =
        (home.supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController

    /** The drawer's Help opens the help centre page with the runner's web token; its contact menu dials support. */
    @Test
    fun drawerHelpOpensHelpCentreAndContactMenu() {
        val home = driver.home()
        val nav = nav(home)
        home.findViewById<NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(R.id.nav_help, 0)
        driver.settle(3_000) { nav.currentDestination?.route?.startsWith("/help") == true }
        assertEquals("/help", nav.currentDestination?.route?.substringBefore('?'))

        val web = views(home.window.decorView).filterIsInstance<WebView>().first()
        driver.settle(5_000) { shadowOf(web).lastLoadedUrl != null }
        assertTrue(shadowOf(web).lastLoadedUrl!!.endsWith("help"))
        assertTrue(shadowOf(web).lastAdditionalHttpHeaders["Native-Token"].orEmpty().isNotBlank())

        val toolbar = home.findViewById<Toolbar>(R.id.toolbar)!!
        driver.settle(3_000) { toolbar.menu.findItem(R.id.action_contact_help_item)?.isVisible == true }
        toolbar.menu.performIdentifierAction(R.id.action_contact_help_item, 0)
        driver.settle(1_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        driver.settle(500)
        val call = views(sheet).filterIsInstance<TextView>().first { it.text == "Call support" }
        generateSequence(call as View) { it.parent as? View }.first { it.isClickable }.performClick()
        val dial = driver.nextIntent()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:5125550000", dial.dataString)
    }

    /** The help topics offer texting and calling support; each opens the phone's app on the support number. */
    @Test
    fun helpTopicsTextOrCallSupport() {
        val home = driver.home()
        val nav = nav(home)
        nav.navigate(HelpTopicsDestination())
        driver.settle(2_000)
        val root = views(home.window.decorView).filterIsInstance<RootForTest>().first()
        fun tap(text: String) {
            fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
            val node = all(root.semanticsOwner.rootSemanticsNode).first {
                it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true &&
                    it.config.getOrNull(SemanticsActions.OnClick) != null
            }
            node.config[SemanticsActions.OnClick].action!!.invoke()
        }
        tap(home.getString(R.string.title_chat_with_support))
        val sms = driver.nextIntent()
        assertEquals("sms:5555550100", sms.dataString)
        tap(home.getString(R.string.title_call_support))
        val dial = driver.nextIntent()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:8005550199", dial.dataString)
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
