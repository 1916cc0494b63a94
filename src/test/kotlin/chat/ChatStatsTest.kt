package chat

import android.app.Activity
import android.content.Context
import app.chat2.ChatHandler
import app.chat2.ChatManager
import com.google.gson.Gson
import host.DeviceRunner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.atomic.AtomicReference

/** The login's connection attempt becomes a statistic, uploaded once the login allows statistics. */
@RunWith(DeviceRunner::class)
class ChatStatsTest {
    private val server = startAppChatServer()
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun stop() = stopAppChatServer(server)

    @Test
    fun connectionStatReachesServerAfterLogin() {
        val manager = ChatManager(app, app.getSharedPreferences("chat", Context.MODE_PRIVATE), Gson())
        manager.initialize()
        Robolectric.buildActivity(Activity::class.java).setup() // the chat takes commands only in the foreground
        val result = AtomicReference<Boolean?>()
        manager.connect("runner-7", "session-token", object : ChatHandler {
            override fun onConnected(connected: Boolean) = result.set(connected)
        })
        val connectStats = { server.statistics.filter { it.get("stat_type")?.asString == "ws:connect" } }
        waitFor { result.get() != null && connectStats().isNotEmpty() }
        assertEquals(true, result.get())

        val stat = connectStats().single()
        assertEquals("ws://127.0.0.1:${server.port}/", stat.getAsJsonObject("data").get("host_url").asString)
        assertEquals(true, stat.getAsJsonObject("data").get("success").asBoolean)
    }
}
