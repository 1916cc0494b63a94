/*
 * Keeps the client's connection state in one place: the init parameters, a caching flag, the
 * current user, session info, the request queue and a ThreadDispatcher. The caching flag starts
 * from initParams.i() and is held in an AtomicBoolean, so updateCachingEnabled can change it
 * atomically. Timeout, session duration and auto-connect or restore checks all read sessionInfo
 * and fall back to defaults while it is null. The user agent is built from the core SDK version
 * plus every registered extension.
 */
package app.sendbird.connection

import Ad.j_2
import android.os.Build
import com.sendbird.android.internal.main.ExtensionFrom
import com.sendbird.android.internal.network.CompressionType
import com.sendbird.android.user.User
import yc.h_2
import app.broadcast.NetworkConnectivityState
import app.broadcast.ListenerRegistry
import app.broadcast.p_2
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class ConnectionManager(
    val initParams: j_2,
    private val networkReceiver: NetworkConnectivityState,
    val connectionHandlerBroadcaster: ListenerRegistry<h_2>,
    var isActive: Boolean
) {
    private val cachingEnabled = AtomicBoolean(initParams.i())
    private var authenticated = false

    var currentUser: User? = null
    var sessionInfo: sc.a_2? = null
    /** The current user's push settings, from the last login reply. */
    @Volatile
    var notificationSettings: app.settings.NotificationSettings? = null
    lateinit var requestQueue: Nc.c_2
    private var reconnectScheduled = false

    val sessionKey: String? = null
    var pendingSessionId = ""
    var expiryTime = Long.MAX_VALUE

    val reconnecting = AtomicBoolean(false)
    private var sessionEnabled = true

    val dispatcher = ThreadDispatcher()

    val compressionType = CompressionType.GZIP
    val sdkVersion = "4.21.1"
    val osVersion = Build.VERSION.SDK_INT.toString()
    val extensions: MutableMap<ExtensionFrom, String> by lazy { ConcurrentHashMap() }

    val connectionHandler by lazy { p_2() }

    var statsCollector: md.a_2 = md.a_2()

    val isCachingEnabled get() = cachingEnabled.get()

    val isAuthenticated get() = authenticated

    val hasNoCurrentUser get() = currentUser == null

    val isSessionEnabled get() = sessionEnabled

    /**
     * A null connectivity value from the receiver is treated as disconnected.
     */
    val isNetworkConnected get() = networkReceiver.isConnected() ?: false

    fun setNetworkConnected(value: Boolean) {
        networkReceiver.setConnected(value)
    }

    /**
     * Returns true only when the flag actually changed; for example, with the flag false, passing
     * true sets it and returns true, while passing false leaves it and returns false.
     */
    fun updateCachingEnabled(value: Boolean) =
        cachingEnabled.compareAndSet(!value, value)

    fun matchesInitParams(
        initParams: j_2
    ): Boolean {
        // The caching side compares against the live flag rather than the stored initParams.i(),
        // so an earlier updateCachingEnabled call affects the result.
        val isMatch =
            initParams.c() == this.initParams.c() &&
                initParams.e() == this.initParams.e() &&
                initParams.g() == this.initParams.g() &&
                initParams.j() == isSecureConnection &&
                initParams.i() == isCachingEnabled
        if (isMatch) {
            Kc.c_2.b(
                "Same appId(${this.initParams.c()}) & " +
                    "useCaching value(${this.initParams.i()}) & " +
                    "localCacheConfig(${this.initParams.e()})."
            )
        }
        return isMatch
    }

    fun updateInitParams(initParams: j_2) {
        // The flag is set from the incoming params before they are passed to this.initParams.m.
        updateCachingEnabled(initParams.i())
        this.initParams.m(initParams)
    }

    val appId
        get() = initParams.c()

    val userId
        get() = initParams.h()

    val context
        get() = initParams.d()

    /**
     * Both the caching flag and initParams.e().e() must be true.
     */
    val isLocalCacheEnabled
        get() = isCachingEnabled && initParams.e().e()

    /**
     * With no extensions this is "Android/" plus the core value for sdkVersion; each extension
     * appends "/" and its value, in the map's iteration order.
     */
    fun buildUserAgent() = buildString {
        append("Android")
        append("/")
        append(ExtensionFrom.Core.getValue(sdkVersion))
        extensions.forEach {
            append("/")
            append(it.key.getValue(it.value))
        }
    }

    /**
     * False whenever caching is on or sessionInfo is null.
     */
    fun canAutoConnect() = !isCachingEnabled && sessionInfo?.d() == true

    val isReconnectScheduled get() = reconnectScheduled

    /**
     * Falls back to 30 until session info is set.
     */
    val requestTimeout get() = sessionInfo?.f() ?: 30

    val sessionDuration get() = sessionInfo?.j() ?: Long.MAX_VALUE

    /**
     * Same rule as canAutoConnect, but checks sessionInfo.k().
     */
    val isSessionRestorable get() = !isCachingEnabled && sessionInfo?.k() == true

    val isSecureConnection get() = initParams.j()
}
