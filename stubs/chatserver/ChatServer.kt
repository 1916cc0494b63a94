// Stand-in for the chat service's websocket endpoint (the chat SDK's server, which can't be had), for running
// the chat screens on a device or emulator against loopback. It logs in whoever connects (LOGI with the
// user_id of the URL and a fresh session key), answers pings (PONG), and acknowledges each MESG it is sent by
// sending it back with a message id and the server time, to every socket of the same channel URL.
// Start: see run.sh beside this file; the app's websocket address is the system property chat.ws.url
// (default ws://127.0.0.1:8090/).
package chatserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

class ChatServer(port: Int) : WebSocketServer(InetSocketAddress("127.0.0.1", port)) {
    private val nextMessageId = AtomicLong(1)

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        val query = URI("http://h" + handshake.resourceDescriptor).rawQuery.orEmpty()
            .split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val userId = query["user_id"]
        val login = JsonObject()
        if (userId.isNullOrEmpty()) {
            login.addProperty("error", true)
            login.addProperty("code", 400302)
            login.addProperty("message", "user_id is required")
        } else {
            login.addProperty("user_id", userId)
            login.addProperty("nickname", userId)
            login.addProperty("key", UUID.randomUUID().toString())
            login.addProperty("login_ts", System.currentTimeMillis())
        }
        conn.send("LOGI$login")
    }

    override fun onMessage(conn: WebSocket, message: String) {
        if (message.length < 4) return
        val type = message.take(4)
        val body = runCatching { JsonParser.parseString(message.drop(4)).asJsonObject }.getOrNull() ?: JsonObject()
        when (type) {
            "PING" -> conn.send("PONG" + JsonObject().apply { addProperty("ts", System.currentTimeMillis()) })
            "MESG" -> {
                body.addProperty("msg_id", nextMessageId.getAndIncrement())
                body.addProperty("ts", System.currentTimeMillis())
                val channelUrl = body.get("channel_url")?.asString
                val ack = "MESG$body"
                conn.send(ack)
                // The other members of the channel see the message as received.
                connections.filter { it !== conn && channelUrl != null && it.getAttachment<Set<String>>()?.contains(channelUrl) == true }
                    .forEach { it.send(ack) }
                if (channelUrl != null) conn.setAttachment((conn.getAttachment<Set<String>>() ?: emptySet()) + channelUrl)
            }
        }
    }

    override fun onClose(conn: WebSocket, code: Int, reason: String, remote: Boolean) {}

    override fun onError(conn: WebSocket?, ex: Exception) {
        System.err.println("chat server: $ex")
    }

    override fun onStart() {
        println("chat server on ws://127.0.0.1:$port/")
    }
}

fun main(args: Array<String>) {
    ChatServer(args.firstOrNull()?.toIntOrNull() ?: 8090).run()
}
