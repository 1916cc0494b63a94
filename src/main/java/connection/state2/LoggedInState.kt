/*
 * Models an established session, holding the login success command that created it. On creation it
 * passes that command to onCommandSent and broadcasts connected. A closed or failed socket or a
 * reconnect request moves to DisconnectedState with a ReconnectBypass, so reconnecting starts at
 * once. Background or network loss leaves a plain DisconnectedState, and a session error records
 * the cause. disconnect moves to LogoutState with the passed reason.
 */
package connection.state2

import app.chat.log.Logger
import app.command2.LoginCommand2
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.DnsLookUpResult
import com.sendbird.android.internal.network.connection.LogoutReason
import connection.state.ConnectionContext
import reconnect.ReconnectBypass
import handler.CompletionHandler
import handler.ConnectHandler

internal class LoggedInState(
    val logiEventCommand: LoginCommand2.LoginSuccessCommand
) : ConnectionState2 {
    override fun onCreate(context: ConnectionContext) {
        super.onCreate(context)
        context.onCommandSent(logiEventCommand)
        context.broadcastConnected()
    }

    /**
     * Already connected, so no new attempt is made; the handler gets the current user and a null
     * error on the posted handler.
     */
    override fun connect(context: ConnectionContext, handler: ConnectHandler?) {
        super.connect(context, handler)
        context.postToHandler {
            handler?.onConnected(context.currentUserManager.currentUser, null)
        }
    }

    override fun onEnterBackground(context: ConnectionContext) {
        super.onEnterBackground(context)
        // Going to the background drops to DisconnectedState with no ReconnectBypass, the
        // same as losing the network.
        context.changeState(DisconnectedState())
    }

    override fun onNetworkDisconnected(context: ConnectionContext) {
        super.onNetworkDisconnected(context)
        context.changeState(DisconnectedState())
    }

    override fun onNetworkConnected(context: ConnectionContext, isActive: Boolean) {
        super.onNetworkConnected(context, isActive)
    }

    override fun onEnterForeground(context: ConnectionContext) {
        super.onEnterForeground(context)
        // Returning to the foreground only repeats the connected broadcast; the socket is not
        // touched.
        context.broadcastConnected()
    }

    override fun reconnect(context: ConnectionContext, fromPublic: Boolean) {
        super.reconnect(context, fromPublic)
        // lazyCallNotAllowed is false and fromPublic is passed on, so DisconnectedState starts
        // ReconnectingState with these values as soon as it is dispatched.
        context.changeState(DisconnectedState(
            ReconnectBypass(
                lazyCallNotAllowed = false,
                fromPublic = fromPublic
            )
        ))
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
        // Unlike ConnectingState, the caller's logout reason is kept here.
        context.changeState(LogoutState(logoutReason))
        context.postToHandler {
            handler?.onComplete()
        }
    }

    override fun onWebSocketClosed(context: ConnectionContext) {
        super.onWebSocketClosed(context)
        // Socket loss uses lazyCallNotAllowed true, while an explicit reconnect uses false.
        context.changeState(DisconnectedState(
            ReconnectBypass(
                lazyCallNotAllowed = true
            )
        ))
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
        context.changeState(DisconnectedState(
            ReconnectBypass(
                lazyCallNotAllowed = true
            )
        ))
    }

    override fun onSessionError(context: ConnectionContext, e: SendbirdException) {
        super.onSessionError(context, e)
        // No bypass is given, so reconnecting waits for foreground, network or reconnect; the
        // error stays readable as DisconnectedState.cause.
        context.changeState(DisconnectedState(cause = e))
    }

    override fun onSessionRefreshed(context: ConnectionContext) {
        super.onSessionRefreshed(context)
    }

    override fun toString(): String {
        // The user id comes from the stored login command, not from the current user manager.
        return "${getStateName()}(userId=${logiEventCommand.user.userId})"
    }
}
