package app.sendbird.connection

import app.broadcast.AppStateListener
import app.broadcast.ForegroundTracker
import app.broadcast.ListenerRegistry
import app.broadcast.NetworkMonitor
import app.channel.broadcast.ChannelManager
import app.command.CommandFactory
import app.database.DatabaseCallbacks
import channel.cache.channelCache
import com.sendbird.android.SendbirdChat
import app.handler.ConnectionHandler
import app.message.AutoResender
import app.message.MessageManagerImpl
import app.message.MessageSender
import prefs.PrefsStore
import app.session.SessionManagerImpl
import app.session2.UserSessionManager
import com.sendbird.android.internal.stats.StatCollectorManager
import connection.state.ConnectionManagerData
import connection.state.ConnectionStateManager
import connection.state.WebSocketStatCollectorImpl
import core.providers.ApiClientProvider
import core.providers.DbProvider
import core.providers.RequestQueueProvider
import core.providers.WebSocketClientProvider
import event.dispatch.CommandListener
import event.dispatch.EventDispatcher
import handler.ConnectHandler
import java.util.UUID

/**
 * The chat main object: builds the websocket and API clients, the command router, the session and
 * the request queue from its providers, the channel manager (with its cache database, opened when
 * caching is on) and the auto-resender (running while the user is connected), and on each connect a
 * connection state machine for the user.
 */
class SendbirdChatMain(
    val appId: String,
    private val foregroundChecker: ForegroundTracker,
    private val networkMonitor: NetworkMonitor,
    private val commandRouter: ListenerRegistry<ConnectionHandler>,
    val connectionManager: ConnectionManager,
    private val eventDispatcher: EventDispatcher,
    private val userSessionManager: UserSessionManager,
    private val commandFactory: CommandFactory,
    private val requestQueueProvider: RequestQueueProvider,
    private val apiClientProvider: ApiClientProvider,
    private val webSocketClientProvider: WebSocketClientProvider,
    private val dbProvider: DbProvider,
) {
    private val statCollector = StatCollectorManager(connectionManager)
    private val wsClient = webSocketClientProvider.create(connectionManager)
    private val router = app.connection.ConnectionHandler(
        connectionManager,
        apiClientProvider.create(connectionManager, System.getProperty("chat.api.url") ?: DEFAULT_API_URL, statCollector),
        wsClient,
        eventDispatcher,
        commandFactory
    )
    private val sessionManager = SessionManagerImpl(connectionManager)
    private var stateManager: ConnectionStateManager? = null

    /** The channels of this connection: their listeners, the messages received on them and their cache. */
    val channelManager = ChannelManager(connectionManager)

    /** Resends the messages whose send failed for want of a connection, once the user is connected again. */
    val autoResender = AutoResender(channelManager)

    /** Loads the channels' messages and change logs and sends their messages (the message collections' message manager). */
    internal val messageManager: MessageSender = MessageManagerImpl(connectionManager, channelManager, autoResender)

    init {
        // The cache's own settings (the channel sync's progress and tokens) live in their preferences.
        PrefsStore.init(connectionManager.context)
        eventDispatcher.register(sessionManager)
        eventDispatcher.register(statCollector)
        val requestQueue = requestQueueProvider.create(connectionManager, router, sessionManager)
        (requestQueue as? Nc.c_2)?.let { connectionManager.requestQueue = it }
        (requestQueue as? CommandListener)?.let { eventDispatcher.register(it) }
        eventDispatcher.register(channelManager)
        commandRouter.register("auto_resender", object : ConnectionHandler {
            override fun onConnected(userId: String) = autoResender.onConnected()
            override fun onStateReconnected() = autoResender.onConnected()
            override fun onDisconnected(userId: String) = autoResender.onDisconnected()
            override fun onStateReconnecting() = autoResender.onDisconnected()
            override fun onStateDisconnected() = autoResender.onDisconnected()
        }, true)
        // The connection takes commands other than its login only while the app is in the foreground.
        foregroundChecker.register("chat_main", object : AppStateListener {
            override fun onBackground() {
                connectionManager.isActive = false
            }

            override fun onForeground() {
                connectionManager.isActive = true
            }
        }, true)
        if (connectionManager.isLocalCacheEnabled) {
            channelManager.channelCache.attachHandler(connectionManager.context, object : DatabaseCallbacks {
                override fun onOpen() {}
                override fun onUpgrade(oldVersion: Int, newVersion: Int) {}
                override fun onClose() {}
                override fun onReset() {}
                override fun onCompleted() {}
            })
        }
        SendbirdChat.main = this
    }

    /** Whether [userId] is the user of the current connection and logged in. */
    @Synchronized
    fun isLoggedIn(userId: String): Boolean =
        stateManager?.let { it.userId == userId && it.isLoggedIn() } == true

    /**
     * Logs [userId] in with [accessToken]; [handler] hears the user or the error. A connection of
     * another user is closed first.
     */
    @Synchronized
    fun connect(userId: String, accessToken: String?, handler: ConnectHandler?) {
        val current = stateManager
        val manager = if (current != null && current.userId == userId) {
            current
        } else {
            current?.let { disconnect() }
            connectionManager.updateInitParams(withUser(userId))
            ConnectionStateManager(
                sendbirdContext = connectionManager,
                userId = userId,
                eventDispatcher = eventDispatcher,
                wsClient = wsClient,
                connectionManagerData = ConnectionManagerData(accessToken, connectionManager.requestTimeout.toLong()),
                currentUserManager = userSessionManager,
                wsStatCollector = WebSocketStatCollectorImpl(statCollector),
                sessionInterface = sessionManager,
                broadcaster = commandRouter
            ).also {
                eventDispatcher.register(it)
                stateManager = it
            }
        }
        manager.connect(UUID.randomUUID().toString(), handler)
    }

    /** Closes the connection of the current user, if any. */
    @Synchronized
    fun disconnect() {
        stateManager?.let {
            eventDispatcher.unregister(it)
            it.destroy()
        }
        stateManager = null
        autoResender.onDisconnected()
    }

    private fun withUser(userId: String) = Ad.j_2(
        appId = appId,
        context = connectionManager.initParams.context,
        useCaching = connectionManager.initParams.i(),
        localCacheConfig = connectionManager.initParams.cacheConfig,
        userId = userId
    )

    private companion object {
        const val DEFAULT_API_URL = "http://127.0.0.1:8091/"
    }
}
