// Stand-in for the chat service's websocket endpoint (the chat SDK's server, which can't be had), for running
// the chat screens on a device or emulator against loopback. It logs in whoever connects (LOGI with the
// user_id of the URL and a fresh session key for the chat service), answers pings (PONG), and acknowledges each MESG it is sent by
// sending it back with a message id, the server time and its sender, also to the other members of the channel
// (the users who sent to it or read it). As the service does for its own messages, it sends the members of a
// channel an admin message (ADMM, sendAdminMessage) or a member's file message (FILE, sendFileMessage). Its API
// (a second port, [apiPort]) answers GET /v3/group_channels/{url} with the channel and its members, and makes the
// asking user (by Session-Key) one; PUT /v3/users/{id}/session_key gives the user of the Session-Key a new key in
// place of it; GET /v3/users/{id}/my_group_channels pages the channels of the user of the Session-Key, in the
// order asked, and .../my_group_channels/changelogs gives those made after change_ts; POST /v3/sdk/statistics takes the SDK's usage statistics (log_entries), kept in [statistics]. The
// login allows every statistic and asks for each to be sent as soon as it is collected (log_publish_config).
// It keeps each channel's messages: GET /v3/group_channels/{url}/messages lists them around a time or message,
// .../messages/changelogs gives those edited or deleted (editMessage, deleteMessage) since a time or token.
// expireSession tells a user's connections that their session expires (EXPR). The API serves the files of file
// messages put in [files] at /files/{name}, as the service hosts the files sent in its channels.
// Start: see run.sh beside this file; the app's websocket address is the system property chat.ws.url
// (default ws://127.0.0.1:8090/).
package chatserver

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonArray
import com.sun.net.httpserver.HttpServer
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class ChatServer(port: Int, apiPort: Int = 0) : WebSocketServer(InetSocketAddress("127.0.0.1", port)) {
    private val nextMessageId = AtomicLong(1)

    /** The last message time given: each message gets a later one, as the client orders messages by time alone. */
    private val lastMessageAt = AtomicLong()

    private fun messageTime() = lastMessageAt.updateAndGet { maxOf(it + 1, System.currentTimeMillis()) }
    private val sessions = ConcurrentHashMap<String, String>()
    private val members = ConcurrentHashMap<String, MutableSet<String>>()

    /** The statistics entries the SDK has uploaded, in the order received. */
    val statistics: MutableList<JsonObject> = java.util.concurrent.CopyOnWriteArrayList()

    private val createdAt = ConcurrentHashMap<String, Long>()

    /** The files the API serves at /files/{name}, by name. */
    val files = ConcurrentHashMap<String, ByteArray>()

    /** Each channel's messages in the order sent, as the service keeps them (deleted ones leave). */
    private val messages = ConcurrentHashMap<String, MutableList<JsonObject>>()

    /** When each deleted message of a channel was deleted, by channel and message id. */
    private val deletions = ConcurrentHashMap<String, MutableMap<Long, Long>>()

    /** A URL's query parameters (name=value pairs), their values decoded. */
    private fun queryOf(rawQuery: String?): Map<String, String> = rawQuery.orEmpty().split('&').filter { '=' in it }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun messagesOf(channelUrl: String): MutableList<JsonObject> =
        messages.getOrPut(channelUrl) { java.util.Collections.synchronizedList(mutableListOf()) }

    private fun keep(channelUrl: String, type: String, message: JsonObject) {
        messagesOf(channelUrl).add(message.deepCopy().apply {
            addProperty("type", type)
            addProperty("channel_url", channelUrl)
            addProperty("channel_type", "group")
            addProperty("updated_at", 0L)
        })
    }

    /**
     * The channel's messages around message_ts (or message_id's time): prev_limit before it and next_limit after
     * it, the one at it in either when include is true; reverse gives the newest first. With has_next when asked
     * (checking_has_next) whether more follow; every range here is continuous (checking_continuous_messages).
     */
    private fun messageList(channelUrl: String, query: Map<String, String>): JsonObject {
        val list = synchronized(messagesOf(channelUrl)) { messagesOf(channelUrl).sortedBy { it.get("created_at").asLong } }
        val ts = query["message_ts"]?.toLongOrNull()
            ?: query["message_id"]?.toLongOrNull()?.let { id -> list.firstOrNull { it.get("msg_id").asLong == id }?.get("created_at")?.asLong }
            ?: Long.MAX_VALUE
        val include = query["include"] == "true"
        val prevLimit = query["prev_limit"]?.toIntOrNull() ?: 0
        val prev = list.filter { it.get("created_at").asLong.let { at -> at < ts || include && at == ts } }.takeLast(prevLimit)
        val after = list.filter { it.get("created_at").asLong.let { at -> at > ts || include && at == ts && prevLimit == 0 } }
        val next = after.take(query["next_limit"]?.toIntOrNull() ?: 0)
        return JsonObject().apply {
            add("messages", JsonArray().also { array ->
                (prev + next).let { if (query["reverse"] == "true") it.reversed() else it }.forEach(array::add)
            })
            if (query["checking_has_next"] == "true") addProperty("has_next", after.size > next.size)
            if (query["checking_continuous_messages"] == "true") addProperty("is_continuous_messages", true)
        }
    }

    /**
     * The channel's message changes since the token (a time this server gave) or change_ts: the messages edited
     * after it and the ids of those deleted after it; the next token is the time of this answer.
     */
    private fun messageChangeLog(channelUrl: String, query: Map<String, String>): JsonObject {
        val now = System.currentTimeMillis()
        val since = query["token"]?.toLongOrNull() ?: query["change_ts"]?.toLongOrNull() ?: now
        return JsonObject().apply {
            add("updated", JsonArray().also { array ->
                synchronized(messagesOf(channelUrl)) { messagesOf(channelUrl).filter { it.get("updated_at").asLong > since } }.forEach(array::add)
            })
            add("deleted", JsonArray().also { array ->
                deletions[channelUrl].orEmpty().filterValues { it > since }.forEach { (id, at) ->
                    array.add(JsonObject().apply { addProperty("message_id", id); addProperty("deleted_at", at) })
                }
            })
            addProperty("next", now.toString())
            addProperty("has_more", false)
        }
    }

    /** Edits the text of message [messageId] of [channelUrl], as the service's moderation does; false when there is none. */
    fun editMessage(channelUrl: String, messageId: Long, text: String): Boolean =
        synchronized(messagesOf(channelUrl)) {
            messagesOf(channelUrl).firstOrNull { it.get("msg_id").asLong == messageId }?.apply {
                addProperty("message", text)
                addProperty("updated_at", System.currentTimeMillis())
            } != null
        }

    /** Deletes message [messageId] of [channelUrl], as the service's moderation does; false when there is none. */
    fun deleteMessage(channelUrl: String, messageId: Long): Boolean =
        messagesOf(channelUrl).removeIf { it.get("msg_id").asLong == messageId }.also { deleted ->
            if (deleted) deletions.getOrPut(channelUrl) { ConcurrentHashMap() }[messageId] = System.currentTimeMillis()
        }

    private fun membersOf(channelUrl: String): MutableSet<String> {
        createdAt.putIfAbsent(channelUrl, System.currentTimeMillis())
        return members.getOrPut(channelUrl) { ConcurrentHashMap.newKeySet() }
    }

    /** Makes [userId] a member of [channelUrl] (made now if new), as the service does for a channel made for its users. */
    fun addMember(channelUrl: String, userId: String) {
        membersOf(channelUrl).add(userId)
    }

    private fun channelJson(channelUrl: String) = JsonObject().apply {
        addProperty("channel_url", channelUrl)
        addProperty("name", channelUrl)
        addProperty("channel_type", "group")
        addProperty("member_state", "joined")
        addProperty("created_at", createdAt[channelUrl] ?: 0L)
        add("members", JsonArray().also { list ->
            membersOf(channelUrl).forEach { id ->
                list.add(JsonObject().apply { addProperty("user_id", id); addProperty("nickname", id); addProperty("state", "joined") })
            }
        })
    }

    private val api = HttpServer.create(InetSocketAddress("127.0.0.1", apiPort), 0).apply {
        createContext("/v3/group_channels/") { exchange ->
            val rest = exchange.requestURI.rawPath.removePrefix("/v3/group_channels/")
            val channelUrl = URLDecoder.decode(rest.substringBefore('/'), "UTF-8")
            val query = queryOf(exchange.requestURI.rawQuery)
            val answer = when (rest.substringAfter('/', "")) {
                "messages" -> messageList(channelUrl, query)
                "messages/changelogs" -> messageChangeLog(channelUrl, query)
                else -> {
                    exchange.requestHeaders.getFirst("Session-Key")?.let(sessions::get)?.let { membersOf(channelUrl).add(it) }
                    channelJson(channelUrl)
                }
            }
            val body = answer.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        createContext("/files/") { exchange ->
            val file = files[URLDecoder.decode(exchange.requestURI.rawPath.removePrefix("/files/"), "UTF-8")]
            exchange.sendResponseHeaders(if (file == null) 404 else 200, file?.size?.toLong() ?: -1)
            exchange.responseBody.use { out -> file?.let { out.write(it) } }
        }
        createContext("/v3/sdk/statistics") { exchange ->
            val entries = runCatching {
                JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject.getAsJsonArray("log_entries")
            }.getOrNull()
            val answer = JsonObject()
            val status = if (exchange.requestMethod == "POST" && entries != null) {
                entries.filter { it.isJsonObject }.forEach { statistics.add(it.asJsonObject) }
                200
            } else {
                answer.addProperty("error", true)
                answer.addProperty("code", 400100)
                answer.addProperty("message", "log_entries is required")
                400
            }
            val body = answer.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        createContext("/v3/users/") { exchange ->
            val userId = URLDecoder.decode(exchange.requestURI.rawPath.removePrefix("/v3/users/").substringBefore('/'), "UTF-8")
            val oldKey = exchange.requestHeaders.getFirst("Session-Key")
            val answer = JsonObject()
            val status = if (exchange.requestMethod == "GET" && exchange.requestURI.rawPath.endsWith("/my_group_channels") &&
                sessions[exchange.requestHeaders.getFirst("Session-Key").orEmpty()] == userId
            ) {
                // The user's channels in the asked order (newest first by creation, else by name), a page of `limit` from the `token` offset.
                val query = queryOf(exchange.requestURI.rawQuery)
                val urls = members.filterValues { userId in it }.keys.let { urls ->
                    if (query["order"] == "chronological") urls.sortedByDescending { createdAt[it] ?: 0L } else urls.sorted()
                }
                val from = query["token"]?.toIntOrNull() ?: 0
                val to = minOf(urls.size, from + (query["limit"]?.toIntOrNull() ?: 20))
                answer.add("channels", JsonArray().also { list -> urls.subList(minOf(from, to), to).forEach { list.add(channelJson(it)) } })
                answer.addProperty("next", if (to < urls.size) to.toString() else "")
                200
            } else if (exchange.requestMethod == "GET" && exchange.requestURI.rawPath.endsWith("/my_group_channels/changelogs") &&
                sessions[exchange.requestHeaders.getFirst("Session-Key").orEmpty()] == userId
            ) {
                // The user's channels made after change_ts; channels are never changed or deleted here.
                val since = queryOf(exchange.requestURI.rawQuery)["change_ts"]?.toLongOrNull() ?: Long.MAX_VALUE
                answer.add("updated", JsonArray().also { list ->
                    members.filterValues { userId in it }.keys.filter { (createdAt[it] ?: 0L) > since }.forEach { list.add(channelJson(it)) }
                })
                answer.add("deleted", JsonArray())
                answer.addProperty("next", "")
                answer.addProperty("has_more", false)
                200
            } else if (exchange.requestMethod == "PUT" && exchange.requestURI.rawPath.endsWith("/session_key") &&
                oldKey != null && sessions[oldKey] == userId
            ) {
                val key = UUID.randomUUID().toString()
                sessions.remove(oldKey)
                sessions[key] = userId
                answer.addProperty("session_key", key)
                answer.add("services", JsonArray().apply { add("chat") })
                200
            } else {
                answer.addProperty("error", true)
                answer.addProperty("code", 400302)
                answer.addProperty("message", "invalid session key")
                400
            }
            val body = answer.toString().toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
    }

    /** The user whose session [sessionKey] is, or null when no session has it. */
    fun userOf(sessionKey: String): String? = sessions[sessionKey]

    /** Tells the connections of [userId] that their session key expires (EXPR); they ask for a new one. */
    fun expireSession(userId: String) {
        val expiry = JsonObject().apply { addProperty("reason", 400309); addProperty("expires_in", 0) }
        connections.filter { it.getAttachment<String>() == userId }.forEach { it.send("EXPR$expiry") }
    }

    /** The port of the server's API (http://127.0.0.1:apiPort/). */
    val apiPort: Int get() = api.address.port

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        val query = queryOf(URI("http://h" + handshake.resourceDescriptor).rawQuery)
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
            login.add("services", JsonArray().apply { add("chat") })
            login.add("allowed_notification", JsonArray().apply { listOf("api:result", "ws:connect", "feature:local_cache", "feature:local_cache_event").forEach(::add) })
            login.addProperty("push_enabled", true)
            val atOnce = JsonObject().apply { addProperty("lower_threshold", 0); addProperty("min_stat_count", 1); addProperty("request_delay_range", 0) }
            login.add("log_publish_config", JsonObject().apply { add("default", atOnce) })
            sessions[login.get("key").asString] = userId
            conn.setAttachment(userId)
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
                body.addProperty("ts", messageTime())
                body.addProperty("created_at", body.get("ts").asLong)
                val sender = conn.getAttachment<String>()
                sender?.let { id -> body.add("user", JsonObject().apply { addProperty("user_id", id); addProperty("nickname", id) }) }
                val channelUrl = body.get("channel_url")?.asString
                val ack = "MESG$body"
                conn.send(ack)
                if (channelUrl != null) {
                    keep(channelUrl, "MESG", body)
                    sender?.let { membersOf(channelUrl).add(it) }
                    // The other members of the channel see the message as received.
                    val others = membersOf(channelUrl)
                    connections.filter { it !== conn && it.getAttachment<String>()?.let { id -> id in others } == true }.forEach { it.send(ack) }
                }
            }
        }
    }

    /** Sends the members of [channelUrl] an admin message with [text] (ADMM; it has no sender). */
    fun sendAdminMessage(channelUrl: String, text: String) =
        deliver("ADMM", channelUrl, JsonObject().apply { addProperty("message", text) })

    /**
     * Sends the members of [channelUrl] a file message from [senderId] (FILE): the file at [url] named [name], of
     * MIME type [type].
     */
    fun sendFileMessage(channelUrl: String, senderId: String, url: String, name: String, type: String) =
        deliver("FILE", channelUrl, JsonObject().apply {
            add("user", JsonObject().apply { addProperty("user_id", senderId); addProperty("nickname", senderId) })
            add("file", JsonObject().apply { addProperty("url", url); addProperty("file_name", name); addProperty("file_type", type) })
        })

    private fun deliver(type: String, channelUrl: String, body: JsonObject) {
        body.addProperty("channel_url", channelUrl)
        body.addProperty("channel_type", "group")
        body.addProperty("type", type)
        body.addProperty("msg_id", nextMessageId.getAndIncrement())
        body.addProperty("created_at", messageTime())
        keep(channelUrl, type, body)
        val members = membersOf(channelUrl)
        // A member whose socket is closing misses it.
        connections.filter { it.getAttachment<String>()?.let { id -> id in members } == true }
            .forEach { runCatching { it.send("$type$body") } }
    }

    override fun onClose(conn: WebSocket, code: Int, reason: String, remote: Boolean) {}

    override fun onError(conn: WebSocket?, ex: Exception) {
        System.err.println("chat server: $ex")
    }

    override fun onStart() {
        api.start()
        println("chat server on ws://127.0.0.1:$port/, its API on http://127.0.0.1:$apiPort/")
    }

    override fun stop(timeout: Int) {
        api.stop(0)
        super.stop(timeout)
    }
}

fun main(args: Array<String>) {
    ChatServer(args.firstOrNull()?.toIntOrNull() ?: 8090, args.getOrNull(1)?.toIntOrNull() ?: 8091).run()
}
