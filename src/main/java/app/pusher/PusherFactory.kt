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
        options.setUseTLS(true)

        return Pusher(config.pusherKey, options)
    }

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
