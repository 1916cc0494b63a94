package pusher

import app.lifeline.LifelineConfig
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient

private object PusherConstants {
    const val PUSHER_KEY: String = "YOUR_PUSHER_KEY"
    const val PUSHER_CLUSTER: String = "mt1"
}

/**
 * toHttpUrl throws IllegalArgumentException if the auth endpoint is not a valid http or https URL.
 * The key and cluster are compile-time constants shared by every config built here.
 */
class PusherClientFactory {
    /**
     * Creates the Pusher configuration with the app key, cluster, the given HTTP client
     * and the private channel authorization endpoint.
     *
     * @param okHttpClient The HTTP client configuration for network operations
     * @return the Pusher connection configuration
     */
    fun createPusherClient(okHttpClient: OkHttpClient): LifelineConfig =
            LifelineConfig(
                pusherKey = PusherConstants.PUSHER_KEY,
                pusherCluster = PusherConstants.PUSHER_CLUSTER,
                httpClient = okHttpClient,
                channelAuthorizationEndpoint = "https://example.com/auth/pusher/channel".toHttpUrl(),
            )
}
