package app.json

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.User
import connection.state.ConnectionContext
import handler.ConnectHandler

/**
 * Tells the connect handlers of a state the outcome of an attempt, on the context's handler
 * thread.
 */
internal object ErrorDispatcher {
    fun dispatch(
        handlers: List<ConnectHandler?>,
        context: ConnectionContext,
        sessionInfo: User?,
        e: SendbirdException?
    ) {
        val snapshot = handlers.toList()
        context.postToHandler {
            snapshot.forEach { it?.onConnected(sessionInfo, e) }
        }
    }
}
