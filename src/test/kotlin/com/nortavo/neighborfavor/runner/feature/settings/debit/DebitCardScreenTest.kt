package com.nortavo.neighborfavor.runner.feature.settings.debit

import android.view.View
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.instant_pay.InstantPayFragment
import com.nortavo.neighborfavor.runner.feature.settings.deposit_preferences.openDepositPreferences
import com.nortavo.neighborfavor.runner.feature.settings.deposit_preferences.shows
import com.nortavo.neighborfavor.runner.feature.settings.deposit_preferences.tap
import com.stripe.android.core.networking.ConnectionFactory
import com.stripe.android.core.networking.StripeRequest
import host.AppDriver
import host.DeviceRunner
import host.home
import host.nav
import host.shown
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.cert.Certificate
import javax.net.ssl.HttpsURLConnection

/** Adding a debit card for instant pay: the card form, then the two-factor code. */
@RunWith(DeviceRunner::class)
class DebitCardScreenTest {

    /** A typed card is tokenized by the payment provider; the code the backend sent verifies it; the card is saved and instant pay offers a deposit to it. */
    @Test
    fun typedCardVerifiedByCodeIsSavedForInstantPay() {
        runner.payoutAccounts.clear()
        routeStripeTo(backend)
        val driver = AppDriver(state)
        val home = driver.home()
        val prefs = openDepositPreferences(driver, home)
        driver.settle { shows(prefs, prefs.getString(R.string.add_debit_card_account)) }
        tap(prefs.requireView(), prefs.getString(R.string.add_debit_card_account))
        driver.settle { (home.shown as? InstantPayFragment)?.actionButton?.visibility == View.VISIBLE }
        (home.shown as InstantPayFragment).actionButton.performClick()
        driver.settle { (home.shown as? DebitCardFragment)?.view != null }
        val form = home.shown as DebitCardFragment
        assertEquals(DebitCardFragment.ROUTE, home.nav.currentDestination?.route)

        form.cardNumberInputLayout.editText!!.setText("5555555555554444")
        form.cardExpirationInputLayout.editText!!.setText("12 / 29")
        form.cvvInputLayout.editText!!.setText("123")
        form.addressInputLayout.editText!!.setText("1 Main St")
        form.zipCodeInputLayout.editText!!.setText("78701")
        assertTrue("Next not enabled by a filled form", form.nextButton.isEnabled)
        form.nextButton.performClick()

        driver.settle(10_000) { (home.shown as? VerifyAuthenticationCodeFragment)?.view != null && runner.pendingPayoutCode != null }
        val token = state.providerTokens.values.single()
        assertEquals("4444", token.getAsJsonObject("card").get("last4").asString)
        assertEquals(token.get("id").asString, home.nav.currentBackStackEntry?.arguments?.getString("token"))
        val code = home.shown as VerifyAuthenticationCodeFragment
        code.codeEditField.setText(runner.pendingPayoutCode)

        driver.settle(10_000) { runner.payoutAccounts.isNotEmpty() && (home.shown as? InstantPayFragment)?.actionButton?.text == "Deposit now" }
        val card = runner.payoutAccounts.single()
        assertEquals("•••• 4444", card.get("formatted_last_four_digits").asString)
        assertEquals("12/29", card.get("formatted_expiration_date").asString)
        assertEquals("/earnings/instant-pay", home.nav.currentDestination?.route)
        assertEquals("Deposit now", (home.shown as InstantPayFragment).actionButton.text.toString())
    }

    private val runner get() = state.runners.getValue("501")

    companion object {
        lateinit var state: BackendState
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { state = BackendState.load(); backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stopBackend() = AppDriver.stopBackend(backend)
    }
}

/**
 * Opens the Stripe SDK's connections (through its own ConnectionFactory hook) at the backend stand-in, which answers
 * the provider's token endpoint: the device's network reaches no outside host.
 */
internal fun routeStripeTo(backend: BackendServer) {
    ConnectionFactory.Default.connectionOpener = object : ConnectionFactory.ConnectionOpener {
        override fun open(request: StripeRequest, callback: (HttpURLConnection, StripeRequest) -> Unit): HttpsURLConnection {
            val url = URL(request.url)
            val plain = URL("http", "127.0.0.1", backend.port, url.file).openConnection() as HttpURLConnection
            callback(plain, request)
            return Loopback(plain, url)
        }
    }
}

/** The stand-in's plain connection under the HTTPS type the SDK expects. */
private class Loopback(private val c: HttpURLConnection, url: URL) : HttpsURLConnection(url) {
    override fun getCipherSuite() = "loopback"
    override fun getLocalCertificates(): Array<Certificate>? = null
    override fun getServerCertificates(): Array<Certificate> = emptyArray()
    override fun connect() = c.connect()
    override fun disconnect() = c.disconnect()
    override fun usingProxy() = c.usingProxy()
    override fun getInputStream(): InputStream = c.inputStream
    override fun getOutputStream(): OutputStream = c.outputStream
    override fun getErrorStream(): InputStream? = c.errorStream
    override fun getResponseCode() = c.responseCode
    override fun getResponseMessage(): String? = c.responseMessage
    override fun getHeaderFields(): Map<String, List<String>> = c.headerFields
    override fun getHeaderField(name: String?): String? = c.getHeaderField(name)
    override fun getHeaderField(n: Int): String? = c.getHeaderField(n)
    override fun getHeaderFieldKey(n: Int): String? = c.getHeaderFieldKey(n)
    override fun getContentType(): String? = c.contentType
    override fun getRequestMethod(): String = c.requestMethod
    override fun setRequestMethod(method: String) { c.requestMethod = method }
    override fun setRequestProperty(key: String, value: String?) = c.setRequestProperty(key, value)
    override fun addRequestProperty(key: String, value: String?) = c.addRequestProperty(key, value)
    override fun setDoOutput(doOutput: Boolean) { c.doOutput = doOutput }
    override fun setConnectTimeout(timeout: Int) { c.connectTimeout = timeout }
    override fun setReadTimeout(timeout: Int) { c.readTimeout = timeout }
    override fun setUseCaches(useCaches: Boolean) { c.useCaches = useCaches }
}
