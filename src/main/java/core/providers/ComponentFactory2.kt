/*
 * Assembles a SendbirdChatMain from a fresh set of collaborators each time create is called. The
 * constructor holds four providers, defaulting to the shared instances in DefaultProviders, and
 * create passes them through untouched. Everything else is built inside create in dependency
 * order, and the same ListenerRegistry, NetworkMonitor, ConnectionManager and EventDispatcher are
 * handed to every later object that needs them. PerfTracer marks are recorded between the steps.
 * Equality and hashing depend only on the providers.
 */
package core.providers

import android.content.Context
import android.net.ConnectivityManager
import app.broadcast.ForegroundTracker
import app.broadcast.ListenerRegistry
import app.broadcast.NetworkMonitor
import app.command.DefaultCommandFactory
import app.groupchannel.InitParams
import app.handler.ConnectionHandler
import app.json.PerfTracer
import app.sendbird.connection.ConnectionManager
import app.sendbird.connection.SendbirdChatMain
import app.session2.UserSessionManager
import event.dispatch.EventDispatcher

class ComponentFactory2(
    private val webSocketClientProvider: WebSocketClientProvider = DefaultProviders.webSocketClientProvider,
    private val requestQueueProvider: RequestQueueProvider = DefaultProviders.requestQueueProvider,
    private val apiClientProvider: ApiClientProvider = DefaultProviders.apiClientProvider,
    private val dbProvider: DbProvider = DefaultProviders.dbProvider,
) {
    fun create(
        initParams: InitParams,
        applicationStateHandler: ForegroundTracker,
    ): SendbirdChatMain {
        PerfTracer.mark("a")
        // Built first because ConnectionManager receives it as its handler broadcaster, and
        // SendbirdChatMain receives the same instance as commandRouter.
        val commandRouter = ListenerRegistry<ConnectionHandler>(
            runOnThreadOption = true
        )
        PerfTracer.mark("b")
        // The cast to a non-null ConnectivityManager throws if the system service is unavailable,
        // so create fails before any connection object exists.
        val manager = initParams.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        PerfTracer.mark("c")
        val networkMonitor = NetworkMonitor(
            manager
        )
        PerfTracer.mark("d")
        // Needs the registry and the network monitor built above, so it cannot be moved earlier in
        // the sequence.
        val connectionManager = ConnectionManager(
            initParams = initParams,
            networkReceiver = networkMonitor,
            connectionHandlerBroadcaster = commandRouter,
            isActive = applicationStateHandler.isForeground
        )
        PerfTracer.mark("e")
        // One dispatcher is shared by the command factory, the session manager and the chat
        // object, so all three work with the same instance.
        val eventDispatcher = EventDispatcher()
        PerfTracer.mark("f")
        val commandFactory = DefaultCommandFactory(
            connectionManager,
            eventDispatcher
        )
        PerfTracer.mark("g")
        val userSessionManager = UserSessionManager(
            context = initParams.context,
            connectionManager = connectionManager,
            eventDispatcher = eventDispatcher
        )
        PerfTracer.mark("h")
        PerfTracer.mark("scm_main_create")
        val chat = SendbirdChatMain(
            appId = initParams.appId,
            foregroundChecker = applicationStateHandler,
            networkMonitor = networkMonitor,
            commandRouter = commandRouter,
            connectionManager = connectionManager,
            eventDispatcher = eventDispatcher,
            userSessionManager = userSessionManager,
            commandFactory = commandFactory,
            requestQueueProvider = requestQueueProvider,
            apiClientProvider = apiClientProvider,
            webSocketClientProvider = webSocketClientProvider,
            dbProvider = dbProvider,
        )
        PerfTracer.mark("scm_main_create_done")
        PerfTracer.mark("i")
        return chat
    }

    /**
     * Two factories are equal when all four providers are equal. The defaults are single vals of
     * the DefaultProviders object, so factories built with defaults compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComponentFactory2) return false
        if (webSocketClientProvider != other.webSocketClientProvider) return false
        if (requestQueueProvider != other.requestQueueProvider) return false
        if (apiClientProvider != other.apiClientProvider) return false
        if (dbProvider != other.dbProvider) return false
        return true
    }

    // The database provider is not part of the hash; equal instances still hash alike.
    override fun hashCode(): Int {
        return (webSocketClientProvider.hashCode() * 31 + requestQueueProvider.hashCode()) * 31 +
            apiClientProvider.hashCode()
    }
}
