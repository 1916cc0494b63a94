package app.session

import app.chat.log.Logger
import app.database.SessionManager
import app.json.ApiResponse
import app.json.ExecutorProvider
import app.json.getStringListOrDefault
import app.json.getStringOrNull
import app.sendbird.connection.ConnectionManager
import app.token.SessionTokenRequester
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.constant.Service
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * Refreshes the session key of the connected user: asks the app for a new access token when a
 * token provider is registered, sends it to the server and hands the new key to [listener]. One
 * refresh runs at a time; asking again while it runs gives the same future.
 *
 * waitingBackgroundTask: the app's token is awaited without a time limit (else for
 * TOKEN_WAIT_SECONDS).
 */
internal class SessionRefresherImpl(
    private val connectionManager: ConnectionManager,
    private val waitingBackgroundTask: Boolean,
    private val isTokenProviderRegistered: Boolean,
    private val listener: SessionManager,
) : SessionRefresher {
    private val executor = ExecutorProvider.newSingleExecutor("sm-srf")
    private var running: Future<SessionRefreshResult>? = null
    private var refreshCount = 0

    @Synchronized
    override fun scheduleRefresh(code: Int, requestTs: Long): Future<SessionRefreshResult> {
        running?.takeIf { !it.isDone }?.let { return it }
        return executor.submit(Callable { refresh(code, requestTs) }).also { running = it }
    }

    @Synchronized
    override fun cancelRefresh(interruptRunning: Boolean) {
        running?.cancel(interruptRunning)
        running = null
    }

    private fun refresh(code: Int, requestTs: Long): SessionRefreshResult {
        Logger.debug("refresh session: code=$code, requested at $requestTs")
        val result = try {
            val token = if (isTokenProviderRegistered) requestToken(code) else null
            if (isTokenProviderRegistered && token == null) {
                SessionRefreshFailed(SendbirdException("No access token for the session.", code))
            } else {
                sendRefresh(token)
            }
        } catch (e: InterruptedException) {
            SessionRefreshFailed(SendbirdException(e, code))
        }
        listener.applyRefreshResult(result)
        return result
    }

    /**
     * Null when the app refuses or gives no token in time.
     */
    private fun requestToken(code: Int): String? {
        val latch = CountDownLatch(1)
        var token: String? = null
        listener.requestToken(object : SessionTokenRequester {
            override fun onSuccess(accessToken: String?) {
                token = accessToken
                latch.countDown()
            }

            override fun onFail() {
                latch.countDown()
            }
        })
        if (waitingBackgroundTask) {
            latch.await()
        } else if (!latch.await(TOKEN_WAIT_SECONDS, TimeUnit.SECONDS)) {
            Logger.debug("no token given for session refresh ($code)")
        }
        return token
    }

    private fun sendRefresh(token: String?): SessionRefreshResult {
        val userId = connectionManager.currentUser?.userId
            ?: return SessionRefreshFailed(SendbirdException("No connected user.", 800101))
        val request = SessionKeyRequest(userId, token, isTokenProviderRegistered)
        return when (val response = connectionManager.requestQueue.send(request).get()) {
            is ApiResponse.Success -> {
                val json = response.value
                val sessionKey = json.getStringOrNull("session_key")
                    ?: json.getStringOrNull("key")
                    ?: return SessionRefreshError(SendbirdException("No session key in the answer.", 800130))
                val services = json.getStringListOrDefault("services", listOf(Service.Chat.value))
                    .mapNotNull { Service.a(it) }
                if (listener.isKeyValid(SessionKeyInfo(sessionKey, services))) {
                    SessionRefreshed(firstRefresh = synchronized(this) { refreshCount++ == 0 })
                } else {
                    SessionRefreshError(SendbirdException("The new session key was not taken.", 800130))
                }
            }
            is ApiResponse.Failure -> SessionRefreshError(response.exception)
        }
    }

    private companion object {
        const val TOKEN_WAIT_SECONDS = 60L
    }
}
