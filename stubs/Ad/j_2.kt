// Stand-in for the chat SDK's init params (obfuscated Ad.j_2): what the app passes to initialise chat —
// app id, context, caching switch, local cache config, log level, user id and whether to use TLS.
package Ad

import android.content.Context
import caching.ChannelMessageCount
import com.sendbird.android.LogLevel
import com.sendbird.android.caching.CachedDataClearOrder

class j_2(
    var appId: String,
    var context: Context,
    private var useCaching: Boolean = false,
    private var localCacheConfig: LocalCacheConfig = LocalCacheConfig(),
    private var logLevel: LogLevel = LogLevel.WARN,
    private var userId: String? = null,
    private var secure: Boolean = true
) {
    fun c(): String = appId
    fun d(): Context = context
    fun e(): LocalCacheConfig = localCacheConfig
    val cacheConfig: LocalCacheConfig get() = localCacheConfig
    fun g(): LogLevel = logLevel
    fun h(): String? = userId
    fun i(): Boolean = useCaching
    fun j(): Boolean = secure

    /** Takes over every value of [other]. */
    fun m(other: j_2) {
        appId = other.appId
        context = other.context
        useCaching = other.useCaching
        localCacheConfig = other.localCacheConfig
        logLevel = other.logLevel
        userId = other.userId
        secure = other.secure
    }
}

/** The local cache settings of the init params; `e()` tells whether the local cache is on. */
data class LocalCacheConfig(
    private val enabled: Boolean = true,
    /** The most the cache database may hold, in megabytes, before old channels' messages are cleared. */
    val maxDbSizeMb: Long = 256L,
    /** The order in which channels' messages are cleared when the database is over [maxDbSizeMb]. */
    val clearOrder: CachedDataClearOrder = CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT,
    /** The order used with [CachedDataClearOrder.CUSTOM]; none falls back to the default order. */
    val customComparator: Comparator<ChannelMessageCount>? = null,
) {
    fun e(): Boolean = enabled

    /** No encrypted-database settings: the cache database is always plain. */
    val sqlcipherConfig: Any? get() = null
}
