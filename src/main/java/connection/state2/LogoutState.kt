/*
 * Ends a session: the reason passed in is kept, and equality and hashing use only that reason.
 * When created it asks the context to drop the socket; once dispatched it logs out the current
 * user, broadcasts that the connection is gone and moves on to InitializedState.
 */
package connection.state2

import app.chat.log.Logger
import com.sendbird.android.internal.network.connection.LogoutReason
import connection.state.ConnectionContext
import handler.CompletionHandler

/**
 * [LogoutState] can transition to... [INITIALIZED]
 */
internal class LogoutState(val reason: LogoutReason) : ConnectionState2 {
    override fun onStateDispatched(context: ConnectionContext) {
        super.onStateDispatched(context)
        // The user is logged out and listeners are told before the state switch, so the switch to
        // InitializedState is the last step.
        context.currentUserManager.logout()
        context.broadcastDisconnected()
        context.changeState(InitializedState)
    }

    override fun onCreate(context: ConnectionContext) {
        super.onCreate(context)
        context.tryDisconnect()
    }

    override fun disconnect(
        context: ConnectionContext,
        logoutReason: LogoutReason,
        handler: CompletionHandler?
    ) {
        Logger.verboseFormatted(
            "[${getStateName()}] disconnect(reason: $logoutReason, handler: $handler)"
        )
        // There is nothing left to tear down here, so the caller's handler is only completed,
        // posted through the context rather than run inline.
        context.postToHandler {
            handler?.onComplete()
        }
    }

    /**
     * Two LogoutState objects with the same reason are equal, whatever else differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogoutState) return false
        return reason == other.reason
    }

    override fun hashCode(): Int {
        return reason.hashCode()
    }

    override fun toString(): String {
        return "LogoutState(reason=$reason)"
    }
}
