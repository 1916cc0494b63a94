package app.chat2

import android.content.Context
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import chatserver.ChatServer
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicReference

/** Jobs 123, 126, 137: the app's chat manager builds the chat main object and logs the runner in over the websocket. */
@RunWith(DeviceRunner::class)
class ChatManagerTest {
    private val port = ServerSocket(0).use { it.localPort }
    private val server = ChatServer(port)
    private val app = RuntimeEnvironment.getApplication()
    private val manager = ChatManager(app, app.getSharedPreferences("chat", Context.MODE_PRIVATE), Gson())

    @After
    fun stop() = server.stop(1000)

    private fun connect(userId: String): Boolean? {
        val result = AtomicReference<Boolean?>()
        manager.connect(userId, "session-token", object : ChatHandler {
            override fun onConnected(connected: Boolean) = result.set(connected)
        })
        val deadline = System.currentTimeMillis() + 15_000
        while (result.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return result.get()
    }

    @Test
    fun runnerLogsInToTheChatServer() {
        System.setProperty("chat.ws.url", "ws://127.0.0.1:$port/")
        server.start()
        assertEquals(true, connect("runner-1"))
        // A second request for the same user is answered at once, without another login.
        server.stop(1000)
        assertEquals(true, connect("runner-1"))
    }
}
