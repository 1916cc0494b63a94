package connection.state

import app.command2.LoginCommand2
import app.session2.UserSessionManager
import com.sendbird.android.exception.SendbirdException
import connection.state2.ConnectionState2

/**
 * What the connection states may do to the connection: change the state, open and close the
 * socket, run the state timer, report to listeners and collect stats.
 */
internal interface ConnectionContext {
    val connectionConfig: ConnectionManagerData
    val sessionTimeout: Long
    val currentUserManager: UserSessionManager
    val wsStatCollector: WebSocketStatCollector

    fun isConnected(): Boolean
    fun isLoggedIn(): Boolean
    fun isSessionValid(): Boolean
    fun changeState(destination: ConnectionState2): Boolean
    fun startStateTimer(delay: Long)
    fun stopStateTimer()
    fun tryConnect()
    fun tryReconnect()
    fun tryDisconnect()
    fun onDisconnectedCallback()
    fun postToHandler(lambda: () -> Unit)
    fun broadcastConnected()
    fun broadcastDisconnected()
    fun broadcastReconnectStarted()
    fun broadcastReconnected()
    fun onStateChangedBroadcast()
    fun onCommandSent(command: LoginCommand2.LoginSuccessCommand)
    fun onError(e: SendbirdException)
}
