package chat

import app.session.Session
import app.session.SessionKeyInfo
import app.session.SessionKeyPrefs
import chatserver.ChatServer
import com.sendbird.android.internal.constant.Service
import com.nortavo.neighborfavor.runner.base.FavorApp
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** The chat session key is kept encrypted in the app's prefs and renewed when the chat server expires it. */
@RunWith(DeviceRunner::class)
class ChatSessionKeyTest {
    private val app = RuntimeEnvironment.getApplication() as FavorApp

    @Test
    fun expiredSessionKeyIsRenewedAndKeptEncrypted() {
        assertEquals(true, app.connectChat("runner-7"))

        val prefs = SessionKeyPrefs(app)
        val loginKey = prefs.loadSessionKeyInfo("runner-7")!!.sessionKey
        assertEquals("runner-7", server.userOf(loginKey))
        assertFalse("session key stored in plain text", prefs.getStoredSessionKey()!!.contains(loginKey))

        server.expireSession("runner-7")
        waitFor { prefs.loadSessionKeyInfo("runner-7")?.sessionKey != loginKey }
        val renewed = prefs.loadSessionKeyInfo("runner-7")?.sessionKey
        assertNotEquals(loginKey, renewed)
        assertEquals("runner-7", server.userOf(renewed!!))
        assertNull(server.userOf(loginKey))
    }

    @Test
    fun storedKeyWithNoServicesIsReplaced() {
        val prefs = SessionKeyPrefs(app)
        prefs.saveSessionKey("runner-8", SessionKeyInfo("stored-key", emptyList()))

        assertTrue(Session.create("runner-8", prefs).setSessionKey(SessionKeyInfo("new-key", listOf(Service.Chat))))
        assertEquals("new-key", prefs.loadSessionKeyInfo("runner-8")?.sessionKey)
    }

    companion object {
        private lateinit var server: ChatServer

        @BeforeClass @JvmStatic
        fun startChatServer() {
            server = startAppChatServer()
        }

        @AfterClass @JvmStatic
        fun stopChatServer() {
            stopAppChatServer(server)
        }
    }
}
