/*
 * Describes an HTTP API request. Implementers must supply path; every other property has a
 * default: no headers, no user, the default OkHttp type, and auth, retry, caching, logging and
 * queueing all on.
 */
package app.command

import com.sendbird.android.internal.network.client.OkHttpType
import com.sendbird.android.user.User

interface ApiRequest {

    val path: String

    val headers: Map<String, String>
        get() = emptyMap()

    val isAuthRequired: Boolean
        get() = true

    val isRetryable: Boolean
        get() = true

    val httpType: OkHttpType
        get() = OkHttpType.DEFAULT

    val user: User?
        get() = null

    val isCacheable: Boolean
        get() = true

    val isLoggable: Boolean
        get() = true

    val isQueued: Boolean
        get() = true

}
