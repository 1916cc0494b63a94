package chat

import android.app.Activity
import android.os.Looper
import app.chat2.ChatHandler
import chatserver.ChatServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.nortavo.neighborfavor.runner.base.FavorApp
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket
import java.net.URI
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

/** Runs the main looper until [condition] holds or [millis] have passed. */
internal fun waitFor(millis: Long = 15_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + millis
    while (!condition() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }
}

/** Starts a chat server on free loopback ports and points the app's chat (its websocket and API) at it. */
internal fun startAppChatServer(): ChatServer {
    val port = ServerSocket(0).use { it.localPort }
    return ChatServer(port).also {
        it.start()
        System.setProperty("chat.ws.url", "ws://127.0.0.1:$port/")
        System.setProperty("chat.api.url", "http://127.0.0.1:${it.apiPort}/")
    }
}

/** Stops [server] and takes the app's chat settings back. */
internal fun stopAppChatServer(server: ChatServer) {
    System.clearProperty("chat.ws.url")
    System.clearProperty("chat.api.url")
    server.stop(1000)
}

/** Logs [userId] in to the chat through the app's chat manager; whether it connected, null without an answer. */
internal fun FavorApp.connectChat(userId: String): Boolean? {
    Robolectric.buildActivity(Activity::class.java).setup() // the chat takes commands only in the foreground
    val result = AtomicReference<Boolean?>()
    chatManager.connect(userId, "session-token", object : ChatHandler {
        override fun onConnected(connected: Boolean) = result.set(connected)
    })
    waitFor { result.get() != null }
    return result.get()
}

/** Connects [userId] as a customer to this server, runs [block] with it, and closes its websocket. */
internal fun <T> ChatServer.customer(userId: String, block: ChatCustomer.() -> T): T = ChatCustomer(port, userId).run {
    assertTrue(connectBlocking(5, TimeUnit.SECONDS))
    block().also { closeBlocking() }
}

/** A customer on a second websocket of the chat server on [port]: keeps what the server sends it. */
internal class ChatCustomer(port: Int, userId: String) : WebSocketClient(URI("ws://127.0.0.1:$port/?user_id=$userId")) {
    val received = LinkedBlockingQueue<String>()
    override fun onOpen(handshake: ServerHandshake) {}
    override fun onMessage(message: String) { received.add(message) }
    override fun onClose(code: Int, reason: String, remote: Boolean) {}
    override fun onError(ex: Exception) {}

    /** Sends [text] on [channelUrl], with [translations] as the chat service adds them, and gives the id the server acknowledged it with. */
    fun say(channelUrl: String, text: String, translations: JsonObject? = null): Long {
        send("MESG" + JsonObject().apply {
            addProperty("channel_url", channelUrl); addProperty("message", text); translations?.let { add("translations", it) }
        })
        val ack = generateSequence { received.poll(10, TimeUnit.SECONDS) }.first { it.startsWith("MESG") && text in it }
        return JsonParser.parseString(ack.drop(4)).asJsonObject.get("msg_id").asLong
    }
}
