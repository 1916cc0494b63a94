/*
 * The starting state before any connect. Only connect and disconnect add behaviour to the
 * ConnectionState2 defaults; every other override just calls super. connect creates a
 * ConnectingState with allowReconnection false, so events during that first attempt never flag
 * reconnect broadcasts. disconnect only posts completion and leaves the state unchanged.
 */
package connection.state2

import app.chat.log.Logger
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.DnsLookUpResult
import com.sendbird.android.internal.network.connection.LogoutReason
import connection.state.ConnectionContext
import handler.CompletionHandler
import handler.ConnectHandler

/**
 * A single shared object with no fields, so it keeps no data between connections.
 */
internal object InitializedState : ConnectionState2 {
    override fun onCreate(context: ConnectionContext) {
        super.onCreate(context)
    }

    override fun connect(context: ConnectionContext, handler: ConnectHandler?) {
        super.connect(context, handler)
        // With allowReconnection false, network, foreground and reconnect events during this first
        // attempt leave shouldCallReconnectEvent false.
        context.changeState(ConnectingState(handler, /*allowReconnection = */false))
    }

    override fun onEnterBackground(context: ConnectionContext) {
        super.onEnterBackground(context)
    }

    override fun onNetworkDisconnected(context: ConnectionContext) {
        super.onNetworkDisconnected(context)
    }

    override fun onNetworkConnected(context: ConnectionContext, isActive: Boolean) {
        super.onNetworkConnected(context, isActive)
    }

    override fun onEnterForeground(context: ConnectionContext) {
        super.onEnterForeground(context)
    }

    override fun reconnect(context: ConnectionContext, fromPublic: Boolean) {
        super.reconnect(context, fromPublic)
    }

    override fun onDestroy(context: ConnectionContext) {
        super.onDestroy(context)
    }

    override fun disconnect(
        context: ConnectionContext,
        logoutReason: LogoutReason,
        handler: CompletionHandler?
    ) {
        // Nothing is connected yet, so the state does not change and the logout reason goes
        // unused. Completion is still posted so the caller's handler runs.
        Logger.verboseFormatted("[${getStateName()}] disconnect(handler: $handler)")
        context.postToHandler {
            handler?.onComplete()
        }
    }

    /**
     * Socket and session events get only the default handling, because no socket has been opened
     * from this state.
     */
    override fun onWebSocketClosed(context: ConnectionContext) {
        super.onWebSocketClosed(context)
    }

    override fun onWebSocketOpened(context: ConnectionContext, result: DnsLookUpResult?) {
        super.onWebSocketOpened(context, result)
    }

    override fun onWebSocketFailed(
        context: ConnectionContext,
        dnsLookUpResult: DnsLookUpResult?,
        e: SendbirdException
    ) {
        super.onWebSocketFailed(context, dnsLookUpResult, e)
    }

    override fun onSessionError(context: ConnectionContext, e: SendbirdException) {
        super.onSessionError(context, e)
    }

    override fun onSessionRefreshed(context: ConnectionContext) {
        super.onSessionRefreshed(context)
    }

    override fun toString(): String {
        return "InitializedState"
    }
}
