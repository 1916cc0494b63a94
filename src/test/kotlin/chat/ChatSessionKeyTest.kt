package chat

import android.app.Activity
import android.content.Context
import app.chat2.ChatHandler
import app.chat2.ChatManager
import app.session.SessionKeyPrefs
import chatserver.ChatServer
import com.google.gson.Gson
import host.DeviceRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicReference

/** Job 134: the chat session key is kept encrypted in the app's prefs and renewed when the chat server expires it. */
@RunWith(DeviceRunner::class)
class ChatSessionKeyTest {
    private val port = ServerSocket(0).use { it.localPort }
    private val server = ChatServer(port)
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = server.stop(1000)

    @Test
    fun expiredSessionKeyIsRenewedAndKeptEncrypted() {
        System.setProperty("chat.ws.url", "ws://127.0.0.1:$port/")
        System.setProperty("chat.api.url", "http://127.0.0.1:${server.apiPort}/")
        server.start()
        val manager = ChatManager(app, app.getSharedPreferences("chat", Context.MODE_PRIVATE), Gson())
        manager.initialize()
        Robolectric.buildActivity(Activity::class.java).setup() // the chat takes commands only in the foreground
        val result = AtomicReference<Boolean?>()
        manager.connect("runner-7", "session-token", object : ChatHandler {
            override fun onConnected(connected: Boolean) = result.set(connected)
        })
        waitFor { result.get() != null }
        assertEquals(true, result.get())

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
}
