package com.nortavo.neighborfavor.runner.notifications

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import backend.BackendState
import backend.Shift
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.nortavo.neighborfavor.runner.base.FavorApp
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication.VerifyNumberActivity
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import com.nortavo.neighborfavor.runner.model.manager.WarningStorage
import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager
import com.nortavo.neighborfavor.runner.network.repository.LoginRepository
import environment.ApiEnvironment
import kotlinx.coroutines.runBlocking
import java.time.Instant
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import host.DeviceRunner

/**
 * Pushes as FCM hands them to the app's messaging service, with the app (FavorApp and its plugin registry) running
 * in the background against the backend stand-in.
 */
@RunWith(DeviceRunner::class)
class PushNotificationListenerServiceTest {

    private val app: FavorApp = ApplicationProvider.getApplicationContext()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val runner get() = state.runners.getValue("501")

    @Before
    fun device() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    /** A push the app has no special handler for becomes a notification that opens the app. */
    @Test
    fun pushBecomesNotificationOpeningTheApp() {
        push("type" to "ti", "title" to "You were tipped", "message" to "A customer added a tip")
        val shown = posted { it.extras.getString(Notification.EXTRA_TITLE) == "You were tipped" }
        assertEquals(LaunchActivity::class.java.name, tap(shown).component?.className)
    }

    /** The phone-unverified push opens the number verification for the signed-in runner. */
    @Test
    fun phoneUnverifiedPushOpensVerification() {
        signIn()
        push("type" to "phone-unverified", "title" to "Verify your phone", "message" to "Tap to verify")
        val shown = posted { it.extras.getString(Notification.EXTRA_TITLE) == "Verify your phone" }
        assertEquals(VerifyNumberActivity::class.java.name, tap(shown).component?.className)
    }

    /** A card decline push records its warning (for the app's warning banner) and is shown under its tag. */
    @Test
    fun cardDeclineWarningIsShown() {
        push("type" to "runner-card-decline", "title" to "Card declined", "message" to "Your card was declined",
            "warning" to """{"id":"runner-card-decline","blocking":false}""")
        settle { notifications.getNotification("runner-card-decline", 0) != null }
        val shown = notifications.getNotification("runner-card-decline", 0) ?: fail("no card decline notification") as Nothing
        assertEquals("Card declined", shown.extras.getString(Notification.EXTRA_TITLE))
        assertTrue("warning not recorded", app.getSharedPreferences(WarningStorage.WARNINGS_SHARED_PREFS_NAME,
            Context.MODE_PRIVATE).contains("runner-card-decline"))
    }

    /** An elite push opens the home screen on the elite rating. */
    @Test
    fun elitePushOpensHome() {
        push("type" to "elite_runner_achieved_push", "title" to "You are elite", "message" to "Well done")
        val shown = posted { it.extras.getString(Notification.EXTRA_TITLE) == "You are elite" }
        assertEquals(NavigationActivity::class.java.name, tap(shown).component?.className)
    }

    /** A new FCM token is registered with the backend for the signed-in runner (chat and device). */
    @Test
    fun newTokenIsRegisteredWithBackend() {
        signIn()
        val token = "fcm-token-" + System.nanoTime()
        deviceHasToken(token)
        service().onNewToken(token)
        settle(8_000) { synchronized(state) { state.pushRegistrations.any { it.get("token")?.asString == token } &&
            runner.devices.any { d -> d.entrySet().any { it.value.asString == token } } } }
        synchronized(state) {
            assertTrue("no iac/push-registration with the token", state.pushRegistrations.any {
                it.get("token")?.asString == token && it.get("runner_id")?.asString == "501" })
            assertTrue("no device_info with the token", runner.devices.any { d -> d.entrySet().any { it.value.asString == token } })
        }
    }

    /** A clock-out push from the server clocks the signed-in runner out in the app. */
    @Test
    fun clockOutPushClocksOut() {
        synchronized(state) { runner.shift = Shift("sh-co", 11, "car", Instant.now(), 2f) }
        signIn()
        settle(1_500) { false } // the runner status fetch the new session starts
        assertTrue(app.accountManager.currentUser!!.isClockedIn)
        synchronized(state) { runner.shift = null }
        push("type" to "co", "title" to "Clocked out", "message" to "Your shift has ended")
        settle { !app.accountManager.currentUser!!.isClockedIn }
        assertFalse(app.accountManager.currentUser!!.isClockedIn)
    }

    /** An offer push is queued: the app acknowledges it with the backend and shows the new offer. */
    @Test
    fun offerPushIsQueuedAndAcknowledged() {
        signIn()
        val offer = synchronized(state) {
            runner.shift = Shift("sh-of", 11, "car", Instant.now(), 2f)
            state.offerNext(runner) ?: fail("the seed has no open favor in neighborhood 11") as Nothing
        }
        val assignment = """{"id":"${offer.id}","version":"v2","favor_id":"${offer.favorId}","driver_id":"501",""" +
            """"time_to_accept":{"total":"${offer.total}","yellow_countdown_offset":"${offer.total.dividedBy(4)}"},""" +
            """"created_at":"${offer.createdAt}","acknowledged_at":null,"accepted_at":null,"declined_at":null,""" +
            """"accept_by":"${offer.acceptBy}"}"""
        push("type" to "favor_assignment", "title" to "New delivery", "message" to "A delivery is waiting", "assignment" to assignment)
        settle(8_000) { synchronized(state) { offer.acknowledgedAt != null } &&
            notifications.allNotifications.any { it.extras.getString(Notification.EXTRA_TITLE) == "New delivery" } }
        synchronized(state) { assertTrue("offer not acknowledged", offer.acknowledgedAt != null) }
        val shown = posted { it.extras.getString(Notification.EXTRA_TITLE) == "New delivery" }
        assertEquals(NavigationActivity::class.java.name, tap(shown).component?.className)
    }

    /** The neighborhood-switch decision push refreshes the runner's status and tells the runner. */
    @Test
    fun neighborhoodSwitchPushRefreshesStatus() =
        pushRefreshesStatusAndNotifies("neighborhood_switch_decision_due", "Switch neighborhood?")

    /** The pause-declined push refreshes the runner's status and tells the runner. */
    @Test
    fun pauseDeclinedPushRefreshesStatus() = pushRefreshesStatusAndNotifies("explicit_decline_pause", "Pause declined")

    /**
     * The server's state moves on (the runner is clocked in there) and the push says so: the app fetches the runner
     * status again (its stored runner turns clocked in) and, in the background, posts a notification opening the app.
     */
    private fun pushRefreshesStatusAndNotifies(type: String, title: String) {
        synchronized(state) { runner.shift = null; runner.pauseEnd = null }
        signIn()
        settle(1_500) { false } // the runner status fetch the new session starts
        assertFalse(app.accountManager.currentUser!!.isClockedIn)
        synchronized(state) { runner.shift = Shift("sh-$type", 11, "car", Instant.now(), 2f) }
        push("type" to type, "title" to title, "message" to "Open the app")
        val shown = posted { it.extras.getString(Notification.EXTRA_TITLE) == title }
        assertEquals(LaunchActivity::class.java.name, tap(shown).component?.className)
        settle { app.accountManager.currentUser!!.isClockedIn }
        assertTrue("runner status not refreshed", app.accountManager.currentUser!!.isClockedIn)
    }

    private fun service() = Robolectric.buildService(PushNotificationListenerService::class.java).create().get()

    private fun push(vararg data: Pair<String, String>) =
        service().onMessageReceived(RemoteMessage.Builder("x@fcm.googleapis.com").setData(mapOf(*data)).build())

    private fun posted(match: (Notification) -> Boolean): Notification {
        settle { notifications.allNotifications.any(match) }
        return notifications.allNotifications.firstOrNull(match) ?: fail("no such notification among ${
            notifications.allNotifications.map { it.extras.getString(Notification.EXTRA_TITLE) }}") as Nothing
    }

    /** Taps the notification as the system would; returns the screen it started. */
    private fun tap(notification: Notification): Intent {
        notification.contentIntent.send()
        var last: Intent? = null
        while (true) last = shadowOf(app).nextStartedActivity ?: break
        return last ?: fail("the notification started no screen") as Nothing
    }

    /** What FCM leaves on a device before calling onNewToken: the token in its store. */
    private fun deviceHasToken(token: String) {
        val sender = Class.forName("com.google.firebase.messaging.Metadata")
            .getDeclaredMethod("getDefaultSenderId", FirebaseApp::class.java).apply { isAccessible = true }
            .invoke(null, FirebaseApp.getInstance()) as String
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        // FirebaseMessaging's own store (a static, which outlives the test's application).
        val instance = FirebaseMessaging::class.java.getDeclaredMethod("getStore", Context::class.java)
            .apply { isAccessible = true }.invoke(null, app)
        val store = Class.forName("com.google.firebase.messaging.Store")
        store.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(instance, "", sender, token, version)
        // As on a device, FCM calls onNewToken once the token is what FirebaseMessaging gives (the fetch the
        // sign-in started, which has no FCM backend to reach here, has to have failed first).
        val given = FirebaseMessaging.getInstance().token
        settle(20_000) { given.isComplete }
        assertEquals(token, given.result)
    }

    /**
     * Signs the seed's runner in with the app's own LoginRepository (the one the running app injected), which
     * stores the session as the login screen's sign-in does. (The login screen itself cannot open here yet: its
     * LoginViewModel is not in the component's view-model map.) The requests the new session sets off can leave
     * before GatewayInterceptor has collected the new token, and their 401 logs the runner out again; so a valid
     * token is in place first.
     */
    private fun signIn() {
        val repository = field(app.registerPushTokenInteractor, "loginRepository") as LoginRepository
        val token = synchronized(state) { state.login("runner@example.com", "secret12", null)!!.second }
        (field(repository, "encryptedPreferencesManager") as EncryptedPreferencesManager).setApiToken(token)
        settle(300) { false }
        runBlocking { repository.login("runner@example.com", "secret12", null) }
        assertTrue("sign-in failed", app.accountManager.hasValidSession())
    }

    private fun field(owner: Any, name: String): Any =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    private fun settle(ms: Long = 5_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        } while (System.currentTimeMillis() < end)
    }

    companion object {
        private val state = BackendState.load()
        private val backend = BackendServer(state)

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend.start()
            System.setProperty(ApiEnvironment.PROPERTY_PORT, backend.port.toString())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            System.clearProperty(ApiEnvironment.PROPERTY_PORT)
            backend.stop()
        }
    }
}
