package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.settings.debit.routeStripeTo
import com.nortavo.neighborfavor.runner.feature.settings.deposit_preferences.DepositPreferencesFragment
import com.nortavo.neighborfavor.runner.feature.settings.deposit_preferences.openDepositPreferences
import com.nortavo.neighborfavor.runner.feature.settings.deposit_preferences.shows
import com.nortavo.neighborfavor.runner.feature.settings.deposit_preferences.tap
import host.AppDriver
import host.DeviceRunner
import host.composeNodes
import host.composeTexts
import host.frames
import host.home
import host.shown
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** Linking a bank account from deposit preferences: runner info, address, account numbers, terms. */
@RunWith(DeviceRunner::class)
class LinkBankAccountScreenTest {

    /** The four steps filled in; accepting the terms records them, the provider tokenizes the numbers, the backend links the account and the screen closes on the updated list. */
    @Test
    fun filledStepsAndAcceptedTermsLinkTheAccount() {
        routeStripeTo(backend)
        val driver = AppDriver(state)
        val home = driver.home()
        val prefs = openDepositPreferences(driver, home)
        driver.settle { (prefs.recyclerView.adapter?.itemCount ?: 0) > 0 }
        // The bank rows are last: scrolled to, as a finger would.
        prefs.recyclerView.scrollToPosition(prefs.recyclerView.adapter!!.itemCount - 1)
        driver.settle { shows(prefs, prefs.getString(R.string.add_bank_account)) }
        tap(prefs.requireView(), prefs.getString(R.string.add_bank_account))
        val screen = { home.window.decorView }
        driver.frames(5_000) { home.shown is LinkBankAccountFragment && byTag(screen(), "first-name-field") != null }
        assertTrue("bank link screen not shown: ${home.shown}", home.shown is LinkBankAccountFragment)

        type(screen(), "first-name-field", "Samuel")
        type(screen(), "last-name-field", "Rivera")
        // Material's date picker dialog keeps the device's main looper busy for ever here, so the date is handed to the
        // screen's view model as the picker's OK does.
        val viewModel = androidx.lifecycle.ViewModelProvider(home.shown!!)[LinkBankAccountViewModel::class.java]
        viewModel.onLinkBankAccountEvent(LinkBankAccountAction.DateOfBirthChanged(java.time.LocalDate.of(1990, 4, 2)))
        driver.frames { byTag(screen(), "date-of-birth-input") != null }
        assertTrue("date not taken: ${composeTexts(screen())}", "04/02/1990" in composeTexts(screen()))
        type(screen(), "last-four-ssn-field", "4321")
        next(driver, screen) { byTag(screen(), "address-line-1-field") != null }

        type(screen(), "address-line-1-field", "2 Oak Ave")
        type(screen(), "zip-code-field", "78702")
        next(driver, screen) { byTag(screen(), "routing-number-field") != null }

        type(screen(), "routing-number-field", "110000000")
        type(screen(), "confirm-routing-number-field", "110000000")
        type(screen(), "account-number-field", "000111222333")
        type(screen(), "confirm-account-number-field", "000111222333")
        next(driver, screen) { byTag(screen(), "routing-number-field") == null }
        assertTrue("terms not reached", !runner.acceptedTos && runner.bankAccounts.single().str("id") == "ba_1")

        next(driver, screen) { home.shown is DepositPreferencesFragment && shows(home.shown!!, "•••• 2333") }
        assertTrue("terms not accepted", runner.acceptedTos)
        val token = state.providerTokens.values.single().getAsJsonObject("bank_account")
        assertEquals("110000000", token.get("routing_number").asString)
        val linked = runner.bankAccounts.single()
        assertEquals("2333", linked.str("bank_last_four"))
        assertEquals("Bank 1100", linked.str("bank_name"))
        assertEquals("1990-04-02", linked.str("dob"))
        assertEquals("4321", linked.str("ssn_last_four"))
        assertEquals("2 Oak Ave", linked.str("street_address"))
        assertTrue("list not updated", shows(home.shown!!, "•••• 2333"))
    }

    private fun com.google.gson.JsonObject.str(name: String) = get(name)?.takeIf { !it.isJsonNull }?.asString

    private fun next(driver: AppDriver, screen: () -> View, done: () -> Boolean) {
        click(screen(), "primary-cta")
        driver.frames(8_000, done)
    }

    private val runner get() = state.runners.getValue("501")

    companion object {
        lateinit var state: BackendState
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { state = BackendState.load(); backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stopBackend() = AppDriver.stopBackend(backend)
    }
}

private fun byTag(root: View, tag: String): SemanticsNode? =
    composeNodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

private fun subtree(node: SemanticsNode): Sequence<SemanticsNode> = sequenceOf(node) + node.children.asSequence().flatMap { subtree(it) }

/** Types into the text field tagged [tag], as the keyboard would. */
private fun type(root: View, tag: String, text: String) {
    val node = byTag(root, tag) ?: throw AssertionError("no field $tag; shown: ${composeTexts(root)}")
    val field = (subtree(node) + generateSequence(node.parent) { it.parent }).first { it.config.getOrNull(SemanticsActions.SetText) != null }
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}

private fun tapNode(node: SemanticsNode) {
    val target = (subtree(node) + generateSequence(node.parent) { it.parent }).first { it.config.getOrNull(SemanticsActions.OnClick) != null }
    target.config[SemanticsActions.OnClick].action!!.invoke()
}

private fun click(root: View, tag: String) = tapNode(byTag(root, tag) ?: throw AssertionError("no $tag; shown: ${composeTexts(root)}"))
