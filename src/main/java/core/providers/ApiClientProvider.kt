/*
 * Defines a single-method factory that builds an ApiClient from a ConnectionManager, a base URL
 * and a stats collector manager.
 */
package core.providers

import app.connection.ApiClient
import app.sendbird.connection.ConnectionManager
import com.sendbird.android.internal.stats.StatCollectorManager

fun interface ApiClientProvider {
    fun create(
        context: ConnectionManager,
        baseUrl: String,
        statsCollectorManager: StatCollectorManager
    ): ApiClient
}
