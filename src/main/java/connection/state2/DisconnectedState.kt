package connection.state2

import app.chat.log.Logger
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.DnsLookUpResult
import com.sendbird.android.internal.network.connection.LogoutReason
import connection.state.ConnectionContext
import handler.CompletionHandler
import handler.ConnectHandler

/**
 * This is a singleton, so it holds no per-connection data. Entering it calls startConnecting on
 * the context.
 */
object DisconnectedState : ConnectionState2 {
    override fun onCreate(context: ConnectionContext) {
        super.onCreate(context)
        context.startConnecting()
    }

    override fun connect(context: ConnectionContext, handler: ConnectHandler?) {
        super.connect(context, handler)
        // A connect from this state allows reconnection, unlike one from InitializedState.
        context.state = ConnectingState(handler, /*allowReconnection = */true)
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
        // Only public reconnect calls leave this state. Internal reconnect requests are ignored
        // here.
        if (fromPublic) context.state = ReconnectingState(false, fromPublic = true)
    }

    override fun onDestroy(context: ConnectionContext) {
        super.onDestroy(context)
    }

    override fun disconnect(
        context: ConnectionContext,
        logoutReason: LogoutReason,
        handler: CompletionHandler?
    ) {
        Logger.verboseFormatted("[${getStateName()}] disconnect(reason: $logoutReason, handler: $handler)")
        // The passed logout reason is kept. The handler is queued after the state change.
        context.state = LogoutState(logoutReason)
        context.enqueueCallback {
            handler?.onComplete()
        }
    }

    override fun onWebSocketClosed(context: ConnectionContext) {
        super.onWebSocketClosed(context)
    }

    override fun onWebSocketOpened(context: ConnectionContext, result: DnsLookUpResult) {
        super.onWebSocketOpened(context, result)
    }

    override fun onWebSocketFailed(
        context: ConnectionContext,
        dnsLookUpResult: DnsLookUpResult,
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
}
