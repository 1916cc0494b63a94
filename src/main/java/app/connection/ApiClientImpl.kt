/*
 * Sends API requests over OkHttp by picking a client from the request's httpType and then calling
 * the RequestExecutor method that matches the request's subtype. Three clients are built lazily
 * from one base configuration: Brotli decoding, the injected Dns, and a proxy selector that defers
 * to the system default. The long-timeout client only raises its timeouts. At construction, a
 * stored host can replace the base URL. Identified plain-body requests are tracked by id while
 * they run, and evictConnections and cancelAll act on every mapped client.
 */
package app.connection

import app.chat.log.Logger
import app.command.ApiRequest
import app.command.BodyApiRequest
import app.command.BodyRequest
import app.command.IdentifiedRequest
import app.command.MapApiRequest
import app.command.PlainBodyRequest
import app.command.buildFullUrl
import app.command.buildQueryUrl
import app.http.RequestExecutor
import app.json.PerfTracer
import prefs.PrefsStore
import app.sendbird.connection.ConnectionManager
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.internal.stats.StatCollectorManager
import network.FallbackDns
import okhttp3.Dns
import okhttp3.OkHttpClient
import okhttp3.brotli.BrotliInterceptor
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * dns defaults to a FallbackDns built from the connection manager's secure-connection flag.
 */
class ApiClientImpl(
    private val context: ConnectionManager,
    override var baseUrl: String,
    private val statsCollectorManager: StatCollectorManager,
    private val dns: Dns = FallbackDns(context.isSecureConnection),
) : ApiClient {
    /**
     * Looks up the system default selector on every call, so a default installed later still
     * applies; a missing default or an exception from it yields a direct connection.
     */
    private class DelegatingProxySelector : ProxySelector() {
        override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
            ProxySelector.getDefault()?.connectFailed(uri, sa, ioe)
        }

        override fun select(uri: URI?): List<Proxy> {
            return try {
                ProxySelector.getDefault()?.select(uri) ?: mutableListOf(Proxy.NO_PROXY)
            } catch (e: Exception) {
                mutableListOf(Proxy.NO_PROXY)
            }
        }
    }

    /**
     * Base for all three clients; the Brotli interceptor handles brotli-encoded responses.
     */
    private val defaultClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(BrotliInterceptor)
            .dns(dns)
            .proxySelector(DelegatingProxySelector())
            .build()
    }

    /**
     * newBuilder keeps the default client's interceptors, DNS and proxy selector and shares its
     * connection pool and dispatcher, changing only the write and read timeouts to 60 seconds.
     */
    private val longTimeoutClient: OkHttpClient by lazy {
        defaultClient.newBuilder()
            .writeTimeout(60000L, TimeUnit.MILLISECONDS)
            .readTimeout(60000L, TimeUnit.MILLISECONDS)
            .build()
    }

    /**
     * Same settings as the default client, but a separate instance so BACK_SYNC maps to its own
     * client object.
     */
    private val backSyncClient: OkHttpClient by lazy {
        defaultClient.newBuilder().build()
    }

    /**
     * Keys are OkHttpType string values, matched in send against request.httpType.value.
     */
    private val clientsByType: Map<String, OkHttpClient> by lazy {
        mapOf(
            OkHttpType.DEFAULT.value to defaultClient,
            OkHttpType.LONG.value to longTimeoutClient,
            OkHttpType.BACK_SYNC.value to backSyncClient,
        )
    }

    /**
     * Maps requestId to the executor of an identified plain-body request while it runs; the
     * concurrent map lets sends on different threads add and remove entries.
     */
    private val pendingRequests: MutableMap<String, RequestExecutor> by lazy { ConcurrentHashMap<String, RequestExecutor>() }

    init {
        PerfTracer.mark("ac1")
        val host = PrefsStore.getString("KEY_CURRENT_API_HOST")
        // A host stored under KEY_CURRENT_API_HOST replaces the constructor's baseUrl; with
        // nothing stored, the passed value stays.
        baseUrl = host ?: baseUrl
        PerfTracer.mark("ac2")
    }

    private fun describeRequest(request: ApiRequest): String {
        return "${request.javaClass.simpleName}={url=${request.path}, isCurrentUserRequired=${request.isQueued}, currentUser=${request.user}, customHeader=${request.headers}, okHttpType=${request.httpType}, isSessionKeyRequired=${request.isCacheable}"
    }

    @Throws(SendbirdException::class)
    override fun send(
        request: ApiRequest,
        sessionKey: String?,
    ): JsonObject {
        Logger.devFormatted(PredefinedTag.API, "send(request: ${describeRequest(request)})")
        Logger.devFormatted(PredefinedTag.API, "hasSessionKey: ${sessionKey != null}")
        // Requests flagged isQueued need a user; without one, the call fails with a
        // connection-required exception before any executor is built.
        if (request.isQueued && request.user == null) {
            val e = SendbirdConnectionRequiredException("currentUser is not set when trying to send a request. (${request.path})")
            Logger.warn(e.message)
            throw e
        }

        // An httpType value not in the map falls back to the default client.
        val c = clientsByType[request.httpType.value] ?: defaultClient

        val executor = RequestExecutor(
            request,
            context,
            c,
            baseUrl,
            request.headers,
            request.isCacheable,
            sessionKey,
            statsCollectorManager,
        )
        // Branches are tested in order, so a request implementing several of these types is
        // handled by the first one that matches; any other type is rejected with a
        // SendbirdException.
        return when (request) {
            is MapApiRequest -> executor.executeQuery(buildQueryUrl(request))
            is BodyRequest -> executor.executeWithBody(request.path, request.body)
            is PlainBodyRequest -> {
                // Only identified plain-body requests are registered by id while they are in
                // flight, and they are removed once executePlain returns or throws.
                if (request is IdentifiedRequest) {
                    pendingRequests[request.requestId] = executor
                }
                try {
                    executor.executePlain(request.path, request.body)
                } finally {
                    if (request is IdentifiedRequest) {
                        pendingRequests.remove(request.requestId)
                    }
                }
            }
            is BodyApiRequest -> executor.executeFull(buildFullUrl(request), request.body)
            else -> throw SendbirdException("Unknown request type: ${request.javaClass.simpleName}")
        }
    }

    /**
     * Evicts all pooled connections on a separate thread.
     */
    override fun evictConnections() {
        Logger.devFormatted("Evict all connections.")
        try {
            // Eviction runs off the caller's thread, so the method returns without waiting for
            // pooled connections to close.
            Thread {
                clientsByType.values.forEach { client ->
                    client.connectionPool.evictAll()
                }
            }.start()
        } catch (e: Throwable) {
            // A failure to start the eviction thread is ignored.
        }
    }

    /**
     * Cancels all active API calls.
     */
    override fun cancelAll() {
        Logger.devFormatted("Cancel all API calls.")
        // Cancels both queued and running calls on each client's dispatcher.
        clientsByType.values.forEach {
            it.dispatcher.cancelAll()
        }
    }
}
