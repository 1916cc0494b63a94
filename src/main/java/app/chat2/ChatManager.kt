package app.chat2

import Ad.j_2 as InitParams
import android.app.Application
import android.content.SharedPreferences
import app.broadcast.ListenerRegistry
import app.broadcast.l_2 as NetworkState
import app.chat.sync.PushMessageListener
import app.command.DefaultCommandFactory
import app.connection.ApiClientImpl
import app.connection.ConnectionHandler
import app.handler.ConnectionHandler as ConnectionEventHandler
import app.sendbird.connection.ConnectionManager
import app.session.SessionManagerImpl
import app.session2.UserSessionManager
import com.brivodor.delivery.shared.chat.models.push.Sendbird
import com.google.gson.Gson
import com.sendbird.android.internal.stats.StatCollectorManager
import connection.state.ConnectionManagerData
import connection.state.ConnectionStateManager
import connection.state.WebSocketStatCollectorImpl
import event.dispatch.EventDispatcher
import handler.ConnectHandler
import websocket.WebSocketClientImpl
import java.util.UUID

/**
 * The app's entry to chat: connects the chat user through the chat layer's connection state
 * machine, and keeps per channel the last chat push and its unread count in [preferences].
 */
class ChatManager(
    private val application: Application,
    private val preferences: SharedPreferences,
    private val gson: Gson,
) {
    private var connectionManager: ConnectionManager? = null
    private var stateManager: ConnectionStateManager? = null
    private var connectedUserId: String? = null
    private var pushListener: PushMessageListener? = null

    /** Unread chat messages over all channels. */
    val total: Int
        get() = preferences.all.entries
            .filter { it.key.startsWith(KEY_UNREAD) }
            .sumOf { (it.value as? Int) ?: 0 }

    /** Sets up the chat layer's connection context with the chat app id; connecting comes later. */
    @Synchronized
    fun initialize() {
        if (connectionManager != null) return
        connectionManager = ConnectionManager(
            initParams = InitParams(appId = APP_ID, context = application),
            networkReceiver = NetworkState(),
            connectionHandlerBroadcaster = ListenerRegistry(true),
            isActive = true
        )
    }

    /**
     * Logs [userId] in with [sessionToken]. An already connected user is reported at once;
     * another user replaces the earlier connection.
     */
    @Synchronized
    fun connect(userId: String, sessionToken: String, handler: ChatHandler) {
        initialize()
        val current = stateManager
        if (current != null && connectedUserId == userId && current.isLoggedIn()) {
            handler.onConnected(true)
            return
        }
        current?.destroy()
        val context = connectionManager!!
        context.updateInitParams(InitParams(appId = APP_ID, context = application, userId = userId))
        val eventDispatcher = EventDispatcher()
        val stats = StatCollectorManager(context)
        val wsClient = WebSocketClientImpl(context)
        val apiClient = ApiClientImpl(context, System.getProperty("chat.api.url") ?: DEFAULT_API_URL, stats)
        ConnectionHandler(context, apiClient, wsClient, eventDispatcher, DefaultCommandFactory(context, eventDispatcher))
        val session = SessionManagerImpl(context)
        eventDispatcher.register(session)
        val manager = ConnectionStateManager(
            sendbirdContext = context,
            userId = userId,
            eventDispatcher = eventDispatcher,
            wsClient = wsClient,
            connectionManagerData = ConnectionManagerData(sessionToken, context.requestTimeout.toLong()),
            currentUserManager = UserSessionManager(application, context, eventDispatcher),
            wsStatCollector = WebSocketStatCollectorImpl(stats),
            sessionInterface = session,
            broadcaster = ListenerRegistry<ConnectionEventHandler>(true)
        )
        eventDispatcher.register(manager)
        stateManager = manager
        connectedUserId = userId
        manager.connect(UUID.randomUUID().toString(), ConnectHandler { user, e ->
            handler.onConnected(e == null && user != null)
        })
    }

    /** Keeps [sendbird] as its channel's last message and counts it unread, then tells the listener. */
    fun onPushMessage(sendbird: Sendbird) {
        val channelUrl = sendbird.channel.channelUrl
        preferences.edit()
            .putString(KEY_LAST + channelUrl, gson.toJson(sendbird))
            .putInt(KEY_UNREAD + channelUrl, sendbird.channel.channelUnreadCount)
            .apply()
        pushListener?.onPushMessage(sendbird)
    }

    /** The text of the last chat message of [channelUrl], or "" when none arrived. */
    fun getNotificationText(channelUrl: String): String = lastPush(channelUrl)?.message.orEmpty()

    /** When the last chat message of [channelUrl] was sent, or 0 when none arrived. */
    fun getCreatedAt2(channelUrl: String): Long = lastPush(channelUrl)?.createdAt ?: 0L

    /** The channel URL as the chat layer opens it: without surrounding blanks. */
    fun getChannelUrl(channelUrl: String): String = channelUrl.trim()

    /** Drops the unread count kept under the favor's id. */
    fun clearUnreadCount(favorId: String) {
        preferences.edit().remove(KEY_UNREAD + favorId).apply()
    }

    /** Marks every message of [channelUrl] read. */
    fun clearChannelUnread(channelUrl: String) {
        preferences.edit().remove(KEY_UNREAD + channelUrl).apply()
    }

    /** The open chat screen gets the pushes of other channels; null when it leaves. */
    fun addMessageCollectionListener(listener: PushMessageListener?) {
        pushListener = listener
    }

    /** Back to the state before a chat screen opened: no listener, connection closed. */
    @Synchronized
    fun setupUiKit() {
        pushListener = null
        stateManager?.destroy()
        stateManager = null
        connectedUserId = null
    }

    private fun lastPush(channelUrl: String): Sendbird? =
        preferences.getString(KEY_LAST + channelUrl, null)?.let {
            runCatching { gson.fromJson(it, Sendbird::class.java) }.getOrNull()
        }

    private companion object {
        const val APP_ID = "YOUR_SENDBIRD_APP_ID"
        const val DEFAULT_API_URL = "http://127.0.0.1:8090/"
        const val KEY_UNREAD = "chat_unread_"
        const val KEY_LAST = "chat_last_push_"
    }
}
