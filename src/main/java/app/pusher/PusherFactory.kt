/*
 * Assembles the realtime connection stack from LifelineConfig. First a PusherChannelAuthorizer
 * from the config's HTTP client and endpoint, then a c_2 from the config key and options, then a
 * PusherConnectionManager over that c_2, and last a LifelinePusherImpl returned as
 * ChannelSubscriber. Each step takes the previous step's result, so build them in that order.
 */
package app.pusher

import Bb.a_2
import Bb.c_2
import Bb.d_2
import app.connection2.LifelinePusherImpl
import app.connection2.PusherChannelAuthorizer
import app.connection2.PusherConnectionManager
import app.flow.AppScope
import app.lifeline.ChannelSubscriber
import app.lifeline.LifelineConfig
import com.squareup.moshi.Moshi
import tracker.ConnectivityTracker
import session.UserSessionProvider

object PusherFactory {

    fun createPusher(config: LifelineConfig, channelAuthorizer: a_2): c_2 {
        // The authorizer, the cluster and a true flag are set on the options before both key and
        // options go to c_2's constructor.
        val options = d_2()
        options.j(channelAuthorizer)
        options.k(config.pusherCluster)
        options.l(true)

        return c_2(config.pusherKey, options)
    }

    fun createChannelAuthorizer(config: LifelineConfig): a_2 {
        return PusherChannelAuthorizer(config.httpClient, config.channelAuthorizationEndpoint)
    }

    fun createConnectionManager(
        scope: AppScope,
        pusher: c_2,
        connectivityTracker: ConnectivityTracker,
        sessionProvider: UserSessionProvider,
    ): PusherConnectionManager {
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
