// Stand-in for the realtime service (Pusher's websocket endpoint, which can't be had), for running the app's
// realtime channels against loopback. It speaks the Pusher protocol (version 7) that the app's client
// (com.pusher:pusher-java-client) sends: on connecting to /app/{key} it establishes the connection with a fresh
// socket id (an unknown key gets error 4001 and is closed), answers pusher:ping with pusher:pong, subscribes a
// socket to a channel on pusher:subscribe (a private or presence channel only with the auth that the app's backend
// signed: "{key}:{HMAC-SHA256 of socket_id:channel_name under the secret, in hex}", else pusher:error 4009) and
// unsubscribes it on pusher:unsubscribe. [push] sends an event to every socket subscribed to a channel.
// Start: see run.sh beside this file; the app's realtime host and port are the system properties pusher.host and
// pusher.port (default 127.0.0.1:8094). The backend stand-in signs with the same key and secret (realtime.key,
// realtime.secret).
package realtimeserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class RealtimeServer(
    port: Int,
    private val key: String = System.getProperty("realtime.key") ?: DEFAULT_KEY,
    private val secret: String = System.getProperty("realtime.secret") ?: DEFAULT_SECRET,
) : WebSocketServer(InetSocketAddress("127.0.0.1", port)) {
    private val random = Random()
    private val sockets = ConcurrentHashMap<WebSocket, String>()
    private val channels = ConcurrentHashMap<String, MutableSet<WebSocket>>()

    /** Every channel subscription made, in order ("socket_id channel_name"). */
    val subscriptions: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    private fun membersOf(channel: String) = channels.getOrPut(channel) { ConcurrentHashMap.newKeySet() }

    /** Sends [event] with [data] to every socket subscribed to [channel]; returns how many got it. */
    fun push(channel: String, event: String, data: String): Int {
        val message = event(event, data, channel)
        return channels[channel].orEmpty().count { socket -> socket.isOpen.also { if (it) socket.send(message) } }
    }

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        val appKey = handshake.resourceDescriptor.substringBefore('?').removePrefix("/app/")
        if (appKey != key) {
            conn.send(error(4001, "App key $appKey not in this cluster"))
            conn.close(4001, "App key not found")
            return
        }
        val socketId = "${random.nextInt(1_000_000_000)}.${random.nextInt(1_000_000_000)}"
        sockets[conn] = socketId
        conn.send(event("pusher:connection_established", JsonObject().apply {
            addProperty("socket_id", socketId)
            addProperty("activity_timeout", 120)
        }.toString()))
    }

    override fun onMessage(conn: WebSocket, message: String) {
        val socketId = sockets[conn] ?: return
        val json = runCatching { JsonParser.parseString(message).asJsonObject }.getOrNull() ?: return
        val data = json.get("data")?.let { if (it.isJsonPrimitive) JsonParser.parseString(it.asString) else it }
            ?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val channel = data.get("channel")?.asString
        when (json.get("event")?.asString) {
            "pusher:ping" -> conn.send(event("pusher:pong", "{}"))
            "pusher:subscribe" -> {
                if (channel == null) return
                val needsAuth = channel.startsWith("private-") || channel.startsWith("presence-")
                if (needsAuth && !signatureMatches(data.get("auth")?.asString, socketId, channel)) {
                    conn.send(error(4009, "Invalid signature for subscription to $channel"))
                    return
                }
                membersOf(channel).add(conn)
                subscriptions += "$socketId $channel"
                conn.send(event("pusher_internal:subscription_succeeded", "{}", channel))
            }
            "pusher:unsubscribe" -> if (channel != null) channels[channel]?.remove(conn)
        }
    }

    private fun signatureMatches(auth: String?, socketId: String, channel: String): Boolean {
        if (auth == null || auth.substringBefore(':') != key) return false
        return MessageDigest.isEqual(auth.substringAfter(':').toByteArray(), sign(secret, socketId, channel).toByteArray())
    }

    override fun onClose(conn: WebSocket, code: Int, reason: String, remote: Boolean) {
        sockets.remove(conn)
        channels.values.forEach { it.remove(conn) }
    }

    override fun onError(conn: WebSocket?, ex: Exception) {
        System.err.println("realtime server: $ex")
    }

    override fun onStart() {
        println("realtime server on ws://127.0.0.1:$port/app/$key")
    }

    private fun event(name: String, data: String, channel: String? = null) = JsonObject().apply {
        addProperty("event", name)
        channel?.let { addProperty("channel", it) }
        addProperty("data", data)
    }.toString()

    private fun error(code: Int, message: String) = JsonObject().apply {
        addProperty("event", "pusher:error")
        add("data", JsonObject().apply { addProperty("code", code); addProperty("message", message) })
    }.toString()

    companion object {
        /** The app's own key (pusher.PusherClientFactory). */
        const val DEFAULT_KEY = "YOUR_PUSHER_KEY"
        const val DEFAULT_SECRET = "realtime-stand-in-secret"

        /** The auth signature of a private channel: HMAC-SHA256 of "socket_id:channel_name" under [secret], hex. */
        private fun sign(secret: String, socketId: String, channel: String): String {
            val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret.toByteArray(), "HmacSHA256")) }
            return mac.doFinal("$socketId:$channel".toByteArray()).joinToString("") { "%02x".format(it) }
        }
    }
}

fun main(args: Array<String>) {
    RealtimeServer(args.firstOrNull()?.toIntOrNull() ?: System.getProperty("realtimeserver.port")?.toIntOrNull() ?: 8094).run()
}
