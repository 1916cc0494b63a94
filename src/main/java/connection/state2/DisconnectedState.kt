/*
 * Models a dropped connection. onCreate tears the socket down with tryDisconnect, and if a
 * ReconnectBypass was given, dispatching the state moves straight on to ReconnectingState with the
 * bypass flags. Without a bypass the state waits. Foreground, an explicit reconnect, or an active
 * network while logged in start reconnecting, connect starts a new ConnectingState that allows
 * reconnect events, and disconnect moves to LogoutState.
 */
package connection.state2

import app.chat.log.Logger
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.connection.LogoutReason
import connection.state.ConnectionContext
import reconnect.ReconnectBypass
import handler.CompletionHandler
import handler.ConnectHandler

/**
 * [DisconnectedState] can transition to... [CONNECTING, RECONNECTING, LOGOUT]
 * Without a [reconnectBypass] or [cause] it is the plain disconnected state an external
 * disconnect leaves the connection in.
 */
internal class DisconnectedState(
    private val reconnectBypass: ReconnectBypass? = null,
    val cause: SendbirdException? = null,
) : ConnectionState2 {
    override fun onCreate(context: ConnectionContext) {
        super.onCreate(context)
        context.tryDisconnect()
    }

    override fun onEnterForeground(context: ConnectionContext) {
        super.onEnterForeground(context)
        // Foreground always reconnects, with lazyCallNotAllowed false and fromPublic false.
        context.changeState(ReconnectingState(lazyCallNotAllowed = false, fromPublic = false))
    }

    override fun disconnect(
        context: ConnectionContext,
        logoutReason: LogoutReason,
        handler: CompletionHandler?
    ) {
        Logger.verboseFormatted(
            "[${getStateName()}] disconnect(reason: $logoutReason, handler: $handler)"
        )
        // The passed logout reason is kept. The handler is not completed here; it is posted to the context's handler
        // after the switch to LogoutState.
        context.changeState(LogoutState(logoutReason))
        context.postToHandler { handler?.onComplete() }
    }

    override fun reconnect(context: ConnectionContext, fromPublic: Boolean) {
        super.reconnect(context, fromPublic)
        // fromPublic is passed through unchanged; lazyCallNotAllowed is always false here.
        context.changeState(ReconnectingState(lazyCallNotAllowed = false, fromPublic = fromPublic))
    }

    override fun onNetworkConnected(context: ConnectionContext, isActive: Boolean) {
        super.onNetworkConnected(context, isActive)
        // Only an active network with a logged-in user reconnects, and it uses lazyCallNotAllowed
        // true, unlike the foreground case.
        if (isActive && context.isLoggedIn()) {
            context.changeState(ReconnectingState(lazyCallNotAllowed = true, fromPublic = false))
        }
    }

    override fun onStateDispatched(context: ConnectionContext) {
        super.onStateDispatched(context)
        // The bypass flags are copied as they are into the new ReconnectingState; with no bypass
        // the state stays disconnected.
        reconnectBypass?.let {
            context.changeState(
                ReconnectingState(
                    lazyCallNotAllowed = it.getLazyCallNotAllowed(),
                    callReconnectionStated = it.getCallReconnectionStated(),
                    fromPublic = it.getFromPublic()
                )
            )
        }
    }

    override fun connect(context: ConnectionContext, handler: ConnectHandler?) {
        super.connect(context, handler)
        // allowReconnection is true here, so events during this attempt can flag reconnect
        // broadcasts.
        context.changeState(ConnectingState(handler, true))
    }

    override fun toString(): String {
        return "InternalDisconnectedState(reconnectBypass=$reconnectBypass," +
                " cause=$cause)"
    }

}
