/*
 * Runs reconnect attempts. On creation it may broadcast that reconnecting started, schedules an
 * attempt on a java.util.Timer after a delay taken from the connection config for the current
 * retry count, and starts a state timer of sessionTimeout. Socket failures, closes, timeouts and
 * failed logins all pass through onConnectionFailed, which counts the attempt and either schedules
 * another or moves to DisconnectedState or LogoutState and reports the error. Handlers given to
 * connect() wait in pendingHandlers until an outcome: login success, a final failure, moving to
 * background, or disconnect. Connect, reconnect, network return and session refresh set the count
 * back to zero and schedule again.
 */
package connection.state2

import app.chat.log.Logger
import app.command2.LoginCommand2
import app.json.DelayCalculator
import app.json.ErrorDispatcher
import com.sendbird.android.exception.SendbirdConnectionCanceledException
import com.sendbird.android.exception.SendbirdConnectionClosedAfterDnsException
import com.sendbird.android.exception.SendbirdConnectionClosedException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdSessionRevokedException
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.network.DnsLookUpResult
import com.sendbird.android.internal.network.connection.LogoutReason
import connection.state.ConnectionContext
import policy.ErrorPolicy
import handler.CompletionHandler
import handler.ConnectHandler
import java.util.Timer
import java.util.TimerTask

/**
 * [ReconnectingState] can transition to... [LOGGED_IN, LOGOUT, DISCONNECTED]
 */
internal class ReconnectingState(
    val lazyCallNotAllowed: Boolean,
    private val callReconnectionStated: Boolean = true,
    private val fromPublic: Boolean = false,
) : ConnectionState2 {
    /**
     * Passing a RetryStop to onConnectionFailed ends retrying at once, whatever the retry count;
     * passing none leaves the choice to the retry limit.
     */
    sealed class RetryStop {
        /**
         * Disconnects and stops retrying. Final state: [DisconnectedState]
         */
        object RetryAbort : RetryStop()

        /**
         * Treats as if logged out. Final state: [LogoutState] (which transitions to [InitializedState])
         */
        class RetryLogout(val reason: LogoutReason = LogoutReason.RECONNECTION_FAILED) : RetryStop()
    }

    /**
     * Counts failed attempts since the last reset; it selects the next delay and is compared with
     * maxRetryCount.
     */
    private var retryCount = 0
    /**
     * Filled only by connect(); handed to ErrorDispatcher.dispatch when the state reaches an
     * outcome.
     */
    private val pendingHandlers: MutableList<ConnectHandler> = mutableListOf()

    /**
     * Holds the one pending attempt; scheduleReconnect cancels any earlier timer before making a
     * new one, and onDestroy cancels it.
     */
    private var reconnectTimer: Timer? = null

    /**
     * The current user goes to the handlers only when the user is logged in, the error is not
     * retryable by ErrorPolicy, and this is not a logout; in every other case sessionInfo is null.
     */
    private fun notifyFailure(context: ConnectionContext, exception: SendbirdException, logout: Boolean) {
        if (
            !context.isLoggedIn() ||
            ErrorPolicy.isRetryable(exception) ||
            logout
        ) {
            ErrorDispatcher.dispatch(
                handlers = pendingHandlers,
                context = context,
                sessionInfo = null,
                e = exception
            )
        } else {
            ErrorDispatcher.dispatch(
                handlers = pendingHandlers,
                context = context,
                sessionInfo = context.currentUserManager.currentUser,
                e = exception
            )
        }
    }

    private fun onConnectionFailed(
        context: ConnectionContext,
        exception: SendbirdException,
        stopRetry: RetryStop? = null
    ) {
        Logger.devFormatted(
            """
            onConnectionFailed(stopRetry: $stopRetry
            """.trimIndent()
        )
        context.wsStatCollector.collectError(exception)
        context.tryDisconnect()
        context.stopStateTimer()

        // A maxRetryCount of -1 means no limit. With 3, the first and second failures raise
        // retryCount to 1 and 2 and reschedule, and the third reaches 3 and ends retrying; with 0,
        // the first failure ends it.
        val maxRetryCount = context.connectionConfig.maxRetryCount
        val maxRetry = if (maxRetryCount == -1) Int.MAX_VALUE else maxRetryCount
        if (++retryCount >= maxRetry || stopRetry != null) {
            // Read before the state change, so the handlers later get sessionInfo null after a
            // logout.
            val logout = stopRetry is RetryStop.RetryLogout
            context.changeState(
                when (stopRetry) {
                    is RetryStop.RetryLogout -> LogoutState(stopRetry.reason)
                    // A null stopRetry gets here only when the retry limit is reached, and it ends
                    // in DisconnectedState carrying the last exception.
                    null, is RetryStop.RetryAbort -> DisconnectedState(cause = exception)
                }
            )
            // Listeners learn of the new state before the waiting handlers get the error.
            context.onStateChangedBroadcast()
            notifyFailure(context, exception, logout)
        } else {
            // Handlers wait for the last attempt while retrying continues.
            scheduleReconnect(context)
        }
    }

    /**
     * The delay comes from getDelayFor(retryCount), so after a reset the next attempt uses the
     * delay for count 0.
     */
    private fun scheduleReconnect(
        context: ConnectionContext,
        fromPublic: Boolean = false
    ) {
        val delay = context.connectionConfig.getDelayFor(retryCount)
        Logger.debug("tryReconnect delay: $delay")
        reconnectTimer?.cancel()
        reconnectTimer = Timer()
        reconnectTimer?.schedule(
            object : TimerTask() {
                // Runs on the Timer's own thread, not the caller's.
                override fun run() {
                    try {
                        Logger.debug("scheduled tryReconnect after $delay ms")
                        context.tryReconnect()
                    } catch (e: SendbirdException) {
                        // An exception thrown by tryReconnect itself ends retrying instead of
                        // being counted as one more attempt.
                        onConnectionFailed(context, e, RetryStop.RetryAbort)
                    }
                }
            },
            delay.toLong()
        )
    }

    override fun onCreate(context: ConnectionContext) {
        super.onCreate(context)
        // Passing false for callReconnectionStated skips the reconnect-started broadcast;
        // scheduling happens either way.
        if (callReconnectionStated) {
            context.broadcastReconnectStarted()
        }
        scheduleReconnect(context, fromPublic = fromPublic)

        Logger.devFormatted(
            PredefinedTag.CONNECTION,
            "reconnect timer start(delay: ${DelayCalculator.format(context.sessionTimeout)})"
        )
        // Bounds the reconnecting phase by sessionTimeout; when it fires, onStateTimedOut counts a
        // failure. onConnectionFailed stops this timer, and only onCreate starts it.
        context.startStateTimer(context.sessionTimeout)
    }


    override fun onDestroy(context: ConnectionContext) {
        super.onDestroy(context)
        // Stops the pending attempt and the state timer so neither fires after this state is left.
        reconnectTimer?.cancel()
        context.stopStateTimer()
    }

    override fun onSessionError(context: ConnectionContext, e: SendbirdException) {
        super.onSessionError(context, e)
        onConnectionFailed(context, e, RetryStop.RetryAbort)
    }

    override fun onSessionRefreshed(context: ConnectionContext) {
        super.onSessionRefreshed(context)
        retryCount = 0
        scheduleReconnect(context)
    }

    override fun onEnterBackground(context: ConnectionContext) {
        super.onEnterBackground(context)
        // Moving to background resets the connection stats and goes to DisconnectedState with no
        // cause; waiting handlers get a canceled exception instead of a user.
        context.wsStatCollector.onConnectedStateReset()
        context.changeState(DisconnectedState())
        ErrorDispatcher.dispatch(
            handlers = pendingHandlers,
            context = context,
            sessionInfo = null,
            e = SendbirdConnectionCanceledException(
                "Moved to background when in ReconnectingState."
            )
        )
    }

    override fun onStateTimedOut(context: ConnectionContext) {
        super.onStateTimedOut(context)
        // A timeout is an ordinary failure with no RetryStop, so it may still lead to another
        // attempt if the retry limit allows.
        onConnectionFailed(
            context,
            SendbirdException("WebSocket Connection failure [TIMEOUT]", 800190)
        )
    }

    override fun connect(context: ConnectionContext, handler: ConnectHandler?) {
        super.connect(context, handler)
        // A null handler is not stored, but the count is still reset and an attempt scheduled.
        handler?.let { pendingHandlers.add(it) }
        retryCount = 0
        scheduleReconnect(context, fromPublic = true)
    }

    override fun reconnect(context: ConnectionContext, fromPublic: Boolean) {
        super.reconnect(context, fromPublic)
        retryCount = 0
        scheduleReconnect(context, fromPublic)
    }

    override fun disconnect(
        context: ConnectionContext,
        logoutReason: LogoutReason,
        handler: CompletionHandler?
    ) {
        Logger.verboseFormatted(
            "[${getStateName()}] disconnect(reason: $logoutReason, handler: $handler)"
        )
        context.tryDisconnect()
        context.stopStateTimer()
        // A revoked token goes through onConnectionFailed with RetryLogout, so the handlers get
        // the revoked exception and the state becomes LogoutState; any other reason switches to
        // LogoutState directly and the handlers get a canceled exception.
        if (logoutReason == LogoutReason.SESSION_TOKEN_REVOKED) {
            onConnectionFailed(
                context = context,
                exception = SendbirdSessionRevokedException(
                    "Revoked when trying to reconnect."
                ),
                stopRetry = RetryStop.RetryLogout(logoutReason)
            )
        } else {
            context.changeState(LogoutState(logoutReason))
            ErrorDispatcher.dispatch(
                pendingHandlers,
                context,
                null,
                SendbirdConnectionCanceledException("disconnect() called when in ReconnectingState.")
            )
        }
        // The caller's own handler is completed in both branches, posted through the context.
        context.postToHandler { handler?.onComplete() }
    }

    override fun onNetworkConnected(context: ConnectionContext, isActive: Boolean) {
        super.onNetworkConnected(context, isActive)
        retryCount = 0
        scheduleReconnect(context)
    }

    override fun onWebSocketFailed(context: ConnectionContext, dnsLookUpResult: DnsLookUpResult?, e: SendbirdException) {
        super.onWebSocketFailed(context, dnsLookUpResult, e)
        // Only FAILED_AFTER_FALLBACK_DNS selects the after-DNS exception; any other value,
        // including null, gives the plain closed exception.
        val exception = if (dnsLookUpResult == DnsLookUpResult.FAILED_AFTER_FALLBACK_DNS) {
            SendbirdConnectionClosedAfterDnsException(
                "onWebSocketFailedUnexpectedly() called when in ReconnectingState."
            )
        } else {
            SendbirdConnectionClosedException(
                "onWebSocketFailedUnexpectedly() called when in ReconnectingState."
            )
        }
        onConnectionFailed(context, exception)
    }

    override fun onWebSocketClosed(context: ConnectionContext) {
        super.onWebSocketClosed(context)
        onConnectionFailed(
            context = context,
            exception = SendbirdConnectionClosedException(
                "onWebSocketClosedUnexpectedly() called when in ReconnectingState."
            )
        )
    }

    override fun onWebSocketOpened(context: ConnectionContext, dnsLookUpResult: DnsLookUpResult?) {
        super.onWebSocketOpened(context, dnsLookUpResult)
        // An open socket only records the DNS result; the state waits for a login command to
        // decide success or failure.
        context.wsStatCollector.collectDnsResult(dnsLookUpResult)
    }

    override fun onCommandReceived(context: ConnectionContext, command: LoginCommand2) {
        super.onCommandReceived(context, command)
        context.wsStatCollector.collectLogiEvent(command)
        when (command) {
            is LoginCommand2.LoginSuccessCommand -> {
                context.changeState(LoggedInState(command))
                context.stopStateTimer()
                ErrorDispatcher.dispatch(pendingHandlers, context, command.user, null)
            }

            is LoginCommand2.LoginErrorCommand -> {
                // When SendbirdException.b accepts command.exception.a(), the socket is dropped
                // and the error goes to context.onError without changing retryCount or
                // pendingHandlers; otherwise the login error counts as a failed attempt.
                if (com.sendbird.android.exception.SendbirdException.b(command.exception.a())) {
                    context.tryDisconnect()
                    context.stopStateTimer()
                    context.onError(command.exception)
                } else {
                    onConnectionFailed(context, command.exception)
                }
            }

            else -> {
                // ignore
            }
        }
    }

    /**
     * The text shows only the two flags, not fromPublic, retryCount or the pending handlers.
     */
    override fun toString(): String {
        return "${getStateName()}(" +
                "lazyCallNotAllowed=$lazyCallNotAllowed," +
                "callReconnectionStated=$callReconnectionStated)"
    }
}
