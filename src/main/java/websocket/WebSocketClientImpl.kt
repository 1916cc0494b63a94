package websocket

import app.chat.log.Logger
import app.command2.PingCommand
import app.command2.SendbirdCommand
import app.json.Either
import app.sendbird.connection.ConnectionManager
import com.sendbird.android.exception.SendbirdConnectionClosedException
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNetworkException
import com.sendbird.android.internal.network.ws.WebSocketClient
import connection.websocket.WebSocketListener
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * The chat socket on OkHttp's WebSocket. The server is read from the system property
 * `chat.ws.url` (default `ws://127.0.0.1:8090/`); a login sends the app id, user id and access
 * token as query parameters, a reconnect the session key. While open, a ping command is sent every
 * ping interval.
 */
class WebSocketClientImpl(private val context: ConnectionManager) : WebSocketClient {
    private val listeners = CopyOnWriteArraySet<WebSocketListener>()
    private val baseClient = OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build()
    private val pingExecutor = Executors.newSingleThreadScheduledExecutor { r ->
        Thread(r, "ws-ping").apply { isDaemon = true }
    }

    @Volatile
    private var currentId: String? = null
    @Volatile
    private var currentSocket: WebSocket? = null
    private var pingTask: ScheduledFuture<*>? = null

    override fun V(listener: WebSocketListener) {
        listeners.add(listener)
    }

    override fun v(listener: WebSocketListener) {
        listeners.remove(listener)
    }

    @Synchronized
    override fun s(auth: Either<Pair<String, String?>, String>, timeout: Long): String {
        a()
        val webSocketId = UUID.randomUUID().toString()
        val url = try {
            buildUrl(auth)
        } catch (e: IllegalArgumentException) {
            throw SendbirdException(e, 800110)
        }
        val request = Request.Builder()
            .url(url)
            .header("User-Agent", context.buildUserAgent())
            .build()
        val client = baseClient.newBuilder().connectTimeout(timeout, TimeUnit.SECONDS).build()
        currentId = webSocketId
        listeners.forEach { it.onHostUrlChanged(hostUrl) }
        currentSocket = client.newWebSocket(request, SocketListener(webSocketId))
        Logger.debug("Socket connect: $webSocketId")
        return webSocketId
    }

    override fun n(command: SendbirdCommand) {
        val socket = currentSocket
            ?: throw SendbirdConnectionRequiredException("Websocket not connected.")
        Logger.debug("Socket send: ${command.serialize()}")
        if (!socket.send(command.serialize())) {
            throw SendbirdConnectionClosedException("Websocket closed before sending.")
        }
    }

    @Synchronized
    override fun a() {
        c()
        val socket = currentSocket
        currentId = null
        currentSocket = null
        socket?.close(1000, null)
    }

    @Synchronized
    override fun c() {
        pingTask?.cancel(false)
        pingTask = null
    }

    @Synchronized
    private fun startPing(webSocketId: String) {
        c()
        val interval = context.dispatcher.pingInterval.inWholeMilliseconds
        pingTask = pingExecutor.scheduleWithFixedDelay({
            if (currentId == webSocketId) {
                try {
                    n(PingCommand(context.isActive))
                } catch (e: SendbirdException) {
                    Logger.debug("ping failed: $e")
                }
            }
        }, interval, interval, TimeUnit.MILLISECONDS)
    }

    private val hostUrl: String get() = System.getProperty("chat.ws.url") ?: "ws://127.0.0.1:8090/"

    private fun buildUrl(auth: Either<Pair<String, String?>, String>): String {
        val httpBase = hostUrl.replaceFirst("wss://", "https://").replaceFirst("ws://", "http://")
        val builder = httpBase.toHttpUrl().newBuilder()
            .addQueryParameter("p", "Android")
            .addQueryParameter("pv", context.osVersion)
            .addQueryParameter("sv", context.sdkVersion)
            .addQueryParameter("ai", context.appId)
            .addQueryParameter("active", if (context.isActive) "1" else "0")
        when (auth) {
            is Either.Left -> {
                builder.addQueryParameter("user_id", auth.value.first)
                auth.value.second?.let { builder.addQueryParameter("access_token", it) }
            }
            is Either.Right -> builder.addQueryParameter("key", auth.value)
        }
        return builder.build().toString()
    }

    private inner class SocketListener(private val webSocketId: String) : okhttp3.WebSocketListener() {
        private fun isCurrent() = currentId == webSocketId

        override fun onOpen(webSocket: WebSocket, response: Response) {
            startPing(webSocketId)
            listeners.forEach { it.onOpened(webSocketId, null) }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            listeners.forEach { it.onMessage(webSocketId, text) }
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            val unexpectedly = isCurrent()
            if (unexpectedly) {
                currentSocket = null
                c()
            }
            val e = SendbirdConnectionClosedException("Websocket closed ($code $reason).")
            listeners.forEach { it.onClosed(webSocketId, unexpectedly, e) }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            val unexpectedly = isCurrent()
            if (unexpectedly) {
                currentSocket = null
                c()
            }
            val e = SendbirdNetworkException(t.message, t)
            listeners.forEach { it.onError(webSocketId, unexpectedly, null, e) }
        }
    }
}
