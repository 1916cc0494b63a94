package chat

import chatserver.ChatServer
import com.nortavo.neighborfavor.runner.base.FavorApp
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** Jobs 124, 135: the login's connection attempt becomes a statistic, uploaded once the login allows statistics. */
@RunWith(DeviceRunner::class)
class ChatStatsTest {
    private val app = RuntimeEnvironment.getApplication() as FavorApp

    @Test
    fun connectionStatReachesServerAfterLogin() {
        assertEquals(true, app.connectChat("runner-7"))
        val connectStats = { server.statistics.filter { it.get("stat_type")?.asString == "ws:connect" } }
        waitFor { connectStats().isNotEmpty() }

        val stat = connectStats().single()
        assertEquals("ws://127.0.0.1:${server.port}/", stat.getAsJsonObject("data").get("host_url").asString)
        assertEquals(true, stat.getAsJsonObject("data").get("success").asBoolean)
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
