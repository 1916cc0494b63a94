/*
 * Defines the events a connection state reacts to: its own creation and destruction, WebSocket
 * open, failure and close, login commands, network changes, session results, app foreground and
 * background, state timeouts, dispatch, and the public connect, reconnect and disconnect calls.
 * Every event except disconnect has a default body that only writes a verbose log line prefixed
 * with the state's name, so a state overrides just the events it handles. Each callback gets the
 * shared ConnectionContext, which the states use to act on the connection and to switch to another
 * state.
 */
package connection.state2

import app.chat.log.Logger
import app.command2.LoginCommand2
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.DnsLookUpResult
import com.sendbird.android.internal.network.connection.LogoutReason
import connection.state.ConnectionContext
import handler.CompletionHandler
import handler.ConnectHandler

internal interface ConnectionState2 {
    /**
     * Uses the runtime class's simple name, so a LogoutState instance logs as "[LogoutState]" and
     * overriding classes need no name of their own.
     */
    fun getStateName(): String {
        return this::class.java.simpleName
    }

    fun onCreate(context: ConnectionContext) {
        Logger.verboseFormatted("[${getStateName()}] onCreate()")
    }

    fun onDestroy(context: ConnectionContext) {
        Logger.verboseFormatted("[${getStateName()}] onDestroy()")
    }

    fun onWebSocketOpened(context: ConnectionContext, dnsLookUpResult: DnsLookUpResult?) {
        Logger.verboseFormatted("[${getStateName()}] onWebSocketOpened()")
    }
    fun onWebSocketFailed(context: ConnectionContext, dnsLookUpResult: DnsLookUpResult?, e: SendbirdException) {
        Logger.verboseFormatted("[${getStateName()}] onWebSocketFailed(e: $e)")
    }

    /**
     * Receives only LoginCommand2 values; states pick the subtypes they handle with a when.
     */
    fun onCommandReceived(context: ConnectionContext, command: LoginCommand2) {
        Logger.verboseFormatted("[${getStateName()}] onLogiReceived(): $command")
    }

    fun onWebSocketClosed(context: ConnectionContext) {
        Logger.verboseFormatted("[${getStateName()}] onWebSocketClosed()")
    }

    fun onNetworkConnected(context: ConnectionContext, isActive: Boolean) {
        Logger.verboseFormatted("[${getStateName()}] onNetworkConnected(isActive: $isActive)")
    }

    fun onNetworkDisconnected(context: ConnectionContext) {
        Logger.verboseFormatted("[${getStateName()}] onNetworkDisconnected()")
    }

    fun onSessionRefreshed(context: ConnectionContext) {
        Logger.verboseFormatted("[${getStateName()}] onSessionRefreshed()")
    }

    fun onSessionError(context: ConnectionContext, e: SendbirdException) {
        Logger.verboseFormatted("[${getStateName()}] onSessionError(e: $e)")
    }

    fun onEnterForeground(context: ConnectionContext) {
        Logger.verboseFormatted("[${getStateName()}] onEnterForeground()")
    }

    fun onEnterBackground(context: ConnectionContext) {
        Logger.verboseFormatted("[${getStateName()}] onEnterBackground()")
    }

    fun onStateTimedOut(context: ConnectionContext) {
        Logger.verboseFormatted("[${getStateName()}] onStateTimedOut()")
    }

    fun onStateDispatched(context: ConnectionContext) {
        Logger.verboseFormatted("[${getStateName()}] onStateDispatched()")
    }

    /**
     * The handler may be null, so implementations must not assume there is a caller to notify.
     */
    fun connect(context: ConnectionContext, handler: ConnectHandler?) {
        Logger.verboseFormatted("[${getStateName()}] connect()")
    }

    fun reconnect(context: ConnectionContext, fromPublic: Boolean) {
        Logger.verboseFormatted("[${getStateName()}] reconnect(fromPublic: $fromPublic)")
    }

    /**
     * Has no default body, so every implementing state must decide how to end its connection and
     * whether and when to complete the handler.
     */
    fun disconnect(
        context: ConnectionContext,
        logoutReason: LogoutReason,
        handler: CompletionHandler?
    )
}
