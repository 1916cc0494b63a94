/*
 * Supplies the default providers used by ComponentFactory2. Each val wraps a lambda in a provider
 * interface and forwards to a private factory. Every call therefore builds a new client, queue or
 * database connection, while the provider objects themselves are created once with the object and
 * shared by all callers.
 */
package core.providers

import app.chat.log.Logger
import app.connection.ApiClient
import app.connection.ApiClientImpl
import app.connection.ConnectionHandler
import app.groupchannel.InitParams
import app.sendbird.connection.ConnectionManager
import app.sendbird.connection.SessionHandle
import channel.cache.DbConnection
import channel.cache.DbConnectionImpl
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.network.ws.WebSocketClient
import com.sendbird.android.internal.stats.StatCollectorManager
import network.RequestManager
import network.RequestQueue
import websocket.WebSocketClientImpl

object DefaultProviders {
    val webSocketClientProvider: WebSocketClientProvider = WebSocketClientProvider { context ->
        createWebSocketClient(context)
    }

    val requestQueueProvider: RequestQueueProvider = RequestQueueProvider { context, commandRouter, sessionInterface ->
        createRequestQueue(context, commandRouter, sessionInterface)
    }

    val apiClientProvider: ApiClientProvider =
        ApiClientProvider { context: ConnectionManager, baseUrl: String, statsCollector: StatCollectorManager ->
            createApiClient(context, baseUrl, statsCollector)
        }

    val dbProvider: DbProvider = DbProvider { initParams ->
        createDb(initParams)
    }

    private fun createApiClient(
        context: ConnectionManager,
        baseUrl: String,
        statsCollector: StatCollectorManager
    ): ApiClient = ApiClientImpl(context, baseUrl, statsCollector)

    private fun createDb(
        initParams: InitParams
    ): DbConnection {
        // The config is read but not used; a plain database is always created.
        initParams.cacheConfig.sqlcipherConfig
        Logger.debug(
            PredefinedTag.DB,
            "No SqlcipherConfig. try initialize plain db"
        )
        // Returns a new DbConnectionImpl on every call, built with no arguments, so nothing from
        // initParams reaches it.
        return DbConnectionImpl()
    }

    private fun createRequestQueue(
        context: ConnectionManager,
        commandRouter: ConnectionHandler,
        sessionInterface: SessionHandle
    ): RequestQueue {
        // The queue is typed as RequestQueue, and the concrete RequestManager receives the
        // connection manager, the handler and the session handle in the same order they arrive.
        return RequestManager(context, commandRouter, sessionInterface)
    }

    private fun createWebSocketClient(context: ConnectionManager): WebSocketClient {
        // Like the other factories, this builds a new instance per call from the connection
        // manager alone.
        return WebSocketClientImpl(context)
    }
}
