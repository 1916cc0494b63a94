package com.nortavo.neighborfavor.runner.feature.settings.deposit_preferences

import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import com.nortavo.neighborfavor.runner.feature.instant_pay.InstantPayFragment
import com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsFragment
import com.nortavo.neighborfavor.runner.views.SwipeToRevealLayout
import host.AppDriver
import host.DeviceRunner
import host.drawer
import host.home
import host.nav
import host.shown
import host.views
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** Deposit preferences, opened from the settings screen's payment row. */
@RunWith(DeviceRunner::class)
class DepositPreferencesScreenTest {

    /** The card's remove button asks first; "Remove" deletes it on the backend and the list drops it; "Add debit card" then leads to instant pay, which asks for a card. */
    @Test
    fun removedCardLeavesListAndInstantPayAsksForCard() {
        val driver = AppDriver(state)
        val home = driver.home()
        val prefs = openDepositPreferences(driver, home)
        driver.settle { shows(prefs, "•••• 4242") }
        assertTrue("bank account not listed", shows(prefs, "•••• 6789"))

        val card = views(prefs.requireView()).filterIsInstance<SwipeToRevealLayout>()
            .first { row -> views(row).any { it is TextView && it.text.toString() == "•••• 4242" } }
        views(card).filterIsInstance<ImageButton>().single().performClick()
        driver.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue("removal not asked about", views(dialog.window!!.decorView).any { it is TextView && it.text.toString() == "Remove card?" })
        assertTrue("card removed before confirming", runner.payoutAccounts.isNotEmpty())
        tap(dialog.window!!.decorView, "Remove")
        driver.settle { runner.payoutAccounts.isEmpty() && !shows(prefs, "•••• 4242") }
        assertTrue("card still on the backend", runner.payoutAccounts.isEmpty())
        assertFalse("card still listed", shows(prefs, "•••• 4242"))

        tap(prefs.requireView(), prefs.getString(R.string.add_debit_card_account))
        driver.settle { (home.shown as? InstantPayFragment)?.actionButton?.visibility == View.VISIBLE }
        assertEquals("/earnings/instant-pay", home.nav.currentDestination?.route)
        assertEquals("Add debit card", (home.shown as InstantPayFragment).actionButton.text.toString())
    }

    private val runner get() = state.runners.getValue("501")

    companion object {
        lateinit var state: BackendState
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { state = BackendState.load(); backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stopBackend() = AppDriver.stopBackend(backend)
    }
}

/** Settings from the drawer, then its payment row; returns the deposit preferences screen. */
internal fun openDepositPreferences(driver: AppDriver, home: NavigationActivity): DepositPreferencesFragment {
    home.drawer(R.id.nav_settings)
    driver.settle { (home.shown as? UserSettingsFragment)?.view?.let { shows(it, home.getString(R.string.user_settings_payment_settings)) } == true }
    tap(home.shown!!.requireView(), home.getString(R.string.user_settings_payment_settings))
    driver.settle { home.shown is DepositPreferencesFragment }
    return home.shown as DepositPreferencesFragment
}

internal fun shows(fragment: androidx.fragment.app.Fragment, text: String) = fragment.view?.let { shows(it, text) } == true

internal fun shows(root: View, text: String) = views(root).any { it is TextView && it.isShown && it.text.toString() == text }

/** Taps the view showing [text], as a finger on it would (the nearest view that takes clicks). */
internal fun tap(root: View, text: String) {
    val label = views(root).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        ?: throw AssertionError("nothing shows \"$text\"")
    generateSequence(label) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
}
