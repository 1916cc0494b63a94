/*
 * Bundles the connection key and cluster, an OkHttp client and the channel authorization URL.
 */
package app.lifeline

import okhttp3.HttpUrl
import okhttp3.OkHttpClient

data class LifelineConfig(
    val pusherKey: String,
    val pusherCluster: String,
    val httpClient: OkHttpClient,
    val channelAuthorizationEndpoint: HttpUrl
)
