package app.pusher

import app.connection2.LifelinePusherImpl
import app.connection2.PusherChannelAuthorizer
import app.connection2.PusherConnectionManager
import app.flow.AppScope
import app.lifeline.ChannelSubscriber
import app.lifeline.LifelineConfig
import com.pusher.client.ChannelAuthorizer
import com.pusher.client.Pusher
import com.pusher.client.PusherOptions
import com.squareup.moshi.Moshi
import tracker.ConnectivityTracker
import session.UserSessionProvider

/**
 * Builds the pusher pieces in dependency order: the authorizer goes into the pusher, the pusher
 * into the connection manager, and the manager into the subscriber.
 */
object PusherFactory {

    fun createPusher(config: LifelineConfig, channelAuthorizer: ChannelAuthorizer): Pusher {
        // Every setting is applied to options before it is passed to the Pusher constructor. Later
        // changes would not be seen by this build.
        val options = PusherOptions()
        options.setChannelAuthorizer(channelAuthorizer)
        options.setCluster(config.pusherCluster)
        // The realtime server's host and port are a setting, as the API's are (ApiEnvironment): the
        // system properties [PROPERTY_HOST]/[PROPERTY_PORT], else the realtime server on loopback,
        // which speaks plain websocket as the local API speaks http.
        options.setHost(System.getProperty(PROPERTY_HOST)?.takeIf { it.isNotBlank() } ?: DEFAULT_HOST)
        options.setWsPort(System.getProperty(PROPERTY_PORT)?.toIntOrNull() ?: DEFAULT_PORT)
        options.setUseTLS(false)

        return Pusher(config.pusherKey, options)
    }

    const val PROPERTY_HOST = "pusher.host"
    const val PROPERTY_PORT = "pusher.port"
    const val DEFAULT_HOST = "127.0.0.1"
    const val DEFAULT_PORT = 8094

    fun createChannelAuthorizer(config: LifelineConfig): ChannelAuthorizer {
        return PusherChannelAuthorizer(config.httpClient, config.channelAuthorizationEndpoint)
    }

    fun createConnectionManager(
        scope: AppScope,
        pusher: Pusher,
        connectivityTracker: ConnectivityTracker,
        sessionProvider: UserSessionProvider,
    ): PusherConnectionManager {
        // The argument order differs from this method's parameter order, so check it when
        // reordering either.
        return PusherConnectionManager(pusher, scope, connectivityTracker, sessionProvider)
    }

    fun createConnection(
        connectionManager: PusherConnectionManager,
        scope: AppScope,
        moshi: Moshi,
    ): ChannelSubscriber {
        return LifelinePusherImpl(
            connectionManager = connectionManager,
            scope = scope,
            moshi = moshi,
        )
    }
}
