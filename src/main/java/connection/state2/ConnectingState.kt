/*
 * Runs one connection attempt. On creation it starts the socket connect and a session-timeout
 * timer, then waits for a login command, a socket event or the timeout. Every connect handler
 * passed in the meantime is collected, and all of them get the same outcome. Login success moves
 * to LoggedInState, and the failure paths shown here go through logoutOrGetUserFromCache, which
 * picks DisconnectedState or LogoutState and dispatches the error. shouldCallReconnectEvent is set
 * by network, foreground or reconnect events only when allowReconnection is true. It later decides
 * whether reconnect or state-change events are broadcast.
 */
package connection.state2

import app.chat.log.Logger
import app.command2.LoginCommand2
import com.sendbird.android.exception.SendbirdConnectionCanceledException
import com.sendbird.android.exception.SendbirdConnectionClosedAfterDnsException
import com.sendbird.android.exception.SendbirdConnectionClosedException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.log.PredefinedTag
import com.sendbird.android.internal.network.DnsLookUpResult
import com.sendbird.android.internal.network.connection.LogoutReason
import connection.state.ConnectionContext
import policy.ErrorPolicy
import reconnect.ReconnectBypass
import app.json.DelayCalculator
import app.json.ErrorDispatcher
import handler.CompletionHandler
import handler.ConnectHandler

/**
 * InitializedState creates this with allowReconnection false and DisconnectedState with true. So
 * only attempts started after a disconnect can flag reconnect events.
 */
internal class ConnectingState(
    handler: ConnectHandler?,
    private val allowReconnection: Boolean
) : ConnectionState2 {
    /**
     * Starts false and is only ever set to true, never reset, within one instance; it is read on
     * login success, in disconnect and when choosing a ReconnectBypass on failure.
     */
    private var shouldCallReconnectEvent = false
    /**
     * Seeded with the constructor handler, which may be null; later connect calls add only
     * non-null handlers, and the whole list is passed to ErrorDispatcher.
     */
    private val handlers: MutableList<ConnectHandler?> = mutableListOf(handler)

    /**
     * For example, a retryable error with a cached user, reason WEB_SOCKET_NOT_CONNECTED and
     * stayDisconnected false gives DisconnectedState(ReconnectBypass(false)), which that state
     * turns into ReconnectingState when dispatched. Handlers receive the cached user together with
     * the exception.
     */
    private fun logoutOrGetUserFromCache(
        context: ConnectionContext, logoutReason: LogoutReason, exception: SendbirdException,
        stayDisconnected: Boolean
    ) {
        Logger.debug("logoutOrGetUserFromCache. logoutReason: $logoutReason, exception: $exception, stayDisconnected: ${stayDisconnected}")
        context.wsStatCollector.collectError(exception)

        // Falls back to the cached user only for retryable errors with a valid cached user.
        if (context.currentUserManager.currentUser != null && !ErrorPolicy.isNonRetryable(exception)) {
            // On this path handlers are told before the state changes; on the other path the state
            // changes first and handlers are told afterwards.
            ErrorDispatcher.dispatch(handlers, context, context.currentUserManager.currentUser, exception)
            context.stopStateTimer()
            Logger.debug("logoutOrGetUserFromCache. fetched user from cache")
            // EXTERNAL_DISCONNECT always gives a plain DisconnectedState; otherwise a bypass is
            // attached unless stayDisconnected is true, which only the background case passes.
            context.changeState(when (logoutReason) {
                LogoutReason.EXTERNAL_DISCONNECT -> DisconnectedState()
                else -> DisconnectedState(if (stayDisconnected) null else ReconnectBypass(false))
            })
        } else {
            Logger.debug("logoutOrGetUserFromCache. errorCode: ${exception.code}, " +
                "hasSessionKey: ${context.isConnected()}, shouldCallReconnectEvent: $shouldCallReconnectEvent")
            // A non-retryable error always logs out. With no usable cached user but isConnected()
            // true, stayDisconnected false and shouldCallReconnectEvent true, the result is
            // DisconnectedState(ReconnectBypass(false, true)). If isConnected() is false, it logs
            // out.
            val nextState = when {
                ErrorPolicy.isNonRetryable(exception) -> LogoutState(logoutReason)
                context.isConnected() -> when (logoutReason) {
                    LogoutReason.EXTERNAL_DISCONNECT -> DisconnectedState()
                    else -> DisconnectedState(
                        if (!stayDisconnected && shouldCallReconnectEvent) {
                            ReconnectBypass(false, true)
                        } else {
                            null
                        }
                    )
                }
                else -> LogoutState(logoutReason)
            }
            context.changeState(nextState)
            // Handlers get a null user on this path.
            ErrorDispatcher.dispatch(handlers, context, null, exception)
        }
    }

    override fun onCreate(context: ConnectionContext) {
        super.onCreate(context)
        try {
            // If tryConnect throws, the failure is handled at once and the return skips starting
            // the timer.
            context.tryConnect()
        } catch (e: SendbirdException) {
            logoutOrGetUserFromCache(context, LogoutReason.LOGI_EXCEPTION, e, false)
            return
        }
        Logger.devFormatted(PredefinedTag.CONNECTION,
            "connect timer start(delay: ${DelayCalculator.format(context.sessionTimeout)})")
        // If no login outcome arrives within sessionTimeout, onStateTimedOut fails the attempt.
        context.startStateTimer(context.sessionTimeout)
    }

    override fun onDestroy(context: ConnectionContext) {
        super.onDestroy(context)
        context.stopStateTimer()
    }

    override fun onStateTimedOut(context: ConnectionContext) {
        super.onStateTimedOut(context)
        val e = SendbirdException("WebSocket Connection failure [TIMEOUT]", 800190)
        context.wsStatCollector.collectError(e)
        logoutOrGetUserFromCache(context, LogoutReason.LOGI_EXCEPTION, e, false)
    }

    override fun connect(context: ConnectionContext, handler: ConnectHandler?) {
        super.connect(context, handler)
        // A second connect during an attempt does not start a new one; it only joins the handler
        // list.
        handler?.let { handlers.add(it) }
    }

    override fun onEnterBackground(context: ConnectionContext) {
        super.onEnterBackground(context)
        // stayDisconnected is true here, so the cached-user path leaves no ReconnectBypass and
        // reconnection waits for a later event.
        context.wsStatCollector.onConnectedStateReset()
        logoutOrGetUserFromCache(
            context, LogoutReason.NORMAL, SendbirdConnectionCanceledException("Moved to background when in ConnectingState."), true
        )
    }

    override fun onNetworkConnected(context: ConnectionContext, isActive: Boolean) {
        super.onNetworkConnected(context, isActive)
        if (allowReconnection) shouldCallReconnectEvent = true
    }

    override fun onEnterForeground(context: ConnectionContext) {
        super.onEnterForeground(context)
        if (allowReconnection) shouldCallReconnectEvent = true
    }

    override fun reconnect(context: ConnectionContext, fromPublic: Boolean) {
        super.reconnect(context, fromPublic)
        if (allowReconnection) {
            shouldCallReconnectEvent = true
            // The state and its running timer stay as they are; only another socket connect is
            // started.
            context.tryConnect()
        }
    }

    override fun disconnect(
        context: ConnectionContext,
        logoutReason: LogoutReason,
        handler: CompletionHandler?
    ) {
        Logger.verboseFormatted("[${getStateName()}] disconnect(reason: $logoutReason, handler: $handler)")
        // The logout reason is always NORMAL here, whatever reason was passed; pending connect
        // handlers then get a cancellation error.
        context.changeState(LogoutState(LogoutReason.NORMAL))
        ErrorDispatcher.dispatch(handlers, context, null, SendbirdConnectionCanceledException("disconnect() called when in ConnectingState."))
        if (shouldCallReconnectEvent) context.onStateChangedBroadcast()
        context.postToHandler { handler?.onComplete() }
    }

    override fun onCommandReceived(context: ConnectionContext, command: LoginCommand2) {
        super.onCommandReceived(context, command)
        context.wsStatCollector.collectLogiEvent(command)
        when (command) {
            is LoginCommand2.LoginSuccessCommand -> {
                // The state change comes first, then handlers get the user, then the timer stops;
                // reconnected is broadcast only if a reconnect event was flagged.
                context.changeState(LoggedInState(command))
                ErrorDispatcher.dispatch(handlers, context, command.user, null)
                context.stopStateTimer()
                if (shouldCallReconnectEvent) context.broadcastReconnected()
            }
            is LoginCommand2.LoginErrorCommand -> {
                logoutOrGetUserFromCache(context, LogoutReason.LOGI_EXCEPTION, command.exception, false)
            }
        }
    }

    override fun onWebSocketClosed(context: ConnectionContext) {
        super.onWebSocketClosed(context)
        logoutOrGetUserFromCache(
            context, LogoutReason.WEB_SOCKET_NOT_CONNECTED,
            SendbirdConnectionClosedException("onWebSocketClosedUnexpectedly() called when in ConnectingState."), false
        )
    }

    override fun onWebSocketOpened(context: ConnectionContext, result: DnsLookUpResult?) {
        super.onWebSocketOpened(context, result)
        // An opened socket only records the DNS result; the state waits for the login command.
        context.wsStatCollector.collectDnsResult(result)
    }

    override fun onWebSocketFailed(context: ConnectionContext, dnsLookUpResult: DnsLookUpResult?, e: SendbirdException) {
        super.onWebSocketFailed(context, dnsLookUpResult, e)
        // The exception type depends on whether the failure came after the fallback DNS lookup;
        // both carry the original message.
        val fallbackException = if (dnsLookUpResult == DnsLookUpResult.FAILED_AFTER_FALLBACK_DNS) {
            SendbirdConnectionClosedAfterDnsException("onWebSocketFailedUnexpectedly() called when in ConnectingState by '${e.message}'")
        } else {
            SendbirdConnectionClosedException("onWebSocketFailedUnexpectedly() called when in ConnectingState by '${e.message}'")
        }
        logoutOrGetUserFromCache(context, LogoutReason.WEB_SOCKET_NOT_CONNECTED, fallbackException, false)
    }

    override fun toString(): String {
        return "${getStateName()}(handlerSize=${handlers.size},allowReconnecting=${allowReconnection})"
    }
}
